/*
 * Shows the installed games in a list. onCreate binds the layout, wires the back and connect-TV
 * buttons, shows the shared loading dialog and starts a SwitchRunnable on a new thread.
 * loadInstalledGames scans the installed apps and posts the result to the UI thread in a
 * UiUpdateRunnable. connectTv sends the user to the cast settings when a network is connected, or
 * shows a dialog when none is active.
 */
package com.example.screencast.ui.activities.games;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.cast.CastSettingsLauncher;
import app.cast.DialogHolder;
import app.games.databinding.GamesListBinding;
import app.games.ui.AppListObserver;
import app.games.ui.BackPressClickListener;
import app.games.ui.GamesViewModel;
import app.games.ui.SwitchRunnable;
import app.games.ui.UiUpdateRunnable;
import app.games.ui.WifiDialogClickListener;
import app.runtime.BooleanRef;

import com.screenmirroring.miracast.screencast.cast.tv.R;

import java.util.ArrayList;

/**
 * Lists the installed games. They are collected off the UI thread and arrive through
 * appListLiveData; tapping one launches it.
 */
public class GamesListActivity extends AppCompatActivity {
    public GamesListBinding mBinding;
    private GamesViewModel viewModel;
    public final ArrayList<ApplicationInfo> installedApps = new ArrayList<>();
    public final MutableLiveData<ArrayList<ApplicationInfo>> appListLiveData = new MutableLiveData<>();
    /**
     * Keeps its own reference to the dialog DialogHolder just made, so this screen can still reach
     * it after DialogHolder.dialog is replaced.
     */
    public Dialog loadingDialog;
    public Dialog wifiStateDialog;
    public WifiManager wifiManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = GamesListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        viewModel = new ViewModelProvider(this).get(GamesViewModel.class);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        mBinding.gamesBack.setOnClickListener(new BackPressClickListener(this));
        mBinding.gamesConnectTv.setOnClickListener(this::connectTv);

        // Order matters: loadingDialog must be read after showLoadingDialog, which replaces
        // DialogHolder.dialog with the new dialog.
        DialogHolder.showLoadingDialog(this, getString(R.string.load_games));
        loadingDialog = DialogHolder.dialog;
        // The observer is registered before the worker thread starts. LiveData also hands a value
        // set earlier to an observer added later.
        appListLiveData.observe(this, new AppListObserver(this));
        // A fresh BooleanRef, starting false, is shared between the worker and the code it posts
        // back to the UI thread.
        new Thread(new SwitchRunnable(0, new BooleanRef(), this)).start();
    }

    /**
     * Runs off the UI thread: collects the installed apps that are games and hands them to the UI
     * thread, which publishes them and then sets isStop.
     */
    public static void loadInstalledGames(BooleanRef isStop, GamesListActivity activity) {
        ArrayList<ApplicationInfo> games = new ArrayList<>();
        // Flags 0 asks for the basic ApplicationInfo of each installed app with no extra metadata.
        for (ApplicationInfo app : activity.getPackageManager().getInstalledApplications(0)) {
            // An app counts as a game if it declares the game category or carries the isGame flag.
            // Either one is enough, and an app with both is still added only once.
            if (app.category == ApplicationInfo.CATEGORY_GAME || (app.flags & ApplicationInfo.FLAG_IS_GAME) != 0) {
                games.add(app);
            }
        }
        // The list is filled completely on this thread before it is handed over, so the UI thread
        // never sees it half built.
        activity.runOnUiThread(new UiUpdateRunnable(activity, games, isStop, 0));
    }

    private void connectTv(View view) {
        // A connected Wi-Fi or mobile network opens cast settings; with no network at all, a
        // dialog asks the user to connect.
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that exists but is neither Wi-Fi nor mobile, or is not yet connected, returns
        // without showing anything. For example, Ethernet, or Wi-Fi still connecting, does
        // nothing.
        if (activeNetwork != null) {
            int type = activeNetwork.getType();
            if ((type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE)
                    && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                CastSettingsLauncher.launchCastSettings(this);
            }
            return;
        }
        // A new dialog is built on each tap while no network is active.
        wifiStateDialog = new Dialog(this);
        wifiStateDialog.setContentView(R.layout.wifi_dilog);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        wifiStateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // setCancelable(false) keeps back presses and outside taps from closing the dialog.
        wifiStateDialog.setCancelable(false);
        ImageView connectWifi = (ImageView) wifiStateDialog.findViewById(R.id.connect_wifi);
        connectWifi.setOnClickListener(new WifiDialogClickListener(this));
        wifiStateDialog.show();
    }
}
