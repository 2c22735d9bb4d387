/*
 * Immutable pair of a code and text. The code is the HTTP status, or 150 when CommonRepository's
 * request threw an exception.
 */
package com.zalvetro.network.repository;

public class DataWrapper {
    private final int errorCode;
    private final String data;

    public DataWrapper(int errorCode, String data) {
        this.errorCode = errorCode;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getData() {
        return data;
    }
}
