/*
 * Lists excerpt entries as plain text in a font size read from preference key font_size14 (default
 * 16 sp), changeable through setFontSize, which redraws all rows. The top spacer shows only on the
 * first row and the bottom line is hidden on the last.
 */
package com.welmelio.peripage.mvp.ui.adapter.epen;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.epen.EpenTextExcerEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

public class EpenTextExcerAdapter extends BaseQuickAdapter<EpenTextExcerEntity, BaseViewHolder> {

    private int fontSize = 16;

    public EpenTextExcerAdapter(List data) {
        super(R.layout.item_epen_text_excer_print, data);
        fontSize = PreferencesUtils.getInt("font_size14", 16);
    }

    @Override
    protected void convert(BaseViewHolder helper, EpenTextExcerEntity item) {
        int itemPosition = helper.getAdapterPosition();
        // Headers are subtracted so the first and last row checks compare against data indexes.
        int position = itemPosition - getHeaderLayoutCount();
        TextView tvPrintContent = helper.getView(R.id.tvPrintContent);
        helper.setGone(R.id.topSpace, position != 0);
        helper.setVisible(R.id.bottomLine, position != getData().size() - 1);
        EpenTextExcerEntity.AnalysisContentBean analysisContentBean = item.getAnalysis_content();
        // A missing analysis content shows empty text.
        String content = analysisContentBean != null ? analysisContentBean.getContent() : "";
        tvPrintContent.setText(content);

        tvPrintContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    /**
     * 设置文字大小
     */
    public void setFontSize(int fontSize) {
        // Only held in this adapter; it is not saved to preferences.
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }
}
