package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own stored choices; intentName is the cast settings screen that opened last.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;

    private AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /** A light view over the app's preferences file, which the platform keeps one copy of. */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context.getApplicationContext());
    }

    public void setIntentName(int intentName) {
        preferences.edit().putInt("intentName", intentName).apply();
    }
}
