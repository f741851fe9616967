/*
 * Checks two edge cases: a detail screen started with a bare intent while SharedGlobal names a
 * page, and the update button on the settings screen.
 */
package com.syrivia.awba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.syrivia.awba.Objects.SharedGlobal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DetailAndSettingTest extends AppFlow {

    @Test
    public void detailWithoutTitleOrPageKeepsItsOwnTitleAndStaysBlank() {
        home();
        // The static fields are set before DetailActivity is built, yet the assertions expect
        // neither the title nor a loaded page to come from them.
        SharedGlobal.DetailHtmlFileName = "none.html";
        SharedGlobal.DetailHtmlFileFullPath = "file:///android_asset/Data/1/none.html";
        DetailActivity detail = start(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class));
        TextView title = detail.findViewById(R.id.textview_title);
        assertEquals(detail.getString(R.string.app_name), title.getText().toString());
        WebView web = detail.findViewById(R.id.detail_content_view);
        // A null last URL means the WebView was never asked to load anything.
        assertNull(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void settingsUpdateButtonShowsTheLatestUpdateToast() {
        // Row 4 of home is SettingActivity, as in ROW_SCREENS.
        SettingActivity settings = fromHome(4, SettingActivity.class);
        TextView title = settings.findViewById(R.id.textview_title);
        assertEquals("Settings", title.getText().toString());
        settings.findViewById(R.id.update_button).performClick();
        // ShadowToast keeps the text of the last toast shown, so the message can be read without a
        // window.
        assertEquals("You have the latest data.", ShadowToast.getTextOfLatestToast());
    }
}
