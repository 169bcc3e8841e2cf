/*
 * Binds the games_list layout. inflate() inflates it without a parent, finds the list, back and
 * connect-TV views by id, and hands them with the root to the constructor. A missing view
 * therefore fails at inflation instead of later at first use.
 */
package app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.screenmirroring.miracast.screencast.cast.tv.R;

/**
 * The views of the games screen (layout games_list).
 */
public final class GamesListBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ListView appListView;
    public final ImageView gamesBack;
    public final ImageView gamesConnectTv;

    public GamesListBinding(RelativeLayout rootView, ListView appListView, ImageView gamesBack, ImageView gamesConnectTv) {
        this.rootView = rootView;
        this.appListView = appListView;
        this.gamesBack = gamesBack;
        this.gamesConnectTv = gamesConnectTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GamesListBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied until it is attached, for
        // example by setContentView.
        View root = inflater.inflate(R.layout.games_list, null, false);
        // The cast assumes the layout's top view is a RelativeLayout; any other root throws
        // ClassCastException.
        return new GamesListBinding((RelativeLayout) root, required(root, R.id.appListView),
                required(root, R.id.gamesBack), required(root, R.id.gamesConnectTv));
    }

    // Every view of the layout is required; a missing one throws with its resource name.
    private static <T extends View> T required(View root, int id) {
        // The generic return type lets each call site pick the view type. A view of the wrong type
        // fails with ClassCastException where the result is passed to the constructor.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
