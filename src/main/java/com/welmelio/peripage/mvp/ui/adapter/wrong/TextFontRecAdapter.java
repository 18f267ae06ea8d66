/*
 * Binds a list of editor fonts: the entry with id 0 shows a text label, and the others show a
 * preview image loaded from the bean's image URL, each marked selected from the bean's own flag. A
 * download icon shows while no local font file exists for the id. selectedPosition names the one
 * row whose pie progress may stay visible; setSelectedPosition sets it and showDownloadProgress
 * fills that pie.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.EditorTextFontBean;
import com.welmelio.peripage.mvp.ui.weight.PieProgressView;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class TextFontRecAdapter extends BaseQuickAdapter<EditorTextFontBean, BaseViewHolder> {
    /**
     * -1 means no row, so every row then has its progress pie hidden on bind.
     */
    private int selectedPosition = -1;

    public TextFontRecAdapter(List<EditorTextFontBean> data) {
        super(R.layout.item_list_text_font, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditorTextFontBean item) {
        int position = helper.getAdapterPosition();
        // The top spacer shows only for positions 0 and 1.
        helper.setGone(R.id.topSpace, !(position == 0 || position == 1));
        ImageView image = helper.getView(R.id.iv_image_uri);
        TextView tvDefaultFont = helper.getView(R.id.tvDefaultFont);
        if (item.getId() == 0) {
            tvDefaultFont.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
        } else {
            tvDefaultFont.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            ArmsUtils.obtainAppComponentFromContext(getContext())
                    .imageLoader()
                    .loadImage(
                            getContext(),
                            ImageRequestBuilder.builder()
                                    .withUrl(item.getImage())
                                    .withImageView(image)
                                    .build()
                    );
        }
        tvDefaultFont.setSelected(item.isSelect());
        image.setSelected(item.isSelect());

        // Hides the pie on every row other than the selected one, so a recycled holder does not
        // carry another row's progress.
        if (selectedPosition != position) {
            helper.setGone(R.id.pieProgress, true);
        }
        File ttfFile = FileUtil.getScanPlpFontFile(item.getId());
        // Once the font file exists locally, both the download icon and the pie are hidden.
        if (ttfFile != null && ttfFile.exists()) {
            helper.setGone(R.id.iv_download, true);
            helper.setGone(R.id.pieProgress, true);
        } else {
            // While the progress pie is showing, the download icon stays hidden.
            helper.setGone(R.id.iv_download, helper.getView(R.id.pieProgress).getVisibility() == View.VISIBLE);
        }

        //默认样式
        if (position == 0) {
            // Position 0 never shows the download icon, whether or not a font file exists for it.
            helper.setGone(R.id.iv_download, true);
        }
    }

    public void showDownloadProgress(int process) {
        // Needs setSelectedPosition to have been called and that row to be bound on screen, since
        // both views are fetched from it. The notifyItemChanged call afterwards rebinds the row,
        // and the rebind keeps the pie visible because this row is the selected one.
        ImageView ivDownload = (ImageView) getViewByPosition(selectedPosition, R.id.iv_download);
        ivDownload.setVisibility(View.GONE);
        PieProgressView progressView = (PieProgressView) getViewByPosition(selectedPosition, R.id.pieProgress);
        progressView.setVisibility(View.VISIBLE);
        progressView.setInputData(process);
        progressView.postInvalidate();
        notifyItemChanged(selectedPosition);
    }

    /**
     * Rebinds every row, so the pie is hidden everywhere except at the new position.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
