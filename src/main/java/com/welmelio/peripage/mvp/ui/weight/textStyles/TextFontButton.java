/*
 * Shows one font tile with a preview image or default text, a selected or unselected background,
 * and a progress bar for a font download. download sets the downloading flag and hands a
 * FontDownloadClickListener to the permission helper. That listener either starts the download or
 * clears the flag on refusal, and FontDownloadCallback clears the flag when the download ends.
 * While the flag is set, further calls to download return at once.
 */
package com.welmelio.peripage.mvp.ui.weight.textStyles;

import android.app.Activity;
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
import com.welmelio.peripage.util.PermissionHelper;

import com.jess.arms.integration.AppManager;

public class TextFontButton extends RelativeLayout {
    private LinearLayout llFont;
    private ImageView ivFont;
    private ProgressBar progressBar;
    private TextView tvDefault;
    /**
     * Guards against a second download on the same tile; only download sets it and only
     * setDownloading clears it.
     */
    private boolean downloading = false;

    public TextFontButton(Context context) {
        super(context);
        initViews(context);
    }

    public TextFontButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TextFontButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Static so the callbacks in this package can clear the flag: the download callback on success
     * or failure, the permission callback when permission is refused.
     */
    static void setDownloading(TextFontButton button, boolean downloading) {
        button.downloading = downloading;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_text_font, this);
        llFont = findViewById(R.id.llFont);
        ivFont = findViewById(R.id.ivFont);
        progressBar = findViewById(R.id.progress);
        tvDefault = findViewById(R.id.tvDefault);
    }

    public void showDefaultText() {
        try {
            ivFont.setVisibility(View.GONE);
            tvDefault.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download(TtfEntity entity, TextStyleItemView.TtfSelectListener listener) {
        if (downloading) {
            return;
        }
        // Hides any bar left over from an earlier attempt, since 0 is outside the range
        // setProgress shows.
        setProgress(0);
        downloading = true;

        // The permission check receives the current activity from AppManager rather than this
        // view's context.
        Activity activity = AppManager.getAppManager().getCurrentActivity();

        PermissionHelper.getInstance().notifyGranted(activity, new FontDownloadClickListener(this, entity, listener));
    }

    /**
     * Returns the bar's value plus 2 while it is below 95, and 0 from 95 upward, so 50 gives 52
     * and 94 gives 96. Returns 0 when there is no bar.
     */
    public int getMProgress() {
        if (progressBar == null) {
            return 0;
        }
        int now = progressBar.getProgress();
        if (now < 95) {
            return now + 2;
        }
        return 0;
    }

    public void setImage(String url) {
        ImageLoader2.loadImageSafe(null, url, ivFont);
    }

    /**
     * The bar is shown only for 1 to 99; 0, 100 and any other value hide it without changing its
     * stored progress.
     */
    public void setProgress(int progress) {
        if (progress > 0 && progress < 100) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setSelect(boolean selected) {
        llFont.setBackgroundResource(selected ? R.drawable.shape_textype_select : R.drawable.shape_textype_unselect);
    }
}
