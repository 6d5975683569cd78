/*
 * Binds rows of a name and a position title, reading the "name" and "position" keys straight from
 * the list given to the constructor, so row count and content come from one source. Rows use the
 * row_name_position layout with a ViewHolder kept in the view tag, and both texts are rendered as
 * HTML in the mangal.ttf font loaded once at construction.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.facebook.awadesamarthaks.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NameAdapter extends BaseAdapter {

	Typeface font;
	
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;

	public ImageLoader imageLoader;

	public NameAdapter(Activity a, ArrayList<HashMap<String, String>> arrtL_items) {

		activity = a;
		data = arrtL_items;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader = new ImageLoader(activity.getApplicationContext());

		font = Typeface.createFromAsset(activity.getAssets(),"mangal.ttf");
	}

	public int getCount() {
		return data.size();
	}

	/**
	 * Returns the position, not the row's map.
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
			// Inflated only when no recycled row is supplied; reused rows carry their holder in
			// the tag.
			vi = inflater.inflate(R.layout.row_name_position, null);
			holder = new ViewHolder();

			holder.tv_name = (TextView) vi.findViewById(R.id.row_name);
			holder.tv_position = (TextView) vi.findViewById(R.id.row_position);
			vi.setTag(holder);
		}

		else
			holder = (ViewHolder) vi.getTag();

		try {

			LinearLayout.LayoutParams photo = new LinearLayout.LayoutParams(Vars.hight + 20,Vars.hight + 50);

			holder.tv_name.setTypeface(font);
			// A missing "name" or "position" key makes toString throw, and the catch leaves the
			// row as far as it was bound.
			holder.tv_name.setText(Html.fromHtml(""+data.get(position).get("name").toString()));

			holder.tv_position.setTypeface(font);
			holder.tv_position.setText(Html.fromHtml(""+data.get(position).get("position").toString()));

		} catch (Exception e) {
			e.getMessage();
		}

		return vi;
	}

	static class ViewHolder {
		TextView tv_name, tv_position;
		
	}
}
