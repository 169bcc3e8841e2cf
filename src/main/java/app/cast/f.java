package app.cast;

/**
 * Settings of the service: f caches whether this is the app's own process (null until checked);
 * g() gives the version put in stored log entries.
 */
public final class f extends x4_2 {
    public static final long VERSION = 73000L;
    public Boolean f;

    public f(k4_2 service) {
        super(service);
    }

    public long g() {
        return VERSION;
    }
}
