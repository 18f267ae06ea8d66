/*
 * Renders the question rows (view type 0) of a collapsible help list. convert sets the question
 * text, the spacing for the row's position and an arrow matching its expanded state. onClick
 * toggles expansion through the adapter and updates the arrow and bottom spacer to match.
 */
package app.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.QuestionEntity;

/**
 * 问答
 */
public class HelpQuestionProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_q;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Position controls spacing: at position 0, topSpace is shown and tempSpace is gone; at
        // position 3, topSpace is gone and tempSpace is shown.
        int position = helper.getAdapterPosition();
        QuestionEntity entity = (QuestionEntity) item;
        helper.setText(R.id.tv_q, entity.getQuestion());
        helper.setGone(R.id.topSpace, position != 0);
        helper.setGone(R.id.tempSpace, position == 0);
        if (entity.isExpanded()) {
            helper.setImageResource(R.id.iv_flag, R.mipmap.icon_up_arrow);
        } else {
            helper.setImageResource(R.id.iv_flag, R.mipmap.icon_down_arrow);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        QuestionEntity entity = (QuestionEntity) data;
        // State is read before toggling: an expanded row collapses and hides bottomSpace, while a
        // collapsed row expands through expandAndCollapseOther and shows bottomSpace.
        if (entity.isExpanded()) {
            getAdapter().collapse(position);
            helper.setImageResource(R.id.iv_flag, R.mipmap.icon_down_arrow);
            helper.setGone(R.id.bottomSpace, true);
        } else {
            getAdapter().expandAndCollapseOther(position);
            helper.setImageResource(R.id.iv_flag, R.mipmap.icon_up_arrow);
            helper.setGone(R.id.bottomSpace, false);
        }
    }
}
