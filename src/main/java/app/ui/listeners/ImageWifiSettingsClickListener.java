/*
 * Handles the Wi-Fi prompt's button. On API 29 and above it opens the system internet connectivity
 * panel, and on every version it dismisses the prompt stored on the activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.example.screencast.ui.activities.main.ImageActivity;

public final class ImageWifiSettingsClickListener implements View.OnClickListener {

    public final ImageActivity activity;
    public ImageWifiSettingsClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
        }
        activity.loadingDialog.dismiss();
    }
}
