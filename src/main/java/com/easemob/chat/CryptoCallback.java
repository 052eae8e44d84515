/*
 * Adapts the manager's encryptor to the EncryptProvider interface, ignoring the client argument in
 * both directions.
 */
package com.easemob.chat;

/**
 * 加解密callback
 */
class CryptoCallback implements EncryptProvider {
	final ChatManager manager;

	CryptoCallback(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public byte[] encrypt(byte[] aInput, String client) {
		// Exceptions are printed and swallowed, so callers get null instead of a thrown error.
		try {
			return manager.encryptor.encrypt(aInput);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null; // no plaintext goes out when encryption fails
	}

	@Override
	public byte[] decrypt(byte[] aInput, String client) {
		try {
			return manager.encryptor.decrypt(aInput);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When decryption fails, the input bytes are handed back as they came.
		return aInput;
	}
}
