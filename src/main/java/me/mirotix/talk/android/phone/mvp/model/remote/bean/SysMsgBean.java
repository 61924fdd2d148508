/*
 * Carries a page of system messages: a total count beside the list of entries, each with an id,
 * title, content, time and read flag.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of sysmsg/list: the system messages.
 */
public class SysMsgBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * total is read from its own field, not computed from list, so the two can differ.
         */
        private int total;
        private List<ListEntity> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * Serializable so one message can be written by Java serialization on its own, apart from
         * the page that holds it.
         */
        public static class ListEntity implements Serializable {
            private String msg_id;
            private String title;
            private String content;
            private String ctime;
            /**
             * is_read is an int with a setter, so a message can be marked read locally; it starts
             * at 0 when absent.
             */
            private int is_read;

            public String getMsg_id() {
                return msg_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public String getCtime() {
                return ctime;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }
        }
    }
}
