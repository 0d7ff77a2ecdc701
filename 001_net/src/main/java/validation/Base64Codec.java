package validation;

import java.util.Base64;

/**
 * Base64 text for binary values kept in model files.
 */
public class Base64Codec {
	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String text) {
		return Base64.getMimeDecoder().decode(text);
	}
}
