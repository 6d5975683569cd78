/*
 * Binds the rows of a list to event or news entries, choosing the source by Vars.listid. The row
 * count comes from the list given to the constructor, but each row's text and image are read from
 * Vars.arrtL_events_details or Vars.arrtL_news_details at the same position, so those lists must
 * be at least as long. Rows are recycled through a ViewHolder kept in the view's tag. Text is
 * rendered as HTML in the mangal.ttf asset font, and pictures load through ImageLoader.
 */
package com.android.awadesamarthak.lazylist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.facebook.awadesamarthaks.R;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoAdapter extends BaseAdapter {
	Context context;
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;
	public ImageLoader imageLoader;

	public InfoAdapter(Activity act, ArrayList<HashMap<String, String>> arrtL_items) {
		activity = act;
		data = arrtL_items;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	public int getCount() {
		return data.size();
	}

	/**
	 * Returns the position itself, boxed as an Integer, not the row's map, so anything using the
	 * result must look up the data by index.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		if (convertView == null) {
			// Inflating and caching the child views only when no recycled row is offered avoids a
			// findViewById for each bind; reused rows get their holder back from the tag.
			vi = inflater.inflate(R.layout.row_img_list, null);
			holder = new ViewHolder();
			holder.tv_tital = (TextView) vi.findViewById(R.id.list_tv_tital);
			holder.tv_detail = (TextView) vi.findViewById(R.id.list_tv_detail);
			holder.img_photo = (ImageView) vi.findViewById(R.id.list_img_photo);
			vi.setTag(holder);
		}

		else
			holder = (ViewHolder) vi.getTag();

		try {

			// The font is loaded from assets on every bind, not once per adapter.
			Typeface font = Typeface.createFromAsset(activity.getAssets(),"mangal.ttf");
			// The photo size follows Vars.hight: for 100 it is 120 wide and 150 high, set again on
			// every bind.
			LinearLayout.LayoutParams photo = new LinearLayout.LayoutParams(Vars.hight + 20,Vars.hight + 50);
			holder.img_photo.setLayoutParams(photo);
			// Any other listid binds nothing, so a recycled row keeps whatever it showed before.
			if (Vars.listid.equals("event")) {

				holder.tv_tital.setTypeface(font);
				holder.tv_tital.setText(Html.fromHtml(""+Vars.arrtL_events_details.get(position).get("heading").toString()));

				holder.tv_detail.setTypeface(font);
				holder.tv_detail.setText(Html.fromHtml(""+Vars.arrtL_events_details.get(position).get("details").toString()));
				
				// An empty image name loads nothing and clears a recycled row's picture.
				if (Vars.arrtL_events_details.get(position).get("image").toString().length() > 0) {
					imageLoader.DisplayImage(Vars.imgPath+ Vars.arrtL_events_details.get(position).get("image").toString(),
							holder.img_photo);
				} else {
					imageLoader.DisplayImage(null, holder.img_photo);
				}

			}

			else if (Vars.listid.equals("news")) {

				holder.tv_tital.setTypeface(font);
				holder.tv_tital.setText(Html.fromHtml(""+Vars.arrtL_news_details.get(position).get("heading").toString()));

				holder.tv_detail.setTypeface(font);
				holder.tv_detail.setText(Html.fromHtml(""+Vars.arrtL_news_details.get(position).get("details").toString()));
				
				if (Vars.arrtL_news_details.get(position).get("image").toString().length() > 0) {
					imageLoader.DisplayImage(Vars.imgPath+ Vars.arrtL_news_details.get(position).get("image").toString(),
							holder.img_photo);
				} else {
					imageLoader.DisplayImage(null, holder.img_photo);
				}
			}
			
		} catch (Exception e) {
			e.getMessage();
		}

		return vi;
	}

	static class ViewHolder {
		TextView tv_tital, tv_detail;
		ImageView img_photo;
	}
}
