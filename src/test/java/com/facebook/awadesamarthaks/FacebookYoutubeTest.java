/*
 * Tests the Facebook hub and the YouTube channel screens. The hub test opens each page row and
 * checks that the page screen loads its fixed address. It also checks that the hub's labels share
 * the app font, and that back starts MenuActivity and closes the hub. The channel tests write an
 * Atom feed with media thumbnails and check that the list shows one row per entry. They check that
 * tapping a row plays that entry's alternate link, and that a feed that cannot be fetched leaves
 * the list without an adapter.
 */
package com.facebook.awadesamarthaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookYoutubeTest extends PortalTestBase {

	/**
	 * The URL is read from Robolectric's web view shadow, the last one passed to loadUrl, so no
	 * page is actually fetched.
	 */
	private static String loadedUrl(Activity screen) {
		return shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	@Test
	public void eachRowOpensItsPageAndBackGoesHome() throws Exception {
		Object[][] rows = { { R.id.fr_tr_dada, SubTabFBDada.class, "YOUR_DADA_PAGE" },
				{ R.id.fr_tr_aana, SubTabFBAana.class, "YOUR_AANA_PAGE" },
				{ R.id.fr_tr_awadw_samarthak, SubTabFBAwadeSamarthak.class, "YOUR_AWADE_SAMARTHAK_PAGE" },
				{ R.id.fr_tr_kal, SubTabFBAwadeKal.class, "YOUR_AWADE_KAL_PAGE" } };
		FacebookActivity hub = start(FacebookActivity.class);
		assertEquals(hub.getString(R.string.tab1), ((TextView) hub.findViewById(R.id.fr_tv_dada)).getText().toString());
		// The drawer's labels get the app's font, as the tab labels do.
		assertNotNull(hub.font);
		assertSame(hub.font, ((TextView) hub.findViewById(R.id.menu_tv_menu0)).getTypeface());
		assertSame(hub.font, ((TextView) hub.findViewById(R.id.fr_tv_dada)).getTypeface());
		for (Object[] row : rows) {
			click(hub.findViewById((Integer) row[0]));
			Activity page = follow(hub, (Class<? extends Activity>) row[1]);
			// The address checked comes from each page class's constructor, which must have run
			// before onCreate loaded it.
			assertEquals("https://m.facebook.com/" + row[2], loadedUrl(page));
		}
		hub.onBackPressed();
		follow(hub, MenuActivity.class);
		assertTrue(hub.isFinishing());
	}

	@Test
	public void channelListsItsVideosAndPlaysTheTappedOne() throws Exception {
		writeImage("t1.png");
		// Thumbnail URLs are built on Vars.imgPath, so t1.png resolves to the written file and
		// t2.png, which is never written, does not.
		String thumbs = Vars.imgPath;
		// The first entry has both a plain title and a media:title, and the assertion expects the
		// row to show the plain "First video".
		write("feeds/videos.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\">"
				+ "<title>Channel</title>"
				+ "<entry><title>First video</title><link rel=\"alternate\" href=\"https://video.example/1\"/>"
				+ "<media:group><media:title>First video (media)</media:title><media:thumbnail url=\"" + thumbs + "t1.png\"/></media:group></entry>"
				+ "<entry><title>Second video</title><link rel=\"alternate\" href=\"https://video.example/2\"/>"
				+ "<media:group><media:thumbnail url=\"" + thumbs + "t2.png\"/></media:group></entry></feed>");
		YoutubeActivity channel = start(YoutubeActivity.class);
		final ListView list = (ListView) channel.findViewById(R.id.videosListView);
		// The list gets its adapter only once the feed has been parsed in the background, so the
		// test waits for it.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("First video", ((TextView) first.findViewById(R.id.userVideoTitleTextView)).getText().toString());
		final ImageView thumb = (ImageView) first.findViewById(R.id.img_youtube);
		waitFor(() -> thumb.getDrawable() != null);

		// Position 1 is clicked, so the player must receive the second entry's link rather than
		// the first.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Activity player = follow(channel, YoutubePlayerActivity.class);
		assertEquals("https://video.example/2", loadedUrl(player));
	}

	@Test
	public void feedThatCannotBeFetchedLeavesTheListEmpty() throws Exception {
		// No feeds/videos.xml is written in this test, so the fetch finds nothing.
		YoutubeActivity channel = start(YoutubeActivity.class);
		drainTasks();
		// The test checks only after drainTasks has run the pending background work, so a null
		// adapter means none was ever set.
		assertNull(((ListView) channel.findViewById(R.id.videosListView)).getAdapter());
	}
}
