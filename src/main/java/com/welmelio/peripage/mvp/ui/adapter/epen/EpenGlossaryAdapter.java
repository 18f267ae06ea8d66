/*
 * Lists glossary entries as a word above its dictionary text, sized from a preference font size
 * (default 16 sp) with the word 4 sp larger. Only the first analysis entry and its first
 * dictionary item are used, and any missing level leaves empty text. The top spacer shows only on
 * the first row and the bottom line is hidden on the last.
 */
package com.welmelio.peripage.mvp.ui.adapter.epen;

import android.text.Html;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.epen.EpenGlossaryEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

public class EpenGlossaryAdapter extends BaseQuickAdapter<EpenGlossaryEntity, BaseViewHolder> {

    private int fontSize = 16;

    public EpenGlossaryAdapter(List data) {
        super(R.layout.item_epen_glossary_print, data);
        // Read once here; later changes arrive through setFontSize.
        fontSize = PreferencesUtils.getInt("font_size14", 16);
    }

    @Override
    protected void convert(BaseViewHolder helper, EpenGlossaryEntity item) {
        int itemPosition = helper.getAdapterPosition();
        int position = itemPosition - getHeaderLayoutCount();
        TextView tvOriginalContent = helper.getView(R.id.tvOriginalContent);
        TextView tvTranslationContent = helper.getView(R.id.tvTranslationContent);
        helper.setGone(R.id.topSpace, position != 0);
        helper.setVisible(R.id.bottomLine, position != getData().size() - 1);

        List<EpenGlossaryEntity.AnalysisContentBean> analysisContent = item.getAnalysis_content();
        String word = "";
        String dictionaryContent = "";
        // Each level is null- and size-checked so missing lists or beans keep the empty defaults.
        if (analysisContent != null && analysisContent.size() > 0) {
            EpenGlossaryEntity.AnalysisContentBean analysisContentBean = analysisContent.get(0);
            if (analysisContentBean != null) {
                word = analysisContentBean.getWord();
                List<EpenGlossaryEntity.AnalysisContentBean.MDataBean> mData = analysisContentBean.getMData();
                if (mData != null && mData.size() > 0) {
                    EpenGlossaryEntity.AnalysisContentBean.MDataBean mDataBean = mData.get(0);
                    if (mDataBean != null) {
                        dictionaryContent = mDataBean.getDictionaryContent();
                    }
                }
            }
        }

        // Text containing "<br>" is parsed as HTML so the breaks render; any other text is shown
        // literally.
        if (dictionaryContent != null && dictionaryContent.contains("<br>")) {
            tvTranslationContent.setText(Html.fromHtml(dictionaryContent));
        } else {
            tvTranslationContent.setText(dictionaryContent);
        }


        tvOriginalContent.setText(word);

        // E.g. font size 16 gives a 20 sp word and 16 sp translation.
        tvOriginalContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 4);
        tvTranslationContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    /**
     * Redraws every row with the new size; the value is not written back to preferences here.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }
}
