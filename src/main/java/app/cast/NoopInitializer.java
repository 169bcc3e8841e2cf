package app.cast;

import app.cast.k4_2;

public final class NoopInitializer extends BaseInitializer {
    public NoopInitializer(k4_2 service) {
        super(service);
    }

    @Override // app.cast.BaseInitializer
    public final boolean checkReady() {
        return false;
    }
}
