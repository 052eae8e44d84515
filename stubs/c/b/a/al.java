package c.b.a;

/**
 * Stand-in for the checked exception (XMPPException) of the obfuscated XMPP client library that the
 * com.easemob.chat fragment calls.
 */
public class al extends Exception {
	public al(String message) {
		super(message);
	}
}
