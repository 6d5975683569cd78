/*
 * Shows a grid of photos whose locations are downloaded as a JSON array, with the same ticker and
 * slide-out menu as the other section screens. onCreate records the logo height and screen width
 * in Vars, checks connectivity, and then either shows a blocking dialog or builds the screen and
 * starts MyAsyncTask. The task reads the body on a background thread into responseString and
 * signals responseHandler. The handler parses id and location pairs into
 * Vars.arrtL_PhotoGalleryActivity on the main thread. onPostExecute then turns that list into
 * ImageItem objects through getData and binds them to the GridView.
 */
package com.facebook.awadesamarthaks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.android.awadesamarthak.gridview.GridViewAdapter;
import com.android.awadesamarthak.gridview.ImageItem;
import com.navdrawer.SimpleSideDrawer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class PhotoGalleryActivity extends Activity implements View.OnClickListener {

	private ListView listview;
	Typeface font;
	private TextView tv_ads, tv_img_tital;
	private String responseString = "";
	private ArrayList<HashMap<String, String>> arrtL_temp = new ArrayList<HashMap<String, String>>();
	private SimpleSideDrawer slide_me;
	private LinearLayout lly_menu0, lly_menu1, lly_menu2, lly_menu3, lly_menu4,
			lly_menu5;
	private TextView tv_menu0, tv_menu1, tv_menu2, tv_menu3, tv_menu4, tv_menu5;
	private Intent intent;
	private AlertDialog.Builder builder;
	private AlertDialog alert;

	DisplayMetrics metrics;
	private GridView gridView;
	private GridViewAdapter customGridAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photo);

		// These two values are stored before the connectivity check, so they are set in Vars even
		// when the screen goes offline.
		Drawable d = getResources().getDrawable(R.drawable.logo1);
		Vars.hight = d.getIntrinsicHeight();

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Vars.width = metrics.widthPixels;

		// With no active network, setup stops here: the grid gets no adapter, no download starts,
		// and the dialog's OK button closes the screen.
		if (!isOnline()) {
			alertNoNetwork();
			alert.show();
		} else {
			// Loads the font used by the ticker and menu labels and resets the shared photo list.
			// It has to run before those views are styled and before the task appends to the list.
			componnents();

			Animation translatebu = AnimationUtils.loadAnimation(this,
					R.anim.animationfile);
			tv_ads = (TextView) findViewById(R.id.tv_ads);
			tv_ads.setTypeface(font);

			tv_ads.setText(Html.fromHtml(Vars.brakNews));

			tv_ads.startAnimation(translatebu);

			// Auto Grid View
			gridView = (GridView) findViewById(R.id.gridView);

			// Attached before the menu lookups below, so ids that live in the behind layout can be
			// found by findViewById.
			slide_me = new SimpleSideDrawer(this);
			slide_me.setLeftBehindContentView(R.layout.layout_menu);

			lly_menu0 = (LinearLayout) findViewById(R.id.menu_menu0);
			lly_menu1 = (LinearLayout) findViewById(R.id.menu_menu1);
			lly_menu2 = (LinearLayout) findViewById(R.id.menu_menu2);

			lly_menu3 = (LinearLayout) findViewById(R.id.menu_menu3);
			lly_menu4 = (LinearLayout) findViewById(R.id.menu_menu4);
			lly_menu5 = (LinearLayout) findViewById(R.id.menu_menu5);

			lly_menu0.setOnClickListener(PhotoGalleryActivity.this);
			lly_menu1.setOnClickListener(PhotoGalleryActivity.this);
			lly_menu2.setOnClickListener(PhotoGalleryActivity.this);
			lly_menu3.setOnClickListener(PhotoGalleryActivity.this);
			lly_menu4.setOnClickListener(PhotoGalleryActivity.this);
			lly_menu5.setOnClickListener(PhotoGalleryActivity.this);

			tv_menu0 = (TextView) findViewById(R.id.menu_tv_menu0);
			tv_menu1 = (TextView) findViewById(R.id.menu_tv_menu1);
			tv_menu2 = (TextView) findViewById(R.id.menu_tv_menu2);

			tv_menu3 = (TextView) findViewById(R.id.menu_tv_menu3);
			tv_menu4 = (TextView) findViewById(R.id.menu_tv_menu4);
			tv_menu5 = (TextView) findViewById(R.id.menu_tv_menu5);

			tv_menu0.setTypeface(font);
			tv_menu0.setText(Html.fromHtml("" + getResources()
					.getString(R.string.menu0)));
			tv_menu1.setTypeface(font);
			tv_menu1.setText(Html.fromHtml("" + getResources()
					.getString(R.string.menu1)));
			tv_menu2.setTypeface(font);
			tv_menu2.setText(Html.fromHtml("" + getResources()
					.getString(R.string.menu2)));

			tv_menu3.setTypeface(font);
			tv_menu3.setText(Html.fromHtml("" + getResources()
					.getString(R.string.menu3)));
			tv_menu4.setTypeface(font);
			tv_menu4.setText(Html.fromHtml("" + getResources()
					.getString(R.string.menu4)));
			tv_menu5.setTypeface(font);
			tv_menu5.setText(Html.fromHtml("" + getResources()
					.getString(R.string.menu5)));

			ImageView topMenuImage = (ImageView) findViewById(R.id.top_img_menu);
			topMenuImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					slide_me.toggleLeftDrawer();
				}
			});
			// Started only after gridView is assigned, since onPostExecute sets its adapter.
			new MyAsyncTask().execute();
		}
	}

	private void componnents() {
		// call Typeface
		font = Typeface.createFromAsset(getAssets(), "mangal.ttf");
		Vars.arrtL_PhotoGalleryActivity = new ArrayList<HashMap<String, String>>();
	}

	@Override
	public void onClick(View v) {

		// Each entry other than menu0 starts its screen and finishes this one, keeping the back
		// stack flat; menu0 only finishes. menu4 targets this class, so it starts a fresh instance
		// that resets the list and downloads again.
		switch (v.getId()) {
		case R.id.menu_menu0:
			finish();
			break;
		case R.id.menu_menu1:
			intent = new Intent(PhotoGalleryActivity.this,
					WorkDoneActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu2:
			intent = new Intent(PhotoGalleryActivity.this,
					NextStapeActivcity.class);
			startActivity(intent);
			finish();
			break;

		case R.id.menu_menu3:
			intent = new Intent(PhotoGalleryActivity.this,
					LatestNewsActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu4:
			intent = new Intent(PhotoGalleryActivity.this,
					PhotoGalleryActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu5:
			intent = new Intent(PhotoGalleryActivity.this,
					YourAdviceActivity.class);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Builds the grid items from the downloaded image locations
	 */
	private ArrayList<ImageItem> getData() {
		// Each stored map gives one item whose path is Vars.imgPath followed by the map's img
		// value; for a location of "a/b.jpg" the item gets Vars.imgPath + "a/b.jpg". Items keep
		// the JSON array's order, and an empty list gives an empty result.
		final ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
		for (int i = 0; i < Vars.arrtL_PhotoGalleryActivity.size(); i++) {
			imageItems.add(new ImageItem(Vars.imgPath
					+ Vars.arrtL_PhotoGalleryActivity.get(i).get("img")));

		}
		return imageItems;
	}

	// Function to check if internet connection is working or not
	public boolean isOnline() {
		// Any non-null active network counts as online; its connection state is not examined.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return (netInfo != null);
	}

	// Function to display simple Alert Dialog
	public void alertNoNetwork() {

		// The dialog is not cancelable, so back or an outside tap cannot close it, and OK finishes
		// the activity; onCreate shows it right after this builds it.
		this.builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.err_network_failure_title)
				.setMessage(R.string.err_network_failure_message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int id) {
						finish();
					}
				});
		alert = this.builder.create();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private class MyAsyncTask extends AsyncTask<String, Integer, Double> {
		/**
		 * Built together with the task on the main thread and shown in onPreExecute, before the
		 * request goes out.
		 */
		private ProgressDialog Dialog = new ProgressDialog(
				PhotoGalleryActivity.this);

		protected void onPreExecute() {
			Dialog.setMessage("Please wait...");
			Dialog.setCanceledOnTouchOutside(false);
			Dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			// The Double result is always null and never read; onPostExecute works from the shared
			// list instead.
			postData();
			return null;
		}

		protected void onPostExecute(Double result) {
			// An empty list, from a failed request or a body that could not be parsed, leaves the
			// grid without an adapter; the progress dialog is closed in both cases.
			if (Vars.arrtL_PhotoGalleryActivity.size() > 0) {
				customGridAdapter = new GridViewAdapter(
						PhotoGalleryActivity.this, R.layout.row_grid, getData());
				gridView.setAdapter(customGridAdapter);

			}
			if (Dialog.isShowing()) {
				Dialog.dismiss();
			}
		}

		InputStream is = null;

		public void postData() {
			// Create a new HttpClient and GET request
			HttpClient httpclient = new DefaultHttpClient();
			// GET on the Vars.webPath base plus the gallery script; the whole body is read before
			// any parsing starts.
			HttpGet httpGet = new HttpGet(Vars.webPath + "photogallery.php");

			try {
				HttpResponse response = httpclient.execute(httpGet);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();
				try {
					// The portal sends UTF-8, as the ticker's feed is read.
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"), 8);
					StringBuilder sb = new StringBuilder();
					String line = null;
					// readLine drops line endings, so a newline is appended per line; the trailing
					// one is whitespace the JSON parser ignores.
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					is.close();
					responseString = sb.toString();
					// responseHandler was created with the activity on the main thread, so parsing
					// runs there. This message is queued before doInBackground returns and is
					// handled before onPostExecute, so the list is already filled when its size is
					// checked.
					responseHandler.sendEmptyMessage(0);
					Dialog.dismiss();
				} catch (Exception e) {
					if (Dialog.isShowing()) {
						Dialog.dismiss();
					}
					Log.e("Buffer Error", "Error converting result "
							+ e.toString());
				}
			} catch (NullPointerException e) {
				// A NullPointerException, for example from a response with no entity, is only
				// logged here; onPostExecute still runs afterwards and closes the dialog.
				Log.e("NullPointerException", "NullPointerException " + e.toString());
			} catch (ConnectTimeoutException e) {
				if (Dialog.isShowing()) {
					Dialog.dismiss();
				}
				Log.e("ConnectTimeoutException", "ConnectTimeoutException " + e.toString());
			} catch (ClientProtocolException e) {
				if (Dialog.isShowing()) {
					Dialog.dismiss();
				}
				// Log exception
				Log.e("ClientProtocolException", "ClientProtocolException "
						+ e.toString());
			} catch (IOException e) {
				if (Dialog.isShowing()) {
					Dialog.dismiss();
				}
				// Log exception
				Log.e("IOException", "IOException " + e.toString());
			} finally {
				// Runs on every path and releases the client's connections whether the request
				// succeeded or failed.
				httpclient.getConnectionManager().shutdown();
			}
		}
	}

	// Parses the downloaded JSON response into the shared list
	private Handler responseHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				// An empty or non-array body throws here. The error is logged and the grid stays
				// empty.
				JSONArray jArr = new JSONArray(responseString);
				JSONObject eJsonObject;
				for (int i = 0; i < jArr.length(); i++) {
					eJsonObject = jArr.getJSONObject(i);
					// Each element gives a map with keys id and img, read from pg_id and
					// pg_location and trimmed. For example, {"pg_id":" 9","pg_location":"x.jpg "}
					// gives id "9" and img "x.jpg", and getData later prefixes img with
					// Vars.imgPath.
					HashMap<String, String> map = new HashMap<String, String>();
					// A missing key makes getString throw, and the catch below drops only that
					// element. An element that is not an object throws from getJSONObject outside
					// this block and ends the loop, but the rows already added are kept.
					try {
						map.put("id",
								eJsonObject.getString("pg_id").trim());
						map.put("img",
								eJsonObject.getString("pg_location").trim());

						Vars.arrtL_PhotoGalleryActivity.add(map);

					} catch (Exception e) {
						e.getMessage();
					}

				}
			} catch (JSONException e) {
				Log.e("JSONException", "JSONException " + e.toString());
			}

		}

	};

}
