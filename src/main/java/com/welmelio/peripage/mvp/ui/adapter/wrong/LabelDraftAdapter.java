/*
 * Binds StickerDraft items to draft list rows showing a name, a shortened timestamp, a size tag, a
 * page count and a preview image whose view and height depend on the first page's label size.
 * showSizeIcon and sizeScale use the same size buckets and must stay aligned index by index. A
 * shared selectMode flag decides what a row click does. In select mode a click toggles the item's
 * select flag and posts a MessageEvent carrying the all-selected result. Otherwise the click hands
 * the item to the DraftSelectListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.LabelDraft;
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.DraftSelectListener;
import click.ClickUtils;

public class LabelDraftAdapter extends BaseQuickAdapter<StickerDraft, BaseViewHolder> {
    /**
     * Read by every bind and by each row's click handler. setSelectMode changes it and rebinds all
     * rows so the selection area appears or hides.
     */
    private boolean selectMode = false;
    private DraftSelectListener listener;
    /**
     * Preview width in pixels, read from the dp_326 dimension once at construction. Each preview
     * height is this value divided by a ratio from sizeScale.
     */
    private float baseWidth = MyApplication.getInstance().getResources().getDimension(R.dimen.dp_326);

    public LabelDraftAdapter(List<StickerDraft> datas) {
        super(R.layout.item_label_draft, datas);
    }

    // Shows only the preview view that matches the label size and returns it.
    private ImageView showSizeIcon(int labelSize, BaseViewHolder holder) {
        // Size buckets in millimetres; the first bucket whose bound is at least labelSize wins. So
        // 28 picks index 2 (ivDraft3), and any value up to 15, including zero or negative, picks
        // ivDraft.
        int[] sizes = {15, 25, 30, 40, 50};
        ImageView ivDraft = holder.getView(R.id.ivDraft);
        ImageView ivDraft2 = holder.getView(R.id.ivDraft2);
        ImageView ivDraft3 = holder.getView(R.id.ivDraft3);
        ImageView ivDraft4 = holder.getView(R.id.ivDraft4);
        ImageView ivDraft5 = holder.getView(R.id.ivDraft5);
        ImageView[] icons = {ivDraft, ivDraft2, ivDraft3, ivDraft4, ivDraft5};
        for (ImageView icon : icons) {
            icon.setVisibility(View.GONE);
        }
        for (int i = 0; i < sizes.length; i++) {
            if (labelSize <= sizes[i]) {
                icons[i].setVisibility(View.VISIBLE);
                return icons[i];
            }
        }
        // Reached only when labelSize is above 50. Every preview view was hidden above, so the
        // returned first view stays GONE.
        return ivDraft;
    }

    private float sizeScale(int labelSize) {
        // Ratios pair by index with the same bounds as showSizeIcon. For labelSize 25 the ratio is
        // 2.0, so the preview is half of baseWidth tall.
        float[] sizeRatios = {3.46666f, 2.0f, 1.67f, 1.25f, 1.0f};
        int[] sizes = {15, 25, 30, 40, 50};
        for (int i = 0; i < sizes.length; i++) {
            if (labelSize <= sizes[i]) {
                return sizeRatios[i];
            }
        }
        // Sizes above 50 fall back to the first ratio, 3.46666.
        return sizeRatios[0];
    }

    @Override
    protected void convert(BaseViewHolder holder, StickerDraft item) {
        // The name goes through CommonUtil truncate with a limit of 21 before display.
        holder.setText(R.id.tvName, CommonUtil.getInstance().truncate(item.getName(), 21));
        String time = CommonUtil.getInstance().formatTime(item.getTime(), "yyyy-MM-dd HH:mm");
        Calendar it = Calendar.getInstance();
        int year = it.get(Calendar.YEAR);
        // A time in the current year loses its leading year and dash, leaving month, day, hour and
        // minute. Times from other years keep the full pattern.
        if (time.startsWith(String.valueOf(year))) {
            time = time.replace((String.format("%d-", year)), "");
        }
        holder.setText(R.id.tvTime, time);
        int pageCount = item.getLabelDrafts() != null ? item.getLabelDrafts().size() : 0;
        // pageCount is already 0 for a null list, so isVisible is true only when at least one
        // LabelDraft exists. The get(0) below relies on this.
        boolean isVisible = item.getLabelDrafts() != null && pageCount > 0;
        holder.setVisible(R.id.tv_tag, isVisible);
        holder.setVisible(R.id.tv_count, isVisible);
        if (isVisible) {
            LabelDraft labelDraft = item.getLabelDrafts().get(0);
            int labelSize = labelDraft.getSize();
            // Only the first page's size chooses the preview view, the tag text and the height.
            ImageView ivDraft = this.showSizeIcon(labelSize, holder);

            // The preview image is the first entry of getLabelImg, loaded into whichever view
            // showSizeIcon returned.
            if (item.getLabelImg() != null && item.getLabelImg().size() > 0) {
                ImageLoader2.loadImageSafe(getContext(), item.getLabelImg().get(0), ivDraft);
            }
            holder.setText(R.id.tv_tag, String.format("%smm", labelSize));
            // Counts above 1 use the totalPages string and a count of 1 uses totalPage, both
            // formatted with the count.
            String pageStr = pageCount > 1 ? this.getContext().getResources().getString(R.string.totalPages, pageCount) : this.getContext().getResources().getString(R.string.totalPage, pageCount);
            holder.setText(R.id.tv_count, pageStr);
            float ratio = sizeScale(labelSize);
            // Example: labelSize 40 gives ratio 1.25, so height is baseWidth / 1.25, cast to int
            // pixels; the width fills the parent.
            float height = (baseWidth / ratio);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) height);
            ivDraft.setLayoutParams(params);
        }

        // The selection area shows only in select mode.
        holder.setGone(R.id.llSelected, !selectMode);
        ImageView selectedView = holder.getView(R.id.imgSelected);
        // The selection circle is set from the item's flag on every bind, since a recycled holder
        // may still show another item's state.
        if (item.isSelect()) {
            selectedView.setBackgroundResource(R.drawable.shape_circle_3fac33);
            selectedView.setImageResource(R.mipmap.icon_sure_white);
        } else {
            selectedView.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
            selectedView.setImageResource(R.drawable.shape_rounded_00000000);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    // The model flag is toggled first, so the icon update, the rebind and
                    // areAllSelected below all see the new value.
                    item.setSelect(!item.isSelect());
                    if (item.isSelect()) {
                        selectedView.setBackgroundResource(R.drawable.shape_circle_3fac33);
                        selectedView.setImageResource(R.mipmap.icon_sure_white);
                    } else {
                        selectedView.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                        selectedView.setImageResource(R.drawable.shape_rounded_00000000);
                    }
                    // Looks up the item's current index rather than a bind-time position, then
                    // rebinds just that row.
                    int position = LabelDraftAdapter.this.getItemPosition(item);
                    notifyItemChanged(position);
                    boolean allSelect = areAllSelected();
                    // The event carries whether every draft in the data list is now selected.
                    EventBus.getDefault().post(new MessageEvent(10134, allSelect));
                } else {
                    // Outside select mode, a fast-click check on the view id drops repeated taps.
                    // With no listener set, the tap does nothing.
                    if (ClickUtils.isFastClick(v.getId())) {
                        return;
                    }
                    if (listener != null) {
                        listener.onDraftClick(item);
                    }
                }
            }
        });
    }

    /**
     * Returns false at the first unselected item; an empty list returns true.
     */
    public boolean areAllSelected() {
        for (StickerDraft item : getData()) {
            if (!item.isSelect()) {
                return false;
            }
        }
        return true;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Rebinds every row so each one shows or hides its selection area for the new mode.
        notifyDataSetChanged();
    }

    public void setListener(DraftSelectListener listener) {
        this.listener = listener;
    }
}
