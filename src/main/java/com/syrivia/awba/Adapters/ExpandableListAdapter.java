/*
 * Backs a two-level expandable list. Each SubCategory is a group, and the entries of its
 * getmChildList() are that group's children. Group and child views are inflated from
 * expandable_list_item and list_item when no view is offered for reuse. Each view gets its name
 * text in the Zawgyi-One font and is tagged with codes that can be read back from the view. Group
 * and child ids are their positions, and hasStableIds reports true.
 */
package com.syrivia.awba.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.syrivia.awba.Objects.SubCategory;
import com.syrivia.awba.Objects.SubChildCategory;
import com.syrivia.awba.R;

import java.util.ArrayList;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private ArrayList<SubCategory> mSubCategoryList;

	public ExpandableListAdapter(final Context context,
			final ArrayList<SubCategory> mSubCategoryList) {
		this.mContext = context;
		this.mSubCategoryList = mSubCategoryList;
	}

	/**
	 * Indexes the group first and then the child within it, so childPosition must be in range for
	 * that particular SubCategory's child list.
	 */
	public Object getChild(final int groupPosition, final int childPosition) {
		return this.mSubCategoryList.get(groupPosition).getmChildList()
				.get(childPosition);
	}

	public long getChildId(final int groupPosition, final int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			final boolean isLastChild, final View view, final ViewGroup parent) {

		final SubChildCategory subChild = (SubChildCategory) getChild(
				groupPosition, childPosition);

		View mView = view;

		// A new view is inflated only when none is offered for reuse. The text and tag below are
		// set on every call, so a recycled view shows the current child.
		if (mView == null)
		{
			LayoutInflater inflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mView = inflater.inflate(R.layout.list_item, null);
		}

		final TextView childTextView = (TextView) mView
				.findViewById(R.id.textview_categoryName);
		// The child name is trimmed before display, while the group name in getGroupView is shown
		// as is.
		childTextView.setText(subChild.getmName().trim());

		// The font is loaded from assets on every call, whether or not the view was recycled.
		Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Zawgyi-One.ttf");

		childTextView.setTypeface(custom_font);

		final SubCategory parentCategory = (SubCategory) getGroup(groupPosition);

		// Tag is the parent code followed by the child code, joined as text
		mView.setTag(parentCategory.getmCode() + subChild.getmCode());

		Log.i(null, "CUST DEBUG: Parent child code tag "+ mView.getTag());
		return mView;
	}

	/**
	 * The child count comes from the group's own child list, which must be non-null for every
	 * group.
	 */
	public int getChildrenCount(final int i) {
		return this.mSubCategoryList.get(i).getmChildList().size();
	}

	public Object getGroup(final int i) {
		return this.mSubCategoryList.get(i);
	}

	public int getGroupCount() {
		return this.mSubCategoryList.size();
	}

	/**
	 * Group ids are positions, like child ids, so an id names the same SubCategory only while the
	 * list order is unchanged.
	 */
	public long getGroupId(final int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean b,
			final View view, final ViewGroup viewGroup) {
		final SubCategory headerTitle = (SubCategory) getGroup(groupPosition);
		View mView = view;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mView = inflater.inflate(R.layout.expandable_list_item, null);
		}

		final TextView textView = (TextView) mView
				.findViewById(R.id.textview_categoryName);
		textView.setText(headerTitle.getmName());
		Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Zawgyi-One.ttf");

		textView.setTypeface(custom_font);
		// A group's tag holds only its own code, unlike a child's tag, which also carries the
		// parent code.
		mView.setTag(headerTitle.getmCode());
		return mView;
	}

	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Every child reports itself selectable, so the list delivers clicks on any child.
	 */
	public boolean isChildSelectable(final int i, final int i1) {
		return true;
	}
}
