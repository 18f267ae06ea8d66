/*
 * Abstract base for guide overlays: each constructor inflates the subclass's layout into this
 * LinearLayout and calls setupViews. It then wires the view with id tvGuideOk to hide the panel
 * and notify the subclass.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;

public abstract class ShadowGuideView extends LinearLayout {

    public ShadowGuideView(Context context) {
        super(context);
        initView(context);
    }

    public ShadowGuideView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShadowGuideView(Context context,  @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // getLayout and setupViews run inside the superclass constructor, before the subclass's
        // field initializers, so those methods must not depend on the subclass's own fields.
        LayoutInflater.from(context).inflate(getLayout(), this);
        setupViews();
        // The inflated layout must contain tvGuideOk, because findViewById is used here without a
        // null check.
        this.findViewById(R.id.tvGuideOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before the callback runs, so the callback can still make it
                // visible again.
                setVisibility(GONE);
                onGuideOkClicked();
            }
        });
    }

    public abstract int getLayout();

    //View inited
    public abstract void setupViews();
    //ok button
    public abstract void onGuideOkClicked();
}
