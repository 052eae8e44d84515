/*
 * Keeps chat room state in one place: a concurrent map from room name to member list, room
 * records, a thread pool, listeners and queued change events. reset sets it back to inactive and
 * not joining and empties the rooms, change events, records and pool, so the same object can be
 * reused.
 */
package com.easemob.chat;

import com.easemob.ConnectionCallback;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.chat.core.ThreadPool;
import com.easemob.util.Logger;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

@SuppressWarnings("deprecation")
class ChatRoomState {
	boolean active = false;
	/**
	 * ConcurrentHashMap lets getRoom read while other threads update it; getRoom returns null for
	 * an unknown name and throws for a null one, since this map rejects null keys.
	 */
	Map<String, ChatRoomMemberList> rooms = new ConcurrentHashMap<String, ChatRoomMemberList>();
	private RoomRecordStore roomRecords = null;
	private ThreadPool pool = null;
	private boolean joining = false;
	private ConnectionCallback listener = null;
	private ExecutorService executorService = null;
	ArrayList<EMChatRoomChangeListener> listeners = new ArrayList<EMChatRoomChangeListener>();
	ArrayList<EMChatRoomManager.EMChatRoomChangeEvent> changeEvents = new ArrayList<EMChatRoomManager.EMChatRoomChangeEvent>();

	ChatRoomState() {
		roomRecords = new RoomRecordStore();
		pool = ThreadPool.create(1);
	}

	public ChatRoomMemberList getRoom(String roomName) {
		return rooms.get(roomName);
	}

	/**
	 * The listener lists and the executor fields are left as they are; only state tied to rooms is
	 * cleared.
	 */
	public void reset() {
		active = false;
		joining = false;
		if (rooms != null) {
			rooms.clear();
		}
		if (changeEvents != null) {
			changeEvents.clear();
		}
		Logger.log("EMChatRoomManager", "init chat room manager");
		roomRecords.clear();
		pool.reset();
	}

	/**
	 * Looks up the record kept in roomRecords for the given target.
	 */
	c.b.b.b.f getRoomRecord(String to) {
		return this.roomRecords.get(to);
	}
}
