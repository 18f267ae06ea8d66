// Stand-in for ShareSDK (cn.sharesdk): only what this app calls (the platform's name).
package cn.sharesdk.google;

public class GooglePlus {

    public static final String NAME = "GooglePlus";
}
