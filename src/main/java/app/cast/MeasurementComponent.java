package app.cast;

/**
 * Base of the measurement components: each holds the service it belongs to.
 */
public abstract class MeasurementComponent {
    public final MeasurementService service;

    public MeasurementComponent(MeasurementService service) {
        this.service = service;
    }
}
