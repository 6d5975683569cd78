/*
 * Its constructor gives SubTabFBDada's web view screen a different page to load.
 */
package com.facebook.awadesamarthaks;

public class SubTabFBAwadeKal extends SubTabFBDada {
	public SubTabFBAwadeKal() {
		pageUrl = "https://m.facebook.com/YOUR_AWADE_KAL_PAGE";
	}
}
