/*
 * Shows downloadable fonts as preview tiles. Each tile marks whether its font file is on the
 * device, whether it is downloading, and whether it is the font chosen for the current style.
 * Download state comes from a TtfDao record plus a file check, and the chosen font comes from an
 * int preference keyed by the style id set through setStyleId. The caller marks the downloading
 * row with setCurrentPosition and then feeds values through updateDownloadProgress, which convert
 * draws as a pie overlay. Taps are only reported to the ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.ui.weight.PieProgressView;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

import app.storage.TtfDao;

public class FontStoreSecondaryAdapter extends BaseQuickAdapter<TtfEntity, BaseViewHolder> {

    /**
     * Adapter position of the row whose download progress is shown; -1 marks none.
     */
    private int currentPosition = -1;
    private int styleId = -1;
    /**
     * Latest progress value. -1 means no value yet, which keeps the pie hidden even on
     * currentPosition.
     */
    private int currentProgress = -1;

    public FontStoreSecondaryAdapter(List data) {
        super(R.layout.item_font_secondary, data);
    }

    private void loadFontImage(TtfEntity entity, ImageView imageView) {
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                .withUrl(entity.getImage())
                .withImageView(imageView)
                .withListener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                    public boolean onDrawableReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .build());
    }

    public void clearData() {
        // Empties the backing list in place, then rebinds so the grid shows no tiles.
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final TtfEntity bean) {
        // Index into the data without header rows; this is what a tap reports. The progress check
        // below compares currentPosition against the holder's adapter position instead.
        final int position = getItemPosition(bean) - getHeaderLayoutCount();

        TextView tvText = holder.getView(R.id.tvText);
        ImageView imgTypeface = holder.getView(R.id.imgTypeface);
        ImageView imgDownload = holder.getView(R.id.imgDownload);
        PieProgressView pieProgress = holder.getView(R.id.pieProgress);

        int id = bean.getId();
        TtfDbEntity entity = TtfDao.getInstance().findFirstById(id);

        // All three indicators start hidden so a recycled view drops the state of its previous
        // row.
        tvText.setVisibility(View.GONE);
        imgDownload.setVisibility(View.GONE);
        pieProgress.setVisibility(View.GONE);

        // The download icon shows when no record matches this id or the recorded font file is
        // missing from disk. For example, a record exists but its file was deleted, so the icon
        // shows again.
        if (entity == null || entity.getTtfId() != id) {
            imgDownload.setVisibility(View.VISIBLE);
        } else {
            File fontFile = FileUtil.getFontFile(entity.getTtfId());
            boolean isExists = fontFile.exists();
            if (!isExists) {
                imgDownload.setVisibility(View.VISIBLE);
            } else {
                imgDownload.setVisibility(View.GONE);
            }
        }

        // The pie replaces the download icon only on the downloading row, only after a first
        // progress value, and only while the font still counts as not downloaded.
        if (holder.getAdapterPosition() == currentPosition && currentProgress >= 0
                && imgDownload.getVisibility() == View.VISIBLE) {
            imgDownload.setVisibility(View.GONE);
            pieProgress.setVisibility(View.VISIBLE);
            pieProgress.setInputData(currentProgress);
        }

        imgTypeface.setVisibility(View.VISIBLE);
        loadFontImage(bean, imgTypeface);

        // The key is "font_style" followed by the style id, so styleId 3 reads "font_style3". The
        // default -1 is returned when nothing was stored for that style.
        int ttfId = PreferencesUtils.getInt("font_style" + styleId, -1);
        if (ttfId == id) {
            holder.setBackgroundResource(R.id.flBgView, R.drawable.shape_btn_bg_00564b);
            tvText.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
            imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
        } else {
            holder.setBackgroundResource(R.id.flBgView, R.drawable.shape_rounded_rectangle_ffffff_8);
            tvText.setTextColor(getContext().getResources().getColor(R.color.colorB2000000));
            imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorB2000000));
        }

        holder.getView(R.id.flBgView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onCustomItemClick(position, bean);
            }
        });
    }

    /**
     * Draws directly only while the row at currentPosition is on screen, since getViewByPosition
     * looks up a bound view. The progress is kept, then notifyItemChanged rebinds the row and
     * convert draws the kept progress.
     */
    public void updateDownloadProgress(int progress) {
        currentProgress = progress;
        View itemView = getViewByPosition(currentPosition, R.id.imgDownload);
        if (itemView != null) itemView.setVisibility(View.GONE);

        PieProgressView pieProgressView = (PieProgressView) getViewByPosition(currentPosition, R.id.pieProgress);
        if (pieProgressView != null) {
            pieProgressView.setVisibility(View.VISIBLE);

            pieProgressView.setInputData(progress);
            pieProgressView.postInvalidate();
        }
        notifyItemChanged(currentPosition);
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
        notifyDataSetChanged();
    }

    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        // Progress is reset together with the position so an earlier download's value is not drawn
        // on the new row.
        this.currentProgress = -1;
        notifyDataSetChanged();
    }
}
