/*
 * Supplies list rows from a list of Category objects, each row showing a category's name and image
 * drawable. getView inflates the category_list_item layout only when it is given no recycled row.
 * It then caches the looked-up child views in a ViewHolder stored as the row's tag. On reuse it
 * reads that tag back instead of searching the layout again. The list is kept by reference, not
 * copied, so the counts and items reported always reflect its current contents.
 */
package com.syrivia.awba.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrivia.awba.Objects.Category;
import com.syrivia.awba.R;

import java.util.ArrayList;

public class CategoryAdapters extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<Category> mCategoryList;
	private Context mContext;

	public CategoryAdapters(Context mContext, ArrayList<Category> mCategoryList) {
		this.mContext = mContext;
		this.mCategoryList = mCategoryList;
		mInflater = LayoutInflater.from(mContext);
	}

	public int getCount() {
		return mCategoryList.size();
	}

	public Object getItem(int position) {
		return mCategoryList.get(position);
	}

	/**
	 * The row id is just the position, so an id follows list order rather than any particular
	 * Category.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to recycle. Only in that case is the font
		// loaded and applied, so a recycled row keeps the typeface set here.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.category_list_item, null);
			holder = new ViewHolder();
			Typeface type = Typeface.createFromAsset(mContext.getAssets(),
					"fonts/Zawgyi-One.ttf");

			holder.textid = ((TextView) convertView
					.findViewById(R.id.textview_cid));
			holder.textid.setTypeface(type);

			holder.textcategory = ((TextView) convertView
					.findViewById(R.id.textview_categoryName));
			holder.textcategory.setTypeface(type);

			holder.imageviewCateogry = ((ImageView) convertView
					.findViewById(R.id.imageview_icon));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The name and image are rewritten on every call, so a reused row never keeps the previous
		// category's content.
		holder.textcategory.setText(mCategoryList.get(position)
				.getCategoryName());
		holder.imageviewCateogry.setImageDrawable(mCategoryList.get(position)
				.getImage());
		return convertView;
	}

	public class ViewHolder {
		TextView textcategory;
		TextView textid;

		ImageView imageviewCateogry;
	}

}
