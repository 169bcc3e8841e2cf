/*
 * Robolectric tests for GamesListActivity, which loads installed apps off the UI thread, keeps the
 * games, publishes them through appListLiveData and lists them with icon and label. Packages are
 * installed in the shadow PackageManager, optionally with a launcher entry, and open() polls until
 * the load is published. Further cases cover the empty-list toast, launching on tap, the connect
 * button's network check and the back button.
 */
package com.example.screencast.ui.activities.games;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.screenmirroring.miracast.screencast.cast.tv.R;

import core.AppSettings;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamesListActivityTest {

    /**
     * Installs a package with the given category and flags; launchable adds a MAIN/LAUNCHER
     * resolve entry for that package, so an intent for its launcher activity resolves.
     */
    private static void install(String pkg, int category, int flags, boolean launchable) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = "Label " + pkg;
        info.applicationInfo.category = category;
        info.applicationInfo.flags = flags;
        shadowOf(pm).installPackage(info);
        if (launchable) {
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.packageName = pkg;
            ri.activityInfo.name = pkg + ".Main";
            shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri);
        }
    }

    /** Opens the screen; waits until the background load is published on the UI thread. */
    private static GamesListActivity open() throws InterruptedException {
        GamesListActivity activity = Robolectric.buildActivity(GamesListActivity.class).setup().get();
        // Polls for up to 2000 rounds of 5 ms, about 10 s, and idles the main looper each time so
        // that a result posted from the background reaches the LiveData.
        for (int i = 0; i < 2000 && activity.appListLiveData.getValue() == null; i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull("load never published", activity.appListLiveData.getValue());
        return activity;
    }

    private static NetworkInfo wifi(NetworkInfo.State s) {
        // The detailed state is taken from the state of the same name, so CONNECTED pairs with
        // CONNECTED.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(s.name()), ConnectivityManager.TYPE_WIFI, 0, true, s);
    }

    @Test
    public void listsOnlyGamesWithIconAndNameAfterLoadingDialog() throws Exception {
        install("com.game.one", ApplicationInfo.CATEGORY_GAME, 0, true);
        // Either marker counts as a game, category GAME or FLAG_IS_GAME, and the productivity app
        // is left out; having no launcher entry does not keep com.game.two off the list.
        install("com.game.two", ApplicationInfo.CATEGORY_UNDEFINED, ApplicationInfo.FLAG_IS_GAME, false);
        install("com.tool", ApplicationInfo.CATEGORY_PRODUCTIVITY, 0, true);
        GamesListActivity activity = open();
        // The loading dialog was shown during the load and is dismissed once the list is set.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.loadingDialog));
        assertFalse(activity.loadingDialog.isShowing());
        ListView list = activity.mBinding.appListView;
        assertEquals(2, list.getAdapter().getCount());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertNotNull(((ImageView) row.findViewById(R.id.gamesAppIcon)).getDrawable());
            names.add(((TextView) row.findViewById(R.id.gamesAppName)).getText().toString());
        }
        assertEquals(Set.of("Label com.game.one", "Label com.game.two"), names);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noGamesShowsToast() throws Exception {
        install("com.tool", ApplicationInfo.CATEGORY_PRODUCTIVITY, 0, true);
        GamesListActivity activity = open();
        assertEquals("No game found", ShadowToast.getTextOfLatestToast());
        // With no games the adapter is never set, and the toast reports the empty result.
        assertNull(activity.mBinding.appListView.getAdapter());
    }

    @Test
    public void tapLaunchesGameOrShowsNotAvailable() throws Exception {
        install("com.game.one", ApplicationInfo.CATEGORY_GAME, 0, true);
        install("com.game.two", ApplicationInfo.CATEGORY_GAME, 0, false);
        GamesListActivity activity = open();
        ListView list = activity.mBinding.appListView;
        // The list order is not fixed here, so the index of the launchable game is looked up
        // first.
        int one = activity.installedApps.get(0).packageName.equals("com.game.one") ? 0 : 1;
        AppSettings settings = AppSettings.Companion.getInstance();
        settings.resumeTracking();
        // Tapping a launchable game stops tracking and starts its launch intent.
        list.performItemClick(null, one, one);
        assertTrue(settings.isTrackingStopped());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.game.one", started.getComponent().getPackageName());
        assertNull(ShadowToast.getLatestToast());

        // The game without a launcher entry starts nothing and shows the not-available toast.
        list.performItemClick(null, 1 - one, 1 - one);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.app_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishesAndConnectTvFollowsNetwork() throws Exception {
        GamesListActivity activity = open();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Wi-Fi not connected: nothing; connected: cast settings; none: the Wi-Fi dialog.
        shadowOf(cm).setActiveNetworkInfo(wifi(NetworkInfo.State.DISCONNECTED));
        activity.mBinding.gamesConnectTv.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.wifiStateDialog);
        shadowOf(cm).setActiveNetworkInfo(wifi(NetworkInfo.State.CONNECTED));
        activity.mBinding.gamesConnectTv.performClick();
        // Robolectric records starts without resolving them here, so the Wi-Fi display settings
        // action shows up although no such screen is installed.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.mBinding.gamesConnectTv.performClick();
        Dialog dialog = activity.wifiStateDialog;
        assertTrue(dialog.isShowing());
        // The dialog's connect button opens the internet connectivity panel and dismisses the
        // dialog.
        dialog.findViewById(R.id.connect_wifi).performClick();
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        activity.mBinding.gamesBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
