/*
 * Renders saved paper size records, each row showing a size caption, a shape preview, and delete
 * and use buttons. convert builds the caption from the entity's width and height, adding the
 * column count for one device type. It then either loads a remote background image into one image
 * view or shows a local oval or rounded-rectangle drawable in another. Both buttons go to the
 * single listener set through setListener, with an int code telling which button was tapped.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelPaperSizeEntity;
import com.welmelio.peripage.util.CommonUtil;

import java.util.List;

import app.network.ImageRequestBuilder;

import callback.ItemClickListener;

import click.ClickUtils;

import com.jess.arms.utils.ArmsUtils;

public class BusinessLabelPaperSizeAdapter extends BaseQuickAdapter<BusinessLabelPaperSizeEntity, BaseViewHolder> {
    private ItemClickListener listener;

    public BusinessLabelPaperSizeAdapter(List<BusinessLabelPaperSizeEntity> data) {
        super(R.layout.item_business_paper_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessLabelPaperSizeEntity item) {
        // For PB40 the caption adds the column count and picks the singular or plural column
        // string; e.g. width 40, height 30 and 2 columns give "40x30mm·2" followed by the plural
        // string.
        if (item.getDeviceType().equalsIgnoreCase("PB40")) {
            helper.setText(R.id.tvPaperSize,
                    CommonUtil.getInstance().safeText(
                            String.format("%dx%dmm·%d%s",
                                    item.getPaperWidth(),
                                    item.getPaperHeight(), item.getColumnsNumber(),
                                    item.getColumnsNumber() > 1 ?
                                            getContext().getResources().getString(R.string.str_label_column_num_plural)
                                            : getContext().getResources().getString(R.string.str_label_column_num))));
        } else {
            // Other device types show only the width and height, e.g. "40x30mm".
            helper.setText(R.id.tvPaperSize,
                    CommonUtil.getInstance().safeText(String.format("%dx%dmm", item.getPaperWidth(),
                            item.getPaperHeight())));
        }


        boolean isOval = item.getShapeType().equals("oval");
        // A non-empty background URL takes precedence over the built-in drawables. Exactly one of
        // the two image views is left visible, which matters because rows are recycled.
        if (!item.getShapeBg().isEmpty()) {
            helper.setGone(R.id.imgShapeTypeWithBg, false);
            helper.setGone(R.id.imgShapeType, true);
            if (isOval) {
                // Oval shapes are circle-cropped so the loaded picture matches the oval outline.
                RequestOptions options = new RequestOptions().circleCrop();
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                        .withRequestOptions(options)
                        .withUrl(item.getShapeBg())
                        .withImageView((ImageView) helper.getView(R.id.imgShapeTypeWithBg))
                        .build());
            } else {
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                        .withUrl(item.getShapeBg())
                        .withImageView((ImageView) helper.getView(R.id.imgShapeTypeWithBg))
                        .build());
            }
        } else {
            helper.setGone(R.id.imgShapeTypeWithBg, true);
            helper.setGone(R.id.imgShapeType, false);
            // Without a background URL, the shape type alone picks between the two outline
            // drawables.
            helper.setImageResource(R.id.imgShapeType, isOval ?
                    R.drawable.shape_circlr_000000_2_16 : R.drawable.shape_rounded_rectangle_000000_2_16);
        }


        helper.getView(R.id.imgDelete).setOnClickListener((v) -> onDeleteClick(item, v));
        helper.getView(R.id.imgUse).setOnClickListener((v) -> onUseClick(item, v));
    }

    private void onDeleteClick(BusinessLabelPaperSizeEntity item, View view) {
        if (ClickUtils.isFastClick(view)) return;
        // Code 0 means delete and onUseClick sends 1 for use, so the listener must branch on the
        // first argument.
        if (listener != null) listener.onCustomItemClick(0, item);
    }

    private void onUseClick(BusinessLabelPaperSizeEntity item, View view) {
        if (ClickUtils.isFastClick(view)) return;
        if (listener != null) listener.onCustomItemClick(1, item);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
