// Stand-in for the measurement library's config message (outside code that can't be had): r() is the number of its entries.
package v4;

public final class j3_2 {
    private final String[] entries;

    public j3_2(String... entries) {
        this.entries = entries.clone();
    }

    public int r() {
        return entries.length;
    }
}
