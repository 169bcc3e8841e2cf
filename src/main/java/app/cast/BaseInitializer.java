package app.cast;

public abstract class BaseInitializer extends MeasurementComponent {
    public boolean initialized;

    public BaseInitializer(MeasurementService service) {
        super(service);
        // Each instance bumps the service's componentCount once, at construction.
        this.service.componentCount++;
    }

    /**
     * Counts and sets initialized only when checkReady() returns false. A true result leaves
     * the object uninitialized, so ensureInitialized() keeps throwing.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!checkReady()) {
            this.service.countInitialized();
            this.initialized = true;
        }
    }

    public abstract boolean checkReady();

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
