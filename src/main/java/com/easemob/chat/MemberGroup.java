/*
 * A member list and a running member count, both guarded by the object's lock.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员列表和成员数
 */
public class MemberGroup {
	protected final List<String> members = new ArrayList<String>();
	protected int memberCount = 0;

	public synchronized void addMember(String user) {
		members.add(user);
		memberCount++;
	}

	public synchronized List<String> getMembers() {
		// Returns a copy, so changes to the result never reach the group.
		return new ArrayList<String>(members);
	}
}
