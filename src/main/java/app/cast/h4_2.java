package app.cast;

/**
 * The storage type of AppComponents.
 */
public interface h4_2 {
}
