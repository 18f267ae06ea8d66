/*
 * Binds stored label drafts to list rows, showing the name, a size line, the creation time and a
 * thumbnail, and passes a tapped draft to the ItemClickListener. Thumbnails that carry embedded
 * base64 data are decoded on the device; all others are fetched as URLs.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

import click.ClickUtils;

/**
 * Function:
 * 商务标签草稿适配器
 */
public class BusinessLabelDarftAdapter extends BaseQuickAdapter<BusinessLabelTempDbEntity, BaseViewHolder> {

    private ItemClickListener listener;

    public BusinessLabelDarftAdapter(List<BusinessLabelTempDbEntity> data) {
        super(R.layout.item_business_label_drafts, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessLabelTempDbEntity item) {
        holder.setText(R.id.itemName, CommonUtil.getInstance().toDisplayText(item.getName()));

        // PB40 drafts (case ignored) show only the size, e.g. 40*30mm. Other devices prefix the
        // paper type: 1 gives continuous paper, 3 gives the black-paper label string, and anything
        // else gives separator paper. getDeviceType must not be null here.
        if(item.getDeviceType().equalsIgnoreCase("PB40")){
            holder.setText(R.id.itemLabelType,  CommonUtil.getInstance().toDisplayText(String.format("%s*%smm", item.getWidth(), item.getHeight())));
        }else{
            holder.setText(R.id.itemLabelType,  CommonUtil.getInstance().toDisplayText(String.format("%s %s*%smm",
                    getContext().getResources().getString(item.getPaperTypeId()==1? R.string.str_continuous_paper :
                            item.getPaperTypeId() == 3? R.string.str_business_label_label_black_paper : R.string.str_separator_paper),
                    item.getWidth(), item.getHeight())));
        }

        // createTime is in seconds. Multiplying by 1000L as a long gives milliseconds without int
        // overflow; for example, 60 becomes 60000.
        holder.setText(R.id.itemLabelCreatedTime,
                CommonUtil.getInstance().toDisplayText(CommonUtil.getInstance().formatDate(item.getCreateTime() * 1000L, "yyyy/MM/dd HH:mm:ss")));
        String base64 = item.getThumbUrl();
        // A thumb string containing "base64," is decoded to an image here; anything else goes to
        // the network image loader as a URL. getThumbUrl must not be null.
        if(base64.contains("base64,")){
           ImageLoader2.loadImage(getContext(), CommonUtil.getInstance().decodeBase64(base64), holder.getView(R.id.itemIcon));
        }else{
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                    ImageRequestBuilder.builder().withUrl(item.getThumbUrl())
                            .withImageView((ImageView) holder.getView(R.id.itemIcon))
                            .build());
        }
        holder.getView(R.id.itemView).setOnClickListener(v -> {
            // Fast-click filtering here is given the view id rather than the view itself.
            if (ClickUtils.isFastClick(v.getId())) return;
            if (listener != null) listener.onCustomItemClick(item);
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
