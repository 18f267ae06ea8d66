// Stand-in for SoulPermission (com.qw.soul.permission): only what this app calls.
package com.qw.soul.permission.bean;

/** The permission names of one request. */
public class Permissions {

    private final String[] permissions;

    private Permissions(String[] permissions) {
        this.permissions = permissions;
    }

    public static Permissions build(String... permissions) {
        return new Permissions(permissions);
    }

    public String[] getPermissionsString() {
        return permissions;
    }
}
