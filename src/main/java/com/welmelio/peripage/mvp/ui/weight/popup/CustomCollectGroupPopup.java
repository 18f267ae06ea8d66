/*
 * Shows a list of groups in a partial-shadow popup and reports the tapped item's position to a
 * GroupSelectListener, then closes itself. The group list and the currently selected name are
 * handed over in the constructor and only reach CollectGroupAdapter when onCreate builds the list,
 * so they must be set before the popup is shown. The popup is capped at 35% of the app height and
 * spans the full app width.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CollectGroupAdapter;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import click.ClickUtils;

public class CustomCollectGroupPopup extends BasePartShadowPopupView{
    private RecyclerView recyclerView;
    private CollectGroupAdapter adapter;
    private String selectedName;
    /**
     * Kept as the caller's list reference, so a reported position is an index into the caller's
     * own list.
     */
    private List groups;
    public CustomCollectGroupPopup(Context context, String selectedName, List groups,GroupSelectListener listener) {
        super(context);
        this.listener = listener;
        this.selectedName = selectedName;
        this.groups = groups;
    }
    /**
     * May be null; a tap then only dismisses the popup.
     */
    private GroupSelectListener listener;
    /**
     * 选择回调
     */
    public interface GroupSelectListener{

        void onGroupSelected(int position);

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_collect_group_popup;
    }

    @Override
    protected int getMaxHeight() {
        // For example, an app height of 2000 px caps the popup at 700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .35f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
    @Override
    protected void onCreate(){
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // The selected name is passed so the adapter can mark the current group among the rows.
        adapter = new CollectGroupAdapter(groups,selectedName);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Repeated taps on the same view id within ClickUtils' interval are dropped, so
                // one choice cannot be reported twice.
                if(ClickUtils.isFastClick(view.getId())){
                    return;
                }
                if(listener!=null) {
                    listener.onGroupSelected(position);
                }
                // Dismissed after the callback runs, so the listener sees the choice before the
                // popup closes.
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss(){
        super.onDismiss();
    }

    @Override
    protected void onShow(){
        super.onShow();
    }
}
