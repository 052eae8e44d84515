package c.b.b.c;

/**
 * Stand-in for the group accept element of the muc#user extension (c.b.b.c.s) in the obfuscated XMPP
 * client library that the com.easemob.chat fragment calls: a() is the sender's JID, b() the reason,
 * c() the group's room JID, d() the group's name.
 */
public class t {
	private final String from;
	private final String reason;
	private final String room;
	private final String groupName;

	public t(String from, String reason, String room, String groupName) {
		this.from = from;
		this.reason = reason;
		this.room = room;
		this.groupName = groupName;
	}

	public String a() {
		return from;
	}

	public String b() {
		return reason;
	}

	public String c() {
		return room;
	}

	public String d() {
		return groupName;
	}
}
