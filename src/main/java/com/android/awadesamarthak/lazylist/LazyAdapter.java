/*
 * Binds image rows for one of eight categories, picking the Vars list by Vars.listid; each entry
 * supplies "title", "details" and "img". The count still comes from the constructor's list, while
 * row content comes from the chosen Vars list at the same position. The font is loaded once in the
 * constructor and shared by every row. Rows reuse their child views through a ViewHolder in the
 * view tag, and every bind sets the title, details and picture in the same way, whichever category
 * matched.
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

public class LazyAdapter extends BaseAdapter {

	/**
	 * Created once in the constructor from the mangal.ttf asset and applied to both text views of
	 * every row.
	 */
	Typeface font;
	
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater = null;

	public ImageLoader imageLoader;

	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> arrtL_items) {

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
	 * Returns the position rather than the entry, matching the other adapters here.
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
			// A new row is inflated only when the list offers no recycled view; otherwise the
			// cached holder is taken from the tag.
			vi = inflater.inflate(R.layout.row_img_list, null);
			holder = new ViewHolder();

			holder.tv_tital = (TextView) vi.findViewById(R.id.list_tv_tital);
			holder.tv_detail = (TextView) vi.findViewById(R.id.list_tv_detail);
			holder.img_photo = (ImageView) vi.findViewById(R.id.list_img_photo);
			holder.lly_selection = (LinearLayout) vi.findViewById(R.id.list_lly_listposi);

			vi.setTag(holder);
		}

		else
			holder = (ViewHolder) vi.getTag();

		try {

			// Empty defaults mean an unknown listid still binds the row, with blank title and
			// details and an image path of just Vars.imgPath.
			String title = "";
			String details = "";
			String img = "";
			
			// For Vars.hight of 100 the photo is 120 wide and 150 high.
			LinearLayout.LayoutParams photo = new LinearLayout.LayoutParams(Vars.hight + 20,Vars.hight + 50);
			holder.img_photo.setLayoutParams(photo);

			// Each branch reads the same three keys from a different list; a missing key makes
			// toString throw, which skips the rest of the bind through the catch below.
			if (Vars.listid.equals("mahatva")) {
				title = Vars.arrtL_KamaMahatvaActivity.get(position).get("title").toString();
				details = Vars.arrtL_KamaMahatvaActivity.get(position).get("details").toString();
				img = Vars.arrtL_KamaMahatvaActivity.get(position).get("img").toString();
			}
			else if (Vars.listid.equals("mulbhut")) {
				title = Vars.arrtL_KamaMulbhutActivity.get(position).get("title").toString();
				details = Vars.arrtL_KamaMulbhutActivity.get(position).get("details").toString();
				img = Vars.arrtL_KamaMulbhutActivity.get(position).get("img").toString();
			}
			
			else if (Vars.listid.equals("samajik")) {
				title = Vars.arrtL_KamaSamajikActivity.get(position).get("title").toString();
				details = Vars.arrtL_KamaSamajikActivity.get(position).get("details").toString();
				img = Vars.arrtL_KamaSamajikActivity.get(position).get("img").toString();
			}
			
			else if (Vars.listid.equals("shetkari")) {
				title = Vars.arrtL_KamaShetkariActivity.get(position).get("title").toString();
				details = Vars.arrtL_KamaShetkariActivity.get(position).get("details").toString();
				img = Vars.arrtL_KamaShetkariActivity.get(position).get("img").toString();
			}
			
			else if (Vars.listid.equals("shikshan")) {
				title = Vars.arrtL_KamaShikshanActivity.get(position).get("title").toString();
				details = Vars.arrtL_KamaShikshanActivity.get(position).get("details").toString();
				img = Vars.arrtL_KamaShikshanActivity.get(position).get("img").toString();
			}

			else if (Vars.listid.equals("udog")) {
				title = Vars.arrtL_KamaUdogActivcity.get(position).get("title").toString();
				details = Vars.arrtL_KamaUdogActivcity.get(position).get("details").toString();
				img = Vars.arrtL_KamaUdogActivcity.get(position).get("img").toString();
			}
			
			else if (Vars.listid.equals("nextStape")) {
				title = Vars.arrtL_NextStapeActivcity.get(position).get("title").toString();
				details = Vars.arrtL_NextStapeActivcity.get(position).get("details").toString();
				img = Vars.arrtL_NextStapeActivcity.get(position).get("img").toString();
			}
			
			else if (Vars.listid.equals("latestNews")) {
				title = Vars.arrtL_LatestNewsActivity.get(position).get("title").toString();
				details = Vars.arrtL_LatestNewsActivity.get(position).get("details").toString();
				img = Vars.arrtL_LatestNewsActivity.get(position).get("img").toString();
			}
			
			
				// Runs after the category chain, so the same font, HTML rendering and image call
				// serve every category.
				holder.tv_tital.setTypeface(font);
				holder.tv_tital.setText(Html.fromHtml(""+title));

				holder.tv_detail.setTypeface(font);
				holder.tv_detail.setText(Html.fromHtml(""+details));

				// There is no empty-name check here, so an entry with an empty "img" still
				// requests Vars.imgPath on its own.
				imageLoader.DisplayImage(Vars.imgPath+img,holder.img_photo);

		} catch (Exception e) {
			e.getMessage();
		}

		return vi;
	}

	static class ViewHolder {
		TextView tv_tital, tv_detail;
		ImageView img_photo;
		LinearLayout lly_selection;
	}
}
