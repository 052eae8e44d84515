package com.easemob.chat;

/**
 * 聊天消息，通知的文字和点击打开的 Intent 按它生成
 */
public class ChatMessage {
}
