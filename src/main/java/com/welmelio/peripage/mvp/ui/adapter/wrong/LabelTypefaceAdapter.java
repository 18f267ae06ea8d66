/*
 * Shows font choices for a label editor as rounded tiles and reports taps to one listener. An
 * entity with ttfId -1 shows the default-font text, -2 shows the font-library link, and any other
 * id shows a preview image loaded from the entity's image URL. The highlighted tile is the one
 * whose ttfId equals an int in preferences under "font_style" plus the typefaceType given to the
 * constructor, so adapters built with different types keep separate selections.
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

public class LabelTypefaceAdapter extends BaseQuickAdapter<TtfDbEntity, BaseViewHolder> {
    /**
     * Used as the preference key suffix and to pick the unselected background; types 10, 11 and 14
     * get the tinted background, all others the plain one.
     */
    private int typefaceType;
    private OnItemClickListener2 clickListener;

    public LabelTypefaceAdapter(List<TtfDbEntity> data, int typefaceType) {
        super(R.layout.item_label_bubble_typeface, data);
        this.typefaceType = typefaceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TtfDbEntity item) {
        // Index in the data list, since header views are subtracted; it is captured here and
        // handed to the click listener below.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        LinearLayout llBgView = helper.getView(R.id.llBgView);
        ImageView imgTypeface = helper.getView(R.id.imgTypeface);
        TextView tvTypeface = helper.getView(R.id.tvTypeface);
        TextView tvFontStore = helper.getView(R.id.tvFontStore);
        // All three views start hidden so a recycled tile never keeps the views of the entry kind
        // it showed before; each branch below re-shows only its own views.
        tvTypeface.setVisibility(View.GONE);
        tvFontStore.setVisibility(View.GONE);
        imgTypeface.setVisibility(View.GONE);
        if (-1 == item.getTtfId()) {
            //默认字体
            tvTypeface.setText(getContext().getResources().getString(R.string.notes_Default_font));
            tvTypeface.setVisibility(View.VISIBLE);

        } else if (-2 == item.getTtfId()) {
            //更多字体
            tvFontStore.setText(getContext().getResources().getString(R.string.notes_Font_library));
            tvFontStore.setVisibility(View.VISIBLE);

        } else {
            //字体
            tvTypeface.setText("PeriPage");
            tvTypeface.setVisibility(View.GONE);
            imgTypeface.setVisibility(View.VISIBLE);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                    .withUrl(item.getImage())
                    .withImageView(imgTypeface)
                    .build());
        }

        //记录字体样式
        int oldTypefaceId = PreferencesUtils.getInt("font_style" + typefaceType, -1);
        // The stored id defaults to -1 when nothing is saved, so the default-font tile is
        // highlighted until another font is chosen. The font-library tile (-2) is never
        // highlighted, whatever is stored. Example: typefaceType 3 reads key "font_style3", and a
        // stored 7 highlights the tile with ttfId 7.
        if (-2 != item.getTtfId() && oldTypefaceId == item.getTtfId()) {
            tvTypeface.setTextColor(getContext().getResources().getColor(R.color.color3FAC33));
            llBgView.setBackgroundResource(R.drawable.shape_rounded_stroke_3fac33_ffffff);
            imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.color3FAC33));
        } else {
            if (11 == typefaceType || 10 == typefaceType || 14 == typefaceType) {
                llBgView.setBackgroundResource(R.drawable.shape_rounded_rectangle_0f000000_ffffff);
            } else {
                llBgView.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff);
            }
            tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorD9000000));
            imgTypeface.setColorFilter(getContext().getResources().getColor(R.color.colorD9000000));
        }

        llBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps on the same view id are dropped before the listener sees
                // them.
                if (ClickUtils.isFastClick(v.getId())) return;
                if (null != clickListener) {
                    clickListener.onItemClick(position, item);
                }
            }
        });

    }

    public void setClickListener(OnItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

}
