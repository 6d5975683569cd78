/*
 * Builds the app's home menu. On launch it checks for an active network, binds the tiles, the two
 * social rows and the side-drawer rows to one click handler that opens the matching screen, and
 * starts two background downloads. One download fills the shared news list in Vars. That list
 * feeds a slideshow which RefreshHandler advances every 7 seconds through updateUI, showing the
 * title and image of up to five entries. The other download turns a JSON list of messages into the
 * scrolling ticker text, also cached in Vars. Back presses ask for confirmation before the screen
 * closes.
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
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.android.awadesamarthak.lazylist.ImageLoader;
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
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends Activity implements OnClickListener {

	private LinearLayout lly_work, lly_nextStape, lly_latestNews,
			lly_gallery, lly_advice;
	private TextView tv_img_tital;
	private ImageView imageView;
	private TableRow tr_fb, tr_youtube;
	/**
	 * Mangal typeface loaded in getComponents and applied to the ticker, the drawer labels and the
	 * slideshow title.
	 */
	Typeface font;
	/**
	 * Reused for each navigation, so only the most recent Intent stays referenced.
	 */
	private Intent intent;
	public ImageLoader imageLoader;
	private SimpleSideDrawer slide_me;
	private LinearLayout lly_menu0, lly_menu1, lly_menu2, lly_menu3, lly_menu4,
			lly_menu5;
	private TextView tv_menu0, tv_menu1, tv_menu2, tv_menu3, tv_menu4,
			tv_menu5, tv_ads;

	/**
	 * Filled by alertNoNetwork; onCreate shows alert right after calling it, so that call must
	 * come first.
	 */
	private AlertDialog.Builder builder;
	private AlertDialog alert;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_menu);

		// With no active network only the dialog appears: no views are bound and no download
		// starts, and its OK button closes the screen.
		if (!isOnline()) {
			alertNoNetwork();
			alert.show();
		} else {
			try {
				// getComponents must run first because it loads font, which the ticker and the
				// drawer labels use next.
				getComponents();
				Animation translatebu = AnimationUtils.loadAnimation(this,
						R.anim.animationfile);
				tv_ads = (TextView) findViewById(R.id.tv_ads);
				tv_ads.setTypeface(font);
				// Starts with the ticker text cached in Vars by an earlier visit; BrakingNews
				// replaces it when its result arrives.
				tv_ads.setText(Html.fromHtml(Vars.brakNews));
				tv_ads.startAnimation(translatebu);

				imageLoader = new ImageLoader(getApplicationContext());

				// Both tasks deliver results on the main thread after onCreate returns, and each
				// can end in updateUI, so imageLoader must exist before they start.
				new MyAsyncTask().execute();

				new BrakingNews().execute();

				slide_me = new SimpleSideDrawer(this);
				slide_me.setLeftBehindContentView(R.layout.layout_menu);

				// menu_menu0 has no case in onClick, so tapping it does nothing; rows 1 to 5 open
				// the same screens as the five tiles.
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

				ImageView topMenuImage = (ImageView) findViewById(R.id.top_img_menu);
				topMenuImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						slide_me.toggleLeftDrawer();

					}
				});

			} catch (Exception e) {

			}
		}
	}

	private void getComponents() {
		try {
			// The news list lives in Vars and outlives this screen; an empty one is swapped for a
			// fresh list before MyAsyncTask fills it.
			if (Vars.arrtL_LatestNewsActivity.size() == 0) {
				Vars.arrtL_LatestNewsActivity = new ArrayList<HashMap<String, String>>();
			}
			// Must precede each setTypeface(font) call in onCreate and updateUI.
			font = Typeface.createFromAsset(getAssets(), "mangal.ttf");
			lly_work = (LinearLayout) findViewById(R.id.menu_lly_workdone);
			lly_nextStape = (LinearLayout) findViewById(R.id.menu_lly_nextstape);
			lly_latestNews = (LinearLayout) findViewById(R.id.menu_lly_latestnews);
			lly_gallery = (LinearLayout) findViewById(R.id.menu_lly_photogallry);
			lly_advice = (LinearLayout) findViewById(R.id.menu_lly_youradvice);

			lly_work.setOnClickListener(this);
			lly_nextStape.setOnClickListener(this);
			lly_latestNews.setOnClickListener(this);
			lly_gallery.setOnClickListener(this);
			lly_advice.setOnClickListener(this);

			tv_img_tital = (TextView) findViewById(R.id.menu_tv_news);

			tr_fb = (TableRow) findViewById(R.id.menu_tr_fb);
			tr_youtube = (TableRow) findViewById(R.id.menu_tr_youtube);

			tr_fb.setOnClickListener(this);

			tr_youtube.setOnClickListener(this);

			imageView = (ImageView) findViewById(R.id.menu_img_scrollimg);
			// Tapping the slideshow image opens the full news list.
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					intent = new Intent(MenuActivity.this,
							LatestNewsActivity.class);
					startActivity(intent);

				}
			});

		} catch (Exception e) {
			e.getMessage();
		}

	}

	/**
	 * i is the index of the next news entry the slideshow will show; currentInt only grows by 10
	 * per tick.
	 */
	int currentInt = 0;
	int i = 0;

	int touch = 0;
	RefreshHandler refreshHandler = new RefreshHandler();

	/**
	 * Drives the slideshow: each message 0 calls updateUI, which calls sleep again, so the cycle
	 * repeats every 7 seconds until onDestroy.
	 */
	class RefreshHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			updateUI();
		}

		/**
		 * Removes any pending message 0 before posting a new one, so calls from both tasks and
		 * from the handler itself never stack into parallel cycles; at most one tick is pending.
		 */
		public void sleep(long delayMillis) {
			this.removeMessages(0);
			// A feed that arrives after the screen is gone does not start the cycle again.
			if (!destroyed) {
				sendMessageDelayed(obtainMessage(0), delayMillis);
			}
		}
	}

	/**
	 * Set only in onDestroy and checked in sleep, so no tick is scheduled once the screen is gone.
	 */
	boolean destroyed;

	@Override
	protected void onDestroy() {
		// Ends the 7-second cycle, so that it no longer holds this screen and its views.
		destroyed = true;
		refreshHandler.removeMessages(0);
		super.onDestroy();
	}

	/**
	 * Shows one slideshow entry per call. The index walks from 0 to at most 4, then one call
	 * resets it to 0 and leaves the last entry on screen. With 3 entries the calls show 0, 1, 2,
	 * then reset, so a round takes 4 ticks, 28 seconds; with 8 entries only 0 to 4 appear, 6 ticks
	 * per round.
	 */
	public void updateUI() {

		try {
			if (Vars.arrtL_LatestNewsActivity.size() > 0
					|| !Vars.arrtL_LatestNewsActivity.equals(null)) {
				currentInt = currentInt + 10;
				// The next tick is scheduled before drawing, so a failed draw, silently caught
				// below, still leaves the cycle running; with an empty list each tick just keeps i
				// at 0 until entries arrive.
				refreshHandler.sleep(1000 * 7);

				if (i < Vars.arrtL_LatestNewsActivity.size() && i < 5) {
					tv_img_tital.setTypeface(font);
					tv_img_tital.setText(Html.fromHtml(Vars.arrtL_LatestNewsActivity
							.get(i).get("title")));
					// Image URL is Vars.imgPath followed by the entry's img field; ImageLoader
					// draws it into the slideshow view.
					imageLoader.DisplayImage(Vars.imgPath
							+ Vars.arrtL_LatestNewsActivity.get(i).get("img"),
							imageView);
					i++;
				} else {

					i = 0;
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// One handler for all clickable rows and tiles, dispatched by view id.
		switch (v.getId()) {
		case R.id.menu_lly_workdone:

			intent = new Intent(this, WorkDoneActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_lly_nextstape:

			intent = new Intent(this, NextStapeActivcity.class);
			startActivity(intent);

			break;
		case R.id.menu_lly_latestnews:

			intent = new Intent(this, LatestNewsActivity.class);
			startActivity(intent);
			break;

		case R.id.menu_lly_photogallry:

			intent = new Intent(this, PhotoGalleryActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_lly_youradvice:

			intent = new Intent(this, YourAdviceActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_tr_fb:

			intent = new Intent(this, FacebookActivity.class);
			startActivity(intent);
			// Only the Facebook row also finishes this screen, taking it off the back stack.
			finish();
			break;
		case R.id.menu_tr_youtube:

			intent = new Intent(this, YoutubeActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_menu1:

			intent = new Intent(this, WorkDoneActivity.class);
			startActivity(intent);
			break;

		case R.id.menu_menu2:

			intent = new Intent(this, NextStapeActivcity.class);
			startActivity(intent);
			break;
		case R.id.menu_menu3:

			intent = new Intent(this, LatestNewsActivity.class);
			startActivity(intent);
			break;

		case R.id.menu_menu4:

			intent = new Intent(this, PhotoGalleryActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_menu5:

			intent = new Intent(this, YourAdviceActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	/**
	 * Returns true whenever any active network is reported; its connected state is not consulted.
	 */
	public boolean isOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null;
	}

	/**
	 * Only builds the dialog into alert and leaves showing it to the caller. It cannot be
	 * cancelled, and its OK button closes the screen.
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
	 * Downloads the ticker messages from latestupdates.php and joins them into one line for
	 * tv_ads, caching it in Vars.brakNews.
	 */
	public class BrakingNews extends AsyncTask<String, Void, String> {

		ProgressDialog dilog = new ProgressDialog(MenuActivity.this);

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {

			String response = "";
			try {
				HttpParams httpParameters = new BasicHttpParams();
				// Three limits: 10 seconds to obtain a connection from the manager, 50 seconds to
				// connect and 50 seconds of waiting for data.
				ConnManagerParams.setTimeout(httpParameters, 10000);
				int timeoutConnection = 50000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT)
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 50000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				HttpClient httpClient = new DefaultHttpClient(httpParameters);

				HttpGet httpget = new HttpGet(Vars.webPath
						+ "latestupdates.php");
				HttpResponse response1 = httpClient.execute(httpget);
				HttpEntity entity1 = response1.getEntity();
				InputStream is = entity1.getContent();
				response = streamToString(is);

				return (response);
			} catch (ClientProtocolException e) {
				Log.e("ClientProtocolException", "ClientProtocolException "
						+ e.toString());
			} catch (ConnectTimeoutException ios) {
				Log.e("ConnectTimeoutException", "ConnectTimeoutException " + ios.toString());
			} catch (IOException e) {
				Log.e("IOException", "IOException " + e.toString());

			}

			return null;
		}

		@Override
		protected void onPostExecute(String response) {

			try {
				StringBuilder b = new StringBuilder();
				// Each object's lu_message becomes "  << text >>  "; messages A and B give "  << A
				// >>    << B >>  ", which replaces both the cache and the ticker.
				JSONArray aJson = new JSONArray(response);
				for (int i = 0; i < aJson.length(); i++) {
					JSONObject json = aJson.getJSONObject(i);

					b.append("  << " + json.getString("lu_message") + " >>  ");

				}
				Vars.brakNews = b.toString();
				tv_ads.setText(Html.fromHtml(Vars.brakNews));

				// Also kicks the slideshow; sleep drops any pending tick first, so this does not
				// start a second cycle.
				updateUI();
			} catch (JSONException e) {
				e.getMessage();
				dilog.dismiss();
			} catch (NullPointerException r) {
				Vars.brakNews = "";
			}
		}

		/**
		 * Reads the whole body as UTF-8, adding a newline after each line, and closes the stream
		 * even when reading fails; IOExceptions pass on to the caller.
		 */
		public String streamToString(InputStream is) throws IOException {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line;

			try {
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
			} catch (IOException e) {
				throw e;
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					throw e;
				}
			}

			return sb.toString();
		}
	}

	private ArrayList<String> PhotoURLS = new ArrayList<String>();

	/**
	 * Fetches the news list from tazyabatmya.php only while the shared list is empty, so later
	 * visits reuse cached entries; onPostExecute starts the slideshow either way.
	 */
	private class MyAsyncTask extends AsyncTask<String, Integer, Double> {

		InputStream is = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {

			if (Vars.arrtL_LatestNewsActivity.size() == 0) {
				postData();

			}
			return null;
		}

		protected void onPostExecute(Double result) {
			updateUI();
		}

		/**
		 * Reads the whole body into responseString, then signals responseHandler to parse it. On
		 * failure the error is logged, nothing is posted and the list stays empty. The connection
		 * manager is shut down in the finally block.
		 */
		public void postData() {
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(Vars.webPath + "tazyabatmya.php");

			try {

				HttpResponse response = httpclient.execute(httpGet);
				HttpEntity entity = response.getEntity();

				is = entity.getContent();

				String json = null;
				// Convert streams to string
				try {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"), 8);
					StringBuilder sb = new StringBuilder();
					String line = null;

					while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
					}

					is.close();
					json = sb.toString();
					responseString = json;
					// The JSON is parsed in responseHandler on the main thread, so
					// Vars.arrtL_LatestNewsActivity is only filled there. This message is queued
					// before the task's onPostExecute, so the list is ready when updateUI runs.
					responseHandler.sendEmptyMessage(0);

				} catch (Exception e) {
					Log.e("Buffer Error", "Error converting result "
							+ e.toString());
				}
			} catch (NullPointerException error) {
				Log.e("NullPointerException", "NullPointerException " + error.toString());
			} catch (ClientProtocolException e) {
				Log.e("ClientProtocolException", "ClientProtocolException "
						+ e.toString());
			} catch (ConnectTimeoutException ios) {
				Log.e("ConnectTimeoutException", "ConnectTimeoutException " + ios.toString());
			} catch (IOException e) {
				Log.e("IOException", "IOException " + e.toString());

			} finally {
				httpclient.getConnectionManager().shutdown();
			}

		}
	}

	/**
	 * Written on the background thread in postData and read by responseHandler on the main thread
	 * once the message is handled.
	 */
	String responseString = "";

	/**
	 * Created while the activity is constructed, so it runs on the main thread; it appends one map
	 * per JSON object to the shared list.
	 */
	private Handler responseHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				JSONArray jsonArray;
				jsonArray = new JSONArray(responseString);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject eJsonObject = jsonArray.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					// An object missing any of the four fields throws before add, so only that
					// object is skipped and the rest still load.
					try {
						map.put("id", eJsonObject.getString("tb_id").trim());
						map.put("title", eJsonObject.getString("tb_title")
								.trim());
						map.put("details",
								eJsonObject.getString("tb_details").trim());
						map.put("img", eJsonObject.getString("tb_img").trim());
						Vars.arrtL_LatestNewsActivity.add(map);
					} catch (Exception ww) {
						ww.getMessage();
					}
				}
			} catch (JSONException e) {
				Log.e("JSONException", "JSONException " + e.toString());
			}
		}
	};

	/**
	 * Asks before leaving: Yes closes the screen, No only dismisses the dialog.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.msg_exit).setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}

}
