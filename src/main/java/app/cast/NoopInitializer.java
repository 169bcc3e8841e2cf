/*
 * A BaseInitializer whose readiness check always returns false, so initialize marks it initialized
 * at once.
 */
package app.cast;

public final class NoopInitializer extends BaseInitializer {
    public NoopInitializer(MeasurementService service) {
        super(service);
    }

    @Override // app.cast.BaseInitializer
    public final boolean checkReady() {
        return false;
    }
}
