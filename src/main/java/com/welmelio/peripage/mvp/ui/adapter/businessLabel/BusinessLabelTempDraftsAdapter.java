/*
 * Lists label template drafts, showing each one's name, creation time, paper size caption and
 * thumbnail, and works in one of two modes. In normal mode, a row tap goes to the listener set by
 * setListener. In edit mode, a tap toggles the draft's selected flag, redraws the row and tells
 * the host BusinessLabelDraftsActivity whether every draft is now selected. editMode is shared by
 * all rows and read on each bind and tap, so a change needs a rebind: setEditModeAndRefresh does
 * this and setEditMode does not.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelDraftsActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

import app.network.ImageRequestBuilder;

import callback.ItemClickListener;

import click.ClickUtils;

import com.jess.arms.utils.ArmsUtils;

public class BusinessLabelTempDraftsAdapter extends BaseQuickAdapter<BusinessLabelTempDbEntity, BaseViewHolder> {

    private boolean editMode;   //是否是编辑模式

    public BusinessLabelTempDraftsAdapter(List<BusinessLabelTempDbEntity> data) {
        super(R.layout.item_business_label_temp_drafts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessLabelTempDbEntity item) {
        //是否是第一个，用于显示上方的间距
        int position = getItemPosition(item) - getHeaderLayoutCount();
        // Position counts from the first data row after any headers; e.g. adapter index 1 with one
        // header gives 0, so only the first draft keeps the top space.
        helper.setGone(R.id.topSpace, position != 0);

        // The selection marker is shown only in edit mode.
        helper.setGone(R.id.imgSelect, !editMode);

        //模板名称
        helper.setText(R.id.tvName, CommonUtil.getInstance().safeText(item.getName()));

        //创建时间
        helper.setText(R.id.tvTime, CommonUtil.getInstance().safeText(CommonUtil.getInstance().formatDate(item.getCreateTime() * 1000L, "yyyy/MM/dd HH:mm:ss")));

        //纸张大小+类型
        String deviceType = item.getDeviceType();
        String labelSizeName;
        // PB40 drafts show only width*height, e.g. "40*30mm". Other drafts get a paper type prefix
        // chosen by id: ids 1 and 3 have their own strings, and any other id falls back to the
        // separator paper string.
        if (deviceType.equalsIgnoreCase("PB40")) {
            labelSizeName = String.format("%s*%smm", item.getWidth(), item.getHeight());
        } else {
            String paperType = "";
            if (item.getPaperTypeId() == 1) {
                paperType = getContext().getResources().getString(R.string.str_continuous_paper);
            } else if (item.getPaperTypeId() == 3) {
                paperType = getContext().getResources().getString(R.string.str_business_label_label_black_paper);
            } else {
                paperType = getContext().getResources().getString(R.string.str_separator_paper);
            }
            labelSizeName = String.format("%s %s*%smm", paperType, item.getWidth(), item.getHeight());
        }
        helper.setText(R.id.tvLabelSizeName, CommonUtil.getInstance().safeText(labelSizeName));

        ImageView imgSelect = helper.getView(R.id.imgSelect);
        // The selected state is reapplied on every bind because row views are recycled.
        imgSelect.setSelected(item.isSelected());

        //缩略图，可能是base64数据或网络地址
        String imageUrl = item.getThumbUrl();
        // A thumbnail containing "base64," is treated as inline data and decoded locally; anything
        // else goes to the app image loader as a URL.
        if (imageUrl.contains("base64,")) {
            ImageLoader2.loadImage(getContext(), CommonUtil.getInstance().decodeBase64(imageUrl),
                    (ImageView) helper.getView(R.id.itemImg));
        } else {
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                    .withUrl(imageUrl)
                    .withImageView((ImageView) helper.getView(R.id.itemImg))
                    .build());
        }




        helper.getView(R.id.llItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)){
                    return;
                }
                // The loop below stops at the first unselected draft, and allSelect stays true
                // only if every draft is selected.
                if (editMode){
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(position);
                    //编辑模式
                    boolean allSelect = true;
                    for (BusinessLabelTempDbEntity dbEntity : getData()) {
                        if (!dbEntity.isSelected()){
                            allSelect = false;
                            break;
                        }
                    }
                    // The adapter's context must be a BusinessLabelDraftsActivity; any other host
                    // fails this cast.
                    BusinessLabelDraftsActivity activity = (BusinessLabelDraftsActivity)getContext();
                    activity.updateSelectAll(allSelect);


                }else {
                    if (listener != null){
                        listener.onCustomItemClick(item);
                    }
                }
            }
        });
    }


    private ItemClickListener listener;

    public void setEditModeAndRefresh(boolean editMode){
        this.editMode = editMode;
        // notifyDataSetChanged rebinds every row, so the marker visibility and tap behaviour
        // follow the new mode.
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode){
        // This only stores the flag; rows already on screen keep their old look until they are
        // rebound.
        this.editMode = editMode;
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }

}
