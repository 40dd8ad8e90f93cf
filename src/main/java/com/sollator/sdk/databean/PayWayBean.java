/*
 * Describes one payment option by id, display name and an int icon resource id; the three-argument
 * constructor fills all three in one step.
 */
package com.sollator.sdk.databean;

public class PayWayBean{

	private String payWayId;// 支付id

	private String payWayName;// 支付名字

	/**
	 * Int resource id; it stays zero when the no-argument constructor is used.
	 */
	private int payWayResId;// 支付图标

	public PayWayBean() {
		super();
	}

	public PayWayBean(String payWayId, String payWayName, int payWayResId) {
		super();
		this.payWayId = payWayId;
		this.payWayName = payWayName;
		this.payWayResId = payWayResId;
	}

	public String getPayWayId() {
		return payWayId;
	}

	public String getPayWayName() {
		return payWayName;
	}

	public int getPayWayResId() {
		return payWayResId;
	}

	public void setPayWayId(String payWayId) {
		this.payWayId = payWayId;
	}

	public void setPayWayName(String payWayName) {
		this.payWayName = payWayName;
	}

	public void setPayWayResId(int payWayResId) {
		this.payWayResId = payWayResId;
	}

}
