/*
 * Android Parcelable record of a module in a project: row id, project id, module id and name, and
 * two int flags. It travels between components through writeToParcel and is rebuilt by the
 * CREATOR, which calls the protected Parcel constructor.
 */
package com.sollator.sdk.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class MoudleBean implements Parcelable {
	private int id;
	private int projectId;
	private int moduleId;
	private String moduleName;
	private int isUse;
	private int isWaterTime;

	public MoudleBean() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public int getIsUse() {
		return isUse;
	}

	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}

	public int getIsWaterTime() {
		return isWaterTime;
	}

	public void setIsWaterTime(int isWaterTime) {
		this.isWaterTime = isWaterTime;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, five ints around one string;
	 * reordering either side shifts values, for example putting projectId into id.
	 */
	protected MoudleBean(Parcel in) {
		id = in.readInt();
		projectId = in.readInt();
		moduleId = in.readInt();
		moduleName = in.readString();
		isUse = in.readInt();
		isWaterTime = in.readInt();
	}

	@Override
	public int describeContents() {
		// Zero because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(projectId);
		dest.writeInt(moduleId);
		dest.writeString(moduleName);
		dest.writeInt(isUse);
		dest.writeInt(isWaterTime);
	}

	/**
	 * Android looks up this static field by name to unmarshal instances; newArray just allocates
	 * an empty array of the given size.
	 */
	public static final Parcelable.Creator<MoudleBean> CREATOR = new Parcelable.Creator<MoudleBean>() {
		@Override
		public MoudleBean createFromParcel(Parcel in) {
			return new MoudleBean(in);
		}

		@Override
		public MoudleBean[] newArray(int size) {
			return new MoudleBean[size];
		}
	};
}
