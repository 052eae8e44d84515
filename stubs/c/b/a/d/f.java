package c.b.a.d;

/**
 * Stand-in for a message stanza (Message) of the obfuscated XMPP client library that the
 * com.easemob.chat fragment calls; group applications arrive as its muc#user extension (c.b.b.c.s).
 */
public class f extends j {
	public f(String id) {
		super(id, null);
	}
}
