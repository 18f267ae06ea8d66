/*
 * Shows a list of languages with one highlighted row and forwards row taps by index. The highlight
 * comes from selectedPosition: convert compares it with each item's index, and setSelectedPosition
 * refreshes the whole list so the old and new rows both redraw. Taps go to the
 * OnCustomItemClickListener given through setClickListener.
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

public class LanguageAdapter extends BaseQuickAdapter<LanguageEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    private OnCustomItemClickListener clickListener;

    public LanguageAdapter(List<LanguageEntity> data) {
        super(R.layout.item_language, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageEntity item) {
        TextView tvLanguage = helper.getView(R.id.tvLanguage);
        tvLanguage.setText(item.getRemark());
        // The position comes from the item's place in the data list rather than from the view
        // holder, and it is also what the click listener receives.
        int position = getItemPosition(item);
        boolean select = selectedPosition == position;
        View imgStatue = helper.getView(R.id.imgStatue);
        View imgSelected = helper.getView(R.id.imgSelected);
        tvLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, select ? 24 : 14);
        tvLanguage.setTextColor(getContext().getResources().getColor(select ? R.color.color00564B : R.color.colorD9000000));
        tvLanguage.setTypeface(select ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the indicator's space, so a row's layout does not shift
        // when it becomes selected.
        imgStatue.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        imgSelected.setVisibility(View.GONE);

        View rootView = helper.getView(R.id.rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onCustomItemClick(v, position);
                }
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setClickListener(OnCustomItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnCustomItemClickListener {
        void onCustomItemClick(View view, int position);
    }
}
