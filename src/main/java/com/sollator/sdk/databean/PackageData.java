/*
 * Plain public holder of a package id, description and account text.
 */
package com.sollator.sdk.databean;

public class PackageData {
	public int package_id;
	public String package_des;
	public String package_account;
}
