/*
 * Checked exception pairing its message with either a string code or an int result code. A caller
 * of getResultCode gets 0 when only the string code was given, and getCode returns null in the
 * reverse case.
 */
package com.welmelio.peripage.http;

public class ApiException extends Exception {
    private String code;
    private int resultCode;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, String code){
        super(message);
        this.code = code;
    }
    public ApiException(String message , int resulCode){
        super(message);
        this.resultCode = resulCode;
    }

    public String getCode() {
        return this.code;
    }
    public int getResultCode(){
        return this.resultCode;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setResultCode(int resultCode){
        this.resultCode = resultCode;
    }
}
