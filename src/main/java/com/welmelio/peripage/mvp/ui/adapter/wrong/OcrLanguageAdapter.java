/*
 * Lists language entries by their remark text and styles the row at selectedPosition as selected.
 * That row gets 24 sp bold text in a highlight color with its status marker visible. Other rows
 * use 14 sp regular text, with the marker invisible but still taking its space. The selection icon
 * is hidden on every row.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;

import java.util.List;

public class OcrLanguageAdapter extends BaseQuickAdapter<LanguageEntity, BaseViewHolder>{

    /**
     * Starts at 0, so the first row is selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public OcrLanguageAdapter(List<LanguageEntity> printerInfo) {
        super(R.layout.item_language, printerInfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageEntity t) {
        final TextView textView   = helper.getView(R.id.tvLanguage);
        textView.setText(t.getRemark());

        final int pos = helper.getAdapterPosition();
        boolean isSelected = selectedPosition == pos;
        final View viewStat = helper.getView(R.id.imgStatue);
        final View viewIcon = helper.getView(R.id.imgSelected);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 24 : 14);
        textView.setTextColor(getContext().getResources().getColor(isSelected ? R.color.color00564B : R.color.colorD9000000));
        textView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the marker's space, so text does not shift when the
        // selection moves.
        viewStat.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        viewIcon.setVisibility(View.GONE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds all rows so both the old and the new selected row are restyled.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
