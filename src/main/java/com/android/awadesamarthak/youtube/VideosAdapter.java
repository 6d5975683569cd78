/*
 * Binds rows of YouTube videos, keeping the list in the shared Vars.videos rather than in a field.
 * Count, items and rows all read Vars.videos, so anything that reassigns it changes what this
 * adapter shows. Each row hides its UrlImageView and loads the thumbnail into the plain ImageView
 * through ImageLoader, sized from Vars.hight.
 */
package com.android.awadesamarthak.youtube;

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
import com.android.awadesamarthak.lazylist.ImageLoader;
import com.facebook.awadesamarthaks.R;

import java.util.List;

public class VideosAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	Typeface font;
	public ImageLoader imageLoader;

	public VideosAdapter(Context context, List<Video> videos) {
		// Building another VideosAdapter replaces the list every existing instance reads.
		Vars.videos = videos;
		mInflater = LayoutInflater.from(context);
		font = Typeface.createFromAsset(context.getAssets(),"mangal.ttf");
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return Vars.videos.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike the lazylist adapters, this returns the Video object itself.
		return Vars.videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Child views are looked up on every bind, since no holder is cached in the tag.
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.row_youtube_video, null);
		
		// For Vars.hight of 100 the thumbnail is 150 wide and 180 high.
		LinearLayout.LayoutParams img_youtube_params = new LinearLayout.LayoutParams(Vars.hight+50,Vars.hight+80);
		
		ImageView img_youtube = (ImageView) convertView.findViewById(R.id.img_youtube);
		UrlImageView userVideoThumbImageView = (UrlImageView) convertView.findViewById(R.id.userVideoThumbImageView);
		// Hidden on every bind, so the thumbnail appears only in img_youtube, even in recycled
		// rows.
		userVideoThumbImageView.setVisibility(View.GONE);
		img_youtube.setLayoutParams(img_youtube_params);
		
		TextView videoTitleTextView = (TextView) convertView.findViewById(R.id.userVideoTitleTextView);

		Video video = Vars.videos.get(position);
		videoTitleTextView.setTypeface(font);
		videoTitleTextView.setText(Html
				.fromHtml("" + video.getTitle()));

		imageLoader.DisplayImage(video.getThumbUrl(),img_youtube);

		return convertView;
	}

}
