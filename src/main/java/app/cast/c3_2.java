package app.cast;

import android.util.Log;

/**
 * The measurement logger. DiagnosticLogger fills e, the process marker ('C' the app's own process,
 * 'c' another, 0 not yet known), and f, the version put in stored entries (negative until known).
 * h is the warning channel.
 */
public final class c3_2 extends x4_2 {
    public char e;
    public long f = -1;
    public final Channel h = new Channel(Log.WARN);

    public c3_2(k4_2 service) {
        super(service);
    }

    public String s() {
        return "Measurement";
    }

    /** The message, then (when withArgs) the arguments that are not null: "message: a, b". */
    public static String q(boolean withArgs, String message, Object first, Object second, Object third) {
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

        public void a(String message) {
            Log.println(priority, s(), message);
        }
    }
}
