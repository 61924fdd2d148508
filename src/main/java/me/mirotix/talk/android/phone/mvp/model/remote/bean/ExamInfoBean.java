/*
 * Wraps an exam reply: the data key feeds ExamData, whose fields are all package-private strings
 * that Gson fills directly. These include quiz_number, allow_time and total_score, which callers
 * must parse before using them as numbers.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

public class ExamInfoBean extends BaseBean {
    /** Read from the reply's "data" key; its accessors are getData and setData. */
    @SerializedName("data")
    public ExamData mData;

    public ExamData getData() {
        return mData;
    }

    public void setData(ExamData data) {
        mData = data;
    }

    /**
     * Non-static inner class, so code that builds one by hand needs an enclosing bean, as in
     * bean.new ExamData(). Its fields have no access modifier, so only this package can reach them
     * without the accessors.
     */
    public class ExamData {
        String pay_need;

        public String getPay_need() {
            return pay_need;
        }

        public void setPay_need(String pay_need) {
            this.pay_need = pay_need;
        }

        String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * A JSON number arrives as its literal text, so 30 becomes "30"; a missing key leaves
         * null. The same holds for allow_time and total_score.
         */
        String quiz_number;

        public String getQuiz_number() {
            return quiz_number;
        }

        public void setQuiz_number(String quiz_number) {
            this.quiz_number = quiz_number;
        }

        String allow_time;

        public String getAllow_time() {
            return allow_time;
        }

        public void setAllow_time(String allow_time) {
            this.allow_time = allow_time;
        }

        String total_score;

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }
    }
}
