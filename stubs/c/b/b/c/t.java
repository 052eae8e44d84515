package c.b.b.c;

/**
 * Stand-in for the group accept element of the muc#user extension (c.b.b.c.s) in the obfuscated XMPP
 * client library that the com.easemob.chat fragment calls; its fields are those of the apply
 * element (u_2).
 */
public class t extends u_2 {

	public t(String from, String reason, String room, String groupName) {
		super(from, reason, room, groupName);
	}
}
