package app.cast;

/**
 * Settings of the service: ownProcess caches whether this is the app's own process (null until
 * checked); getVersion() gives the version put in stored log entries.
 */
public final class MeasurementSettings extends MeasurementComponent {
    public static final long VERSION = 73000L;
    public Boolean ownProcess;

    public MeasurementSettings(MeasurementService service) {
        super(service);
    }

    public long getVersion() {
        return VERSION;
    }
}
