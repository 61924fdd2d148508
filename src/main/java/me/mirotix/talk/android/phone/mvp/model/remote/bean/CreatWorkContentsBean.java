package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of book/sentencesofquizs: the sentences of the picked quizzes; one entry per quiz with its sentences.
 */
public class CreatWorkContentsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Quiz> list;

        public List<Quiz> getList() {
            return list;
        }
    }

    /** A quiz with its sentences, as the content screen lists it. */
    public static class Quiz {
        private String quiz_name;
        private String description;
        private List<Sentence> sentences;

        public String getQuiz_name() {
            return quiz_name;
        }

        public String getDescription() {
            return description;
        }

        public List<Sentence> getSentences() {
            return sentences;
        }
    }

    public static class Sentence {
        private String en;
        private String zh;

        public String getEn() {
            return en;
        }

        public String getZh() {
            return zh;
        }
    }
}
