/*
 * Wraps a class lookup reply whose getters return display labels, not the raw values.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

public class QueryClassBean extends BaseBean {
    private QueryResult data;

    public QueryResult getData() {
        return data;
    }

    public void setData(QueryResult data) {
        this.data = data;
    }

    public class QueryResult {
        private String cid;
        private String creator;
        private String name;

        public String getCid() {
            // Puts a fixed Chinese label before the value, so cid "1024" returns that label
            // followed by 1024, and an unset cid gives the label followed by null. setCid stores
            // the raw value, so a get after a set does not return what was set; getName and
            // getCreator work the same way.
            return "您要加的班级编号是：" + cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getName() {
            return "班级：" + name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreator() {
            return "创建人：" + creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }
    }
}
