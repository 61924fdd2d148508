/*
 * Plain holder for three integer scores, fluency, integrity and accuracy, each read and written
 * through its own getter and setter with no checks; unset scores stay 0.
 */
package com.tt.bean;

public class AccurateAnalysisBean {
    private int fluency;
    private int integrity;
    private int accuracy;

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

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }
}
