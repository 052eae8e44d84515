package c.b.b.c;

/**
 * Stand-in for the group decline element of the muc#user extension (c.b.b.c.s) in the obfuscated XMPP
 * client library that the com.easemob.chat fragment calls; its fields are those of the apply
 * element (u_2).
 */
public class v extends u_2 {

	public v(String from, String reason, String room, String groupName) {
		super(from, reason, room, groupName);
	}
}
