/*
 * Receives group application traffic: an application to join, an acceptance and a decline with its
 * reason.
 */
package com.easemob.chat;

/**
 * 加群申请的监听
 */
public interface GroupApplyListener {
	void onApply(String groupId, String groupName, String applyer, String reason);

	void onAccept(String groupId, String groupName, String accepter);

	void onDecline(String groupId, String groupName, String decliner, String reason);
}
