/*
 * Binds TtfDbEntity font choices into rows that show a default-font label, a font-store label, or
 * a downloaded preview image resized to a fixed height. Each bind resets the views, fills the one
 * that matches ttfId, and then paints the highlight. Highlighting follows the position passed to
 * setSelection while that mode is on. Otherwise it follows the font id saved under a preference
 * key built from the index given to the constructor. Row taps go to the listener from
 * setItemClickListener, together with the row's position and entity.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.BitmapUtils;

import java.util.List;

import app.network.ImageRequestBuilder;

import callback.OnItemClickListener2;

import click.ClickUtils;

import com.jess.arms.utils.ArmsUtils;

public class NotesBubbleTypefaceAdapter extends BaseQuickAdapter<TtfDbEntity, BaseViewHolder> {

    /**
     * When true, highlighting follows selectedPosition; when false, it follows the saved font id.
     * setSelection sets both fields together.
     */
    private boolean selectable;
    /**
     * Adapter position of the highlighted row. It is read only while selectable is true.
     */
    private int selectedPosition = 0;
    /**
     * Fixed at construction and appended to "font_style" to form the preference key, so index 3
     * reads "font_style3".
     */
    private final int fontStyleIndex;
    private OnItemClickListener2 itemClickListener;

    public NotesBubbleTypefaceAdapter(List<TtfDbEntity> data,int index) {
        super(R.layout.item_notes_typeface, data);

        fontStyleIndex =index;
    }

    @Override
    protected void convert(BaseViewHolder holder, TtfDbEntity data) {

        // Position as of this bind. The click handler reports this captured value.
        int position = holder.getAdapterPosition();

        LinearLayout llBgView = holder.getView(R.id.llBgView);
        ImageView imgTypeface = holder.getView(R.id.imgTypeface);
        TextView tvTypeface = holder.getView(R.id.tvTypeface);
        TextView tvFontStore = holder.getView(R.id.tvFontStore);

        // All three views start hidden because holders are recycled. The ttfId branch below makes
        // exactly one of them visible.
        tvTypeface.setVisibility(View.GONE);
        tvFontStore.setVisibility(View.GONE);
        imgTypeface.setVisibility(View.GONE);

        int ttfId = data.getTtfId();

        //字体样式,Default -1 ,字体库 -2 ,其他 具体服务器id
        if (ttfId == -1) {
            tvTypeface.setText(getContext().getResources().getString(R.string.notes_Default_font));
            tvTypeface.setVisibility(View.VISIBLE);
        } else if (ttfId == -2) {
            tvFontStore.setText(getContext().getResources().getString(R.string.notes_Font_library));
            tvFontStore.setVisibility(View.VISIBLE);
        } else {
            tvTypeface.setText("PeriPage");
            tvTypeface.setVisibility(View.GONE);
            imgTypeface.setVisibility(View.VISIBLE);

            // The preview is loaded with a listener that resizes imgTypeface once the drawable
            // arrives.
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(data.getImage())
                    .withListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to the loader, and the view
                            // keeps its size.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The bitmap is used only for its pixel width and height, from which
                            // the new view size is derived.
                            Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);
                            int newHeight = 60;
                            int newWidth = bitmap.getWidth();

                            float scaleHeight;
                            float scaleWidth;

                            // The factor is 60 divided by height. For a 200x40 bitmap it is 1.5,
                            // giving a width of 300 and a height of 60.
                            scaleWidth = scaleHeight = ((float) newHeight) / bitmap.getHeight();
                            imgTypeface.getLayoutParams().width = (int) (newWidth * scaleWidth);
                            imgTypeface.getLayoutParams().height = newHeight;

                            // Returning false lets the loader still set the drawable into
                            // imgTypeface after its layout size has changed.
                            return false;
                        }
                    })

                    .withImageView(imgTypeface)
                    .build());
        }

        // A highlighted row gets white text, a selected background and a white preview tint;
        // otherwise colorB2000000 is used. Each branch writes all three, so recycled rows drop old
        // state.
        if (selectable) {
            // The font-store entry (ttfId -2) is never highlighted, even when it sits at
            // selectedPosition.
            if (ttfId != -2 && selectedPosition == position) {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                llBgView.setSelected(true);
                imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
            } else {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorB2000000));
                llBgView.setSelected(false);
                imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorB2000000));
            }

        } else {
            // When nothing is saved, -1 matches the default-font entry, so that row is
            // highlighted. With index 3 and a saved id of 7 under "font_style3", only the row with
            // ttfId 7 is highlighted.
            int selectedFontId = PreferencesUtils.getInt("font_style" + fontStyleIndex, -1);
            if (ttfId != -2 && selectedFontId == ttfId) {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                llBgView.setSelected(true);
                imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
            } else {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorB2000000));
                llBgView.setSelected(false);
                imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorB2000000));
            }
        }


        // Set again on every bind, so a recycled row reports its current position and entity.
        llBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtils.isFastClick flags for this view id are ignored.
                if (ClickUtils.isFastClick(view.getId())) return;

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, data);
                }
            }
        });

    }

    /**
     * Empties the data list in place and refreshes. The selection fields are left as they are.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * 更新选择状态
     *
     * @param b 选择状态
     * @param i 位置
     */
    public void setSelection(boolean b, int i) {
        // True switches to position-based highlighting at i; false goes back to the saved font id.
        // The refresh that follows redraws every row.
        selectable = b;
        selectedPosition = i;

        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        // Only one listener is kept. A later call replaces it, and null stops taps from being
        // forwarded.
        this.itemClickListener = itemClickListener;
    }
}
