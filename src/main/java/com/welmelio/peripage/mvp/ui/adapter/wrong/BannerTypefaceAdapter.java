/*
 * Lists font choices where a ttfId of -1 is a text entry for the default font, -2 is a
 * font-library entry, and any other id shows a preview image loaded from its URL. The highlighted
 * row is chosen in one of two ways. In selection mode, set through setSelectionState, it is
 * matched by adapter position. Otherwise it is matched against the "font_style2" preference, so
 * with no stored value the -1 entry is lit. The -2 entry is never highlighted. Taps pass the
 * bind-time position and the item to OnItemClickListener2.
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

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;
import callback.OnItemClickListener2;
import click.ClickUtils;

public class BannerTypefaceAdapter extends BaseQuickAdapter<TtfDbEntity, BaseViewHolder> {

    private OnItemClickListener2 listener;
    private boolean selectionMode; // 是否是选择模式
    /**
     * Compared with adapter positions, and only while selectionMode is true.
     */
    private int selectedPosition = 0;

    public BannerTypefaceAdapter(List data) {
        super(R.layout.item_notes_typeface, data);
    }

    /**
     * Empties the adapter's own data list in place and then redraws.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TtfDbEntity item) {
        // The tap handler reuses this bind-time position.
        int currentPosition = helper.getAdapterPosition();
        LinearLayout llBgView = helper.getView(R.id.llBgView);
        ImageView imgType = helper.getView(R.id.imgTypeface);
        TextView tvTypeface = helper.getView(R.id.tvTypeface);
        TextView tvFontStore = helper.getView(R.id.tvFontStore);

        // All three views are hidden first so a recycled row keeps no visibility from the item it
        // showed before.
        tvTypeface.setVisibility(View.GONE);
        tvFontStore.setVisibility(View.GONE);
        imgType.setVisibility(View.GONE);

        int typefaceId = item.getTtfId();
        if (typefaceId == -1) {
            tvTypeface.setText(getContext().getResources().getString(R.string.notes_Default_font));
            tvTypeface.setVisibility(View.VISIBLE);
        } else if (typefaceId == -2) {
            tvFontStore.setText(getContext().getResources().getString(R.string.notes_Font_library));
            tvFontStore.setVisibility(View.VISIBLE);
        } else {
            // The text is set but stays hidden; only the image is shown for these entries.
            tvTypeface.setText("PeriPage");
            tvTypeface.setVisibility(View.GONE);
            imgType.setVisibility(View.VISIBLE);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                    .loadImage(getContext(),
                            ImageRequestBuilder.builder()
                                    .withUrl(item.getImage()).withImageView(imgType).build());
        }

        if (selectionMode) {
            // The -2 entry stays unhighlighted even when its position equals selectedPosition.
            if (typefaceId != -2 && selectedPosition == currentPosition) {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                llBgView.setSelected(true);
                imgType.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
            } else {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorB2000000));
                llBgView.setSelected(false);
                imgType.setColorFilter(getContext().getResources().getColor(R.color.colorB2000000));
            }
        } else {
            // For example, a stored value of 5 lights the row whose ttfId is 5.
            int fontId = PreferencesUtils.getInt("font_style2", -1);
            if (typefaceId != -2 && fontId == typefaceId) {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                llBgView.setSelected(true);
                imgType.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
            } else {
                tvTypeface.setTextColor(getContext().getResources().getColor(R.color.colorB2000000));
                llBgView.setSelected(false);
                imgType.setColorFilter(getContext().getResources().getColor(R.color.colorB2000000));
            }
        }

        llBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(currentPosition, item);
                }
            }
        });
    }

    /**
     * Both values take effect only after the full rebind that follows.
     */
    public void setSelectionState(boolean isSelected, int position) {
        this.selectionMode = isSelected;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnTypefaceClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }
}
