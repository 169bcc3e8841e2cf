/*
 * Holds the views of the main content area, found elsewhere and passed in whole to the
 * constructor. getRoot returns the RelativeLayout that contains them, and MainBinding keeps one of
 * these as its content.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the main content (mainLayout) inside navigation_drawer.
 */
public final class ContentMainBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView castPhoto;
    public final ImageView castVideo;
    public final ImageView connectTv;
    public final TextView deviceName;
    public final ImageView gamesImg;
    public final ImageView menuLeft;
    public final TextView premiumTxt;
    /**
     * Typed AppCompatImageView, unlike the other images, so the layout's view for it must be of
     * that class.
     */
    public final AppCompatImageView removeAdsImg;
    public final TextView wifiName;

    /**
     * Arguments are stored as given, with no null checks, so whoever builds the binding must
     * already have found every view.
     */
    public ContentMainBinding(RelativeLayout rootView, ImageView castPhoto, ImageView castVideo,
                              ImageView connectTv, TextView deviceName, ImageView gamesImg,
                              ImageView menuLeft, TextView premiumTxt,
                              AppCompatImageView removeAdsImg, TextView wifiName) {
        this.rootView = rootView;
        this.castPhoto = castPhoto;
        this.castVideo = castVideo;
        this.connectTv = connectTv;
        this.deviceName = deviceName;
        this.gamesImg = gamesImg;
        this.menuLeft = menuLeft;
        this.premiumTxt = premiumTxt;
        this.removeAdsImg = removeAdsImg;
        this.wifiName = wifiName;
    }

    @Override
    public View getRoot() {
        // Returned as View even though the field is a RelativeLayout; callers that need the layout
        // type read rootView directly.
        return rootView;
    }
}
