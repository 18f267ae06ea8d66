/*
 * Abstract base for bottom-sheet popups that, on Android 15 and later, move the popup content
 * above the system navigation bar. onCreate runs the shared decor-view setup. When both the
 * API-level flag and WindowInsetsHelper's display-cutout check are true, it posts
 * applyInsetToContent, which picks a target view and then posts applyNavigationBarInset on that
 * view. The height comes from the platform navigation_bar_height dimen, with ScreenUtils as a
 * fallback, and is added as bottom margin or padding depending on the target's layout params. Each
 * step catches and prints exceptions, so a failure does not abort popup creation.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.WindowInsetsHelper;
import com.lxj.xpopup.core.BottomPopupView;

import log.Logger;

import me.jessyan.autosize.utils.ScreenUtils;

public abstract class BaseBottomPopupView extends BottomPopupView {
    /** 是否为 Android 15（API 35）及以上 */
    public static final boolean isEdgeToEdge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;


    public BaseBottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CommonUtil.getInstance().setupDecorView(getWindowDecorView());

        try {
            boolean isSupported = WindowInsetsHelper.INSTANCE.hasDisplayCutout(getContext());
            Logger.info("isEdgeToEdgeSupported = " + isEdgeToEdge + "，isSupported = " + isSupported);
            if (isEdgeToEdge && isSupported) {
                // Posted to the message queue, so the inset work runs after onCreate has returned
                // rather than during it.
                post(this::applyInsetToContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyInsetToContent() {
        try {
            View target = getInsetTarget();
            if (target != null) {
                scheduleBottomInset(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void scheduleBottomInset(View target) {
        if (target == null) {
            return;
        }
        try {
            // A non-null tag under key 1 makes this return early, so the inset is not scheduled a
            // second time for the same view.
            if (target.getTag(1) != null) {
                return;
            }
            // Posted on the target itself, so the height lookup and layout change run on a later
            // pass of the queue.
            target.post(() -> applyNavigationBarInset(target));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void applyNavigationBarInset(View target) {
        try {
            int navHeight = getNavigationBarHeight();
            // A height of 0 leaves the view untouched and untagged, so a later call can try again.
            if (navHeight > 0) {
                applyBottomMargin(target, navHeight);
                target.setTag(1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据布局类型在底部增加指定 height 的间距，避免内容被导航栏遮挡。
     */
    protected void applyBottomMargin(View target, int marginBottom) {
        if (target == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // LinearLayout and FrameLayout params grow their existing margin: an existing 16px margin
        // with a 48px bar becomes 64px.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.bottomMargin += marginBottom;
            target.setLayoutParams(params);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.bottomMargin += marginBottom;
            target.setLayoutParams(params);
        } else if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            params.bottomMargin = marginBottom;
            target.setLayoutParams(params);
        } else {
            // Params without margins get the inset added to bottom padding instead. This branch is
            // also taken when the view has no layout params, because instanceof is false for null.
            target.setPadding(
                    target.getPaddingLeft(),
                    target.getPaddingTop(),
                    target.getPaddingRight(),
                    target.getPaddingBottom() + marginBottom
            );
        }
    }

    /**
     * Picks the content view first, then the implementation view, and finally the window decor
     * view.
     */
    protected View getInsetTarget() {
        if (getPopupContentView() != null) {
            return getPopupContentView();
        }
        if (getPopupImplView() != null) {
            return getPopupImplView();
        }
        return getWindowDecorView();
    }


    public int getNavigationBarHeight() {
        try {
            Resources resources = getResources();
            // getIdentifier returns 0 when the platform dimen does not exist. That gives a height
            // of 0, which sends the lookup to the ScreenUtils fallback below.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int height = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
            if (height <= 0) {
                height = getNavigationBarHeightFallback();
            }
            return height;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return ScreenUtils.getHeightOfNavigationBar(getContext());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return 0;
        }
    }

    private int getNavigationBarHeightFallback() {
        try {
            return ScreenUtils.getHeightOfNavigationBar(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
