/*
 * Lists languages by their remark text as a tab strip with one selected row. The selected row gets
 * the darker color, a visible line image and an endlessly repeating marquee, made focusable so the
 * marquee can run. Other rows end-ellipsize in the lighter color. setSelectedPosition rebinds all
 * rows, and getSelectedPosition reads the value back.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;

import java.util.List;

public class FontStorePrimaryAdapter extends BaseQuickAdapter<LanguageEntity, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so nothing is selected at first.
     */
    private int selectedPosition = -1;

    public FontStorePrimaryAdapter(List data) {
        super(R.layout.item_font_primary, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LanguageEntity entity) {
        TextView tvName = holder.getView(R.id.tvName);
        ImageView imgLine = holder.getView(R.id.imgLine);
        tvName.setText(entity.getRemark());

        int position = holder.getAdapterPosition();
        boolean isSelect = selectedPosition == position;

        tvName.setTextColor(ContextCompat.getColor(getContext(), !isSelect ? R.color.color73000000 : R.color.colorD9000000));
        tvName.setEllipsize(isSelect ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        tvName.setFocusable(isSelect);
        tvName.setFocusableInTouchMode(isSelect);
        // -1 repeats the marquee indefinitely; 0 goes with rows that end-ellipsize instead.
        tvName.setMarqueeRepeatLimit(isSelect ? -1 : 0);

        imgLine.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        // Only the first row shows its top spacer.
        holder.setVisible(R.id.topSpace, position == 0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
