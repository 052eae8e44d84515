/*
 * A chat group: a fixed id plus editable name, description, owner, flags, limits and members. The
 * members come from GroupBase, which counts each user only once. copyFrom refreshes every field
 * but the id from another group.
 */
package com.easemob.chat;

/**
 * 群组
 */
public class Group extends GroupBase {
	private final String groupId;
	private String groupName;
	private String description;
	public String owner;
	public boolean publicGroup;
	public boolean membersOnly;
	public boolean allowInvites;
	/** 当前用户屏蔽了群消息 */
	public boolean msgBlocked;
	public int maxUsers;
	public int affiliationsCount;

	/**
	 * Only the id is set here. Name and description start null, flags false and counts 0.
	 */
	public Group(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public boolean isPublic() {
		return publicGroup;
	}

	public boolean isMembersOnly() {
		return membersOnly;
	}

	public boolean isAllowInvites() {
		return allowInvites;
	}

	/**
	 * 用另一个同 id 群组的内容覆盖本群组
	 */
	public synchronized void copyFrom(Group other) {
		groupName = other.groupName;
		description = other.description;
		owner = other.owner;
		publicGroup = other.publicGroup;
		membersOnly = other.membersOnly;
		allowInvites = other.allowInvites;
		msgBlocked = other.msgBlocked;
		maxUsers = other.maxUsers;
		affiliationsCount = other.affiliationsCount;
		members.clear();
		// getMembers hands back a copy taken under the other group's lock.
		members.addAll(other.getMembers());
		// The count is taken from the list rather than copied from the other group, so it always
		// matches it. For example, three copied members give 3.
		memberCount = members.size();
	}
}
