/*
 * Clicks each of the six drawer items on each of six screens. Item 0 only finishes the screen.
 * Every other item starts its target screen and finishes the current one, except
 * WorkDoneActivity's own item, which starts nothing and leaves it open.
 */
package com.facebook.awadesamarthaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends PortalTestBase {

	@Test
	public void drawerItemsCloseTheScreenOrReplaceIt() throws Exception {
		int[] items = { R.id.menu_menu0, R.id.menu_menu1, R.id.menu_menu2, R.id.menu_menu3, R.id.menu_menu4,
				R.id.menu_menu5 };
		// The targets line up with the items by index; null means the item must start nothing.
		Class<?>[] targets = { null, WorkDoneActivity.class, NextStapeActivcity.class, LatestNewsActivity.class,
				PhotoGalleryActivity.class, YourAdviceActivity.class };
		Class<?>[] screens = { LatestNewsActivity.class, NextStapeActivcity.class, PhotoGalleryActivity.class,
				WorkDoneActivity.class, FacebookActivity.class, YoutubeActivity.class };
		for (Class<?> screen : screens) {
			for (int i = 0; i < items.length; i++) {
				// A freshly started screen is used for every click, because each click normally
				// finishes the screen.
				Activity activity = start((Class<? extends Activity>) screen);
				click(activity.findViewById(items[i]));
				Intent next = shadowOf(activity).getNextStartedActivity();
				String where = screen.getSimpleName() + " item " + i;
				if (screen == WorkDoneActivity.class && i == 1) {
					// WorkDoneActivity has no case for its own item.
					assertNull(where, next);
					assertFalse(where, activity.isFinishing());
				} else {
					// Both sides are reduced to class names, with a missing intent mapped to null,
					// so item 0 passes only when nothing was started.
					assertEquals(where, targets[i] == null ? null : targets[i].getName(),
							next == null ? null : next.getComponent().getClassName());
					assertTrue(where, activity.isFinishing());
				}
			}
		}
	}
}
