/*
 * Shows a hub screen with four table rows, each opening its own sub-screen, and a left side drawer
 * of six menu rows that switch sections. Without an active network, a non-cancelable dialog
 * appears and its OK button closes the screen. Otherwise onCreate wires up the drawer, the top
 * icon that toggles it, the breaking-news banner and the row labels, all in one font. The activity
 * is itself the click listener for the drawer rows, while the table rows have their own listeners.
 * Every navigation reuses the single intent field.
 */
package com.facebook.awadesamarthaks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.navdrawer.SimpleSideDrawer;

public class FacebookActivity extends Activity implements View.OnClickListener {
	private TextView tv_dada, tv_ads, tv_aana, tv_awade, tv_kal;
	private TextView tv_img_tital;
	private TextView tv_menu0, tv_menu1, tv_menu2, tv_menu3, tv_menu4,
			tv_menu5;
	private SimpleSideDrawer slide_me;
	private LinearLayout lly_menu0, lly_menu1, lly_menu2, lly_menu3, lly_menu4,
			lly_menu5;
	private AlertDialog.Builder builder;
	private AlertDialog alert;
	Typeface font;
	/**
	 * Shared by every navigation path; each click overwrites it just before starting its target.
	 */
	Intent intent;
	TableRow tr_dada, tr_aana, tr_awade, tr_kal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_facebook);
		// ///////Internet Connection//////////
		if (isOnline() == false) {
			alertNoNetwork();
			alert.show();
		} else {
			// Loaded first, so the menu labels, the banner and the tab labels below all get it.
			font = Typeface.createFromAsset(getAssets(), "mangal.ttf");
			// //////Menu///////////////
			slide_me = new SimpleSideDrawer(this);
			// The drawer's layout is attached before the lookups below, so any views it adds are
			// already in place when they are searched for.
			slide_me.setLeftBehindContentView(R.layout.layout_menu);
            
			lly_menu0 = (LinearLayout) findViewById(R.id.menu_menu0);
			lly_menu1 = (LinearLayout) findViewById(R.id.menu_menu1);
			lly_menu2 = (LinearLayout) findViewById(R.id.menu_menu2);
			lly_menu3 = (LinearLayout) findViewById(R.id.menu_menu3);
			lly_menu4 = (LinearLayout) findViewById(R.id.menu_menu4);
			lly_menu5 = (LinearLayout) findViewById(R.id.menu_menu5);
			// All six drawer rows send clicks to onClick below, which tells them apart by view id.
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
			// Each menu label is a string resource rendered as HTML, so markup in it becomes
			// styling.
			tv_menu0.setText(Html.fromHtml("" + getResources().getString( R.string.menu0)));
			tv_menu1.setTypeface(font);
			tv_menu1.setText(Html.fromHtml("" + getResources().getString( R.string.menu1)));
			tv_menu2.setTypeface(font);
			tv_menu2.setText(Html.fromHtml("" + getResources().getString( R.string.menu2)));
			tv_menu3.setTypeface(font);
			tv_menu3.setText(Html.fromHtml("" + getResources().getString( R.string.menu3)));
			tv_menu4.setTypeface(font);
			tv_menu4.setText(Html.fromHtml("" + getResources().getString( R.string.menu4)));
			tv_menu5.setTypeface(font);
			tv_menu5.setText(Html.fromHtml("" + getResources().getString( R.string.menu5)));

			// /////menu Show Area//////
			ImageView img_top_menu = (ImageView) findViewById(R.id.top_img_menu);
			img_top_menu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Passes each tap on the icon to the drawer's left-side toggle.
					slide_me.toggleLeftDrawer();
				}
			});
			// ////////////////

			// //////////Ads////////////
			Animation translatebu = AnimationUtils.loadAnimation(this,
					R.anim.animationfile);
			tv_ads = (TextView) findViewById(R.id.tv_ads);
			tv_ads.setTypeface(font);
			// The banner text comes from the shared Vars.brakNews string, so every screen that
			// builds this banner shows the same news.
			tv_ads.setText(Html.fromHtml(Vars.brakNews));
			tv_ads.startAnimation(translatebu);
			tv_dada = (TextView) findViewById(R.id.fr_tv_dada);
			tv_aana = (TextView) findViewById(R.id.fr_tv_aana);
			tv_awade = (TextView) findViewById(R.id.fr_tv_awadw_samarthak);
			tv_kal = (TextView) findViewById(R.id.fr_tv_kal);
			tv_dada.setTypeface(font);
			tv_dada.setText(Html
					.fromHtml(getResources().getString(R.string.tab1)));
			tv_aana.setTypeface(font);
			tv_aana.setText(Html
					.fromHtml(getResources().getString(R.string.tab2)));
			tv_awade.setTypeface(font);
			tv_awade.setText(Html
					.fromHtml(getResources().getString(R.string.tab3)));
			tv_kal.setTypeface(font);
			tv_kal.setText(Html
					.fromHtml(getResources().getString(R.string.tab4)));

			// ///TableRow Click Evet
			tr_dada = (TableRow) findViewById(R.id.fr_tr_dada);
			tr_aana = (TableRow) findViewById(R.id.fr_tr_aana);
			tr_awade = (TableRow) findViewById(R.id.fr_tr_awadw_samarthak);
			tr_kal = (TableRow) findViewById(R.id.fr_tr_kal);
			// The four row listeners differ only in their target screen. This activity is not
			// finished here, so back from a sub-screen returns to it.
			tr_dada.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					intent = new Intent(FacebookActivity.this,
							SubTabFBDada.class);
							startActivity(intent);
				}
			});
			// ///TableRow Click Evet
			tr_aana.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					intent = new Intent(FacebookActivity.this,
							SubTabFBAana.class);
					startActivity(intent);
				}
			});
			// ///TableRow Click Evet
			tr_awade.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					intent = new Intent(FacebookActivity.this,
							SubTabFBAwadeSamarthak.class);
					startActivity(intent);
				}
			});
			// ///TableRow Click Evet
			tr_kal.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					intent = new Intent(FacebookActivity.this,
							SubTabFBAwadeKal.class);
					startActivity(intent);
				}
			});
		}
	}

	@Override
	public void onClick(View view) {
		// Ids that match no case fall through the switch and do nothing.
		switch (view.getId()) {

		case R.id.menu_menu0:
			// Closes this screen and returns to the one below it in the stack, skipping the
			// MenuActivity hop that onBackPressed makes.
			finish();
			break;
		case R.id.menu_menu1:
			// Each remaining entry starts its section and then finishes this activity, so back
			// from that section does not come back here.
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
						FacebookActivity.this.finish();
					}
				});
		alert = builder.create();
	}

	@Override
	public void onBackPressed() {
		// Back opens MenuActivity explicitly and then finishes, rather than simply returning to
		// the previous screen.
		intent = new Intent(this, MenuActivity.class);
		startActivity(intent);
		finish();
	}

}
