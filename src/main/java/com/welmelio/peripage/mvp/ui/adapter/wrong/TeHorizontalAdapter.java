/*
 * Binds saved horizontal text items into a list. Each content text is drawn with its saved size,
 * colour resource, underline, italic skew, fake bold and typeface, and a tag shows the page length
 * in centimetres. Selection works as in the other Te adapters: setSelectable shows the circles and
 * rebinds. Select-mode taps flip the item's flag and post whether all items are selected, and
 * other taps go to the listener after a fast-click check.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TransverseFixedEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;
import click.ClickUtils;

public class TeHorizontalAdapter extends BaseQuickAdapter<TransverseFixedEntity, BaseViewHolder> {

    private ItemClickListener listener;
    private boolean selectable = false;

    public TeHorizontalAdapter(List<TransverseFixedEntity> images) {
        super(R.layout.item_te_horizontal,images);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransverseFixedEntity item) {


        helper.setText(R.id.tvName,CommonUtil.getInstance().truncate(item.getName(),21));
        String timeWithYear = CommonUtil.getInstance().formatTime(item.getTime(), "yyyy-MM-dd HH:mm");
        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        String time;
        // Drops the current year's "yyyy-" prefix so this year's times read "MM-dd HH:mm"; other
        // years keep it.
        if (timeWithYear.startsWith(String.valueOf(currYear))){
            time = timeWithYear.replace(String.format("%d-",currYear),"");
        }else {
            time = timeWithYear;
        }
        helper.setText(R.id.tvTime,time);
        TextView content = helper.getView(R.id.tvContent);

        content.setText(item.getContent());
//默认行间距是1.0
        content.setLineSpacing(0, 1.0f);
        // The one-argument setTextSize treats the saved size as scaled pixels.
        content.setTextSize(item.getFontSize());
        // getFontColor is used as a colour resource id and resolved through the context's
        // resources.
        content.setTextColor(getContext().getResources().getColor(item.getFontColor()));
        content.getPaint().setUnderlineText(item.isUnderLine());
        // Italic is drawn as a -0.5 skew on the paint; the one-argument setTypeface below keeps it.
        content.getPaint().setTextSkewX(item.isItalic() ? -0.5f : 0);
        // Each paint property is set on every bind, whether on or off, so a recycled row does not
        // keep the previous item's style.
        content.getPaint().setFakeBoldText(item.isBold());

        // -1 means the default typeface. Other ids load a font file, and nothing is set when that
        // file does not exist.
        if(item.getFontTypefaceId() == -1){
            content.setTypeface(Typeface.DEFAULT);
        }else {
            File file = FileUtil.getTypefaceFile(item.getFontTypefaceId());
            if (file.exists()) {
                content.setTypeface(Typeface.createFromFile(file.getPath()));
            }
        }

        // For example, a page length of 30 shows as "30cm"; %s accepts any value type.
        helper.setText(R.id.tv_tag, String.format("%scm",item.getPageLength()));

        helper.setVisible(R.id.llSelected,selectable);
        ImageView selectImg = helper.getView(R.id.imgSelected);

        // Adapter position at bind time, reported to the listener on a later tap.
        final int position = helper.getAdapterPosition();

        if (item.isSelected()){
            selectImg.setBackgroundResource(R.drawable.shape_circle_3fac33);
            selectImg.setImageResource(R.mipmap.icon_sure_white);
        }else {
            selectImg.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
            selectImg.setImageResource(R.drawable.shape_rounded_00000000);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable){
                    // The flag flips first and the icon updates at once, then the full rebind
                    // redraws all rows. Only after that is the all-selected state checked and
                    // posted.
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
                    // Fast repeat taps on this view id are ignored.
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
     * Empty data counts as all selected; the loop stops at the first unselected item.
     */
    public boolean isAllSelected(){
        List<TransverseFixedEntity> data = getData();
        boolean allSelected = true;
        for (TransverseFixedEntity pic:
                data) {
            if (!pic.isSelected()){
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    /**
     * Rebinds all rows so llSelected visibility follows the new mode; clicks read the flag when
     * they occur.
     */
    public void setSelectable(boolean selectable){
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }

}
