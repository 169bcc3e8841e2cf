/*
 * While needsReload is false, it records VIDEO as the pending media type and starts the permission
 * request. When needsReload is true, it opens the video screen at once.
 */
package app.ui.listeners;

import android.view.View;

import com.example.screencast.ui.activities.main.MainActivity;

import model.MediaType;

public final class MainVideoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainVideoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.needsReload) {
            activity.mediaType = MediaType.VIDEO;
            activity.permissionRequester.request();
            return;
        }
        activity.openMediaScreen(MediaType.VIDEO);
    }
}
