/*
 * Binds a list of TtfDbEntity font choices into rows. Each row shows a default-font label, a
 * font-store label, or a downloaded preview image resized to a fixed height. Each bind resets the
 * three views, fills the one that matches the entry's ttfId, then paints the row as highlighted or
 * plain. Highlighting follows one of two modes chosen through updateSelection: a position set by
 * the caller, or the font id saved in preferences under "font_style8". Taps on a row go to the
 * listener from setItemClickListener, together with the row's position and entity.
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

public class NoteFormTypefaceAdapter extends BaseQuickAdapter<TtfDbEntity, BaseViewHolder> {

    /**
     * When true, highlighting follows selectedPosition. When false, it follows the font id saved
     * in preferences. updateSelection sets both fields together.
     */
    private boolean selectable;
    /**
     * Adapter position of the highlighted row. It is read only while selectable is true.
     */
    private int selectedPosition = 0;
    private OnItemClickListener2 itemClickListener;

    public NoteFormTypefaceAdapter(List<TtfDbEntity> data) {
        super(R.layout.item_notes_typeface, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TtfDbEntity data) {

        // Position as of this bind. The click handler below reports this captured value, not a
        // position looked up at tap time.
        int position = holder.getAdapterPosition();

        LinearLayout llBgView = holder.getView(R.id.llBgView);
        ImageView imgTypeface = holder.getView(R.id.imgTypeface);
        TextView tvTypeface = holder.getView(R.id.tvTypeface);
        TextView tvFontStore = holder.getView(R.id.tvFontStore);

        // All three views start hidden because holders are recycled. The ttfId branch below then
        // makes exactly one of them visible.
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

            // The preview is loaded through the app's image loader, with a listener that resizes
            // the view once the drawable arrives.
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(data.getImage())
                    .withListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to the loader, and the view
                            // keeps its current size.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The bitmap is used only to read the pixel width and height that the
                            // view's new size is derived from.
                            Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);
                            int newHeight = 60;
                            int newWidth = bitmap.getWidth();

                            float scaleHeight;
                            float scaleWidth;

                            // The factor is 60 divided by the bitmap height. A 300x120 bitmap
                            // gives 0.5, so the width becomes 150 and the height 60.
                            scaleWidth = scaleHeight = ((float) newHeight) / bitmap.getHeight();
                            imgTypeface.getLayoutParams().width = (int) (newWidth * scaleWidth);
                            imgTypeface.getLayoutParams().height = newHeight;

                            // Returning false lets the loader still place the drawable into
                            // imgTypeface, after its layout width and height have been set here.
                            return false;
                        }
                    })

                    .withImageView(imgTypeface)
                    .build());
        }

        // A highlighted row gets white text, a selected background and a white tint on the
        // preview; otherwise colorB2000000 is used for text and tint. Every branch writes all
        // three, so a recycled row never keeps another row's state.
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

        }else{

            // When nothing is saved the default -1 comes back, which matches the default-font
            // entry, so that row is highlighted. For a saved id of 12, only the row whose ttfId is
            // 12 is highlighted.
            int selectedFontId = PreferencesUtils.getInt("font_style8",-1);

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


        // A new listener is set on each bind so that a recycled row reports its current position
        // and entity.
        llBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtils.isFastClick flags for this view id are ignored.
                if (ClickUtils.isFastClick(view.getId())) return;

                if (itemClickListener!=null){
                    itemClickListener.onItemClick(position, data);
                }
            }
        });

    }

    /**
     * 更新选择状态
     *
     * @param b 选择状态
     * @param i 位置
     */
    public void updateSelection(boolean b, int i) {
        // True switches to position-based highlighting at i; false returns to highlighting by
        // preference. The following refresh redraws every row, since any of them may change state.
        selectable = b;
        selectedPosition = i;

        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops taps from being
     * forwarded.
     */
    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
