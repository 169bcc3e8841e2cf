package app.runtime;

/**
 * A boolean that can be changed by whoever holds the reference, such as a task and the code that
 * started it.
 */
public final class BooleanRef {
    public boolean value;
}
