/*
 * A list view that shows the channel's videos through a VideosAdapter.
 */
package com.android.awadesamarthak.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

/**
 * The list of the channel's videos.
 */
public class VideosListView extends ListView {

	public VideosListView(Context context) {
		super(context);
	}

	public VideosListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideosListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Each call makes a new VideosAdapter over the given list, replacing whatever the view showed.
	 */
	public void setVideos(List<Video> videos) {
		setAdapter(new VideosAdapter(getContext(), videos));
	}
}
