/*
 * Lazily created singleton holding the app key, plus static domain strings and a sandbox flag read
 * through static accessors.
 */
package com.easemob.chat;

/**
 * 配置类
 */
public class EaseMobConfig {
	static String easemobDomain = "easemob.com";
	/**
	 * These strings are built once when the class initializes, so assigning easemobDomain later
	 * leaves them unchanged.
	 */
	static String easemobAtDomain = "@" + easemobDomain;
	static String conferenceDomain = "conference." + easemobDomain;
	static String conferenceAtDomain = "@" + conferenceDomain;

	// 是否是 sandbox 环境
	private static boolean sandboxFlag = false;

	/** 应用key */
	public String appKey = null;

	private EaseMobConfig() {

	}
    
	private static EaseMobConfig instance = null;

	public static EaseMobConfig getInstance() {
		if (instance == null) {
			instance = new EaseMobConfig();
		}
		return instance;
	}
	
	public String getDomain() {
		return easemobDomain;
	}
	/**
	 * sandbox 环境
	 * @return true - sandbox环境，false - 非sandbox环境
	 */
	public static boolean isSandbox() {
		// The flag starts false and nothing here changes it, so this returns false unless other
		// code sets it.
		return sandboxFlag;
	}

}
