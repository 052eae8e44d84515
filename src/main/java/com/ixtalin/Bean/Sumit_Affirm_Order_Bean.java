/*
 * Holds the confirmation view of an order as a serializable value: shop, contact and address
 * texts, status and payment names, pickup date and time, amounts as Strings, an int booking flag,
 * the product lines and the status history. Serializing it also writes both lists, so every list
 * object and element must be serializable. Both element types, CreateOrder_ProductList_Bean and
 * Order_Detais_Status_Bean, implement Serializable, and a list such as ArrayList does too. No
 * field is checked or derived from another.
 */
package com.ixtalin.Bean;

import java.io.Serializable;
import java.util.List;

public class Sumit_Affirm_Order_Bean  implements Serializable{


	/**
	 * Keeps serialized copies of this class readable across field additions; the element classes
	 * are governed by their own serialVersionUID values, not this one.
	 */
	private static final long serialVersionUID = -7389241488952963640L;

    private String Address; //收货地址
    private String ChannelPayTypeName; //支付方式
    private String InOrderDate; //提货日期
    private String LinkName; //联系人
    private String Mobile; //联系电话
    private String Note; //订单备注
    private String OrderCode; //订单编号
    private String OrderStatusName; //订单状态
    private String PayStatusName; //订单状态
    private String PreferentialAmt; //优惠金额（优惠券）
    private String PreordainTime; //提货时间段
    private String RealTotalAmt; //实际金额
    private String ShopName; //店铺名称
    /**
     * An int here, so an unset flag reads as 0, whereas Order_Detais_Bean keeps the same name as a
     * String that reads as null.
     */
    private int IsPreordain; //是否预定
    private String ShopPhone; //店铺电话

	private List<CreateOrder_ProductList_Bean> ListOrderDetail; //订单详情集合 
	/**
	 * Stored by reference, like ListOrderDetail; both are null until set. Their order is whatever
	 * the caller supplied, since nothing here sorts them.
	 */
	private List<Order_Detais_Status_Bean> ListStatus; //订单状态流程 
	
	
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getChannelPayTypeName() {
		return ChannelPayTypeName;
	}
	public void setChannelPayTypeName(String channelPayTypeName) {
		ChannelPayTypeName = channelPayTypeName;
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
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getNote() {
		return Note;
	}
	public void setNote(String note) {
		Note = note;
	}
	public String getOrderCode() {
		return OrderCode;
	}
	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}
	public String getOrderStatusName() {
		return OrderStatusName;
	}
	public void setOrderStatusName(String orderStatusName) {
		OrderStatusName = orderStatusName;
	}
	public String getPayStatusName() {
		return PayStatusName;
	}
	public void setPayStatusName(String payStatusName) {
		PayStatusName = payStatusName;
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
	public String getShopName() {
		return ShopName;
	}
	public void setShopName(String shopName) {
		ShopName = shopName;
	}
	public int getIsPreordain() {
		return IsPreordain;
	}
	public void setIsPreordain(int isPreordain) {
		IsPreordain = isPreordain;
	}
	public String getShopPhone() {
		return ShopPhone;
	}
	public void setShopPhone(String shopPhone) {
		ShopPhone = shopPhone;
	}
	public List<CreateOrder_ProductList_Bean> getListOrderDetail() {
		return ListOrderDetail;
	}
	public void setListOrderDetail(
			List<CreateOrder_ProductList_Bean> listOrderDetail) {
		ListOrderDetail = listOrderDetail;
	}
	public List<Order_Detais_Status_Bean> getListStatus() {
		return ListStatus;
	}
	public void setListStatus(List<Order_Detais_Status_Bean> listStatus) {
		ListStatus = listStatus;
	}

	
	
}
