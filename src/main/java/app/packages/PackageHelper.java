/*
 * Wraps a Context to run permission checks and PackageManager lookups, and to check whether a
 * package name belongs to a uid. A lookup of an unknown package throws NameNotFoundException to
 * the caller.
 */
package app.packages;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import platform.VersionCheck;

public class PackageHelper {

    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public int checkPermission(final String permissionName) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. Outside an IPC call, the
        // app's own permissions are the ones checked.
        return context.checkCallingOrSelfPermission(permissionName);
    }

    public ApplicationInfo getApplicationInfo2(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel2(final String packageName) throws PackageManager.NameNotFoundException {
        // ApplicationInfo is fetched with flags 0 only to resolve the label.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * 检查 packageName 是否属于 uid 对应的应用。
     */
    final public boolean isPackageOfUid(final int uid, final String packageName) {
        // On KitKat and later, AppOpsManager.checkPackage throws SecurityException when the
        // package does not belong to the uid, so reaching the return means a match.
        if (VersionCheck.isAtLeastKitKat()) {
            try {
                final AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOps == null) {
                    // This NullPointerException is not caught below; only SecurityException is, so
                    // it reaches the caller.
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOps.checkPackage(uid, packageName);
                return true;
            } catch (final SecurityException ignored) {
                return false;
            }
        }
        // On older systems the name must exactly match one of the uid's packages. A null name or
        // no package list gives false.
        final String[] pkgs = context.getPackageManager().getPackagesForUid(uid);
        if (packageName != null && pkgs != null) {
            for (int i = 0; i < pkgs.length; i++) {
                if (packageName.equals(pkgs[i])) {
                    return true;
                }
            }
        }
        return false;
    }
}
