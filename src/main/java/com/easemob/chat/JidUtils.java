/*
 * Pulls the user part and the bare id out of a JID string.
 */
package com.easemob.chat;

/**
 * JID（如 appkey_id@easemob.com/resource）的解析
 */
class JidUtils {
	/**
	 * @return '@' 或 '/' 之前的用户部分
	 */
	static String getUserFromJid(String jid) {
		// For "k_bob@host/r" this gives "k_bob". For "k_bob/r" the slash is used, and with neither
		// separator the whole string is returned.
		int end = jid.indexOf('@');
		if (end < 0) {
			end = jid.indexOf('/');
		}
		return end < 0 ? jid : jid.substring(0, end);
	}

	/**
	 * @return 用户部分再去掉 "应用key_" 前缀
	 */
	static String getIdFromJid(String jid) {
		String user = getUserFromJid(jid);
		String appKey = EaseMobConfig.getInstance().appKey;
		// With appKey "k", "k_bob" becomes "bob". Without that prefix the user part is returned
		// unchanged.
		if (appKey != null && user.startsWith(appKey + "_")) {
			return user.substring(appKey.length() + 1);
		}
		return user;
	}
}
