package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of book/preview: an exam paper's quizzes for the teacher; its name and quizzes.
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
        private String name;
        private List<CreatWorkContentsBean.Quiz> list;

        public String getName() {
            return name;
        }

        public List<CreatWorkContentsBean.Quiz> getList() {
            return list;
        }
    }
}
