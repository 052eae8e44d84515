package com.mob.tools.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
	
	/**
	 * File name of a url: the MD5 of its UTF-8 bytes in 32 hex digits.
	 */
	public static String md5Hex(String url) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, md5));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
	
}
