/*
 * Robolectric tests for the lazylist adapters, driving getView directly with no parent ListView.
 * Each test fills the shared static Vars lists and sets Vars.listid to match the list it passes
 * in. One test checks that InfoAdapter shows the heading and details of the list it is given, and
 * that NameAdapter binds name and position. The other checks that when a row with a loaded picture
 * is reused for an item whose image is empty, the old picture is cleared. Image files come from
 * writeImage.
 */
package com.facebook.awadesamarthaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;
import com.android.awadesamarthak.lazylist.InfoAdapter;
import com.android.awadesamarthak.lazylist.LazyAdapter;
import com.android.awadesamarthak.lazylist.NameAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest extends PortalTestBase {

	/**
	 * Builds a list holding one map from alternating key and value arguments; for example,
	 * rows("name", "Asha", "position", "Mayor") gives one row with two entries. An odd number of
	 * arguments throws on keysAndValues[i + 1]. Appending a second rows(...) result adds a second
	 * row.
	 */
	private static ArrayList<HashMap<String, String>> rows(String... keysAndValues) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		list.add(map);
		return list;
	}

	/**
	 * The view found by this id must be a TextView, or the cast throws.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void infoAdapterRowsFollowTheListIdAndNameAdapterRowsItsData() {
		// A plain Activity is enough to serve as the adapters' inflation context.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Both lists hold different text, so a row built from the wrong list fails the assertions.
		Vars.arrtL_events_details = rows("heading", "Fair", "details", "On Sunday", "image", "");
		Vars.arrtL_news_details = rows("heading", "Rain", "details", "All week", "image", "");

		Vars.listid = "event";
		// A null convertView makes the adapter inflate a fresh row.
		View row = new InfoAdapter(activity, Vars.arrtL_events_details).getView(0, null, null);
		assertEquals("Fair", text(row, R.id.list_tv_tital));
		assertEquals("On Sunday", text(row, R.id.list_tv_detail));

		Vars.listid = "news";
		row = new InfoAdapter(activity, Vars.arrtL_news_details).getView(0, null, null);
		assertEquals("Rain", text(row, R.id.list_tv_tital));
		assertEquals("All week", text(row, R.id.list_tv_detail));

		row = new NameAdapter(activity, rows("name", "Asha", "position", "Mayor")).getView(0, null, null);
		assertEquals("Asha", text(row, R.id.row_name));
		assertEquals("Mayor", text(row, R.id.row_position));
	}

	@Test
	public void aRecycledRowBoundToAnItemWithoutAnImageShowsNone() throws Exception {
		// Only p.png is written. The second item's image name is empty, so there is nothing for it
		// to load.
		writeImage("p.png");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Vars.arrtL_events_details = rows("heading", "Fair", "details", "On Sunday", "image", "p.png");
		Vars.arrtL_events_details.addAll(rows("heading", "Talk", "details", "On Monday", "image", ""));
		Vars.listid = "event";
		InfoAdapter info = new InfoAdapter(activity, Vars.arrtL_events_details);
		View row = info.getView(0, null, null);
		final ImageView photo = (ImageView) row.findViewById(R.id.list_img_photo);
		// The test waits for the asynchronous load first; otherwise the null check after reuse
		// would pass even if nothing were cleared.
		waitFor(() -> photo.getDrawable() != null);
		// Passing the first row back as convertView mimics a ListView reusing it for item 1.
		info.getView(1, row, null);
		assertNull(photo.getDrawable());

		// LazyAdapter rows use the keys title and img rather than heading and image.
		Vars.arrtL_KamaMahatvaActivity = rows("title", "One", "details", "d", "img", "p.png");
		Vars.arrtL_KamaMahatvaActivity.addAll(rows("title", "Two", "details", "d", "img", ""));
		Vars.listid = "mahatva";
		LazyAdapter lazy = new LazyAdapter(activity, Vars.arrtL_KamaMahatvaActivity);
		row = lazy.getView(0, null, null);
		ImageView picture = (ImageView) row.findViewById(R.id.list_img_photo);
		// This is asserted right after getView with no wait, so the picture is expected to be set
		// during that call.
		assertNotNull(picture.getDrawable());
		lazy.getView(1, row, null);
		assertNull(picture.getDrawable());
	}
}
