/*
 * Handles the main screen's Wi-Fi dialog button. On API 29 and above it opens the system internet
 * connectivity panel. Below that it turns Wi-Fi on through WifiManager and shows a toast if Wi-Fi
 * reports enabled. Either way, wifiStateDialog is dismissed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.example.screencast.ui.activities.main.MainActivity;

public final class MainWifiClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainWifiClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
            Dialog wifiStateDialog = activity.wifiStateDialog;
            wifiStateDialog.dismiss();
            return;
        }
        WifiManager wifiManager = activity.wifiManager;
        wifiManager.setWifiEnabled(true);
        WifiManager status = activity.wifiManager;
        // This check runs right after the enable request, so the toast shows only if the state
        // already reads enabled.
        if (status.isWifiEnabled()) {
            Toast.makeText(activity, "Wifi Connected", Toast.LENGTH_SHORT).show();
        }
        Dialog wifiDialog = activity.wifiStateDialog;
        wifiDialog.dismiss();
    }
}
