/*
 * Lists a channel's videos and opens a player for the one tapped. onCreate styles the HTML ticker
 * and the drawer menu with a bundled font, then starts MyAsyncTask. That task shows a progress
 * dialog and runs GetYouTubeUserVideosTask on a background thread, passing it responseHandler. The
 * handler runs populateListWithVideos, which takes a Library from the message's data bundle under
 * the key "Library" and fills the list. Taps on list rows and drawer entries share state through
 * the static fields in Vars.
 */
package com.facebook.awadesamarthaks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.android.awadesamarthak.youtube.GetYouTubeUserVideosTask;
import com.android.awadesamarthak.youtube.Library;
import com.android.awadesamarthak.youtube.Video;
import com.android.awadesamarthak.youtube.VideosListView;
import com.navdrawer.SimpleSideDrawer;

import java.io.InputStream;

public class YoutubeActivity extends Activity implements View.OnClickListener {
	private VideosListView listView;
	Video vdo;
	Typeface font;
	private TextView tv_ads, tv_img_tital;
	private Intent intent;
	private SimpleSideDrawer slide_me;

	// for menu
	private LinearLayout lly_menu0, lly_menu1, lly_menu2, lly_menu3, lly_menu4,
			lly_menu5;
	private TextView tv_menu0, tv_menu1, tv_menu2, tv_menu3, tv_menu4, tv_menu5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_youtube);
		// Must be loaded before the ticker and the menu labels below are given the font.
		font = Typeface.createFromAsset(getAssets(), "mangal.ttf");
		Animation translatebu = AnimationUtils.loadAnimation(
				YoutubeActivity.this, R.anim.animationfile);
		tv_ads = (TextView) findViewById(R.id.tv_ads);
		tv_ads.setTypeface(font);
		tv_ads.setText(Html.fromHtml(Vars.brakNews));
		tv_ads.startAnimation(translatebu);

		listView = (VideosListView) findViewById(R.id.videosListView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Relies on Vars.videos holding the videos in the same order the list shows them,
				// so that position picks the row that was tapped.
				Video video = Vars.videos.get(position);
				// The chosen URL travels through the shared Vars.vd_url field; the intent below
				// carries no extras.
				Vars.vd_url = video.getUrl();
				Intent i = new Intent(YoutubeActivity.this,
						YoutubePlayerActivity.class);
				startActivity(i);
			}
		});

		// Started after listView is assigned, because the handler the task reports to writes into
		// listView.
		new MyAsyncTask().execute();

		// left menu
		slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.layout_menu);

		// for menu item
		lly_menu0 = (LinearLayout) findViewById(R.id.menu_menu0);
		lly_menu1 = (LinearLayout) findViewById(R.id.menu_menu1);
		lly_menu2 = (LinearLayout) findViewById(R.id.menu_menu2);
		lly_menu3 = (LinearLayout) findViewById(R.id.menu_menu3);
		lly_menu4 = (LinearLayout) findViewById(R.id.menu_menu4);
		lly_menu5 = (LinearLayout) findViewById(R.id.menu_menu5);
		lly_menu0.setOnClickListener(this);
		lly_menu1.setOnClickListener(this);
		lly_menu2.setOnClickListener(this);
		lly_menu3.setOnClickListener(this);
		lly_menu4.setOnClickListener(this);
		lly_menu5.setOnClickListener(this);

		tv_menu0 = (TextView) findViewById(R.id.menu_tv_menu0);
		tv_menu1 = (TextView) findViewById(R.id.menu_tv_menu1);
		tv_menu2 = (TextView) findViewById(R.id.menu_tv_menu2);
		tv_menu3 = (TextView) findViewById(R.id.menu_tv_menu3);
		tv_menu4 = (TextView) findViewById(R.id.menu_tv_menu4);
		tv_menu5 = (TextView) findViewById(R.id.menu_tv_menu5);

		tv_menu0.setTypeface(font);
		tv_menu0.setText(Html.fromHtml("".concat(getResources().getString(
				R.string.menu0))));
		tv_menu1.setTypeface(font);
		tv_menu1.setText(Html.fromHtml("".concat(getResources().getString(
				R.string.menu1))));
		tv_menu2.setTypeface(font);
		tv_menu2.setText(Html.fromHtml("".concat(getResources().getString(
				R.string.menu2))));
		tv_menu3.setTypeface(font);
		tv_menu3.setText(Html.fromHtml("".concat(getResources().getString(
				R.string.menu3))));
		tv_menu4.setTypeface(font);
		tv_menu4.setText(Html.fromHtml("".concat(getResources().getString(
				R.string.menu4))));
		tv_menu5.setTypeface(font);
		tv_menu5.setText(Html.fromHtml("".concat(getResources().getString(
				R.string.menu5))));

		ImageView topMenuImage = (ImageView) findViewById(R.id.top_img_menu);
		topMenuImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggle the drawer
				slide_me.toggleLeftDrawer();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only closes this screen. Every other drawer entry starts its screen and then finishes
		// this one, including menu_menu1, which opens WorkDoneActivity.
		case R.id.menu_menu0:
			finish();
			break;
		case R.id.menu_menu1:
			intent = new Intent(this, WorkDoneActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu2:
			intent = new Intent(this, NextStapeActivcity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu3:
			intent = new Intent(this, LatestNewsActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu4:
			intent = new Intent(this, PhotoGalleryActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu5:
			intent = new Intent(this, YourAdviceActivity.class);
			startActivity(intent);
			finish();
			break;

		}
	}

	/**
	 * Expects a message whose data bundle holds a Library under "Library"; the list is replaced
	 * with that library's videos.
	 */
	private void populateListWithVideos(Message msg) {
		Bundle bundle = msg.getData();
		Library lib = (Library) bundle.get("Library");
		listView.setVideos(lib.getVideos());
	}

	/**
	 * Created while the activity is being built on the main thread, so handleMessage runs there
	 * and can update listView.
	 */
	Handler responseHandler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {
			populateListWithVideos(msg);
		}
	};

	@Override
	protected void onStop() {
		// Drop the reference to the response handler.
		responseHandler = null;
		// Any task started after this point would be handed a null handler.
		super.onStop();
	}

	/**
	 * Loads the channel's video list in the background while a progress
	 * dialog is shown.
	 * 
	 * @see AsyncTask
	 * 
	 */
	private class MyAsyncTask extends AsyncTask<String, Integer, Double> {

		InputStream is = null;
		/**
		 * Built when the task is constructed, using the activity as its context.
		 */
		private ProgressDialog Dialog = new ProgressDialog(YoutubeActivity.this);

		@Override
		protected void onPreExecute() {
			Dialog.setMessage("Please wait...");
			Dialog.setCanceledOnTouchOutside(false);
			Dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			// run() is called directly, so the fetch happens on this background thread. Results
			// arrive through responseHandler, not through the return value.
			GetYouTubeUserVideosTask getYouTubeUserVideosTask = new GetYouTubeUserVideosTask(
					responseHandler, "YOUR_CHANNEL_ID");
			getYouTubeUserVideosTask.run();
			// The Double result is unused; onPostExecute only closes the dialog.
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			// Runs once run() has returned. The list itself is filled separately, through the
			// message posted to responseHandler.
			if (Dialog.isShowing()) {
				Dialog.dismiss();
			}

		}

	}

}
