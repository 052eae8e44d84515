/*
 * Records one step of an order's status history as a serializable value: a numeric status code,
 * two name texts and a date-time string, none of them checked.
 */
package com.ixtalin.Bean;

import java.io.Serializable;

public class Order_Detais_Status_Bean implements Serializable {

	private static final long serialVersionUID = 4237818324325842748L;
	
	/**
	 * An int, so an unset status reads as 0 rather than null.
	 */
	private int OrderStatus;  // 订单状态
    private String Name1; // 订单名称1 
    private String Name2; //  订单名称2
    private String DateTime; //  订单日期
	public String getDateTime() {
		return DateTime;
	}
	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}
	public String getName1() {
		return Name1;
	}
	public void setName1(String name1) {
		Name1 = name1;
	}
	public String getName2() {
		return Name2;
	}
	public void setName2(String name2) {
		Name2 = name2;
	}
	public int getOrderStatus() {
		return OrderStatus;
	}
	public void setOrderStatus(int orderStatus) {
		OrderStatus = orderStatus;
	}
}
