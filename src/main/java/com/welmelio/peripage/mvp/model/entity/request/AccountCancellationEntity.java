/*
 * Holds the signature sent with the cancel request.
 */
package com.welmelio.peripage.mvp.model.entity.request;

/**
 * 注销账号参数 (api/user/cancel): the signed request.
 */
public class AccountCancellationEntity {

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
