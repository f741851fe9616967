/*
 * Fills list rows from a list of Dealer objects, writing each dealer's name, address and phone
 * into three text views of the list_item_dealer layout. When no recycled row is passed in, getView
 * inflates a row and caches its text views in a DealerListItem stored as the tag. When a recycled
 * row is passed in, its tag is cast back and its texts are overwritten for the new position. The
 * list is held by reference, so later changes to it show on the next redraw.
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

import com.syrivia.awba.Objects.Dealer;
import com.syrivia.awba.R;

import java.util.ArrayList;

public class DealerAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<Dealer> dealerList;
	private Context mContext;

	public DealerAdapter(Context mContext, ArrayList<Dealer> mDealerList) {
		this.mContext = mContext;
		this.dealerList = mDealerList;
		mInflater = LayoutInflater.from(mContext);
	}

	public int getCount() {
		return dealerList.size();
	}

	public Object getItem(int position) {
		return dealerList.get(position);
	}

	/**
	 * Ids are positions within the list, so they follow list order, not dealer identity.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		DealerListItem holder;
		// The Zawgyi-One typeface is applied only at inflation, and it stays on the views when the
		// row is reused for other dealers.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_dealer, null);
			holder = new DealerListItem();
			Typeface type = Typeface.createFromAsset(mContext.getAssets(),
					"fonts/Zawgyi-One.ttf");

			holder.dealerName = ((TextView) convertView
					.findViewById(R.id.textview_dealerName));
			holder.dealerName.setTypeface(type);

			holder.dealerAddress = ((TextView) convertView
					.findViewById(R.id.textview_dealerAddress));
			holder.dealerAddress.setTypeface(type);

			holder.dealerPhone = ((TextView) convertView
					.findViewById(R.id.textview_dealerPhone));
			holder.dealerPhone.setTypeface(type);

			convertView.setTag(holder);
		} else {
			holder = (DealerListItem) convertView.getTag();
		}
		// All three texts are reset on every call, so nothing from the row's previous dealer
		// remains visible.
		holder.dealerName.setText(dealerList.get(position).getDealerName());
		holder.dealerAddress.setText(dealerList.get(position)
				.getDealerAddress());
		holder.dealerPhone.setText(dealerList.get(position).getDealerPhone());
		return convertView;
	}

	public class DealerListItem {
		TextView dealerName;
		TextView dealerAddress;
		TextView dealerPhone;
		ImageView imageviewCateogry;
	}

}
