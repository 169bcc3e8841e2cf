package app.cast;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The persisted config: its SharedPreferences, opened by open(), which marks it initialized.
 * logSampler samples the stored log entries.
 */
public final class PersistedConfig extends MeasurementComponent {
    public volatile boolean initialized;
    public final LogSampler logSampler;
    private SharedPreferences preferences;

    public PersistedConfig(MeasurementService service) {
        super(service);
        this.logSampler = new LogSampler(this, "log_sample");
    }

    /** Opens the preferences on first use. */
    public synchronized void open() {
        if (preferences == null) {
            preferences = service.context.getSharedPreferences("app.cast.measurement", Context.MODE_PRIVATE);
            initialized = true;
        }
    }

    public synchronized SharedPreferences getPreferences() {
        open();
        return preferences;
    }
}
