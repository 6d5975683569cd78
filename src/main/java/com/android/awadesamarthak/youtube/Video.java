package com.android.awadesamarthak.youtube;

import java.io.Serializable;

/**
 * One video of the channel: its title, the address to play it and its thumbnail's address.
 */
public class Video implements Serializable {
	private String title;
	private String url;
	private String thumbUrl;

	public Video(String title, String url, String thumbUrl) {
		this.title = title;
		this.url = url;
		this.thumbUrl = thumbUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}
}
