/*
 * Backs a list view with one row per ApplicationInfo. Each row's icon and label are looked up
 * through the PackageManager every time the row is bound, and positions serve as item ids. Because
 * the list is held by reference, changes the caller makes to it reach the adapter directly.
 */
package app.games.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.screenmirroring.miracast.screencast.cast.tv.R;

import java.util.List;

/**
 * One row per app: its icon and its name. Keeps the given list itself, not a copy.
 */
public final class AppListAdapter extends BaseAdapter {
    public final Context context;
    public final List<ApplicationInfo> apps;

    public AppListAdapter(Context context, List<ApplicationInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public ApplicationInfo getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not stay with an app when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is handed back, so only the first visible rows are
        // inflated. Every bound row still gets its icon and label set again.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.games_app_row, parent, false);
        ApplicationInfo app = apps.get(position);
        PackageManager packageManager = context.getPackageManager();
        ((ImageView) row.findViewById(R.id.gamesAppIcon)).setImageDrawable(packageManager.getApplicationIcon(app));
        ((TextView) row.findViewById(R.id.gamesAppName)).setText(packageManager.getApplicationLabel(app));
        return row;
    }
}
