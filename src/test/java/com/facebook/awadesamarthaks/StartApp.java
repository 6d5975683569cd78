package com.facebook.awadesamarthaks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

/**
 * The start: runs the app on Robolectric the way a user starts it, against the portal stand-in
 * on stubs/data, and prints what the home screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		PortalServer portal = new PortalServer(new File("stubs/data"), 0);
		Vars.webPath = portal.url();
		Vars.imgPath = Vars.webPath + "images/";
		Vars.youtubePath = Vars.webPath + "feeds/videos.xml?channel_id=";
		CommonUtilities.SERVER_URL = Vars.webPath + "register.php";

		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final Intent[] next = new Intent[1];
		PortalTestBase.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next[0]).setup().get();

		final TextView ticker = (TextView) menu.findViewById(R.id.tv_ads);
		final TextView headline = (TextView) menu.findViewById(R.id.menu_tv_news);
		PortalTestBase.waitFor(() -> ticker.length() > 0 && headline.length() > 0);
		System.out.println("Ticker:   " + ticker.getText().toString().trim());
		System.out.println("Headline: " + headline.getText());
		portal.stop();
	}
}
