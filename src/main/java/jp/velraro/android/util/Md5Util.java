/*
 * Produces lowercase hexadecimal MD5 strings. generateUniqueId hashes a fixed prefix joined to a
 * random UUID, so each call gives a new 32-character id.
 */
package jp.velraro.android.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Md5Util {

	private static final String SALT = "webads_android";
	private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
											  '6', '7', '8', '9', 'a', 'b',
											  'c', 'd', 'e', 'f'};
	public static String generateUniqueId() {
		return md5Hex(SALT + UUID.randomUUID().toString());
	}
	
    /**
     * The string is encoded with the platform default charset before hashing. If MD5 is
     * unavailable the stack trace is printed and null is returned.
     */
    public static String md5Hex(String data) {
    	String ret = null;
    	try {
	        MessageDigest digest = MessageDigest.getInstance("MD5");
	        digest.update(data.getBytes());
	        final byte[] bytes = digest.digest();
	        ret = new String(toHexChars(bytes));
    	} catch (NoSuchAlgorithmException e) {
    		e.printStackTrace();
    	}
    	return ret;
    }
    
    /**
     * Each byte becomes two characters, high nibble first, so the output is twice the input
     * length. For the byte 0xAB (-85), masking with 0xF0 gives 0xA0 and the shift gives 10,
     * producing 'a', then 'b'. The mask also clears the sign-extended bits that would make the
     * index negative.
     */
    public static char[] toHexChars(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & data[i]];
        }
        return out;
    }

}
