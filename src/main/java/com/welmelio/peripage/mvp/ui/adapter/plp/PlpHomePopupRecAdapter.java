/*
 * Binds template rows for a popup list, switching between a full edit layout and a thumbnail-only
 * layout through the editMode flag. convert shows or hides the preview, title, edit button and
 * paper-type icon by that flag, loads the first effect image as background, and loads the
 * thumbnail scaled to a fixed height. Taps on the row, the thumbnail frame and the edit button all
 * go to one OnCustomItemClickListener with the bound position. setEditMode rebinds every row,
 * while setEditModeQuietly only stores the flag and leaves refreshing to the caller.
 */
package com.welmelio.peripage.mvp.ui.adapter.plp;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.GetBitmapCallback;

public class PlpHomePopupRecAdapter extends BaseQuickAdapter<TemplateListBean, BaseViewHolder> {

    /**
     * Starts true, so rows bind in the edit layout until a setter changes it.
     */
    private boolean editMode = true;
    /**
     * Read once when the adapter is built and used as the thumbnail's target height in pixels.
     */
    private float thumbSize = MyApplication.getInstance().getResources().getDimension(R.dimen.dp_28);

    public PlpHomePopupRecAdapter(List data) {
        super(R.layout.item_plp_home_popup, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateListBean entity) {
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        ImageView imgPaperType = holder.getView(R.id.imgPaperType);
        HorizontalScrollView hsvThumb = holder.getView(R.id.hsvThumb);
        ImageView imgThumb = holder.getView(R.id.imgThumb);
        // Read at bind time and captured by all three click listeners, so they report the position
        // the row had when it was last bound.
        int position = holder.getAdapterPosition();
        int paperType = entity.getPaper_type();
        // The paper-type icon is in its selected state only for paper type 2.
        imgPaperType.setSelected(paperType == 2);
        String thumbUri = entity.getThumb_uri();
        // The extra top space shows only above the first row.
        holder.setGone(R.id.topSpace, position != 0);
        holder.setGone(R.id.cvImagePreview, !editMode);
        holder.setGone(R.id.tvTitle, !editMode);
        // The store icon is hidden in both modes.
        holder.setGone(R.id.imgStore, true);
        holder.setGone(R.id.imgEdit, !editMode);
        holder.setGone(R.id.imgPaperType, !editMode);
        holder.getView(R.id.llRootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCustomItemClick(v, position);
                }
            }
        });
        holder.getView(R.id.flThumb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCustomItemClick(v, position);
                }
            }
        });
        if (editMode) {
            List<String> effectImages = entity.getEffect_imgs();
            // Only the first effect image is used; with none, the background is cleared so a
            // recycled row does not keep an old picture.
            if (effectImages != null && effectImages.size() > 0) {
                String image = effectImages.get(0);
                ArmsUtils.obtainAppComponentFromContext(getContext())
                        .imageLoader()
                        .loadImage(getContext(),
                                ImageRequestBuilder.builder().withUrl(image).withImageView(iv_bg).build()); // 效果图

            } else {
                iv_bg.setImageDrawable(null);
            }
            holder.setText(R.id.tvTitle, entity.getTitle());
            String userId = entity.getUser_id();
            // The tag and the icon use the same test: an empty or "0" user id gives tag 1 and the
            // print icon, any other id gives tag 2 and the edit icon.
            holder.getView(R.id.imgEdit).setTag(!TextUtils.isEmpty(userId) && !"0".equals(userId) ? 2 : 1);
            holder.setImageResource(R.id.imgEdit, TextUtils.isEmpty(userId) || "0".equals(userId) ? R.mipmap.icon_plp_home_popup_item_print : R.mipmap.icon_plp_home_popup_item_edit);
            holder.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onCustomItemClick(v, position);
                    }
                }
            });
            // The cast requires hsvThumb to sit in a FrameLayout; edit mode centers the thumbnail
            // strip vertically only, the other mode centers it both ways.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hsvThumb.getLayoutParams();
            params.gravity = Gravity.CENTER_VERTICAL;
            hsvThumb.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hsvThumb.getLayoutParams();
            params.gravity = Gravity.CENTER;
            hsvThumb.setLayoutParams(params);
        }


        // Cleared and tagged before the async load, so the callback can tell whether this view
        // still shows the same URI.
        imgThumb.setImageDrawable(null);
        imgThumb.setTag(R.id.imgThumb, thumbUri);
        if (!TextUtils.isEmpty(thumbUri)) {
            ImageLoader2.loadBitMap(getContext(), thumbUri, new GetBitmapCallback() {
                @Override
                public void onGetBitmap(Bitmap bitmap) {
                    // Skips a row rebound to another template, and guards the division below
                    // against a zero height.
                    if (thumbUri.equals(imgThumb.getTag(R.id.imgThumb))
                            && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                        // Keeps the aspect ratio at a fixed height, and thumbSize is cast to int
                        // before the multiply. Example: thumbSize 56.0 and a 300x150 bitmap give
                        // 56*300/150 = 112 px wide.
                        int newWidth = (int) thumbSize * bitmap.getWidth() / bitmap.getHeight();
                        ImageLoader2.loadDisplayImageBitmap(getContext(), thumbUri, newWidth, (int) thumbSize, imgThumb);
                    }
                }
            });
        }
    }

    private OnCustomItemClickListener itemClickListener;

    public boolean isEditMode() {
        return editMode;
    }

    public void setItemClickListener(OnCustomItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnCustomItemClickListener {
        /**
         * postion is the adapter position captured when the row was bound.
         */
        abstract void onCustomItemClick(View view, int postion);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();//改变编辑模式之后刷新数据
    }

    /**
     * Stores the flag without notifying, so rows keep the old layout until the caller triggers a
     * rebind.
     */
    public void setEditModeQuietly(boolean editMode) {
        this.editMode = editMode;
    }
}
