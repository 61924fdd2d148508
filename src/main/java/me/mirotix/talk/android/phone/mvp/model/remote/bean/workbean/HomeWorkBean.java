package me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/listofstudent: one page of a student's homework in a class.
 */
public class HomeWorkBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int todo_count;
        private List<ListBean> list;

        public int getTodo_count() {
            return todo_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * job_id and stu_job_id are separate text ids; nothing here relates one to the other.
             */
            private String job_id;
            private String stu_job_id;
            private String title;
            private String type_code;
            private String cdate;
            private String cday;
            /** seconds since 1970 */
            private String deadline;
            /**
             * The deadline above is text in seconds, while System.currentTimeMillis and
             * java.util.Date use milliseconds. It must therefore be parsed and multiplied by 1000
             * before comparing, so "60" becomes 60000. percent is likewise text as received.
             */
            private String percent;
            /**
             * evaluated, job_status and stu_job_status are bare ints with no range check; a
             * missing value reads as 0.
             */
            private int evaluated;
            private int job_status;
            private int stu_job_status;
            /**
             * showRedPoint has no setter and starts false, so it stays false unless the field is
             * written directly.
             */
            private boolean showRedPoint;

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getStu_job_id() {
                return stu_job_id;
            }

            public void setStu_job_id(String stu_job_id) {
                this.stu_job_id = stu_job_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_code() {
                return type_code;
            }

            public void setType_code(String type_code) {
                this.type_code = type_code;
            }

            public String getCdate() {
                return cdate;
            }

            public String getCday() {
                return cday;
            }

            public String getDeadline() {
                return deadline;
            }

            public void setDeadline(String deadline) {
                this.deadline = deadline;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public int getEvaluated() {
                return evaluated;
            }

            public int getJob_status() {
                return job_status;
            }

            public int getStu_job_status() {
                return stu_job_status;
            }

            public boolean isShowRedPoint() {
                return showRedPoint;
            }
        }
    }
}
