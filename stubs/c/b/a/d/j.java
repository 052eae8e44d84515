package c.b.a.d;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for a packet (Packet) of the obfuscated XMPP client library that the com.easemob.chat
 * fragment calls: i() is the packet id, l() its error (null if none), c(element, namespace) an extension.
 */
public class j {
	private final String id;
	private final XMPPError error;
	private final List<k> extensions = new CopyOnWriteArrayList<k>();

	public j(String id, XMPPError error) {
		this.id = id;
		this.error = error;
	}

	public String i() {
		return id;
	}

	public XMPPError l() {
		return error;
	}

	public k c(String element, String namespace) {
		for (k extension : extensions) {
			if (extension.a().equals(element) && extension.b().equals(namespace)) {
				return extension;
			}
		}
		return null;
	}

	public void addExtension(k extension) {
		extensions.add(extension);
	}
}
