/*
 * A selectable font tile that inflates its own layout into itself and keeps four views: the font
 * preview image, a default-text label, a progress bar, and the container whose background marks
 * selection. The item view drives it. It chooses the preview or the label for each entry, toggles
 * selection, and calls the download-progress hook when a font file is absent.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.util.ImageLoader2;

public class FormTextFontButton extends RelativeLayout {
    private LinearLayout container;
    private ImageView fontImage;
    private ProgressBar progressBar;
    private TextView defaultText;

    /**
     * Set by the first showDownloadProgress call; after that, the method does nothing.
     */
    private boolean initialized = false;

    public FormTextFontButton(Context context) {
        super(context);
        initViews(context);
    }

    public FormTextFontButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FormTextFontButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_textx_font, this);
        container = view.findViewById(R.id.llFont);
        fontImage = view.findViewById(R.id.ivFont);
        progressBar = view.findViewById(R.id.progress);
        defaultText = view.findViewById(R.id.tvDefault);
    }

    public void showDefaultText() {
        try {
            fontImage.setVisibility(View.GONE);
            defaultText.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call acts, and setProgress(0) falls outside 1 to 99, so the bar is hidden
     * rather than shown at zero.
     */
    public void showDownloadProgress(TtfEntity entity, FormTextStyleItemView.OnTextTtfClickListener listener) {
        if (!initialized) {
            setProgress(0);
            initialized = true;
        }
    }

    /**
     * Returns the bar's value plus two while it is below 95, otherwise 0; with no bar it also
     * returns 0. For example, 40 gives 42, 94 gives 96 and 95 gives 0.
     */
    public int getMProgress() {
        if (progressBar != null) {
            int progress = progressBar.getProgress();
            if (progress < 95) {
                progress += 2;
                return progress;
            }
        }
        return 0;
    }

    public void setImage(String url) {
        ImageLoader2.loadImageSafe(getContext(), url, fontImage);
    }

    /**
     * Only values 1 to 99 show the bar and store the value; 0, 100 or anything outside that range
     * hides it and leaves its stored value untouched.
     */
    public void setProgress(int progress) {
        if (progress > 0 && progress < 100) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


    public void setSelect(boolean isSelect) {
        container.setBackgroundResource(isSelect ? R.drawable.shape_textype_select : R.drawable.shape_textype_unselect);
    }

}
