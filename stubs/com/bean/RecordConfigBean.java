/*
 * Stand-in for the DSY evaluation SDK's recording and server settings. The stand-in engine
 * (com.a.e) records with the channels, bits, frequency and interval; it has no server, so the
 * server settings are only kept.
 */
package com.bean;

public class RecordConfigBean {
    private int recordChannels = 1;
    private int recordBits = 16;
    private int recordFrequency = 16000;
    private int recordInterval = 50;
    private String audioType;
    private int readServerDataTimeout;
    private int connectSercerTimeout;
    private String token;
    private String groupId;
    private String evaServerUrl;
    private Boolean logOn;
    private Boolean streamLogOn;

    public int getRecordChannels() {
        return recordChannels;
    }

    public void setRecordChannels(int recordChannels) {
        this.recordChannels = recordChannels;
    }

    public void setRecordBits(int recordBits) {
        this.recordBits = recordBits;
    }

    public int getRecordFrequency() {
        return recordFrequency;
    }

    public void setRecordFrequency(int recordFrequency) {
        this.recordFrequency = recordFrequency;
    }

    public int getRecordInterval() {
        return recordInterval;
    }

    public void setRecordInterval(int recordInterval) {
        this.recordInterval = recordInterval;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public void setReadServerDataTimeout(int readServerDataTimeout) {
        this.readServerDataTimeout = readServerDataTimeout;
    }

    public void setConnectSercerTimeout(int connectSercerTimeout) {
        this.connectSercerTimeout = connectSercerTimeout;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setEvaServerUrl(String evaServerUrl) {
        this.evaServerUrl = evaServerUrl;
    }

    public void setLogOn(Boolean logOn) {
        this.logOn = logOn;
    }

    public void setStreamLogOn(Boolean streamLogOn) {
        this.streamLogOn = streamLogOn;
    }
}
