/*
 * Binds search results to the same card layout as the resources list: name, category, compacted
 * print count, favorite state, a cover at a fixed width, and a round bordered avatar, both loaded
 * through the app component's image loader. It implements BaseQuickAdapter's LoadMoreModule so the
 * list can page in more results. Taps on the cover and on the favorite area are debounced per view
 * id and forwarded to SearchClickListener with the tapped view id, the matching image view, the
 * bound position and the item.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;
import imagecrop.BorderTransformation;
import click.ClickUtils;

public class SearchAdapter extends BaseQuickAdapter<ResourcesEntity, BaseViewHolder> implements LoadMoreModule {

    private SearchClickListener clickListener;

    /**
     * Cover width in pixels from dp_164, read once when the adapter is created.
     */
    private float imageWidth= MyApplication.getInstance().getResources().getDimension(R.dimen.dp_164);
    /**
     * Height cap for tall covers, read from dp_220.
     */
    private float maxImageHeight=MyApplication.getInstance().getResources().getDimension(R.dimen.dp_220);

    public SearchAdapter(@Nullable List<ResourcesEntity> data) {
        super(R.layout.item_resources, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ResourcesEntity item) {
        helper.setText(R.id.tvUserName,item.getUser_name());
        helper.setText(R.id.tvLabel,item.getCate_name());
        int prints=item.getPrints();
        // Uses the same compaction as the resources list: 25000 gives "2.5w", 3400 gives "3.4k"
        // and 500 gives "500".
        helper.setText(R.id.tvDegree,prints>9999?String.format("%.1fw",prints/10000f):
                prints>999?String.format("%.1fk",prints/1000f):""+prints);
        ImageView imgResources= helper.getView(R.id.imgResources);
        ImageView imgHead= helper.getView(R.id.imgHead);
        ImageView imgCollect= helper.getView(R.id.imgCollect);
        final int position=helper.getAdapterPosition();

        imgCollect.setSelected(item.getUser_favorite()==1);

        // Every item is expected to carry image metadata, because it is read here with no null
        // branch.
        ResourcesEntity.ImagesBean imagesBean = item.getImages();
        //height 计算
        float heightScale = (float) imagesBean.getHeight() / imagesBean.getWidth();
        // A 600 × 900 cover has a scale of 1.5, so its height is 1.5 × imageWidth; a scale above
        // 1.64, such as 2.0, switches to maxImageHeight.
        int imgHeight = (int) (imageWidth * heightScale);
        if(heightScale > 1.64f){
            imgHeight = (int) maxImageHeight;
        }
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageRequestBuilder.builder()
                        .withOverrideWidth((int) imageWidth)
                        .withOverrideHeight(imgHeight)
                        .withUrl(item.getImage_uri())
                .withImageView(imgResources).build());
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageRequestBuilder.builder()
                        .withUrl(item.getUser_avatar())
                        .withCircleCrop(true)
                        .withTransformation(new BorderTransformation(getContext(), 1, getContext().getResources().getColor(R.color.color00000000)))
                        .withImageView(imgHead).build());

        imgResources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;
                if (clickListener != null) {
                    // R.id.imgResources marks this as a cover tap for the shared callback.
                    clickListener.onResourceClick(R.id.imgResources, imgResources, position, item);
                }
            }
        });
        helper.getView(R.id.llCollect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;
                if (clickListener!=null) {
                    // R.id.llCollect marks a favorite tap, and the favorite icon is passed so the
                    // listener can update it.
                    clickListener.onResourceClick(R.id.llCollect,imgCollect,position,item);
                }
            }
        });
    }

    public void setClickListener(SearchClickListener listener) {
        this.clickListener = listener;
    }
    public interface SearchClickListener {
        void onResourceClick(int viewId, ImageView img, int position, ResourcesEntity item);
    }
}
