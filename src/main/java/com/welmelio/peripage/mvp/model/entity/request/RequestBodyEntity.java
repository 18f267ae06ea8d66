/*
 * Wraps one string, data, which the caller fills already serialized; this class does no encoding
 * or encryption itself.
 */
package com.welmelio.peripage.mvp.model.entity.request;

/**
 * A request body whose data is a JSON (often AES-encrypted) string.
 */
public class RequestBodyEntity {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
