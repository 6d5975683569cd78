/*
 * Shows a list of entries downloaded as a JSON array, with a scrolling ticker and a slide-out menu
 * that switches between sibling screens. onCreate checks connectivity and then either shows a
 * blocking dialog or builds the screen and starts MyAsyncTask. The task reads the body on a
 * background thread into responseString and signals responseHandler, which parses it into the
 * shared Vars.arrtL_NextStapeActivcity on the main thread. onPostExecute then binds that list to
 * the ListView, and tapping a row passes its index to DetailsActivity through Vars.selectId.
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
public class NextStapeActivcity extends Activity implements View.OnClickListener {
	private LazyAdapter adapter;
	private ListView listview;
	Typeface font;
	private TextView tv_ads, tv_img_tital;
	/**
	 * Carries the raw body from postData on the background thread to responseHandler on the main
	 * thread; while it is still empty, parsing throws and the list stays empty.
	 */
	private String responseString = "";
	private ArrayList<HashMap<String, String>> arrtL_temp = new ArrayList<HashMap<String, String>>();
	private SimpleSideDrawer slide_me;
	private LinearLayout lly_menu0, lly_menu1, lly_menu2, lly_menu3, lly_menu4,
			lly_menu5;
	private TextView tv_menu0, tv_menu1, tv_menu2, tv_menu3, tv_menu4, tv_menu5;
	private Intent intent;
	private AlertDialog.Builder builder;
	private AlertDialog alert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_listevent);
		// With no active network the rest of setup is skipped: no views are wired, no download
		// starts, and the dialog's OK button closes the screen.
		if (!isOnline()) {
			alertNoNetwork();
			alert.show();
		} else {

			Vars.listid = "nextStape";
			// Must run before the ticker is styled, because it loads the font, and before the task
			// starts, because it resets the shared list so that reopening the screen does not
			// append rows to an earlier download.
			componnents();

			Animation translatebu = AnimationUtils.loadAnimation(this,
					R.anim.animationfile);
			tv_ads = (TextView) findViewById(R.id.tv_ads);
			tv_ads.setTypeface(font);

			tv_ads.setText(Html.fromHtml(Vars.brakNews));

			tv_ads.startAnimation(translatebu);

			// The drawer is attached before the menu lookups below, so ids that live in the behind
			// layout can be found by findViewById.
			slide_me = new SimpleSideDrawer(this);
			slide_me.setLeftBehindContentView(R.layout.layout_menu);

			lly_menu0 = (LinearLayout) findViewById(R.id.menu_menu0);
			lly_menu1 = (LinearLayout) findViewById(R.id.menu_menu1);
			lly_menu2 = (LinearLayout) findViewById(R.id.menu_menu2);

			lly_menu3 = (LinearLayout) findViewById(R.id.menu_menu3);
			lly_menu4 = (LinearLayout) findViewById(R.id.menu_menu4);
			lly_menu5 = (LinearLayout) findViewById(R.id.menu_menu5);

			lly_menu0.setOnClickListener(NextStapeActivcity.this);
			lly_menu1.setOnClickListener(NextStapeActivcity.this);
			lly_menu2.setOnClickListener(NextStapeActivcity.this);
			lly_menu3.setOnClickListener(NextStapeActivcity.this);
			lly_menu4.setOnClickListener(NextStapeActivcity.this);
			lly_menu5.setOnClickListener(NextStapeActivcity.this);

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
			new MyAsyncTask().execute();
		}
	}

	private void componnents() {
		// call Typeface
		font = Typeface.createFromAsset(getAssets(), "mangal.ttf");
		Vars.arrtL_NextStapeActivcity = new ArrayList<HashMap<String, String>>();

		listview = (ListView) findViewById(R.id.lv_list);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes Vars.arrtL_NextStapeActivcity directly because the adapter
				// is built from that same list, so row 0 is the first parsed JSON element.
				Vars.selectId = position;
				Intent intent = new Intent(NextStapeActivcity.this,
						DetailsActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {

		// Each entry other than menu0 starts its screen and finishes this one, which keeps the
		// back stack from growing; menu0 only finishes. menu2 targets this class, so it starts a
		// fresh instance that downloads again.
		switch (v.getId()) {
		case R.id.menu_menu0:
			finish();
			break;
		case R.id.menu_menu1:
			intent = new Intent(NextStapeActivcity.this,
					WorkDoneActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu2:
			intent = new Intent(NextStapeActivcity.this,
					NextStapeActivcity.class);
			startActivity(intent);
			finish();
			break;

		case R.id.menu_menu3:
			intent = new Intent(NextStapeActivcity.this,
					LatestNewsActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu4:
			intent = new Intent(NextStapeActivcity.this,
					PhotoGalleryActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.menu_menu5:
			intent = new Intent(NextStapeActivcity.this,
					YourAdviceActivity.class);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}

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
		 * Created together with the task on the main thread in onCreate and shown in onPreExecute,
		 * before the request goes out.
		 */
		private ProgressDialog Dialog = new ProgressDialog(
				NextStapeActivcity.this);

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
			// With no parsed rows the ListView gets no adapter and stays blank; the dialog is
			// closed in either case.
			if (Vars.arrtL_NextStapeActivcity.size() > 0) {
				adapter = new LazyAdapter(NextStapeActivcity.this,
						Vars.arrtL_NextStapeActivcity);
				listview.setAdapter(adapter);
			}
			if (Dialog.isShowing()) {
				Dialog.dismiss();
			}
		}

		InputStream is = null;

		public void postData() {
			// Create a new HttpClient and GET request
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(Vars.webPath + "pudhachepaule.php");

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
					// readLine strips line endings, so a newline is appended per line; the
					// trailing one is whitespace the JSON parser skips.
					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}
					is.close();
					responseString = sb.toString();
					// The handler was created with the activity on the main thread, so parsing
					// runs there. This message is queued before doInBackground returns, so it is
					// handled before onPostExecute, and the list is filled by the time its size is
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
				// Each element becomes a map with keys id, title, details and img, with every
				// value trimmed; for example {"pp_id":" 4
				// ","pp_title":"A","pp_details":"B","pp_img":"c.jpg"} gives id "4", title "A",
				// details "B" and img "c.jpg".
				JSONArray jArr = new JSONArray(responseString);
				JSONObject eJsonObject;
				for (int i = 0; i < jArr.length(); i++) {
					eJsonObject = jArr.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					// A missing key makes getString throw, and the catch below drops only that
					// element. An element that is not an object throws from getJSONObject outside
					// this block and ends the loop, but the rows already added are kept.
					try {
						map.put("id",
								eJsonObject.getString("pp_id").trim());
						map.put("title",
								eJsonObject.getString("pp_title").trim());
						map.put("details",
								eJsonObject.getString("pp_details").trim());
						map.put("img",
								eJsonObject.getString("pp_img").trim());

						Vars.arrtL_NextStapeActivcity.add(map);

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
