// Stand-in for the LINE SDK (com.linecorp.linesdk): only what this app calls.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;

public class LineLoginResult {

    private final LineApiResponseCode responseCode;
    private final LineProfile lineProfile;

    LineLoginResult(LineApiResponseCode responseCode, LineProfile lineProfile) {
        this.responseCode = responseCode;
        this.lineProfile = lineProfile;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    /** Null unless the login succeeded. */
    public LineProfile getLineProfile() {
        return lineProfile;
    }

    @Override
    public String toString() {
        return "LineLoginResult{responseCode=" + responseCode + "}";
    }
}
