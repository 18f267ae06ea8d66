/*
 * Serializable holder for AR-related settings, filled through setters and read through getters.
 * Most getters return the field as stored, but three normalize it: the video URI getter turns null
 * or empty into an empty string, the image URI getter returns a URL-decoded copy, and
 * getUploadLimit parses the string limit into an int.
 */
package com.welmelio.peripage.app.config;

import android.text.TextUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ARConfig implements Serializable {
    private String ar_key;
    private String ar_secret;
    private String ar_client_uri;
    private String ar_server_uri;
    /**
     * Both URIs start empty, but the setters accept null, so the getters guard against it.
     */
    private String ar_video_uri="";
    private String ar_image_uri="";
    private String ar_sdk;
    private int cate_id;
    private String upload_limit;
    private String scan_limit;
    private String qrcode_uri="http://admin.vendor.example/public/user/share";
    public String getAr_key() {
        return ar_key;
    }

    public void setAr_key(String ar_key) {
        this.ar_key = ar_key;
    }

    public String getAr_secret() {
        return ar_secret;
    }

    public void setAr_secret(String ar_secret) {
        this.ar_secret = ar_secret;
    }

    public String getAr_client_uri() {
        return ar_client_uri;
    }

    public void setAr_client_uri(String ar_client_uri) {
        this.ar_client_uri = ar_client_uri;
    }

    public String getAr_server_uri() {
        return ar_server_uri;
    }

    public void setAr_server_uri(String ar_server_uri) {
        this.ar_server_uri = ar_server_uri;
    }

    public String getAr_video_uri() {
        // Writes "" back into the field, so after the first call a null setting stays replaced.
        if (TextUtils.isEmpty(ar_video_uri))
            ar_video_uri="";
        return ar_video_uri;
    }

    public void setAr_video_uri(String ar_video_uri) {
        this.ar_video_uri = ar_video_uri;
    }

    public String getAr_image_uri() {
        // Decodes a copy, so the stored field keeps its value and every call gives the same
        // result; a null field gives "", as for the video URI.
        String uri = ar_image_uri == null ? "" : ar_image_uri;
        try {
            // Decoding runs before the entity replace, so an encoded entity is fixed too:
            // "a%26amp%3Bb" decodes to "a&amp;b" and then becomes "a&b". Decoding also turns "+"
            // into a space.
            uri=URLDecoder.decode(uri,"utf-8");
            uri=uri.replace("&amp;","&");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return uri;
    }

    public void setAr_image_uri(String ar_image_uri) {
        this.ar_image_uri = ar_image_uri;
    }

    public String getAr_sdk() {
        return ar_sdk;
    }

    public void setAr_sdk(String ar_sdk) {
        this.ar_sdk = ar_sdk;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    /**
     * Returns 0 for a null or empty limit and otherwise parses it, so "20" gives 20, while a
     * non-numeric value such as "20MB" throws NumberFormatException.
     */
    public int getUploadLimit() {
        if(!TextUtils.isEmpty(upload_limit)){
            return Integer.valueOf(upload_limit);
        }
        return 0;
    }
    public String getUpload_limit() {
        return upload_limit;
    }

    public void setUpload_limit(String upload_limit) {
        this.upload_limit = upload_limit;
    }

    public String getScan_limit() {
        return scan_limit;
    }

    public void setScan_limit(String scan_limit) {
        this.scan_limit = scan_limit;
    }

    public String getQrcode_uri() {
        return qrcode_uri;
    }

    public void setQrcode_uri(String qrcode_uri) {
        this.qrcode_uri = qrcode_uri;
    }
}
