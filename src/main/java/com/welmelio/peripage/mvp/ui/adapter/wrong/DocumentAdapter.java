/*
 * Lists FileEntity documents in item_document_file rows with icon, name, date and size, plus a
 * check mark that is shown only in select mode. Check state lives on each FileEntity. Tapping the
 * mark, or in select mode the whole row, flips isCheck, rebinds that row and reports the new state
 * to OnItemCheckListener. Outside select mode a row tap is debounced and reported as onItemClick.
 * setSelectMode switches between the two behaviours and rebinds all rows.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.FileEntity;

import java.util.List;

import click.ClickUtils;

public class DocumentAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> {
    private OnItemCheckListener listener;
    private boolean selectMode = false;

    public DocumentAdapter(List<FileEntity> data) {
        super(R.layout.item_document_file, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FileEntity item) {
        holder.getView(R.id.iv_office_select).setOnClickListener(null);
        // setGone removes the mark outside select mode, so its click listener can only be reached
        // in select mode.
        holder.setGone(R.id.iv_office_select, !selectMode);
        if (item.isCheck()) {
            holder.setImageResource(R.id.iv_office_select, R.mipmap.ic_rb_on_16);
        } else {
            holder.setImageResource(R.id.iv_office_select, R.mipmap.ic_rb_off_16);
        }
        holder.getView(R.id.iv_office_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheck(!item.isCheck());
                // Index is looked up in the data list at tap time rather than captured at bind
                // time.
                notifyItemChanged(getData().indexOf(item));
                if (listener != null) {
                    // Listener receives the state after the flip, so a first tap on an unchecked
                    // item reports true.
                    listener.onCheckChanged(item, item.isCheck());
                }
            }
        });
        holder.getView(R.id.rl_office).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    item.setCheck(!item.isCheck());
                    notifyItemChanged(getData().indexOf(item));
                    if (listener != null) {
                        listener.onCheckChanged(item, item.isCheck());
                    }
                } else {
                    // Only opening is debounced; check toggles in select mode are not filtered.
                    if (ClickUtils.isFastClick(v.getId())) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            }
        });
        // An icon id of -1 leaves iv_office_icon unchanged.
        if (item.getIconId() != -1) {
            holder.setImageResource(R.id.iv_office_icon, item.getIconId());
        }
        holder.setText(R.id.tv_office_name, item.getName());
        // Date and size text come from FileEntity's static formatters, the date in yyyy-MM-dd
        // HH:mm:ss form.
        holder.setText(R.id.tv_office_date, FileEntity.seconds2Date(item.getDateAdded(),
                "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_office_size, FileEntity.formatSize(item.getSize()));
    }

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row so all marks appear or disappear together; the items' check flags are left
     * as they are.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * onCheckChanged fires for each toggle with the new state; onItemClick fires for a debounced
     * row tap outside select mode.
     */
    public interface OnItemCheckListener {
        void onCheckChanged(FileEntity document, boolean isChecked);

        void onItemClick(FileEntity document);
    }
}
