/*
 * Handles the video screen's cast control. With a connected Wi-Fi or mobile network, it sets
 * needsRefresh and opens the cast settings. With no active network, it shows a Wi-Fi prompt whose
 * button is handled by VideoWifiSettingsClickListener. Any other network, or one not yet
 * connected, makes the click do nothing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import app.cast.CastSettingsLauncher;

import com.example.screencast.ui.activities.main.VideoActivity;
import com.screenmirroring.miracast.screencast.cast.tv.R;

public final class VideoWifiClickListener implements View.OnClickListener {
    public final VideoActivity activity;
    public VideoWifiClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // getActiveNetworkInfo returns null when no network is active, and that is the only case
        // that reaches the dialog below.
        NetworkInfo activeNetwork = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Only a connected Wi-Fi (1) or mobile (0) network goes on to casting
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                if (activeNetwork.getState() != NetworkInfo.State.CONNECTED) {
                    return;
                }
            } else if (activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE || activeNetwork.getState() != NetworkInfo.State.CONNECTED) {
                return;
            }
            activity.needsRefresh = true;
            CastSettingsLauncher.launchCastSettings(activity);
            return;
        }
        // The dialog is stored on the activity so the settings listener can dismiss it. Because it
        // is not cancelable, back presses and outside taps do not close it.
        activity.loadingDialog = new Dialog(activity);
        activity.loadingDialog.setContentView(R.layout.wifi_dilog);
        activity.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView connectWifi = (ImageView) activity.loadingDialog.findViewById(R.id.connect_wifi);
        activity.loadingDialog.setCancelable(false);
        connectWifi.setOnClickListener(new VideoWifiSettingsClickListener(activity));
        activity.loadingDialog.show();
    }
}
