package app.cast;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The persisted config: its SharedPreferences g(), opened by a(), which marks it initialized (d).
 * f samples the stored log entries.
 */
public final class q3_2 extends x4_2 {
    public volatile boolean d;
    public final o3_2 f;
    private SharedPreferences preferences;

    public q3_2(k4_2 service) {
        super(service);
        this.f = new o3_2(this, "log_sample");
    }

    /** Opens the preferences on first use. */
    public synchronized void a() {
        if (preferences == null) {
            preferences = c.c.getSharedPreferences("app.cast.measurement", Context.MODE_PRIVATE);
            d = true;
        }
    }

    public synchronized SharedPreferences g() {
        a();
        return preferences;
    }
}
