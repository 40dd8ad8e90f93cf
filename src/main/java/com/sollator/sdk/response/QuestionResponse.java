/*
 * Response for the help screen: data bundles the question list with a count of unread messages.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.QuestionBean;
import java.util.List;

/**
 * 常见问题列表和未读消息数.
 */
public class QuestionResponse extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Primitive int, so a missing unreadRow decodes as 0, not null.
         */
        private int unreadRow;
        private List<QuestionBean> questionList;

        public int getUnreadRow() {
            return unreadRow;
        }

        public void setUnreadRow(int unreadRow) {
            this.unreadRow = unreadRow;
        }

        /**
         * Null when the JSON has no questionList.
         */
        public List<QuestionBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionBean> questionList) {
            this.questionList = questionList;
        }
    }
}
