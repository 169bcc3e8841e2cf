package app.cast;

/**
 * Supplies one value, such as a measurement flag's current setting.
 */
public interface n2_2 {
    Object zza_3();
}
