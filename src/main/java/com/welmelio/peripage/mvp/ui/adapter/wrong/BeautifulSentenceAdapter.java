/*
 * Lists sentences, each with its original text and translation. A top spacer is shown only above
 * the first row. Taps on the print icon and on the row itself go to an OnSentenceActionListener
 * after rapid repeats are filtered. The handlers call the listener directly, so setListener has to
 * be called before taps arrive.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSentenceEntity;

import java.util.List;

import callback.OnSentenceActionListener;
import click.ClickUtils;

/**
 * desc   : 好句子 adapter
 */

public class BeautifulSentenceAdapter extends BaseQuickAdapter<LearnChineseSentenceEntity.SentenceEntity, BaseViewHolder> {

    private OnSentenceActionListener listener;

    public BeautifulSentenceAdapter(List data) {
        super(R.layout.item_beautiful_sentence, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnChineseSentenceEntity.SentenceEntity item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tvOriginalText, item.getContent());
        helper.setText(R.id.tvTranslation, item.getFanyi());
        // The spacer is gone on every row except position 0.
        helper.setGone(R.id.topSpace, position != 0);
        helper.getView(R.id.imgPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filtering here is keyed on the view itself, not on its id.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Printing and opening a sentence are separate callbacks that receive the same
                // entity.
                listener.onPrintClick(item);
            }
        });
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                listener.onSentenceClick(item);
            }
        });
    }

    public void setListener(OnSentenceActionListener listener) {
        this.listener = listener;
    }
}
