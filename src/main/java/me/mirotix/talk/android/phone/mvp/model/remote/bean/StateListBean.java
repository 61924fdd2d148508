/*
 * Models a competition: its ids, detail text, image and address, plus a list of stages. Each stage
 * carries its timing, rules, lock, payment and result fields and an optional homework block. Among
 * the nested fields, only the stage list and the stage's id, title, name and result have setters,
 * so these are the only ones outside code can change after decoding.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of competitioninformation/stagelist: a competition and its stages.
 */
public class StateListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The competition fields are Strings with getters only, and any field missing from the
         * reply stays null.
         */
        private String cp_id;
        private String gp_id;
        private String cp_detail;
        private String cp_img;
        private String cp_address;
        private List<ListBean> list;

        public String getCp_id() {
            return cp_id;
        }

        public String getGp_id() {
            return gp_id;
        }

        public String getCp_detail() {
            return cp_detail;
        }

        public String getCp_img() {
            return cp_img;
        }

        public String getCp_address() {
            return cp_address;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Implements Serializable so a single stage can be written by Java serialization apart
         * from the outer reply. The nested HomeworkBean must stay Serializable, or writing a stage
         * that holds one throws NotSerializableException.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String title;
            private String name;
            private String start;
            private String end;
            /**
             * rule is null, not empty, when the reply has no list, so iterating it needs a null
             * check first.
             */
            private List<String> rule;
            private String img;
            /**
             * The int fields black, lock_status, can_pay, lastStage, stage_status and
             * homework_status start at 0, so a value missing from the reply reads as 0.
             */
            private int black;
            private int lock_status;
            /**
             * isCharge and be_promoted are held as Strings rather than booleans, so any flag test
             * on them is a text comparison.
             */
            private String isCharge;
            private int can_pay;
            private String result;
            private String result_url;
            private int lastStage;
            private String be_promoted;
            private int stage_status;
            private int homework_status;
            private HomeworkBean homework;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public List<String> getRule() {
                return rule;
            }

            public String getImg() {
                return img;
            }

            public int getBlack() {
                return black;
            }

            public int getLock_status() {
                return lock_status;
            }

            public String getIsCharge() {
                return isCharge;
            }

            public int getCan_pay() {
                return can_pay;
            }

            public String getResult() {
                return result;
            }

            /**
             * result is one of the few stage fields with a setter, so it can be replaced after the
             * stage is built.
             */
            public void setResult(String result) {
                this.result = result;
            }

            public String getResult_url() {
                return result_url;
            }

            public int getLastStage() {
                return lastStage;
            }

            public String getBe_promoted() {
                return be_promoted;
            }

            public int getStage_status() {
                return stage_status;
            }

            public int getHomework_status() {
                return homework_status;
            }

            public HomeworkBean getHomework() {
                return homework;
            }

            /**
             * All three homework values, including is_done and max_score, are Strings, so
             * max_score must be parsed before numeric use.
             */
            public static class HomeworkBean implements Serializable {
                private String prize;
                private String is_done;
                private String max_score;

                public String getPrize() {
                    return prize;
                }

                public String getIs_done() {
                    return is_done;
                }

                public String getMax_score() {
                    return max_score;
                }
            }
        }
    }
}
