/*
 * A flat list of payments, each with a price, order number and order time, all Strings with
 * getters only.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of expense/record: the user's payments.
 */
public class PayHistoricalRecordBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Unlike the other beans, these fields are camelCase; the price is text and needs parsing
         * before any sum.
         */
        private String payPrice;
        private String orderNumber;
        private String orderTime;

        public String getPayPrice() {
            return payPrice;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
