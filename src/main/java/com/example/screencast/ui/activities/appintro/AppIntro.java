/*
 * Runs a three-page onboarding pager and then hands off to MainActivity. onCreate wires the three
 * buttons, attaches SlideAdapter and PageListener to the pager, and draws the first set of dots.
 * Each page change goes through PageListener.onPageSelected, which redraws the dots with
 * updateDots and switches which buttons are visible. Finish, skip and back all finish this
 * activity and start MainActivity, but only finish writes the "intro_complete" preference.
 */
package com.example.screencast.ui.activities.appintro;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import adapters.SlideAdapter;

import app.cast.ActivityHelper;

import com.example.screencast.ui.activities.main.MainActivity;
import com.screenmirroring.miracast.screencast.cast.tv.R;

import core.AppSettings;

public class AppIntro extends AppCompatActivity {
    /**
     * Added to the pager's current index before the bound check in the next-button handler; at 0
     * it leaves the index unchanged.
     */
    public static final int DEFAULT_INDEX = 0;
    public TextView[] dots;
    public LinearLayout indicatorLayout;
    public ImageView nextButton;
    /**
     * Created along with the activity, but its callbacks touch views that onCreate looks up, so
     * onCreate attaches it to the pager only after they are set.
     */
    public PageListener pageListener = new PageListener();
    public ImageView finishButton;
    public TextView skipButton;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        this.nextButton = (ImageView) findViewById(R.id.nextbtn);
        this.finishButton = (ImageView) findViewById(R.id.finish);
        this.skipButton = (TextView) findViewById(R.id.skipButton);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Moves forward one page, animated, while the index is below 3, so from page 0 to
                // 1 or from 1 to 2; on page 2 the listener has already hidden this button.
                if (AppIntro.DEFAULT_INDEX + AppIntro.this.viewPager.getCurrentItem() < 3) {
                    ViewPager viewPager = AppIntro.this.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
        });
        this.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Remember that the intro has been completed
                AppSettings.Companion.getInstance().preferences.put("intro_complete", Boolean.TRUE);
                ActivityHelper.registerActivityLogger(AppIntro.this);
                AppIntro.this.finish();
                // The intro is finished as well as MainActivity started, so back from MainActivity
                // does not return to it.
                AppIntro.this.startActivity(new Intent(AppIntro.this, MainActivity.class));
            }
        });
        // Skip leaves the intro without storing the completion flag that finish writes.
        this.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                AppIntro.this.finish();
                AppIntro.this.startActivity(new Intent(AppIntro.this, MainActivity.class));
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.slideViewPager);
        this.viewPager = viewPager;
        // Must be assigned before updateDots(0) below, which clears and refills this layout.
        this.indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        SlideAdapter aapterSilde = new SlideAdapter(this);
        this.viewPager.setAdapter(aapterSilde);
        updateDots(0);
        this.viewPager.addOnPageChangeListener(this.pageListener);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public void handleOnBackPressed() {
                AppIntro.this.finish();
                AppIntro.this.startActivity(new Intent(AppIntro.this, MainActivity.class));
                // Disabling the callback before dispatching again stops the dispatcher from
                // calling this same callback a second time, so the next onBackPressed falls
                // through to the default handling instead of looping.
                setEnabled(false);
                AppIntro.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sends every back press through the dispatcher, so the callback registered in onCreate
        // handles it.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Rebuilds all three dots on each call and clears the layout first so that old dots do not
     * pile up. The index must be 0 to 2, or dots[index] throws. Example: updateDots(1) adds three
     * dots in the inactive color, then recolors the middle one to the active color.
     */
    public final void updateDots(int index) {
        this.dots = new TextView[3];
        this.indicatorLayout.removeAllViews();
        for (int i = 0; i < this.dots.length; i++) {
            this.dots[i] = new TextView(this);
            // The HTML entity is rendered as each dot's glyph at a large text size.
            this.dots[i].setText(Html.fromHtml("&#8226"));
            this.dots[i].setTextSize(45.0f);
            this.dots[i].setTextColor(getResources().getColor(R.color.inactive, getApplicationContext().getTheme()));
            this.indicatorLayout.addView(this.dots[i]);
        }
        this.dots[index].setTextColor(getResources().getColor(R.color.active, getApplicationContext().getTheme()));
    }

    public final class PageListener implements ViewPager.OnPageChangeListener {
        private PageListener() {
        }

        @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
        public void onPageScrolled(int position, float v, int i1) {
        }

        @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
        public void onPageSelected(int position) {
            AppIntro.this.updateDots(position);
            // Only page 2, the last of the three dots, shows finish; pages 0 and 1 show next and
            // skip. Example: swiping from page 2 back to page 1 takes the lower branch and
            // restores next and skip.
            if (position > 1) {
                AppIntro.this.finishButton.setVisibility(View.VISIBLE);
                AppIntro.this.nextButton.setVisibility(View.INVISIBLE);
                AppIntro.this.skipButton.setVisibility(View.INVISIBLE);
                return;
            }
            AppIntro.this.finishButton.setVisibility(View.INVISIBLE);
            AppIntro.this.nextButton.setVisibility(View.VISIBLE);
            AppIntro.this.skipButton.setVisibility(View.VISIBLE);
        }

        @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
        public void onPageScrollStateChanged(int i) {
        }
    }
}
