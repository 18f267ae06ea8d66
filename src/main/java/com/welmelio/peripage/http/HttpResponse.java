/*
 * Gson fills this holder from the reply JSON by matching field names. Callers only read through
 * getters, except that exception and data can be replaced after parsing.
 */
package com.welmelio.peripage.http;

import java.io.Serializable;

/**
 * The server's reply envelope. Success is status 1 or code 200; data is the payload, already
 * decrypted by ApiInterceptor. A non-empty token replaces the session token, and isUpdate 1 means
 * the login has to be cleared. Some endpoints answer with {"success", "exception", "data"}
 * instead, which ResultJsonDeser reads.
 */
public class HttpResponse<T> implements Serializable {

    private int status;
    /**
     * Read alongside status when deciding success, so an envelope that sets only one of the two
     * still counts.
     */
    private int code;
    private String msg;
    private String message;
    private String token;
    private int isUpdate;
    private String exception;
    /**
     * Gson parses this as T only when the full parameterized reply type reaches it. setData lets
     * the payload be replaced after parsing.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
