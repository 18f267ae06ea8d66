// Stand-in for ShareSDK (cn.sharesdk): only what this app calls (the platform's name).
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
