/*
 * Robolectric tests for the three-page AppIntro: each page lights its own indicator dot, and Next
 * and Skip show until the last page, where Finish replaces them. Every way out opens MainActivity,
 * while only Finish stores intro_complete as true.
 */
package com.example.screencast.ui.activities.appintro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.example.screencast.ui.activities.main.MainActivity;
import com.screenmirroring.miracast.screencast.cast.tv.R;

import core.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppIntroTest {
    private static AppIntro open() {
        return Robolectric.buildActivity(AppIntro.class).setup().get();
    }

    /**
     * Checks the shown page and that only its dot has the active color, then that Next and Skip
     * share one visibility while Finish has its own.
     */
    private static void assertPage(AppIntro intro, int page, int nextAndSkip, int finish) {
        assertEquals(page, intro.viewPager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            int color = intro.getColor(i == page ? R.color.active : R.color.inactive);
            assertEquals(color, ((TextView) intro.indicatorLayout.getChildAt(i)).getCurrentTextColor());
        }
        assertEquals(nextAndSkip, intro.nextButton.getVisibility());
        assertEquals(nextAndSkip, intro.skipButton.getVisibility());
        assertEquals(finish, intro.finishButton.getVisibility());
    }

    @Test
    public void threePagesWithDotsAndNextUntilFinish() {
        AppIntro intro = open();
        assertEquals(3, intro.viewPager.getAdapter().getCount());
        assertEquals(3, intro.indicatorLayout.getChildCount());
        assertPage(intro, 0, View.VISIBLE, View.INVISIBLE);
        intro.nextButton.performClick();
        assertPage(intro, 1, View.VISIBLE, View.INVISIBLE);
        intro.nextButton.performClick();
        assertPage(intro, 2, View.INVISIBLE, View.VISIBLE);
        boolean lastShown = false;
        // Any attached page may hold the third title, so each child is searched rather than the
        // one at the current index.
        for (int i = 0; i < intro.viewPager.getChildCount(); i++) {
            TextView title = intro.viewPager.getChildAt(i).findViewById(R.id.slide_title);
            lastShown |= intro.getString(R.string.intro_title_3).equals(title.getText().toString());
        }
        assertTrue(lastShown);
    }

    private static void assertLeftForMain(AppIntro intro, Object introComplete) {
        assertTrue(intro.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertEquals(introComplete, AppSettings.Companion.getInstance().preferences.get("intro_complete"));
    }

    @Test
    public void onlyFinishStoresCompletionAndEveryWayOpensMain() {
        // Set to false first, so the skip and back cases prove they leave the stored flag alone.
        AppSettings.Companion.getInstance().preferences.put("intro_complete", Boolean.FALSE);
        AppIntro intro = open();
        intro.skipButton.performClick();
        assertLeftForMain(intro, Boolean.FALSE);

        intro = open();
        // Back is sent through the dispatcher, the path a system back press takes.
        intro.getOnBackPressedDispatcher().onBackPressed();
        assertLeftForMain(intro, Boolean.FALSE);

        intro = open();
        intro.finishButton.performClick();
        // Only Finish turns the flag true, while all three ways finish the intro and start
        // MainActivity.
        assertLeftForMain(intro, Boolean.TRUE);
    }
}
