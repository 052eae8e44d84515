/*
 * The member list of a group, in which repeats are ignored.
 */
package com.easemob.chat;

/**
 * 群组的成员部分，同一成员只记一次
 */
public class GroupBase extends MemberGroup {
	@Override
	public synchronized void addMember(String user) {
		// A user already present is neither added again nor counted again.
		if (!members.contains(user)) {
			members.add(user);
			memberCount++;
		}
	}
}
