/*
 * Reads a product catalogue from an XML asset into an expandable list and opens a detail screen
 * when a row is tapped. Before starting DetailActivity, it writes the chosen file's path into
 * static fields on SharedGlobal. A footer menu list sits below the content. The menu button slides
 * the content layout up to reveal that list and back down to hide it, and the showView flag tracks
 * which way the next tap goes. onCreate must call setContentView before InilGlobal, which looks up
 * the views. onWindowFocusChanged sizes the list, because view heights are only known after
 * layout.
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
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ProductActivity extends Activity {

	private ExpandableListView mListView;
	private TextView mTextViewTitle;
	private ImageButton btnShowList;
	private LinearLayout layoutFooter;

	private RelativeLayout mainLayout;
	private RelativeLayout headerLayout;
	private View mView;
	private ListView mListViewCat;
	private ImageView imageBack;

	int mainHeight=0;
	/**
	 * True while the footer menu is hidden; showBottomList clears it and hideBottomList sets it,
	 * so each menu tap flips direction.
	 */
	private boolean showView = true;

	/**
	 * Rebuilt by LoadList and reused by onWindowFocusChanged when it has to rebind the adapter.
	 */
	ArrayList<SubCategory> sSubCategoryList;
	/**
	 * Every sub-product in the document ends up here, and the list is attached only to the first
	 * product group.
	 */
	ArrayList<SubChildCategory> sSubChildCategoryList;
	private static final String CATEGORY_KEY="category";

	private String mCategory;

	/**
	 * Binds the views, the font and the listeners, then fills both lists; LoadList must come after
	 * mListView is assigned, since it sets the adapter on it.
	 */
	private void InilGlobal() {
 
		Log.d(null, "CUST DEBUG: Call InilGlobal");
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/Zawgyi-One-20060620.ttf");
		mTextViewTitle = (TextView) findViewById(R.id.textview_title);
		mListView = (ExpandableListView) findViewById(R.id.listview_Category);
		mTextViewTitle.setTypeface(tf);

		mListViewCat = (ListView) findViewById(R.id.listview_Cat);
		mainLayout = (RelativeLayout) findViewById(R.id.content_layout);
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);

		btnShowList = (ImageButton) findViewById(R.id.imageButtonMenu);

		btnShowList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Showing also rebuilds the footer adapter, so the menu entries are refreshed on
				// each open.
				if (showView) {
					showBottomList();
					fillFooterList();
				} else {
					hideBottomList();
				}
			}
		});

		mListViewCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Records the tapped index as text, for example position 3 gives "3", before the
				// next screen starts.
				SharedGlobal.SelectedCategory =String.valueOf(position);
				 
			 	Intent intent = null;

			 	// Positions 0 to 4 map to the crop, product, MSDS, dealer and settings screens;
			 	// position 1 opens a fresh instance of this same screen.
			 	switch (position) {
			 	case 0:
			 		intent = new Intent(ProductActivity.this,
			 				CropActivity.class);
			 		break;
			 	case 1:
			 		intent = new Intent(ProductActivity.this,
			 				ProductActivity.class);
			 		break;
			 	case 2:
			 		intent = new Intent(ProductActivity.this,
			 				MSDSActivity.class);
			 		break;
			 	case 3:
			 		intent = new Intent(ProductActivity.this,
			 				DealerActivity.class);
			 		break;
			 	case 4:
			 		intent = new Intent(ProductActivity.this,
			 				SettingActivity.class);
			 		break;
			 	}
			 	startActivity(intent);
			 	// Finishing here makes the footer menu replace the current screen instead of
			 	// stacking another one on top of it.
			 	ProductActivity.this.finish();
			}
		});

		imageBack=(ImageView)findViewById(R.id.imageviewarrow);
		imageBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		LoadList();
		fillFooterList();
	}

	/**
	 * Makes two passes over the parsed document, sub-products first and then products; each
	 * element supplies its dataFileName attribute and the text of its first child node.
	 */
	private void LoadList() {
		Document doc = readXmlFile();

		sSubCategoryList = new ArrayList<SubCategory>();
		sSubChildCategoryList = new ArrayList<SubChildCategory>();
		// getElementsByTagName searches the whole tree in document order, so sub-products are
		// found however deeply they are nested.
		NodeList nodeListSubItem = doc
				.getElementsByTagName("SubProductName");
		for (int i = 0; i < nodeListSubItem.getLength(); i++) {
			Element elementSubProduct = (Element) nodeListSubItem.item(i);
			NamedNodeMap nodeDatafileSubItem= elementSubProduct.getAttributes();
			SubChildCategory scc = new SubChildCategory(1,
					nodeDatafileSubItem.getNamedItem("dataFileName").getNodeValue(),
					elementSubProduct.getFirstChild().getNodeValue());
			sSubChildCategoryList.add(scc);
		}

		NodeList nodeList = doc
				.getElementsByTagName("ProductName");
		for (int i = 0; i < nodeList.getLength(); i++) {
			Element element = (Element) nodeList.item(i);
			NamedNodeMap nodeDatafile= element.getAttributes();
			SubCategory sc;
			// only the first product gets the sub product children
			if(i==0)
			{
				 sc = new SubCategory(1,
						nodeDatafile.getNamedItem("dataFileName").getNodeValue(),
						element.getFirstChild().getNodeValue(),sSubChildCategoryList);
			}
			else
			{
				// With three ProductName elements, group 0 holds every sub-product, while groups 1
				// and 2 each get their own empty list and show no children.
				sc = new SubCategory(1,
						nodeDatafile.getNamedItem("dataFileName").getNodeValue(),
						element.getFirstChild().getNodeValue(),new ArrayList<SubChildCategory>());
			}
			sSubCategoryList.add(sc);
		}
		// Kept in the adapter field so onWindowFocusChanged can replace it.
		adapter = new ExpandableListAdapter(this, sSubCategoryList);
		mListView.setAdapter(adapter);
	}
	ExpandableListAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product);

		sSubCategoryList = new ArrayList<SubCategory>();

		InilGlobal();

		// Child rows carry their file name in the view tag; the detail path is AssetsPath plus
		// CurrentDataRootFolderPath plus that tag, and returning true marks the click as handled.
		mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				// pass the selected item to the detail screen
				SharedGlobal.DetailHtmlFileFullPath = SharedGlobal.AssetsPath + SharedGlobal.CurrentDataRootFolderPath + v.getTag();
				SharedGlobal.DetailHtmlFileName = (String) v.getTag();
				Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
				intent.putExtra("title", ((TextView)v.findViewById(R.id.textview_categoryName)).getText());
				startActivity(intent);

				return true;
			}
		});

		mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

				String s=v.getTag().toString();
				// Only groups with a non-empty tag open a detail page; returning false below still
				// lets the list expand or collapse the group.
				if(!s.isEmpty())
				{
					SharedGlobal.DetailHtmlFileFullPath = SharedGlobal.AssetsPath + SharedGlobal.CurrentDataRootFolderPath + v.getTag();
					SharedGlobal.DetailHtmlFileName = (String) v.getTag();
					Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
					intent.putExtra("title", ((TextView)v.findViewById(R.id.textview_categoryName)).getText());
					startActivity(intent);
				}
				return false;
			}
		});



	}

	/**
	 * Opens Data.xml from assets in try-with-resources, so the stream is closed either way; on a
	 * parse, I/O or configuration error it prints the stack trace and returns null.
	 */
	private Document readXmlFile() {
		Document xmlDoc = null;
		String xmlFileName = "Data.xml";
		try (InputStream inputStream = getAssets().open(xmlFileName)) {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			xmlDoc = dBuilder.parse(inputStream);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		return xmlDoc;
	}

	/**
	 * Builds a new adapter over Category.FooterMenuList on every call; it is called at start-up
	 * and each time the menu opens.
	 */
	private void fillFooterList() {
		FooterMenuAdapter adp = new FooterMenuAdapter(this,
				Category.FooterMenuList);
		mListViewCat.setAdapter(adp);
	}

	private void hideBottomList() {
		AnimationUtils.loadAnimation(this, R.anim.slide_down);

		// Moves the content's top edge back to just under the header, undoing the negative offset
		// that showBottomList applied, over 500 ms with deceleration.
		ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mainLayout,
				"Y", headerLayout.getHeight());
		objectAnimatorY.setInterpolator(new DecelerateInterpolator());
		objectAnimatorY.setDuration(500);
		objectAnimatorY.start();

		showView = true;

	}

	/**
	 * Packs the category under CATEGORY_KEY into a Bundle and sets it as the extras of the intent
	 * of a directly constructed instance.
	 */
	public static ProductActivity newInstance(
			String category) {
		ProductActivity activity = new ProductActivity();

		Bundle args = new Bundle();
		args.putString(CATEGORY_KEY, category);
		activity.setIntent(new Intent().putExtras(args));
		return activity;
	}

	private void showBottomList() {
		float density = getResources().getDisplayMetrics().density;
		// The content rises by the footer list's height minus 40 dp; for a 600 px list at density
		// 2, that gives 600 - 80 = 520, so the target Y is -520.5.
		float get_height_two = mListViewCat.getHeight() - (40 * density);

		// move the content up so the footer menu list becomes visible
		ObjectAnimator objectAnimatorY = ObjectAnimator
				.ofFloat( mainLayout,"Y", (-1) * (get_height_two + 0.5f));
		objectAnimatorY.setInterpolator(new DecelerateInterpolator());
		objectAnimatorY.setDuration(500);
		objectAnimatorY.start();


		showView = false;



	}
	/**
	 * Converts dp to pixels with the current display metrics and truncates; for example, 5 dp at
	 * density 2 gives 10 px.
	 */
	public int getPixelFromDIP(int _DIP){
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				_DIP, getResources().getDisplayMetrics());
	}

	/**
	 * Looks up the platform's status_bar_height dimension; an identifier of 0 means it was not
	 * found, and the method returns 0.
	 */
	public int getStatusBarHeight(){
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}

		return result;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if(hasFocus)
			{

		// Each list row slides in from 500 px to the right over 800 ms, and each row starts a
		// tenth of that duration after the previous one.
		TranslateAnimation anim = new TranslateAnimation(500, 0, 0, 0);
		anim.setDuration(800);

		anim.setInterpolator(new DecelerateInterpolator());

		LayoutAnimationController controller = new LayoutAnimationController(
				anim, 0.1f);
		mListView.setLayoutAnimation(controller);
		// size the list to fill the screen below the header
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListView.getLayoutParams();
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// For example, on a 1920 px screen with a 112 px button, a 96 px title, a 48 px status bar
		// and 10 px for 5 dp, the height becomes 1920 - 266 = 1654 px.
		params.height=size.y-(btnShowList.getHeight()+mTextViewTitle.getHeight()+ getStatusBarHeight()+getPixelFromDIP(5));
				mListView.setLayoutParams(params);

			// When the list reports no item at position 0, the adapter is rebuilt from
			// sSubCategoryList.
			if (mListView.getItemAtPosition(0)==null)
			{
				adapter = new ExpandableListAdapter(this, sSubCategoryList);
				mListView.setAdapter(adapter);
			}

		}

	}
}
