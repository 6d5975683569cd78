/*
 * Shows a screen of six category tiles that each open a detail screen. Before building anything,
 * onCreate checks for an active network; if there is none, it shows only a blocking dialog whose
 * OK button closes the screen. Otherwise it styles an HTML ticker with a bundled font, attaches a
 * left side drawer of six menu entries, and sends every tile and drawer tap to the same onClick
 * switch. A second, animation-driven slide path (ClickListener, the Animation callbacks and
 * AnimParams) moves the `app` view sideways, then commits the final position as real layout bounds
 * once the animation ends.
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
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.navdrawer.SimpleSideDrawer;

import java.util.Date;

/**
 * Implements both listener interfaces so one onClick serves every tile and drawer entry, and the
 * animation callbacks can finish the slides that ClickListener starts.
 */
public class WorkDoneActivity extends Activity implements
		Animation.AnimationListener, View.OnClickListener {
	/**
	 * True while `app` sits slid to the right. It is flipped only in onAnimationEnd, so
	 * ClickListener always reads the state from before the slide it is starting.
	 */
	private boolean menuOut = false;
	private Intent intent;
	/**
	 * Set in getComponents, so it stays null on the offline path.
	 */
	Typeface font;
	private LinearLayout lly_mulbhut, lly_udog, lly_shikshan, lly_samagik,
			lly_mahatva, lly_shetkari;
	/**
	 * Null until alertNoNetwork builds it, which is why onCreate calls that method before show().
	 */
	private AlertDialog alert;
	private AlertDialog.Builder builder;
	private TextView tv_ads, tv_img_tital;
	private View menu;
	private View app;
	private SimpleSideDrawer slide_me;

	// for menu
	private LinearLayout lly_menu0, lly_menu1, lly_menu2, lly_menu3, lly_menu4,
			lly_menu5;
	private TextView tv_menu0, tv_menu1, tv_menu2, tv_menu3, tv_menu4, tv_menu5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_menu_kame);

		// When offline, the dialog is the only UI that gets set up: no tile, ticker or drawer is
		// wired.
		if (!isOnline()) {
			alertNoNetwork();
			alert.show();
		} else {
			// Must run before the ticker and menu labels below, because it loads the font they are
			// given.
			getComponents();
			Animation translatebu = AnimationUtils.loadAnimation(WorkDoneActivity.this,
					R.anim.animationfile);
			tv_ads = (TextView) findViewById(R.id.tv_ads);
			tv_ads.setTypeface(font);
			tv_ads.setText(Html.fromHtml(Vars.brakNews));
			tv_ads.startAnimation(translatebu);

			// left menu
			slide_me = new SimpleSideDrawer(this);
			// The menu_* views looked up below belong to layout_menu, which is set as the drawer's
			// content here, so this call comes before those lookups.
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
			tv_menu0.setText(Html
					.fromHtml("".concat(getResources().getString(R.string.menu0))));
			tv_menu1.setTypeface(font);
			tv_menu1.setText(Html
					.fromHtml("".concat(getResources().getString(R.string.menu1))));
			tv_menu2.setTypeface(font);
			tv_menu2.setText(Html
					.fromHtml("".concat(getResources().getString(R.string.menu2))));
			tv_menu3.setTypeface(font);
			tv_menu3.setText(Html
					.fromHtml("".concat(getResources().getString(R.string.menu3))));
			tv_menu4.setTypeface(font);
			tv_menu4.setText(Html
					.fromHtml("".concat(getResources().getString(R.string.menu4))));
			tv_menu5.setTypeface(font);
			tv_menu5.setText(Html
					.fromHtml("".concat(getResources().getString(R.string.menu5))));
			
			
			ImageView topMenuImage = (ImageView) findViewById(R.id.top_img_menu);
			topMenuImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Toggle the drawer
					slide_me.toggleLeftDrawer();
				}
			});
		}

	}

	private void getComponents() {
		try {
			// If any step in this block throws, the remaining lookups and listener registrations
			// are skipped, and onCreate carries on.
			font = Typeface.createFromAsset(getAssets(), "mangal.ttf");
			lly_mulbhut = (LinearLayout) findViewById(R.id.kame_lly_mulbhut);
			lly_udog = (LinearLayout) findViewById(R.id.kame_lly_udoga);
			lly_shikshan = (LinearLayout) findViewById(R.id.kame_lly_shikshan);
			lly_samagik = (LinearLayout) findViewById(R.id.kame_lly_samajik);
			lly_mahatva = (LinearLayout) findViewById(R.id.kame_lly_mahatva);
			lly_shetkari = (LinearLayout) findViewById(R.id.kame_lly_shetkari);
			lly_mulbhut.setOnClickListener(this);
			lly_udog.setOnClickListener(this);
			lly_shikshan.setOnClickListener(this);
			lly_samagik.setOnClickListener(this);
			lly_mahatva.setOnClickListener(this);
			lly_shetkari.setOnClickListener(this);

		} catch (Exception e) {
			e.getMessage();
		}
	}

	@Override
	public void onClick(View v) {
		// Tile IDs start their detail screen and leave this screen underneath it. Drawer IDs 2 to
		// 5 start their screen and then finish this one, so the new screen replaces it in the back
		// stack.
		switch (v.getId()) {
		case R.id.kame_lly_mulbhut:
			intent = new Intent(this, KamaMulbhutActivity.class);
			startActivity(intent);
			break;
		case R.id.kame_lly_udoga:
			intent = new Intent(this, KamaUdogActivcity.class);
			startActivity(intent);
			break;
		case R.id.kame_lly_shetkari:
			intent = new Intent(this, KamaShetkariActivity.class);
			startActivity(intent);
			break;
		case R.id.kame_lly_samajik:
			intent = new Intent(this, KamaSamajikActivity.class);
			startActivity(intent);
			break;
		case R.id.kame_lly_mahatva:
			intent = new Intent(this, KamaMahatvaActivity.class);
			startActivity(intent);
			break;
		case R.id.kame_lly_shikshan:
			intent = new Intent(this, KamaShikshanActivity.class);
			startActivity(intent);
			break;
		// Only closes this screen. menu_menu1 has no case here, so tapping it does nothing.
		case R.id.menu_menu0:
			finish();
			break;
		case R.id.menu_menu2:
			intent = new Intent(WorkDoneActivity.this, NextStapeActivcity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu3:
			intent = new Intent(WorkDoneActivity.this, LatestNewsActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu4:
			intent = new Intent(WorkDoneActivity.this, PhotoGalleryActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu5:
			intent = new Intent(WorkDoneActivity.this, YourAdviceActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}

	/**
	 * Returns true whenever getActiveNetworkInfo returns any object; that object's connection
	 * state is not checked.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null)
			return true;
		return false;
	}

	public void alertNoNetwork() {
		// Only builds the dialog and stores it in alert; the caller shows it. Because it is not
		// cancelable, back presses and outside touches cannot dismiss it, and the only exit is OK,
		// which finishes the activity.
		builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.err_network_failure_title)
				.setMessage(R.string.err_network_failure_message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						WorkDoneActivity.this.finish();
					}
				});
		alert = builder.create();
	}

	/**
	 * Handles the back key by closing this screen.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Holds the target layout bounds for `app`. They are computed when a slide starts and applied
	 * by layoutApp when it ends.
	 */
	static class AnimParams {
		int left;
		int top;
		int right;
		int bottom;

		void init(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}
	}

	private AnimParams animParams = new AnimParams();

	class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			System.out.println("onClick " + new Date());
			TranslateAnimation anim;
			final Animation.AnimationListener listener = WorkDoneActivity.this;

			int w = app.getMeasuredWidth();
			int h = app.getMeasuredHeight();

			// The slide distance is 85% of the measured width, truncated. For example, a width of
			// 400 gives left = 340: opening moves the view 0 to 340 and stores bounds
			// (340,0,740,h); closing moves it 0 to -340 and stores (0,0,400,h).
			int left = (int) (app.getMeasuredWidth() * 0.85);
			if (!menuOut) {
				anim = new TranslateAnimation(0, left, 0, 0);
				menu.setVisibility(View.VISIBLE);
				animParams.init(left, 0, left + w, h);

			} else {
				anim = new TranslateAnimation(0, -left, 0, 0);
				animParams.init(0, 0, w, h);
			}
			anim.setDuration(500);
			anim.setAnimationListener(listener);
			// Keeps the view drawn at its translated spot after the animation, until
			// onAnimationEnd moves its real layout there.
			anim.setFillAfter(true);
			app.startAnimation(anim);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		System.out.println("onAnimationEnd");
		ViewUtils.printView("menu", menu);
		ViewUtils.printView("app", app);
		// Flipped here rather than in ClickListener so that a slide in progress still sees the old
		// state. The menu is hidden only after a closing slide has finished.
		menuOut = !menuOut;
		if (!menuOut) {
			menu.setVisibility(View.INVISIBLE);
		}
		layoutApp(menuOut);
	}

	void layoutApp(boolean menuOut) {
		System.out.println("layout [" + animParams.left + "," + animParams.top
				+ "," + animParams.right + "," + animParams.bottom + "]");
		app.layout(animParams.left, animParams.top, animParams.right,
				animParams.bottom);
		// Clearing the kept translation after the relayout stops the view from being offset twice,
		// once by its new bounds and once by the animation.
		app.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		System.out.println("onAnimationRepeat");
	}

	@Override
	public void onAnimationStart(Animation animation) {
		System.out.println("onAnimationStart");
	}

}
