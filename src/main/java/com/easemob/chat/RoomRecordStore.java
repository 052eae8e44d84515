/*
 * Caches one room object per chat room JID and builds it on the first lookup.
 */
package com.easemob.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 聊天室记录：每个聊天室 JID 对应一个 MUC 房间
 */
class RoomRecordStore {
	private final Map<String, c.b.b.b.f> rooms = new ConcurrentHashMap<String, c.b.b.b.f>();

	void clear() {
		rooms.clear();
	}

	/**
	 * On a miss, creates and stores a room on GroupManager's connection. After clear, every next
	 * lookup builds a fresh one.
	 */
	c.b.b.b.f get(String to) {
		c.b.b.b.f room = rooms.get(to);
		if (room == null) {
			room = new c.b.b.b.f(GroupManager.getInstance().connection, to);
			rooms.put(to, room);
		}
		return room;
	}
}
