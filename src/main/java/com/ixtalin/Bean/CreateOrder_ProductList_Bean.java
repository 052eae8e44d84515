/*
 * Describes one product line of an order as a serializable value. It holds a code, a name,
 * quantities as ints and money amounts as Strings, and does no checks or arithmetic between them.
 */
package com.ixtalin.Bean;

import java.io.Serializable;

public class CreateOrder_ProductList_Bean implements Serializable {

	/**
	 * Changing a field's type still breaks reading streams written before the change, even with
	 * this value kept the same.
	 */
	private static final long serialVersionUID = -8607787498074728413L;

    private int AvailableQuantity; // 库存数量
    private String ProductName; // 产品名称

    private int Quantity; // 购买数量
    private String RealAmt; // 实际金额
    private String SumAmt; // 总金额

	public int getAvailableQuantity() {
		return AvailableQuantity;
	}
	public void setAvailableQuantity(int availableQuantity) {
		AvailableQuantity = availableQuantity;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public int getQuantity() {
		return Quantity;
	}
	public void setQuantity(int quantity) {
		Quantity = quantity;
	}
	public String getRealAmt() {
		return RealAmt;
	}
	public void setRealAmt(String realAmt) {
		RealAmt = realAmt;
	}
	public String getSumAmt() {
		return SumAmt;
	}
	public void setSumAmt(String sumAmt) {
		SumAmt = sumAmt;
	}
	public String getProductCode() {
		return ProductCode;
	}
	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}

	/**
	 * Declared after its accessors; Java allows fields anywhere in a class body, so the position
	 * has no effect.
	 */
	private String ProductCode;

}
