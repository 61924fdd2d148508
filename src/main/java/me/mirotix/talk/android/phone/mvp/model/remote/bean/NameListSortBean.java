/*
 * Holds rows of a student list, each with an id, name, score, time spent, status and evaluated
 * flag. Every row field has only a getter, so rows are read-only outside the class. The list keeps
 * the reply's order; nothing here sorts it again.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/statlist: a homework's students sorted by a figure; one row a student.
 */
public class NameListSortBean extends BaseBean {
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

        public static class ListBean {
            private String stu_job_id;
            private String name;
            /**
             * score is a String while spend_time is an int, so sorting or summing scores needs
             * parsing first.
             */
            private String score;
            private int spend_time;
            /** 0 not started, 1 under way, 2 handed in */
            private String status;
            private int evaluated;

            public String getStu_job_id() {
                return stu_job_id;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public int getSpend_time() {
                return spend_time;
            }

            /**
             * Returns a String, so test it with "2".equals(getStatus()); == compares references.
             */
            public String getStatus() {
                return status;
            }

            public int getEvaluated() {
                return evaluated;
            }
        }
    }
}
