/*
 * Tries to get Wi-Fi on for GamesListActivity and then dismisses its wifiStateDialog. From API 29
 * on it opens the system internet connectivity panel and leaves the choice to the user; on older
 * releases it asks the activity's WifiManager to enable Wi-Fi directly. The dialog is dismissed on
 * both paths.
 */
package app.games.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.example.screencast.ui.activities.games.GamesListActivity;

public final class WifiDialogClickListener implements View.OnClickListener {
    public final GamesListActivity activity;

    public WifiDialogClickListener(GamesListActivity gamesListActivity) {
        this.activity = gamesListActivity;
    }

    @Override
    public final void onClick(View view) {
        GamesListActivity gamesListActivity = this.activity;
        if (Build.VERSION.SDK_INT >= 29) {
            // Apps can no longer toggle Wi-Fi directly; open the system connectivity panel instead.
            gamesListActivity.startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
            Dialog dialog = gamesListActivity.wifiStateDialog;
            dialog.dismiss();
        } else {
            WifiManager wifiManager = gamesListActivity.wifiManager;
            wifiManager.setWifiEnabled(true);
            GamesListActivity gamesListActivity2 = this.activity;
            WifiManager wifiManager2 = gamesListActivity2.wifiManager;
            // The toast appears only if WifiManager already reports Wi-Fi enabled when checked
            // right after the request.
            if (wifiManager2.isWifiEnabled()) {
                Toast.makeText(gamesListActivity2, "Wifi Connected", Toast.LENGTH_SHORT).show();
            }
            Dialog dialog2 = gamesListActivity.wifiStateDialog;
            dialog2.dismiss();
        }
    }
}
