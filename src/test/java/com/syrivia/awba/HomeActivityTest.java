/*
 * Checks that home's list and the static Category.FooterMenuList hold the same five titles in the
 * same order, each entry with an image. It also checks that a tap on each row sends an intent for
 * the matching entry of ROW_SCREENS.
 */
package com.syrivia.awba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;
import android.widget.TextView;

import com.syrivia.awba.Objects.Category;

import org.junit.Test;

public class HomeActivityTest extends AppFlow {

    @Test
    public void listsFiveCategoriesAndEachRowOpensItsScreen() {
        HomeActivity home = home();
        ListView list = home.findViewById(R.id.hlistview_Category);
        String[] titles = {"Crops", "Products", "MSDS", "Dealers", "Settings"};
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(5, Category.FooterMenuList.size());
        for (int row = 0; row < 5; row++) {
            // getChildAt(row) assumes all five rows are laid out. A row off screen would be null.
            TextView name = list.getChildAt(row).findViewById(R.id.textview_categoryName);
            assertEquals(titles[row], name.getText().toString());
            assertEquals(titles[row], Category.FooterMenuList.get(row).getCategoryName());
            assertNotNull(Category.FooterMenuList.get(row).getImage());
            tap(list, row);
            // Reading the intent here removes it, so each row's tap is checked on its own.
            startedBy(home, ROW_SCREENS[row]);
        }
    }
}
