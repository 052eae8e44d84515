package c.b.a.d;

/**
 * Stand-in for the error of a packet (its obfuscated name is unknown: the com.easemob.chat fragment
 * only calls j.l().a()) in the obfuscated XMPP client library: a() is the error code, e.g. 406 or 408.
 */
public class XMPPError {
	private final int code;

	public XMPPError(int code) {
		this.code = code;
	}

	public int a() {
		return code;
	}
}
