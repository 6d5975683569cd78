/*
 * Shows a list of latest news fetched as JSON from the server, with a marquee text line and a left
 * slide-out menu. onCreate first checks for an active network. Without one it only shows a dialog
 * that closes the activity; otherwise it wires the views and starts MyAsyncTask. postData
 * downloads the body into responseString on a background thread and posts an empty message to
 * responseHandler. The handler parses each record into a map appended to
 * Vars.arrtL_LatestNewsActivity, and onPostExecute binds that shared list to a LazyAdapter if it
 * holds entries, then closes the progress dialog.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.android.awadesamarthak.lazylist.LazyAdapter;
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
public class LatestNewsActivity extends Activity implements View.OnClickListener {

	private SimpleSideDrawer slide_me;
	private TextView tv_ads;
	private TextView tv_img_tital;

	private ListView listview;
	private LazyAdapter adapter;

	private AlertDialog alert;
	private AlertDialog.Builder builder;

	Typeface font;

	private Intent intent;

	private LinearLayout lly_menu0;
	private LinearLayout lly_menu1;
	private LinearLayout lly_menu2;
	private LinearLayout lly_menu3;
	private LinearLayout lly_menu4;
	private LinearLayout lly_menu5;

	private TextView tv_menu0;
	private TextView tv_menu1;
	private TextView tv_menu2;
	private TextView tv_menu3;
	private TextView tv_menu4;
	private TextView tv_menu5;

	/**
	 * Raw response body, written by postData on the background thread and read by responseHandler
	 * after its message arrives.
	 */
	private String responseString = "";

	private ArrayList<HashMap<String, String>> arrtL_temp = new ArrayList<HashMap<String, String>>();

	// Handler that parses the downloaded JSON into the news list
	private Handler responseHandler = new Handler() {
		// The Handler is created during construction on the main thread, so this runs there;
		// postData sends its message before the task returns, so it is queued ahead of
		// onPostExecute and the list is filled before its size is checked.
		@Override
		public void handleMessage(Message msg) {
			try {

				// A body that is not a JSON array throws here and is only logged, leaving the list
				// empty so no adapter is set.
				JSONArray jsonArray = new JSONArray(responseString);
				for (int index = 0; index < jsonArray.length(); index++) {

					JSONObject eJsonObject = jsonArray.getJSONObject(index);
					HashMap<String, String> map = new HashMap<String, String>();
					
					// getString throws when any of the four keys is missing, so that record is
					// skipped while the loop goes on; e.g. three records with the second lacking
					// tb_img yield two maps.
					try {
						map.put("id", eJsonObject.getString("tb_id").trim());
						map.put("title", eJsonObject.getString("tb_title").trim());
						map.put("details", eJsonObject.getString("tb_details").trim());
						map.put("img", eJsonObject.getString("tb_img").trim());
						
						// Appends to the list that componnents emptied, so list indexes match the
						// item positions used on click.
						Vars.arrtL_LatestNewsActivity.add(map);
						
					} catch (Exception e) {
						e.getMessage();
					}

				}
			} catch (JSONException e) {
				Log.e("JSONException", "JSONException " + e.toString());
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_listevent);

		// alertNoNetwork must run before show, since it is what creates alert.
		if (!isOnline()) {

			alertNoNetwork();
			alert.show();

		} else {
			
			Vars.listid = "latestNews";
			// Must come before the typeface calls below, because it loads font; calling it later
			// would pass a null typeface.
			componnents();

			Animation translatebu = AnimationUtils.loadAnimation(this, R.anim.animationfile);
			tv_ads = (TextView) findViewById(R.id.tv_ads);

			tv_ads.setTypeface(font);
			// Vars.brakNews is treated as HTML, so tags in it are rendered rather than shown
			// literally.
			tv_ads.setText(Html.fromHtml(Vars.brakNews));
			tv_ads.startAnimation(translatebu);

			// The menu_* lookups below come after this call, which sets layout_menu as the drawer
			// content.
			slide_me = new SimpleSideDrawer(this);
			slide_me.setLeftBehindContentView(R.layout.layout_menu);

			// navigation drawer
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
			tv_menu0.setText(Html.fromHtml("" + getResources().getString(R.string.menu0)));
			tv_menu1.setTypeface(font);
			tv_menu1.setText(Html.fromHtml("" + getResources().getString(R.string.menu1)));
			tv_menu2.setTypeface(font);
			tv_menu2.setText(Html.fromHtml("" + getResources().getString(R.string.menu2)));
			tv_menu3.setTypeface(font);
			tv_menu3.setText(Html.fromHtml("" + getResources().getString(R.string.menu3)));
			tv_menu4.setTypeface(font);
			tv_menu4.setText(Html.fromHtml("" + getResources().getString(R.string.menu4)));
			tv_menu5.setTypeface(font);
			tv_menu5.setText(Html.fromHtml("" + getResources().getString(R.string.menu5)));

			ImageView imgNavigation = (ImageView) findViewById(R.id.top_img_menu);
			imgNavigation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					slide_me.toggleLeftDrawer();
				}
			});
			
			// Started last, once listview exists, because onPostExecute sets the adapter on it.
			new MyAsyncTask().execute();
		}
	}

	// component initialization
	private void componnents() {

		// Loads the bundled mangal.ttf once per creation; the marquee and every menu label use it.
		font = Typeface.createFromAsset(getAssets(), "mangal.ttf");

		// A fresh empty list on each creation, so reopening the screen does not append a second
		// copy of the news.
		Vars.arrtL_LatestNewsActivity = new ArrayList<HashMap<String, String>>();
		listview = (ListView) findViewById(R.id.lv_list);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The clicked position indexes Vars.arrtL_LatestNewsActivity, the list the adapter
				// shows, and is passed through shared Vars rather than the intent.
				Vars.selectId = position;
				Intent intent = new Intent(LatestNewsActivity.this, DetailsActivity.class);
				startActivity(intent);
			}
		});

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		// The first entry only closes this screen; every other entry opens its activity and then
		// finishes this one.
		case R.id.menu_menu0:
			finish();
			break;
		case R.id.menu_menu1:
			intent = new Intent(LatestNewsActivity.this, WorkDoneActivity.class);
			startActivity(intent);
			finish();

			break;
		case R.id.menu_menu2:
			intent = new Intent(LatestNewsActivity.this, NextStapeActivcity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu3:
			// Reopening this same activity runs onCreate again, which empties the shared list and
			// downloads the news anew.
			intent = new Intent(LatestNewsActivity.this, LatestNewsActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu4:
			intent = new Intent(LatestNewsActivity.this, PhotoGalleryActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu5:
			intent = new Intent(LatestNewsActivity.this, YourAdviceActivity.class);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}

	}

	// check internet is on or off
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Any non-null active network counts as online; its connected state is not checked.
		if (netInfo != null) {
			return true;
		} else {
			return false;
		}
	}

	// Alert dialog for the Network is not connected.
	public void alertNoNetwork() {

		// Not cancelable, so OK is the only way out, and it finishes the activity.
		builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.err_network_failure_title).setMessage(R.string.err_network_failure_message).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});
		alert = builder.create();
	}

	@Override
	public void onBackPressed() {

		finish();
	}

	// ================================================================================================================================================================================================================
	// AsyncTask
	// ================================================================================================================================================================================================================
	private class MyAsyncTask extends AsyncTask<String, Integer, Double> {

		InputStream is = null;
		/**
		 * Built when the task is created on the main thread, shown in onPreExecute, and closed by
		 * a failure branch in postData or at the latest by onPostExecute.
		 */
		private ProgressDialog Dialog = new ProgressDialog(LatestNewsActivity.this);

		@Override
		protected void onPreExecute() {
			Dialog.setMessage("Please wait...");
			Dialog.setCanceledOnTouchOutside(false);
			Dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {

			postData();
			// The Double result is unused; onPostExecute reads the shared list instead.
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {

			//set data to the listview
			if (Vars.arrtL_LatestNewsActivity.size() > 0) {
				adapter = new LazyAdapter(LatestNewsActivity.this, Vars.arrtL_LatestNewsActivity);
				listview.setAdapter(adapter);
			}

			// Checked because a failure branch in postData may already have closed it.
			if (Dialog.isShowing()) {
				Dialog.dismiss();
			}
		}

		// fetch the latest news JSON from the server and hand it to the handler
		public void postData() {
			HttpClient httpclient = new DefaultHttpClient();
			// Plain GET with no parameters to a fixed script under Vars.webPath.
			HttpGet httpGet = new HttpGet(Vars.webPath + "tazyabatmya.php");
			try {

				HttpResponse response = httpclient.execute(httpGet);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();
				try {
					// Lines are decoded as UTF-8 through an 8-character buffer.
					BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
					StringBuilder sb = new StringBuilder();
					String line = null;
					// Each line gets a newline appended, so the body ends with an extra newline,
					// which JSON parsing ignores as whitespace.
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					is.close();
					responseString = sb.toString();
					// Only reached when the whole body was read; on any failure no message is
					// sent, so nothing is parsed.
					responseHandler.sendEmptyMessage(0);
					Dialog.dismiss();

				} catch (Exception e) {
					if (Dialog.isShowing()) {
						Dialog.dismiss();
					}
					Log.e("Buffer Error", "Error converting result " + e.toString());
				}
			} catch (NullPointerException e) {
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
				Log.e("ClientProtocolException", "ClientProtocolException " + e.toString());
			} catch (IOException e) {
				if (Dialog.isShowing()) {
					Dialog.dismiss();
				}
				Log.e("IOException", "IOException " + e.toString());
			} finally {
				// Runs on every path, releasing the client's connections after success or any
				// caught failure.
				httpclient.getConnectionManager().shutdown();
			}

		}
	}

}
