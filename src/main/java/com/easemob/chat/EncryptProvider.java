/*
 * Encrypts or decrypts a byte array, with a client string passed alongside the input.
 */
package com.easemob.chat;

/**
 * 消息加解密
 */
public interface EncryptProvider {
	byte[] encrypt(byte[] input, String client);

	byte[] decrypt(byte[] input, String client);
}
