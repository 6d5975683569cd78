package com.facebook.awadesamarthaks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;

import com.android.awadesamarthak.global.Vars;
import com.google.android.gcm.GCMRegistrar;

public class SplashActivity extends Activity {
	private AlertDialog alert1;
	private AlertDialog.Builder builder;
	private static long SLEEP_TIME = 3;
	ConnectionDetector cd;
	DisplayMetrics metrics;

	/** The Constant SPLASH_TIME_OUT. */
	private static int SPLASH_TIME_OUT = 2400;
	String responseString = "";

	String msg = "";
	AlertDialogManager alert = new AlertDialogManager();

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_splash);

		if (isOnline() == false) {
			alertNoNetwork();
			// alertNoNetwork() must run first because it creates alert1; calling show() before
			// that would use a null field.
			alert1.show();
		} else {
			Drawable d = getResources().getDrawable(R.drawable.logo1);
			Vars.hight = d.getIntrinsicHeight();
			metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			Vars.width = metrics.widthPixels;

			// The launcher starts before the GCM checks, so the menu still opens after the delay
			// even when a check below returns early.
			launcher = new IntentLauncher();
			launcher.start();

			try {
				cd = new ConnectionDetector(getApplicationContext());

				// Check if Internet present
				if (!cd.isConnectingToInternet()) {
					// Internet Connection is not present
					alert.showAlertDialog(
							SplashActivity.this,
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false);
					// stop executing code by return
					return;
				}

				// Check if GCM configuration is set
				if ("http://push-server.example/register.php" == null
						|| "YOUR_GCM_SENDER_ID" == null
						|| "http://push-server.example/register.php".length() == 0
						|| "YOUR_GCM_SENDER_ID".length() == 0) {
					// GCM sender id / server url is missing
					alert.showAlertDialog(SplashActivity.this,
							"Configuration Error!",
							"Please set your Server URL and GCM Sender ID",
							false);
					// stop executing code by return
					return;
				}

				name = "abc";

				email = "abc@abc.com";

				// Make sure the device has the proper dependencies.
				GCMRegistrar.checkDevice(this);

				// Make sure the manifest permissions was properly set
				GCMRegistrar.checkManifest(this);

				// The receiver is registered only on this path, after both checks pass, so
				// onDestroy() may run with nothing registered.
				registerReceiver(mHandleMessageReceiver, new IntentFilter(
						CommonUtilities.DISPLAY_MESSAGE_ACTION));

				// Get GCM registration id
				final String regId = GCMRegistrar.getRegistrationId(this);

				// Check if regid already presents
				if (regId.equals("")) {
					// Registration is not present, register now with GCM
					GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
				} else {
					// Device is already registered on GCM
					if (GCMRegistrar.isRegisteredOnServer(this)) {
						// Skips registration.
					} else {
						// Try to register again, but not in the UI thread.
						// It's also necessary to cancel the thread onDestroy(),
						// hence the use of AsyncTask instead of a raw thread.
						final SplashActivity activity = this;
						// Server registration runs off the UI thread; the field is kept so
						// onDestroy() can cancel it.
						mRegisterTask = new AsyncTask<Void, Void, Void>() {

							@Override
							protected Void doInBackground(Void... params) {
								// Register on our server
								// On server creates a new user
								ServerUtilities.register(activity, name, email,
										regId);
								return null;
							}

							@Override
							protected void onPostExecute(Void result) {
								// Clearing the field stops onDestroy() from cancelling a task that
								// has already finished.
								mRegisterTask = null;
							}

						};
						mRegisterTask.execute(null, null, null);
					}
				}

			} catch (Exception e) {
				Log.e("GCM Error", "> " + e.getMessage());

			}

		}
	}

	/**
	 * Any non-null active network counts as online; its connection state is not checked.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			return true;
		} else {
			return false;
		}

	}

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

		alert1 = builder.create();

	}

	Thread launcher;

	/**
	 * Waits SLEEP_TIME seconds (3 × 1000 = 3000 ms), then opens MenuActivity and closes the
	 * splash. onDestroy interrupts the wait, and then nothing is opened.
	 */
	private class IntentLauncher extends Thread {
		@Override
		/**
		 * Sleep for some time and than start new activity.
		 */
		public void run() {
			try {
				// Sleeping
				Thread.sleep(SLEEP_TIME * 1000);
			} catch (Exception e) {
				e.getMessage();
				return;
			}

			// Start main activity
			Intent in = new Intent(SplashActivity.this, MenuActivity.class);
			startActivity(in);

			finish();
		}
	}

	/**
	 * Static so the background registration task can read them.
	 */
	public static String name;
	public static String email;

	AsyncTask<Void, Void, Void> mRegisterTask;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		if (launcher != null) {
			launcher.interrupt();
		}
		// Cancel AsyncTask
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		// unregisterReceiver throws IllegalArgumentException if the receiver was never registered
		// (offline or early return), so the call is wrapped and only logged.
		try {
			// Unregister Broadcast Receiver
			unregisterReceiver(mHandleMessageReceiver);

			// Clear internal resources.
			GCMRegistrar.onDestroy(this);

		} catch (Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}
		super.onDestroy();
	}

	/*
	 * Broadcast receiver for incoming push messages; only wakes the device briefly
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Waking up mobile if it is sleeping
			WakeLocker.acquire(getApplicationContext());

			// Releasing wake lock
			WakeLocker.release();

		}
	};
}
