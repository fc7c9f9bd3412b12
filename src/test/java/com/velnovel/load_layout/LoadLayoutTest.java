/*
 * Drives LoadLayout through the loading, error, no-data and success modes and checks which views
 * show. A content child and a child already hidden by the screen are added first. Each non-success
 * mode hides the content and shows its own status text. The retry controls of the error and
 * no-data modes both call the one RetryInterface, and success brings back the content while the
 * hidden child stays hidden.
 */
package com.velnovel.load_layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** LoadLayout as the screens drive it: setLoadMode with the LoadMode values, retry taps. */
@RunWith(RobolectricTestRunner.class)
public class LoadLayoutTest {

    @Test
    public void eachModeShowsItsViewAndRetryTapsCallBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadLayout layout = new LoadLayout(activity);
        TextView content = new TextView(activity);
        // Starts as GONE, to check that SUCCESS restores only the views that were visible before,
        // not every child.
        TextView hiddenByScreen = new TextView(activity);
        hiddenByScreen.setVisibility(View.GONE);
        layout.addView(content);
        layout.addView(hiddenByScreen);
        final int[] retries = new int[1];
        layout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                retries[0]++;
            }
        });

        layout.setLoadMode(LoadMode.LOADING);
        assertEquals(LoadMode.LOADING, layout.getLoadMode());
        assertEquals(View.GONE, content.getVisibility());
        assertTrue(shows(layout, "加载中…"));

        layout.setLoadMode(LoadMode.ERROR);
        // Each mode replaces the previous status text, so the old text must no longer show.
        assertFalse(shows(layout, "加载中…"));
        assertTrue(shows(layout, "网络连接失败"));
        layout.findViewById(R.id.mLlRetry).performClick();
        assertEquals(1, retries[0]);

        layout.setLoadMode(LoadMode.NO_DATA);
        assertFalse(shows(layout, "网络连接失败"));
        assertTrue(shows(layout, "暂无数据"));
        layout.findViewById(R.id.mLlRetryNoData).performClick();
        // Both retry controls feed the same counter, so the second tap makes 2.
        assertEquals(2, retries[0]);

        layout.setLoadMode(LoadMode.SUCCESS);
        assertEquals(LoadMode.SUCCESS, layout.getLoadMode());
        assertFalse(shows(layout, "暂无数据"));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, hiddenByScreen.getVisibility());
    }

    /** Whether a shown TextView with this text is in the layout. */
    private static boolean shows(View view, String text) {
        // A hidden view ends the search for its whole subtree, so text under a GONE parent counts
        // as not shown.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
