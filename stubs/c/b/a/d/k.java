package c.b.a.d;

/**
 * Stand-in for a packet extension (PacketExtension) of the obfuscated XMPP client library that the
 * com.easemob.chat fragment calls: a() is its element name, b() its namespace.
 */
public interface k {
	String a();

	String b();
}
