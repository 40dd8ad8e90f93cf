/*
 * Adds one QINiu payload to BaseEntity's inherited status fields.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.QINiu;

public class QiNiuResponse extends BaseEntity {

	private QINiu data;

	public QINiu getData() {
		return data;
	}

	public void setData(QINiu data) {
		this.data = data;
	}

}
