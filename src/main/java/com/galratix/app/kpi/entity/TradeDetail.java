/*
 * Bean for one sale: amount, currency, product, receipt number and date, plus two integer type
 * codes whose values are not interpreted here.
 */
package com.galratix.app.kpi.entity;

import java.util.Date;

/**
 * 一件的销售明细
 */
public class TradeDetail {
	/**
	 * The numeric fields start at 0 and the others at null until set.
	 */
	private double amount;
	private int continualType;
	private String currency;
	private String productId;
	private int productType;
	private String receiptNo;
	/**
	 * The setter keeps the caller's Date object, so later changes to that object show through
	 * here.
	 */
	private Date salesDate;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getContinualType() {
		return continualType;
	}

	public void setContinualType(int continualType) {
		this.continualType = continualType;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public Date getSalesDate() {
		return salesDate;
	}

	public void setSalesDate(Date salesDate) {
		this.salesDate = salesDate;
	}
}
