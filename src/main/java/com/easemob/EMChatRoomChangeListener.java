package com.easemob;

/**
 * 聊天室变化监听
 */
public interface EMChatRoomChangeListener {
}
