/*
 * File helpers for a fixed directory on external storage. getFile and saveFile call createDIR
 * first, so the directory and its .nomedia marker exist before any read or write.
 */
package com.doodlemobile.gamecenter.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SDCardUtils {
	public static boolean createDIR() {

		// The .nomedia marker tells Android's media scanner to skip this directory, and mkdirs
		// runs only when the marker is absent.
		if (!hasNoMedia()) {
			File noMedia = new File("/sdcard/doodlemobile_platform/.nomedia");
			try {
				noMedia.getParentFile().mkdirs();
				try {
					// A failure creating the marker is printed and ignored, so the method still
					// returns true.
					new File("/sdcard/doodlemobile_platform/.nomedia").createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	public static boolean checkFileExists(String filename) {
		return new File("/sdcard/doodlemobile_platform/" + filename).exists();
	}

	public static boolean hasNoMedia() {
		return new File("/sdcard/doodlemobile_platform/.nomedia").exists();
	}

	public static boolean hasSDCard() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean hasDIR() {
		return new File("/sdcard/doodlemobile_platform/").exists();
	}

	public static byte[] getFile(String filename) throws IOException {

		createDIR();

		try (InputStream is = new FileInputStream("/sdcard/doodlemobile_platform/"
				+ filename)) {
			// Sizes the buffer from available() and reads once, and a missing file throws
			// FileNotFoundException.
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			return buffer;
		}
	}

	public static void saveFile(String filename, byte[] data)
			throws IOException {
		createDIR();

		try (OutputStream outputStream = new FileOutputStream(
				"/sdcard/doodlemobile_platform/" + filename)) {
			// The FileOutputStream truncates an existing file, so data replaces its contents.
			outputStream.write(data);
		}
	}
}
