/*
 * Turns error packets into failed messages: the packet id selects a stored message, a 406 code
 * marks it FAIL with error code -2000 and a 408 with -2001, and any other code leaves it
 * untouched.
 */
package com.easemob.chat;

import com.easemob.MessageEvent;
import com.easemob.MessageEventType;

/**
 * Handles error packets and marks the related message as failed.
 */
class ErrorPacketListener implements c.b.a.o {

	final ChatService service;

	ErrorPacketListener(ChatService service) {
		this.service = service;
	}

	private void markFailed(String id, int code) {
		Message message = ChatManager.getInstance().getMessage(id);
		if (message == null)
			return;
		// Read before overwriting so the event can report the old-to-new transition.
		MessageStatus oldStatus = message.status;
		message.setErrorCode(code);
		message.status = MessageStatus.FAIL;
		ChatManager.getInstance().updateMessage(message);
		// The stored status changes either way, but the state event is sent only when MessageUtils
		// does not report the id as pending.
		if (!MessageUtils.isPending(id)) {
			MessageEvent event = new MessageEvent();
			event.type = MessageEventType.MessageState;
			event.data = message;
			event.setNewStatus(MessageStatus.FAIL);
			event.setOldStatus(oldStatus);
			ChatManager.getInstance().notifyMessageEvent(event);
		}
	}

	@Override
	public void a(c.b.a.d.j packet) {
		String id = packet.i();
		com.easemob.util.Logger.error(ChatService.TAG, "received error, id="
				+ id);
		int code = packet.l().a();
		if (code == 406) {
			markFailed(id, -2000);
		} else if (code == 408) {
			// This lookup only adds a debug log; markFailed would return quietly on a missing
			// message too.
			Message message = ChatManager.getInstance().getMessage(id);
			if (message == null) {
				com.easemob.util.Logger.debug(ChatService.TAG,
						"the message : " + id + " is not found in sdk!");
				return;
			}
			markFailed(id, -2001);
		}
	}

}
