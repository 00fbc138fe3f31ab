/*
 * Holds response metadata (an event flag, an integer error code and a server time), set and read
 * through plain getters and setters.
 */
package com.galratix.app.connection.core;

/**
 * 時間、メモリ使用、エラーコード格納
 */
public class ApiResult {

    private boolean event;
    private int error;
    private float exectime;
    private String memory;
    private long serverTime;

    public boolean getEvent() {
        return this.event;
    }

    public void setEvent(boolean event) {
        this.event = event;
    }

    public int getError() {
        return this.error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public long getServerTime() {
        return this.serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
