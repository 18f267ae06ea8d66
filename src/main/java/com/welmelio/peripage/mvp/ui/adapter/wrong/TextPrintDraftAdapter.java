/*
 * Binds a mixed list of saved print drafts to rows showing a name, a formatted time, a screenshot
 * and a type icon, and lets rows be ticked while a selection mode is on. convert reads the same
 * four fields from whichever of four entity types the item is, then draws the row. The click
 * listener it installs flips that entity's selected flag and rebinds the row. setSelectMode
 * switches the mode for every row at once, so each row's indicator is shown or hidden on its next
 * bind.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class TextPrintDraftAdapter  extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * When true, rows show the tick indicator and a click toggles the item's selection; when
     * false, clicks on a row do nothing.
     */
    private boolean selectMode;//选择模式

    protected TextPrintDraftAdapter() {
        super(0);
    }



    @Override
    protected void convert(BaseViewHolder helper, final Object uiItem) {
        // Captured once per bind and reused by the click listener below to rebind this same row.
        int position = helper.getAdapterPosition();
        String name ="";
        long time =0;
        String imgPath="";
        boolean selected=false;
        // The type code picks the name icon further down: 2 and 3 get their own icons, while 0 and
        // 1 share one.
        int type = 0;
        if(uiItem instanceof ConventionEntity) {
            ConventionEntity item = (ConventionEntity) uiItem;
            type = 0;
            name = item.getName();
            time = item.getTime();
            imgPath = item.getScreenshotPath();
            selected = item.isSelected();
        }else if(uiItem instanceof TransverseFixedEntity) {
            TransverseFixedEntity item = (TransverseFixedEntity) uiItem;
            type = 1;
            name = item.getName();
            time = item.getTime();
            imgPath = item.getScreenshotPath();
            selected = item.isSelected();
        }else if(uiItem instanceof VerticalFixedEntity) {
            VerticalFixedEntity item = (VerticalFixedEntity) uiItem;
            type = 2;
            name = item.getName();
            time = item.getTime();
            imgPath = item.getScreenshotPath();
            selected = item.isSelected();
        }else {
            // Any item that is not one of the first three types is cast here, so an item of a
            // fifth type throws ClassCastException at bind.
            BannerPrintEntity item = (BannerPrintEntity) uiItem;
            type = 3;
            name = item.getName();
            time = item.getTime();
            imgPath = item.getScreenshotPath();
            selected = item.isSelected();
        }

        helper.setText(R.id.tvName, name);
        helper.setText(R.id.tvTime, CommonUtil.getInstance().formatTime(time, "yyyy-MM-dd HH:mm"));
        // The spacer is shown only on the last row; it is reset to GONE first because a recycled
        // row may still have it visible from an earlier position.
        Space bottomSpace = helper.getView(R.id.bottomSpace);
        bottomSpace.setVisibility(View.GONE);
        if (position == getData().size() - 1) {
            bottomSpace.setVisibility(View.VISIBLE);
        }
        TextView tvName = helper.getView(R.id.tvName);
        ImageView imgResources = helper.getView(R.id.imgResources);
        final ImageView imgSelected =  helper.getView(R.id.imgSelected);
        // Outside selection mode the indicator is hidden whatever the item's selected flag is.
        if(selectMode){
            imgSelected.setVisibility(View.VISIBLE);
            if(selected){
                imgSelected.setImageResource(R.mipmap.icon_selector_s);
                imgSelected.setBackgroundResource(R.drawable.shape_circle_00564b);
            }else{
                imgSelected.setImageResource(R.drawable.shape_rounded_00000000);
                imgSelected.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
            }
        }else{
            imgSelected.setVisibility(View.GONE);
        }



        // Language id 18 puts the type icon to the right of the name; every other id puts it to
        // the left.
        if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
            if(type == 2) {
                DashedBorderHelper.setDrawableRight(getContext(), 10, R.mipmap.scan_pic_ocr_nor_vertical, tvName);
            }else if(type == 3){
                DashedBorderHelper.setDrawableRight(getContext(), 10, R.mipmap.scan_pic_scan_nor, tvName);
            }else{
                DashedBorderHelper.setDrawableRight(getContext(), 10, R.mipmap.scan_pic_ocr_nor, tvName);
            }
        } else {
            if(type == 2) {
                DashedBorderHelper.setDrawableLeft(getContext(), 10, R.mipmap.scan_pic_ocr_nor_vertical, tvName);
            }else if(type == 3){
                DashedBorderHelper.setDrawableLeft(getContext(), 10, R.mipmap.scan_pic_scan_nor, tvName);
            }else{
                DashedBorderHelper.setDrawableLeft(getContext(), 10, R.mipmap.scan_pic_ocr_nor, tvName);
            }
        }

        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(imgPath).withImageView(imgResources).build());

        // The flag is copied at bind time; because the row is rebound after each click, the next
        // click reads the updated value.
        final boolean wasSelected = selected;
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    if(uiItem instanceof ConventionEntity)
                        ((ConventionEntity) uiItem).setSelected(!wasSelected);
                    else if(uiItem instanceof TransverseFixedEntity)
                        ((TransverseFixedEntity) uiItem).setSelected(!wasSelected);
                    else if(uiItem instanceof VerticalFixedEntity)
                        ((VerticalFixedEntity) uiItem).setSelected(!wasSelected);
                    else
                        ((BannerPrintEntity) uiItem).setSelected(!wasSelected);

                   // Rebinding redraws the indicator and installs a new listener holding the
                   // flipped flag.
                   notifyItemChanged(position);

                }
            }
        });
    }

    /**
     * Rebinds every row so each shows or hides its indicator; the entities' selected flags are
     * left as they are.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public interface SelectCallback {
    }
}
