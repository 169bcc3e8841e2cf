/*
 * Turns each video list that VideoActivity publishes into what the screen shows. A null or empty
 * list shows the no-data animation and a toast and hides the grid. Any other list gets a new
 * VideoAdapter in a three-column grid. playVideo is the static step that hands a chosen file to an
 * external player.
 */
package com.example.screencast.ui.activities.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.cast.ActivityHelper;

import app.ui.listeners.CallbackAdapter;

import com.screenmirroring.miracast.screencast.cast.tv.R;

import java.io.File;
import java.util.ArrayList;

import model.VideoItem;

public final class VideoListObserver implements Observer {
    public final VideoActivity activity;

    public VideoListObserver(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // The raw Observer type delivers the value as Object, so it is cast here without a check.
        ArrayList<VideoItem> videos = (ArrayList) o;
        if (videos == null || videos.size() <= 0) {
            this.activity.noDataView.setVisibility(View.VISIBLE);
            this.activity.videoList.setVisibility(View.GONE);
            Toast.makeText(this.activity, "No Data Found", Toast.LENGTH_SHORT).show();
        } else {
            // The CallbackAdapter wraps this observer, and the adapter and layout manager are
            // replaced on every non-empty emission.
            this.activity.adapter = this.activity.new VideoAdapter(videos, new CallbackAdapter(this));
            this.activity.videoList.setLayoutManager(new GridLayoutManager(this.activity, 3));
            this.activity.videoList.setAdapter(this.activity.adapter);
        }
    }

    // Opens the video in an external player through the app's FileProvider
    public static void playVideo(VideoListObserver observer, String videoPath) {
        try {
            ActivityHelper.stopTracking();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Context context = observer.activity.getApplicationContext();
            // Uses the same provider authority as openImage, but the MIME type is always
            // video/mp4, whatever the file's actual format.
            intent.setDataAndType(FileProvider.getUriForFile(observer.activity,  context.getPackageName() + ".provider", new File(String.valueOf(Uri.parse(videoPath)))), "video/mp4");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the player read the content
            // URI.
            intent.addFlags(1);
            observer.activity.startActivity(intent);
        } catch (ActivityNotFoundException | FileUriExposedException | IllegalArgumentException e) {
            // Failures are logged, and the user is told as openImage does.
            Log.d("Debug", "onChanged: " + e.getMessage());
            Toast.makeText(observer.activity, R.string.error_open_file, Toast.LENGTH_LONG).show();
        }
    }


}
