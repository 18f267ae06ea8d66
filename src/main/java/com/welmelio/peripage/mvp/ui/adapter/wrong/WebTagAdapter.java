/*
 * Renders tag groups, each with a title, a delete icon and a nested four-column grid of websites.
 * The grid is built by a fresh WebAdapter on every bind. Edit mode, toggled through setEditMode,
 * controls both the tag's delete icon and the nested delete icons. A tap on a tag's delete icon
 * goes to the custom listener with a header-adjusted index. A tap on a website posts MessageEvent
 * 10093 carrying that site's website value.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.WebTagEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WebTagAdapter extends BaseQuickAdapter<WebTagEntity, BaseViewHolder> {

    public interface OnCustomItemClickListener {
        void onCustomItemClick(View view, int index);
    }

    private boolean editMode = false;
    private OnCustomItemClickListener clickListener;

    public WebTagAdapter(List<WebTagEntity> data){
        super(R.layout.item_web_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebTagEntity entity) {
        // Header views are subtracted so the index matches the entity's place in the data, e.g.
        // with one header the holder at adapter position 3 reports 2.
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_title, entity.getTag_name());
        // In edit mode the delete icon appears only for tags whose mid is non-empty.
        if(editMode){
            //编辑模式
            helper.setVisible(R.id.imgDelete, !TextUtils.isEmpty(entity.getMid()));
        }else {
            //非编辑模式
            helper.setVisible(R.id.imgDelete, false);
            // When position equals getItemCount()-1 the icon is set GONE, so it takes no space
            // instead of merely being invisible.
            if(position == getItemCount() -1){
                helper.setGone(R.id.imgDelete, true);
            }
        }
        helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onCustomItemClick(v, position);
                }
            }
        });

        // A new nested adapter is made on each bind over this tag's web list; the inner click
        // position indexes that same list.
        WebAdapter webAdapter = new WebAdapter(entity.getWeb());
        webAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new MessageEvent(10093, entity.getWeb().get(position).getWebsite()));
            }
        });
        RecyclerView rv_web = helper.getView(R.id.rv_web);
        rv_web.setLayoutManager(new GridLayoutManager(getContext(),4));
        rv_web.setAdapter(webAdapter);
        // Runs after the adapter is attached, so the nested delete icons follow the outer edit
        // mode.
        webAdapter.setDeleteVisible(editMode);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setClickListener(OnCustomItemClickListener listener){
        this.clickListener = listener;
    }
}
