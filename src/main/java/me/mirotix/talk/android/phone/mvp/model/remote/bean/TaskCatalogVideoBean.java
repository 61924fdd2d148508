/*
 * Pairs one video address with the sentences spoken in it. Each sentence carries an id, its
 * English text, and start and end times that place it within the video. Every field has both a
 * getter and a setter.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of book/getvideoofquiz: a quiz's video and the times of its sentences.
 */
public class TaskCatalogVideoBean extends BaseBean {
    private TaskCatalogVideoData data;

    public TaskCatalogVideoData getData() {
        return data;
    }

    public void setData(TaskCatalogVideoData data) {
        this.data = data;
    }

    public static class TaskCatalogVideoData {
        private String mp4;
        /**
         * sentence_list is null, not empty, when the reply has no such list.
         */
        private List<SentenceList> sentence_list;

        public String getMp4() {
            return mp4;
        }

        public void setMp4(String mp4) {
            this.mp4 = mp4;
        }

        public List<SentenceList> getSentence_list() {
            return sentence_list;
        }

        public void setSentence_list(List<SentenceList> sentence_list) {
            this.sentence_list = sentence_list;
        }

        public static class SentenceList {
            /**
             * sentence_id is an int, so an absent id reads as 0.
             */
            private int sentence_id;
            private String en;
            /**
             * The unit of the times is not fixed here. Both start at 0 when absent, so a sentence
             * missing them spans zero length at the very start.
             */
            private int mp4_start_time;
            private int mp4_end_time;

            public int getSentence_id() {
                return sentence_id;
            }

            public void setSentence_id(int sentence_id) {
                this.sentence_id = sentence_id;
            }

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public int getMp4_start_time() {
                return mp4_start_time;
            }

            public void setMp4_start_time(int mp4_start_time) {
                this.mp4_start_time = mp4_start_time;
            }

            public int getMp4_end_time() {
                return mp4_end_time;
            }

            public void setMp4_end_time(int mp4_end_time) {
                this.mp4_end_time = mp4_end_time;
            }
        }
    }
}
