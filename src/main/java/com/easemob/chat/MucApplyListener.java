/*
 * Handles MUC user extensions on incoming packets that are c.b.a.d.f instances, dispatching
 * application, acceptance and decline notices to the GroupManager's listeners. Only the first
 * non-null of apply, accept and decline is handled per packet, in that order. Applicants and
 * responders become ids through getIdFromJid, while group ids come from getUserFromJid on the room
 * value. When ChatSettings reports listeners not ready, each notice is queued in the manager's
 * offlineApplyEvents instead of fired.
 */
package com.easemob.chat;

class MucApplyListener implements c.b.a.o {

	final GroupManager manager;
	
	MucApplyListener(GroupManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public void a(c.b.a.d.j packet) {
		if (packet instanceof c.b.a.d.f) {
			c.b.a.d.k extension = packet
					.c("x",
							"http://jabber.org/protocol/muc#user");
			if (extension != null) {
				// The cast relies on any extension under the muc#user namespace being c.b.b.c.s.
				c.b.b.c.s mucUser = (c.b.b.c.s) extension;
				
				c.b.b.c.u_2 apply = mucUser.e();
				c.b.b.c.t accept = mucUser.k();
				c.b.b.c.v decline = mucUser.f();
				if (apply != null) {
					String applyer = JidUtils.getIdFromJid(apply.a());
					String groupId = JidUtils.getUserFromJid(apply.c());
					// With listenersReady set, listeners are called right away. Otherwise the event
					// is queued in offlineApplyEvents.
					if (ChatSettings.getInstance().listenersReady) {
						// 应该回调
						for (GroupApplyListener listener : manager.listeners) {
							com.easemob.util.Logger.debug("MucApplyListener",
									"fire group application received event for group:"
											+ apply.d());
							listener.onApply(groupId, apply.d(), applyer, apply.b());
						}
					} else {
						com.easemob.util.Logger.debug("MucApplyListener",
								"aff offline group application received event for group:"
										+ apply.d());
						// The queued event keeps the same four values the live onApply call
						// receives.
						manager.offlineApplyEvents.add(new GroupApplyEvent(manager, GroupApplyType.Apply,groupId, apply
								.d(), applyer, apply.b()));
					}
				} else if (accept != null) {
					String accepter = JidUtils.getIdFromJid(accept.a());
					String groupId = JidUtils.getUserFromJid(accept.c());
					if (ChatSettings.getInstance().listenersReady) {
						try {
							// Loads and joins the room, passing the current user as the nickname
							// argument. The group is saved before listeners run, so they see the
							// stored group; a room the server has no info for is not saved.
							Group group = manager.loadGroupFromServer(accept.c(),
									ChatManager.getInstance().getCurrentUser(), false, true);
							if (group != null) {
								manager.saveGroup(group);
							}
							for (GroupApplyListener listener : manager.listeners) {
								com.easemob.util.Logger.debug("MucApplyListener",
										"fire group application accept received event for group:"
												+ accept.d());
								listener.onAccept(groupId, accept.d(), accepter);
							}
						} catch (c.b.a.al e) {
							e.printStackTrace();
						}
					} else {
						com.easemob.util.Logger.debug("MucApplyListener",
								"aff offline group application accetpt received event for group:"
										+ accept.d());
						// A queued accept neither loads nor saves the group, and it carries
						// accept.b(), which the live onAccept call does not receive.
						manager.offlineApplyEvents.add(new GroupApplyEvent(manager,GroupApplyType.ApplicationAccept, groupId,
								accept.d(), accepter, accept.b()));
					}
				} else if (decline != null) {
					String decliner = JidUtils.getIdFromJid(decline.a());
					String groupId = JidUtils.getUserFromJid(decline.c());
					if (ChatSettings.getInstance().listenersReady) {
						for (GroupApplyListener listener : manager.listeners) {
							com.easemob.util.Logger.debug("MucApplyListener",
									"fire group application declind received event for group:"
											+ decline.d());
							// Declines follow the same live-or-queued split as applications, with
							// no group loading.
							listener.onDecline(groupId, decline.d(), decliner, decline.b());
						}
					} else {
						com.easemob.util.Logger.debug("MucApplyListener",
								"aff offline group application declind received event for group:"
										+ decline.d());
						manager.offlineApplyEvents.add(new GroupApplyEvent(manager,GroupApplyType.ApplicationDeclind, groupId,
								decline.d(), decliner, decline.b()));
					}
				}
			}
		}
	}

}
