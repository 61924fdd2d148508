/*
 * Holds one sentence's answer state as plain mutable fields with no validation: each setter stores
 * its argument unchanged and each getter returns the stored value, so no field depends on another.
 * A new instance starts with zeros, false and null strings until its setters run, and myNum alone
 * has a getter but no setter.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

/**
 * One answered sentence of an exam or homework, kept until the answers are submitted.
 */
public class BestSentenceBean {
    private int hw_quiz_id;
    /**
     * A long, unlike the int ids beside it, so sentence ids above Integer.MAX_VALUE still fit;
     * copying it into an int would truncate them.
     */
    private long sentenceID;
    private int partID;
    /**
     * myNumDouble and myNum are both doubles stored independently, so setting one leaves the other
     * as it was.
     */
    private double myNumDouble;
    /**
     * With no setter, code outside the class reads 0.0 here unless the field is filled by
     * reflection.
     */
    private double myNum;
    /** the per-word (or per-answer) result as a JSON array */
    private String textColor;
    private String chishengNetAddress;
    /**
     * An int, so only whole units are kept; the caller must drop or round any fraction before
     * calling setMyVoiceTime.
     */
    private int myVoiceTime;
    private String myAddress;
    private String keyword;
    private String answer;
    /**
     * Starts false and changes only through setDone.
     */
    private boolean done;
    /**
     * accuracy, fluency and integrity accept any int with no range check, negatives included.
     */
    private int accuracy;
    private int fluency;
    private int integrity;

    public int getHw_quiz_id() {
        return hw_quiz_id;
    }

    public void setHw_quiz_id(int hw_quiz_id) {
        this.hw_quiz_id = hw_quiz_id;
    }

    public long getSentenceID() {
        return sentenceID;
    }

    public void setSentenceID(long sentenceID) {
        this.sentenceID = sentenceID;
    }

    public int getPartID() {
        return partID;
    }

    public void setPartID(int partID) {
        this.partID = partID;
    }

    public double getMyNumDouble() {
        return myNumDouble;
    }

    public void setMyNumDouble(double myNumDouble) {
        this.myNumDouble = myNumDouble;
    }

    public double getMyNum() {
        return myNum;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getChishengNetAddress() {
        return chishengNetAddress;
    }

    public void setChishengNetAddress(String chishengNetAddress) {
        this.chishengNetAddress = chishengNetAddress;
    }

    public int getMyVoiceTime() {
        return myVoiceTime;
    }

    public void setMyVoiceTime(int myVoiceTime) {
        this.myVoiceTime = myVoiceTime;
    }

    public String getMyAddress() {
        return myAddress;
    }

    public void setMyAddress(String myAddress) {
        this.myAddress = myAddress;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }
}
