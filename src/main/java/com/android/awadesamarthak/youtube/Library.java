package com.android.awadesamarthak.youtube;

import java.io.Serializable;
import java.util.List;

/**
 * The channel's videos, as handed from GetYouTubeUserVideosTask to the screen.
 */
public class Library implements Serializable {
	private List<Video> videos;

	public Library(List<Video> videos) {
		this.videos = videos;
	}

	public List<Video> getVideos() {
		return videos;
	}
}
