/*
 * Delivers the loaded message list through a single callback.
 */
package com.ixtalin.Http;

import com.ixtalin.Bean.MessageBean;

import java.util.List;

public interface OnMessageListListener {
    public void onMessageListLoaded(List<MessageBean> messages);
}
