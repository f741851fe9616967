/*
 * Checks the splash screen against real time. The launcher intent must name SplashScreen. The
 * image starts fully transparent and is opaque once the window has focus and the looper has run.
 * The screen must then finish and start home. Home is started from a timer thread outside the
 * looper, so the tests sleep on the wall clock rather than idling.
 */
package com.syrivia.awba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppFlow {

    @Test
    public void launcherShowsSplashThatFadesInAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        SplashScreen splash = controller.get();
        View image = splash.findViewById(R.id.imageview);
        // The zero delta demands exact transparency before any focus is given.
        assertEquals(0f, image.getAlpha(), 0f);

        controller.windowFocusChanged(true);
        idle(3000);
        // Three seconds of looper time let the fade finish, and the zero delta then demands exact
        // opacity.
        assertEquals(1f, image.getAlpha(), 0f);

        // the timer thread runs on real time: about 3.1 s
        for (int waited = 0; waited < 10000 && shadowOf(splash).peekNextStartedActivity() == null; waited += 100) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        startedBy(splash, HomeActivity.class);
        System.out.println("SplashScreen faded in, finished and started HomeActivity");
    }

    @Test
    public void focusRegainedDuringTheWaitOpensHomeOnce() throws Exception {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        // a dialog or the notification shade takes focus and gives it back
        controller.windowFocusChanged(true).windowFocusChanged(false).windowFocusChanged(true);

        // 4.5 s is well past the roughly 3.1 s timer, so any start it makes has happened by now.
        Thread.sleep(4500);
        startedBy(splash, HomeActivity.class);
        // After the first intent is removed, a second start would show up here. Null proves home
        // opened once despite two focus gains.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
