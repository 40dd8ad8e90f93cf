/*
 * Serializable holder of FJName, a device name, a status name and a long UpStatusDT value.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class ExceptionDetailData implements Serializable{
	private static final long serialVersionUID = 1L;
	public String FJName;
	public String DevName;
	public String StatusName;
	public long UpStatusDT;
}
