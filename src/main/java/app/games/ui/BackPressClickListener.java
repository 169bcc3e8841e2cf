/*
 * Forwards every click on the view it is attached to into the stored GamesListActivity's
 * onBackPressed, giving that view the effect of the system back action.
 */
package app.games.ui;

import android.view.View;

import com.example.screencast.ui.activities.games.GamesListActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final GamesListActivity activity;

    public BackPressClickListener(GamesListActivity gamesListActivity) {
        this.activity = gamesListActivity;
    }

    @Override
    public final void onClick(View view) {
        GamesListActivity gamesListActivity = this.activity;
        gamesListActivity.onBackPressed();
    }
}
