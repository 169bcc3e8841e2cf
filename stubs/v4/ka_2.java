// Stand-in for a measurement flag holder of Play services (outside code that can't be had): the flags' current values, defaults until set.
package v4;

public final class ka_2 {
    public static final ka_2 d = new ka_2();

    private final Flags flags = new Flags();

    public Flags zza() {
        return flags;
    }

    public static final class Flags {
        public volatile boolean p;
        public volatile long t = 10000L;

        public boolean P() {
            return p;
        }

        public long t() {
            return t;
        }
    }
}
