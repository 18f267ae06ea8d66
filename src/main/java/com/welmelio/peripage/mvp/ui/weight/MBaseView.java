/*
 * An abstract LinearLayout base that inflates a subclass-chosen layout into itself, then lets the
 * subclass read its attributes. Every constructor calls init. When a view is built in code, attrs
 * is null.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 自定义View的基类
 */

public abstract class MBaseView extends LinearLayout {

    public MBaseView(Context context) {
        super(context);
        init(context, null);
    }

    public MBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * @return 加载的布局的 layoutId
     */
    public abstract int getLayoutId();

    /**
     * 子类对自己的属性进行初始化
     *
     * @param context
     * @param attrs 属性集
     */
    public abstract void onInit(Context context, AttributeSet attrs);

    /**
     * This runs inside the superclass constructor, so a subclass's own field initializers have not
     * run yet when getLayoutId and onInit are called. The layout is inflated before onInit, so
     * onInit can look up its child views.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        onInit(context, attrs);
    }
}
