/*
 * Robolectric tests of VideoActivity that open it through ImageActivityTest's Media helper with a
 * given list of paths. They check the list order, the cursor being closed, the intent a tapped row
 * starts, the empty state, and how the connect button behaves for each network state. Media.order
 * and Media.last are read back after loading to check the query's sort order and that its cursor
 * was closed.
 */
package com.example.screencast.ui.activities.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.cast.DialogHolder;

import com.example.screencast.ui.activities.main.ImageActivityTest.Media;
import com.screenmirroring.miracast.screencast.cast.tv.R;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Test
    public void listsNewestFirstAndPlaysTappedVideo() throws IOException {
        // The temp file sits outside the "Movies/..." path, so there is no content URI for it and
        // opening it fails.
        File outside = File.createTempFile("outside", ".mp4");
        VideoActivity activity = Media.open(VideoActivity.class, "Movies/new.mp4", outside.getPath()).get();
        // The query sorts by date taken, newest first.
        assertEquals("datetaken DESC", Media.order);
        // After loading, the loading dialog is no longer showing.
        assertFalse(DialogHolder.dialog.isShowing());
        assertEquals(2, activity.videoList.getChildCount());
        assertTrue(Media.last.isClosed());
        // The second row keeps the order in which the paths were given.
        assertEquals(outside.getPath(), activity.adapter.items.get(1).path);
        activity.videoList.getChildAt(0).performClick();
        assertTrue(activity.adapter.items.get(0).selected);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/mp4", intent.getType());
        // The tapped video is opened through a content URI whose authority is the package name
        // plus ".provider", under the external root.
        assertEquals("content://" + activity.getPackageName() + ".provider/external/Movies/new.mp4", intent.getData().toString());

        activity.videoList.getChildAt(1).performClick();
        // A row whose file cannot be opened starts nothing and shows a toast instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Could not open this file", ShadowToast.getTextOfLatestToast());
        outside.delete();

        activity = Media.open(VideoActivity.class).get();
        // With no paths, the empty view is shown together with a "No Data Found" toast.
        assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectTvNeedsConnectedNetworkElseWifiDialog() throws IOException {
        VideoActivity activity = Media.open(VideoActivity.class).get();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE));
        // An active network that reports itself disconnected counts as offline: needsRefresh stays
        // false and nothing starts.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        activity.connectTvButton.performClick();
        assertFalse(activity.needsRefresh);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A connected mobile network is enough to cast; it does not have to be Wi-Fi.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        activity.connectTvButton.performClick();
        assertTrue(activity.needsRefresh);
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // With no active network at all, the Wi-Fi dialog appears, and its connect button opens
        // the internet panel and dismisses it.
        network.setActiveNetworkInfo(null);
        activity.connectTvButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.connect_wifi).performClick();
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
