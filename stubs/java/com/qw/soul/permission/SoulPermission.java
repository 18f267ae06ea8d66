// Stand-in for SoulPermission (com.qw.soul.permission): only what this app calls.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks for the missing ones through the activity on top, whose
 * result registry delivers the answer; listeners run on the main thread. init (run by
 * InitProvider at start-up) keeps the application and follows the top activity.
 */
public class SoulPermission {

    private static final SoulPermission INSTANCE = new SoulPermission();

    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private int requestSequence;

    private SoulPermission() {
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        INSTANCE.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                INSTANCE.topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                INSTANCE.topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (INSTANCE.topActivity.get() == activity) {
                    INSTANCE.topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * Calls onAllPermissionOk when every permission is (or becomes) granted, otherwise
     * onPermissionDenied with the refused ones. Without an activity to ask through, the missing
     * permissions count as refused.
     */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(application, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(toPermissions(names, PackageManager.PERMISSION_GRANTED));
            return;
        }
        Activity activity = topActivity.get();
        if (!(activity instanceof ComponentActivity)) {
            listener.onPermissionDenied(toPermissions(missing.toArray(new String[0]), PackageManager.PERMISSION_DENIED));
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("soul_permission_" + (++requestSequence),
                        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                            launcher[0].unregister();
                            List<String> refused = new ArrayList<>();
                            for (String name : missing) {
                                if (!Boolean.TRUE.equals(result.get(name))) {
                                    refused.add(name);
                                }
                            }
                            if (refused.isEmpty()) {
                                listener.onAllPermissionOk(toPermissions(names, PackageManager.PERMISSION_GRANTED));
                            } else {
                                listener.onPermissionDenied(toPermissions(refused.toArray(new String[0]), PackageManager.PERMISSION_DENIED));
                            }
                        });
        launcher[0] = request;
        request.launch(missing.toArray(new String[0]));
    }

    /**
     * Opens this app's page in the system settings; callBack runs when the user comes back.
     */
    public void goApplicationSettings(GoAppDetailCallBack callBack) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + application.getPackageName()));
        Activity activity = topActivity.get();
        if (!(activity instanceof ComponentActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> open = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("soul_permission_" + (++requestSequence),
                        new ActivityResultContracts.StartActivityForResult(), result -> {
                            launcher[0].unregister();
                            if (callBack != null) {
                                callBack.onBackFromAppDetail(result.getData());
                            }
                        });
        launcher[0] = open;
        open.launch(intent);
    }

    private static Permission[] toPermissions(String[] names, int resultCode) {
        Permission[] permissions = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            permissions[i] = new Permission(names[i], resultCode);
        }
        return permissions;
    }
}
