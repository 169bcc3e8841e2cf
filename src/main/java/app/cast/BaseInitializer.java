package app.cast;

import app.cast.k4_2;
import app.cast.x4_2;

public abstract class BaseInitializer extends x4_2 {
    public boolean initialized;

    public BaseInitializer(k4_2 service) {
        super(service);
        // Each instance bumps c.G once, at construction.
        this.c.G++;
    }

    /**
     * Runs c.a() and sets initialized only when checkReady() returns false. A true result leaves
     * the object uninitialized, so ensureInitialized() keeps throwing.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!checkReady()) {
            this.c.a();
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
