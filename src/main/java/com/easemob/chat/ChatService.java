/*
 * Keeps one shared instance: start initializes MessageUtils then starts its sync, stop shuts
 * MessageUtils down, and an ErrorPacketListener is built bound to this service.
 */
package com.easemob.chat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ChatService {

	static final String TAG = ChatService.class.getSimpleName();
	private static final ChatService INSTANCE = new ChatService();

	ExecutorService executor = Executors.newCachedThreadPool();
	c.b.a.o listener = new ErrorPacketListener(this);

	public static ChatService getInstance() {
		return INSTANCE;
	}

	void start() {
		MessageUtils.initialize();
		MessageUtils.startSync();
	}

	public void stop() {
		MessageUtils.shutdown();
	}

}
