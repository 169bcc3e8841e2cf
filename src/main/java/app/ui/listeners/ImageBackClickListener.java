/*
 * Sends a tap on the image screen's back control through the activity's normal back-press
 * handling, so both paths behave the same way.
 */
package app.ui.listeners;

import android.view.View;

import com.example.screencast.ui.activities.main.ImageActivity;

public final class ImageBackClickListener implements View.OnClickListener {

    public final ImageActivity activity;
    public ImageBackClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
