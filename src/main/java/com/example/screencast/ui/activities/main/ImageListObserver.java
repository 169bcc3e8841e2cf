/*
 * Turns each image list that ImageActivity publishes into what the screen shows. A null or empty
 * list shows the no-data animation and a toast and hides the grid. Any other list gets a
 * three-column grid with a new ImageAdapter, whose CallbackAdapter wraps this observer. openImage
 * is the static step that hands a chosen file to an external viewer.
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

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.ActivityHelper;

import app.ui.listeners.CallbackAdapter;

import com.screenmirroring.miracast.screencast.cast.tv.R;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

public final class ImageListObserver implements Observer {
    public final ImageActivity activity;
    public final RecyclerView recyclerView;

    public ImageListObserver(ImageActivity activity, RecyclerView view) {
        this.activity = activity;
        this.recyclerView = view;
    }


    @Override
    @RequiresApi(api = 24)
    public final void onChanged(Object o) {

        // The raw Observer type delivers the value as Object, so it is cast here without a check.
        ArrayList<MediaItem> images = (ArrayList) o;
        if (images == null || images.size() <= 0) {
            this.activity.noDataView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            Toast.makeText(this.activity, R.string.do_data_found, Toast.LENGTH_SHORT).show();
        } else {
            this.activity.noDataView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            // The layout manager and adapter are both replaced on every non-empty emission.
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
            this.activity.adapter = this.activity.new ImageAdapter(images, new CallbackAdapter(this));
            this.recyclerView.setAdapter(this.activity.adapter);
        }
    }

    // Opens the image in an external viewer through the app's FileProvider
    public static void openImage(ImageListObserver observer, String imagePath) {
        Log.d("DEBUG", "onCreate: " + imagePath);
        try {
            ActivityHelper.stopTracking();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Context context = observer.activity.getApplicationContext();
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for the provider, whose authority is the package name plus ".provider".
            // The catch below turns that into a toast.
            intent.setDataAndType(FileProvider.getUriForFile(observer.activity, context.getPackageName() + ".provider", new File(String.valueOf(Uri.parse(imagePath)))), "image/*");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving viewer read the
            // content URI.
            intent.addFlags(1);
            observer.activity.startActivity(intent);
        } catch (ActivityNotFoundException | FileUriExposedException | IllegalArgumentException unused) {
            Toast.makeText(observer.activity, R.string.error_open_file, Toast.LENGTH_LONG).show();
        }
    }
}
