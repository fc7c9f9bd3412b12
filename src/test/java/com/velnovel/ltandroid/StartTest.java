/*
 * Checks the program's first two screens under Robolectric without the API server: the splash
 * counts down on the main looper's clock and hands over to WelcomeActivity, or hands over at once
 * when its skip view is tapped, and the guide then pages through its adapter. Both tests read the
 * started intent from the activity's shadow and build the next activity from it themselves, since
 * Robolectric only records a start and never launches the activity.
 */
package com.velnovel.ltandroid;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.velnovel.ltandroid.base.BaseApplication;
import com.velnovel.ltandroid.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the application, the splash and the guide pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theSplashCountsDownToTheGuide() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.mTvSkipSecond);
        // Advancing the paused main looper by just over one second lets the first tick of the
        // countdown run, so the skip label has already been rewritten.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(skip.getText().toString().startsWith("跳过 "));
        // Three more seconds pass the end of the countdown, and only then are the guide intent
        // recorded and the splash finishing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSkipTapLeadsToTheGuideAndItShowsThreePages() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        splash.findViewById(R.id.mTvSkipSecond).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The guide is built from the exact intent the splash recorded, so anything the splash put
        // in it reaches WelcomeActivity as it would in the app.
        ActivityController<WelcomeActivity> guide = Robolectric.buildActivity(WelcomeActivity.class, next).setup();
        ViewPager pages = guide.get().findViewById(R.id.mVpContent);
        assertEquals(3, pages.getAdapter().getCount());
        // Index 2 is the last of the three zero-based pages, and the idle lets any posted page
        // change run before the check.
        pages.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pages.getCurrentItem());
    }
}
