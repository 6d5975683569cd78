/*
 * Tests MenuActivity, the home screen. It checks a ticker built from latestupdates.php messages,
 * and a headline and image that cycle through the tazyabatmya.php items on a timer. It also checks
 * that tiles and drawer items open their screens, that the menu icon toggles the drawer, and that
 * back asks before exiting. The first test also checks that destroying the screen removes the
 * cycle's pending message from refreshHandler, and that a later updateUI does not post it again.
 */
package com.facebook.awadesamarthaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends PortalTestBase {

	/**
	 * The news list is static, so it is emptied before each test to keep rows from earlier tests
	 * out.
	 */
	@Before
	public void emptyNews() {
		Vars.arrtL_LatestNewsActivity = new ArrayList<HashMap<String, String>>();
	}

	@Test
	public void tickerAndHeadlinesComeFromThePortal() throws Exception {
		// Two messages, so the expected ticker reads each one wrapped in << >>, in order.
		write("latestupdates.php", "[{\"lu_message\":\"A\"},{\"lu_message\":\"B\"}]");
		write("tazyabatmya.php", "[{\"tb_id\":\"1\",\"tb_title\":\"First\",\"tb_details\":\"d1\",\"tb_img\":\"one.png\"},"
				+ "{\"tb_id\":\"2\",\"tb_title\":\"दुसरी बातमी\",\"tb_details\":\"d2\",\"tb_img\":\"two.png\"}]");
		writeImage("one.png");
		ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class).setup();
		final MenuActivity menu = screen.get();
		final TextView ticker = (TextView) menu.findViewById(R.id.tv_ads);
		final TextView headline = (TextView) menu.findViewById(R.id.menu_tv_news);
		final ImageView image = (ImageView) menu.findViewById(R.id.menu_img_scrollimg);

		// The ticker and the image both arrive in the background, so the test waits until the last
		// message and the picture are both present.
		waitFor(() -> ticker.getText().toString().contains("<< B >>") && image.getDrawable() != null);
		// Runs of whitespace are collapsed to one space, so only the order and markers are
		// compared, not the exact spacing.
		assertEquals("<< A >> << B >>", ticker.getText().toString().trim().replaceAll("\\s+", " "));
		assertEquals("First", headline.getText().toString());

		// Moving the main looper on by seven seconds lets the timed cycle switch to the second
		// headline.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertEquals("दुसरी बातमी", headline.getText().toString());

		// Tapping the scrolling image must open the news list.
		image.performClick();
		follow(menu, LatestNewsActivity.class);

		// Leaving the screen ends the headline cycle, and a late feed does not start it again.
		screen.pause().stop().destroy();
		// What 0 is the cycle's message; none may remain pending once the screen is destroyed.
		assertFalse(menu.refreshHandler.hasMessages(0));
		// Calling updateUI after destroy stands in for a feed that arrives late; it must not post
		// the cycle again.
		menu.updateUI();
		assertFalse(menu.refreshHandler.hasMessages(0));
	}

	@Test
	public void tickerBodyThatIsNotJsonLeavesTheTickerEmpty() throws Exception {
		// The body is HTML instead of JSON, so parsing fails.
		write("latestupdates.php", "<html>Server error</html>");
		final MenuActivity menu = start(MenuActivity.class);
		final TextView ticker = (TextView) menu.findViewById(R.id.tv_ads);
		drainTasks();
		assertEquals("", ticker.getText().toString());
		// The shared Vars.brakNews also stays an empty string.
		assertEquals("", Vars.brakNews);
	}

	@Test
	public void tilesRowsAndDrawerItemsOpenTheirScreens() throws Exception {
		// Tiles and drawer items 1 to 5 are paired with the screen each must start; drawer item 0
		// is covered in DrawerTest.
		Object[][] table = {
				{ R.id.menu_lly_workdone, WorkDoneActivity.class },
				{ R.id.menu_lly_nextstape, NextStapeActivcity.class },
				{ R.id.menu_lly_latestnews, LatestNewsActivity.class },
				{ R.id.menu_lly_photogallry, PhotoGalleryActivity.class },
				{ R.id.menu_lly_youradvice, YourAdviceActivity.class },
				{ R.id.menu_tr_youtube, YoutubeActivity.class },
				{ R.id.menu_menu1, WorkDoneActivity.class },
				{ R.id.menu_menu2, NextStapeActivcity.class },
				{ R.id.menu_menu3, LatestNewsActivity.class },
				{ R.id.menu_menu4, PhotoGalleryActivity.class },
				{ R.id.menu_menu5, YourAdviceActivity.class } };
		MenuActivity menu = start(MenuActivity.class);
		for (Object[] row : table) {
			menu.findViewById((Integer) row[0]).performClick();
			// getNextStartedActivity takes each started intent in turn, so every click is checked
			// against its own entry.
			assertEquals(((Class<?>) row[1]).getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		// None of these entries finishes the home screen; only the Facebook row does, as checked
		// next.
		assertFalse(menu.isFinishing());
		menu.findViewById(R.id.menu_tr_fb).performClick();
		assertEquals(FacebookActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void menuIconTogglesTheDrawerAndBackAsksBeforeExit() throws Exception {
		MenuActivity menu = start(MenuActivity.class);
		View item = menu.findViewById(R.id.menu_menu0);
		View icon = menu.findViewById(R.id.top_img_menu);
		// The drawer starts closed, so its first item is not shown.
		assertFalse(item.isShown());
		icon.performClick();
		assertTrue(item.isShown());
		icon.performClick();
		assertFalse(item.isShown());

		menu.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button keeps the app open. The second back press shows a new dialog, whose
		// positive button finishes the screen.
		click(exit.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(menu.isFinishing());
	}
}
