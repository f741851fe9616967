/*
 * Shows one HTML page from the app's assets in a WebView, with a title taken from the launching
 * intent and a slide-up footer menu for jumping to the five sections. onCreate wires the views
 * through InilGlobal. It then checks that SharedGlobal.DetailHtmlFileName is listed in the folder
 * SharedGlobal.CurrentDataRootFolderPath before loading SharedGlobal.DetailHtmlFileFullPath, so
 * the caller must set all three before starting this activity. The WebView is resized once the
 * window has focus, when the header and menu button have measured heights, and showView records
 * whether the next menu-button tap opens or closes the footer.
 */
package com.syrivia.awba;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivia.awba.Adapters.FooterMenuAdapter;
import com.syrivia.awba.Objects.Category;
import com.syrivia.awba.Objects.SharedGlobal;

import java.io.IOException;
import java.util.Arrays;

public class DetailActivity extends Activity {

    private WebView mWebView;
    private ImageView imgBack;
    private RelativeLayout mainLayout, headerLayout;
    private ImageButton btnShowList;
    /**
     * True while the footer menu is hidden, so the next tap on the menu button shows it;
     * showBottomList sets it false and hideBottomList sets it true again.
     */
    private boolean showView = true;
    private TextView mTextViewTitle;
    private ListView mListViewCat;

    /**
     * Looks up the views and attaches the back, menu-button and footer-item listeners; onCreate
     * calls it right after setContentView, which these lookups depend on.
     */
    private void InilGlobal(){
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/wininwa.ttf");
        mListViewCat = (ListView) findViewById(R.id.listview_Cat);
        mTextViewTitle = (TextView) findViewById(R.id.textview_title);

        imgBack = (ImageView) findViewById(R.id.imageviewarrow);
        mainLayout = (RelativeLayout) findViewById(R.id.content_layout);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailActivity.this.finish();
            }
        });
        btnShowList = (ImageButton) findViewById(R.id.imageButtonMenu);
        btnShowList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer adapter is rebuilt on every opening, so the menu reflects
                // Category.FooterMenuList as it stands at that moment.
                if(showView ==true) {
                    showBottomList();
                    fillFooterList();
                }
                else hideBottomList();
            }
        });
        mListViewCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Footer positions map to activities in the order crops, products, MSDS, dealers,
                // settings; the position is stored as a string, so tapping the third row sets "2".
                SharedGlobal.SelectedCategory = ""+position;
                Intent it = null;
                switch (position) {
                    case 0:
                        it = new Intent(DetailActivity.this, CropActivity.class);
                        break;
                    case 1:
                        it = new Intent(DetailActivity.this, ProductActivity.class);
                        break;
                    case 2:
                        it =  new Intent(DetailActivity.this, MSDSActivity.class);
                        break;
                    case 3:
                        it = new Intent(DetailActivity.this, DealerActivity.class);
                        break;
                    case 4:
                        it = new Intent(DetailActivity.this, SettingActivity.class);
                        break;
                }
                startActivity(it);
                // Finishing here means Back from the chosen section skips this page.
                DetailActivity.this.finish();

            }
        });

        fillFooterList();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        InilGlobal();

        // Without a title extra the title view keeps whatever text the layout gives it.
        if(getIntent().getStringExtra("title") !=null){
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf");
            mTextViewTitle = (TextView) findViewById(R.id.textview_title);
            mTextViewTitle.setTypeface(font);
            mTextViewTitle.setText(getIntent().getStringExtra("title"));
        }

        mWebView = (WebView) findViewById(R.id.detail_content_view);
        Boolean fileFound = false;
        AssetManager assetManager =  getAssets();

        try {
                // Removes one trailing slash so AssetManager.list gets a plain folder name (for
                // example "a/b/" becomes "a/b"), then checks the file name against that folder's
                // entries; when it is absent the WebView stays blank.
                fileFound= (Arrays.asList(assetManager.list(SharedGlobal.CurrentDataRootFolderPath.replaceAll("/$", ""))).contains(SharedGlobal.DetailHtmlFileName));
                if(fileFound)
                    mWebView.loadUrl(SharedGlobal.DetailHtmlFileFullPath);

        } catch (IOException e) {
             // A failed asset listing is only logged, leaving the WebView empty.
             e.printStackTrace();
        }


    }

    private void fillFooterList() {
        FooterMenuAdapter adapter = new FooterMenuAdapter(this, Category.FooterMenuList);
        mListViewCat.setAdapter(adapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs after layout, when getHeight on the button and title returns real sizes; before
        // layout they report zero.
        if (hasFocus && (mWebView != null)) {
            mWebView = (WebView) findViewById(R.id.detail_content_view);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int height = size.y;
            // Example: a 1920 px screen, 120 px menu button, 100 px title, 72 px status bar and 15
            // dp at density 3 (45 px) give 1920-120-100-72-45 = 1583 px for the page.
            params.height = (height - btnShowList.getHeight() - mTextViewTitle.getHeight() - getStatusBarHeight()- getPixelFromDIP(15));
            mWebView.setLayoutParams(params);
        }

    }

    private void hideBottomList() {
        AnimationUtils.loadAnimation(this, R.anim.slide_down);
        // Moving mainLayout's Y back to the header's height puts the content directly below the
        // header, covering the footer again.
        float[] value = new float[]{headerLayout.getHeight()};
        ObjectAnimator anim = ObjectAnimator.ofFloat(mainLayout, "Y", value);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        anim.start();
        showView = true;


    }

    private void showBottomList() {


        // Slide the content up so the footer menu (minus its 40dp handle) becomes visible
        float dpHeight = (mListViewCat.getHeight()-(40 * getResources().getDisplayMetrics().density));
        // Example at density 2 with a 600 px footer list: 600 - 80 + 0.5 = 520.5, so mainLayout's
        // Y animates to -520.5.
        dpHeight = dpHeight + 0.5f;

        float[] value = new float[]{(-1) * dpHeight};
        ObjectAnimator anim = ObjectAnimator.ofFloat(mainLayout, "Y", value);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        anim.start();

        showView = false;
    }

    /**
     * Converts density-independent pixels to pixels for the current display, truncating toward
     * zero: 15 dp at density 2.625 gives 39.375, returned as 39.
     */
    public int getPixelFromDIP(int dp) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Reads the platform's status_bar_height dimension and returns 0 when the resource id is not
     * found, so the height calculation then subtracts nothing for it.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId>0)
            result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

}
