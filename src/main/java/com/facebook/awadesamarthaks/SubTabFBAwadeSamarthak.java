/*
 * Supplies its own page address, which SubTabFBDada.onCreate later loads.
 */
package com.facebook.awadesamarthaks;

public class SubTabFBAwadeSamarthak extends SubTabFBDada {
	public SubTabFBAwadeSamarthak() {
		pageUrl = "https://m.facebook.com/YOUR_AWADE_SAMARTHAK_PAGE";
	}
}
