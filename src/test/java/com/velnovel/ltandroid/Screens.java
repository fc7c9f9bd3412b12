package com.velnovel.ltandroid;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests do with the screens: find what they show, tap, pull, follow. */
public final class Screens {

    private Screens() {
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view and runs what the tap posts. */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types the text into the field in place of what it held, at the cursor as a person would. */
    public static void type(Activity screen, int id, String text) {
        EditText edit = screen.findViewById(id);
        edit.setText("");
        edit.getText().insert(edit.getSelectionStart(), text);
    }

    /** The view under this one that shows the text, or null. */
    public static View find(View view, String shown) {
        if (view instanceof TextView && shown.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the list to show a row holding the text, and returns that row. */
    public static View awaitRow(Activity screen, String shown) throws Exception {
        return awaitRow(screen.getWindow().getDecorView(), shown);
    }

    public static View awaitRow(View screen, String shown) throws Exception {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        final View[] row = new View[1];
        ApiStandIn.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), shown) != null) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Rows of a paged list, the load-more footer left out. */
    public static int rows(RecyclerView list) {
        return ((BaseLoadMoreRecyclerAdapter<?>) list.getAdapter()).getBasicItemCount();
    }

    /** Taps the item of the action sheet (or any dialog) shown last that shows the text. */
    public static void tapSheetItem(String shown) {
        View item = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown, item != null);
        item.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and opens the screen that the tap starts, checking that it is that one. */
    public static <T extends Activity> T follow(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * A pull: Robolectric draws no frames, so the spinner's animation, whose end notifies the
     * listener, never ends; the listener is called as the layout would.
     */
    public static void refresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
