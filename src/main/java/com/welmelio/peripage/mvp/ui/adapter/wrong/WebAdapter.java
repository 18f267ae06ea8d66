/*
 * Shows website shortcuts, each with a name, a rounded icon loaded through the app image loader,
 * and a delete button. A single flag sets the delete button's visibility for all rows. Tapping
 * delete posts a MessageEvent with code 10094 and the entity to the default EventBus instead of
 * calling a listener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.WebEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import click.ClickUtils;
import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class WebAdapter extends BaseQuickAdapter<WebEntity, BaseViewHolder> {

    private boolean deleteVisible = false;

    public WebAdapter(List<WebEntity> data){
        super(R.layout.item_web, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebEntity entity) {

        helper.setText(R.id.tv_name, entity.getWeb_name());
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(8));
        ImageRequestBuilder.ImageConfigBuilder imageRequestBuilder = ImageRequestBuilder.builder().withUrl(entity.getUrl_ico().replace("http:", "https:"))
                .withImageView(helper.getView(R.id.iv_icon))
                .withRequestOptions(requestOptions).withPlaceholderRes(R.mipmap.web_pic_default_nor).withErrorRes(R.mipmap.web_pic_default_nor);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),imageRequestBuilder.build());
        helper.setVisible(R.id.iv_delete, deleteVisible);
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                // Any subscriber to the default EventBus handles the removal; the fast-click guard
                // above stops double posts.
                EventBus.getDefault().post(new MessageEvent(10094, entity));
            }
        });
    }

    /**
     * Rebinds all rows so every delete icon follows the new flag.
     */
    public void setDeleteVisible(boolean deleteVisible){
        this.deleteVisible = deleteVisible;
        notifyDataSetChanged();
    }
}
