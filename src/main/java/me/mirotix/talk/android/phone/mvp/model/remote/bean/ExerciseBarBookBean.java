/*
 * Carries a flat list of books, each with an id, name, image, version, a unit count and a
 * downloaded flag, and only stores and returns them. The version and the unit count have getters
 * alone, so outside code can read them but not change them.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of practice/books: the practice and exam books.
 */
public class ExerciseBarBookBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Boxed Long, so it reads null when absent, and unboxing it into a long then throws
         * NullPointerException.
         */
        private Long book_id;
        private String name;
        private String images;
        private String version;
        private int umit_num;
        /**
         * A primitive, so it is false until set. It is the only field here with both a getter and
         * a setter besides the id, name and images, so it can be changed after the list is built.
         */
        private boolean has_download;

        public Long getBook_id() {
            return book_id;
        }

        public void setBook_id(Long book_id) {
            this.book_id = book_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getVersion() {
            return version;
        }

        public int getUmit_num() {
            return umit_num;
        }

        public boolean isHas_download() {
            return has_download;
        }

        public void setHas_download(boolean has_download) {
            this.has_download = has_download;
        }
    }
}
