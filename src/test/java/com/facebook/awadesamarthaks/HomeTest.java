package com.facebook.awadesamarthaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.awadesamarthak.global.Vars;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends PortalTestBase {

	@Test
	public void tickerAndHeadlinesComeFromThePortal() throws Exception {
		Vars.arrtL_LatestNewsActivity = new ArrayList<HashMap<String, String>>();
		write("latestupdates.php", "[{\"lu_message\":\"A\"},{\"lu_message\":\"B\"}]");
		write("tazyabatmya.php", "[{\"tb_id\":\"1\",\"tb_title\":\"First\",\"tb_details\":\"d1\",\"tb_img\":\"one.png\"},"
				+ "{\"tb_id\":\"2\",\"tb_title\":\"Second\",\"tb_details\":\"d2\",\"tb_img\":\"two.png\"}]");
		writeImage("one.png");
		final MenuActivity menu = start(MenuActivity.class);
		final TextView ticker = (TextView) menu.findViewById(R.id.tv_ads);
		final TextView headline = (TextView) menu.findViewById(R.id.menu_tv_news);
		final ImageView image = (ImageView) menu.findViewById(R.id.menu_img_scrollimg);

		waitFor(() -> ticker.getText().toString().contains("<< B >>") && image.getDrawable() != null);
		assertEquals("<< A >> << B >>", ticker.getText().toString().trim().replaceAll("\\s+", " "));
		assertEquals("First", headline.getText().toString());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertEquals("Second", headline.getText().toString());

		image.performClick();
		follow(menu, LatestNewsActivity.class);
	}
}
