/*
 * Holds a ranking list, the user's own entry as one more ListBean, and an int count of excellent
 * results. Every ListBean field is a String with only a getter.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/ranks: a homework's ranking, the user's own entry and the number of
 * excellent results.
 */
public class RankBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The same type as the list rows, so the same code can read both; null when never filled.
         */
        private ListBean user;
        private List<ListBean> list;
        private int excellent;

        public ListBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getExcellent() {
            return excellent;
        }

        /** One ranked student; up_score is what the student lacks to the one ranked above. */
        public static class ListBean {
            private String name;
            private String avatar;
            /**
             * rank, score and up_score are Strings. Ordering them as text puts "10" before "9", so
             * parse them first, and Integer.parseInt throws NumberFormatException on null.
             */
            private String rank;
            private String score;
            private String up_score;
            private String commit_time;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRank() {
                return rank;
            }

            public String getScore() {
                return score;
            }

            public String getUp_score() {
                return up_score;
            }

            public String getCommit_time() {
                return commit_time;
            }
        }
    }
}
