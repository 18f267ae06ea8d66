/*
 * Binds saved template drafts into list rows. Each row shows a name cut to 15 characters, the
 * draft time with the current year dropped, and a rounded thumbnail read from a file that FileUtil
 * derives from the draft's time. Only BillDraftInfoEntity items are bound. Row taps go to the
 * ItemClickListener set through setListener, together with the position captured at bind time.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.network.ImageRequestBuilder;

import callback.ItemClickListener;

import click.ClickUtils;

public class WrongTempDraftAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private ItemClickListener listener;

    public WrongTempDraftAdapter(List<Object> data) {
        super(R.layout.item_wrong_template_print, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final int position = getItemPosition(item);
        if (item instanceof BillDraftInfoEntity){
            //模板
            BillDraftInfoEntity billDraft = (BillDraftInfoEntity) item;
            helper.setText(R.id.tvName, CommonUtil.getInstance().truncate(billDraft.getName(),15));
            String formattedTime = CommonUtil.getInstance().formatTime(billDraft.getTime(), "yyyy-MM-dd HH:mm");
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // This is the same year trimming as the other draft lists: a time from the current
            // year shows without its year prefix.
            if (formattedTime.startsWith(String.valueOf(currentYear))) {
                formattedTime = formattedTime.replace(String.format("%d-", currentYear), "");
            }
            helper.setText(R.id.tvTime,formattedTime);
            // The thumbnail file is looked up by the draft's time value, and the image request
            // runs only when that file exists.
            File imageFile = FileUtil.getBillDraftFile(billDraft.getTime());
            if (imageFile.exists()) {
                ImageView imageView = helper.getView(R.id.iv_show);
                // Loads through the app component's image loader with a 12-pixel RoundedCorners
                // transformation.
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                                ImageRequestBuilder.builder()
                                        .withFile(imageFile)
                                        .withDiskCacheStrategy(1)
                                        .withTransformation(new RoundedCorners(12))
                                        .withImageView(imageView)
                                        .build()
                        );
            }
            helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps flagged by ClickUtils.isFastClick, and does nothing until a
                    // listener has been set.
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
