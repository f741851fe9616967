/*
 * Shows a list of MSDS entries, one text view per row from the list_item layout, holding the
 * medical name in the Zawgyi-One font. getView inflates the row and caches its text view in an
 * MSDSListItem tag only when no recycled row is given. The text view's own tag holds the entry's
 * medical file name, so the view carries both the label and its file.
 */
package com.syrivia.awba.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrivia.awba.Objects.MSDS;
import com.syrivia.awba.R;

import java.util.ArrayList;

public class MSDSAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<MSDS> msdsList;
	private Context mContext;

	public MSDSAdapter(Context mContext, ArrayList<MSDS> msdsList) {
		this.mContext = mContext;
		this.msdsList = msdsList;
		mInflater = LayoutInflater.from(mContext);
	}

	public int getCount() {
		return msdsList.size();
	}

	public Object getItem(int position) {
		return msdsList.get(position);
	}

	/**
	 * The id is the position, so it follows list order.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MSDSListItem holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item, null);
			holder = new MSDSListItem();
			Typeface type = Typeface.createFromAsset(mContext.getAssets(),
					"fonts/Zawgyi-One.ttf");

			holder.medicalName = ((TextView) convertView
					.findViewById(R.id.textview_categoryName));
			holder.medicalName.setTypeface(type);

			convertView.setTag(holder);
		} else {
			holder = (MSDSListItem) convertView.getTag();
		}
		holder.medicalName.setText(msdsList.get(position).getMedicalName());
		// The file name tag is set on every call, not only at inflation, so a recycled row never
		// keeps the previous entry's file name.
		holder.medicalName
				.setTag(msdsList.get(position).getMedicalFileName());
		return convertView;
	}

	public class MSDSListItem {
		TextView medicalName;
	}
}
