package com.facebook.awadesamarthaks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.awadesamarthak.global.Vars;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Feedback form: sends the name and message to youradvice.php.
 */
public class YourAdviceActivity extends Activity implements View.OnClickListener {
	private EditText et_name, et_msg;
	private Button btn_submit, btn_cancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_reachus);

		et_name = (EditText) findViewById(R.id.rech_et_name);
		et_msg = (EditText) findViewById(R.id.rech_et_msg);
		btn_submit = (Button) findViewById(R.id.rech_btn_submit);
		btn_cancel = (Button) findViewById(R.id.rech_btn_cancel);
		btn_submit.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rech_btn_submit:
			String name = et_name.getText().toString().trim();
			String msg = et_msg.getText().toString().trim();
			// Both fields are trimmed first, so input of only spaces counts as empty and no
			// request is made.
			if (name.length() == 0 || msg.length() == 0) {
				Toast.makeText(this, "Please enter your name and advice", Toast.LENGTH_SHORT).show();
			} else {
				// A new task is made on each click because an AsyncTask runs only once. The name
				// goes first and the message second, the order doInBackground reads from params.
				new MyAsyncTask().execute(name, msg);
			}
			break;
		case R.id.rech_btn_cancel:
			finish();
			break;
		}
	}

	private class MyAsyncTask extends AsyncTask<String, Integer, Boolean> {
		/**
		 * The dialog is built when the task is constructed in onClick, on the UI thread, with the
		 * activity as its context.
		 */
		private ProgressDialog Dialog = new ProgressDialog(YourAdviceActivity.this);

		@Override
		protected void onPreExecute() {
			Dialog.setMessage("Please wait...");
			// A stray tap outside cannot close the dialog while the post is running.
			Dialog.setCanceledOnTouchOutside(false);
			Dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("name", params[0]));
			nameValuePairs.add(new BasicNameValuePair("message", params[1]));
			try {
				HttpClient httpclient = new DefaultHttpClient();
				// The endpoint is the shared Vars.webPath prefix with youradvice.php appended; the
				// body carries the fields name and message.
				HttpPost httppost = new HttpPost(Vars.webPath + "youradvice.php");
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				HttpResponse response = httpclient.execute(httppost);
				// Any other status, such as 500, returns false, the same result as a connection
				// failure in the catch below.
				return response.getStatusLine().getStatusCode() == 200;
			} catch (IOException e) {
				Log.e("IOException", "IOException " + e.toString());
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean sent) {
			// The check avoids dismissing a dialog that is no longer shown.
			if (Dialog.isShowing()) {
				Dialog.dismiss();
			}
			if (sent) {
				Toast.makeText(YourAdviceActivity.this, "Thank you for your advice", Toast.LENGTH_LONG).show();
				// The screen closes only after a successful send, so on failure the typed name and
				// message stay for a retry.
				finish();
			} else {
				Toast.makeText(YourAdviceActivity.this, "Could not send, please try again", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen without sending, just as the cancel button does.
		finish();
	}
}
