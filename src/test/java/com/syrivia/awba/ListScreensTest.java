/*
 * Walks the four list screens from home and checks the rows they show, then the intents their taps
 * send. assertOpensPage links the two halves. It takes the detail intent that a list screen sent,
 * starts DetailActivity with it, and checks the shown title and the asset URL the WebView loaded.
 */
package com.syrivia.awba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** The four list screens read Data.xml, and their taps lead to the detail pages. */
public class ListScreensTest extends AppFlow {

    static String text(View row, int id) {
        // A missing id gives a NullPointerException, and a view that is not a TextView gives a
        // ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The detail screen that from started: its title, and the page loaded into its WebView. */
    static void assertOpensPage(Activity from, String title, String page) {
        Intent intent = startedBy(from, DetailActivity.class);
        // The title travels as the "title" extra and must also appear as the detail screen's
        // header text.
        assertEquals(title, intent.getStringExtra("title"));
        DetailActivity detail = start(DetailActivity.class, intent);
        assertEquals(title, text(detail.getWindow().getDecorView(), R.id.textview_title));
        WebView web = detail.findViewById(R.id.detail_content_view);
        // Every page is expected under the same asset folder, so only the file name changes per
        // row.
        assertEquals("file:///android_asset/Data/1/" + page, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void cropsGroupDataXmlCropsWithFiveChildrenThatOpenTheirPages() {
        CropActivity crops = fromHome(0, CropActivity.class);
        ExpandableListView list = crops.findViewById(R.id.listview_Category);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        // With both groups collapsed, Rice and Maize take flat positions 0 and 1.
        assertEquals("Rice", text(list.getChildAt(0), R.id.textview_categoryName));
        assertEquals("Maize", text(list.getChildAt(1), R.id.textview_categoryName));
        assertEquals(5, adapter.getChildrenCount(1));

        // Tapping flat position 1 expands Maize. Its five children then take flat positions 2 to
        // 6, so child c sits at 2 + c, with no group after them.
        tap(list, 1);
        String[] titles = {"Maximum Yield", "Weed Prevention", "Pests", "Diseases", "Fertilizer"};
        String[] codes = {"max", "herb", "pest", "disease", "fertilizer"};
        for (int child = 0; child < 5; child++) {
            assertEquals(titles[child], text(list.getChildAt(2 + child), R.id.textview_categoryName));
            tap(list, 2 + child);
            // The expected file joins "maize", the child's code and ".html": child 1 gives
            // maizeherb.html. The crop screen stays open, so the next tap finds the same expanded
            // list.
            assertOpensPage(crops, titles[child], "maize" + codes[child] + ".html");
        }
    }

    @Test
    public void productsPutSubProductsUnderTheFirstGroupWhichOnlyExpands() {
        ProductActivity products = fromHome(1, ProductActivity.class);
        ExpandableListView list = products.findViewById(R.id.listview_Category);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(0, adapter.getChildrenCount(1));
        assertEquals(0, adapter.getChildrenCount(2));

        tap(list, 0);
        // A group with children sends no intent. It only expands.
        assertNull(shadowOf(products).getNextStartedActivity());
        assertTrue(list.isGroupExpanded(0));
        // With group 0 expanded, position 0 is group 0, positions 1 and 2 are its two children,
        // and position 3 is group 1. So position 2 is the second child.
        assertEquals("Insecticides", text(list.getChildAt(2), R.id.textview_categoryName));
        tap(list, 2);
        assertOpensPage(products, "Insecticides", "insecticides.html");

        assertEquals("Fertilizers", text(list.getChildAt(3), R.id.textview_categoryName));
        // Position 3 is the childless group 1, whose tap opens its page directly instead of
        // expanding.
        tap(list, 3);
        assertOpensPage(products, "Fertilizers", "fertilizers.html");
    }

    @Test
    public void msdsRowsOpenTheirSheets() {
        MSDSActivity msds = fromHome(2, MSDSActivity.class);
        ListView list = msds.findViewById(R.id.listview_Category);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Glyphosate 41% SL", text(list.getChildAt(0), R.id.textview_categoryName));
        // Position 1 is the second sheet, because a plain list has no groups to offset the rows.
        tap(list, 1);
        assertOpensPage(msds, "Cypermethrin 10% EC", "cypermethrin.html");
        // Opening a sheet leaves MSDS open, unlike a footer switch, which finishes the screen.
        assertFalse(msds.isFinishing());
    }

    @Test
    public void dealerRowsShowNameAddressAndPhone() {
        DealerActivity dealers = fromHome(3, DealerActivity.class);
        ListView list = dealers.findViewById(R.id.listview_Category);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second dealer, and each of its three values has its own TextView id.
        View row = list.getChildAt(1);
        assertEquals("Harvest Farm Store", text(row, R.id.textview_dealerName));
        assertEquals("4 Station Street, Hillview", text(row, R.id.textview_dealerAddress));
        assertEquals("555-0102", text(row, R.id.textview_dealerPhone));
    }
}
