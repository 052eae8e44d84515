/*
 * Tracks message ids that are still waiting to be sent, plus a sync flag.
 */
package com.easemob.chat;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 待发送消息的同步：pending 中是还在等待发送的消息 id
 */
class MessageUtils {
	static final Set<String> pending = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
	static boolean syncing = false;

	static void initialize() {
		// Clears the pending ids but leaves syncing as it is.
		pending.clear();
	}

	static void startSync() {
		syncing = true;
	}

	static void shutdown() {
		// Unlike initialize, this also turns syncing off.
		syncing = false;
		pending.clear();
	}

	static boolean isPending(String id) {
		return pending.contains(id);
	}
}
