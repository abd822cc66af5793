/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and exchanges ciphertext
 * as Base64 text. Both directions derive the key from the password through getKey and build an
 * identical IV, so decrypt reverses encrypt only when given the same password. main runs one round
 * trip on a sample JSON string.
 */
package com.dravitro.mark.gglibrary.utils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes {

	public static void main(String[] args) throws Exception {
		String data = "{\"header\":{},\"body\":{\"name\":\"中文\"}}";
		System.out.println("" + data);
		String pwd = "0000000000000000";
		System.out.println("" + pwd);
		String aes = encrypt(data, pwd);
		System.out.println("" + aes);
		System.out.println("" + decrypt(aes, pwd));
	}

	/**
	 * Always yields a 32-byte (256-bit) key: the password's UTF-8 bytes fill the front and the
	 * rest stay zero, so a 20-byte password fills bytes 0 to 19 and a 40-byte one keeps only its
	 * first 32.
	 */
	private static SecretKeySpec getKey(String password) throws UnsupportedEncodingException {

		int keyLength = 256;

		byte[] keyBytes = new byte[keyLength / 8];

		Arrays.fill(keyBytes, (byte) 0x0);
		// Password bytes beyond the key size are cut off

		byte[] passwordBytes = password.getBytes("UTF-8");
		// Takes the smaller length so arraycopy never runs past either array.
		int length = passwordBytes.length < keyBytes.length ? passwordBytes.length : keyBytes.length;
		System.arraycopy(passwordBytes, 0, keyBytes, 0, length);
		return new SecretKeySpec(keyBytes, "AES");
	}

	public static String encrypt(String cleartext, String password) throws Exception {

		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte) 0x00);
		IvParameterSpec zeroIv = new IvParameterSpec(iv);
		SecretKeySpec key = getKey(password);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

		cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
		// PKCS5 padding rounds the output up to the next whole 16-byte block, so a 20-byte input
		// becomes 32 bytes and a 32-byte input becomes 48.
		byte[] encryptedData = cipher.doFinal(cleartext.getBytes("UTF-8"));
		return Base64.encode(encryptedData);
	}

	public static String decrypt(String ciphertextBase64, String password) throws Exception {
		byte[] encryptedData = Base64.decode(ciphertextBase64);
		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte) 0x00);
		IvParameterSpec zeroIv = new IvParameterSpec(iv);
		SecretKeySpec key = getKey(password);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
		// doFinal throws when the padding in the last block doesn't verify, so a mismatched
		// password or altered text usually fails here instead of returning text.
		byte[] decryptedData = cipher.doFinal(encryptedData);
		return new String(decryptedData, "UTF-8");
	}

}
