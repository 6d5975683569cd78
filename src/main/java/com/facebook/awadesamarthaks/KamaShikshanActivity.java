/*
 * Lists entries fetched from shikshan.php, and a tap on one opens DetailsActivity. onCreate checks
 * for a network, empties the shared list and starts MyAsyncTask. Its postData reads the reply into
 * responseString and messages responseHandler, which parses the JSON array into
 * Vars.arrtL_KamaShikshanActivity on the main thread. onPostExecute then binds that list to a
 * LazyAdapter and closes the progress dialog.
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
import android.widget.ListView;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.android.awadesamarthak.lazylist.LazyAdapter;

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
public class KamaShikshanActivity extends Activity {
	private ListView listview;
	private LazyAdapter adapter;
	/**
	 * Written in the background by postData and read on the main thread by responseHandler after
	 * the message postData sends.
	 */
	private String responseString = "";
	private TextView tv_ads, tv_img_tital;
	private ArrayList<HashMap<String, String>> arrtL_temp = new ArrayList<HashMap<String, String>>();
	/**
	 * Built only by alertNoNetwork; it stays null while the device is online.
	 */
	private AlertDialog alert;
	private AlertDialog.Builder builder;

	Typeface font;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; requesting a window feature after content is added
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_listevent);

		// With no active network only the dialog appears and nothing is fetched.
		if (isOnline() == false) {
			alertNoNetwork();
			alert.show();
		} else {

			// Tells DetailsActivity and LazyAdapter that Vars.selectId indexes the shikshan list.
			// It is global, so the list screen opened last decides.
			Vars.listid = "shikshan";

			// Runs before the ticker setup because it loads the font that setTypeface uses.
			componnents();

			Animation translatebu = AnimationUtils.loadAnimation(
					KamaShikshanActivity.this, R.anim.animationfile);
			tv_ads = (TextView) findViewById(R.id.tv_ads);
			tv_ads.setTypeface(font);
			// The ticker text may hold HTML markup; while Vars.brakNews is empty the ticker is
			// blank.
			tv_ads.setText(Html.fromHtml(Vars.brakNews));
			tv_ads.startAnimation(translatebu);

			ImageView img_top_menu = (ImageView) findViewById(R.id.top_img_menu);
			img_top_menu.setVisibility(View.GONE);

			// An AsyncTask instance can run only once, so each onCreate makes a new one.
			new MyAsyncTask().execute();
		}

	}

	/**
	 * Emptying the shared list here gives a fresh list each time the screen is created, since
	 * responseHandler only appends.
	 */
	private void componnents() {

		font = Typeface.createFromAsset(getAssets(), "mangal.ttf");

		Vars.arrtL_KamaShikshanActivity = new ArrayList<HashMap<String, String>>();
		
		listview = (ListView) findViewById(R.id.lv_list);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The intent carries no extras, so DetailsActivity has only this index and
				// Vars.listid to find the entry.
				Vars.selectId =  position;
				Intent intent = new Intent(KamaShikshanActivity.this,
						DetailsActivity.class);
				startActivity(intent);

			}
		});
	}

	@Override
	public void onBackPressed() {
		// Closes the screen at once. A running MyAsyncTask is not cancelled and still fills the
		// static list.
		finish();
	}

	/**
	 * True whenever an active network exists, even one not yet connected. ConnectionDetector also
	 * requires isConnected.
	 */
	public boolean isOnline() { // verify network access is available or not
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean result = false;
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			result = true;
		}
		return result;
	}

	/**
	 * Not cancelable, so back or an outside tap leaves it up, and OK finishes the activity.
	 * onCreate must call this before alert.show(), or alert is null.
	 */
	public void alertNoNetwork() {
		builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.err_network_failure_title)
				.setMessage(R.string.err_network_failure_message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});

		alert = builder.create();
	}

	/**
	 * doInBackground always returns null, so onPostExecute goes by the list's size, not by its
	 * argument.
	 */
	private class MyAsyncTask extends AsyncTask<String, Integer, Double> {
		InputStream is = null;
		private ProgressDialog Dialog = new ProgressDialog(
				KamaShikshanActivity.this);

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
			return null;

		}

		protected void onPostExecute(Double result) {
			if (Vars.arrtL_KamaShikshanActivity.size() > 0) {
				adapter = new LazyAdapter(KamaShikshanActivity.this,
						Vars.arrtL_KamaShikshanActivity);
				listview.setAdapter(adapter);
			}
			// Closes the dialog in cases where postData did not, such as the NullPointerException
			// path.
			if (Dialog.isShowing())
				Dialog.dismiss();
		}

		public void postData() {

			// A new client for each call; the finally block shuts its connection manager down
			// whatever happened.
			HttpClient httpclient = new DefaultHttpClient();

			// The reply's status is not checked, so any body read here goes to the JSON parser.
			HttpGet httpGet = new HttpGet(Vars.webPath + "shikshan.php");

			try {
				HttpResponse response = httpclient.execute(httpGet);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();

				try {

					// The body is decoded as UTF-8, and a newline is put back after each line
					// read.
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"), 8);
					StringBuilder sb = new StringBuilder();

					String line = null;
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					is.close();
					responseString = sb.toString();
					// Parsing moves to the main thread; the handler was made there when the
					// activity was constructed.
					responseHandler.sendEmptyMessage(0);
					Dialog.dismiss();

				} catch (Exception e) {
					if (Dialog.isShowing())
						Dialog.dismiss();
					Log.e("Buffer Error", "Error converting result "
							+ e.toString());
				}
			} catch (NullPointerException e) {
				Log.e("NullPointerException", "NullPointerException " + e.toString());
			} catch (ConnectTimeoutException e) {
				if (Dialog.isShowing())
					Dialog.dismiss();
				Log.e("ConnectTimeoutException", "ConnectTimeoutException " + e.toString());
			} catch (ClientProtocolException e) {
				if (Dialog.isShowing())
					Dialog.dismiss();
				Log.e("ClientProtocolException", "ClientProtocolException "
						+ e.toString());
			} catch (IOException e) {
				if (Dialog.isShowing())
					Dialog.dismiss();
				Log.e("IOException", "IOException " + e.toString());
			} finally {
				httpclient.getConnectionManager().shutdown();
			}

		}
	}

	private Handler responseHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			JSONArray eFeedsTab;
			try {

				// A body that is not a JSON array throws JSONException here. It is logged and the
				// list stays empty.
				eFeedsTab = new JSONArray(responseString);

				for (int i = 0; i < eFeedsTab.length(); i++) {

					JSONObject eJsonObject = eFeedsTab.getJSONObject(i);

					HashMap<String, String> mapTab = new HashMap<String, String>();

					// getString throws when a key is missing, so that entry is skipped and the
					// rest still load. For example, {"zk_id":" 12
					// ","zk_title":"A","zk_details":"B","zk_img":"c.jpg"} becomes id "12", title
					// "A", details "B", img "c.jpg".
					try {

						mapTab.put("id", eJsonObject.getString("zk_id").trim());
						mapTab.put("title", eJsonObject.getString("zk_title").trim());
						mapTab.put("details", eJsonObject.getString("zk_details").trim());
						mapTab.put("img", eJsonObject.getString("zk_img").trim());

						// Reached only after all four keys are read, so every map in the list has
						// all of them.
						Vars.arrtL_KamaShikshanActivity.add(mapTab);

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
