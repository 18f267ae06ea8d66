// Stand-in for ShareSDK (cn.sharesdk): only what this app calls (the platform's name).
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
