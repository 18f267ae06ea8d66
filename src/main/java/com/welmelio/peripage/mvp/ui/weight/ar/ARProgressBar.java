/*
 * Compound view that inflates ar_progress_bar into itself and exposes the progress bar and tip
 * label inside it through setters; every constructor inflates, so views declared in XML are
 * populated as well.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;

public class ARProgressBar extends RelativeLayout {
    private ProgressBar progressBar;
    private TextView tipView;

    public ARProgressBar(Context context) {
        super(context);

        initView(context);
    }

    public ARProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ARProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ar_progress_bar, this);

        progressBar = findViewById(R.id.progressBar);
        tipView = findViewById(R.id.tvSaveTip);
    }

    /**
     * The value is passed straight to the ProgressBar, which clamps it to its own range.
     */
    public void setSaveProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Takes a string resource id; the String overload sets literal text.
     */
    public void setTipMsg(int resId) {
        tipView.setText(resId);
    }

    public void setTipMsg(String msg) {
        tipView.setText(msg);
    }
}
