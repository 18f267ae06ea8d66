// Stand-in for Recovery (com.zxy.recovery): only what this app calls.
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash recovery: init() installs an uncaught-exception handler that reports the crash to the
 * callback and, when recovery is on and debug is off, restarts the app at its main page instead
 * of letting the previous handler end it. This stand-in always restarts at the main page; the
 * background and activity-stack settings are accepted but not modelled.
 */
public class Recovery {

    public enum SilentMode {
        RESTART, RECOVER_ACTIVITY_STACK, RECOVER_TOP_ACTIVITY, RESTART_AND_CLEAR
    }

    private static final Recovery INSTANCE = new Recovery();

    private boolean debug;
    private boolean recoverEnabled = true;
    private Class<? extends Activity> mainPage;
    private RecoveryCallback callback;

    private Recovery() {
    }

    public static Recovery getInstance() {
        return INSTANCE;
    }

    /** In debug mode a crash is not recovered, so it stays visible. */
    public Recovery debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        this.recoverEnabled = recoverEnabled;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Both arguments are ignored; in the Recovery library a silent recovery restarts or restores
     * without showing its recovery page.
     */
    public Recovery silent(boolean enabled, SilentMode mode) {
        return this;
    }

    public void init(Context context) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                report(throwable);
                // Where Recovery, unless silent, opens its own recovery page, this restarts the
                // main page straight away and kills the process.
                if (recoverEnabled && !debug && mainPage != null) {
                    Intent intent = new Intent(appContext, mainPage);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    appContext.startActivity(intent);
                    Process.killProcess(Process.myPid());
                } else if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private void report(Throwable throwable) {
        if (callback == null) {
            return;
        }
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        Throwable cause = throwable;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        callback.stackTrace(stackTrace.toString());
        callback.cause(String.valueOf(cause.getMessage()));
        StackTraceElement[] elements = cause.getStackTrace();
        StackTraceElement top = elements.length > 0 ? elements[0] : null;
        callback.exception(cause.getClass().getName(), top != null ? top.getClassName() : "",
                top != null ? top.getMethodName() : "", top != null ? top.getLineNumber() : -1);
        callback.throwable(throwable);
        if (debug) {
            Log.e("Recovery", stackTrace.toString());
        }
    }
}
