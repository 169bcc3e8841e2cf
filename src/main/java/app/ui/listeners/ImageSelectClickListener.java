/*
 * Handles a click on one image cell. It flips the item's selected flag, then passes the item's
 * path string to ImageListObserver.openImage, using the observer wrapped in the adapter's
 * CallbackAdapter.
 */
package app.ui.listeners;

import android.view.View;

import com.example.screencast.ui.activities.main.ImageActivity;
import com.example.screencast.ui.activities.main.ImageListObserver;

public final class ImageSelectClickListener implements View.OnClickListener{
    public final ImageActivity.ImageAdapter.ImageViewHolder viewHolder;
    public ImageSelectClickListener(ImageActivity.ImageAdapter.ImageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // Each lookup goes through the holder's current adapter position into the adapter's shared
        // items list.
        int index = viewHolder.getAdapterPosition();
        // Toggle: an unselected item becomes selected and a selected one unselected, and the new
        // state is stored before the observer is called.
        if (!viewHolder.adapter.items.get(index).selected) {
            viewHolder.adapter.items.get(viewHolder.getAdapterPosition()).selected = true;
        } else {
            viewHolder.adapter.items.get(viewHolder.getAdapterPosition()).selected = false;
        }
        int index1 = viewHolder.getAdapterPosition();
        // The adapter's listener wraps the observer that receives the item's URI
        ImageListObserver.openImage((ImageListObserver) ((CallbackAdapter) viewHolder.adapter.listener).target, viewHolder.adapter.items.get(index1).path.toString());
    }
}
