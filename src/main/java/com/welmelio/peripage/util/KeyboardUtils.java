/*
 * Detects the soft keyboard by watching the window's visible height through a global layout
 * listener on the activity's decor view. The first layout only records a baseline. After that, a
 * shrink of more than 200 pixels reports a show and a growth of more than 200 reports a hide, each
 * with the difference, and only these events move the baseline. watch builds an instance and
 * attaches the listener; hideSoftInput is a separate static helper.
 */
package com.welmelio.peripage.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

public class KeyboardUtils {
    private WeakReference activityRef;
    private View decorView;
    private KeyboardListener listener;

    public interface KeyboardListener {
        void keyBoardShow(int keyBoardShowHeight);
        void keyBoardHide(int keyBoardHideHeight);
    }

    public KeyboardUtils(Activity ac){
        activityRef = new WeakReference(ac);
        // The constructor argument still holds the activity strongly here, so get() cannot be null
        // at this point.
        decorView = ((Activity)activityRef.get()).getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                System.out.println(""+visibleHeight);
                // Zero means no baseline yet, so the first layout pass only records it and reports
                // nothing.
                if (KeyboardUtils.this.visibleHeight == 0) {
                    KeyboardUtils.this.visibleHeight = visibleHeight;
                    return;
                }
                if (visibleHeight == KeyboardUtils.this.visibleHeight)
                    return;
                //获得键盘高度
                if (KeyboardUtils.this.visibleHeight - visibleHeight > 200) {
                    if(null != listener)
                        listener.keyBoardShow(KeyboardUtils.this.visibleHeight - visibleHeight);
                    KeyboardUtils.this.visibleHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - KeyboardUtils.this.visibleHeight > 200) {
                    if(listener!=null)
                        listener.keyBoardHide(visibleHeight - KeyboardUtils.this.visibleHeight);
                    KeyboardUtils.this.visibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }

    int visibleHeight;

    public static void watch(Activity activity,KeyboardListener keyboardListener){
        new KeyboardUtils(activity).setListener(keyboardListener);
    }

    private void setListener(KeyboardListener keyboardListener) {
        listener = keyboardListener;
    }

    /**
     * Hides the soft keyboard from the given view, or from the activity's focused view when view is null.
     */
    public static void hideSoftInput(Activity activity, View view) {
        if (activity == null) return;
        View target = view != null ? view : activity.getCurrentFocus();
        // When no view has focus, the decor view's window token is used instead.
        if (target == null) target = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
