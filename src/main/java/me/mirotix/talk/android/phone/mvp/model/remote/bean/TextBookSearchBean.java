/*
 * Returns the matching textbooks as a list under data, each entry giving a book id, name and
 * cover.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of book/listofname: the textbooks whose name matches.
 */
public class TextBookSearchBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entries are Serializable so a single book can be written by Java serialization apart
         * from the reply; the outer DataBean is not Serializable.
         */
        public static class ListBean implements Serializable {
            private String book_id;
            private String book_name;
            private String cover;

            public String getBook_id() {
                return book_id;
            }

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public String getBook_name() {
                return book_name;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            /**
             * cover has a getter only, so outside code cannot replace it, and it is null when the
             * reply omits it.
             */
            public String getCover() {
                return cover;
            }
        }
    }
}
