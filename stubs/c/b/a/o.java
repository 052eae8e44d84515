package c.b.a;

import c.b.a.d.j;

/**
 * Stand-in for the packet listener (PacketListener) of the obfuscated XMPP client library that the
 * com.easemob.chat fragment calls: a(packet) handles one incoming packet.
 */
public interface o {
	void a(j packet);
}
