// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk): only what this app calls.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** The recognition engine (Tesseract's language data) is not installed. */
    public static final int ENGINE_NOT_AVAILABLE = 283501;
    /** The image could not be read. */
    public static final int IMAGE_UNREADABLE = 216201;
    /** Recognition failed. */
    public static final int RECOGNIZE_ERROR = 282810;

    private final int errorCode;

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
