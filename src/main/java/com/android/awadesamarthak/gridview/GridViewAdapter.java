/*
 * Backs the photo gallery grid: each cell reuses or inflates the given layout and hands its image
 * url to an ImageLoader, which fills the cell's image view in the background.
 */
package com.android.awadesamarthak.gridview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.android.awadesamarthak.lazylist.ImageLoader;
import com.facebook.awadesamarthaks.R;

import java.util.ArrayList;

/**
 * Grid cells of the photo gallery; each cell inflates the given layout and shows its image.
 */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {
	private Context context;
	private int layoutResourceId;
	public ImageLoader imageLoader;

	/**
	 * The context must be an Activity, because getView casts it to get the layout inflater.
	 */
	public GridViewAdapter(Context context, int layoutResourceId,
			ArrayList<ImageItem> data) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		// Built from the application context so the loader does not hold this screen.
		imageLoader = new ImageLoader(context.getApplicationContext());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Only a cell that is not recycled is inflated. A recycled one keeps its view and gets the
		// new url, and ImageLoader keeps the old image from landing on it.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
		}
		ImageView image = (ImageView) row.findViewById(R.id.image);
		imageLoader.DisplayImage(getItem(position).getImage(), image);
		return row;
	}
}
