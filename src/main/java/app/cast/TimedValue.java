/*
 * An immutable record of an enabled flag, a text and a timestamp, each set once in the
 * constructor.
 */
package app.cast;

public final class TimedValue {
    public final boolean enabled;
    public final String text;
    public final long timestamp;

    public TimedValue(boolean enabled, String text, long timestamp) {
        this.text = text;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
