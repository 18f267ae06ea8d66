// Stand-in for ShareSDK (cn.sharesdk): only what this app calls (the platform's name).
package cn.sharesdk.facebook;

public class Facebook {

    public static final String NAME = "Facebook";
}
