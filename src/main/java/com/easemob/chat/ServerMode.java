package com.easemob.chat;

/**
 * 聊天服务服务器模式类型
 * 
 */
public enum ServerMode {
	/** SandBox模式（沙箱环境） */
	EMSandboxMode,
	/** product模式（生产环境） */
	EMProductMode, 
	/** developer模式(开发环境) */	
	EMDevMode
}
