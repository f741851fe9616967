/*
 * Lists the safety data sheet entries read from the assets' Data.xml and opens the chosen one in
 * DetailActivity, with the same slide-up footer menu used there for switching sections. onCreate
 * runs InilGlobal, which wires the views and listeners, then LoadList parses the MSDSItem elements
 * into msdsList and sets the list adapter. Tapping an entry writes the HTML file name and full
 * asset path into SharedGlobal before starting DetailActivity, which reads them back. When the
 * window gains focus the list is animated in, sized to the screen space left under the header, and
 * reloaded if it has no first item.
 */
package com.syrivia.awba;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivia.awba.Adapters.FooterMenuAdapter;
import com.syrivia.awba.Adapters.MSDSAdapter;
import com.syrivia.awba.Objects.Category;
import com.syrivia.awba.Objects.MSDS;
import com.syrivia.awba.Objects.SharedGlobal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MSDSActivity extends Activity {


    private static final String CATEGORY_KEY = "category";
    private ListView mListView;
    private ListView mListViewCat;
    private ImageView imageBack;
    private RelativeLayout mainLayout, headerLayout;
    private LinearLayout layoutFooter;
    private View mView;

    /**
     * Replaced by a new list on every LoadList call, so a reload swaps the entries rather than
     * adding to them.
     */
    ArrayList<MSDS> msdsList;
    /**
     * True while the footer menu is hidden; the menu button chooses between showBottomList and
     * hideBottomList based on it.
     */
    private boolean showView = true;
    private ImageButton btnShowList;
    private TextView mTextViewTitle;
    private String mCategory;

    int mainHeight = 0;

    private void InilGlobal() {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf");

        mListView = (ListView) findViewById(R.id.listview_Category);
        mListViewCat = (ListView) findViewById(R.id.listview_Cat);
        mTextViewTitle = (TextView) findViewById(R.id.textview_title);
        mTextViewTitle.setTypeface(font);
        imageBack = (ImageView) findViewById(R.id.imageviewarrow);
        mainLayout = (RelativeLayout) findViewById(R.id.content_layout);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);

        btnShowList = (ImageButton) findViewById(R.id.imageButtonMenu);

        // Positions match the order of Category.FooterMenuList; choosing the MSDS row starts a new
        // MSDSActivity and finishes this one, so the screen is rebuilt rather than reused.
        mListViewCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SharedGlobal.SelectedCategory = "" + position;
                Intent it = null;
                switch (position) {
                    case 0:
                        it = new Intent(MSDSActivity.this, CropActivity.class);
                        break;
                    case 1:
                        it = new Intent(MSDSActivity.this, ProductActivity.class);
                        break;
                    case 2:
                        it =  new Intent(MSDSActivity.this, MSDSActivity.class);
                        break;
                    case 3:
                        it = new Intent(MSDSActivity.this, DealerActivity.class);
                        break;
                    case 4:
                        it = new Intent(MSDSActivity.this, SettingActivity.class);
                        break;
                }
                startActivity(it);
                MSDSActivity.this.finish();

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // The row's tag supplies the page name: a tag of "x" yields DetailHtmlFileName
                // "x.html" and a full path of AssetsPath + CurrentDataRootFolderPath + "x.html".
                TextView tv = (TextView) view.findViewById(R.id.textview_categoryName);

                // Both fields must be written before startActivity because DetailActivity reads
                // them in its onCreate, checking the name against the listing of
                // CurrentDataRootFolderPath before loading the full path.
                SharedGlobal.DetailHtmlFileFullPath = SharedGlobal.AssetsPath + SharedGlobal.CurrentDataRootFolderPath + tv.getTag() + ".html";
                SharedGlobal.DetailHtmlFileName = tv.getTag() + ".html";

                // The visible row text travels as the title extra, which DetailActivity shows in
                // the Zawgyi-One font.
                String title = (String) tv.getText();
                Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                intent.putExtra("title", title);
                // This activity is not finished, so Back from the detail page returns to the list.
                startActivity(intent);

            }
        });
        btnShowList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showView == true) {
                    showBottomList();
                    fillFooterList();
                } else hideBottomList();

            }

        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MSDSActivity.this.finish();
            }
        });


        // The list and footer are filled here; onWindowFocusChanged calls LoadList again if the
        // list turns out empty.
        LoadList();
        fillFooterList();


    }

    private void fillFooterList() {
        FooterMenuAdapter adapter = new FooterMenuAdapter(MSDSActivity.this, Category.FooterMenuList);
        mListViewCat.setAdapter(adapter);

    }

    /**
     * Builds one MSDS per MSDSItem element in document order, from the text of the element's first
     * child node and its dataFileName attribute, then hands the list to a new MSDSAdapter.
     */
    private void LoadList() {
        Document doc = readXmlFile();
        msdsList = new ArrayList<MSDS>();
        NodeList nList = doc.getElementsByTagName("MSDSItem");
        MSDS msds;
        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);
            Element eElement = (Element) nNode;
            msds = new MSDS(eElement.getChildNodes().item(0).getTextContent(), eElement.getAttributes().getNamedItem("dataFileName").getNodeValue());
            msdsList.add(msds);

        }
        MSDSAdapter adapter = new MSDSAdapter(MSDSActivity.this, msdsList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msds);
        InilGlobal();

    }
    private Document readXmlFile(){
        Document doc=null;
        // Try-with-resources closes the asset stream whether or not parsing succeeds; any error is
        // printed and null is returned.
        try (InputStream stream = getAssets().open("Data.xml")) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(stream);

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        return doc;
    }

    private void hideBottomList() {
        // Sets mainLayout's Y to the header's height, placing the content right under the header
        // and hiding the footer again.
        float[] value = new float[]{headerLayout.getHeight()};
        ObjectAnimator anim = ObjectAnimator.ofFloat(mainLayout, "Y", value);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        anim.start();
        showView = true;


    }

    private void showBottomList() {


        // Slide the content up so the footer menu (minus its 40dp handle) becomes visible
        float dpHeight = (mListViewCat.getHeight() - (40 * getResources().getDisplayMetrics().density));
        // Example at density 3 with a 450 px footer list: 450 - 120 + 0.5 = 330.5, so the content
        // slides to Y = -330.5.
        dpHeight = dpHeight + 0.5f;

        float[] value = new float[]{(-1) * dpHeight};
        ObjectAnimator anim = ObjectAnimator.ofFloat(mainLayout, "Y", value);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        anim.start();

        showView = false;
    }

    /**
     * Truncates toward zero: 5 dp at density 2.625 gives 13.125, returned as 13.
     */
    public int getPixelFromDIP(int dp) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Returns 0 if the platform has no status_bar_height dimension.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId>0)
            result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Heights are only measured after layout, which is why sizing happens on focus rather than
        // in onCreate.
        if (hasFocus) {

            TranslateAnimation animate = new TranslateAnimation(500,0,0,0);
            animate.setDuration(800);
             animate.setInterpolator(new DecelerateInterpolator());

            LayoutAnimationController controller = new LayoutAnimationController(animate, .1f);

            mListView.setLayoutAnimation(controller);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListView.getLayoutParams();

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int height = size.y;
            // Example: 1920 px screen - 120 px menu button - 100 px title - 72 px status bar - 15
            // px (5 dp at density 3) = 1613 px for the list.
            params.height = (height - btnShowList.getHeight() - mTextViewTitle.getHeight() - getStatusBarHeight()- getPixelFromDIP(5));
             mListView.setLayoutParams(params);
            // Reloads when position 0 yields null, which refills msdsList and sets a new adapter.
            if ((mListView.getItemAtPosition(0) == null)) {
                LoadList();
            }


        }
    }
}
