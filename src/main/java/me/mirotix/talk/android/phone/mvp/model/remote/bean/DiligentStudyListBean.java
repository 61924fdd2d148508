/*
 * Pairs the user's own entry, UserBean, with a list of ListBean rows. Both repeat avatar, name,
 * school and count, but only UserBean carries rank, so rows have no rank field of their own.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of list/list: the diligent-study ranking and the user's place in it.
 */
public class DiligentStudyListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * No setter, so the user's entry stays null unless filled from outside; check it before
         * reading rank.
         */
        private UserBean user;
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class UserBean {
            private String avatar;
            private String name;
            private String school;
            /**
             * rank and count are ints with no range check and no setter; the default 0 can't be
             * told apart from a 0 that was filled in.
             */
            private int rank;
            private int count;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSchool() {
                return school;
            }

            public int getRank() {
                return rank;
            }

            public int getCount() {
                return count;
            }
        }

        public static class ListBean {
            private String avatar;
            private String name;
            private String school;
            /**
             * count has no setter here either, while avatar and name do; school is read-only in
             * both classes.
             */
            private int count;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSchool() {
                return school;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
