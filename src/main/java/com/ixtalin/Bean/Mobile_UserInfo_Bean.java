/*
 * Carries a user's profile as plain String properties: identity number, mobile number, birthday,
 * and membership level as both a display name and a raw value. Every field starts null, and
 * nothing is validated or derived from another field.
 */
package com.ixtalin.Bean;

public class Mobile_UserInfo_Bean {
	private String Name;  // 用户名称
	private String CardID; // 身份证号
	private String Birthday; //出生年月
	private String LevelTypeName; // 会员等级
	/**
	 * Held as a String, while SubmitOrderPostBean.accountId is an int, so copying it there takes a
	 * parse such as Integer.parseInt, which throws NumberFormatException on empty or non-numeric
	 * text.
	 */
	private String AccountID;
	private String SexName; // 性别
	private String Mobile; // 手机号
	private String StatusName; // 行业类别
	private String LevelType; // 会员类别值
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getCardID() {
		return CardID;
	}
	public void setCardID(String cardID) {
		CardID = cardID;
	}
	public String getBirthday() {
		return Birthday;
	}
	public void setBirthday(String birthday) {
		Birthday = birthday;
	}
	public String getLevelTypeName() {
		return LevelTypeName;
	}
	public void setLevelTypeName(String levelTypeName) {
		LevelTypeName = levelTypeName;
	}
	public String getAccountID() {
		return AccountID;
	}
	public void setAccountID(String accountID) {
		AccountID = accountID;
	}
	public String getSexName() {
		return SexName;
	}
	public void setSexName(String sexName) {
		SexName = sexName;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getStatusName() {
		return StatusName;
	}
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}
	public String getLevelType() {
		return LevelType;
	}
	public void setLevelType(String levelType) {
		LevelType = levelType;
	}
	
	
	
	

}
