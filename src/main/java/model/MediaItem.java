package model;

import android.net.Uri;

/**
 * One device image of the photo grid: its path (as a Uri) and whether it is selected.
 */
public final class MediaItem {
    public Uri path;
    public boolean selected;

    public MediaItem(Uri path) {
        this.path = path;
    }
}
