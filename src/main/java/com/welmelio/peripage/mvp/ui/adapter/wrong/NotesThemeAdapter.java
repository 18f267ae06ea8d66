/*
 * Shows sticker theme thumbnails in one of two sizes. Mode 0 loads a local resource by theme id at
 * 100×114 dp. Any other mode loads the theme's image URL in a taller cell and shows a download
 * icon when the theme file is not on disk. The row whose adapter position equals selectedPosition
 * gets a bordered background. updateProgress draws download progress on that selected row, so
 * setSelectedPosition must name a row on screen before progress arrives.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.StickerThemeEntity;
import com.welmelio.peripage.mvp.ui.weight.PieProgressView;
import com.welmelio.peripage.util.DensityUtil;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class NotesThemeAdapter extends BaseQuickAdapter<StickerThemeEntity, BaseViewHolder> {

    private int themeIndex;
    /**
     * -1 means no row is selected, so no row gets the bordered background.
     */
    private int selectedPosition = -1;
    /**
     * 0 picks the compact layout, any other value the tall layout with download state;
     * setLayoutMode only stores it, so it applies to rows bound afterwards.
     */
    private int layoutMode       = 0;

    public NotesThemeAdapter(List<StickerThemeEntity> scans) {
        super(R.layout.item_notes_theme, scans);
    }

    public void clearItems() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StickerThemeEntity t) {
        final FrameLayout layoutView = helper.getView(R.id.rootView);
        final ImageView themeImage = helper.getView(R.id.imgTheme);
        final ImageView imgDownload = helper.getView(R.id.imgDownload);
        final PieProgressView pieProgress = helper.getView(R.id.pieProgress);

        // Both overlays are hidden first because rows are recycled; only the tall layout may show
        // the download icon again.
        imgDownload.setVisibility(View.GONE);
        pieProgress.setVisibility(View.GONE);
        if (layoutMode == 0){
            // In mode 0 the container and the image share the same 100×114 dp size, and the theme
            // id is passed to the loader as a resource id.
            layoutView.getLayoutParams().width  = DensityUtil.dp2px(getContext(),100);
            layoutView.getLayoutParams().height = DensityUtil.dp2px(getContext(),114);
            themeImage.getLayoutParams().width  = DensityUtil.dp2px(getContext(),100);
            themeImage.getLayoutParams().height = DensityUtil.dp2px(getContext(),114);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withResourceId(t.getId()).withImageView(themeImage).build());
        }else {
            // Tall mode: the 84×169 dp image sits inside a 100×185 dp container, leaving 8 dp on
            // each side ((100-84)/2 and (185-169)/2).
            layoutView.getLayoutParams().width  = DensityUtil.dp2px(getContext(),100);
            layoutView.getLayoutParams().height = DensityUtil.dp2px(getContext(),185);
            themeImage.getLayoutParams().width  = DensityUtil.dp2px(getContext(),84);
            themeImage.getLayoutParams().height = DensityUtil.dp2px(getContext(),169);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(t.getImage_url()).withImageView(themeImage).build());

            // A null or missing theme file means the theme is not downloaded, so the download icon
            // is shown.
            File themeFile = FileUtil.getThemeFile(t.getId());
            if (null == themeFile || !themeFile.exists()) {
                imgDownload.setVisibility(View.VISIBLE);
            }
        }
        // Only the row at selectedPosition gets the bordered background; all others get the plain
        // one.
        layoutView.setBackgroundResource(helper.getAdapterPosition() == selectedPosition ? R.drawable
                .shape_rounded_rectangle_ffffff_6_ffcd6d : R.drawable.shape_rounded_rectangle_ffffff_6);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Needs selectedPosition to name a row currently on screen, because its views are fetched
     * directly and used without null checks.
     */
    public void updateProgress(int progress) {
        final ImageView imgDownload = (ImageView) getViewByPosition(selectedPosition, R.id.imgDownload);
        final PieProgressView pieProgress = (PieProgressView) getViewByPosition(selectedPosition, R.id.pieProgress);
        imgDownload.setVisibility(View.GONE);
        pieProgress.setVisibility(View.VISIBLE);
        pieProgress.setInputData(progress);
        pieProgress.postInvalidate();
        notifyItemChanged(selectedPosition);
    }

    public void setThemeIndex(int themeIndex) {
        this.themeIndex = themeIndex;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the old and new selection swap backgrounds.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }
}
