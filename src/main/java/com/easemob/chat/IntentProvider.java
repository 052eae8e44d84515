/*
 * Supplies an Intent for a given ChatMessage.
 */
package com.easemob.chat;

import android.content.Intent;

public interface IntentProvider {
	Intent createIntent(ChatMessage chatMessage);
}
