package com.velnovel.ltandroid;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as README says: starts the API stand-in, then runs the app under
 * Robolectric as Android would, from the manifest's launcher activity with its application, and
 * prints what each screen it reaches shows. Where a screen waits for a person, it taps the views
 * named in the property start.taps (view id names, in order); by default the guide's way on and
 * the login screen's drop-by, which lead to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        walk(System.getProperty("start.taps", "mTvEnter,mTvDropBy"));
    }

    /** Runs the app from its launcher and returns the screen where it stops. */
    public static Activity walk(String taps) throws Exception {
        ApiStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<String> pending = new ArrayDeque<>(Arrays.asList(taps.split(",")));
        Activity screen = open(intent);
        for (int idle = 0; idle < 5; ) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
                idle = 0;
            } else if (!pending.isEmpty() && find(screen, pending.peek()) != null) {
                System.out.println("  (tap " + pending.peek() + ")");
                find(screen, pending.poll()).performClick();
                settle();
            } else {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                settle();
                idle++;
            }
        }
        return screen;
    }

    private static View find(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        return id == 0 ? null : screen.findViewById(id);
    }

    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("[" + type.getSimpleName() + "] " + String.join(" | ", texts));
        return screen;
    }

    /** Lets the replies of the web API arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
