/*
 * Builds the start screen: it fills the shared Category lists with the five section entries and
 * shows them in a list that slides in from the right, each row opening its section. onCreate calls
 * InilGlobal, which initialises Category and runs LoadList to populate Category.sCategoryList and
 * Category.FooterMenuList and attach the click listener. The adapter itself is only set when the
 * window gains focus. The footer menus in DetailActivity and MSDSActivity display
 * Category.FooterMenuList, which these files fill only here.
 */
package com.syrivia.awba;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syrivia.awba.Adapters.CategoryAdapters;
import com.syrivia.awba.Objects.Category;
import com.syrivia.awba.Objects.SharedGlobal;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class HomeActivity extends Activity {


    private ListView mListView;

    private void InilGlobal(){
        mListView = (ListView) findViewById(R.id.hlistview_Category);
        // Category.InilList runs before LoadList, which then clears and refills the static lists.
        Category.InilList();
        LoadList();


    }
    private void LoadList() {
        Drawable img;
        Document doc = null;
        Category cat;

        doc = readXmlFile();

        // Both static lists are cleared first, so recreating this activity rebuilds five entries
        // instead of appending duplicates.
        Category.sCategoryList.clear();
        // Entries go in the same order as the click switch below (crops, products, MSDS, dealers,
        // settings) because the clicked position alone picks the activity; every entry uses the id
        // 1.
        img = getResources().getDrawable(R.drawable.c1);
        cat = new Category(1, getResources().getString(R.string.crop_title),img);
        Category.sCategoryList.add(cat);
        img = getResources().getDrawable(R.drawable.c2);
         cat = new Category(1, getResources().getString(R.string.product_title),img);
        Category.sCategoryList.add(cat);
         img = getResources().getDrawable(R.drawable.c3);
         cat = new Category(1, getResources().getString(R.string.msds_title),img);
        Category.sCategoryList.add(cat);
         img = getResources().getDrawable(R.drawable.c4);
         cat = new Category(1, getResources().getString(R.string.dealer_title),img);
        Category.sCategoryList.add(cat);
         img = getResources().getDrawable(R.drawable.c5);
         cat = new Category(1, getResources().getString(R.string.setting_title),img);
        Category.sCategoryList.add(cat);

        // The footer list repeats the five titles with white icons in the same order, since the
        // footer click handlers use the same position-to-activity mapping.
        Category.FooterMenuList.clear();
        img = getResources().getDrawable(R.drawable.icon_crops_white);
        cat = new Category(1, getResources().getString(R.string.crop_title), img);
        Category.FooterMenuList.add(cat);
        img = getResources().getDrawable(R.drawable.icon_products_white);
        cat = new Category(1, getResources().getString(R.string.product_title), img);
        Category.FooterMenuList.add(cat);
        img = getResources().getDrawable(R.drawable.icon_msds_white);
        cat = new Category(1, getResources().getString(R.string.msds_title), img);
        Category.FooterMenuList.add(cat);
        img = getResources().getDrawable(R.drawable.icon_dealers_white);
        cat = new Category(1, getResources().getString(R.string.dealer_title), img);
        Category.FooterMenuList.add(cat);
        img = getResources().getDrawable(R.drawable.icon_setting_white);
        cat = new Category(1, getResources().getString(R.string.setting_title), img);
        Category.FooterMenuList.add(cat);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Stores the position as text, for example "3" for dealers, in SharedGlobal before
                // the section opens.
                SharedGlobal.SelectedCategory = ""+position;
                Intent it = null;
                switch (position) {
                    case 0:
                        it = new Intent(HomeActivity.this, CropActivity.class);
                        break;
                    case 1:
                        it = new Intent(HomeActivity.this, ProductActivity.class);
                        break;
                    case 2:
                        it =  new Intent(HomeActivity.this, MSDSActivity.class);
                        break;
                    case 3:
                        it = new Intent(HomeActivity.this, DealerActivity.class);
                        break;
                    case 4:
                        it = new Intent(HomeActivity.this, SettingActivity.class);
                        break;
                }
                // Unlike the footer handlers, this one does not finish, so Back returns to this
                // screen.
                startActivity(it);

            }
        });
    }
    private Document readXmlFile(){
        Document doc=null;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse("file:///android_asset/Data.xml");
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        return doc;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        InilGlobal();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // A fresh adapter and layout animation are set on every focus gain, so the rows replay the
        // animation each time the screen comes back.
        if (hasFocus) {
            CategoryAdapters adapter = new CategoryAdapters(HomeActivity.this, Category.sCategoryList);
            TranslateAnimation animate = new TranslateAnimation(500,0,0,0);
            animate.setDuration(800);
            animate.setInterpolator(new DecelerateInterpolator());

            // Each row starts 0.1 of the 800 ms duration (80 ms) after the previous one, sliding
            // from 500 px to the right into its place.
            LayoutAnimationController controller = new LayoutAnimationController(animate, .1f);

            mListView.setLayoutAnimation(controller);
            mListView.setAdapter(adapter);
        }
    }
}
