package com.facebook.awadesamarthaks;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;


import com.android.awadesamarthak.global.Vars;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import portal.PortalServer;

/** Runs the portal stand-in on a folder that each test fills, and points the app at it. */
public abstract class PortalTestBase {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	protected PortalServer portal;

	@Before
	public void startPortal() throws Exception {
		portal = new PortalServer(data.getRoot(), 0);
		Vars.webPath = portal.url();
		Vars.imgPath = Vars.webPath + "images/";
		Vars.youtubePath = Vars.webPath + "feeds/videos.xml?channel_id=";
		CommonUtilities.SERVER_URL = Vars.webPath + "register.php";
		Vars.brakNews = "";
		Vars.listid = "";
	}

	@After
	public void stopPortal() {
		portal.stop();
	}

	protected void write(String path, String body) throws Exception {
		write(path, body.getBytes(StandardCharsets.UTF_8));
	}

	protected void write(String path, byte[] body) throws Exception {
		File file = new File(data.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), body);
	}

	/** A small real PNG for image endpoints. */
	protected void writeImage(String name) throws Exception {
		write("images/" + name, Files.readAllBytes(new File("src/main/res/drawable/logo1.png").toPath()));
	}

	protected static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	protected static <T extends Activity> T start(Class<T> cls) {
		return Robolectric.buildActivity(cls).setup().get();
	}

	/** Starts the activity that the given one asked for, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
			fail("expected " + expected.getSimpleName() + " to start, got " + next);
		}
		return (T) Robolectric.buildActivity(expected, next).setup().get();
	}

	/** Taps the view and lets the main looper run what the tap posted. */
	protected static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the AsyncTasks started so far have run, their results included. */
	protected static void drainTasks() throws Exception {
		final boolean[] done = { false };
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				done[0] = true;
			}
		}.execute();
		waitFor(() -> done[0]);
	}

	/** Runs the main looper until the condition holds, while the background work goes on. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
