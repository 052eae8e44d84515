/*
 * Carries a user's profile as plain String properties, the same ones as Mobile_UserInfo_Bean plus
 * Code and HeadImg. Nothing is validated, and every field starts null.
 */
package com.ixtalin.Bean;

public class User_Bean {
	/**
	 * A String, so copying it into SubmitOrderPostBean.accountId takes a parse, and text with
	 * spaces or letters makes Integer.parseInt throw NumberFormatException.
	 */
	private String AccountID;
	private String Birthday; //出生年日
	private String CardID; //身份证号
	private String Code; // 推荐号
	private String LevelTypeName; //会员等级
	private String Mobile; //手机号
	private String Name; //用户名称
	private String SexName; //性别
	private String StatusName; //行业类别 
	/**
	 * Holds whatever text the caller sets, with no check on its format, and stays null until set.
	 */
	private String HeadImg; //头像 
	/**
	 * LevelTypeName and LevelType are set separately, and setting one does not update the other,
	 * so the two can disagree if a caller changes only one.
	 */
	private String LevelType; //会员等级
	public String getAccountID() {
		return AccountID;
	}
	public void setAccountID(String accountID) {
		AccountID = accountID;
	}
	public String getBirthday() {
		return Birthday;
	}
	public void setBirthday(String birthday) {
		Birthday = birthday;
	}
	public String getCardID() {
		return CardID;
	}
	public void setCardID(String cardID) {
		CardID = cardID;
	}
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getLevelTypeName() {
		return LevelTypeName;
	}
	public void setLevelTypeName(String levelTypeName) {
		LevelTypeName = levelTypeName;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getSexName() {
		return SexName;
	}
	public void setSexName(String sexName) {
		SexName = sexName;
	}
	public String getStatusName() {
		return StatusName;
	}
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}
	public String getHeadImg() {
		return HeadImg;
	}
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}
	public String getLevelType() {
		return LevelType;
	}
	public void setLevelType(String levelType) {
		LevelType = levelType;
	}
	
	

}
