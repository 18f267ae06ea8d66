/*
 * Abstract base for image-viewer popups. It uses the same Android 15 navigation-bar handling as
 * the bottom popup base, except that the inset is always added as bottom padding. onCreate runs
 * the decor-view setup. If both the API flag and the display-cutout check hold, it posts a step
 * that picks the content view, implementation view or decor view and then posts the padding update
 * on that view. The height comes from the platform navigation_bar_height dimen, with ScreenUtils
 * as a fallback. A tag under key 2 marks a view that has been handled, and every failure is caught
 * and printed.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.WindowInsetsHelper;
import com.lxj.xpopup.core.ImageViewerPopupView;

import log.Logger;

import me.jessyan.autosize.utils.ScreenUtils;

public abstract class BaseImageViewerPopupView extends ImageViewerPopupView {
    /**
     * 是否为 Android 15（API 35）及以上（与 {@link BaseBottomPopupView#isEdgeToEdge} 一致）
     */
    public static final boolean isEdgeToEdge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;

    public BaseImageViewerPopupView(@NonNull Context context) {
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
                // Deferred with post, so the work runs after onCreate has returned.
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
            // Returns early when key 2 is already tagged, so padding is not scheduled twice for
            // the same view.
            if (target.getTag(2) != null) {
                return;
            }
            target.post(() -> applyNavigationBarInset(target));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyNavigationBarInset(View target) {
        try {
            int navHeight = getNavigationBarHeight();
            // With a height of 0 nothing changes and no tag is set, which allows a later retry.
            if (navHeight > 0) {
                applyBottomPadding(target, navHeight);
                target.setTag(2, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在底部增加指定像素的 padding，避免内容被导航栏遮挡。
     */
    protected void applyBottomPadding(View target, int paddingBottom) {
        if (target == null) {
            return;
        }
        // Adds to the existing padding: 8px of padding plus a 48px bar gives 56px.
        target.setPadding(
                target.getPaddingLeft(),
                target.getPaddingTop(),
                target.getPaddingRight(),
                target.getPaddingBottom() + paddingBottom
        );
    }

    /**
     * Falls back in order: content view, then implementation view, then window decor view.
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
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the dimen is absent. That gives a height of 0 and
            // triggers the ScreenUtils fallback.
            int height = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
            if (height <= 0) {
                height = getNavigationBarHeightFallback();
            }
            return height;
        } catch (Exception e) {
            e.printStackTrace();
            // After an exception, ScreenUtils is tried once more, and 0 is returned if that call
            // also fails.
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
