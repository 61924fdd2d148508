/*
 * Holds one parsed reply page of textbooks. The reply object wraps a list of DataBean entries, and
 * each entry carries one book's id, name, version, image and umit_num through plain getters and
 * setters.
 */
package me.mirotix.talk.android.phone.bean;

import com.DFHT.base.BaseBean;

import java.util.List;

/**
 * Reply of practice/books for the older exercise and exam bars: one page of textbooks.
 */
public class ExerciseTextBookChoseBean extends BaseBean {
    /**
     * Null until setData is called; nothing here substitutes an empty list, so callers check for
     * null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a long, so ids beyond the int range still fit.
         */
        private long book_id;
        private String name;
        private String version;
        private String images;
        private int umit_num;

        public long getBook_id() {
            return book_id;
        }

        public void setBook_id(long book_id) {
            this.book_id = book_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getUmit_num() {
            return umit_num;
        }

        public void setUmit_num(int umit_num) {
            this.umit_num = umit_num;
        }
    }
}
