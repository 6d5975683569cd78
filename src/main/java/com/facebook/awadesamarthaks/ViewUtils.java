package com.facebook.awadesamarthaks;

import android.view.View;

public class ViewUtils {

	/**
	 * Prints the name and the view's bounds, as "name [left,top,right,bottom]".
	 */
	public static void printView(String msg, View v) {
		System.out.println(msg + " [" + v.getLeft() + "," + v.getTop() + ","
				+ v.getRight() + "," + v.getBottom() + "]");
	}
}
