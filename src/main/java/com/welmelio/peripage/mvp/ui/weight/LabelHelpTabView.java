/*
 * Shows a row of help tabs (recognition, learn, adjust) and tracks which one looks selected. A
 * click turns into a tab index of 0 or 1. The layout restyles itself first and then reports that
 * index to an optional listener. The newLabelPrint flag changes how clicks map to indices and how
 * setTabBg styles them, so the same index can mean a different tab in each mode. setNewLabelPrint
 * hides the recognition tab in new mode and resets the selection to index 0.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;

/**
 * 标签使用帮助页面的视图
 */

public class LabelHelpTabView extends LinearLayout implements View.OnClickListener {

    private TextView recognitionTab;
    private TextView learnTab;
    private TextView adjustTab;
    /**
     * Chooses the tab mapping used by both onClick and setTabBg; it is false until
     * setNewLabelPrint is called.
     */
    private boolean newLabelPrint;

    private OnTabClickListener tabClickListener;

    public LabelHelpTabView(Context context) {
        super(context);
        initView(context);
    }

    public LabelHelpTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelHelpTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this, so the three tab views exist before any setter can touch them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.label_help_tab, this);

        recognitionTab = findViewById(R.id.tvRecognition);
        learnTab = findViewById(R.id.tvLearn);
        adjustTab = findViewById(R.id.tvAdjust);

        recognitionTab.setOnClickListener(this);
        learnTab.setOnClickListener(this);
        adjustTab.setOnClickListener(this);
    }

    /**
     * type 0 or 1 is a tab index whose meaning depends on newLabelPrint: in that mode 0 is the
     * learn tab and 1 the adjust tab; otherwise 0 is the recognition tab, 1 the adjust tab and the
     * learn tab is never selected. A selected tab gets no
     * background and white text, the others a white shape and green text.
     */
    private void setTabBg(int type) {
        if (newLabelPrint) {
            learnTab.setBackgroundResource(type == 0 ? 0 : R.drawable.shape_tab_left_white);
            adjustTab.setBackgroundResource(type == 1 ? 0 : R.drawable.shape_tab_right_white);

            learnTab.setTextColor(getResources().getColor(type == 0 ? R.color.colorFFFFFF : R.color.color3FAC33));
            adjustTab.setTextColor(getResources().getColor(type == 1 ? R.color.colorFFFFFF : R.color.color3FAC33));
        } else {
            recognitionTab.setBackgroundResource(type == 0 ? 0 : R.drawable.shape_tab_left_white);
            learnTab.setBackgroundResource(R.color.colorFFFFFF);
            adjustTab.setBackgroundResource(type == 1 ? 0 : R.drawable.shape_tab_right_white);

            recognitionTab.setTextColor(getResources().getColor(type == 0 ? R.color.colorFFFFFF : R.color.color3FAC33));
            learnTab.setTextColor(getResources().getColor(R.color.color3FAC33));
            adjustTab.setTextColor(getResources().getColor(type == 1 ? R.color.colorFFFFFF : R.color.color3FAC33));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // In new mode, learn gives 0, adjust 1, and any other view 0. In the other mode,
        // recognition gives 0 and adjust 1, while learn falls through to 0, which selects the
        // recognition tab.
        int onClickType;
        if (newLabelPrint) {
            if (viewId == R.id.tvLearn) {
                onClickType = 0;
            } else {
                onClickType = viewId == R.id.tvAdjust ? 1 : 0;
            }
        } else {
            if (viewId == R.id.tvRecognition) {
                onClickType = 0;
            } else {
                onClickType = viewId == R.id.tvAdjust ? 1 : 0;
            }
        }

        // The views are restyled before the listener hears of the click, so a listener that reads
        // the UI already sees the new selection.
        setTabBg(onClickType);
        if (tabClickListener != null) {
            tabClickListener.onTabClick(onClickType);
        }
    }

    /**
     * Hiding the recognition tab and calling setTabBg(0) selects learn in new mode and recognition
     * otherwise.
     */
    public void setNewLabelPrint(boolean newLabelPrint) {
        this.newLabelPrint = newLabelPrint;
        recognitionTab.setVisibility(newLabelPrint ? GONE : VISIBLE);
        setTabBg(0);
    }

    public interface OnTabClickListener {
        void onTabClick(int type);
    }

    public void setOnLabelHelpTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Changes only the look; unlike a click, it does not notify the listener.
     */
    public void setTabClick(int type) {
        setTabBg(type);
    }
}
