package c.b.a;

/**
 * Stand-in for the connection (XMPPConnection) of the obfuscated XMPP client library that the
 * com.easemob.chat fragment calls. It opens no socket: the chat server is just a host name, and its
 * multi-user chat rooms live in this process's memory (see c.b.b.b.f).
 */
public class ak {
	public final String host;

	public ak(String host) {
		this.host = host;
	}
}
