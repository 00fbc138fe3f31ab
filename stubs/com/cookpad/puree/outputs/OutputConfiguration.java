/*
 * Stand-in for Puree's OutputConfiguration (com.cookpad.puree, not served here): how often a
 * buffered output flushes, how many logs go in one batch, and how often a failed batch is retried.
 */
package com.cookpad.puree.outputs;

public class OutputConfiguration {
    private int flushIntervalMillis = 2 * 60 * 1000;
    private int logsPerRequest = 100;
    private int maxRetryCount = 5;

    public int getFlushIntervalMillis() {
        return flushIntervalMillis;
    }

    public void setFlushIntervalMillis(int flushIntervalMillis) {
        this.flushIntervalMillis = flushIntervalMillis;
    }

    public int getLogsPerRequest() {
        return logsPerRequest;
    }

    public void setLogsPerRequest(int logsPerRequest) {
        this.logsPerRequest = logsPerRequest;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }
}
