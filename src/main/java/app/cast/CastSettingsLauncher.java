/*
 * Opens a system screen for wireless display casting and remembers in AppPreferences which of five
 * intents worked. A stored intentName of 1 to 5 goes straight to that intent and shows a
 * device-not-supported toast if it fails. Any other value tries the intents in order and stores
 * the number of the first that starts. Each attempt calls ActivityHelper.stopTracking before
 * startActivity, and get supplies a value from a static accessor for ValueSupplier.
 */
package app.cast;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.screenmirroring.miracast.screencast.cast.tv.R;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.Symbol;

import prefs.AppPreferences;

import v4.kc_2;
import v4.lc_2;

public final class CastSettingsLauncher implements ValueSupplier {
    public static final CastSettingsLauncher INSTANCE = new CastSettingsLauncher();
    public static final Symbol REMOVED_TASK_MARKER = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY_MARKER = new Symbol("CLOSED_EMPTY");

    @Override
    public Object get() {
        return ((lc_2) kc_2.d.c.zza()).zza();
    }

    /**
     * Stored numbers: 1 the WIFI_DISPLAY_SETTINGS action, 2 the WFD picker action, 3 and 4 the two
     * explicit Settings components, 5 the CAST_SETTINGS action. Example: on a device where only
     * CAST_SETTINGS resolves, the first call walks through all four earlier attempts and stores 5,
     * and later calls jump straight to that intent.
     */
    public static void launchCastSettings(AppCompatActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Read on every call; 0, which is the default when the key is unset, and any value outside
        // 1 to 5 both lead to the probing path.
        int intentName = AppPreferences.getInstance(context).preferences.getInt("intentName", 0);
        if (intentName != 1) {
            if (intentName != 2) {
                if (intentName != 3) {
                    if (intentName != 4) {
                        if (intentName != 5) {
                            // No working intent stored yet: try each settings screen in turn and remember the first that opens
                            try {
                                Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ActivityHelper.stopTracking();
                                // An ActivityNotFoundException here moves on to the next intent. A
                                // SecurityException skips every fallback, shows the toast and
                                // stores nothing, so the next call probes again from the start.
                                context.startActivity(intent);
                                // Stored only after startActivity returns, so a failed attempt is
                                // never remembered.
                                AppPreferences.getInstance(context).setIntentName(1);
                                return;
                            } catch (ActivityNotFoundException ex) {
                                ex.printStackTrace();
                                try {
                                    Intent samsungIntent = new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                                    samsungIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ActivityHelper.stopTracking();
                                    context.startActivity(samsungIntent);
                                    AppPreferences.getInstance(context).setIntentName(2);
                                } catch (Exception samsungError) {
                                    try {
                                        Intent intent2 = new Intent("android.intent.action.MAIN");
                                        intent2.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$MiracastSettingsActivity"));
                                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        ActivityHelper.stopTracking();
                                        context.startActivity(intent2);
                                        AppPreferences.getInstance(context).setIntentName(3);
                                    } catch (Exception miracastError) {
                                        try {
                                            Intent intent3 = new Intent("android.intent.action.MAIN");
                                            intent3.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$WifiDisplaySettingsActivity"));
                                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            ActivityHelper.stopTracking();
                                            context.startActivity(intent3);
                                            AppPreferences.getInstance(context).setIntentName(4);
                                        } catch (Exception wifiDisplayError) {
                                            try {
                                                Intent intent4 = new Intent("android.settings.CAST_SETTINGS");
                                                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                ActivityHelper.stopTracking();
                                                context.startActivity(intent4);
                                                AppPreferences.getInstance(context).setIntentName(5);
                                            } catch (Exception castError) {
                                                Toast.makeText(context, R.string.device_not_supported, Toast.LENGTH_LONG).show();
                                                // Even when all five attempts fail, 5 is stored, so
                                                // later calls try only CAST_SETTINGS and show the
                                                // toast again without probing the other four.
                                                AppPreferences.getInstance(context).setIntentName(5);
                                            }
                                        }
                                    }
                                }
                            } catch (SecurityException ex2) {
                                Toast.makeText(context, R.string.device_not_supported, Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else {
                            // A stored choice has no fallback: a failure shows the toast but keeps
                            // intentName, so the next call tries the same intent again; exceptions
                            // other than the two caught here propagate to the caller.
                            try {
                                Intent castSettings1 = new Intent("android.settings.CAST_SETTINGS");
                                castSettings1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ActivityHelper.stopTracking();
                                context.startActivity(castSettings1);
                                return;
                            } catch (ActivityNotFoundException | SecurityException ex) {
                                Toast.makeText(context, R.string.device_not_supported, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        try {
                            Intent castSettings2 = new Intent("android.intent.action.MAIN");
                            castSettings2.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$WifiDisplaySettingsActivity"));
                            castSettings2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityHelper.stopTracking();
                            context.startActivity(castSettings2);
                            return;
                        } catch (ActivityNotFoundException | SecurityException ex) {
                            Toast.makeText(context, R.string.device_not_supported, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    try {
                        Intent castSettings3 = new Intent("android.intent.action.MAIN");
                        castSettings3.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$MiracastSettingsActivity"));
                        castSettings3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityHelper.stopTracking();
                        context.startActivity(castSettings3);
                        return;
                    } catch (ActivityNotFoundException | SecurityException ex) {
                        Toast.makeText(context, R.string.device_not_supported, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                try {
                    Intent castSettings4 = new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                    castSettings4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityHelper.stopTracking();
                    context.startActivity(castSettings4);
                    return;
                } catch (ActivityNotFoundException | SecurityException ex) {
                    Toast.makeText(context, R.string.device_not_supported, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            try {
                Intent castSettings5 = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                castSettings5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityHelper.stopTracking();
                context.startActivity(castSettings5);
                return;
            } catch (ActivityNotFoundException | SecurityException ex) {
                Toast.makeText(context, R.string.device_not_supported, Toast.LENGTH_LONG).show();
            }
        }
    }
}
