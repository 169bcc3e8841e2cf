/*
 * Reads the path of every video in the device media store, newest DATE_TAKEN first, into VideoItem
 * objects with selected set to false. It then posts the list and handler to a VideoResultRunnable
 * on the UI thread. A SecurityException from the query, such as when storage access is not
 * granted, is logged, and no result is posted.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import com.example.screencast.ui.activities.main.VideoActivity;

import java.io.File;
import java.util.ArrayList;

import model.VideoItem;

public final class VideoLoadTask implements Runnable {

    public final VideoActivity activity;
    public final Handler handler;

    public VideoLoadTask(VideoActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Only the path and ID columns are requested, and the loop reads just the path.
        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID
        };

        try {
            Uri allVideos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String orderBy = MediaStore.Video.Media.DATE_TAKEN + " DESC";
            Cursor videosCursor = activity.getContentResolver().query(allVideos, projection, null, null, orderBy);
            ArrayList<VideoItem> items = new ArrayList<VideoItem>();
            int count = videosCursor.getCount();
            // Rows are visited by absolute position from 0 to count-1, so zero rows give an empty
            // list that is still posted.
            for (int i = 0; i < count; i++) {
                videosCursor.moveToPosition(i);
                int idColumnIndex = videosCursor.getColumnIndex(MediaStore.Video.Media.DATA);
                VideoItem item = new VideoItem();
                item.path = videosCursor.getString(idColumnIndex);
                item.selected = false;
                items.add(item);
                File f = new File(videosCursor.getString(idColumnIndex));
                int file_size = (int) f.length();
            }
            videosCursor.close();

            activity.runOnUiThread(new VideoResultRunnable(this, items, handler));
        }catch (SecurityException e) {
            Log.d("Debug",  "VideoActivity: "+e.getMessage());
        }
    }
}
