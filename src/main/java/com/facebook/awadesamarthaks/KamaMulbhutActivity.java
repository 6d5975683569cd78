/*
 * Fetches one list of records from the server and shows it. onCreate checks for a network, then
 * starts MyAsyncTask, whose postData downloads the mulbhutsuvidha.php body on a worker thread into
 * responseString and signals responseHandler. The handler parses that JSON array on the main
 * thread into the shared Vars.arrtL_KamaMulbhutActivity, and onPostExecute binds that list to a
 * LazyAdapter if it holds any rows. Tapping a row opens DetailsActivity with only Vars.selectId
 * set and no intent extras. When offline, only a blocking alert appears and nothing is fetched.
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
public class KamaMulbhutActivity extends Activity {
	private ListView listview;
	private LazyAdapter adapter;
	/**
	 * Written by postData on the worker thread and read by responseHandler on the main thread.
	 */
	private String responseString = "";
	private TextView tv_ads, tv_img_tital;
	private ArrayList<HashMap<String, String>> arrtL_temp = new ArrayList<HashMap<String, String>>();
	private AlertDialog alert;
	private AlertDialog.Builder builder;

	Typeface font;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_listevent);

		// The offline branch skips componnents, so listview and the shared list stay unset; the
		// alert's OK button finishes the activity.
		if (isOnline() == false) {
			alertNoNetwork();
			alert.show();
		} else {

			Vars.listid = "mulbhut";

			componnents();

			Animation translatebu = AnimationUtils.loadAnimation(
					KamaMulbhutActivity.this, R.anim.animationfile);
			tv_ads = (TextView) findViewById(R.id.tv_ads);
			tv_ads.setTypeface(font);
			tv_ads.setText(Html.fromHtml(Vars.brakNews));
			tv_ads.startAnimation(translatebu);

			ImageView img_top_menu = (ImageView) findViewById(R.id.top_img_menu);
			img_top_menu.setVisibility(View.GONE);

			// Must follow componnents, because onPostExecute reads listview and the list that
			// componnents creates.
			new MyAsyncTask().execute();
		}

	}

	// Componnets Initialization
	private void componnents() {

		font = Typeface.createFromAsset(getAssets(), "mangal.ttf");

		
		// A fresh empty list on each launch, so rows from an earlier visit are dropped before
		// handleMessage appends new ones.
		Vars.arrtL_KamaMulbhutActivity = new ArrayList<HashMap<String, String>>();
		
		listview = (ListView) findViewById(R.id.lv_list);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The position indexes Vars.arrtL_KamaMulbhutActivity directly, since the adapter
				// is built on that same list.
				Vars.selectId =  position;
				Intent intent = new Intent(KamaMulbhutActivity.this,
						DetailsActivity.class);
				startActivity(intent);

			}
		});
	}


	@Override
	public void onBackPressed() {
		finish();
	}

	public boolean isOnline() { // verify network access is available or not
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean result = false;
		// Any non-null NetworkInfo counts as online and its connected state is not looked at; null
		// means there is no default network.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			result = true;
		}
		return result;
	}

	public void alertNoNetwork() {
		// Must run before alert.show(), as alert is null until built here; the dialog is not
		// cancelable, so only OK, which finishes the activity, closes it.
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

	private class MyAsyncTask extends AsyncTask<String, Integer, Double> {
		InputStream is = null;
		private ProgressDialog Dialog = new ProgressDialog(
				KamaMulbhutActivity.this);

		@Override
		protected void onPreExecute() {

			Dialog.setMessage("Please wait...");
			Dialog.setCanceledOnTouchOutside(false);
			Dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {

			// Returns null because onPostExecute reads the shared list, not the task result.
			postData();
			return null;

		}

		protected void onPostExecute(Double result) {
			// The handler's message is queued on the main looper before doInBackground returns, so
			// rows are parsed before this check; zero rows leave the list view without an adapter.
			if (Vars.arrtL_KamaMulbhutActivity.size() > 0) {
				adapter = new LazyAdapter(KamaMulbhutActivity.this,
						Vars.arrtL_KamaMulbhutActivity);
				listview.setAdapter(adapter);
			}
			if (Dialog.isShowing())
				Dialog.dismiss();
		}

		public void postData() {

			// Create a new HttpClient and GET request
			HttpClient httpclient = new DefaultHttpClient();

			// A new client is made for each call; the finally block shuts down its connection
			// manager whether the request succeeds or fails.
			HttpGet httpGet = new HttpGet(Vars.webPath + "mulbhutsuvidha.php");

			try {
				// Execute HTTP GET request
				HttpResponse response = httpclient.execute(httpGet);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();

				try {

					// Bytes are decoded as UTF-8, as the portal sends them, through an
					// 8-character buffer. Each line gets its newline back.
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"), 8);
					StringBuilder sb = new StringBuilder();

					String line = null;
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					is.close();
					responseString = sb.toString();
					responseHandler.sendEmptyMessage(0);
					Dialog.dismiss();

				} catch (Exception e) {
					if (Dialog.isShowing())
						Dialog.dismiss();
					Log.e("Buffer Error", "Error converting result "
							+ e.toString());
				}
			} catch (NullPointerException e) {
				// Reached when the response has no entity; the dialog is left for onPostExecute to
				// dismiss.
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

	/**
	 * Built during activity construction on the main thread, so handleMessage runs there, and the
	 * list it fills is never touched by the worker.
	 */
	private Handler responseHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			JSONArray eFeedsTab;
			try {

				// The whole body must be one JSON array; otherwise the JSONException below is
				// logged and no rows are added.
				eFeedsTab = new JSONArray(responseString);

				for (int i = 0; i < eFeedsTab.length(); i++) {

					JSONObject eJsonObject = eFeedsTab.getJSONObject(i);

					HashMap<String, String> mapTab = new HashMap<String, String>();

					// A row is added only after all four fields are read, so an element missing
					// any of them is skipped; for example, three elements where the second lacks
					// zk_img give two rows, with the third at position 1.
					try {

						mapTab.put("id", eJsonObject.getString("zk_id").trim());
						mapTab.put("title", eJsonObject.getString("zk_title").trim());
						mapTab.put("details", eJsonObject.getString("zk_details").trim());
						mapTab.put("img", eJsonObject.getString("zk_img").trim());

						Vars.arrtL_KamaMulbhutActivity.add(mapTab);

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
