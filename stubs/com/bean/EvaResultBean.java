/*
 * Stand-in for the DSY evaluation SDK's result, sent to DSYRecordCallBack.dsyRecordEvaResult as
 * JSON: {"data":{"refText","recordInfo":{"filePath"},"result":{"totalScore","accuracy",
 * "integrity","fluency":{"fluencyScore"},"evaDetails":[{"word","score"}]}}}. Scores are 0..100.
 */
package com.bean;

import java.util.List;

public class EvaResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String refText;
        private RecordInfoBean recordInfo;
        private ResultBean result;

        public String getRefText() {
            return refText;
        }

        public void setRefText(String refText) {
            this.refText = refText;
        }

        public RecordInfoBean getRecordInfo() {
            return recordInfo;
        }

        public void setRecordInfo(RecordInfoBean recordInfo) {
            this.recordInfo = recordInfo;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /** Where the recording was written. */
        public static class RecordInfoBean {
            private String filePath;

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }

        public static class ResultBean {
            private double totalScore;
            private float accuracy;
            private float integrity;
            private FluencyBean fluency;
            private List<EvaDetailsBean> evaDetails;

            public double getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(double totalScore) {
                this.totalScore = totalScore;
            }

            public float getAccuracy() {
                return accuracy;
            }

            public void setAccuracy(float accuracy) {
                this.accuracy = accuracy;
            }

            public float getIntegrity() {
                return integrity;
            }

            public void setIntegrity(float integrity) {
                this.integrity = integrity;
            }

            public FluencyBean getFluency() {
                return fluency;
            }

            public void setFluency(FluencyBean fluency) {
                this.fluency = fluency;
            }

            public List<EvaDetailsBean> getEvaDetails() {
                return evaDetails;
            }

            public void setEvaDetails(List<EvaDetailsBean> evaDetails) {
                this.evaDetails = evaDetails;
            }

            public static class FluencyBean {
                private float fluencyScore;

                public float getFluencyScore() {
                    return fluencyScore;
                }

                public void setFluencyScore(float fluencyScore) {
                    this.fluencyScore = fluencyScore;
                }
            }

            /** One word of the answer and its score. */
            public static class EvaDetailsBean {
                private String word;
                private int score;

                public String getWord() {
                    return word;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }
            }
        }
    }
}
