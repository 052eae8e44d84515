/*
 * Member list for chat rooms whose synchronized add skips users already present and increments
 * memberCount only when a user is inserted.
 */
package com.easemob.chat;

@SuppressWarnings("deprecation")
public class ChatRoomMemberList extends MemberGroup {

	@Override
	public synchronized void addMember(String user) {
		if (!members.contains(user)) {
			members.add(user);
			memberCount++;
		}
	}

}
