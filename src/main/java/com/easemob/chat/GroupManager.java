/*
 * Holds an in-memory map of groups keyed by group id and builds Group objects from the server's
 * room info. saveGroup inserts or updates the database row, then merges the group into the map so
 * callers get the one cached instance. loadGroupFromServer reads room info through the connection
 * field, optionally joins the room and fills owner and members, returning null when no info exists
 * or member loading fails. logout empties the map, the listeners and the queued offline apply
 * events.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GroupManager {
	private static String TAG = "group";
	private static GroupManager INSTANCE = new GroupManager();

	/**
	 * Hashtable, so single map calls are synchronized; cacheGroup keeps one Group object per id.
	 */
	Map<String, Group> groups = new Hashtable<String, Group>();

	boolean active = true;
	private boolean initialized = false;
	private ExecutorService executor = Executors.newCachedThreadPool();
	c.b.a.ak connection = null;
	private MucManager mucManager = null;
	private Object lock = new Object();
	private boolean started = false;
	
	ArrayList<GroupApplyListener> listeners = new ArrayList<GroupApplyListener>();
	/**
	 * Filled by MucApplyListener with notices that arrive before listeners are ready.
	 */
	ArrayList<GroupApplyEvent> offlineApplyEvents = new ArrayList<GroupApplyEvent>();
	
	private final MucApplyListener applyListener = new MucApplyListener(this);

	public static GroupManager getInstance() {
		return INSTANCE;
	}

	private GroupManager() {
		mucManager = new MucManager();
	}

	/**
	 * An existing entry is updated in place via copyFrom, so references already handed out see the
	 * new data; otherwise the given group becomes the cached one.
	 */
	private Group cacheGroup(Group group) {
		Group cached = getGroupMap().get(group.getGroupId());
		if (cached != null) {
			cached.copyFrom(group);
		} else {
			getGroupMap().put(group.getGroupId(), group);
			cached = group;
		}
		return cached;
	}

	public Group saveGroup(Group group) {
		// Whether a database row exists, not whether the map has the group, decides insert versus
		// update.
		if (com.easemob.chat.core.DbManager.getInstance().loadGroup(group.getGroupId()) == null) {
			com.easemob.chat.core.DbManager.getInstance().insertGroup(group);
		} else {
			com.easemob.chat.core.DbManager.getInstance().updateGroup(group);
		}
		return cacheGroup(group);
	}

	public Group getGroup(String groupId) {
		return groups.get(groupId);
	}

	/**
	 * 从服务器获取群组信息
	 */
	Group loadGroupFromServer(String roomJid, String nickname,
			boolean loadmembers, boolean isjoin) throws c.b.a.al {
		c.b.b.b.q roomInfo = c.b.b.b.f.a(connection, roomJid);
		// No room info means no group: nothing is joined or cached.
		if (roomInfo == null) {
			return null;
		} else {
			String name = roomInfo.a();
			String description = roomInfo.c();
			String groupId = JidUtils.getIdFromJid(roomJid);
			Group group = new Group(groupId);
			group.setGroupName(name);
			group.setDescription(description);
			group.publicGroup = roomInfo.e();
			group.membersOnly = roomInfo.f();
			group.allowInvites = roomInfo.g();
			group.maxUsers = roomInfo.h();
			group.affiliationsCount = roomInfo.d();
			if (roomInfo.b() != null) {
				group.owner = JidUtils.getUserFromJid(roomInfo.b());
			}

			com.easemob.util.Logger.debug(TAG, "get room info for roomjid:"
					+ roomJid + " name:" + name + " desc:" + description
					+ "owner:" + roomInfo.b() + " ispublic:" + group.isPublic()
					+ " ismemberonly:" + group.isMembersOnly() + " isallowinvites:"
					+ group.isAllowInvites() + " maxusers:" + group.maxUsers + " affCounts:"
					+ group.affiliationsCount + " isjoin:" + isjoin + " owner:" + group.owner);
			c.b.b.b.f room = mucManager.getRoom(roomJid);
			// The nickname is used only when isjoin is true.
			if (isjoin) {
				room.a(nickname);
			}
			if (loadmembers) {
				try {
					// only the first owner is taken
					for (c.b.b.b.a_2 owner : room.c()) {
						String ownerId = JidUtils.getIdFromJid(owner.a());
						group.setOwner(ownerId);
						com.easemob.util.Logger.debug(TAG,
								" room owner:" + ownerId);
						break;
					}

					// The owner is added as a member ahead of the regular members.
					group.addMember(group.getOwner());

					for (c.b.b.b.a_2 roomMember : room.e()) {
						String member = JidUtils.getIdFromJid(roomMember.a());
						group.addMember(member);
						com.easemob.util.Logger.debug(TAG, "  room member:"
								+ member);
					}
					// Blocked members count as members too; a failure here is only logged, so the
					// group still comes back with owner and members. If the current user is
					// listed, msgBlocked is set.
					try {
						for (c.b.b.b.a_2 blockedMember : room.d()) {
							String member = JidUtils.getIdFromJid(blockedMember.a());
							group.addMember(member);
							if (member.equals(ChatManager.getInstance().getCurrentUser()))
							{
								
								com.easemob.util.Logger.debug(TAG, " this room is blocked group msg:" + groupId);
								group.msgBlocked = true;
							}
							com.easemob.util.Logger.debug(TAG, "  room blockedmsg member:"
									+ member);
						}
					} catch (Exception e1) {
							com.easemob.util.Logger.debug(TAG, "error when retrieve blocked members:" + e1.toString());
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					com.easemob.util.Logger.debug(
							TAG,
							"error when retrieve group info from server:"
									+ e.toString());
					// Any other member-loading failure drops the room from mucManager and returns
					// null, so a partly filled group is never returned.
					mucManager.removeRoom(roomJid);
					return null;
				}

			}
			return group;
		}
	}

	c.b.b.b.f getRoom(String roomJid) {
		return mucManager.getRoom(roomJid);
	}

	Map<String, Group> getGroupMap() {
		return groups;
	}

	void logout() {
		// Only cached data is cleared; the executor, connection and mucManager are kept.
		initialized = false;
		com.easemob.util.Logger.debug(TAG, "group manager logout");
		if (groups != null) {
			groups.clear();
		}
		if (listeners != null) {
			listeners.clear();
		}
		if (offlineApplyEvents != null) {
			offlineApplyEvents.clear();
		}
	}
}
