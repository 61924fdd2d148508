/*
 * Splits the payload into money and tip parts under DataBean; neither part has a setter on
 * DataBean, so both stay null unless filled from outside.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of competitioninformation/paymessage: the entry fee and its notes.
 */
public class CompetitionPayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private MoneyBean money;
        private TipBean tip;

        public MoneyBean getMoney() {
            return money;
        }

        public TipBean getTip() {
            return tip;
        }

        public static class MoneyBean {
            /**
             * The amount stays a String as received, with no rounding; turning it into a number is
             * left to the caller and fails on non-numeric text.
             */
            private String RMB;

            public String getRMB() {
                return RMB;
            }
        }

        public static class TipBean {
            /**
             * Only title has a setter; content is read-only.
             */
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
