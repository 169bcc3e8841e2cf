/*
 * Queries the device image store, wraps each row's file path as a MediaItem, and hands the list
 * and handler to an ImageResultRunnable on the UI thread. The query runs on whatever thread calls
 * run().
 */
package app.ui.listeners;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.example.screencast.ui.activities.main.ImageActivity;

import java.util.ArrayList;

import model.MediaItem;

public final class ImageLoadTask implements Runnable {

    public final ImageActivity activity;
    public final Handler handler;
    public ImageLoadTask(ImageActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ArrayList list = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // moveToFirst returns false on an empty result, so an empty store still posts an empty
        // list to the UI thread.
        if (cursor != null && cursor.moveToFirst()) {
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            long index1 = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
            do {
                Uri uri = Uri.parse(cursor.getString(index));
                list.add(new MediaItem(uri));
            } while (cursor.moveToNext());
        }
        // The cursor is closed for both empty and filled results before the UI hand-off.
        if (cursor != null) {
            cursor.close();
        }
        activity.runOnUiThread(new ImageResultRunnable(this, list, handler));
    }
}
