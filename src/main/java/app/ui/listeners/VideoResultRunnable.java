/*
 * Runs on the UI thread after VideoLoadTask. It dismisses the shared DialogHolder dialog if it is
 * showing, publishes the loaded list through the activity's videos holder, and removes pending
 * posts of the load task from the handler.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Handler;

import app.cast.DialogHolder;

import com.example.screencast.ui.activities.main.VideoActivity;

import java.util.ArrayList;

import model.VideoItem;

public final class VideoResultRunnable implements Runnable {

    public final VideoLoadTask task;
    public final ArrayList items;
    public final Handler handler;

    public VideoResultRunnable(VideoLoadTask instance, ArrayList<VideoItem> items, Handler handler) {
        this.task = instance;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public final void run() {
        VideoLoadTask task = this.task;
        ArrayList list = this.items;
        Handler handler = this.handler;
        VideoActivity activity = task.activity;
        System.out.println("Hide");
        Dialog dialog = DialogHolder.dialog;
        // The null and isShowing checks let this run whether or not the dialog was ever created or
        // is already closed.
        if (dialog != null && dialog.isShowing()) {
            DialogHolder.dialog.dismiss();
        }
        task.activity.videos.setValue(list);
        handler.removeCallbacks(task);
    }
}
