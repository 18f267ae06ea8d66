/*
 * Shows a list of recommendation images, one URL per row, loaded through the app component's image
 * loader, and reports row taps by position to an optional OnRecommendClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.plp;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class PlpTemplateRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PlpTemplateRecommendAdapter(List data) {
        super(R.layout.item_plp_recommend, data);
    }

    private OnRecommendClickListener listener;

    @Override
    protected void convert(BaseViewHolder holder, String imageUrl) {
        // Each bind loads the row's URL straight into imgRecommend, and no placeholder or error
        // image is set here.
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .imageLoader()
                .loadImage(getContext(),
                        ImageRequestBuilder.builder().withUrl(imageUrl).withImageView((ImageView) holder.getView(R.id.imgRecommend)).build());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than bind time, so it follows moves; it can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onRecommendClick(position);
                }
            }
        });
    }

    public void setListener(OnRecommendClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecommendClickListener {
        abstract void onRecommendClick(int position);
    }
}
