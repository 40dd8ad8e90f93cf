/*
 * Response for the bath water meter query: data holds the device list and the booking and queue
 * info together in one nested object.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.BathDeviceInfo;
import com.sollator.sdk.databean.BookInfo;
import java.util.List;

/**
 * 浴室水表列表与排队信息.
 */
public class FindBathWaterMeterResponse extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Nested payload; either field stays null when the JSON lacks that key, so check before use.
     */
    public static class Data {
        private List<BathDeviceInfo> bathList;
        private BookInfo bookInfo;

        public List<BathDeviceInfo> getBathList() {
            return bathList;
        }

        public void setBathList(List<BathDeviceInfo> bathList) {
            this.bathList = bathList;
        }

        public BookInfo getBookInfo() {
            return bookInfo;
        }

        public void setBookInfo(BookInfo bookInfo) {
            this.bookInfo = bookInfo;
        }
    }
}
