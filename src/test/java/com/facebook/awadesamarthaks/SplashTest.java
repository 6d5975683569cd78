package com.facebook.awadesamarthaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import com.google.android.gcm.GCMRegistrar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends PortalTestBase {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void onlineOpensMenuAfterItsDelay() throws Exception {
		final SplashActivity splash = start(SplashActivity.class);
		// The menu opens only after a delay, so right after setup no activity has been started
		// yet.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		waitFor(() -> splash.isFinishing());
		follow(splash, MenuActivity.class);
	}

	@Test
	public void backDuringTheDelayOpensNothing() throws Exception {
		ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = screen.get();
		// Back is pressed during the delay and the activity is then torn down; joining launcher
		// lets any late start happen before the check, so the null result cannot come from a race.
		splash.onBackPressed();
		screen.pause().stop().destroy();
		splash.launcher.join();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void offlineShowsNetworkDialogWhoseOkClosesTheSplash() throws Exception {
		// offline() sets the active network to null, which the splash treats as no connection.
		offline();
		SplashActivity splash = start(SplashActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(R.string.err_network_failure_title), shadowOf(dialog).getTitle());
		assertFalse(splash.isFinishing());
		// click also idles the main looper, so the button's handler has run before isFinishing is
		// checked.
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void firstStartRegistersWithThePushService() throws Exception {
		final SplashActivity splash = start(SplashActivity.class);
		assertFalse(GCMRegistrar.getRegistrationId(app).isEmpty());
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertNull(splash.mRegisterTask);
		waitFor(() -> splash.isFinishing());
		assertTrue(portal.posts().isEmpty());
	}

	@Test
	public void idNotOnServerIsPostedMarkedAndWakesTheScreen() throws Exception {
		// Registering before the start leaves an id that is not marked on the server, so the
		// splash has to post it.
		GCMRegistrar.register(app, "sender");
		String regId = GCMRegistrar.getRegistrationId(app);
		final SplashActivity splash = start(SplashActivity.class);
		// Both conditions are awaited because the POST and the broadcast that follows it finish
		// after setup returns.
		waitFor(() -> GCMRegistrar.isRegisteredOnServer(app) && ShadowPowerManager.getLatestWakeLock() != null);

		List<PortalServer.Post> posts = portal.posts();
		assertEquals(1, posts.size());
		assertEquals("/register.php", posts.get(0).path);
		assertEquals("abc", posts.get(0).fields.get("name"));
		assertEquals("abc@abc.com", posts.get(0).fields.get("email"));
		assertEquals(regId, posts.get(0).fields.get("regId"));
		// The server's answer is broadcast; the splash's receiver takes the wake lock and lets it go.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertFalse(lock.isHeld());
		waitFor(() -> splash.isFinishing());
	}

	@Test
	public void failedServerRegistrationLeavesTheIdUnmarked() throws Exception {
		GCMRegistrar.register(app, "sender");
		// With the portal stopped the POST fails, so the task must still end and clear itself
		// without setting the flag.
		portal.stop();
		final SplashActivity splash = start(SplashActivity.class);
		waitFor(() -> splash.mRegisterTask == null && splash.isFinishing());
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
	}

	@Test
	public void registeredStartPostsNothing() throws Exception {
		GCMRegistrar.register(app, "sender");
		GCMRegistrar.setRegisteredOnServer(app, true);
		final SplashActivity splash = start(SplashActivity.class);
		assertNull(splash.mRegisterTask);
		waitFor(() -> splash.isFinishing());
		assertTrue(portal.posts().isEmpty());
	}

	@Test
	public void networkThatIsNotConnectedShowsConnectionError() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network info is present but DISCONNECTED, unlike offline(), and this dialog's title
		// is a literal string rather than a resource.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		final SplashActivity splash = start(SplashActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Internet Connection Error", shadowOf(dialog).getTitle());
		// An empty id shows that registration is skipped when there is no connection.
		assertEquals("", GCMRegistrar.getRegistrationId(app));
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		assertFalse(dialog.isShowing());
		waitFor(() -> splash.isFinishing());
	}
}
