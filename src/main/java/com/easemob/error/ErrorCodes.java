/*
 * Error code constants and the mapping from exceptions to codes.
 */
package com.easemob.error;

import java.io.IOException;

/**
 * 错误码
 */
public class ErrorCodes {
	/** 无法识别的错误 */
	public static final int UNKNOWN = -999;
	/** 网络错误 */
	public static final int NETWORK_ERROR = -1001;
	/** 连接已关闭 */
	public static final int CONNECTION_CLOSED = -1013;

	/**
	 * 把异常映射为错误码，无法识别时返回 UNKNOWN
	 */
	public static int fromException(Exception e) {
		// Any IOException subclass gives -1001. Any other exception, or null, gives -999.
		if (e instanceof IOException) {
			return NETWORK_ERROR;
		}
		return UNKNOWN;
	}
}
