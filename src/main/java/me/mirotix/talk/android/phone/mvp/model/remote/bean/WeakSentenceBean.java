/*
 * Gives one sentence's English text in en and a list of name and score pairs. Neither field of
 * DataBean has a setter.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of homework/weaksentencerank: one weak sentence with each student's score, lowest first.
 */
public class WeakSentenceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String en;
        private List<ListBean> list;

        public String getEn() {
            return en;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * score is a String, so ordering or averaging needs a parse first. The list keeps the
             * order it arrived in and is not re-sorted here.
             */
            private String score;

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
