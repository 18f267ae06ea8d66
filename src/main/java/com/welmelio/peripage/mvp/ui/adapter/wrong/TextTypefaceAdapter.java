/*
 * Binds typeface entries into font-picker cells, where each entry's ttfId picks one of three
 * kinds. An entry with -1 shows the default-font label, -2 shows a font-library entry, and any
 * other id shows a preview image loaded by URL. Which cell is highlighted comes from one of two
 * sources: in select mode it is the row at selectedPosition, and otherwise it is the font id
 * stored in preferences for this adapter's style group. Taps pass the position and entry to an
 * external listener after a fast-click guard.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import callback.OnItemClickListener2;
import click.ClickUtils;
import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class TextTypefaceAdapter extends BaseQuickAdapter<TtfDbEntity, BaseViewHolder> {

    private OnItemClickListener2 clickListener;
    private boolean selectMode;
    /**
     * Row highlighted while select mode is on; always set together with the mode by setSelectMode.
     */
    private int selectedPosition = 0;
    /**
     * Appended to the preferences key, so each group reads its own stored font choice.
     */
    private final int styleGroup;

    public TextTypefaceAdapter(List<TtfDbEntity> data, int styleGroup){
        super(R.layout.item_notes_typeface, data);
        this.styleGroup = styleGroup;
    }

    public void clearData(){
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TtfDbEntity item) {
        int position = helper.getAdapterPosition();
        LinearLayout bgView = helper.getView(R.id.llBgView);
        ImageView imgTypeface = helper.getView(R.id.imgTypeface);
        TextView tvTypeface = helper.getView(R.id.tvTypeface);
        TextView tvFontStore = helper.getView(R.id.tvFontStore);

        // All three views are hidden first because holders are recycled; each branch below shows
        // only what its kind needs.
        tvTypeface.setVisibility(View.GONE);
        tvFontStore.setVisibility(View.GONE);
        imgTypeface.setVisibility(View.GONE);

        int ttfId = item.getTtfId();
        if(ttfId == -1){
            tvTypeface.setText(getContext().getResources().getString(R.string.notes_Default_font));
            tvTypeface.setVisibility(View.VISIBLE);
        }else if(ttfId == -2){
            tvFontStore.setText(getContext().getResources().getString(R.string.notes_Font_library));
            tvFontStore.setVisibility(View.VISIBLE);
        }else {
            tvTypeface.setText("PeriPage");
            tvTypeface.setVisibility(View.GONE);
            imgTypeface.setVisibility(View.VISIBLE);
            ImageRequestBuilder.ImageConfigBuilder imageRequestBuilder = ImageRequestBuilder.builder().withUrl(item.getImage())
                    .withImageView(imgTypeface);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), imageRequestBuilder.build());
        }
        // In both modes the -2 library entry is never highlighted even if its position or id
        // matches; a highlighted cell gets white text and tint plus a selected background, any
        // other cell gets the dark color.
        if(selectMode){
            if(ttfId != -2 && selectedPosition == position){
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                bgView.setSelected(true);
                imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
            }else {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorB2000000));
                bgView.setSelected(false);
                imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorB2000000));
            }
        }else {
            // The key is the fixed prefix plus the group, e.g. group 2 reads
            // "text_print_text_font_style2"; the fallback -1 means that with nothing stored the
            // default-font entry (ttfId -1) is highlighted.
            int oldTypeface = PreferencesUtils.getInt("text_print_text_font_style" + styleGroup, -1);
            if(ttfId != -2 && oldTypeface == ttfId ){
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                bgView.setSelected(true);
                imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
            }else {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorB2000000));
                bgView.setSelected(false);
                imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorB2000000));
            }
        }

        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id inside the guard window are dropped before the
                // listener is reached.
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if(clickListener != null){
                    clickListener.onItemClick(position, item);
                }
            }
        });
    }

    /**
     * Passing false returns the highlight to the stored preference, and the position is then
     * ignored; every row is rebound.
     */
    public void setSelectMode(boolean selectMode, int position){
        this.selectMode = selectMode;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener2 clickListener){
        this.clickListener = clickListener;
    }
}
