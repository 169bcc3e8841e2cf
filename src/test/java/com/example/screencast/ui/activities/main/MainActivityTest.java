/*
 * Robolectric tests that drive MainActivity through its views, drawer menu, permission results and
 * back presses, and check the intents it starts, the dialogs, fragments and toasts it shows, and
 * the PremiumManager state it changes. PremiumManager is a process-wide singleton, so it is reset
 * before every test and again inside back(). Most tests go through the same helpers: open() builds
 * a resumed activity, select() runs one drawer item and returns the intent it started, and idle()
 * lets posted work run before anything is asserted.
 */
package com.example.screencast.ui.activities.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.screencast.ui.activities.appintro.AppIntro;
import com.example.screencast.ui.activities.games.GamesListActivity;
import com.screenmirroring.miracast.screencast.cast.tv.R;

import config.PrefKeys;
import java.time.Duration;
import model.MediaType;
import premium.PremiumManager;
import rating.RateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both media permissions are named here because the shadow's rationale flag and its grant are
     * set per permission string.
     */
    private static final String IMAGES = "android.permission.READ_MEDIA_IMAGES";
    private static final String VIDEOS = "android.permission.READ_MEDIA_VIDEO";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void unpaid() {
        // Without this reset, the premium flag set in one test would carry into the next one and
        // hide the remove-ads item there.
        PremiumManager.reset();
    }

    private static MainActivity open() {
        // setup() runs the whole launch sequence through resume, so the binding is filled and the
        // click listeners are in place before any test touches a view.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Moves the main looper's clock forward one second and runs every task due by then, such
        // as delayed drawer and dialog work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // the drawer slides on draw frames, which nothing draws here: run one after the slide's time
    private static boolean drawerOpen(MainActivity activity) {
        idle();
        // Between the two idles, computeScroll lets the drawer's scroller reach its end position,
        // so isDrawerOpen reports the finished slide and not a slide still in motion.
        activity.mBinding.drawerLayout.computeScroll();
        idle();
        return activity.mBinding.drawerLayout.isDrawerOpen(Gravity.START);
    }

    private static Intent select(MainActivity activity, int id) {
        // The drawer opens without animation, so each item starts from a fully open drawer; this
        // is what lets the next steps check that the item closed it.
        activity.mBinding.drawerLayout.openDrawer(Gravity.START, false);
        // performIdentifierAction returns true only when the item exists in the menu and its
        // action was handled.
        assertTrue(activity.mBinding.navigationView.getMenu().performIdentifierAction(id, 0));
        assertFalse(drawerOpen(activity));
        // Pops the next queued started intent; items that only show a fragment or a dialog leave
        // it null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AlertDialog latest() {
        // The cast fails if the latest dialog is not an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles after the click so any work the button posts has run before the caller asserts on
        // it.
        idle();
    }

    @Test
    public void screenShowsDeviceWifiAndUnpaidOffer() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G991B");
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        // The WifiManager shadow then reports this connection, which is where the activity reads
        // the network name it shows.
        shadowOf((WifiManager) app.getSystemService(Application.WIFI_SERVICE)).setConnectionInfo(info);
        MainActivity activity = open();
        // The lowercase manufacturer comes back capitalized, with the model joined after it by a
        // space.
        assertEquals("Samsung SM-G991B", activity.mBinding.content.deviceName.getText().toString());
        // The SSID was set as Home but is expected inside quotes, as WifiInfo reports it.
        assertEquals("\"Home\"", activity.mBinding.content.wifiName.getText().toString());
        // An unpaid user sees the remove-ads menu item and both premium offer views.
        assertNotNull(activity.mBinding.navigationView.getMenu().findItem(R.id.navRemoveAds));
        assertEquals(View.VISIBLE, activity.mBinding.content.premiumTxt.getVisibility());
        assertEquals(View.VISIBLE, activity.mBinding.content.removeAdsImg.getVisibility());

        // If the model already starts with the manufacturer, only the model is shown, not "Samsung
        // Samsung Galaxy S21".
        ShadowBuild.setModel("Samsung Galaxy S21");
        assertEquals("Samsung Galaxy S21", open().mBinding.content.deviceName.getText().toString());
    }

    @Test
    public void premiumUserGetsPremiumMenuAndVipSupport() {
        PremiumManager.getInstance().setPremium(true);
        MainActivity activity = open();
        Menu menu = activity.mBinding.navigationView.getMenu();
        assertNull(menu.findItem(R.id.navRemoveAds));
        assertNotNull(menu.findItem(R.id.tutorial));
        assertEquals(View.GONE, activity.mBinding.content.premiumTxt.getVisibility());
        assertEquals(View.GONE, activity.mBinding.content.removeAdsImg.getVisibility());
        // A premium user gets a different support address from the one that unpaid users get.
        assertEquals("mailto:vip-support@example.com", select(activity, R.id.navCustomerSupport).getDataString());
    }

    @Test
    public void menuOpensDrawerAndEachItemRunsThenClosesIt() {
        MainActivity activity = open();
        activity.mBinding.content.menuLeft.performClick();
        assertTrue(drawerOpen(activity));

        // Share opens a chooser; the wrapped intent carries the store link with the package name
        // and a referrer.
        Intent share = select(activity, R.id.navShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName() + "&referrer=utm_source%3Dshare_my_app",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // A single share must increase the share count by exactly one.
        assertEquals(1, PremiumManager.getInstance().getShareCount());
        assertEquals(PrefKeys.PRIVACY_URL.defaultValue, select(activity, R.id.navPrivacy).getDataString());
        assertEquals(PrefKeys.TERMS_URL.defaultValue, select(activity, R.id.navTerms).getDataString());
        // Rate us starts no activity; it adds a fragment tagged RateManager.TAG instead.
        select(activity, R.id.navRateUs);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RateManager.TAG));
        assertEquals("mailto:support@example.com", select(activity, R.id.navCustomerSupport).getDataString());
        select(activity, R.id.navRemoveAds);
        // The user presses the offer dialog's positive button, and this still does not make them
        // premium.
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(PremiumManager.getInstance().isPremium());
        assertEquals(AppIntro.class.getName(), select(activity, R.id.tutorial).getComponent().getClassName());
        // The tutorial item both starts AppIntro and finishes the main screen.
        assertTrue(activity.isFinishing());
        // Seven menu items were selected above (share, privacy, terms, rate, support, remove ads,
        // tutorial), and each one logs once under ItemTracker.
        assertEquals(7, ShadowLog.getLogsForTag("ItemTracker").size());
    }

    private static void answer(MainActivity activity, int grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 0 stands for granted and -1 for denied; the array has two entries, one for each
        // requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant, grant});
        idle();
    }

    @Test
    public void mediaTilesAskPermissionsAndHandleEachOutcome() {
        MainActivity activity = open();
        String rationale = activity.getString(R.string.storage_and_location_rationale);
        activity.mBinding.content.castVideo.performClick();
        // The tile records its media type before the permission request, so the later result knows
        // which screen to open.
        assertEquals(MediaType.VIDEO, activity.mediaType);
        answer(activity, -1);
        // A first denial with no rationale from the system shows the rationale text only as a
        // toast.
        assertEquals(rationale, ShadowToast.getTextOfLatestToast());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(IMAGES, true);
        activity.mBinding.content.castVideo.performClick();
        answer(activity, -1);
        // Once the system advises a rationale, the same text comes in a dialog instead.
        assertEquals(rationale, ((TextView) latest().findViewById(android.R.id.message)).getText().toString());
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        // The dialog's positive button sends a new permission request, so the last request is a
        // different object.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(IMAGES, false);
        // A denial with no rationale, after the user was already asked, shows a dialog that leads
        // to the app's settings page.
        answer(activity, -1);
        AlertDialog settings = latest();
        assertEquals(activity.getString(R.string.open_settings), settings.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        click(settings, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        // The settings intent points at this package through a package: URI.
        assertEquals("package:" + app.getPackageName(), intent.getDataString());

        activity.mBinding.content.castVideo.performClick();
        shadowOf(app).grantPermissions(IMAGES, VIDEOS);
        answer(activity, 0);
        // With both permissions granted and a granted answer, the video tile opens VideoActivity.
        assertEquals(VideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.mBinding.content.castPhoto.performClick();
        // The permissions are already held, so the photo tile opens ImageActivity at once, with no
        // new request to answer.
        assertEquals(ImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.mBinding.content.gamesImg.performClick();
        assertEquals(MediaType.GAME, activity.mediaType);
        // The games tile opens its list directly, without asking for permissions first.
        assertEquals(GamesListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectTvCastsWhenOnlineElseShowsWifiDialog() {
        MainActivity activity = open();
        activity.mBinding.content.connectTv.performClick();
        // Robolectric's default connectivity reports an active network, so the tap casts: it sets
        // needsReload and opens the Wi-Fi display settings.
        assertTrue(activity.needsReload);
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // With no active network, the same tap shows the Wi-Fi dialog instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.mBinding.content.connectTv.performClick();
        assertTrue(activity.wifiStateDialog.isShowing());
        activity.wifiStateDialog.findViewById(R.id.connect_wifi).performClick();
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", shadowOf(activity).getNextStartedActivity().getAction());
        // The dialog's connect button opens the internet panel and dismisses the dialog.
        assertFalse(activity.wifiStateDialog.isShowing());
    }

    /**
     * onBack and mode are written to the rate configuration as given, null included; intent, when
     * not null, is stored as "rate_intent". The helper presses back once and checks whether the
     * rate fragment appeared.
     */
    private static MainActivity back(Boolean onBack, RateManager.RateMode mode, String intent, boolean rateShown) {
        PremiumManager.reset();
        RateManager rate = PremiumManager.getInstance().rateManager;
        rate.configuration.set(PrefKeys.RATE_ON_BACK_PRESS, onBack);
        rate.configuration.set(PrefKeys.RATE_MODE, mode);
        if (intent != null) {
            rate.preferences.writeString("rate_intent", intent);
        }
        MainActivity activity = open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(rateShown, activity.getSupportFragmentManager().findFragmentByTag(RateManager.TAG) != null);
        // A single back press never finishes the activity, whether or not the rate fragment was
        // shown.
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void backClosesDrawerElseRatesOrExitsAsConfigured() {
        MainActivity activity = open();
        activity.mBinding.drawerLayout.openDrawer(Gravity.START, false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // With the drawer open, back only closes the drawer and shows no exit toast.
        assertFalse(drawerOpen(activity));
        assertNull(ShadowToast.getLatestToast());

        // Each of these setups, including an unset flag, a disabled flag and NONE mode, shows no
        // rate fragment.
        back(null, null, "negative", false);
        back(false, RateManager.RateMode.ALL, null, false);
        back(true, RateManager.RateMode.NONE, null, false);
        // VALIDATE_INTENT with no stored intent skips rating and asks for a second back press, and
        // that second press then finishes.
        activity = back(true, RateManager.RateMode.VALIDATE_INTENT, null, false);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());

        // A stored "positive" intent passes VALIDATE_INTENT and shows the rate fragment.
        back(true, RateManager.RateMode.VALIDATE_INTENT, "positive", true);
        activity = back(true, RateManager.RateMode.ALL, null, true);
        // The negative button on the rate dialog finishes the activity and saves "negative" as the
        // user's intent.
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals("negative", PremiumManager.getInstance().rateManager.preferences.readString("rate_intent", ""));
    }
}
