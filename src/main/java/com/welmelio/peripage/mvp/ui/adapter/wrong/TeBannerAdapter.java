/*
 * Binds saved banner texts into a list that has two modes, tap-to-open and multi-select. Each row
 * shows the name, the save time and the content, drawn either as horizontal text or in a vertical
 * view, both styled with the saved typeface and italic flag. setSelectable switches the mode and
 * rebinds every row. In select mode a tap flips the item's flag and posts whether all items are
 * selected; otherwise a tap reaches the listener after a fast-click check.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BannerPrintEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.tape.TapVerticalView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;
import click.ClickUtils;

public class TeBannerAdapter extends BaseQuickAdapter<BannerPrintEntity, BaseViewHolder> {

    private ItemClickListener listener;
    private boolean selectable = false;

    public TeBannerAdapter(List<BannerPrintEntity> images) {
        super(R.layout.item_te_banner,images);

    }

    @Override
    protected void convert(BaseViewHolder helper, BannerPrintEntity item) {
        helper.setText(R.id.tvName,CommonUtil.getInstance().truncate(item.getName(),21));
        String timeWithYear = CommonUtil.getInstance().formatTime(item.getTime(), "yyyy-MM-dd HH:mm");
        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        String time;
        // The time is formatted as "yyyy-MM-dd HH:mm". When it starts with the current year, the
        // "yyyy-" part is removed, so this year's items show only "MM-dd HH:mm" and older items
        // keep the full year.
        if (timeWithYear.startsWith(String.valueOf(currYear))){
            time = timeWithYear.replace(String.format("%d-",currYear),"");
        }else {
            time = timeWithYear;
        }
        helper.setText(R.id.tvTime,time);
        TextView tvResult = helper.getView(R.id.tvResult);
        TapVerticalView tvVertical = helper.getView(R.id.tvVertical);
        tvResult.setText(item.getContent());
        tvVertical.setVerticalTextNoStyle(item.getContent(), true);

        // A typeface id of -1 selects the system default. Any other id is looked up as a font
        // file, and if that file does not exist, neither view's typeface is set here.
        if(item.getFontTypefaceId() == -1){
            Typeface typeface = Typeface.DEFAULT;
            tvResult.setTypeface(typeface,item.isItalic()?Typeface.ITALIC:Typeface.NORMAL);
            tvVertical.setFont(typeface, item.isItalic()?Typeface.ITALIC:Typeface.NORMAL,true);
        }else {
            File file = FileUtil.getTypefaceFile(item.getFontTypefaceId());
            if (file.exists()) {
                Typeface typeface = Typeface.createFromFile(file.getPath());
                tvResult.setTypeface(typeface,item.isItalic()?Typeface.ITALIC:Typeface.NORMAL);
                tvVertical.setFont(typeface, item.isItalic()?Typeface.ITALIC:Typeface.NORMAL,true);
            }
        }

        boolean vertical = item.isVertical();

        // setGone hides a view when its flag is true, so vertical items show only tvVertical and
        // the rest show only tvResult.
        helper.setGone(R.id.tvResult,vertical);
        helper.setGone(R.id.tvVertical,!vertical);

        helper.setVisible(R.id.llSelected,selectable);
        ImageView selectImg = helper.getView(R.id.imgSelected);

        // Looked up from the item's place in the data list at bind time, and passed to the
        // listener on a later tap.
        int position = getItemPosition(item);

        // Selected items get a green check on a filled circle; others get an outlined circle with
        // an empty image. Both click handlers repeat these same two cases.
        if (item.isSelected()){
            selectImg.setBackgroundResource(R.drawable.shape_circle_3fac33);
            selectImg.setImageResource(R.mipmap.icon_sure_white);
        }else {
            selectImg.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
            selectImg.setImageResource(R.drawable.shape_rounded_00000000);
        }

        // itemView and itemContentView get identical handlers, and both report R.id.itemView to
        // the listener, so the listener cannot tell which view was tapped.
        helper.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable){
                    // The icon is updated at once, then notifyDataSetChanged redraws all rows from
                    // their flags. The event is posted after the flip, so isAllSelected already
                    // counts this item.
                    item.setSelected(!item.isSelected());
                    if (item.isSelected()){
                        selectImg.setBackgroundResource(R.drawable.shape_circle_3fac33);
                        selectImg.setImageResource(R.mipmap.icon_sure_white);
                    }else {
                        selectImg.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                        selectImg.setImageResource(R.drawable.shape_rounded_00000000);
                    }
                    notifyDataSetChanged();
                    //判断是否全部已选择
                    boolean isAllSelected = isAllSelected();
                    EventBus.getDefault().post(new MessageEvent(10134, isAllSelected));
                }else {
                    // Taps judged too fast for this view id are dropped before the listener is
                    // reached.
                    if (ClickUtils.isFastClick(v.getId()))
                        return;
                    if (listener != null) {
                        listener.onCustomItemClick(position,R.id.itemView,item);
                    }
                }
            }
        });
        helper.getView(R.id.itemContentView).setOnClickListener(new View.OnClickListener() {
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
                    notifyDataSetChanged();
                    //判断是否全部已选择
                    boolean isAllSelected = isAllSelected();
                    EventBus.getDefault().post(new MessageEvent(10134, isAllSelected));
                }else {
                    if (ClickUtils.isFastClick(v.getId()))
                        return;
                    if (listener != null) {
                        listener.onCustomItemClick(position,R.id.itemView,item);
                    }
                }
            }
        });

    }

    /**
     * Stops at the first unselected item. An empty list returns true.
     */
    public boolean isAllSelected(){
        List<BannerPrintEntity> data = getData();
        boolean allSelected = true;
        for (BannerPrintEntity pic:
                data) {
            if (!pic.isSelected()){
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    /**
     * Rebinds all rows so llSelected shows or hides at once; the click handlers read the flag when
     * a tap happens.
     */
    public void setSelectable(boolean selectable){
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }

}
