/*
 * Tests the list screens, details, photo gallery, feedback form and about screen against the local
 * portal. Each list screen fetches a JSON array from its own .php endpoint, whose keys share a
 * prefix such as zk, pp or tb. It shows one row per complete item and opens DetailsActivity for
 * the tapped row. The feedback tests check that a post reaches the portal only when both fields
 * are filled, and that a failed send keeps the form. Other tests cover items with missing keys,
 * bodies that are not arrays, and the offline network dialog whose OK closes the screen.
 */
package com.facebook.awadesamarthaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends PortalTestBase {

	/**
	 * Builds one JSON item with the keys prefix_id, prefix_title, prefix_details and prefix_img.
	 * For example, item("zk", "1", "One") gives {"zk_id":"1","zk_title":"One","zk_details":"About
	 * One","zk_img":"p.png"}. The title is inserted without escaping, so it must contain no
	 * quotes.
	 */
	private String item(String prefix, String id, String title) {
		return "{\"" + prefix + "_id\":\"" + id + "\",\"" + prefix + "_title\":\"" + title + "\",\"" + prefix
				+ "_details\":\"About " + title + "\",\"" + prefix + "_img\":\"p.png\"}";
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Waits for the list to get its rows, and checks that the row's image arrives. */
	private static ListView loadedList(Activity screen, int rows) throws Exception {
		final ListView list = (ListView) screen.findViewById(R.id.lv_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(rows, list.getAdapter().getCount());
		// Only row 0's image is checked. It names p.png, so the caller must have written that file
		// first.
		final ImageView photo = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_img_photo);
		waitFor(() -> photo.getDrawable() != null);
		return list;
	}

	@Test
	public void eachListScreenShowsItsEndpointAndOpensDetails() throws Exception {
		writeImage("p.png");
		// Each entry holds the tile or row to click, the screen it opens, the endpoint that screen
		// fetches, and the key prefix of that endpoint's items.
		Object[][] table = {
				{ R.id.kame_lly_mulbhut, KamaMulbhutActivity.class, "mulbhutsuvidha.php", "zk" },
				{ R.id.kame_lly_udoga, KamaUdogActivcity.class, "udyog.php", "zk" },
				{ R.id.kame_lly_shikshan, KamaShikshanActivity.class, "shikshan.php", "zk" },
				{ R.id.kame_lly_samajik, KamaSamajikActivity.class, "samajik.php", "zk" },
				{ R.id.kame_lly_mahatva, KamaMahatvaActivity.class, "mahatkarye.php", "zk" },
				{ R.id.kame_lly_shetkari, KamaShetkariActivity.class, "shetkari.php", "zk" },
				{ R.id.menu_lly_nextstape, NextStapeActivcity.class, "pudhachepaule.php", "pp" },
				{ R.id.menu_lly_latestnews, LatestNewsActivity.class, "tazyabatmya.php", "tb" } };
		// The news list is emptied so MenuActivity does not start with rows left by other tests.
		Vars.arrtL_LatestNewsActivity = new ArrayList<HashMap<String, String>>();
		// Both openers are started once and reused; clicks here do not finish them, so the same
		// instance serves every entry.
		Activity workDone = start(WorkDoneActivity.class);
		Activity menu = start(MenuActivity.class);
		for (Object[] row : table) {
			Class<? extends Activity> cls = (Class<? extends Activity>) row[1];
			String name = cls.getSimpleName();
			// The second title ends in Devanagari, so the check also covers non-ASCII text
			// surviving the fetch and the parse.
			write((String) row[2], "[" + item((String) row[3], "1", name + " one") + ","
					+ item((String) row[3], "2", name + " दोन") + "]");
			// Screens whose names start with Kama are opened from WorkDoneActivity, and the rest
			// from MenuActivity.
			Activity opener = cls.getSimpleName().startsWith("Kama") ? workDone : menu;
			click(opener.findViewById((Integer) row[0]));
			Activity screen = follow(opener, cls);

			ListView list = loadedList(screen, 2);
			View second = list.getAdapter().getView(1, null, list);
			assertEquals(name + " दोन", text(second, R.id.list_tv_tital));
			assertEquals("About " + name + " दोन", text(second, R.id.list_tv_detail));

			// Clicking position 1 must open the details of that second item, which the heading
			// shows.
			list.performItemClick(second, 1, 1);
			DetailsActivity details = follow(screen, DetailsActivity.class);
			assertEquals(name + " दोन", text(details.getWindow().getDecorView(), R.id.detail_tv_heding));
		}
	}

	@Test
	public void detailsShowTheItemAndShareIt() throws Exception {
		writeImage("p.png");
		HashMap<String, String> map = new HashMap<String, String>();
		// The title holds HTML markup, and the assertion expects the tags rendered away, leaving
		// the plain text "Heading".
		map.put("title", "<b>Heading</b>");
		map.put("details", "Body text");
		map.put("img", "p.png");
		Vars.arrtL_KamaMahatvaActivity = new ArrayList<HashMap<String, String>>();
		Vars.arrtL_KamaMahatvaActivity.add(map);
		Vars.listid = "mahatva";
		Vars.selectId = 0;
		// The screen starts with no extras, so the item shown has to come from the Vars.listid and
		// Vars.selectId set above.
		DetailsActivity details = start(DetailsActivity.class);
		assertEquals("Heading", ((TextView) details.findViewById(R.id.detail_tv_heding)).getText().toString());
		assertEquals("Body text", ((TextView) details.findViewById(R.id.detail_tv_details)).getText().toString());
		final ImageView image = (ImageView) details.findViewById(R.id.detail_img_image);
		waitFor(() -> image.getDrawable() != null);

		click(details.findViewById(R.id.details_bt_share));
		Intent chooser = shadowOf(details).getNextStartedActivity();
		// Sharing goes through a chooser that wraps an ACTION_SEND intent; the subject is the
		// plain heading and the text is the details.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Heading", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body text", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void galleryShowsOneCellPerPhoto() throws Exception {
		writeImage("a.png");
		// b.png is never written, yet the count must still be 2, so a missing image does not drop
		// its cell.
		write("photogallery.php", "[{\"pg_id\":\"1\",\"pg_location\":\"a.png\"},{\"pg_id\":\"2\",\"pg_location\":\"b.png\"}]");
		PhotoGalleryActivity gallery = start(PhotoGalleryActivity.class);
		final GridView grid = (GridView) gallery.findViewById(R.id.gridView);
		waitFor(() -> grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
		final ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.image);
		waitFor(() -> cell.getDrawable() != null);
	}

	@Test
	public void feedbackReachesThePortalOnlyWhenBothFieldsAreFilled() throws Exception {
		YourAdviceActivity advice = start(YourAdviceActivity.class);
		TextView name = (TextView) advice.findViewById(R.id.rech_et_name);
		TextView msg = (TextView) advice.findViewById(R.id.rech_et_msg);
		name.setText("Asha");
		// Only the name is filled in, so the submit must be refused with a toast and nothing sent.
		click(advice.findViewById(R.id.rech_btn_submit));
		drainTasks();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please enter"));
		// portal.posts() records the requests the portal received; an empty list means no request
		// was made.
		assertTrue(portal.posts().isEmpty());
		assertFalse(advice.isFinishing());

		msg.setText("More buses please");
		click(advice.findViewById(R.id.rech_btn_submit));
		final YourAdviceActivity screen = advice;
		// Finishing is the sign that the post came back with status 200.
		waitFor(() -> screen.isFinishing());
		PortalServer.Post post = portal.posts().get(0);
		assertEquals("/youradvice.php", post.path);
		assertEquals("Asha", post.fields.get("name"));
		assertEquals("More buses please", post.fields.get("message"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you"));

		YourAdviceActivity other = start(YourAdviceActivity.class);
		click(other.findViewById(R.id.rech_btn_cancel));
		assertTrue(other.isFinishing());
	}

	@Test
	public void feedbackThatCannotBeSentKeepsTheForm() throws Exception {
		// With the portal stopped, the post fails with an IOException and the task returns false.
		portal.stop();
		YourAdviceActivity advice = start(YourAdviceActivity.class);
		((TextView) advice.findViewById(R.id.rech_et_name)).setText("Asha");
		((TextView) advice.findViewById(R.id.rech_et_msg)).setText("Hello");
		click(advice.findViewById(R.id.rech_btn_submit));
		drainTasks();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not send"));
		// The form stays open so the user can try again.
		assertFalse(advice.isFinishing());
	}

	@Test
	public void aboutShowsTheAboutText() throws Exception {
		AboutUsActivity about = start(AboutUsActivity.class);
		// The expected text is built from the same string resource through Html.fromHtml, so the
		// test checks that the screen renders abtus as HTML.
		String expected = Html.fromHtml(about.getString(R.string.abtus)).toString();
		assertEquals(expected, ((TextView) about.findViewById(R.id.abt_tv_abt)).getText().toString());
	}

	@Test
	public void itemsMissingAKeyAreSkippedAndBadBodiesLeaveTheListEmpty() throws Exception {
		writeImage("p.png");
		// The middle item lacks details and img, so it must be skipped, leaving "one" and "three"
		// and putting "three" at row 1.
		write("mahatkarye.php", "[" + item("zk", "1", "one") + ",{\"zk_id\":\"2\",\"zk_title\":\"two\"},"
				+ item("zk", "3", "three") + "]");
		ListView list = loadedList(start(KamaMahatvaActivity.class), 2);
		assertEquals("three", text(list.getAdapter().getView(1, null, list), R.id.list_tv_tital));

		// A JSON object instead of an array must leave the list without an adapter.
		write("mahatkarye.php", "{\"error\":\"not a list\"}");
		KamaMahatvaActivity screen = start(KamaMahatvaActivity.class);
		// The dialog is captured before drainTasks, so it is the progress dialog shown at start,
		// which must be closed even though the fetch fails.
		Dialog progress = ShadowDialog.getLatestDialog();
		drainTasks();
		assertNull(((ListView) screen.findViewById(R.id.lv_list)).getAdapter());
		assertFalse(progress.isShowing());
	}

	@Test
	public void offlineListShowsTheNetworkDialogWhoseOkCloses() throws Exception {
		offline();
		KamaMahatvaActivity screen = start(KamaMahatvaActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Offline, the screen shows the network failure message instead of a list, and the
		// dialog's OK button finishes the screen.
		assertEquals(screen.getString(R.string.err_network_failure_message), shadowOf(dialog).getMessage());
		assertNull(((ListView) screen.findViewById(R.id.lv_list)).getAdapter());
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(screen.isFinishing());
	}
}
