/*
 * Lays out collected resources as cards showing the uploader, category, print count, cover image
 * and a favourite icon. Each card is sized from the cover's own width and height before the cover
 * and the uploader's avatar are loaded. The cover and the favourite area report taps through
 * OnItemViewClickListener with the row position and entity. Rows without image data have both
 * images cleared, so a reused view does not keep another entry's pictures.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;

import java.util.List;

import click.ClickUtils;
import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;
import imagecrop.BorderTransformation;

public class CollectAdapter extends BaseQuickAdapter<ResourcesEntity, BaseViewHolder> {
    /**
     * Card width in pixels, read once from the app's resources; it is used as the load width and
     * as the base for the card height.
     */
    private float imageWidth = MyApplication.getInstance().getResources().getDimension(R.dimen.dp_164);
    /**
     * Height used in place of the computed one for covers more than 1.64 times as tall as they are
     * wide.
     */
    private float imageMaxHeight = MyApplication.getInstance().getResources().getDimension(R.dimen.dp_220);

    private OnItemViewClickListener listener;

    public CollectAdapter(List<ResourcesEntity> data) {
        super(R.layout.item_resources, data);
    }

    /**
     * Clears the backing list in place and redraws it; the list must be modifiable.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourcesEntity item) {
        helper.setText(R.id.tvUserName, item.getUser_name());
        helper.setText(R.id.tvLabel, item.getCate_name());
        int prints = item.getPrints();
        // Print counts are shortened to one decimal: 12345 becomes "1.2w", 1500 becomes "1.5k",
        // and 999 stays "999".
        helper.setText(R.id.tvDegree, prints > 9999 ? String.format("%.1fw", prints / 10000f) : prints > 999 ? String.format("%.1fk", prints / 1000f) : prints + "");

        ImageView imgResources = helper.getView(R.id.imgResources);
        ImageView imgHead = helper.getView(R.id.imgHead);
        ImageView imgCollect = helper.getView(R.id.imgCollect);

        int position = helper.getAdapterPosition();
        // The favourite icon shows its selected state only when user_favorite is 1.
        imgCollect.setSelected(item.getUser_favorite() == 1);
        ResourcesEntity.ImagesBean images = item.getImages();
        if (images != null) {

            // Example: a cover 300 wide and 450 high gives a ratio of 1.5 and a height of 1.5
            // times imageWidth. A 200 by 400 cover gives 2.0, which is above 1.64, so
            // imageMaxHeight is used.
            float ratio = (float) images.getHeight() / (float) images.getWidth();
            int realHeight = (int) (imageWidth * ratio);
            if (ratio > 164f / 100f) {
                //高度超过164/100时,只取前面的高度
                realHeight = (int) imageMaxHeight;
            }

            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),ImageRequestBuilder.builder()
                    .withOverrideWidth((int) imageWidth)
                    .withOverrideHeight(realHeight)
                    .withUrl(item.getImage_uri())
                    .withImageView(imgResources).withTransformation(new RoundedCorners(8))
                    .build());

            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),ImageRequestBuilder.builder()
                     .withUrl(item.getUser_avatar())
                    .withCircleCrop(true)
                    .withTransformation(new BorderTransformation(getContext(), 1, getContext().getResources().getColor(R.color.color00000000)))
                    .withImageView(imgHead).build());

            // The card is resized to the same height the cover was loaded at, so the card and the
            // image match.
            CardView cardView = helper.getView(R.id.cardView);
            LinearLayout.LayoutParams pars = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            pars.width = LinearLayout.LayoutParams.MATCH_PARENT;
            pars.height = realHeight;
            cardView.setLayoutParams(pars);
        } else {
            imgResources.setImageDrawable(null);
            imgHead.setImageDrawable(null);
        }


        // An empty handler makes the root consume taps without taking any action.
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 根布局点击不做处理
            }
        });
        // Taps on the cover and on the favourite area each pass their own view id, so the listener
        // can tell them apart. The favourite tap hands over the icon rather than the tapped
        // layout.
        imgResources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId()))
                    return;
                if (listener != null)
                    listener.onItemViewClick(R.id.imgResources, imgResources, position, item);
            }
        });
        helper.getView(R.id.llCollect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId()))
                    return;
                if (listener != null)
                    listener.onItemViewClick(R.id.llCollect, imgCollect, position, item);
            }
        });
    }

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public interface CollectDelegate {
    }

    /**
     * Receives the id of the tapped area, the ImageView tied to it, the row position taken at bind
     * time, and the entity.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(@IdRes int viewId, ImageView view, int position, ResourcesEntity entity);
    }
}
