/*
 * Shows saved bill drafts. Each draft's image is loaded center-inside from a file located by the
 * draft's time, with its name shown below. In delete mode, row taps are ignored and only the
 * delete icon reports to onDeleteDraft. Outside delete mode, row taps go to onReplaceDraft. Rapid
 * repeat taps are dropped per view id.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;
import callback.DraftActionListener;
import click.ClickUtils;

public class BillDraftsAdapter extends BaseQuickAdapter<BillDraftInfoEntity, BaseViewHolder> {

    /**
     * False by default; setDeleteVisible changes it and rebinds every row.
     */
    private boolean deleteVisible = false;
    private DraftActionListener listener;

    public BillDraftsAdapter(List data) {
        super(R.layout.item_bill_draft_v2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDraftInfoEntity item) {
        // 获取草稿文件
        File mFile = FileUtil.getBillDraftFile(item.getTime());

        // 获取草稿图片
        ImageView imageView = helper.getView(R.id.ivDraft);
        // The draft's time value is the key used to find its image file.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                .loadImage(getContext(),
                        ImageRequestBuilder.builder().withRequestOptions(new RequestOptions().transforms(new CenterInside())).withFile(mFile).withImageView(imageView).build());

        // 草稿名称
        helper.setText(R.id.tvName, item.getName());

        // 删除按钮
        helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;

                if (listener != null) {
                    listener.onDeleteDraft(item);
                }
            }
        });

        // 点击事件（主区域）
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;
                // Ignoring row taps in delete mode keeps a draft from being replaced while
                // deletions are being chosen.
                if (!deleteVisible && listener != null) {
                    listener.onReplaceDraft(item);
                }
            }
        });

        // A hidden icon is INVISIBLE rather than GONE, so it keeps its space and receives no taps.
        helper.setVisible(R.id.ivDelete, deleteVisible);
    }

    public void setDeleteVisible(boolean visible) {
        this.deleteVisible = visible;
        notifyDataSetChanged();
    }

    public void setListener(DraftActionListener listener) {
        this.listener = listener;
    }
}
