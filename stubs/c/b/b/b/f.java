package c.b.b.b;

import c.b.a.ak;
import c.b.a.al;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the multi-user chat room (MultiUserChat) of the obfuscated XMPP client library that the
 * com.easemob.chat fragment calls. The chat server is the connection's host; its rooms live in this
 * process's memory, by room JID. a(connection, room) reads a room's info (null if there is no such
 * room), a(nickname) joins, c() lists the owners, e() the members, d() the members whose group
 * messages are blocked.
 */
public class f {
	private static class Room {
		q info;
		final List<a_2> owners = new CopyOnWriteArrayList<a_2>();
		final List<a_2> members = new CopyOnWriteArrayList<a_2>();
		final List<a_2> blocked = new CopyOnWriteArrayList<a_2>();
	}

	private static final Map<String, Room> rooms = new ConcurrentHashMap<String, Room>();

	private final ak connection;
	private final String room;

	public f(ak connection, String room) {
		this.connection = connection;
		this.room = room;
	}

	/**
	 * Creates the room on the server: info.b() becomes its owner, blockedJids its members whose group
	 * messages are blocked.
	 */
	public void create(q info, String... blockedJids) {
		Room r = new Room();
		r.info = info;
		if (info.b() != null) {
			r.owners.add(new a_2(info.b()));
		}
		for (String jid : blockedJids) {
			r.blocked.add(new a_2(jid));
		}
		rooms.put(room, r);
	}

	public static q a(ak connection, String room) throws al {
		if (connection == null) {
			throw new al("not connected");
		}
		Room r = rooms.get(room);
		return r == null ? null : r.info;
	}

	/**
	 * Joins the room; the user nickname@host becomes a member.
	 */
	public void a(String nickname) throws al {
		String jid = nickname + "@" + connection.host;
		for (a_2 member : server().members) {
			if (member.a().equals(jid)) {
				return;
			}
		}
		server().members.add(new a_2(jid));
	}

	public Iterable<a_2> c() throws al {
		return server().owners;
	}

	public Iterable<a_2> d() throws al {
		return server().blocked;
	}

	public Iterable<a_2> e() throws al {
		return server().members;
	}

	private Room server() throws al {
		if (connection == null) {
			throw new al("not connected");
		}
		Room r = rooms.get(room);
		if (r == null) {
			throw new al("item-not-found: " + room);
		}
		return r;
	}
}
