/*
 * Plain mutable holder for a title, app id, server URL and MQTT URL, each with a getter and
 * setter. There are no defaults or checks, so every field is null until set.
 */
package com.sollator.sdk.common;

public class Config {
	private String title;
	private String appId;
	private String serverUrl;
	private String mqttUrl;

	public String getAppId() {
		return appId;
	}

	public String getMqttUrl() {
		return mqttUrl;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setMqttUrl(String mqttUrl) {
		this.mqttUrl = mqttUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
