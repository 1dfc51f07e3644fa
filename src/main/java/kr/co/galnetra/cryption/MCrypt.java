package kr.co.galnetra.cryption;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 in CBC mode with PKCS#5 (PKCS#7) padding, with the key and IV below. The text is
 * encrypted as UTF-8; the content server decodes the hex form of the result with the same key
 * and IV.
 */
public class MCrypt {

	private static final String SECRET_KEY = "LayerCameraKey16";
	private static final String IV = "LayerCameraIv_16";

	/**
	 * Each string must encode to exactly 16 bytes: the IV length AES-CBC requires, and a 128-bit
	 * key.
	 */
	private SecretKeySpec keySpec = new SecretKeySpec(SECRET_KEY.getBytes(), "AES");
	private IvParameterSpec ivSpec = new IvParameterSpec(IV.getBytes());

	public byte[] encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
		// The output fills whole 16-byte blocks. 5 bytes of text give 16; exactly 16 give 32, a
		// full block of padding.
		return cipher.doFinal(text.getBytes("UTF-8"));
	}

	/** Takes the hex text that bytesToHex made of encrypt's result and gives the text's bytes back. */
	public byte[] decrypt(String hex) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
		// Throws when the padding does not check out, e.g. with a different key or cut text.
		return cipher.doFinal(hexToBytes(hex));
	}

	/** Lower-case hex, two digits a byte. */
	public static String bytesToHex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			// & 0xff keeps the byte unsigned: -1 becomes 255 and prints as ff.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	private static byte[] hexToBytes(String hex) {
		// Two hex digits per byte, so "0aff" gives {10, -1}. An odd trailing digit is dropped.
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			// Any non-hex pair throws NumberFormatException.
			data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return data;
	}
}
