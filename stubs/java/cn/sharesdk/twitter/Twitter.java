// Stand-in for ShareSDK (cn.sharesdk): only what this app calls (the platform's name).
package cn.sharesdk.twitter;

public class Twitter {

    public static final String NAME = "Twitter";
}
