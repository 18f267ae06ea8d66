// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk): only what this app calls.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
