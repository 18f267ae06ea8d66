/*
 * Holds one JSON reply that Gson fills through the SerializedName keys: a block of seven link
 * strings, a block with two strings for a separate APK, a loose buy URI string, and a block
 * describing an Android release with mode, id, version, download URL, notes and file details. Each
 * nested static class maps one nested JSON object. The string getters inside the nested classes
 * turn null or empty values into a fallback, while the top-level getters hand back what Gson set,
 * so they are null when a key is absent.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UpgradeVersionEntity {
    
    @SerializedName("basic")
    private BasicBean basic;
    @SerializedName("shopee_apk")
    private ShopeeApkBean shopee_apk;
    @SerializedName("th_buy_uri")
    private String th_buy_uri;
    @SerializedName("android_sdk")
    private AndroidSdkBean android_sdk;
    
    /**
     * Returned as parsed: null if the reply has no "basic" object, so callers must check it before
     * reaching the link getters.
     */
    public BasicBean getBasic() {
        return basic;
    }
    
    public ShopeeApkBean getShopee_apk() {
        return shopee_apk;
    }
    
    /**
     * Unlike the nested getters, this string has no empty-string fallback and may be null.
     */
    public String getTh_buy_uri() {
        return th_buy_uri;
    }
    
    public AndroidSdkBean getAndroid_sdk() {
        return android_sdk;
    }
    
    public static class BasicBean {
        
        @SerializedName("instagram_uri")
        private String instagram_uri;
        @SerializedName("twitter_uri")
        private String twitter_uri;
        @SerializedName("facebook_uri")
        private String facebook_uri;
        @SerializedName("ccm_shop_uri")
        private String ccm_shop_uri;
        @SerializedName("aliexpress_uri")
        private String aliexpress_uri;
        @SerializedName("website_uri")
        private String website_uri;
        @SerializedName("youtube_uri")
        private String youtube_uri;
        
        public String getInstagram_uri() {
            // TextUtils.isEmpty is true for both null and "", so a missing or blank link comes
            // back as "" and callers can test it with isEmpty without a null check; the other link
            // getters follow the same rule.
            return TextUtils.isEmpty(instagram_uri) ? "" : instagram_uri;
        }
        
        public String getTwitter_uri() {
            return TextUtils.isEmpty(twitter_uri) ? "" : twitter_uri;
        }
        
        public String getFacebook_uri() {
            return TextUtils.isEmpty(facebook_uri) ? "" : facebook_uri;
        }
        
        public String getCcm_shop_uri() {
            return TextUtils.isEmpty(ccm_shop_uri) ? "" : ccm_shop_uri;
        }
        
        public String getAliexpress_uri() {
            return TextUtils.isEmpty(aliexpress_uri) ? "" : aliexpress_uri;
        }
        
        public String getWebsite_uri() {
            return TextUtils.isEmpty(website_uri) ? "" : website_uri;
        }
        
        public String getYoutube_uri() {
            return TextUtils.isEmpty(youtube_uri) ? "" : youtube_uri;
        }
    }
    
    public static class ShopeeApkBean {
        
        @SerializedName("android_params")
        private String android_params;
        @SerializedName("android_apk")
        private String android_apk;
        
        public String getAndroid_params() {
            return TextUtils.isEmpty(android_params) ? "" : android_params;
        }
        
        public String getAndroid_apk() {
            return TextUtils.isEmpty(android_apk) ? "" : android_apk;
        }
        
        @Override
        public String toString() {
            // Prints the raw fields, so a missing value shows as null here even though the getters
            // would give "".
            return "ShopeeApkBean{" +
                    "android_params='" + android_params + '\'' +
                    ", android_apk='" + android_apk + '\'' +
                    '}';
        }
    }
    
    public static class AndroidSdkBean {
        
        /**
         * Ints stay 0 when their key is missing from the JSON, so a 0 mode or id cannot be told
         * apart from an absent one.
         */
        @SerializedName("upgrade_mode")
        private int upgrade_mode;
        @SerializedName("issue_time")
        private String issue_time;
        @SerializedName("id")
        private int id;
        @SerializedName("type")
        private int type;
        @SerializedName("apk_url")
        private String apk_url;
        @SerializedName("version")
        private String version;
        @SerializedName("content")
        private String content;
        @SerializedName("file_name")
        private String file_name;
        @SerializedName("status")
        private int status;
        @SerializedName("file_uri")
        private String file_uri;
        
        public String getApk_url() {
            return TextUtils.isEmpty(apk_url) ? "" : apk_url;
        }
        
        public String getContent() {
            return TextUtils.isEmpty(content) ? "" : content;
        }
        
        public String getFile_name() {
            return TextUtils.isEmpty(file_name) ? "" : file_name;
        }
        
        public String getFile_uri() {
            return TextUtils.isEmpty(file_uri) ? "" : file_uri;
        }
        
        public int getId() {
            return id;
        }
        
        public int getUpgrade_mode() {
            return upgrade_mode;
        }
        
        public String getVersion() {
            return TextUtils.isEmpty(version) ? "1.0.0.0" : version;
        }
    }
}
