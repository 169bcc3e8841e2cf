package app.cast;

/**
 * The storage type of AppComponents.
 */
public interface ComponentStorage {
}
