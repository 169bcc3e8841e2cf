package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import app.cast.CastSettingsLauncher;

import com.example.screencast.ui.activities.main.MainActivity;
import com.screenmirroring.miracast.screencast.cast.tv.R;

/**
 * connect_tv on the main screen: opens the cast settings when a network is connected, otherwise
 * asks the user to connect first.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NetworkInfo activeNetwork = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Only a connected Wi-Fi (1) or mobile (0) network goes on to casting
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                if (activeNetwork.getState() != NetworkInfo.State.CONNECTED) {
                    return;
                }
            } else if (activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE || activeNetwork.getState() != NetworkInfo.State.CONNECTED) {
                return;
            }
            // One ad is shown when the user comes back from the cast settings.
            activity.needsReload = true;
            CastSettingsLauncher.launchCastSettings(activity);
            return;
        }
        activity.wifiStateDialog = new Dialog(activity);
        activity.wifiStateDialog.setContentView(R.layout.wifi_dilog);
        activity.wifiStateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView connectWifi = (ImageView) activity.wifiStateDialog.findViewById(R.id.connect_wifi);
        activity.wifiStateDialog.setCancelable(false);
        connectWifi.setOnClickListener(new MainWifiClickListener(activity));
        activity.wifiStateDialog.show();
    }
}
