/*
 * Shows the about-us screen. Without an active network it shows a dialog that blocks the screen,
 * and its OK button closes the activity. Otherwise it loads a font from assets and shows the about
 * text from a string resource, rendered as HTML. It then starts a banner that animates the shared
 * breaking-news text. getComponents sets the font field, so it must run before the banner code
 * that applies the font.
 */
package com.facebook.awadesamarthaks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;

public class AboutUsActivity extends Activity implements View.OnClickListener {
	private TextView tv_abt;
	private TextView tv_ads, tv_img_tital;
	private AlertDialog.Builder builder;
	private AlertDialog alert;
	Typeface font;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_aboutus);
		// ///////Internet Connection//////////

		if (isOnline() == false) {
			// alertNoNetwork fills the alert field, so it must run before show. No views are set
			// up in this branch.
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
		}
	}

	// ///////////////////Define Compotents //////////////////////
	private void getComponents() {
		// //////////About US//////////

		tv_abt = (TextView) findViewById(R.id.abt_tv_abt);
		font = Typeface.createFromAsset(getAssets(), "mangal.ttf");
		tv_abt.setTypeface(font);

		// String.format with no arguments still parses the resource as a format string, so a
		// literal percent sign in it must be written as %%.
		String abtus = String.format(getResources().getString(R.string.abtus));
		tv_abt.setText(Html.fromHtml(abtus));
	}

	@Override
	public void onClick(View view) {

	}

	// ////Check Internet Connection
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Online here only means that an active network record exists; its connected state is not
		// checked.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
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
						AboutUsActivity.this.finish();
					}
				});
		alert = builder.create();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
