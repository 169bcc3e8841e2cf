/*
 * Shows the device's images in a three-column grid. onCreate shows a loading dialog, posts
 * ImageLoadTask to a main-thread handler and observes the images LiveData with ImageListObserver.
 * For each non-empty list, that observer builds an ImageAdapter. The adapter binds thumbnails with
 * Glide and drops any item whose file is gone. Taps reach ImageSelectClickListener through each
 * view holder.
 */
package com.example.screencast.ui.activities.main;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.ActivityHelper;
import app.cast.DialogHolder;

import app.ui.listeners.CallbackAdapter;
import app.ui.listeners.ImageBackClickListener;
import app.ui.listeners.ImageLoadTask;
import app.ui.listeners.ImageSelectClickListener;
import app.ui.listeners.ImageWifiClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.screenmirroring.miracast.screencast.cast.tv.R;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

public class ImageActivity extends AppCompatActivity {
    public ImageView backButton;
    public ImageView connectTvButton;
    public ImageAdapter adapter;
    public Dialog loadingDialog;
    public LottieAnimationView noDataView;
    /**
     * When true, the next onResume clears it and calls ActivityHelper.showAdOnActivity once.
     */
    public boolean needsRefresh = false;
    /**
     * Each value set here reaches ImageListObserver, which replaces the grid's adapter with one
     * built on that list.
     */
    public final MutableLiveData<ArrayList<MediaItem>> images = new MutableLiveData<>();

    public interface ImageSelectListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerImage);
        noDataView = findViewById(R.id.noDataView);
        backButton = (ImageView) findViewById(R.id.ic_back);
        connectTvButton = (ImageView) findViewById(R.id.connectTvImg);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        backButton.setOnClickListener(new ImageBackClickListener(this));
        connectTvButton.setOnClickListener(new ImageWifiClickListener(this));

        DialogHolder.showLoadingDialog(this, getString(R.string.load_images));
        // The task is posted rather than run inline, so it runs only after onCreate returns, when
        // the observer registered two lines below is already in place.
        Handler handler = new Handler(getMainLooper());
        handler.post(new ImageLoadTask(this, handler));
        images.observe(this, new ImageListObserver(this, recyclerView));
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        ActivityHelper.registerActivityLogger(this);
        super.onBackPressed();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        if (this.needsRefresh) {
            // Cleared before the call, so later resumes skip it unless something sets the flag
            // again.
            this.needsRefresh = false;
            ActivityHelper.showAdOnActivity(this);
        }
    }

    /**
     * Keeps a reference to the list it was given, so the removals in onBindViewHolder change that
     * same list.
     */
    public final class ImageAdapter extends RecyclerView.Adapter {
        public Context context;
        public ArrayList<MediaItem> items;
        /**
         * Declared as ImageSelectListener but assigned a CallbackAdapter, which therefore has to
         * implement this interface.
         */
        public ImageSelectListener listener;

        public ImageAdapter(ArrayList<MediaItem> images, CallbackAdapter listener) {
            this.items = images;
            this.listener = listener;
        }

        public final class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            /**
             * Gives the click listener, which receives only the holder, a path back to this
             * adapter's items and listener.
             */
            public final ImageAdapter adapter = ImageAdapter.this;

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                this.thumbnail = itemView.findViewById(R.id.imageThumbnail);
                this.thumbnail.setOnClickListener(new ImageSelectClickListener(this));
            }
        }


        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final int getItemCount() {
            return this.items.size();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Saved here for the Glide call in onBindViewHolder, which relies on at least one
            // holder having been created first.
            this.context = parent.getContext();
            return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_images, parent, false));
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            MediaItem image = this.items.get(position);
            File imageFile = new File(image.path.toString());
            if (!imageFile.exists()) {
                // Dropped after this bind, with the adapter told, so the grid keeps in step.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The index is looked up again when the post runs, because positions may have
                    // shifted since the bind. A result of -1 means an earlier post already removed
                    // the item, so it is not removed or notified twice.
                    int index = this.items.indexOf(image);
                    if (index >= 0) {
                        this.items.remove(image);
                        notifyItemRemoved(index);
                    }
                });
            }
            // The load is still issued for a missing file; the posted removal then takes its row
            // out of the grid.
            RequestManager requestManager = Glide.with(this.context);
            Uri uri = Uri.fromFile(new File(image.path.toString()));
            requestManager.load(uri).centerCrop().into(viewHolder.thumbnail);
        }
    }

}
