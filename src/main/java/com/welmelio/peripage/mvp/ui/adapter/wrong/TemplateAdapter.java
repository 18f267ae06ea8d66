/*
 * Binds BillDraftInfoEntity drafts into item_template views, showing a shortened name, a time with
 * the current year dropped, and a rounded preview image loaded from the draft file matching the
 * entity's time. The selectable flag switches between two tap modes. In selection mode a tap
 * toggles the entity's selected state, refreshes the list and posts a MessageEvent carrying
 * whether all drafts are selected. Otherwise a debounced tap goes to the ItemClickListener.
 * clearData and setSelectable both rebind the whole list after changing state.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import click.ClickUtils;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

public class TemplateAdapter extends BaseQuickAdapter<BillDraftInfoEntity, BaseViewHolder> {

    /**
     * Read when a tap happens, so the mode at that moment decides whether the tap selects the
     * draft or opens it.
     */
    private boolean selectable = false;
    private ItemClickListener clickListener;

    public TemplateAdapter(List<BillDraftInfoEntity> data) {
        super(R.layout.item_template, data);
    }

    /**
     * Empties the list returned by getData in place, then rebinds so the empty list shows at once.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDraftInfoEntity item) {
        // The name is limited to 9 here, shorter than the vertical list's limit.
        helper.setText(R.id.tvName, CommonUtil.getInstance().limitLength(item.getName(), 9));

        String format = "yyyy-MM-dd HH:mm";
        String time = CommonUtil.getInstance().formatTime(item.getTime(), format);
        // The year prefix is removed only when the formatted time starts with the current year;
        // other years keep their full date.
        Calendar c = Calendar.getInstance();
        int nowYear = c.get(Calendar.YEAR);
        // Times from the current year are shown without the year
        helper.setText(R.id.tvTime, time.startsWith(String.valueOf(nowYear)) ? time.replace(String.format("%d-", nowYear), "") : time);

        // The preview file is looked up by the entity's time. When no such file exists, no load is
        // requested.
        File file = FileUtil.getBillDraftFile(item.getTime());
        if (file.exists()) {
            // Loads through the app component's image loader, rounding the corners with a 12-pixel
            // radius, into the iv_show view.
            ArmsUtils.obtainAppComponentFromContext(getContext())
                    .imageLoader()
                    .loadImage(getContext(), ImageRequestBuilder
                            .builder()
                            .withFile(file)
                            .withDiskCacheStrategy(1)
                            .withTransformation(new RoundedCorners(12))
                            .withImageView((ImageView) helper.getView(R.id.iv_show))
                            .build());
        }
        helper.setVisible(R.id.llSelected, selectable);
        final ImageView selectedView = helper.getView(R.id.imgSelected);
        final int position = helper.getAdapterPosition();
        // The icon comes from the stored flag so recycled views don't keep another draft's
        // selection look.
        if (item.isSelected()) {
            selectedView.setBackgroundResource(R.drawable.shape_circle_3fac33);
            selectedView.setImageResource(R.mipmap.icon_sure_white);
        } else {
            selectedView.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
            selectedView.setImageResource(R.drawable.shape_rounded_00000000);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    // Toggles the entity and updates this icon immediately. The full rebind runs
                    // before isAllSelected, so the posted flag reflects the new state.
                    item.setSelected(!item.isSelected());

                    if (item.isSelected()) {
                        selectedView.setBackgroundResource(R.drawable.shape_circle_3fac33);
                        selectedView.setImageResource(R.mipmap.icon_sure_white);
                    } else {
                        selectedView.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                        selectedView.setImageResource(R.drawable.shape_rounded_00000000);
                    }

                    notifyDataSetChanged();

                    boolean isSelectAll = isAllSelected();
                    EventBus.getDefault().post(new MessageEvent(10134, isSelectAll));
                } else {
                    // Rapid repeat taps on the same view id are ignored.
                    if (ClickUtils.isFastClick(v.getId())) return;

                    // The two-argument callback is used here, with the position captured at bind
                    // time; a null listener drops the tap.
                    if (null != clickListener)
                        clickListener.onCustomItemClick(position, item);
                }
            }
        });
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Returns false at the first unselected draft, and true for an empty list.
     */
    public boolean isAllSelected() {
        List<BillDraftInfoEntity> entities = getData();
        for (int i = 0; i < entities.size(); i++) {
            if (!entities.get(i).isSelected()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Rebinds all rows so each selection circle's visibility follows the new mode.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
