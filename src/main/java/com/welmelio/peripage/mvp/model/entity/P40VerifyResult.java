/*
 * Holds the result returned after verification data is submitted: a status code and a message,
 * which Gson fills from the matching JSON keys.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 提交验证信息的返回数据
 *        authStatus: 最终验证结果 1 通过  2 失败
 *        authMsg: 当授权失败时 返回错误信息
 */
public class P40VerifyResult {


    /**
     * authStatus : 2
     * authMsg : $AUTHENTICATION$_ERROR_4005:Authorization file verification failed
     */

    @SerializedName("authStatus")
    private int authStatus;
    @SerializedName("authMsg")
    private String authMsg;

    public String getAuthMsg() {
        // Returns "" when the message is null or empty, so callers can show or compare it without
        // a null check.
        return TextUtils.isEmpty(authMsg) ? "" : authMsg;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    @Override
    public String toString() {
        return "P40VerifyResult{" +
                "authStatus=" + authStatus +
                ", authMsg='" + authMsg + '\'' +
                '}';
    }
}
