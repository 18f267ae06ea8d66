/*
 * Lists files with a name, a formatted size and an icon, and lets at most one row be selected by
 * tapping it; a second tap on the same row clears the choice. The selection index lives in this
 * adapter, with -1 meaning none. Each tap redraws all rows and reports the new index to the
 * optional ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.a4;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.FileEntity;

import java.util.List;

import callback.ItemClickListener;

public class SelectZipFileAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {

    // 当前选中的位置
    private int selectedPosition = -1;

    // 定义一个点击事件监听器
    private ItemClickListener listener;

    public SelectZipFileAdapter(List<FileEntity> data) {
        super(R.layout.item_select_zip_file, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FileEntity itemType) {
        // Header views are subtracted so the index matches the data list. The value is captured at
        // bind time, so the click handler uses the row's position as of that bind.
        int pPosi = holder.getAdapterPosition() - getHeaderLayoutCount();
        holder.setText(R.id.tvName, itemType.getName());
        holder.setText(R.id.tvFileSize, FileEntity.formatSize(itemType.getSize()));
        holder.setImageResource(R.id.itemImg, itemType.getIconId());
        //设置选中的状态
        ImageView selectBtn = holder.getView(R.id.imgSelectStatus);
        selectBtn.setSelected(selectedPosition == pPosi);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: tapping row 2 while 2 is selected sets -1, and tapping it while 0 is
                // selected sets 2; the listener then receives -1 or 2 accordingly.
                if(selectedPosition != pPosi) selectedPosition = pPosi;
                else selectedPosition = -1;
                // 更新选中项
                notifyDataSetChanged();
                // 调用点击事件监听器的回调方法
                if (listener != null) {
                    listener.onCustomItemClick(selectedPosition);
                }
            }
        });

    }

    // 提供方法以更新选中的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }
    // 提供方法以设置点击事件监听器
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
