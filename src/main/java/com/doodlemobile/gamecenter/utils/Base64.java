/*
 * Thin wrappers over android.util.Base64; encoding 3 bytes gives 4 characters, and 1 byte gives 2
 * characters plus 2 '=' pads.
 */
package com.doodlemobile.gamecenter.utils;

/**
 * Standard Base64 (RFC 4648 alphabet, padded, no line breaks), by android.util.Base64.
 */
public class Base64 {

	public static byte[] encode(byte[] data) {
		return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
	}

	/**
	 * Line breaks in the input are skipped.
	 */
	public static byte[] decode(String data) {
		return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
	}
}
