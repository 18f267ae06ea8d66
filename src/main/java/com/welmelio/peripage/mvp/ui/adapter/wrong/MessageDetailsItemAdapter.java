/*
 * Shows one answer's attached images from their URLs, with the launcher icon while loading and
 * when loading fails. A tap on an image calls the ItemClickListener with that image view and the
 * image's index.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

import callback.ItemClickListener;
import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class MessageDetailsItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ItemClickListener clickListener;

    public MessageDetailsItemAdapter(List<String> data) {
        super(R.layout.item_msg_details_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgMsg = helper.getView(R.id.imgMsg);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                .withUrl(item)
                .withPlaceholderRes(R.mipmap.ic_launcher)
                .withErrorRes(R.mipmap.ic_launcher)
                .withImageView(imgMsg)
                .build());
        // Index in the URL list, with headers subtracted and fixed at bind time.
        // MessageDetailsAdapter forwards it as the image index alongside its own row position.
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        imgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onCustomItemClick(imgMsg, position);
                }
            }
        });
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
