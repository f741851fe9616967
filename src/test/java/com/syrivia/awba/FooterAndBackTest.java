/*
 * Checks the sliding footer menu and the back arrow on each screen that has them.
 * screensWithFooter builds every screen from a fresh home. Each check then clicks views directly
 * and reads only the recorded intent and the finishing flag, without starting the next screen.
 */
package com.syrivia.awba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;

/** The footer menu and the back arrow, on every screen that has them. */
public class FooterAndBackTest extends AppFlow {

    /** Crop, product, MSDS and dealer screens from home, then a detail page from MSDS. */
    static Activity[] screensWithFooter() {
        MSDSActivity msds = fromHome(2, MSDSActivity.class);
        // MSDS row 0 is tapped now so its detail intent waits on msds, and the follow below reads
        // it after the other screens are built.
        tap(msds.findViewById(R.id.listview_Category), 0);
        return new Activity[] {fromHome(0, CropActivity.class), fromHome(1, ProductActivity.class),
                msds, fromHome(3, DealerActivity.class), follow(msds, DetailActivity.class)};
    }

    @Test
    public void menuButtonSlidesTheFooterInAndOutAndAFooterRowSwitchesScreen() {
        Activity[] screens = screensWithFooter();
        for (int i = 0; i < screens.length; i++) {
            Activity screen = screens[i];
            View content = screen.findViewById(R.id.content_layout);
            ListView footer = screen.findViewById(R.id.listview_Cat);
            // At rest the content sits just below the header, so the header's height is its
            // resting y.
            float restingY = screen.findViewById(R.id.header_layout).getHeight();
            assertEquals(5, footer.getAdapter().getCount());
            assertEquals(restingY, content.getY(), 0.5f);

            screen.findViewById(R.id.imageButtonMenu).performClick();
            idle(1000);
            // every footer row below the 40dp that stays hidden is uncovered
            assertTrue(content.getY() + content.getHeight() <= footer.getTop() + footer.getPaddingTop());

            screen.findViewById(R.id.imageButtonMenu).performClick();
            idle(1000);
            assertEquals(restingY, content.getY(), 0.5f);

            // Each screen taps a footer row other than its own: crop at index 0 taps row 1
            // (products), and detail at index 4 taps row 0 (crops).
            int row = (i + 1) % 5;
            tap(footer, row);
            startedBy(screen, ROW_SCREENS[row]);
            // Switching through the footer finishes the current screen, unlike a list tap on MSDS.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void backArrowFinishesEveryScreenButHome() {
        Activity[] screens = screensWithFooter();
        // copyOf adds one null slot, which is filled with settings because settings has a back
        // arrow but no footer.
        Activity[] all = Arrays.copyOf(screens, screens.length + 1);
        all[screens.length] = fromHome(4, SettingActivity.class);
        for (Activity screen : all) {
            // Each screen is checked as open first, so the finishing flag after the click can only
            // come from the arrow.
            assertFalse(screen.isFinishing());
            screen.findViewById(R.id.imageviewarrow).performClick();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
