/*
 * Holds a message beside a list of VIP offers. Each offer has an int id, a label, a name and an
 * explanation.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of center/info: the VIP offers.
 */
public class VipCenterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String msg;
        /**
         * list is null when the reply lacks it. msg is a separate field and does not depend on the
         * list.
         */
        private List<ListBean> list;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * id is an int, so an offer without one reads as 0.
             */
            private int id;
            /**
             * label and explain have getters only, while id and name can also be set.
             */
            private String label;
            private String name;
            private String explain;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getExplain() {
                return explain;
            }
        }
    }
}
