/*
 * Binds shared resource cards: uploader name, category label, a compacted print count, a favorite
 * state, a cover image scaled to a fixed width, and a round avatar with a border. Cover and avatar
 * go through the app component's image loader, with requests built by ImageRequestBuilder. Taps on
 * the cover and on the favorite area are debounced and passed to ResourceClickListener with the
 * view id, so one callback can tell them apart, along with the image view, the bound position and
 * the item. clearData empties the backing list in place and rebinds.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;
import imagecrop.BorderTransformation;
import click.ClickUtils;

public class ResourcesAdapter extends BaseQuickAdapter<ResourcesEntity, BaseViewHolder> {

    private ResourceClickListener clickListener;

    /**
     * Fixed cover width in pixels, read once from the dp_164 dimension when the adapter is
     * created.
     */
    private float imageWidth=MyApplication.getInstance().getResources().getDimension(R.dimen.dp_164);
    /**
     * Upper bound for tall covers, read from dp_220.
     */
    private float maxImageHeight=MyApplication.getInstance().getResources().getDimension(R.dimen.dp_220);
    public ResourcesAdapter(@Nullable List<ResourcesEntity> data) {
        super(R.layout.item_resources, data);
    }

    public void clearData(){
        // Empties the list in place; the rebind that follows leaves no rows.
        getData().clear();
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ResourcesEntity item) {
        helper.setText(R.id.tvUserName,item.getUser_name());
        helper.setText(R.id.tvLabel,item.getCate_name());
        int prints=item.getPrints();
        // Counts above 9999 become tens of thousands with one decimal and a "w" suffix (12345
        // gives "1.2w"), counts from 1000 to 9999 become thousands with "k" (1500 gives "1.5k"),
        // and lower counts show as they are (999 gives "999").
        helper.setText(R.id.tvDegree,prints>9999?String.format("%.1fw",prints/10000f):
                prints>999?String.format("%.1fk",prints/1000f):""+prints);
        ImageView imgResources= helper.getView(R.id.imgResources);
        ImageView imgHead= helper.getView(R.id.imgHead);
        ImageView imgCollect= helper.getView(R.id.imgCollect);
        // This is the position at the time of this bind, and the click callbacks below capture it.
        final int position=helper.getAdapterPosition();

        // The favorite icon is selected only when the favorite flag equals 1.
        imgCollect.setSelected(item.getUser_favorite()==1);

        ResourcesEntity.ImagesBean imagesBean = item.getImages();
        // Without image metadata, neither the cover nor the avatar is loaded for this row, and
        // both views are emptied.
        if (imagesBean != null) {
            //height 计算
            float heightScale = (float) imagesBean.getHeight() / imagesBean.getWidth();
            // The height keeps the cover's aspect ratio at the fixed width: an 800 × 600 image has
            // a scale of 0.75, so its height is 0.75 of imageWidth.
            int imgHeight = (int) (imageWidth * heightScale);
            // Covers more than 1.64 times as tall as they are wide, such as 400 × 800 with a scale
            // of 2.0, are clamped to maxImageHeight.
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
                            .withTransformation(new BorderTransformation(getContext(), 1, getContext().getResources().getColor(R.color.colorFFFFFF)))
                            .withImageView(imgHead).build());

        } else {
            // Clearing both views stops a recycled row from showing the previous item's images.
            imgResources.setImageDrawable(null);
            imgHead.setImageDrawable(null);
        }

        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUnusedCallback();
            }
        });
        imgResources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;
                if (clickListener != null) {
                    // Passing R.id.imgResources lets the listener tell a cover tap from a favorite
                    // tap.
                    clickListener.onResourceClick(R.id.imgResources, imgResources, position, item);
                }
            }
        });
        helper.getView(R.id.llCollect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;
                if (clickListener!=null) {
                    // The favorite area reports R.id.llCollect but hands over the favorite icon
                    // view, so the listener can update its state.
                    clickListener.onResourceClick(R.id.llCollect,imgCollect,position,item);
                }
            }
        });
    }
    private EmptyCallback getUnusedCallback() {
        return null;
    }

    public void setClickListener(ResourceClickListener listener) {
        this.clickListener = listener;
    }
    public interface ResourceClickListener {
        void onResourceClick(int viewId , ImageView img, int position, ResourcesEntity item);
    }
    public interface EmptyCallback{

    }
}
