/*
 * Collects unrelated static helpers that share no state: reflective copying of an object's fields
 * into a map, JSON conversion through fastjson, byte-scrambling routines with hex or Base64
 * output, half-down rounding, digit counting, a null-or-empty list test and a lookup of the
 * calling method's name.
 */
package com.dravitro.mark.gglibrary.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JavaUtils {

	public static HashMap<String, Object> objToHash(Object obj) throws IllegalArgumentException, IllegalAccessException {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		Class clazz = obj.getClass();
		List<Class> clazzs = new ArrayList<Class>();
		// Gathers the class chain from obj's own class upward, stopping before Object, so Object's
		// fields are never read.
		do {
			clazzs.add(clazz);
			clazz = clazz.getSuperclass();
			
		} while(!clazz.equals(Object.class));
		// Subclass fields are put first, so when a superclass declares a field with the same name,
		// its value overwrites the subclass's entry. Static and private fields are included too.
		for(Class iClazz:clazzs){
			Field[] fields = iClazz.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				Object objVal = field.get(obj);
				hashMap.put(field.getName(), objVal);
			}
		}
		return hashMap;
	}

	public static JSONObject objToJsonObj(Object obj) {
		// Round-trips through a JSON string, so only the properties fastjson serializes survive
		// the conversion.
		return JSONObject.parseObject(com.alibaba.fastjson.JSON.toJSONString(obj));
	}

	public static String cryptPwd(String pin) {
		String key = "";
		byte[] buf = pin.getBytes();
		int salt_ptr = 0;
		byte[] salt = new byte[key.length()];
		int salt_len = key.length();
		System.arraycopy(key.getBytes(), 0, salt, 0, salt_len);
		if (salt_len > 64) {
			salt_len = 64;
		}
		int len = buf.length;
		int i = 0;
		while (len > 0) {
			buf[i] ^= salt[salt_ptr] ^ (salt[0] & 0xFF)
					* salt_ptr;
			salt[salt_ptr] = ((byte) (salt[salt_ptr] + ((salt_ptr < salt_len - 1) ? salt[salt_ptr + 1]
					: salt[0])));
			if (salt[salt_ptr] == 0) {
				salt[salt_ptr] = ((byte) (salt[salt_ptr] + 1));
			}
			if (++salt_ptr >= salt_len) {
				salt_ptr = 0;
			}

			--len;
			++i;
		}

		// Writes each byte as two uppercase hex digits, high nibble first: a byte of 0x3A gives
		// "3A" and a byte of -1 gives "FF".
		StringBuilder rc = new StringBuilder();
		len = buf.length;
		for (i = 0; i < len; ++i) {
			int ch = buf[i];
			// Java bytes are signed, so adding 256 maps -128..-1 onto 128..255 before the nibbles
			// are split.
			if (ch < 0) {
				ch += 256;
			}
			int k = ch >> 4;
			rc.append((char) ((k < 10) ? (k | 0x30) : (k + 65 - 10)));
			k = ch & 0x0F;
			rc.append((char) ((k < 10) ? (k | 0x30) : (k + 65 - 10)));
		}

		return rc.toString();
	}

	/**
	 * @param in
	 * @param length
	 * @return
	 */
	public static double getFormatDoubleDown(double in, int length) {
		// The double's exact binary value is rounded: 0.125 with length 2 becomes 0.12, while
		// 0.126 becomes 0.13.
		BigDecimal out = new BigDecimal(in) // 要进行舍入的数字
				.setScale(length, BigDecimal.ROUND_HALF_DOWN); // 舍入到最近值，恰为一半时舍去
		return out.doubleValue();
	}

	/**
	 * Scrambles buf in place with a keystream that depends only on key and never on buf, so a
	 * second call with the same key restores the original bytes. The salt is the key's bytes, each
	 * lowered by 3, and at most the first 64 are used.
	 */
	private static void cryptit(byte[] buf, String key) {
		int salt_ptr = 0;
		byte[] salt = new byte[key.length()];
		int salt_len = key.length();
		System.arraycopy(key.getBytes(), 0, salt, 0, salt_len);
		if (salt_len > 64) {
			salt_len = 64;
		}

		for (int i = 0; i < salt_len; i++) {
			salt[i] -= 3;
		}

		for (int len = buf.length, i = 0; len > 0; --len) {
			// Multiplication binds tighter than XOR, so each byte is XORed with the current salt
			// byte and with salt[0], read unsigned, times the pointer position.
			buf[i] ^= salt[salt_ptr] ^ (salt[0] & 0xFF)
					* salt_ptr;
			// Advances the used salt byte by adding its right neighbour, wrapping to salt[0] at
			// the end, and bumps a zero result to 1.
			salt[salt_ptr] = ((byte) (salt[salt_ptr] + ((salt_ptr < salt_len - 1) ? salt[salt_ptr + 1]
					: salt[0])));
			if (salt[salt_ptr] == 0) {
				salt[salt_ptr] = ((byte) (salt[salt_ptr] + 1));
			}
			if (++salt_ptr >= salt_len) {
				salt_ptr = 0;
			}

			i += 1;
		}
	}

	public static String cryptData(String value, String key) {
		byte[] buf;
		try {
			// Falls back to the platform default charset only if the "utf8" name is rejected.
			buf = value.getBytes("utf8");
		} catch (UnsupportedEncodingException e) {
			buf = value.getBytes();
		}
		cryptit(buf, key);

		// Android's DEFAULT flag line-wraps the Base64 output, so the string contains newline
		// characters.
		return new String(android.util.Base64.encode(buf, android.util.Base64.DEFAULT));
	}

	public static class NumberUtils {

		/**
		 * 统计数字的长度
		 * 
		 * @param sum
		 * @return
		 */
		public static int sumDig(long sum) {
			// Counts decimal digits of the absolute value: -305 gives 3, and 0 gives 0 because the
			// loop never runs.
			sum = Math.abs(sum);
			int dig = 0;
			while (sum > 0) {
				sum = sum / 10;
				dig++;
			}
			return dig;
		}
	}

	public static Boolean isListEmpty(List list) {
		Boolean status = false;
		// True for null as well as for an empty list.
		if (list == null || list.isEmpty()) {
			status = true;
		}
		return status;
	}

	// Name of the method that calls this one
	public static String _FUNC_() {
		// Index 0 is _FUNC_ itself, so index 1 is the method that called it.
		StackTraceElement traceElement = ((new Exception()).getStackTrace())[1];
		return traceElement.getMethodName();
	}
}
