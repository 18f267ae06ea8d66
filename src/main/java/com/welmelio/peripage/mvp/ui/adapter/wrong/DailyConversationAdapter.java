/*
 * Shows daily conversation sentences with their original text and translation. Two kinds of tap go
 * to an OnSentenceActionListener: the print icon reports onPrintClick, and the rest of the row
 * reports onSentenceClick, each with the sentence entity.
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

public class DailyConversationAdapter extends BaseQuickAdapter<LearnChineseSentenceEntity.SentenceEntity, BaseViewHolder> {
    private OnSentenceActionListener listener;

    public DailyConversationAdapter(List<LearnChineseSentenceEntity.SentenceEntity> list) {
        super(R.layout.item_daily_conversation, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnChineseSentenceEntity.SentenceEntity item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tvOriginalText, item.getContent());
        helper.setText(R.id.tvTranslation, item.getFanyi());
        // The top spacer shows only above the first row, giving the list a leading gap.
        helper.setGone(R.id.topSpace, position != 0);
        helper.getView(R.id.imgPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated fast taps are dropped. The listener is called without a null check in
                // both handlers, so setListener must run before the first tap.
                if (ClickUtils.isFastClick(view))
                    return;
                listener.onPrintClick(item);
            }
        });
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view))
                    return;
                listener.onSentenceClick(item);
            }
        });
    }

    public void setListener(OnSentenceActionListener listener) {
        this.listener = listener;
    }
}
