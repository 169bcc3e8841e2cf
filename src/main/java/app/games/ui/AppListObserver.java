/*
 * Reacts to a new list of installed apps for GamesListActivity: a non-empty list is added to the
 * activity's installedApps, shown through a fresh AppListAdapter in the list view, and given a
 * GameItemClickListener so a tap launches that entry. An empty list only shows a toast.
 */
package app.games.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.games.adapter.AppListAdapter;
import app.games.databinding.GamesListBinding;

import com.example.screencast.ui.activities.games.GamesListActivity;

import java.util.ArrayList;

public final class AppListObserver implements Observer {
    public final GamesListActivity activity;

    public AppListObserver(GamesListActivity gamesListActivity) {
        this.activity = gamesListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        GamesListActivity gamesListActivity = this.activity;
        // The raw Observer type means the delivered value is only known to be an ArrayList through
        // this cast.
        ArrayList arrayList = (ArrayList) obj;
        if (!arrayList.isEmpty()) {
            // Adds rather than replaces, so installedApps keeps entries from every non-empty
            // delivery; the adapter and GameItemClickListener both index this same list.
            gamesListActivity.installedApps.addAll(arrayList);
            AppListAdapter appListAdapter = new AppListAdapter(gamesListActivity, gamesListActivity.installedApps);
            GamesListBinding gamesListBinding = gamesListActivity.mBinding;
            gamesListBinding.appListView.setAdapter(appListAdapter);
            GamesListBinding gamesListBinding2 = gamesListActivity.mBinding;
            gamesListBinding2.appListView.setOnItemClickListener(new GameItemClickListener(gamesListActivity));
        } else {
            Toast.makeText(gamesListActivity.getApplicationContext(), "No game found", Toast.LENGTH_SHORT).show();
        }
    }
}
