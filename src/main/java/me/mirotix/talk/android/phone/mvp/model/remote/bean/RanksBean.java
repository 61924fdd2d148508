/*
 * Holds a decoded ranking reply: a title, message and image for the stage, a promoted value, and a
 * nested user block that carries the rank. Only title and message have setters, so the other
 * fields can only be read from outside the class.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of the competition ranking: the user's standing in a stage.
 */
public class RanksBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String message;
        private String image;
        /** index of the default head image */
        private String promoted;
        private UserInfoBean userInfo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getImage() {
            return image;
        }

        public String getPromoted() {
            return promoted;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * The rank is kept as a String, so it must be parsed before any numeric comparison, and it
         * reads as null when the reply leaves it out.
         */
        public static class UserInfoBean {
            private String rank;

            public String getRank() {
                return rank;
            }
        }
    }
}
