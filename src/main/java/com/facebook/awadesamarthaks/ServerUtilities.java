/*
 * Sends the device's push registration id, with a name and email, to SERVER_URL as a UTF-8 form
 * post, and on success records through GCMRegistrar that the server knows the device. Any status
 * other than 200 is turned into an IOException, so a refused request and a dropped connection take
 * the same path. That path logs the error and shows a message instead of passing the exception to
 * the caller.
 */
package com.facebook.awadesamarthaks;

import static com.facebook.awadesamarthaks.CommonUtilities.SERVER_URL;
import static com.facebook.awadesamarthaks.CommonUtilities.TAG;
import static com.facebook.awadesamarthaks.CommonUtilities.displayMessage;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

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

public final class ServerUtilities {

	/**
	 * Registers this device's push id with the app's server, and marks it registered there on
	 * success.
	 */
	static void register(final Context context, String name, String email,
			final String regId) {
		// These three form field names, regId, name and email, are the keys the server receives.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("regId", regId));
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("email", email));
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(SERVER_URL);
			httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = httpclient.execute(httppost);
			int status = response.getStatusLine().getStatusCode();
			// Only exactly 200 counts as success, so a 201 or 204 also lands in the catch block
			// and leaves the device unmarked.
			if (status != 200) {
				throw new IOException("Post failed with error code " + status);
			}
			// Reached only after a 200, so a failed post never sets the registered-on-server flag.
			GCMRegistrar.setRegisteredOnServer(context, true);
			displayMessage(context, "From Server: successfully added device!");
		} catch (IOException e) {
			Log.e(TAG, "Failed to register on server: " + e);
			displayMessage(context, "Could not register device on Server");
		}
	}
}
