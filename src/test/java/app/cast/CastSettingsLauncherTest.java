/*
 * Robolectric tests for CastSettingsLauncher, which tries a chain of system settings screens until
 * one opens, remembers the winner as an int under "intentName" in AppPreferences, and afterwards
 * tries only that stored choice. Activity checking is switched on, so starting a screen nobody
 * exports fails, and the launcher's probing can see which screens exist.
 */
package app.cast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;

import com.screenmirroring.miracast.screencast.cast.tv.R;

import core.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class CastSettingsLauncherTest {
    private static final String SETTINGS = "com.android.settings";
    /**
     * The Miracast screen of the system Settings app, named by its inner activity class.
     */
    private static final ComponentName MIRACAST = new ComponentName(SETTINGS, SETTINGS + ".Settings$MiracastSettingsActivity");

    private AppCompatActivity open() {
        // With checkActivities on, startActivity throws for intents that no activity resolves, as
        // on a device lacking those screens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    // Another app's screen opens only when exported, here through an intent filter.
    private static void install(AppCompatActivity activity, ComponentName screen, String action) throws Exception {
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /**
     * Reads the launcher's remembered choice; 0 is the default when nothing is stored.
     */
    private static int stored(AppCompatActivity activity) {
        return AppPreferences.getInstance(activity).preferences.getInt("intentName", 0);
    }

    @Test
    public void probesInTurnStoresFirstThatOpensThenTriesOnlyIt() throws Exception {
        AppCompatActivity activity = open();
        install(activity, MIRACAST, Intent.ACTION_MAIN);
        AppSettings.Companion.getInstance().resumeTracking();
        CastSettingsLauncher.launchCastSettings(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MIRACAST, started.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Only the Miracast screen exists, so the launcher lands on it, starts it with exactly
        // NEW_TASK and stores 3 as its choice, and the launch stops tracking.
        assertEquals(3, stored(activity));
        assertTrue(AppSettings.Companion.getInstance().isTrackingStopped());

        // The first of the chain opens now, yet only the stored choice is tried.
        install(activity, new ComponentName(SETTINGS, "Wfd"), "android.settings.WIFI_DISPLAY_SETTINGS");
        CastSettingsLauncher.launchCastSettings(activity);
        assertEquals(MIRACAST, shadowOf(activity).getNextStartedActivity().getComponent());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noScreenOpensShowsNotSupportedAndKeepsCastSettings() throws Exception {
        AppCompatActivity activity = open();
        CastSettingsLauncher.launchCastSettings(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.device_not_supported), ShadowToast.getTextOfLatestToast());
        // Every try fails, yet the saved choice is 5, and the next call below opens CAST_SETTINGS
        // even though the Wi-Fi display screen, first in the chain, now exists too.
        assertEquals(5, stored(activity));

        install(activity, new ComponentName(SETTINGS, "Wfd"), "android.settings.WIFI_DISPLAY_SETTINGS");
        install(activity, new ComponentName(SETTINGS, "Cast"), "android.settings.CAST_SETTINGS");
        CastSettingsLauncher.launchCastSettings(activity);
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
