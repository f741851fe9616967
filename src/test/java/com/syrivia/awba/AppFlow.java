/*
 * Shared helpers for Robolectric flow tests. Every screen is built through start, which runs the
 * full lifecycle, gives the window focus and then advances the paused main looper so delayed work
 * and animations finish. A tap or click only records an intent on the sending activity. startedBy
 * takes that intent and checks its target, and follow builds the next screen from it. Because
 * getNextStartedActivity removes what it returns, each recorded intent can be read only once, in
 * the order it was sent.
 */
package com.syrivia.awba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Drives the app as a user does: home first, then taps, each next screen started from the intent
 * that the tapped screen sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlow {

    /** The screens of home's rows 0..4, which are also the footer menu's rows. */
    static final Class<?>[] ROW_SCREENS = {CropActivity.class, ProductActivity.class,
            MSDSActivity.class, DealerActivity.class, SettingActivity.class};

    /** Lets queued work and animations run, as the device's main thread would. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Focus is given after setup because screens can act on window focus, as the splash's fade
        // in StartTest does.
        T activity = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
        idle(1000);
        return activity;
    }

    static HomeActivity home() {
        return start(HomeActivity.class, null);
    }

    /** The intent that from sent last, which must name screen. */
    static Intent startedBy(Activity from, Class<?> screen) {
        // This pops the oldest recorded intent, so a second call returns the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // The target is compared by class name, so an intent for any other screen fails here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen that from sent last. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return start(screen, startedBy(from, screen));
    }

    /** A home row tap, then that screen. */
    static <T extends Activity> T fromHome(int row, Class<T> screen) {
        HomeActivity home = home();
        // Each call builds a new home, so every tap starts from the same fresh list.
        tap(home.findViewById(R.id.hlistview_Category), row);
        return follow(home, screen);
    }

    /** Taps the row at a list position the way the list does. */
    static void tap(View list, int position) {
        AdapterView<?> adapterView = (AdapterView<?>) list;
        // getChildAt counts only laid-out rows, so the first visible position is subtracted:
        // position 3 with row 1 at the top gives child 2. A row scrolled out of view is null and
        // fails the assert.
        View row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
        assertNotNull("no row shown at " + position, row);
        // performItemClick hands the row, position and id to the list's item click listener, as a
        // touch would.
        adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        idle(1000);
    }
}
