/*
 * Supplies an Integer read from a static accessor and cast to int.
 */
package app.cast;

import v4.ka_2;

public final class IntConfigProvider implements ValueSupplier {
    public static final IntConfigProvider INSTANCE = new IntConfigProvider();

    @Override
    public final Object get() {
        return Integer.valueOf((int) ka_2.d.zza().t());
    }
}
