/*
 * Handles a click on one video cell. It flips the item's selected flag, then passes that item's
 * path to VideoListObserver.playVideo through the observer held by the adapter's CallbackAdapter.
 */
package app.ui.listeners;

import android.view.View;

import com.example.screencast.ui.activities.main.VideoActivity;
import com.example.screencast.ui.activities.main.VideoListObserver;

public final class VideoSelectClickListener implements View.OnClickListener {

    public final VideoActivity.VideoAdapter.VideoViewHolder holder;

    public VideoSelectClickListener(VideoActivity.VideoAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Each lookup uses the holder's current adapter position in the adapter's shared items
        // list.
        holder.adapter.items.get(holder.getAdapterPosition()).selected = !holder.adapter.items.get(holder.getAdapterPosition()).selected;
        int index = holder.getAdapterPosition();
        // The adapter's listener wraps the observer that receives the video path
        VideoListObserver.playVideo((VideoListObserver) ((CallbackAdapter) holder.adapter.listener).target, holder.adapter.items.get(index).path);
    }
}
