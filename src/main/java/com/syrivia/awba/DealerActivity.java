/*
 * Shows a list of dealers read from the Data.xml asset, with the same footer menu, back arrow and
 * slide-up menu as the crop screen. onCreate sets activity_dealers and calls InilGlobal.
 * InilGlobal looks up the views, wires the listeners and calls LoadList, which builds Dealer
 * objects and attaches a DealerAdapter straight away. onWindowFocusChanged later applies the row
 * animation and recomputes the list height, and it reloads only when the list shows nothing at
 * position 0.
 */
package com.syrivia.awba;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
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

import com.syrivia.awba.Adapters.DealerAdapter;
import com.syrivia.awba.Adapters.FooterMenuAdapter;
import com.syrivia.awba.Objects.Category;
import com.syrivia.awba.Objects.Dealer;
import com.syrivia.awba.Objects.SharedGlobal;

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

public class DealerActivity extends Activity {

    /**
     * Replaced with a new list on every LoadList call, so repeated loads replace entries instead
     * of appending them.
     */
    ArrayList<Dealer> dealerList;

    private ListView mListView;
    private ListView mListViewCat;
    private View mView;
    private ImageView imageBack;
    /**
     * True means the next menu-button press opens the footer. The show and hide methods flip it.
     */
    private boolean showView = true;
    private RelativeLayout mainLayout;
    private RelativeLayout headerLayout;
    private LinearLayout layoutFooter;
    private ImageButton btnShowList;
    private TextView mTextViewTitle;
    private String mCategory;

    /**
     * Must run after setContentView, because every findViewById resolves against activity_dealers.
     * It ends by loading dealers and the footer menu.
     */
    private void InilGlobal()
    {

        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Zawgyi-One.ttf");
        mListView = (ListView)findViewById(R.id.listview_Category);
        mListViewCat = (ListView)findViewById(R.id.listview_Cat);
        mTextViewTitle = (TextView)findViewById(R.id.textview_title);
        mTextViewTitle.setTypeface(tf);
        imageBack = (ImageView)findViewById(R.id.imageviewarrow);

        mainLayout = (RelativeLayout)findViewById(R.id.content_layout);
        headerLayout = (RelativeLayout)findViewById(R.id.header_layout);

        btnShowList = (ImageButton)findViewById(R.id.imageButtonMenu);
        mListViewCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                Intent _intent = null;
                // Stores the footer row index as text, for example "3" for the fourth row, which
                // reopens this screen. The screen is then finished so navigation replaces it.
                SharedGlobal.SelectedCategory = position+"";
                switch (position)
                {
                    case 0:
                        _intent = new Intent(DealerActivity.this, CropActivity.class);
                        break;
                    case 1:
                        _intent = new Intent(DealerActivity.this, ProductActivity.class);
                        break;
                    case 2:
                        _intent = new Intent(DealerActivity.this, MSDSActivity.class);
                        break;
                    case 3:
                        _intent = new Intent(DealerActivity.this, DealerActivity.class);
                        break;
                    case 4:
                        _intent = new Intent(DealerActivity.this, SettingActivity.class);
                        break;
                }
                DealerActivity.this.startActivity(_intent);
                DealerActivity.this.finish();
            }
        });

        btnShowList.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Alternates between opening the footer, which also refreshes its adapter, and
                // closing it.
                if(showView)
                {
                    showBottomList();
                    fillFooterList();

                }else{

                    hideBottomList();
                }

            }
        });

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DealerActivity.this.finish();
            }
        });

        LoadList();
        fillFooterList();

    }


    /**
     * Reads the child nodes at indexes 1, 3 and 5 of each Dealer element as text. This assumes a
     * whitespace text node sits before each child element. With indented XML, index 0 is
     * whitespace, 1 is the first child element, 3 the second and 5 the third.
     */
    private void LoadList() {
        Document sDocument = readXmlFile();

        dealerList = new ArrayList<Dealer>();

        NodeList nList = sDocument.getElementsByTagName("Dealer");

        for (int temp = 0; temp < nList.getLength(); temp++) {

            Element eElement = (Element) nList.item(temp);

            dealerList.add(new Dealer(eElement.getChildNodes().item(1).getTextContent(),
                    eElement.getChildNodes().item(3).getTextContent(),
                    eElement.getChildNodes().item(5).getTextContent()));
        }

        // The adapter is attached here immediately, unlike the crop screen, which waits for window
        // focus.
        DealerAdapter _DealerAdapter = new DealerAdapter(this,dealerList);
        mListView.setAdapter(_DealerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealers);

        InilGlobal();
    }

    /**
     * Parses the Data.xml asset into a DOM and closes the stream. It prints the stack trace and
     * returns null on a parse, I/O or configuration exception.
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
     * Wraps the shared static Category.FooterMenuList in a fresh adapter each call.
     */
    private void fillFooterList()
    {
        FooterMenuAdapter adapter = new FooterMenuAdapter(this,Category.FooterMenuList);
        mListViewCat.setAdapter(adapter);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Rows slide in from 500 px to the right over 800 ms. With a 0.1 delay, each row
            // starts 80 ms after the previous one.
            android.view.animation.Animation animation = new TranslateAnimation(500, 0, 0, 0);
            animation.setDuration(800);
            animation.setInterpolator(new DecelerateInterpolator());
            LayoutAnimationController controller = new LayoutAnimationController(animation, 0.1f);

            mListView.setLayoutAnimation(controller);

            RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) mListView.getLayoutParams();

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // Fills the display below the header controls. For a 1920 px display with a 144 px
            // button, a 96 px title, a 72 px status bar and 15 px for 5 dp, the height is 1593 px.
            params.height = size.y-btnShowList.getHeight()-mTextViewTitle.getHeight()-getStatusBarHeight()-getPixelFromDIP(5);
            mListView.setLayoutParams(params);

            // Loads the dealers again only when nothing is found at position 0.
            if (mListView.getItemAtPosition(0) == null) {

                LoadList();


            }
        }
    }


    int mainHeight = 0;

    /**
     * Returns mainLayout's Y to just below the header over 500 ms, then sets showView for the next
     * open.
     */
    private void hideBottomList()
    {
        ObjectAnimator _ObjectAnimator = ObjectAnimator.ofFloat(mainLayout, "Y", 0+headerLayout.getHeight() );
        _ObjectAnimator.setInterpolator(new DecelerateInterpolator());
        _ObjectAnimator.setDuration(500);
        _ObjectAnimator.start();

        showView = true;

    }

    private void showBottomList()
    {
        // Moves mainLayout up by the footer height minus 40 dp, plus 0.5. A 600 px footer at
        // density 2 gives a target Y of -520.5 px.
        ObjectAnimator _ObjectAnimator = ObjectAnimator.ofFloat(mainLayout, "Y", -1.0f * (mListViewCat.getHeight() - (40.0f * getResources().getDisplayMetrics().density) + 0.5f) );
        _ObjectAnimator.setInterpolator(new DecelerateInterpolator());
        _ObjectAnimator.setDuration(500);
        _ObjectAnimator.start();

        showView = false;
    }

    /**
     * Converts dp to px using display density and truncates. For example, 5 dp at density 3
     * returns 15.
     */
    public int getPixelFromDIP(int DIP)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DIP,
                getResources().getDisplayMetrics());
    }

    /**
     * Returns the platform status_bar_height in px, or 0 when getIdentifier finds no such
     * resource.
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
