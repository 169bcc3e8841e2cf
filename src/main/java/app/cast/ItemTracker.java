package app.cast;

import android.util.Log;
import android.view.MenuItem;

/**
 * Records which drawer item the user chose, in the log.
 */
public final class ItemTracker {
    public static final String TAG = "ItemTracker";

    private ItemTracker() {
    }

    public static void trackItem(MenuItem item) {
        Log.i(TAG, "Drawer item selected: " + item.getTitle());
    }
}
