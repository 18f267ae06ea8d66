// Stand-in for SoulPermission (com.qw.soul.permission): only what this app calls.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

/** Answer to a request for several permissions. */
public interface CheckRequestPermissionsListener {

    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
