package com.sollator.sdk.databean;

/**
 * Plain holder with public fields and no accessors.
 */
public class MessageData {
	public int message_id;
	public String message_content;
	public String message_time;
}
