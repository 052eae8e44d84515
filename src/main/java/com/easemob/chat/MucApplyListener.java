package com.easemob.chat;

/**
 * Handles muc#user extensions that carry a group application, acceptance or decline.
 */
class MucApplyListener implements c.b.a.o {

	final GroupManager manager;
	
	MucApplyListener(GroupManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public void a(c.b.a.d.j packet) {
		if (packet instanceof c.b.a.d.f) {
			c.b.a.d.k mucuser = ((c.b.a.d.f) packet)
					.c("x",
							"http://jabber.org/protocol/muc#user");
			if (mucuser != null) {
				c.b.b.c.s muxextention = (c.b.b.c.s) mucuser;
				
				c.b.b.c.u_2 apply = muxextention.e();
				c.b.b.c.t accept = muxextention.k();
				c.b.b.c.v decline = muxextention.f();
				// Only one of these is handled per packet: apply first, then accept, then decline.
				if (apply != null) {
					String applyer = JidUtils.getIdFromJid(apply.a());
					String group = JidUtils.getUserFromJid(apply.c());
					// With debugEnabled set, listeners are called right away. Otherwise the event
					// is queued in offlineApplyEvents.
					if (ChatSettings.getInstance().debugEnabled) {
						// 应该回调
						for (GroupApplyListener listener : manager.listeners) {
							com.easemob.util.Logger.debug("MucApplyListener",
									"fire group application received event for group:"
											+ apply.d());
							listener.onApply(group, apply.d(), applyer, apply.b());
						}
					} else {
						com.easemob.util.Logger.debug("MucApplyListener",
								"aff offline group application received event for group:"
										+ apply.d());
						manager.offlineApplyEvents.add(new GroupApplyEvent(manager, GroupApplyType.Apply,group, apply
								.d(), applyer, apply.b()));
					}
				} else if (accept != null) {
					String applyer = JidUtils.getIdFromJid(accept.a());
					String group = JidUtils.getUserFromJid(accept.c());
					if (ChatSettings.getInstance().debugEnabled) {
						try {
							// Loads and joins the room, passing the current user as the nickname
							// argument. The group is saved before listeners run, so they see the
							// stored group; a room the server has no info for is not saved.
							Group g = manager.loadGroupFromServer(accept.c(),
									ChatManager.getInstance().getCurrentUser(), false, true);
							if (g != null) {
								manager.saveGroup(g);
							}
							for (GroupApplyListener listener : manager.listeners) {
								com.easemob.util.Logger.debug("MucApplyListener",
										"fire group application accept received event for group:"
												+ accept.d());
								listener.onAccept(group, accept.d(), applyer);
							}
						} catch (c.b.a.al e) {
							e.printStackTrace();
						}
					} else {
						com.easemob.util.Logger.debug("MucApplyListener",
								"aff offline group application accetpt received event for group:"
										+ accept.d());
						manager.offlineApplyEvents.add(new GroupApplyEvent(manager,GroupApplyType.ApplicationAccept, group,
								accept.d(), applyer, accept.b()));
					}
				} else if (decline != null) {
					String applyer = JidUtils.getIdFromJid(decline.a());
					String group = JidUtils.getUserFromJid(decline.c());
					if (ChatSettings.getInstance().debugEnabled) {
						for (GroupApplyListener listener : manager.listeners) {
							com.easemob.util.Logger.debug("MucApplyListener",
									"fire group application declind received event for group:"
											+ decline.d());
							listener.onDecline(group, decline.d(), applyer, decline.b());
						}
					} else {
						com.easemob.util.Logger.debug("MucApplyListener",
								"aff offline group application declind received event for group:"
										+ decline.d());
						manager.offlineApplyEvents.add(new GroupApplyEvent(manager,GroupApplyType.ApplicationDeclind, group,
								decline.d(), applyer, decline.b()));
					}
				}
			}
		}
	}

}
