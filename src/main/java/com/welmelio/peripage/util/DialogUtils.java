/*
 * Maps many gate methods onto two checks, each answering through the listener's onCustomItemClick.
 * Camera gates look up the CAMERA permission and answer true at once when it is granted, otherwise
 * they hand the listener on to PermissionHelper or answer false. File gates always call the
 * listener with true at once. A lazily created singleton holds no state, so the instance only
 * serves as the entry point.
 */
package com.welmelio.peripage.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import callback.ItemClickListener;

/**
 * Permission gates run before a feature opens; the listener gets true when it may go on.
 * Saving, sharing and picking files go through the system's pickers and the app's own folders,
 * which need no permission, so those gates always answer true. Camera features ask for the camera
 * permission (PermissionHelper offers the settings page when it is refused).
 */
public class DialogUtils {

    private static DialogUtils instance;

    private DialogUtils() {
    }

    /**
     * synchronized so that two threads asking for the instance first at the same time still get a
     * single instance.
     */
    public static synchronized DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * Granted answers true at once on the calling thread. When it is not granted and the context
     * is an Activity, the listener goes to PermissionHelper, because asking needs an Activity. Any
     * other context cannot show the request, so the answer is false without asking.
     */
    private void camera(Context context, ItemClickListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            listener.onCustomItemClick(true);
        } else if (context instanceof Activity) {
            PermissionHelper.getInstance().requestCameraPermission((Activity) context, listener);
        } else {
            listener.onCustomItemClick(false);
        }
    }

    /**
     * The context is not used; the answer is true whatever context is passed.
     */
    private void files(Context context, ItemClickListener listener) {
        listener.onCustomItemClick(true);
    }

    /**
     * Runs the same check as checkCameraPermission and showItemClickDialog; the three names differ
     * only for their callers.
     */
    public void checkBeforeCamera(Context context, ItemClickListener listener) {
        camera(context, listener);
    }

    public void checkCameraPermission(Context context, ItemClickListener listener) {
        camera(context, listener);
    }

    /**
     * Binding a pen scans its code with the camera.
     */
    public void showItemClickDialog(Context context, ItemClickListener listener) {
        camera(context, listener);
    }

    /**
     * Every gate from here down goes through files() and never calls the listener with false.
     */
    public void checkBeforeDocumentPrint(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void checkStoragePermission(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void checkDraftSave(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void request(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void requestPermission(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void show(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void showConfirm(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void showConfirmDialog(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void showDialog(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void showDownloadConfirmDialog(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void showDownloadDialog(Context context, ItemClickListener listener) {
        files(context, listener);
    }

    public void showSelectDialog(Context context, ItemClickListener listener) {
        files(context, listener);
    }
}
