/*
 * Holds a ChatManager reference that is fixed once it is constructed.
 */
package com.easemob.chat;

class ChatManagerRef {
	final ChatManager manager;

	ChatManagerRef(ChatManager manager) {
		this.manager = manager;
	}
}
