package com.facebook.awadesamarthaks;

import android.os.Bundle;

import com.android.awadesamarthak.global.Vars;

/**
 * Plays the video chosen in YoutubeActivity (Vars.vd_url) in the same web view screen as the
 * Facebook pages.
 */
public class YoutubePlayerActivity extends SubTabFBDada {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		pageUrl = Vars.vd_url;
		super.onCreate(savedInstanceState);
	}
}
