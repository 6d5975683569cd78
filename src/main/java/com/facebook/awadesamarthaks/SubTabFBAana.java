/*
 * Sets its own page address before SubTabFBDada.onCreate loads it.
 */
package com.facebook.awadesamarthaks;

public class SubTabFBAana extends SubTabFBDada {
	public SubTabFBAana() {
		pageUrl = "https://m.facebook.com/YOUR_AANA_PAGE";
	}
}
