/*
 * Holds one offline group application event: its kind, the group, the applicant, the reason and
 * the owning manager. It never changes after construction.
 */
package com.easemob.chat;

/**
 * 离线时收到的加群申请事件，排在 GroupManager.offlineApplyEvents 中
 */
class GroupApplyEvent {
	final GroupManager manager;
	final GroupApplyType type;
	final String groupId;
	final String groupName;
	final String applyer;
	final String reason;

	GroupApplyEvent(GroupManager manager, GroupApplyType type, String groupId, String groupName, String applyer,
			String reason) {
		this.manager = manager;
		this.type = type;
		this.groupId = groupId;
		this.groupName = groupName;
		this.applyer = applyer;
		this.reason = reason;
	}
}
