// Stand-in for a measurement flag holder of Play services (outside code that can't be had): supplies the lc_2 flag set, a default until set.
package v4;

public final class kc_2 {
    public static final kc_2 d = new kc_2();

    public final Holder c = new Holder();

    public static final class Holder {
        public volatile lc_2 value = new lc_2() {
            @Override
            public boolean zza() {
                return true;
            }
        };

        public Object zza() {
            return value;
        }
    }
}
