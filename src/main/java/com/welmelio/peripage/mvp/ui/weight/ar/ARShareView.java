/*
 * Builds a shareable card with a captured photo, a share caption and a download QR code. show
 * stores the photo path and modes and calls refresh, which discards the current children,
 * re-inflates the layout and binds its views, so the view fields stay null until show has run. The
 * photo comes from a remote image loader for http paths or from a decoded local file otherwise,
 * and the QR bitmap arrives asynchronously. Clicks on the card go to the OnSelectListener, and
 * getPrintBitmap and getRealView hand the result to callers.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.ToastUtils;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import click.ClickUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

import callback.ItemClickListener;

public class ARShareView extends LinearLayout {
    private int mode = 2;
    private String sharePath;

    private int shareType;
    private ScrollView scrollView;

    private ImageView photoView;
    private View rootView;
    private String shareText;
    private TextView shareTextView;
    private OnSelectListener viewClickListener;

    public ARShareView(Context context) {
        super(context);

        inflateLayout(context);
    }

    public ARShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context);
    }

    public ARShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ar_share_vertical_view, this);
    }

    private void refresh() {
        // Re-inflating gives fresh views each time, so the views found below always belong to the
        // current layout and the click and QR callbacks bind to them.
        removeAllViews();

        LayoutInflater.from(getContext()).inflate(R.layout.ar_share_vertical_view, this);

        scrollView = findViewById(R.id.scrollView);
        final ImageView qrCodeView = findViewById(R.id.ivQRCode);
        photoView = findViewById(R.id.ivARPhoto);
        shareTextView = findViewById(R.id.tvShareText);
        rootView = (View) findViewById(R.id.rootView);

        if (!TextUtils.isEmpty(sharePath)) {
            // Any path starting with http, https included, goes to the image loader; a local file
            // that fails to decode leaves the image view unchanged.
            if (sharePath.startsWith("http")) {
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                        .withUrl(sharePath).withImageView(photoView).build());
            } else {
                Bitmap bitmap = BitmapUtils.decodeFile(sharePath);

                if (bitmap != null) {
                    photoView.setImageBitmap(bitmap);
                }
            }
        }

        //分享事件
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are dropped; the listener always receives
                // position 0 and an empty string.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }

                if (viewClickListener != null) {
                    viewClickListener.onSelect(0, "");
                }
            }
        });

        // Always shows the resource caption, so text given through setShareText before show is
        // replaced on screen, though getShareText still returns it.
        updateShareText();

        //设置分享二维码
        int qrCodeSize = (int) getResources().getDimension(R.dimen.dp_94);
        String url = "https://app.example/download/app/index.html?lang_type=" + MyApplication.getInstance().getLanguageId();
        // The callback receives null when generation fails, and that case shows a failure toast
        // instead of an image.
        BarcodeUtils.generateQrCodeSizedAsync(getContext(), url, qrCodeSize, null, new ItemClickListener<Bitmap>() {
            @Override
            public void onCustomItemClick(Bitmap bitmap) {
                if (bitmap != null) {
                    qrCodeView.setImageBitmap(bitmap);
                } else {
                    ToastUtils.showText(getResources().getString(R.string.failed));
                }
            }
        });
    }

    public void show(String sharePath, int shareType, int shareMode) {
        this.shareType = shareType;
        this.mode = shareMode;
        this.sharePath = sharePath;

        //显示图片
        refresh();
    }

    public void updateShareText() {
        final String shareText = getResources().getString(R.string.ar_share_text);

        if (shareTextView != null) {
            //更新分享文字
            String text = shareText.replace("\n", ",");
            shareTextView.setText(text);
        }
    }

    public Bitmap getPrintBitmap() {
        return BitmapUtils.getImageViewBitmap(photoView);
    }

    public View getRealView() {
        return rootView;
    }

    public String getShareText() {
        // Returns only text set through setShareText, never the resource caption, and an empty
        // string when none was set.
        if (shareText != null) {
            return shareText;
        }

        return "";
    }

    public void setOnViewClickListener(OnSelectListener selectListener) {
        this.viewClickListener = selectListener;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
        // Null or empty text restores the resource caption; before show no text view exists, so
        // the value is only stored.
        if (TextUtils.isEmpty(shareText)) {
            updateShareText();
        } else {
            if (shareTextView != null) {
                //更新分享文字
                String text = shareText.replace("\n", ",");
                shareTextView.setText(text);
            }
        }
    }
}
