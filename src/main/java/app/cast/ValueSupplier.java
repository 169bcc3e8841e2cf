package app.cast;

/**
 * Supplies one value, such as a measurement flag's current setting.
 */
public interface ValueSupplier {
    Object get();
}
