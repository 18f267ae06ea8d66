/*
 * Full-width image viewer popup with a toolbar that holds a close button and a current/total page
 * label. setPageNum may be called before or after onCreate: the numbers are kept in fields and
 * applied in onCreate, and later calls update the label directly.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import me.jessyan.autosize.utils.ScreenUtils;

public class CustomMessageImagePopup extends BaseImageViewerPopupView {

    private TextView pageNumView;
    private FrameLayout toolbar;

    private int totalPages, currentPage;

    public CustomMessageImagePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        toolbar = findViewById(R.id.flToolbar);
        pageNumView = findViewById(R.id.tvPageNum);
        findViewById(R.id.imgClose).setOnClickListener(this::onCloseClick);

        int statusBarHeight = ScreenUtils.getStatusBarHeight();

        // Moves the toolbar down by the status bar height so it is not drawn under it. The cast
        // requires the toolbar's layout params to be FrameLayout ones.
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();

        // 设置 Margin 属性
        layoutParams.setMargins(0, statusBarHeight, 0, 0);

        // 应用更新后的 LayoutParams
        toolbar.setLayoutParams(layoutParams);
        pageNumView.setText(String.format("%d/%d", currentPage, totalPages));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_message_image_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The label reads current/total, e.g. 3/10 for current 3 and total 10. Before the view exists,
     * only the fields change.
     */
    public void setPageNum(int total, int current) {
        totalPages = total;
        currentPage = current;
        if (pageNumView != null) {
            pageNumView.setText(String.format("%d/%d", current, total));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
