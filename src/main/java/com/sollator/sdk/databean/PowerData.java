/*
 * Public holder of a PowerList string and an int IsUse flag.
 */
package com.sollator.sdk.databean;

public class PowerData {

	public String PowerList;
	public int IsUse;
}
