/*
 * Symmetric encryption helpers for request fields. getEncString UTF-8-encodes text, encrypts it
 * with DES in ECB mode with PKCS5 padding under the shared key, and Base64-encodes the result.
 * getDesString reverses those steps. Errors are logged rather than thrown, and each string method
 * returns an empty string if an exception escapes its conversion steps.
 */
package com.doodlemobile.gamecenter.api;

import com.doodlemobile.gamecenter.utils.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Des {
	/**
	 * Built once when the class loads. getKey keeps at most the first 8 bytes of the key text.
	 */
	public static Key key = getKey("DES_KEY_PLACEHOLDER");

	/**
	 * Returns null instead of throwing when the cipher cannot be created or the input is rejected.
	 */
	private static byte[] encrypt(byte raw[]) {
		try {
			byte[] encryptedData = null;
			try {
				Cipher cs = Cipher.getInstance("DES/ECB/PKCS5Padding");
				cs.init(Cipher.ENCRYPT_MODE, key);
				encryptedData = cs.doFinal(raw);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return encryptedData;
		} finally {

		}
	}

	/**
	 * Mirrors encrypt with the same key and mode. Input that fails to decrypt yields null.
	 */
	private static byte[] decrypt(byte raw[]) {
		try {
			byte[] decryptedData = null;
			try {
				Cipher cs = Cipher.getInstance("DES/ECB/PKCS5Padding");
				cs.init(Cipher.DECRYPT_MODE, key);
				decryptedData = cs.doFinal(raw);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return decryptedData;
		} finally {
				
		}
	}

	public static String getDesString(String data) {
		String decryptedData = "";
		try {
			try {
				// A null from decrypt makes the String constructor throw, and the catch turns that
				// into the empty-string result.
				decryptedData = new String(decrypt(Base64.decode(data)), "UTF8");
			} catch (Exception e) {
			e.printStackTrace();
			}
		return decryptedData;
	} finally {

	}
}

	public static String getEncString(String data) {
		String encryptedData = "";
		try {
			try {
				encryptedData = new String(Base64.encode(encrypt(data
						.getBytes("UTF8"))));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return encryptedData;
		} finally {

		}
	}

	/**
	 * DES takes an 8-byte key. For example, a 3-byte rule fills input[0..2] and leaves the other 5
	 * bytes at 0, while bytes after the eighth are ignored.
	 */
	public static Key getKey(String keyRule) {
		Key key = null;
		try {
			// getBytes() without a charset uses the platform default encoding.
			byte[] keyByte = keyRule.getBytes();
			int len = keyByte.length;
			byte[] input = new byte[8];
			for (int i = 0; i < len && i < input.length; i++) {
				input[i] = keyByte[i];
			}
			SecretKeySpec securekey = new SecretKeySpec(input, "DES");
			key = securekey;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}

}
