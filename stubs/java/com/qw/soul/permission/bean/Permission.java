// Stand-in for SoulPermission (com.qw.soul.permission): only what this app calls.
package com.qw.soul.permission.bean;

/** One permission and its state (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED). */
public class Permission {

    public final String permissionName;
    public final int resultCode;

    public Permission(String permissionName, int resultCode) {
        this.permissionName = permissionName;
        this.resultCode = resultCode;
    }
}
