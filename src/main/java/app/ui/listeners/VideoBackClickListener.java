/*
 * Sends a tap on the video screen's back control through the activity's normal back-press
 * handling, so both paths behave the same way.
 */
package app.ui.listeners;

import android.view.View;

import com.example.screencast.ui.activities.main.VideoActivity;

public final class VideoBackClickListener implements View.OnClickListener {

    public final VideoActivity activity;
    public VideoBackClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
