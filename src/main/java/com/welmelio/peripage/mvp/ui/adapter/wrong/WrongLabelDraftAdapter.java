/*
 * Binds saved label drafts into list rows. Each StickerDraft row shows a truncated name and a
 * draft time with the current year dropped. When the draft holds label drafts, the row also shows
 * a preview image sized by the first label's width in mm, plus a page count. showSizeImage and
 * scaleForSize share the same five size thresholds, so the view picked and the height ratio
 * applied always come from the same bucket. Row taps reach the ItemClickListener set through
 * setListener, and items of any other type are left unbound.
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
import com.welmelio.peripage.mvp.model.entity.StickerDraft;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class WrongLabelDraftAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Width in pixels used as the base for every preview height, read once from the dp_326
     * dimension when the adapter is built.
     */
    private float itemWidth = MyApplication.getInstance().getResources().getDimension(R.dimen.dp_326);
    private ItemClickListener listener;

    public WrongLabelDraftAdapter(List<Object> data) {
        super(R.layout.item_wrong_label_draft, data);
    }



    /**
     * Hides all five preview views, then shows and returns the first whose threshold is at least
     * size; e.g. size 28 passes 15 and 25 and stops at 30, so ivDraft3 is shown.
     */
    private ImageView showSizeImage(int size, BaseViewHolder helper){
        ImageView imageView1 = helper.getView(R.id.ivDraft);
        ImageView imageView2 = helper.getView(R.id.ivDraft2);
        ImageView imageView3 = helper.getView(R.id.ivDraft3);
        ImageView imageView4 = helper.getView(R.id.ivDraft4);
        ImageView imageView5 = helper.getView(R.id.ivDraft5);
        List<Integer> sizeArray = Arrays.asList(15,25,30,40,50);
        List<ImageView> list = Arrays.asList(imageView1,imageView2,imageView3,imageView4,imageView5);
        for (int i = 0; i <5; i++) {
            list.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i <5; i++) {
            if (size <= sizeArray.get(i)){
                list.get(i).setVisibility(View.VISIBLE);
                return list.get(i);
            }
        }

        return list.get(0);
    }

    /**
     * Returns the width-to-height ratio for the same buckets as showSizeImage; e.g. size 40 stops
     * at the fourth threshold and yields 1.25.
     */
    private float scaleForSize(int size) {
        List<Float> scales = Arrays.asList(3.46666f, 2.0f, 1.67f, 1.25f, 1.0f);
        List<Integer> sizeArray = Arrays.asList(15,25,30,40,50);

        for (int i = 0; i < 5; i++) {
            if (size <= sizeArray.get(i)) {
                return scales.get(i);
            }
        }
        return scales.get(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The position is fixed at bind time and captured by the click listener below.
        final int position = getItemPosition(item);
        if (item instanceof StickerDraft){
            //标签
            StickerDraft billDraft = (StickerDraft) item;
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncate(billDraft.getName(),21));
            String formattedTime = CommonUtil.getInstance().formatTime(billDraft.getTime(), "yyyy-MM-dd HH:mm");
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Drops the leading year and dash when the draft is from the current year, so such
            // drafts show as month, day and time only.
            if (formattedTime.startsWith(String.valueOf(currentYear))) {
                formattedTime = formattedTime.replace(String.format("%d-", currentYear), "");
            }
            helper.setText(R.id.tvTime,formattedTime);
            int size = billDraft.getLabelDrafts() != null ? billDraft.getLabelDrafts().size() : 0;
            boolean result = false;
            // result is true only for a non-null, non-empty label draft list; otherwise setVisible
            // makes the tag and count invisible but they keep their space.
            if (billDraft.getLabelDrafts()!=null &&size>0){
                result = true;
            }
            helper.setVisible(R.id.tv_tag,result);
            helper.setVisible(R.id.tv_count,result);
            if (result){
                // Only the first label draft decides the size tag, the preview view and its
                // height.
                int labelSize = billDraft.getLabelDrafts().get(0).getSize();
                ImageView imageView = showSizeImage(labelSize,helper);
                if (billDraft.getLabelImg()!=null &&billDraft.getLabelImg().size()>0){
                    ImageLoader2.loadImageSafe(getContext(),billDraft.getLabelImg().get(0),imageView);
                }
                helper.setText(R.id.tv_tag, String.format("%smm", labelSize));
                // The plural string is used when there is more than one label draft, and the count
                // is passed as its format argument.
                helper.setText(R.id.tv_count,getContext().getResources().getString(size>1?R.string.totalPages:R.string.totalPage, size));

                // 动态调整布局
                float scale= scaleForSize(labelSize);
                // Height is itemWidth divided by the bucket's ratio; e.g. size 15 gives itemWidth
                // / 3.46666, about 0.29 of the width, while size 50 makes the preview as tall as
                // itemWidth.
                float dynamicHeight = itemWidth / scale;
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) dynamicHeight));
            }

            helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps that ClickUtils.isFastClick flags for this view id, and does
                    // nothing until a listener has been set.
                    if (ClickUtils.isFastClick(v.getId())) {
                        return;
                    }
                    if (listener != null) {
                        listener.onCustomItemClick(position, billDraft);
                    }
                }
            });


        }
    }
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
