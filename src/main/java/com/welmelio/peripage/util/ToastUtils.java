/*
 * Every public entry point is a thin alias that funnels into display with an optional context, an
 * icon resource (0 for none), text and a duration. display resolves a long-lived context on the
 * calling thread and drops empty requests. It then posts the inflate-and-show work to the main
 * looper. The static current field is read and written only inside that posted block, so only the
 * main thread touches it; init just supplies the fallback context.
 */
package com.welmelio.peripage.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.databinding.ViewCustomToastBinding;
import com.welmelio.peripage.databinding.ViewCustomToastResBinding;

/**
 * Centered toasts with the app's own layouts (view_custom_toast, and view_custom_toast_res with
 * an icon). They may be called from any thread; the toast is always shown on the main thread.
 * A new toast replaces the one still showing. Durations are in milliseconds; anything above 2 s
 * shows the long toast.
 */
public abstract class ToastUtils {

    /**
     * The boundary for toast length: a duration of exactly 2000 stays short, while 2001 or more is
     * long.
     */
    private static final long SHORT_LIMIT = 2000L;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Application application;
    /**
     * The last toast shown, kept so the next one can cancel it.
     */
    private static Toast current;

    public static void init(Application app) {
        application = app;
    }

    /**
     * The application context is preferred so a pending toast never holds an activity. With no
     * context, init's application is used, then MyApplication.getInstance().
     */
    private static Context appContext(Context context) {
        if (context != null) {
            return context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return application != null ? application : MyApplication.getInstance();
    }

    private static void display(Context context, int iconRes, CharSequence text, long duration) {
        final Context ctx = appContext(context);
        // A request with no icon and empty or null text is dropped; an icon alone is enough to
        // show a toast.
        if (ctx == null || (iconRes == 0 && TextUtils.isEmpty(text))) {
            return;
        }
        // All view work is posted, even from the main thread, so building and showing always
        // happen on the main looper.
        mainHandler.post(() -> {
            if (current != null) {
                current.cancel();
            }
            LayoutInflater inflater = LayoutInflater.from(ctx);
            Toast toast = new Toast(ctx);
            if (iconRes != 0) {
                ViewCustomToastResBinding binding = ViewCustomToastResBinding.inflate(inflater);
                binding.imgRes.setImageResource(iconRes);
                binding.tvHint.setText(text);
                // With an icon, empty text hides the label so only the icon shows.
                binding.tvHint.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                toast.setView(binding.getRoot());
            } else {
                ViewCustomToastBinding binding = ViewCustomToastBinding.inflate(inflater);
                binding.tvHint.setText(text);
                toast.setView(binding.getRoot());
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Example: showTextDelayed(text, 3500) gives LENGTH_LONG; the defaults pass
            // SHORT_LIMIT and so stay short.
            toast.setDuration(duration > SHORT_LIMIT ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            current = toast;
            toast.show();
        });
    }

    // region text only
    public static void showText(CharSequence text) {
        display(null, 0, text, SHORT_LIMIT);
    }

    public static void show(CharSequence text) {
        showText(text);
    }

    public static void showToast(CharSequence text) {
        showText(text);
    }

    /**
     * The duration only chooses the toast length, exactly as in display.
     */
    public static void showTextDelayed(CharSequence text, long duration) {
        display(null, 0, text, duration);
    }

    public static void showInContext(Context context, CharSequence text) {
        display(context, 0, text, SHORT_LIMIT);
    }

    public static void showToastWithContext(Context context, CharSequence text) {
        showInContext(context, text);
    }

    public static void showActivityToast(Context context, CharSequence text) {
        showInContext(context, text);
    }
    // endregion

    // region with icon
    public static void showIconToast(int iconRes) {
        // Text is null here, so the icon layout shows with its label hidden.
        display(null, iconRes, null, SHORT_LIMIT);
    }

    public static void showIconToast(int iconRes, CharSequence text, long duration) {
        display(null, iconRes, text, duration);
    }

    public static void showIconToastDelayed(int iconRes, CharSequence text, long duration) {
        display(null, iconRes, text, duration);
    }

    public static void showWithIcon(int iconRes, CharSequence text, long duration) {
        display(null, iconRes, text, duration);
    }

    public static void showIconText(int iconRes, CharSequence text, long duration) {
        display(null, iconRes, text, duration);
    }

    public static void showWithIconInContext(Context context, int iconRes, CharSequence text, long duration) {
        display(context, iconRes, text, duration);
    }
    // endregion
}
