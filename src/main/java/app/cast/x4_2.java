package app.cast;

/**
 * Base of the measurement components: each holds the service c it belongs to.
 */
public abstract class x4_2 {
    public final k4_2 c;

    public x4_2(k4_2 service) {
        this.c = service;
    }
}
