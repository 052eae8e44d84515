/*
 * Holds a generic result with three properties: a text message, a boolean flag that stays false
 * until set, and a result payload carried as a String.
 */
package com.ixtalin.Bean;

public class Base_Bean {
	 private String Message;
	 private boolean ReturnBool;
	 private String ReturnObj;
	public String getReturnObj() {
		return ReturnObj;
	}
	public void setReturnObj(String returnObj) {
		ReturnObj = returnObj;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public boolean isReturnBool() {
		return ReturnBool;
	}
	public void setReturnBool(boolean returnBool) {
		ReturnBool = returnBool;
	}
	
	
}
