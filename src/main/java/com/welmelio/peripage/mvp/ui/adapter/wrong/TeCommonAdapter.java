/*
 * Binds saved items into a list showing the name, save time, a screenshot loaded by path and the
 * text content. Selection works as in TeBannerAdapter: setSelectable shows the selection circles
 * and rebinds. Select-mode taps flip the item's flag and post whether all items are selected, and
 * normal taps reach the listener after a fast-click check.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ConventionEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;
import click.ClickUtils;

public class TeCommonAdapter extends BaseQuickAdapter<ConventionEntity, BaseViewHolder> {

    private ItemClickListener listener;
    private boolean selectable = false;

    public TeCommonAdapter(List<ConventionEntity> data) {
        super(R.layout.item_te_common,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConventionEntity item) {
        helper.setText(R.id.tvName,CommonUtil.getInstance().truncate(item.getName(),21));
        String timeWithYear = CommonUtil.getInstance().formatTime(item.getTime(), "yyyy-MM-dd HH:mm");
        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        String time;
        // When the formatted time starts with the current year, that "yyyy-" part is removed,
        // leaving "MM-dd HH:mm"; other years stay in full.
        if (timeWithYear.startsWith(String.valueOf(currYear))){
            time = timeWithYear.replace(String.format("%d-",currYear),"");
        }else {
            time = timeWithYear;
        }
        helper.setText(R.id.tvTime,time);
        TextView content = helper.getView(R.id.tvContent);
        ImageView imgContent = helper.getView(R.id.imgContent);
        String segPath = item.getScreenshotPath();

        // The screenshot path is passed to the image loader as the request URL and shown in
        // imgContent.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(segPath).withImageView(imgContent).build());
        content.setText(item.getContent());

        helper.setVisible(R.id.llSelected,selectable);
        ImageView selectImg = helper.getView(R.id.imgSelected);

        // Adapter position at bind time; the handler reports this value rather than the position
        // at tap time.
        final int position = helper.getAdapterPosition();

        if (item.isSelected()){
            selectImg.setBackgroundResource(R.drawable.shape_circle_3fac33);
            selectImg.setImageResource(R.mipmap.icon_sure_white);
        }else {
            selectImg.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
            selectImg.setImageResource(R.drawable.shape_rounded_00000000);
        }

        // Here the whole row is the only click target.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable){
                    item.setSelected(!item.isSelected());
                    if (item.isSelected()){
                        selectImg.setBackgroundResource(R.drawable.shape_circle_3fac33);
                        selectImg.setImageResource(R.mipmap.icon_sure_white);
                    }else {
                        selectImg.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                        selectImg.setImageResource(R.drawable.shape_rounded_00000000);
                    }
                    // The flag flips first and the icon changes at once, then the full rebind
                    // redraws every row, so the all-selected check below includes this item.
                    notifyDataSetChanged();
                    //判断是否全部已选择
                    boolean isAllSelected = isAllSelected();
                    EventBus.getDefault().post(new MessageEvent(10134, isAllSelected));
                }else {
                    if (ClickUtils.isFastClick(v.getId()))
                        return;
                    if (listener != null) {
                        // The listener receives R.id.rootItemView as the clicked id, although the
                        // handler sits on itemView.
                        listener.onCustomItemClick(position,R.id.rootItemView,item);
                    }
                }
            }
        });

    }

    /**
     * Returns true for an empty list; otherwise returns false at the first item not selected.
     */
    public boolean isAllSelected(){
        List<ConventionEntity> data = getData();
        boolean allSelected = true;
        for (ConventionEntity pic:
                data) {
            if (!pic.isSelected()){
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    /**
     * Rebinds all rows so the selection circles show or hide together.
     */
    public void setSelectable(boolean selectable){
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }

}
