package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of book/preview: an exam paper's quizzes for the teacher; no present code reads the data's fields.
 */
public class ExamContentBean extends BaseBean {
    private ExamContentData data;

    public ExamContentData getData() {
        return data;
    }

    public void setData(ExamContentData data) {
        this.data = data;
    }

    public static class ExamContentData {
    }
}
