/*
 * Draws one preview tile per Bitmap for the label being created, inside either an oval or a
 * rounded-rectangle frame chosen by shape. When imageUrl is set, the remote image is loaded into
 * the frame through the app's image loader, sized from the tile's bitmap; otherwise a plain white
 * shape fills the frame. The first tile gets a highlighted dotted outline. setImageUrl redraws all
 * tiles at once, while setShape only stores the value, which takes effect at the next bind.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class BusinessLabelCreatedPreviewAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    /**
     * Any value other than "oval" gives the rectangle layout.
     */
    private String shape = "rectangle";
    private String imageUrl;

    public BusinessLabelCreatedPreviewAdapter(List<Bitmap> data) {
        super(R.layout.item_business_label_pb40_preview, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bitmap bitmap) {
        // This is the index of the first equal Bitmap; only index 0 gets the highlighted outline.
        int position = getItemPosition(bitmap);
        holder.setImageBitmap(R.id.imgPB20Preview2, bitmap);
        // Oval mode shows the circle view and hides the rectangle card, and rectangle mode does
        // the reverse. Each bind therefore sets the visibility of both views.
        if ("oval".equals(shape)) {
            holder.setGone(R.id.imgCirclePB20Preview, false);
            holder.setGone(R.id.cvRectanglePB20Preview, true);
            if (!TextUtils.isEmpty(imageUrl)) {
                // circleCrop, with the width used for both override sizes, requests a square image
                // cropped to a circle. For example, a 200x120 bitmap requests a 200x200 image.
                RequestOptions options = new RequestOptions().circleCrop();
                ArmsUtils.obtainAppComponentFromContext(getContext())
                        .imageLoader()
                        .loadImage(getContext(),
                                ImageRequestBuilder.builder()
                                        .withOverrideWidth(bitmap.getWidth())
                                        .withOverrideHeight(bitmap.getWidth())
                                        .withUrl(imageUrl)
                                        .withRequestOptions(options)
                                        .withImageView((ImageView) holder.getView(R.id.imgCirclePB20Preview))
                                        .build()
                        );
            } else {
                holder.setImageResource(R.id.imgCirclePB20Preview, R.drawable.shape_circle_ffffff);
            }
            holder.setBackgroundResource(R.id.imgCirclePB20Preview, R.drawable.shape_circle_ffffff);
        } else {
            holder.setGone(R.id.imgCirclePB20Preview, true);
            holder.setGone(R.id.cvRectanglePB20Preview, false);
            if (!TextUtils.isEmpty(imageUrl)) {
                // Rectangle mode keeps the bitmap's own width and height as the override size.
                ArmsUtils.obtainAppComponentFromContext(getContext())
                        .imageLoader()
                        .loadImage(getContext(),
                                ImageRequestBuilder.builder()
                                        .withOverrideWidth(bitmap.getWidth())
                                        .withOverrideHeight(bitmap.getHeight())
                                        .withUrl(imageUrl)
                                        .withImageView((ImageView) holder.getView(R.id.imgPB20RectanglePreview))
                                        .build()
                        );
            } else {
                holder.setImageResource(R.id.imgPB20RectanglePreview, R.drawable.shape_rounded_rectangle_ffffff_4);
            }
            holder.setBackgroundResource(R.id.imgPB20RectanglePreview, R.drawable.shape_rounded_rectangle_ffffff_4);
        }
        // The outline drawable is picked by shape and index: index 0 gets the _3fac33 variant and
        // all other tiles the _00000000 variant.
        holder.setImageResource(R.id.imgPB20Preview3,
                ("oval".equals(shape) ?
                        (position == 0 ? R.drawable.shape_dotted_oval_3fac33_1_5_4 : R.drawable.shape_dotted_oval_00000000_1_5_4) :
                        (position == 0 ? R.drawable.shape_dotted_rectangle_3fac33_1_5_4 : R.drawable.shape_dotted_rectangle_00000000_1_5_4))
        );
    }

    public String getImageUrl() {

        // Returns "" rather than null when no URL has been set.
        return TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyDataSetChanged();
    }



    /**
     * This setter does not notify. Call it before the data is shown, or follow it with setImageUrl
     * or a notify call, so the tiles redraw.
     */
    public void setShape(String shape) {
        this.shape = shape;
    }

}
