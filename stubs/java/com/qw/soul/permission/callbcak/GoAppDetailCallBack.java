// Stand-in for SoulPermission (com.qw.soul.permission): only what this app calls.
package com.qw.soul.permission.callbcak;

import android.content.Intent;

/** Called when the user returns from the app's settings page. */
public interface GoAppDetailCallBack {

    void onBackFromAppDetail(Intent data);
}
