/*
 * Holds three untyped arguments and a kind code. Kind 0 finishes a games-list load on the activity
 * by closing its loading dialog, publishing the list to appListLiveData and setting a BooleanRef
 * flag; any other kind passes its arguments to a static method in the Yandex ads implementation
 * package.
 */
package app.games.ui;

import android.app.Dialog;
import android.util.Log;

import app.runtime.BooleanRef;

import com.example.screencast.ui.activities.games.GamesListActivity;
import com.yandex.mobile.ads.impl.eo;
import com.yandex.mobile.ads.impl.g52;
import com.yandex.mobile.ads.impl.ye0;

import java.util.ArrayList;

public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                GamesListActivity gamesListActivity = (GamesListActivity)first;
                ArrayList arrayList = (ArrayList)second;
                BooleanRef isStop = (BooleanRef)third;
                Dialog dialog = gamesListActivity.loadingDialog;
                // The field is read again before dismissing, so a null dialog is never touched.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = gamesListActivity.loadingDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // LiveData.setValue must be called on the main thread, so a kind 0 instance has to
                // run there; active observers are notified during this call.
                gamesListActivity.appListLiveData.setValue(arrayList);
                ArrayList arrayList2 = (ArrayList)gamesListActivity.appListLiveData.getValue();
                Log.d("TAGG", "uithread: " + arrayList2.size());
                // Set only after the list is published, so a holder of this BooleanRef sees true
                // once the UI has the data.
                isStop.value = true;
                break;
            default:
                g52.a_2.c((g52.a_2)first, (ye0)second, (eo)third);
                break;
        }
    }

    /**
     * Unlike SwitchRunnable, kind is the last constructor argument here.
     */
    public UiUpdateRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
