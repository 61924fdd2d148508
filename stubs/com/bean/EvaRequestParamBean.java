/*
 * Stand-in for the DSY evaluation SDK's request: the question kind, the score precision and the
 * answers (for a choice, the one marked correct is the right one).
 */
package com.bean;

import com.caltalin.EvaluateTypeEnum;
import com.caltalin.ScoreRankEnum;

import java.util.List;

public class EvaRequestParamBean {
    private EvaluateTypeEnum evaluateType;
    private ScoreRankEnum scoreRank;
    private List<AnswersArrBean> answersArr;

    public EvaluateTypeEnum getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(EvaluateTypeEnum evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setScoreRank(ScoreRankEnum scoreRank) {
        this.scoreRank = scoreRank;
    }

    public List<AnswersArrBean> getAnswersArr() {
        return answersArr;
    }

    public void setAnswersArr(List<AnswersArrBean> answersArr) {
        this.answersArr = answersArr;
    }

    public static class AnswersArrBean {
        private int isCorrect;
        private String answer;

        public int getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        @Override
        public String toString() {
            return "AnswersArrBean{isCorrect=" + isCorrect + ", answer='" + answer + "'}";
        }
    }
}
