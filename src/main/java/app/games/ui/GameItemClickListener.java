/*
 * Launches the app whose row was tapped in the games list. The tapped position indexes the
 * activity's installedApps, that package's launch intent is fetched from the PackageManager and
 * started, and any exception along the way shows a long toast instead.
 */
package app.games.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.cast.ActivityHelper;

import com.example.screencast.ui.activities.games.GamesListActivity;
import com.screenmirroring.miracast.screencast.cast.tv.R;

public final class GameItemClickListener implements AdapterView.OnItemClickListener {
    public final GamesListActivity activity;

    public GameItemClickListener(GamesListActivity gamesListActivity) {
        this.activity = gamesListActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        GamesListActivity gamesListActivity = this.activity;
        try {
            // Runs before the launch attempt, so it has already happened even when the launch then
            // fails.
            ActivityHelper.stopTracking();
            gamesListActivity.startActivity(gamesListActivity.getPackageManager().getLaunchIntentForPackage(gamesListActivity.installedApps.get(position).packageName));
        } catch (Exception exception) {
            // Reached for, e.g., a position beyond installedApps or a package with no launch
            // intent.
            Toast.makeText(gamesListActivity.getApplicationContext(), R.string.app_not_available, Toast.LENGTH_LONG).show();
        }
    }
}
