/*
 * Pairs a long time value with an interrupted flag; the two start as zero and false until their
 * setters run.
 */
package com.sollator.sdk.databean;

/**
 * 存放记录的时间
 */
public class InterruptInfo {
	private long interruptTime;  // 间断是的时间
	private boolean isInterrupt;

	public long getInterruptTime() {
		return interruptTime;
	}

	public boolean isInterrupt() {
		return isInterrupt;
	}

	public void setInterrupt(boolean isInterrupt) {
		this.isInterrupt = isInterrupt;
	}

	public void setInterruptTime(long interruptTime) {
		this.interruptTime = interruptTime;
	}

}
