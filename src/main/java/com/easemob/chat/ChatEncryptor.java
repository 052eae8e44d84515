/*
 * Encrypts and decrypts byte arrays and may throw on failure. ChatManager keeps one in its
 * encryptor field.
 */
package com.easemob.chat;

/**
 * 消息加解密的实现，设置在 ChatManager.encryptor
 */
public interface ChatEncryptor {
	byte[] encrypt(byte[] input) throws Exception;

	byte[] decrypt(byte[] input) throws Exception;
}
