package c.b.b.b;

/**
 * Stand-in for a room's info (RoomInfo) of the obfuscated XMPP client library that the
 * com.easemob.chat fragment calls: a() name, b() owner JID, c() description, d() affiliations count,
 * e() public, f() members only, g() members may invite, h() max users.
 */
public class q {
	private final String name;
	private final String ownerJid;
	private final String description;
	private final int affiliationsCount;
	private final boolean isPublic;
	private final boolean membersOnly;
	private final boolean allowInvites;
	private final int maxUsers;

	public q(String name, String ownerJid, String description, int affiliationsCount, boolean isPublic,
			boolean membersOnly, boolean allowInvites, int maxUsers) {
		this.name = name;
		this.ownerJid = ownerJid;
		this.description = description;
		this.affiliationsCount = affiliationsCount;
		this.isPublic = isPublic;
		this.membersOnly = membersOnly;
		this.allowInvites = allowInvites;
		this.maxUsers = maxUsers;
	}

	public String a() {
		return name;
	}

	public String b() {
		return ownerJid;
	}

	public String c() {
		return description;
	}

	public int d() {
		return affiliationsCount;
	}

	public boolean e() {
		return isPublic;
	}

	public boolean f() {
		return membersOnly;
	}

	public boolean g() {
		return allowInvites;
	}

	public int h() {
		return maxUsers;
	}
}
