/*
 * Serializable holder of a project's name and id plus two device counts, DevErrCount and DevAll.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class ExceptionData implements Serializable {
	private static final long serialVersionUID = 1L;
	public String PrjName;
	public int PrjID;
	public int DevErrCount;
	public int DevAll;
}
