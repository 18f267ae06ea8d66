/*
 * Lists collection groups by tag name. It marks the row whose name equals the tag given at
 * construction and draws a divider under every row except the last.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.WebTagEntity;

import java.util.List;

public class CollectGroupAdapter extends BaseQuickAdapter<WebTagEntity, BaseViewHolder> {
    /**
     * Fixed when the adapter is built; nothing here changes it later.
     */
    private String selectedTag;

    public CollectGroupAdapter(List<WebTagEntity> data, String selectedTag) {
        super(R.layout.item_collect_group, data);
        this.selectedTag = selectedTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, WebTagEntity item) {
        int position = helper.getAdapterPosition();
        String tag_name = item.getTag_name();
        helper.setText(R.id.text_view_spinner, tag_name);
        // With 5 groups, only position 4 hides its divider line.
        helper.setGone(R.id.line, position == (getData().size() - 1));
        TextView textView = helper.getView(R.id.text_view_spinner);
        textView.setSelected(tag_name.equals(selectedTag));
    }
}
