/*
 * Gson turns this into a one-key JSON object holding the uri string passed to setUri.
 */
package com.welmelio.peripage.mvp.model.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that binds a pen to the signed-in user, sent with the address read from the pen's
 * QR code.
 */
public class EpenElectronBindEntity {
    /**
     * Starts as an empty string rather than null, so the uri key is present in the JSON even when
     * setUri is never called.
     */
    @SerializedName("uri")
    private String uri = "";

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // Human-readable form that wraps the value in quotes; it is not the JSON that Gson builds
        // from the annotated field.
        return "EpenElectronBind{" +
                "uri='" + uri + '\'' +
                '}';
    }
}
