/*
 * Holds one device's rate settings: three rate tiers, minimum money, minimum charge unit and time,
 * auto-disconnect time, use count, per-use money, charge method, status and type ids, and the
 * discount time segments. Amounts and durations are ints, and the segment text stays a raw String.
 * Fields are written either through the full constructor or through the setters.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 设备优惠时段
 */
public class WaterRateInfo implements Serializable {
	/**
	 * A fixed negative id; changing it breaks reading back instances serialized before the change.
	 */
	private static final long serialVersionUID = -3L;
	/**
	 * A boxed Long that stays null after the no-argument constructor unless setId runs.
	 */
	private Long id;
	private int Rate1; // 第一档
	private int MinMoney;// 最小金额
	private int Rate3;// 第三档
	private int Rate2;// 第二档
	private int AutoDisConTime;// 自动断电时长
	private int UseCount;// 最大使用容量
	private int MinChargeUnit;// 最小计费单位
	private int AccStatusID;
	private int ParaTypeID;
	private int PerMoney;
	/**
	 * Raw segment text; nothing in this class splits or checks it, so every reader does its own
	 * parsing.
	 */
	private String ConsumeDT; // 时间段 1,30_300}1,540_1440
	private int ChargeMethod;
	private int DevStatusID;
	private int MinTime;
	private int DevTypeID;

	public WaterRateInfo() {
	}

	/**
	 * Parameters come in the order rate1, minMoney, rate3, rate2, not tier order, so a positional
	 * call that passes tiers one, two, three after minMoney fills Rate3 with the second tier's
	 * value.
	 */
	public WaterRateInfo(Long id, int rate1,
			int minMoney, int rate3, int rate2, int autoDisConTime,
			int useCount, int minChargeUnit, int accStatusID,
			int paraTypeID, int perMoney, String consumeDT, int chargeMethod,
			int devStatusID, int minTime, int devTypeID) {
		super();
		this.id = id;
		// No this prefix is needed here because the lowercase parameter names differ from the
		// capitalised fields.
		Rate1 = rate1;
		MinMoney = minMoney;
		Rate3 = rate3;
		Rate2 = rate2;
		AutoDisConTime = autoDisConTime;
		UseCount = useCount;
		MinChargeUnit = minChargeUnit;
		AccStatusID = accStatusID;
		ParaTypeID = paraTypeID;
		PerMoney = perMoney;
		ConsumeDT = consumeDT;
		ChargeMethod = chargeMethod;
		DevStatusID = devStatusID;
		MinTime = minTime;
		DevTypeID = devTypeID;
	}

	public int getAccStatusID() {
		return AccStatusID;
	}

	public int getAutoDisConTime() {
		return AutoDisConTime;
	}

	public int getChargeMethod() {
		return ChargeMethod;
	}

	public String getConsumeDT() {
		return ConsumeDT;
	}

	public int getDevStatusID() {
		return DevStatusID;
	}

	public int getDevTypeID() {
		return DevTypeID;
	}

	public Long getId() {
		return id;
	}

	public int getMinChargeUnit() {
		return MinChargeUnit;
	}

	public int getMinMoney() {
		return MinMoney;
	}

	public int getMinTime() {
		return MinTime;
	}

	public int getParaTypeID() {
		return ParaTypeID;
	}

	public int getPerMoney() {
		return PerMoney;
	}

	public int getRate1() {
		return Rate1;
	}

	public int getRate2() {
		return Rate2;
	}

	public int getRate3() {
		return Rate3;
	}

	public int getUseCount() {
		return UseCount;
	}

	public void setAccStatusID(int accStatusID) {
		AccStatusID = accStatusID;
	}

	public void setAutoDisConTime(int autoDisConTime) {
		AutoDisConTime = autoDisConTime;
	}

	public void setChargeMethod(int chargeMethod) {
		ChargeMethod = chargeMethod;
	}

	public void setConsumeDT(String consumeDT) {
		ConsumeDT = consumeDT;
	}

	public void setDevStatusID(int devStatusID) {
		DevStatusID = devStatusID;
	}

	public void setDevTypeID(int devTypeID) {
		DevTypeID = devTypeID;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMinChargeUnit(int minChargeUnit) {
		MinChargeUnit = minChargeUnit;
	}

	public void setMinMoney(int minMoney) {
		MinMoney = minMoney;
	}

	public void setMinTime(int minTime) {
		MinTime = minTime;
	}

	public void setParaTypeID(int paraTypeID) {
		ParaTypeID = paraTypeID;
	}

	public void setPerMoney(int perMoney) {
		PerMoney = perMoney;
	}

	public void setRate1(int rate1) {
		Rate1 = rate1;
	}

	public void setRate2(int rate2) {
		Rate2 = rate2;
	}

	public void setRate3(int rate3) {
		Rate3 = rate3;
	}

	public void setUseCount(int useCount) {
		UseCount = useCount;
	}

}
