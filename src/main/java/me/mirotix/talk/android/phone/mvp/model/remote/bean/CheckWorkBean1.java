/*
 * Reading an entry goes getData(), then getList(), then an index, and each step can yield null
 * because the fields start null and nothing here fills them. Among the entry fields only job_id,
 * title and total have setters.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/bigdata: the homework a teacher gave a class.
 */
public class CheckWorkBean1 extends BaseBean {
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

        public static class ListBean {
            private String job_id;
            private String title;
            /**
             * cdate and cday stay raw strings with no parsing or format check.
             */
            private String cdate;
            private String cday;
            /**
             * An int flag, not a boolean, and the class puts no limit on its values.
             */
            private int is_over;
            /**
             * Nothing keeps done_total at or below total; a completion ratio such as 3 * 100 / 4 =
             * 75 works, but a total of 0 makes int division throw ArithmeticException.
             */
            private int done_total;
            private int total;

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCdate() {
                return cdate;
            }

            public String getCday() {
                return cday;
            }

            public int getIs_over() {
                return is_over;
            }

            public int getDone_total() {
                return done_total;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
