package c.b.b.c;

import c.b.a.d.k;

/**
 * Stand-in for the muc#user extension (MUCUser: element "x", namespace
 * http://jabber.org/protocol/muc#user) of the obfuscated XMPP client library that the
 * com.easemob.chat fragment calls: e() is its group apply element, k() its accept element, f() its
 * decline element, each null if absent.
 */
public class s implements k {
	private u_2 apply;
	private t accept;
	private v decline;

	public String a() {
		return "x";
	}

	public String b() {
		return "http://jabber.org/protocol/muc#user";
	}

	public u_2 e() {
		return apply;
	}

	public t k() {
		return accept;
	}

	public v f() {
		return decline;
	}

	public void setApply(u_2 apply) {
		this.apply = apply;
	}

	public void setAccept(t accept) {
		this.accept = accept;
	}

	public void setDecline(v decline) {
		this.decline = decline;
	}
}
