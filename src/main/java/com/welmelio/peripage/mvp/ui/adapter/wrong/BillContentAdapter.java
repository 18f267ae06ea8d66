/*
 * Draws each string over a bill background image, placing the text between the bill's left and
 * right text margins, scaled to the on-screen width. The first bind waits for a layout pass to
 * measure tv_content into textWidth. It then uses the local image file if one exists, or else the
 * bill's middle image. Once textWidth is known, later binds load the middle image through
 * ImageLoader2 whatever the file holds. Text starts at 22dip, and a string without line breaks
 * drops to 18dip if it wraps within 100 ms. imageHeight holds the height of the last bitmap bound.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.LanguageManager;

import java.io.File;
import java.util.List;

import callback.GetBitmapCallback;

/**
 * desc   : 账单模板详情 adapter
 */

public class BillContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Both fields are public and are written by the bind methods; zero in textWidth means nothing
     * has been measured yet.
     */
    public int imageHeight;
    public int textWidth;
    private BillInfoEntity bill;
    private File imageFile;

    public BillContentAdapter(File imageFile, BillInfoEntity bill, List data) {
        super(R.layout.item_bill_content, data);
        this.bill = bill;
        this.imageFile = imageFile;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        final TextView contentView = helper.getView(R.id.tv_content);
        // A width of zero means tv_content has not been laid out, so measuring waits for the
        // layout pass.
        if (textWidth == 0) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // The listener removes itself first so it runs only once per registration.
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        textWidth = contentView.getWidth();
                        if (imageFile != null && imageFile.exists()) {
                            bindLocalImage(helper, item);
                        } else {
                            bindMiddleImage(helper, item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            try {
                // Exceptions are printed and the row is left unstyled.
                bindMiddleImage(helper, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void bindMiddleImage(final BaseViewHolder helper, final String item) {
        final TextView contentView = helper.getView(R.id.tv_content);

        ImageLoader2.loadBitMap(getContext(), bill.getMiddle_img(), new GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                // Returns without drawing when no context is available.
                if (getContext()==null){
                    return;
                }
                helper.getView(R.id.ll_content).setBackground(new BitmapDrawable(getContext().getResources(), bitmap));
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) contentView.getLayoutParams());
                params.height = bitmap.getHeight();
                imageHeight = bitmap.getHeight();
                // This is bitmap pixels per view pixel; a 1200 px bitmap over a 600 px text width
                // gives 2, so a text_l_px of 80 becomes a 40 px left margin.
                float bitmapRatio = bitmap.getWidth() * 1f / textWidth;

                int languageId = LanguageManager.getInstance().getCurrentLanguageId();
                params.setMargins((int) (bill.getText_l_px() / bitmapRatio), 0, (int) (bill.getText_r_px() / bitmapRatio), 0);
                // For language id 18, the start and end margins are also set, and the layout
                // resolves them by layout direction instead of left and right.
                if (languageId == 18) {
                    params.setMarginStart((int) (bill.getText_l_px() / bitmapRatio));
                    params.setMarginEnd((int) (bill.getText_r_px() / bitmapRatio));
                }
                // A string with its own line break keeps 22dip; a single-line string may still
                // wrap, so its line count is checked after 100 ms and the size shrinks to 18dip if
                // it wrapped.
                if (item.split("\n").length > 1) {
                    contentView.setText(item);
                    contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                } else {
                    contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    contentView.setText(item);
                    contentView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (contentView.getLineCount() > 1) {
                                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            }
                        }
                    }, 100);
                }

                helper.getView(R.id.ll_content).setBackground(new BitmapDrawable(getContext().getResources(), bitmap));
            }
        });
    }

    /**
     * Repeats the layout steps of bindMiddleImage, but decodes imageFile directly on the calling
     * thread.
     */
    public void bindLocalImage(BaseViewHolder helper, String item) {
        final TextView contentView = helper.getView(R.id.tv_content);
        if (getContext()==null){
            return;
        }
        Bitmap bitmap = BitmapUtils.decodeFile(imageFile);

        // When decoding fails, the whole bind is skipped and the row keeps its current state.
        if (bitmap != null) {
            helper.getView(R.id.ll_content).setBackground(new BitmapDrawable(getContext().getResources(), bitmap));
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) contentView.getLayoutParams());
            params.height = bitmap.getHeight();
            imageHeight = bitmap.getHeight();
            // The same scaling as in bindMiddleImage, based on the decoded file's width.
            float bitmapRatio = bitmap.getWidth() * 1f / textWidth;

            int languageId = LanguageManager.getInstance().getCurrentLanguageId();
            params.setMargins((int) (bill.getText_l_px() / bitmapRatio), 0, (int) (bill.getText_r_px() / bitmapRatio), 0);
            if (languageId == 18) {
                params.setMarginStart((int) (bill.getText_l_px() / bitmapRatio));
                params.setMarginEnd((int) (bill.getText_r_px() / bitmapRatio));
            }
            if (item.split("\n").length > 1) {
                contentView.setText(item);
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            } else {
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                contentView.setText(item);
                contentView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (contentView.getLineCount() > 1) {
                            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        }
                    }
                }, 100);
            }

            helper.getView(R.id.ll_content).setBackground(new BitmapDrawable(getContext().getResources(), bitmap));
        }
    }
}
