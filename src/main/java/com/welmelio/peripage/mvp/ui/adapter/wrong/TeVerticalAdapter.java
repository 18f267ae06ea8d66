/*
 * Binds VerticalFixedEntity rows into item_te_vertical views, styling each row's text from the
 * entity's own font settings and showing its page length in centimetres. The selectable flag
 * switches between two click modes. When it is set, tapping a row toggles that entity's selected
 * state and posts a MessageEvent saying whether every row is now selected. When it is clear, taps
 * pass a fast-click check and then go to the ItemClickListener. setSelectable rebinds every row so
 * the selection circles appear or disappear together.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.VerticalFixedEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import click.ClickUtils;

import callback.ItemClickListener;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class TeVerticalAdapter extends BaseQuickAdapter<VerticalFixedEntity, BaseViewHolder> {

    /**
     * Read inside each click handler when the click happens, so the current mode decides what a
     * tap does even for rows bound earlier.
     */
    private boolean selectable = false;
    private int screenHeight = ScreenUtils.getScreenSize(MyApplication.getInstance())[1];
    private ItemClickListener clickListener;


    public TeVerticalAdapter(List<VerticalFixedEntity> data) {
        super(R.layout.item_te_vertical, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, VerticalFixedEntity item) {
        final TextView tvContent = helper.getView(R.id.tvContent);
        int len = item.getPageLength();
        helper.setText(R.id.tvName, CommonUtil.getInstance().limitLength(item.getName(), 21));

        String format = "yyyy-MM-dd HH:mm";
        String time = CommonUtil.getInstance().formatTime(item.getTime(), format);
        // Only a leading current-year prefix is stripped, because the startsWith check must pass
        // first; a time from another year keeps its full yyyy-MM-dd form.
        Calendar c = Calendar.getInstance();
        int nowYear = c.get(Calendar.YEAR);
        // Times from the current year are shown without the year
        helper.setText(R.id.tvTime, time.startsWith(String.valueOf(nowYear)) ? time.replace(String.format("%d-", nowYear), "") : time);

        tvContent.setText(item.getContent());
        tvContent.setLineSpacing(0, (float) 1);
        tvContent.setTextSize(item.getFontSize());
        // The font colour is passed to getColor, so it must be a colour resource id, not a raw
        // ARGB value.
        tvContent.setTextColor(getContext().getResources().getColor(item.getFontColor()));
        tvContent.getPaint().setUnderlineText(item.isUnderLine());
        // A negative skew leans the glyphs right to imitate italic, and 0 restores upright text.
        tvContent.getPaint().setTextSkewX(item.isItalic() ? (float) -0.5 : 0);
        tvContent.getPaint().setFakeBoldText(item.isBold());
        // Id -1 means the default typeface; any other id maps to a font file, and if that file is
        // absent setTypeface is not called for this bind.
        if (item.getFontTypefaceId() == -1) {
            tvContent.setTypeface(Typeface.DEFAULT);
        } else {
            File fontFile = FileUtil.getFontFile(item.getFontTypefaceId());
            if (fontFile.exists())
                tvContent.setTypeface(Typeface.createFromFile(fontFile.getPath()));
        }

        // Shows the page length with a cm suffix, so a length of 30 displays as 30cm.
        helper.setText(R.id.tv_tag, String.format("%scm", len));

        // The selection circle shows only in selectable mode.
        helper.setVisible(R.id.llSelected, selectable);
        final ImageView selectedView = helper.getView(R.id.imgSelected);
        final int position = helper.getAdapterPosition();
        // The icon is drawn from the stored flag so a recycled view shows this entity's state, not
        // the previous one's.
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
                    // Flips the entity and redraws this icon at once. notifyDataSetChanged then
                    // rebinds every row, and only after that is the all-selected result computed
                    // and posted with code 10134.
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
                    // Rapid repeat taps on the same view id are dropped before reaching the
                    // listener.
                    if (ClickUtils.isFastClick(v.getId())) return;

                    // A null listener means the tap is ignored. Otherwise it receives the position
                    // captured at bind time, the itemView id and the entity.
                    if (clickListener != null)
                        clickListener.onCustomItemClick(position, R.id.itemView, item);
                }
            }
        });

    }

    /**
     * Stops at the first unselected entity; an empty list returns true.
     */
    public boolean isAllSelected() {
        List<VerticalFixedEntity> entities = getData();
        for (int i = 0; i < entities.size(); i++) {
            if (!entities.get(i).isSelected()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Rebinding every row applies the new mode to all visible selection circles and click
     * handlers.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
