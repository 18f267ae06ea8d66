/*
 * Checked exception holding a message plus an optional string code and int result code. Each
 * constructor sets at most one of these, and the other stays null or zero until its setter is
 * called.
 */
package com.welmelio.peripage.http;

public class ApiAesDecodeException  extends Exception{
    private String code;
    private int resultCode;

    /**
     * With no arguments the message, code and resultCode all stay unset.
     */
    public ApiAesDecodeException() {
    }

    public ApiAesDecodeException(String message) {
        super(message);
    }
    public ApiAesDecodeException(String message, String code) {
        super(message);
        this.code = code;
    }

    public ApiAesDecodeException(String message, int resulCode) {
        super(message);
        this.resultCode = resulCode;
    }

    public String getCode() {
        return code;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
