package c.b.b.b;

/**
 * Stand-in for a room affiliate (Affiliate) of the obfuscated XMPP client library that the
 * com.easemob.chat fragment calls: a() is the affiliate's JID.
 */
public class a_2 {
	private final String jid;

	public a_2(String jid) {
		this.jid = jid;
	}

	public String a() {
		return jid;
	}
}
