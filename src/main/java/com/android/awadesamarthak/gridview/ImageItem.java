package com.android.awadesamarthak.gridview;

/**
 * One photo of the gallery grid: the address of its image.
 */
public class ImageItem {
	private String image;

	public ImageItem(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}
}
