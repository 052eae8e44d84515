/*
 * Holds one order's details for display: shop and contact data, status and payment names, pickup
 * date and time, amounts, and the list of product lines. Every value except the list is a String,
 * so amounts and flags are stored as received, and any calculation or comparison is left to
 * callers. It has the same fields as Sumit_Affirm_Order_Bean except that it has no status list,
 * types IsPreordain as a String rather than an int, and is not Serializable.
 */
package com.ixtalin.Bean;

import java.util.List;

public class Order_Detais_Bean {
	
	 private String OrderStatusName; // 订单状态
	 private String ChannelPayTypeName; // 支付方式
     private String ShopName; //  店铺名称
     private String PayStatusName; //  订单状态
     private String Note; // 订单备注
     private String IsPreordain;//是否预定
     private String InOrderDate; //提货日期
     private String LinkName; // 联系人
     private String PreferentialAmt; // 优惠金额
     private String PreordainTime; //提货时间段
     /**
      * Stored as text, so summing it or comparing it with PreferentialAmt needs parsing first; for
      * example, "12.50" parsed with new BigDecimal keeps both decimals exactly.
      */
     private String RealTotalAmt; // 实际金额
     private String OrderCode; // 订单编号
     private String Address; // 收货地址
     private String ShopPhone; // 店铺电话
     private String Mobile; // 联系电话
	 /**
	  * The setter stores the caller's list reference itself, so later changes to that list show
	  * through this bean. The list is null rather than empty until it is set.
	  */
	 private List<CreateOrder_ProductList_Bean> ListOrderDetail; // 订单产品集合
	public String getOrderStatusName() {
		return OrderStatusName;
	}
	public void setOrderStatusName(String orderStatusName) {
		OrderStatusName = orderStatusName;
	}
	public String getChannelPayTypeName() {
		return ChannelPayTypeName;
	}
	public void setChannelPayTypeName(String channelPayTypeName) {
		ChannelPayTypeName = channelPayTypeName;
	}
	public String getShopName() {
		return ShopName;
	}
	public void setShopName(String shopName) {
		ShopName = shopName;
	}
	public String getPayStatusName() {
		return PayStatusName;
	}
	public void setPayStatusName(String payStatusName) {
		PayStatusName = payStatusName;
	}
	public String getNote() {
		return Note;
	}
	public void setNote(String note) {
		Note = note;
	}
	public String getIsPreordain() {
		return IsPreordain;
	}
	public void setIsPreordain(String isPreordain) {
		IsPreordain = isPreordain;
	}
	public String getInOrderDate() {
		return InOrderDate;
	}
	public void setInOrderDate(String inOrderDate) {
		InOrderDate = inOrderDate;
	}
	public String getLinkName() {
		return LinkName;
	}
	public void setLinkName(String linkName) {
		LinkName = linkName;
	}
	public String getPreferentialAmt() {
		return PreferentialAmt;
	}
	public void setPreferentialAmt(String preferentialAmt) {
		PreferentialAmt = preferentialAmt;
	}
	public String getPreordainTime() {
		return PreordainTime;
	}
	public void setPreordainTime(String preordainTime) {
		PreordainTime = preordainTime;
	}
	public String getRealTotalAmt() {
		return RealTotalAmt;
	}
	public void setRealTotalAmt(String realTotalAmt) {
		RealTotalAmt = realTotalAmt;
	}
	public String getOrderCode() {
		return OrderCode;
	}
	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getShopPhone() {
		return ShopPhone;
	}
	public void setShopPhone(String shopPhone) {
		ShopPhone = shopPhone;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public List<CreateOrder_ProductList_Bean> getListOrderDetail() {
		return ListOrderDetail;
	}
	public void setListOrderDetail(
			List<CreateOrder_ProductList_Bean> listOrderDetail) {
		ListOrderDetail = listOrderDetail;
	}
	
	
}
