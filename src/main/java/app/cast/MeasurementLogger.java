package app.cast;

import android.util.Log;

/**
 * The measurement logger. DiagnosticLogger fills processMarker ('C' the app's own process, 'c'
 * another, 0 not yet known) and version, the version put in stored entries (negative until known).
 */
public final class MeasurementLogger extends MeasurementComponent {
    public char processMarker;
    public long version = -1;
    public final Channel warnings = new Channel(Log.WARN);

    public MeasurementLogger(MeasurementService service) {
        super(service);
    }

    public String getTag() {
        return "Measurement";
    }

    /** The message, then (when withArgs) the arguments that are not null: "message: a, b". */
    public static String format(boolean withArgs, String message, Object first, Object second, Object third) {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        if (withArgs) {
            String separator = ": ";
            for (Object arg : new Object[] {first, second, third}) {
                if (arg != null) {
                    text.append(separator).append(arg);
                    separator = ", ";
                }
            }
        }
        return text.toString();
    }

    /** Prints messages under the logger's tag at one priority. */
    public final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, getTag(), message);
        }
    }
}
