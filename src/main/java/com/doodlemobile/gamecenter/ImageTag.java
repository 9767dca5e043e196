/*
 * Value pairing a list row position with an image URL; only the URL is readable from outside.
 */
package com.doodlemobile.gamecenter;

final class ImageTag {
	private int position;
	public String url;
	public ImageTag(int position, String url) {
		super();
		this.position = position;
		this.url = url;
	}
}
