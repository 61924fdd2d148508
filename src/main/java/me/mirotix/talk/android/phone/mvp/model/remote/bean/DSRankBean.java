/*
 * Pairs the user's own entry, UserInfoBean, with a list of ListBean rows. The two classes repeat
 * real_name, score and avatar but are unrelated types, and only ListBean adds commit_time, so code
 * that treats both alike must copy field by field.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of the competition final's ranking: the user's best and the ranked list.
 */
public class DSRankBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserInfoBean userInfo;
        /**
         * The list keeps the order it was received in; nothing here sorts it or ties it to the
         * user's entry.
         */
        private List<ListBean> list;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class UserInfoBean {
            /**
             * real_name has no setter in either class, while score and avatar do.
             */
            private String real_name;
            /**
             * Score is a String, so sorting by it as text puts "9" after "10"; parse before
             * comparing numerically, and expect parsing to fail on empty text.
             */
            private String score;
            private String avatar;

            public String getReal_name() {
                return real_name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        public static class ListBean {
            private String real_name;
            private String score;
            private String avatar;
            /**
             * A raw string with no parsing; comparing two values as text orders them correctly
             * only if they share one fixed-width format.
             */
            private String commit_time;

            public String getReal_name() {
                return real_name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCommit_time() {
                return commit_time;
            }

            public void setCommit_time(String commit_time) {
                this.commit_time = commit_time;
            }
        }
    }
}
