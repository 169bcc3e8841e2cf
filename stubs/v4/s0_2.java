// Stand-in for the measurement library's entry built from a config (outside code that can't be had): its key and config.
package v4;

public final class s0_2 {
    public final String key;
    public final j3_2 config;

    public s0_2(String key, j3_2 config) {
        this.key = key;
        this.config = config;
    }
}
