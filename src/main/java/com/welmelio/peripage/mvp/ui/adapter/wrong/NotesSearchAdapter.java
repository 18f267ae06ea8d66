/*
 * Binds each note draft to a search-result row, filling in the name and the content with the
 * current keyword highlighted in red. It also shows a formatted creation time, a background and
 * sign icon chosen by the label number, and an optional cover image that is shown or hidden by the
 * outcome of its image load. The keyword lives in the adapter and is read on every bind, so a new
 * keyword reaches rows as they are next bound. Row taps go to the registered listener with the
 * position captured when the row was bound.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.util.CommonUtil;

import java.text.ParseException;
import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class NotesSearchAdapter extends BaseQuickAdapter<DraftDataEntity, BaseViewHolder> {

    /**
     * Receives row taps; while null, taps are ignored.
     */
    private OnSearchItemClickListener itemClickListener;
    /**
     * Text to highlight in name and content; read on each bind, so it can change between rows
     * bound at different times.
     */
    private String            keyword;

    public NotesSearchAdapter(List<DraftDataEntity> scans) {
        super(R.layout.item_notes_search, scans);
    }

    /**
     * Clears the base adapter's data list in place and redraws every row.
     */
    public void clearItems() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DraftDataEntity t) {
        // Read once here and captured by the click handler below, so a tap reports the index the
        // row had when it was bound.
        final int position = helper.getAdapterPosition();
        final ImageView screenshot = helper.getView(R.id.imgScreenshot);
        String name = t.getName();
        String content = t.getContent();
        helper.setText(R.id.tvName, name);
        helper.setText(R.id.tvContent, content);

        TextView setName = helper.getView(R.id.tvName);
        TextView setContent = helper.getView(R.id.tvContent);
        // Highlighting runs after setText, on views that already hold this item's name and
        // content.
        CommonUtil.getInstance().highlightKeyword(setName, keyword,getContext().getResources().getColor(R.color.colorF5222D));
        CommonUtil.getInstance().highlightKeyword(setContent, keyword,getContext().getResources().getColor(R.color.colorF5222D));

        long createTime = t.getCreateTime();
        try {
            // If formatTime throws IllegalArgumentException, the date view keeps its previous
            // text, which for a recycled row is the earlier item's date.
            helper.setText(R.id.tvDate, CommonUtil.getInstance().formatTime(createTime, "yyyy-MM-dd HH:mm"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        Space lastSpace = helper.getView(R.id.lastSpace);
        // Reset to GONE first because rows are recycled; only the last row shows the trailing
        // space, e.g. with 5 items only position 4.
        lastSpace.setVisibility(View.GONE);
        if (position == getData().size() - 1) {
            lastSpace.setVisibility(View.VISIBLE);
        }

        // These defaults remain for any label outside 0 to 6 (e.g. -1 or 7); each label from 0 to
        // 6 picks its own rounded background and sign icon.
        int draftType = R.drawable.shape_rounded_rectangle_00000000_8;
        int typeSign = R.mipmap.notes_pic_sign_black;
        int drawableType = t.getLabel();
        if (drawableType == 0) {
            draftType = R.drawable.shape_rounded_rectangle_0a000000_8;
            typeSign = R.mipmap.notes_pic_sign_def;
        } else if (drawableType == 1) {
            draftType = R.drawable.shape_rounded_rectangle_0a0091ea_8;
            typeSign = R.mipmap.notes_pic_sign_blue;
        } else if (drawableType == 2) {
            draftType = R.drawable.shape_rounded_rectangle_0a00c853_8;
            typeSign = R.mipmap.notes_pic_sign_green;
        } else if (drawableType == 3) {
            draftType = R.drawable.shape_rounded_rectangle_0aff6d00_8;
            typeSign = R.mipmap.notes_pic_sign_orange;
        } else if (drawableType == 4) {
            draftType = R.drawable.shape_rounded_rectangle_0a6200ea_8;
            typeSign = R.mipmap.notes_pic_sign_purple;
        } else if (drawableType == 5) {
            draftType = R.drawable.shape_rounded_rectangle_0aff1744_8;
            typeSign = R.mipmap.notes_pic_sign_red;
        } else if (drawableType == 6) {
            draftType = R.drawable.shape_rounded_rectangle_0affd600_8;
            typeSign = R.mipmap.notes_pic_sign_yellow;
        }
        helper.setBackgroundResource(R.id.llBgView, draftType);
        helper.setImageResource(R.id.imgNoteType, typeSign);

        String cover = t.getCover();
        // A null or empty cover hides the screenshot view without starting a load.
        if (!TextUtils.isEmpty(cover)) {
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(cover).withListener(new
                    RequestListener() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target,
                                            boolean isFirstResource) {
                    // Only visibility changes here; returning false leaves the loader's normal
                    // failure handling in place.
                    screenshot.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Casts the loaded resource to Drawable and delegates; its false return lets
                    // the loader still place the image into the target view.
                    return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
                }

                public boolean onDrawableReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    screenshot.setVisibility(View.VISIBLE);
                    return false;
                }
            }).withImageView(screenshot).build());
        } else {
            screenshot.setVisibility(View.GONE);
        }

        // The handler is replaced on every bind so it always uses this row's captured position.
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onCustomItemClick(v, position);
            }
        });
    }

    public void setItemClickListener(OnSearchItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Tap callback; position is the adapter position at bind time.
     */
    public interface OnSearchItemClickListener {
        void onCustomItemClick(View v, int position);
    }

    /**
     * Only stores the keyword; rows already on screen keep their old highlight until they are
     * rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
