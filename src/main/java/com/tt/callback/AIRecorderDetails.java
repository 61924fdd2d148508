/*
 * Plain holder for one word's evaluation: the word, its score as whole-number text, and indict,
 * which MyAIRecorderCallbackImpl sets to 1.
 */
package com.tt.callback;

/**
 * 单词评测结果：单词、分数（整数文本）和是否评出分数（1 评出，0 未评出）
 */
public class AIRecorderDetails {
    private String charStr;
    private String score;
    /**
     * Stays 0 until a setter fills it.
     */
    private int indict;

    public String getCharStr() {
        return charStr;
    }

    public void setCharStr(String charStr) {
        this.charStr = charStr;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIndict() {
        return indict;
    }

    public void setIndict(int indict) {
        this.indict = indict;
    }
}
