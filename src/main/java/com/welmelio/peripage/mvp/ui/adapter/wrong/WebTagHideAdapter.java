/*
 * Binds tag groups into rows with a title, a delete icon whose visibility follows editMode, and a
 * nested four-column website grid. The grid is backed by a new WebAdapter on each bind. Taps on a
 * website post MessageEvent 10093 with that site's website value.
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

import org.greenrobot.eventbus.EventBus;

public class WebTagHideAdapter extends BaseQuickAdapter<WebTagEntity, BaseViewHolder> {

    public interface WebTagHideClickListener{
    }

    private boolean editMode;

    protected WebTagHideAdapter(){
        super(0);
    }

    private WebTagHideClickListener getClickListener(){
        // No listener is ever attached to this adapter.
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, WebTagEntity entity) {
        // Header count is subtracted so the index refers to the entity's place in the data list.
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_title, entity.getTag_name());
        // In edit mode the icon shows only when mid is non-empty; otherwise it is hidden, and at
        // index getItemCount()-1 it is set GONE so it takes no space.
        if(editMode){
            //编辑模式
            helper.setVisible(R.id.imgDelete, !TextUtils.isEmpty(entity.getMid()));
        }else {
            //非编辑模式
            helper.setVisible(R.id.imgDelete, false);
            if(position == getItemCount() -1){
                helper.setGone(R.id.imgDelete, true);
            }
        }
        helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getClickListener();
            }
        });

        // Fresh nested adapter per bind over this tag's web list; the inner click position indexes
        // that list.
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
        // Nested delete icons follow the same editMode as this row.
        webAdapter.setDeleteVisible(editMode);
    }
}
