/*
 * Holds the process-wide chat state: connection callbacks and observers, message event listeners,
 * the saved messages and the current user. Messages are stored by id through updateMessage and
 * read back through getMessage. A reconnect fans out two ways, to observers on the main thread and
 * to callbacks on a background thread.
 */
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.ConnectionCallback;
import com.easemob.MessageEvent;
import com.easemob.MessageEventListener;
import com.easemob.chat.core.ChatUser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 聊天管理：连接回调和观察者、消息及其事件、当前用户
 */
public class ChatManager {
	private static final ChatManager instance = new ChatManager();

	/** 在后台线程 executor 上通知 */
	final List<ConnectionCallback> connectionCallbacks = new CopyOnWriteArrayList<ConnectionCallback>();
	/** 在主线程 handler 上通知 */
	final List<ConnectionObserver> connectionObservers = new CopyOnWriteArrayList<ConnectionObserver>();
	final List<MessageEventListener> eventListeners = new CopyOnWriteArrayList<MessageEventListener>();
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single worker thread, so submitted callback tasks run one at a time and off the main
	 * thread.
	 */
	final ExecutorService executor = Executors.newSingleThreadExecutor();
	ChatUser currentUser = null;
	ChatEncryptor encryptor = null;
	/**
	 * Keyed by msgId. ConcurrentHashMap rejects null keys, so storing a message whose msgId is
	 * null, or looking up a null id, throws.
	 */
	private final Map<String, Message> messages = new ConcurrentHashMap<String, Message>();

	public static ChatManager getInstance() {
		return instance;
	}

	/**
	 * @return 该 id 的消息，未知时为 null
	 */
	Message getMessage(String id) {
		return messages.get(id);
	}

	/**
	 * 保存消息（含状态和错误码）
	 */
	void updateMessage(Message message) {
		messages.put(message.msgId, message);
	}

	void notifyMessageEvent(MessageEvent event) {
		// Listeners run on the caller's thread. The copy-on-write list lets listeners register or
		// unregister during the loop without an exception.
		for (MessageEventListener listener : eventListeners) {
			listener.onEvent(event);
		}
	}

	/**
	 * 连接成功后开始消息同步
	 */
	void handleConnected() {
		ChatService.getInstance().start();
	}

	void handleReconnected() {
		// Observers and callbacks are queued on different threads, so neither group is guaranteed
		// to run before the other.
		handler.post(new ReconnectionNotifier(this));
		executor.submit(new ReconnectionCallbackTask(this));
	}

	public String getCurrentUser() {
		// Returns null before any user is set.
		return currentUser == null ? null : currentUser.getUsername();
	}
}
