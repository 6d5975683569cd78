/*
 * Stand-in for the side-drawer library (a jar that no registry serves), written from this app's
 * calls: a drawer layout beside the screen's content, hidden until toggled.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SimpleSideDrawer {
	private final Activity activity;
	private View behind;

	public SimpleSideDrawer(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Puts the layout to the left of the activity's content, hidden; the activity's findViewById
	 * finds its views from then on.
	 */
	public void setLeftBehindContentView(int layout) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View above = content.getChildAt(0);
		content.removeView(above);
		LinearLayout row = new LinearLayout(activity);
		behind = activity.getLayoutInflater().inflate(layout, row, false);
		behind.setVisibility(View.GONE);
		row.addView(behind);
		row.addView(above, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		content.addView(row);
	}

	/** Shows the drawer beside the content, or hides it again. */
	public void toggleLeftDrawer() {
		behind.setVisibility(behind.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
