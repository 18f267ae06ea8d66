/*
 * Singleton with permission and startup helpers. requestCameraPermission asks for the camera
 * through SoulPermission and reports the outcome to the listener. On denial it also shows the
 * activity's permission popup and, if the user accepts, opens the app settings screen.
 * notifyGranted reports success without any check. initDatabase initializes LitePal with the
 * application object and then asks the view to show its loading state.
 */
package com.welmelio.peripage.util;

import android.app.Activity;
import android.content.Intent;

import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseActivity;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;

import callback.ItemClickListener;
import contract.ListSelectView;
import log.Logger;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import org.litepal.LitePal;

public class PermissionHelper {

    private static PermissionHelper instance = null;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null)
            instance = new PermissionHelper();
        return instance;
    }

    private boolean requesting = false;

    /**
     * 申请相机权限
     *
     * @param target
     * @param listener
     */
    public void requestCameraPermission(Activity target, ItemClickListener listener) {
        com.qw.soul.permission.SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                // Called with true once every requested permission is granted.
                listener.onCustomItemClick(true);
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                // The caller gets false before the popup appears, so a later visit to settings
                // never changes this answer.
                listener.onCustomItemClick(false);

                // target must be a BaseBindingActivity or a BaseActivity; any other Activity fails
                // the cast in the else branch. Both branches show popup type 2 in the same way.
                if (target instanceof BaseBindingActivity) {
                    ((BaseBindingActivity) target).showPermissionPopup(2, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean b) {
                            if (b) {
                                // This runs only when the popup reports true; returning from
                                // settings just logs the intent and neither rechecks the
                                // permission nor calls the listener again.
                                com.qw.soul.permission.SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                    @Override
                                    public void onBackFromAppDetail(Intent intent) {
                                        Logger.info("data = " + intent);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    ((BaseActivity) target).showPermissionPopup(2, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean b) {
                            if (b) {
                                com.qw.soul.permission.SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                    @Override
                                    public void onBackFromAppDetail(Intent intent) {
                                        Logger.info("data = " + intent);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    public void notifyGranted(Activity target, ItemClickListener listener) {
        listener.onCustomItemClick(true);
    }

    /**
     * 初始化db
     */
    public void initDatabase(MainActivity activity, boolean restart, ListSelectView view) {
        // LitePal is set up before the view is told to show its loading state; restart is passed
        // through unchanged.
        LitePal.initialize(MyApplication.getInstance());

        view.showLoadingState(restart);
    }
}
