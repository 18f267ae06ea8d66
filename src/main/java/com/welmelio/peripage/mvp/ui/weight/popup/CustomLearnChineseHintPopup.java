/*
 * Popup with a partial shadow that shows hint sentences after a Chinese-learning mistake. The list
 * passed in is handed to ChineseSentenceHintAdapter and laid out in an eight-column grid. Tapping
 * the root view closes the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ChineseSentenceHintAdapter;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 中文学习错误提示弹框
 **/
public class CustomLearnChineseHintPopup extends BasePartShadowPopupView {

    private RecyclerView recyclerView;
    private ChineseSentenceHintAdapter adapter;
    private List sentences;

    public CustomLearnChineseHintPopup(Context context, List sentences) {
        super(context);
        this.sentences = sentences;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // Uses eight columns per row, so ten items fill one full row and two cells of the next.
        // Vertical scrolling is disabled, so rows beyond the popup's height are not reachable by
        // scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 8) {
            @Override
            public boolean canScrollVertically() {
                // 禁止RecyclerView垂直滚动
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the same list reference, so the list must be set before onCreate runs.
        adapter = new ChineseSentenceHintAdapter(sentences);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void onRootClick(View view) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_learn_chinese_hint_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Allows the full app height because the grid cannot scroll and needs room for every row.
        return XPopupUtils.getAppHeight(getContext());
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
