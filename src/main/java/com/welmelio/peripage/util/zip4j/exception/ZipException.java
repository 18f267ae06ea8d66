package com.welmelio.peripage.util.zip4j.exception;

import java.io.IOException;

/**
 * A zip archive could not be read or unpacked (not a zip file, wrong password, an encryption
 * method that is not supported); the message says which.
 */
public class ZipException extends IOException {

    public ZipException(String message) {
        super(message);
    }

    public ZipException(String message, Throwable cause) {
        super(message, cause);
    }
}
