/*
 * Shows one item taken from one of several shared lists. Vars.listid names the list and
 * Vars.selectId picks the row, whose title, details and img values fill the heading, the body and
 * the picture. Without an active network, a non-cancelable dialog closes the screen instead.
 * getComponents must run first, because it sets the display metrics, font and views that the rest
 * uses. After that, MyAsyncTask shows a progress dialog while its post-execute step sizes the
 * picture and passes it to the image loader.
 */
package com.facebook.awadesamarthaks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.android.awadesamarthak.lazylist.ImageLoader;

import java.io.InputStream;

public class DetailsActivity extends Activity {
	private TextView tv_heading;
	private TextView tv_deatils;
	private ImageView img_detail;
	public ImageLoader imageLoader;
	private TextView tv_ads;
	private String img_url = "", heding = "", details = "";
	DisplayMetrics metrics;
	private AlertDialog.Builder builder;
	private AlertDialog alert;
	Typeface font;
	private Button bt_share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_details);
		// ///////Internet Connection//////////
		if (isOnline() == false) {
			alertNoNetwork();
			alert.show();
		} else {
			// /////Component Defines
			getComponents();
			// //////////Ads////////////
			Animation translatebu = AnimationUtils.loadAnimation(this,
					R.anim.animationfile);
			tv_ads = (TextView) findViewById(R.id.tv_ads);
			tv_ads.setTypeface(font);
			tv_ads.setText(Html.fromHtml(Vars.brakNews));
			tv_ads.startAnimation(translatebu);
			bt_share = (Button) findViewById(R.id.details_bt_share);

			// Pick the selected item from the list that opened this screen
			if (Vars.listid.equals("nextStape")) {
				heding = Vars.arrtL_NextStapeActivcity.get(Vars.selectId).get("title");
				details = Vars.arrtL_NextStapeActivcity.get(Vars.selectId).get("details");
				img_url = Vars.arrtL_NextStapeActivcity.get(Vars.selectId).get("img");
			} else if (Vars.listid.equals("latestNews")) {
				heding = Vars.arrtL_LatestNewsActivity.get(Vars.selectId).get("title");
				details = Vars.arrtL_LatestNewsActivity.get(Vars.selectId).get("details");
				img_url = Vars.arrtL_LatestNewsActivity.get(Vars.selectId).get("img");
			} else if (Vars.listid.equals("mahatva")) {
				heding = Vars.arrtL_KamaMahatvaActivity.get(Vars.selectId).get("title");
				details = Vars.arrtL_KamaMahatvaActivity.get(Vars.selectId).get("details");
				img_url = Vars.arrtL_KamaMahatvaActivity.get(Vars.selectId).get("img");
			} else if (Vars.listid.equals("udog")) {
				heding = Vars.arrtL_KamaUdogActivcity.get(Vars.selectId).get("title");
				details = Vars.arrtL_KamaUdogActivcity.get(Vars.selectId).get("details");
				img_url = Vars.arrtL_KamaUdogActivcity.get(Vars.selectId).get("img");
			} else if (Vars.listid.equals("shikshan")) {
				heding = Vars.arrtL_KamaShikshanActivity.get(Vars.selectId).get("title");
				details = Vars.arrtL_KamaShikshanActivity.get(Vars.selectId).get("details");				
				img_url = Vars.arrtL_KamaShikshanActivity.get(Vars.selectId).get("img");
			} else if (Vars.listid.equals("shetkari")) {
				heding = Vars.arrtL_KamaShetkariActivity.get(Vars.selectId).get("title");
				details = Vars.arrtL_KamaShetkariActivity.get(Vars.selectId).get("details");				
				img_url = Vars.arrtL_KamaShetkariActivity.get(Vars.selectId).get("img");
			} else if (Vars.listid.equals("samajik")) {
				heding = Vars.arrtL_KamaSamajikActivity.get(Vars.selectId).get("title");
				details = Vars.arrtL_KamaSamajikActivity.get(Vars.selectId).get("details");				
				img_url = Vars.arrtL_KamaSamajikActivity.get(Vars.selectId).get("img");
			} else if (Vars.listid.equals("mulbhut")) {
				heding = Vars.arrtL_KamaMulbhutActivity.get(Vars.selectId).get("title");
				details = Vars.arrtL_KamaMulbhutActivity.get(Vars.selectId).get("details");				
				img_url = Vars.arrtL_KamaMulbhutActivity.get(Vars.selectId).get("img");
			} 

			tv_heading.setTypeface(font);
			// The list data is parsed as HTML, so any tags in it become styling rather than
			// visible markup.
			tv_heading.setText(Html.fromHtml(heding));
			tv_deatils.setTypeface(font);
			tv_deatils.setText(Html.fromHtml(details));
			// Imageloader Create
			imageLoader = new ImageLoader(getApplicationContext());

			/** Share heading and details as plain text */
			bt_share.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					// toString on the displayed styled text drops the HTML tags, so the shared
					// subject and body are plain characters.
					String sub = tv_heading.getText().toString();
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
					String shareMessage = tv_deatils.getText().toString();
					shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
					// The chooser lets the user pick any app that accepts a text/plain send.
					startActivity(Intent.createChooser(shareIntent, "Select share Option ..."));
				}
			});

			// /////menu Show Area//////
			ImageView img_top_menu = (ImageView) findViewById(R.id.top_img_menu);
			// The side-drawer icon is hidden on this screen, so no menu is offered here.
			img_top_menu.setVisibility(View.GONE);

			// Started last, after the image loader, the metrics and the image view exist, because
			// onPostExecute uses all three.
			new MyAsyncTask().execute();
		}
	}

	// ==============================================================
	private class MyAsyncTask extends AsyncTask<String, Integer, Double> {
		private ProgressDialog Dialog = new ProgressDialog(DetailsActivity.this);
		InputStream is = null;

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the background step. Touches outside the dialog do not
			// close it; onPostExecute dismisses it.
			Dialog.setMessage("Please wait...");
			Dialog.setCanceledOnTouchOutside(false);
			Dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... arg0) {
			// No background work is done, so onPostExecute follows at once with a null result that
			// it ignores.
			return null;
		}
		
		@Override
		protected void onPostExecute(Double result) {
			try {
				// A square box whose side is half the screen width; for example, a 1080-pixel-wide
				// display gives 540 by 540.
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						metrics.widthPixels / 2, metrics.widthPixels / 2);
				img_detail.setLayoutParams(param);
				// The full image address is the shared base path followed by the row's img value.
				imageLoader.DisplayImage(Vars.imgPath + img_url, img_detail);
			} catch (Exception e) {
				e.getMessage();
			}
			// The isShowing check skips dismissing a dialog that is already gone.
			if (Dialog.isShowing())
				Dialog.dismiss();
		}

	}

	// ///////////////////Define Compotents //////////////////////
	private void getComponents() {
		// ///////Display Metrix///////////
		metrics = new DisplayMetrics();
		// Fills metrics with the default display's size; onPostExecute later reads widthPixels
		// from it.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// /////Font
		font = Typeface.createFromAsset(getAssets(), "mangal.ttf");
		// ////////////////
		tv_heading = (TextView) findViewById(R.id.detail_tv_heding);
		tv_deatils = (TextView) findViewById(R.id.detail_tv_details);
		img_detail = (ImageView) findViewById(R.id.detail_img_image);

	}

	// ////Check Internet Connection
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Online here only means that an active network record exists; its connected state is not
		// checked.
		if (netInfo != null) {
			return true;
		}
		return false;
	}

	// Show Net connection alert
	public void alertNoNetwork() {
		builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.err_network_failure_title)
				.setMessage(R.string.err_network_failure_message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						DetailsActivity.this.finish();
					}
				});
		alert = builder.create();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
