/*
 * Lists font entries: ttfId -1 shows a default-font label, -2 shows a font-library entry, and any
 * other id shows the font's preview image. Which row looks selected depends on setSelection. In
 * multi-select mode it is the row whose index equals selectedIndex. Otherwise it is the row whose
 * ttfId matches the font stored in preferences under "font_style" followed by styleIndex. The
 * font-library row is never drawn as selected, and taps are debounced and sent to the listener
 * with the row's index.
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

import click.ClickUtils;
import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

import callback.OnItemClickListener2;

public class NotesTypefaceAdapter extends BaseQuickAdapter<TtfDbEntity, BaseViewHolder> {

    /**
     * Compared against the header-free index; used only while multiSelect is true.
     */
    private int     selectedIndex = 0;
    /**
     * Suffix of the preference key read in single-select mode, e.g. 2 reads "font_style2".
     */
    private int     styleIndex;
    private boolean multiSelect;

    private OnItemClickListener2 itemClickListener;

    public NotesTypefaceAdapter(List<TtfDbEntity> scans, int styleIndex) {
        super(R.layout.item_notes_typeface, scans);
        this.styleIndex = styleIndex;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TtfDbEntity t) {
        // Position minus the header count; this one value is both compared with selectedIndex and
        // passed to the click listener.
        final int indexPosition = getItemPosition(t) - getHeaderLayoutCount();

        final LinearLayout bgView = helper.getView(R.id.llBgView);
        final ImageView typeface = helper.getView(R.id.imgTypeface);
        final TextView typefaceNullText = helper.getView(R.id.tvTypeface);
        final TextView fontStoreText = helper.getView(R.id.tvFontStore);

        // All three views are hidden first because rows are recycled; the branch below reveals the
        // one that fits ttfId.
        typefaceNullText.setVisibility(View.GONE);
        fontStoreText.setVisibility(View.GONE);
        typeface.setVisibility(View.GONE);
        final int ttfId = t.getTtfId();

        if (ttfId == -1) {
            typefaceNullText.setText(getContext().getResources().getString(R.string.notes_Default_font));
            typefaceNullText.setVisibility(View.VISIBLE);
        } else if (ttfId == -2) {
            fontStoreText.setText(getContext().getResources().getString(R.string.notes_Font_library));
            fontStoreText.setVisibility(View.VISIBLE);
        } else {
            // The label text is set but stays hidden; a real font shows only its preview image.
            typefaceNullText.setText("PeriPage");
            typefaceNullText.setVisibility(View.GONE);
            typeface.setVisibility(View.VISIBLE);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(t.getImage()).withImageView(typeface).build());
        }

        if (multiSelect) {
            // The selected row gets white text, a selected background state and a white tint on
            // the preview; every other row gets the dark color.
            if (ttfId != -2 && selectedIndex == indexPosition) {
                typefaceNullText.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                bgView.setSelected(true);
                typeface.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
            } else {
                typefaceNullText.setTextColor(getContext().getResources().getColor(R.color.colorB2000000));
                bgView.setSelected(false);
                typeface.setColorFilter(getContext().getResources().getColor(R.color.colorB2000000));
            }
        } else {
            // Reads the stored font id with default -1, so when nothing is stored, the
            // default-font row (ttfId -1) appears selected.
            int fontStyle = PreferencesUtils.getInt("font_style" + styleIndex, -1);
            if (ttfId != -2 && fontStyle == ttfId) {
                typefaceNullText.setTextColor(getContext().getResources().getColor(R.color.colorFFFFFF));
                bgView.setSelected(true);
                typeface.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
            } else {
                typefaceNullText.setTextColor(getContext().getResources().getColor(R.color.colorB2000000));
                bgView.setSelected(false);
                typeface.setColorFilter(getContext().getResources().getColor(R.color.colorB2000000));
            }
        }
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps on the same view id are dropped before they reach the
                // listener.
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (itemClickListener != null) itemClickListener.onItemClick(indexPosition, t);
            }
        });
    }

    /**
     * Sets the mode and the target index together, then rebinds all rows so the highlight moves.
     */
    public void setSelection(boolean multiSelect, int selectedIndex) {
        this.multiSelect = multiSelect;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
