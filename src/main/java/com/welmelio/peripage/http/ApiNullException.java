/*
 * Checked exception with a message and either a string code or an int result code, both of which
 * the setters can change after construction.
 */
package com.welmelio.peripage.http;

public class ApiNullException extends Exception {
    private String code;
    private int resultCode;

    public ApiNullException(String message) {
        super(message);
    }

    public ApiNullException(String message, String code){
        super(message);
        this.code = code;
    }
    /**
     * An explicit 0 here cannot be told apart from an unset result code, because the int field
     * defaults to 0.
     */
    public ApiNullException(String message , int resulCode){
        super(message);
        this.resultCode = resulCode;
    }

    public String getCode() {
        return code;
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
