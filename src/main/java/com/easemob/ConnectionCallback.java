package com.easemob;

/**
 * 连接状态回调，在后台线程上调用
 */
public interface ConnectionCallback {
	void onConnected();

	/**
	 * @param errorCode 错误码，见 ErrorCodes
	 */
	void onDisconnected(int errorCode);
}
