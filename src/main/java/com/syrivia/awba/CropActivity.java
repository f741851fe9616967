/*
 * Shows crops read from the bundled Data.xml asset as an expandable list in which every crop group
 * carries the same five child topics, and opens a detail screen for the chosen topic. onCreate
 * sets the layout, then InilGlobal looks up the views, wires the footer menu and back arrow, and
 * calls LoadList to fill sSubCategoryList. The list adapter is attached later, in
 * onWindowFocusChanged, once the window has focus and view heights are known. A header button
 * slides the content layout up or down to reveal a footer menu, and showView records which move
 * comes next. Picking a child writes the detail page path into SharedGlobal before DetailActivity
 * starts.
 */
package com.syrivia.awba;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivia.awba.Adapters.ExpandableListAdapter;
import com.syrivia.awba.Adapters.FooterMenuAdapter;
import com.syrivia.awba.Objects.Category;
import com.syrivia.awba.Objects.SharedGlobal;
import com.syrivia.awba.Objects.SubCategory;
import com.syrivia.awba.Objects.SubChildCategory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CropActivity extends Activity {

    /**
     * Key under which newInstance stores the category string in the intent extras.
     */
    private static final String CATEGORY_KEY = "category";

    /**
     * One SubCategory per CropName element. It is created in onCreate before InilGlobal runs and
     * is filled by LoadList. The same list instance is later handed to ExpandableListAdapter.
     */
    ArrayList<SubCategory> sSubCategoryList = null;

    private ExpandableListView mListView;
    private ListView mListViewCat;
    private View mView;
    private ImageView imageBack;
    /**
     * True means the next press of the menu button slides the footer into view. showBottomList
     * sets it to false and hideBottomList sets it back to true.
     */
    private boolean showView = true;
    private RelativeLayout mainLayout;
    private RelativeLayout headerLayout;
    private LinearLayout layoutFooter;
    private ImageButton btnShowList;
    private TextView mTextViewTitle;
    private String mCategory;

    /**
     * Must run after setContentView, because every findViewById here resolves against
     * activity_crop. It also calls LoadList, so sSubCategoryList must already exist.
     */
    private void InilGlobal()
    {
        Log.d(null,"CUST DEBUG: Call InilGlobal");

        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Zawgyi-One-20060620.ttf");
        btnShowList = (ImageButton)findViewById(R.id.imageButtonMenu);

        mTextViewTitle = (TextView)findViewById(R.id.textview_title);
        mListView = (ExpandableListView)findViewById(R.id.listview_Category);

        RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) mListView.getLayoutParams();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Views have not been laid out yet during onCreate, so getHeight returns 0 here and this
        // first height is roughly the full display height. onWindowFocusChanged sets the height
        // again once real sizes exist.
        params.height = size.y-btnShowList.getHeight()-mTextViewTitle.getHeight();
        mListView.setLayoutParams(params);

        mainLayout = (RelativeLayout)findViewById(R.id.content_layout);
        headerLayout = (RelativeLayout)findViewById(R.id.header_layout);
        mTextViewTitle.setTypeface(tf);

        mListViewCat = (ListView)findViewById(R.id.listview_Cat);
        mListViewCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent _intent = null;
                // Stores the footer row index as text, so tapping the third row stores "2". The
                // switch then maps positions 0 to 4 onto screens, and row 0 reopens this same
                // screen.
                SharedGlobal.SelectedCategory = position+"";
                switch (position)
                {
                    case 0:
                        _intent = new Intent(CropActivity.this, CropActivity.class);
                        break;
                    case 1:
                        _intent = new Intent(CropActivity.this, ProductActivity.class);
                        break;
                    case 2:
                        _intent = new Intent(CropActivity.this, MSDSActivity.class);
                        break;
                    case 3:
                        _intent = new Intent(CropActivity.this, DealerActivity.class);
                        break;
                    case 4:
                        _intent = new Intent(CropActivity.this, SettingActivity.class);
                        break;
                }
                // The current screen is finished, so footer navigation replaces it instead of
                // stacking a new screen on top.
                CropActivity.this.startActivity(_intent);
                CropActivity.this.finish();
            }
        });

        imageBack = (ImageView)findViewById(R.id.imageviewarrow);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropActivity.this.finish();
            }
        });

        btnShowList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press alternates between opening and closing the footer. The footer adapter
                // is rebuilt only when opening.
                if(showView)
                {
                    showBottomList();
                    fillFooterList();

                }else{
                    hideBottomList();
                }

            }

        });

        // Crops are loaded here, but the expandable list only receives its adapter in
        // onWindowFocusChanged.
        LoadList();
        fillFooterList();


    }


    /**
     * Builds an instance directly and attaches an intent whose extras carry the category under
     * CATEGORY_KEY.
     */
    public static CropActivity newInstance(String category) {
        CropActivity activity = new CropActivity();

        Bundle args = new Bundle();
        args.putString(CATEGORY_KEY, category);
        activity.setIntent(new Intent().putExtras(args));
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        sSubCategoryList = new ArrayList<SubCategory>();

        InilGlobal();

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The clicked row's tag is used as the file stem. For a tag T the name becomes
                // T.html, and the full path is AssetsPath plus CurrentDataRootFolderPath plus that
                // name.
                SharedGlobal.DetailHtmlFileFullPath = SharedGlobal.AssetsPath+SharedGlobal.CurrentDataRootFolderPath+v.getTag()+".html";
                SharedGlobal.DetailHtmlFileName = v.getTag()+".html";

                Intent intent = null;

               intent = new Intent(getApplicationContext(), DetailActivity.class);

                // Child positions follow the order in which LoadList adds children: 0 max, 1 herb
                // (title_wp), 2 pest, 3 disease, 4 fertilizer. Position 0 falls to the default
                // case and gets title_max, which matches its entry.
                switch (childPosition)
                {
                    case 1:
                        intent.putExtra("title", getResources().getString(R.string.title_wp));
                        break;
                    case 2:
                        intent.putExtra("title", getResources().getString(R.string.title_pest));
                        break;
                    case 3:
                        intent.putExtra("title", getResources().getString(R.string.title_disease));
                        break;
                    case 4:
                        intent.putExtra("title", getResources().getString(R.string.title_fertilizer));
                        break;
                    default:
                        intent.putExtra("title", getResources().getString(R.string.title_max));
                        break;
                }
                startActivity(intent);
                // Returning false tells the list view the click was not consumed.
                return false;
            }
        });


    }

    /**
     * Builds five child entries first, then one SubCategory per CropName element. Every crop
     * receives the same child list instance, so a change to that list shows under all groups. It
     * appends to sSubCategoryList without clearing it, so it relies on running once per onCreate.
     */
    private void LoadList() {
        Log.d(null, "CUST DEBUG: Call LoadList");

        Document doc = readXmlFile();

        // Child entries shared by every crop
        ArrayList<SubChildCategory> sSubChildCategoryList = new ArrayList<SubChildCategory>();
        SubChildCategory _SubChildCategory_Max = new SubChildCategory(1, "max", getResources().getString(R.string.title_max));
        sSubChildCategoryList.add(_SubChildCategory_Max);


        SubChildCategory _SubChildCategory_Herb = new SubChildCategory(1, "herb", getResources().getString(R.string.title_wp));
        sSubChildCategoryList.add(_SubChildCategory_Herb);

        SubChildCategory _SubChildCategory_Pest = new SubChildCategory(1, "pest", getResources().getString(R.string.title_pest));
        sSubChildCategoryList.add(_SubChildCategory_Pest);

        SubChildCategory _SubChildCategory_Disease = new SubChildCategory(1, "disease", getResources().getString(R.string.title_disease));
        sSubChildCategoryList.add(_SubChildCategory_Disease);

        SubChildCategory _SubChildCategory_Fertilizer = new SubChildCategory(1, "fertilizer", getResources().getString(R.string.title_fertilizer));
        sSubChildCategoryList.add(_SubChildCategory_Fertilizer);

        // getElementsByTagName returns elements in document order, so crops appear in the order
        // they are written in Data.xml.
        NodeList sCategoryNodeList = doc.getElementsByTagName("CropName");

        for (int i = 0; i < sCategoryNodeList.getLength(); i++) {
            Element element = (Element)sCategoryNodeList.item(i);

            // The id comes from the cropEngName attribute and the label from the element's first
            // child node. For a CropName element whose content is the text "label", the label
            // becomes "label".
            SubCategory _SubCategory_Crop = new SubCategory(1, element.getAttributes().getNamedItem("cropEngName").getNodeValue(), element.getFirstChild().getNodeValue(),sSubChildCategoryList);
            sSubCategoryList.add(_SubCategory_Crop);

            Log.d(null, "CUST DEBUG"+element.getAttributes().getNamedItem("cropEngName").getNodeValue());
        }

    }

    /**
     * Parses the Data.xml asset into a DOM. Try-with-resources closes the stream. On a parse, I/O
     * or configuration exception the stack trace is printed and null is returned.
     */
    private Document readXmlFile() {
        Document sDocument = null;
        try (InputStream stream = getAssets().open("Data.xml")) {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            sDocument = docBuilder.parse(stream);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        return sDocument;
    }

    /**
     * Wraps the shared static Category.FooterMenuList in a new adapter each time it is called.
     */
    private void fillFooterList()
    {
        FooterMenuAdapter adapter = new FooterMenuAdapter(this,Category.FooterMenuList);
        mListViewCat.setAdapter(adapter);
    }

    ExpandableListAdapter adapter;
    /**
     * Runs every time the window gains focus. The row animation and list height are reapplied on
     * each return to this screen, while the adapter is created only the first time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {


            AnimationSet set = new AnimationSet(true);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setFillEnabled(true);
            alphaAnimation.setFillBefore(true);
            alphaAnimation.setFillAfter(true);

            // Slides each row in from 500 px to the right over 800 ms. The controller staggers row
            // starts by 0.1 of that duration, which is 80 ms apart.
            TranslateAnimation translateAnimation = new TranslateAnimation(500, 0, 0, 0);
            translateAnimation.setDuration(800);
            translateAnimation.setInterpolator(new DecelerateInterpolator());
            set.addAnimation(translateAnimation);

            set.addAnimation(alphaAnimation);

            set.setFillAfter(true);

            set.setDuration(800);
            set.setInterpolator(new DecelerateInterpolator());
            LayoutAnimationController controller = new LayoutAnimationController(translateAnimation, 0.1f);

            mListView.setLayoutAnimation(controller);

            RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) mListView.getLayoutParams();

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // Fills the display below the header controls. For example, a 1920 px display with a
            // 144 px button, a 96 px title, a 72 px status bar and 5 dp at density 3 (15 px) gives
            // 1920-144-96-72-15 = 1593 px.
            params.height = size.y-btnShowList.getHeight()-mTextViewTitle.getHeight()-getStatusBarHeight()-getPixelFromDIP(5);
            mListView.setLayoutParams(params);


            // Serves as a first-time check: the adapter is created only when nothing is found at
            // position 0.
            if (mListView.getItemAtPosition(0) == null) {

                adapter = new ExpandableListAdapter(this,sSubCategoryList);
                mListView.setAdapter(adapter);


            }
        }
    }

    int mainHeight = 0;

    /**
     * Animates mainLayout's Y back to just below the header over 500 ms. It then sets showView so
     * the next press opens the footer again.
     */
    private void hideBottomList()
    {

        AnimationUtils.loadAnimation(this, R.anim.slide_down);

        ObjectAnimator _ObjectAnimator = ObjectAnimator.ofFloat(mainLayout, "Y", 0+headerLayout.getHeight() );
        _ObjectAnimator.setInterpolator(new DecelerateInterpolator());
        _ObjectAnimator.setDuration(500);
        _ObjectAnimator.start();

        showView = true;

    }

    private void showBottomList()
    {
        // Moves mainLayout up by the footer list height minus 40 dp, plus 0.5. With a 600 px list
        // at density 2, the target Y is -(600 - 80 + 0.5) = -520.5 px.
        ObjectAnimator _ObjectAnimator = ObjectAnimator.ofFloat(mainLayout, "Y", -1.0f * (mListViewCat.getHeight() - (40.0f * getResources().getDisplayMetrics().density) + 0.5f) );
        _ObjectAnimator.setInterpolator(new DecelerateInterpolator());
        _ObjectAnimator.setDuration(500);
        _ObjectAnimator.start();



        showView = false;
    }


    /**
     * Converts dp to px using the current display density, then truncates to an int. For example,
     * 5 dp at density 2.625 is 13.125, which is returned as 13.
     */
    public int getPixelFromDIP(int DIP)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DIP,
                getResources().getDisplayMetrics());
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when
     * the name is not found, and then 0 is returned.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


}
