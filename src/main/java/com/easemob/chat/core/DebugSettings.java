/*
 * Reports the debug mode setting from a system property.
 */
package com.easemob.chat.core;

/**
 * 调试模式的外部设置：系统属性 easemob.debugmode（"true" 或 "false"），未设置时为 null
 */
public class DebugSettings {
	private static final DebugSettings instance = new DebugSettings();

	public static DebugSettings getInstance() {
		return instance;
	}

	public String getDebugMode() {
		// Read on each call, so a later change to the property is seen.
		return System.getProperty("easemob.debugmode");
	}
}
