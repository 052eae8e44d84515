/*
 * Keeps one room object per room JID and builds one on first request.
 */
package com.easemob.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 群组的 MUC 房间，每个房间 JID 一个
 */
class MucManager {
	private final Map<String, c.b.b.b.f> rooms = new ConcurrentHashMap<String, c.b.b.b.f>();

	/**
	 * Synchronized, so two callers asking for the same JID get the same object.
	 */
	synchronized c.b.b.b.f getRoom(String jid) {
		c.b.b.b.f room = rooms.get(jid);
		if (room == null) {
			// Built on GroupManager's connection at creation time.
			room = new c.b.b.b.f(GroupManager.getInstance().connection, jid);
			rooms.put(jid, room);
		}
		return room;
	}

	void removeRoom(String jid) {
		rooms.remove(jid);
	}
}
