/*
 * Shows the device's videos in a three-column grid, with the same flow as the image screen.
 * onCreate shows a loading dialog, posts VideoLoadTask to a main-thread handler and observes the
 * videos LiveData with VideoListObserver, which builds a VideoAdapter from each non-empty list.
 * Thumbnails are loaded with Glide, and taps reach VideoSelectClickListener through each view
 * holder.
 */
package com.example.screencast.ui.activities.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.ActivityHelper;
import app.cast.DialogHolder;

import app.ui.listeners.CallbackAdapter;
import app.ui.listeners.VideoBackClickListener;
import app.ui.listeners.VideoLoadTask;
import app.ui.listeners.VideoSelectClickListener;
import app.ui.listeners.VideoWifiClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.screenmirroring.miracast.screencast.cast.tv.R;

import java.util.ArrayList;

import model.VideoItem;

public class VideoActivity extends AppCompatActivity {
    public ImageView backButton;
    public ImageView connectTvButton;
    public VideoAdapter adapter;
    public Dialog loadingDialog;
    public LottieAnimationView noDataView;
    /**
     * Public because VideoListObserver sets this list's layout manager, adapter and visibility
     * directly.
     */
    public RecyclerView videoList;
    /**
     * When true, the next onResume clears it and calls ActivityHelper.showAdOnActivity once.
     */
    public boolean needsRefresh = false;
    /**
     * Each value set here reaches VideoListObserver, which replaces the grid's adapter with one
     * built on that list.
     */
    public final MutableLiveData<ArrayList<VideoItem>> videos = new MutableLiveData<>();

    public interface VideoSelectListener {
    }


    @RequiresApi(api = 30)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoList = (RecyclerView) findViewById(R.id.recyclerVideos);
        backButton = (ImageView) findViewById(R.id.ic_back);
        connectTvButton = (ImageView) findViewById(R.id.connectTvImg);
        noDataView = findViewById(R.id.noDataView);
        backButton.setOnClickListener(new VideoBackClickListener(this));
        connectTvButton.setOnClickListener(new VideoWifiClickListener(this));

        DialogHolder.showLoadingDialog(this, "Getting your videos");
        Handler handler = new Handler(getMainLooper());
        // The task is posted rather than run inline, so it runs after onCreate returns, when the
        // observer registered on the next line is already in place.
        handler.post(new VideoLoadTask(this, handler));
        videos.observe(this, new VideoListObserver(this));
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
            // Cleared before the call, so later resumes skip it unless the flag is set again.
            this.needsRefresh = false;
            ActivityHelper.showAdOnActivity(this);
        }
    }

    public final class VideoAdapter extends RecyclerView.Adapter {
        public Context context;
        public ArrayList<VideoItem> items;
        /**
         * Declared as VideoSelectListener but assigned a CallbackAdapter, which therefore has to
         * implement this interface.
         */
        public VideoSelectListener listener;


        public final class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            /**
             * Gives the click listener, which receives only the holder, a path back to this
             * adapter's items and listener.
             */
            public final VideoAdapter adapter = VideoAdapter.this;

            public VideoViewHolder(@NonNull View itemView) {
                super(itemView);
                this.thumbnail = (ImageView) itemView.findViewById(R.id.videoThumbnail);
                this.thumbnail.setOnClickListener(new VideoSelectClickListener(this));
            }
        }


        public VideoAdapter(ArrayList<VideoItem> videos, CallbackAdapter listener) {
            this.items = videos;
            this.listener = listener;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final int getItemCount() {
            return this.items.size();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Saved here for the Glide call in onBindViewHolder, which relies on a holder having
            // been created first.
            this.context = parent.getContext();
            return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_videos, parent, false));
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // Glide is given the path string itself, with no File or Uri wrapping as in the image
            // grid, and no check that the file exists.
            RequestManager requestManager = Glide.with(this.context);
            String path = this.items.get(position).path;
            requestManager.load(path).into(viewHolder.thumbnail);
            this.items.get(position).getClass();
        }
    }
}
