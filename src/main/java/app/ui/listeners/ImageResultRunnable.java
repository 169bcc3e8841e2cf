package app.ui.listeners;

import android.app.Dialog;
import android.os.Handler;

import app.cast.DialogHolder;

import java.util.ArrayList;

/**
 * The image twin of VideoResultRunnable: on the UI thread, closes the loading dialog, publishes
 * ImageLoadTask's list to the activity's images and drops the task's pending posts.
 */
public final class ImageResultRunnable implements Runnable {
    public final ImageLoadTask task;
    public final ArrayList list;
    public final Handler handler;

    public ImageResultRunnable(ImageLoadTask task, ArrayList list, Handler handler) {
        this.task = task;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        task.activity.images.setValue(list);
        handler.removeCallbacks(task);
    }
}
