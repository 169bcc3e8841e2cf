package com.example.screencast.ui.activities.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.DialogHolder;

import com.screenmirroring.miracast.screencast.cast.tv.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    /** The MediaStore of the tests: answers every query with its rows (_id, _data), keeping the order asked. */
    public static class Media extends ContentProvider {
        /**
         * Static, so open() can fill the rows before Robolectric creates the provider; last keeps
         * the latest cursor so a test can check that the activity closed it.
         */
        static final List<Object[]> rows = new ArrayList<>();
        static String order;
        static Cursor last;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String sortOrder) {
            order = sortOrder;
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data"});
            for (Object[] row : rows) cursor.addRow(row);
            return last = cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }

        static File storage;

        /** One row per file (names relative to external storage), then the screen opened and loaded. */
        static <T extends Activity> ActivityController<T> open(Class<T> type, String... files) throws IOException {
            // One external storage for all tests: FileProvider keeps the roots it resolved first.
            if (storage == null) storage = Files.createTempDirectory("storage").toFile();
            // Set on every call, not only when the directory is created, so each test sees the
            // same external storage root.
            ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
            rows.clear();
            for (String name : files) {
                // A name starting with "/" is used as an absolute path, which lets a test place a
                // file outside external storage; ids run 1, 2 and so on in argument order.
                File file = name.startsWith("/") ? new File(name) : new File(storage, name);
                file.getParentFile().mkdirs();
                file.createNewFile();
                rows.add(new Object[] {rows.size() + 1L, file.getPath()});
            }
            // Registering under the "media" authority routes MediaStore queries to this provider.
            Robolectric.setupContentProvider(Media.class, "media");
            ActivityController<T> controller = Robolectric.buildActivity(type).setup();
            // Idling the main looper lets the load post its results before the controller returns.
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        }
    }

    @Test
    public void loadsOneThumbnailPerRowOrNoData() throws IOException {
        ImageActivity activity = Media.open(ImageActivity.class, "DCIM/a.jpg", "DCIM/b.jpg").get();
        // The latest dialog is the shared loading dialog, already dismissed after the load.
        assertSame(DialogHolder.dialog, ShadowDialog.getLatestDialog());
        assertFalse(DialogHolder.dialog.isShowing());
        RecyclerView grid = activity.findViewById(R.id.recyclerImage);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        assertEquals(View.GONE, activity.noDataView.getVisibility());
        // The activity closes the cursor once it has read the rows.
        assertTrue(Media.last.isClosed());
        new File(Media.storage, "DCIM/b.jpg").delete();
        // After the file behind row 1 is deleted, rebinding that row leaves one visible child once
        // the main looper has run for a second.
        activity.adapter.notifyItemChanged(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, grid.getChildCount());

        activity = Media.open(ImageActivity.class).get();
        // With no rows, the no-data view and a toast replace the grid.
        assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerImage).getVisibility());
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapTogglesAndOpensThroughFileProviderElseError() throws IOException {
        File outside = File.createTempFile("outside", ".jpg");
        // The second file is an absolute temp path outside the storage root.
        ImageActivity activity = Media.open(ImageActivity.class, "DCIM/a.jpg", outside.getPath()).get();
        RecyclerView grid = activity.findViewById(R.id.recyclerImage);
        grid.getChildAt(0).performClick();
        assertTrue(activity.adapter.items.get(0).selected);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " image/*", intent.getAction() + " " + intent.getType());
        // The file under storage maps to the provider's "external" root, so its URI is the
        // authority, that root and the relative path, sent with a read grant.
        assertEquals("content://" + activity.getPackageName() + ".provider/external/DCIM/a.jpg", intent.getData().toString());
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        grid.getChildAt(0).performClick();
        // A second tap clears the selection; the intent it also starts is drained, so the next
        // check sees only the third tap.
        assertFalse(activity.adapter.items.get(0).selected);
        shadowOf(activity).getNextStartedActivity();

        grid.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The outside file lies under no provider root, so nothing starts and the error toast
        // shows.
        assertEquals("Could not open this file", ShadowToast.getTextOfLatestToast());
        outside.delete();
    }

    @Test
    public void connectTvOpensCastSettingsOrWifiDialogAndBackFinishes() throws IOException {
        ActivityController<ImageActivity> controller = Media.open(ImageActivity.class);
        ImageActivity activity = controller.get();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE));
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.connectTvButton.performClick();
        // With Wi-Fi connected, the tap marks the screen for refresh and opens the Wi-Fi display
        // settings.
        assertTrue(activity.needsRefresh);
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        for (int resume = 0; resume < 2; resume++) {
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Two pause and resume cycles clear the refresh mark and show the ad only once across
        // them.
        assertFalse(activity.needsRefresh);
        assertEquals(2, ShadowDialog.getShownDialogs().size()); // the loading dialog and one ad

        network.setActiveNetworkInfo(null);
        activity.connectTvButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Without a network, the Wi-Fi dialog's connect button opens the internet panel and closes
        // the dialog.
        dialog.findViewById(R.id.connect_wifi).performClick();
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
