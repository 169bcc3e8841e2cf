/*
 * While needsReload is false, it records GAME as the pending media type and starts the permission
 * request. When needsReload is true, it opens the game screen at once.
 */
package app.ui.listeners;

import android.view.View;

import com.example.screencast.ui.activities.main.MainActivity;

import model.MediaType;

public final class MainGameClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainGameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.needsReload) {
            activity.mediaType = MediaType.GAME;
            activity.permissionRequester.request();
            return;
        }
        activity.openMediaScreen(MediaType.GAME);
    }
}
