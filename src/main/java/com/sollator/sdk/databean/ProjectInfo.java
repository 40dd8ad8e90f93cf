/*
 * Serializable public holder of a project id, name and PowerList; the three-argument constructor
 * sets all three at once.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class ProjectInfo implements Serializable{ // 用来描述权限拷贝（只要注意名字）而已
	private static final long serialVersionUID = 1L;
	public int PrjID;
	public String PrjName;
	public String PowerList;
	
	public ProjectInfo() {
		
	}
	
	public ProjectInfo(int PrjID, String PrjName, String PowerList) {
		this.PrjID = PrjID;
		this.PrjName = PrjName;
		this.PowerList = PowerList;
	}
}
