package com.applovin.exoplayer2.h;

import android.app.Dialog;
import android.os.Handler;

import app.cast.DialogHolder;
import app.ui.listeners.ImageLoadTask;

import java.util.ArrayList;

/**
 * The image twin of VideoResultRunnable: on the UI thread, closes the loading dialog, publishes
 * ImageLoadTask's list to the activity's images and drops the task's pending posts. Kind 1 is the
 * only kind ImageLoadTask posts.
 */
public final class h0_2 implements Runnable {
    public final ImageLoadTask task;
    public final ArrayList list;
    public final Handler handler;
    public final int kind;

    public h0_2(ImageLoadTask task, ArrayList list, Handler handler, int kind) {
        this.task = task;
        this.list = list;
        this.handler = handler;
        this.kind = kind;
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
