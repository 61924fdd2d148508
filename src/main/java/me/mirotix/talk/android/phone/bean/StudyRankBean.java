/*
 * Holds a ranking reply in which data carries the page's rows in list and the requesting user in
 * user. UserBean extends ListBean, so the user row has the same avatar, name, school and count
 * fields as every list row, plus a rank of its own.
 */
package me.mirotix.talk.android.phone.bean;

import com.DFHT.base.BaseBean;

import java.util.List;

/**
 * Reply of list/list for the older diligent-study ranking: one page of rows and the user's place.
 */
public class StudyRankBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept apart from list; nothing here ties the user row to any entry of list.
         */
        private UserBean user;
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String avatar;
            private String name;
            private String school;
            /**
             * Only the user row carries a rank, so a list row's place is known only from its index
             * in list.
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

            public void setSchool(String school) {
                this.school = school;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Inherits every ListBean field, so code that draws a ListBean can draw the user row as
         * well.
         */
        public static class UserBean extends ListBean {
            private int rank;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }
    }
}
