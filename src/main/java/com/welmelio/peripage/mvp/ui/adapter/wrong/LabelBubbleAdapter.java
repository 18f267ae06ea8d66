/*
 * Shows each bubble entry as text when it has no image URL, or as an image loaded from that URL,
 * and keeps a local copy of each image. For an entry with a URL, convert makes sure the bubble
 * cache directory exists, loads the image into the row, and asks the presenter to download it to
 * the file from FileUtil.getBubbleFile when that file is missing.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.presenter.wrong.LabelBubblePresenter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.StorageConfig;

import java.io.File;
import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

public class LabelBubbleAdapter extends BaseQuickAdapter<BubbleDataEntity, BaseViewHolder> {
    /**
     * Presenter that runs the file downloads for bubble images missing on disk.
     */
    private LabelBubblePresenter presenter;

    public LabelBubbleAdapter(List<BubbleDataEntity> data, LabelBubblePresenter presenter) {
        super(R.layout.item_label_bubble, data);

        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, BubbleDataEntity item) {
        // Exactly one of the two views is visible per row, chosen by whether the URL is empty.
        if (TextUtils.isEmpty(item.getImage_url())) {
            helper.setVisible(R.id.tv_bubble, true);
            helper.setVisible(R.id.iv_bubble, false);

        } else {
            helper.setVisible(R.id.tv_bubble, false);
            helper.setVisible(R.id.iv_bubble, true);

            // Above Android Q the internal cache directory is used, otherwise the external one.
            // "bubble/" is joined to the base path by plain string concatenation.
            File dir = new File((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "bubble/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ArmsUtils.obtainAppComponentFromContext(getContext())
                    .imageLoader()
                    .loadImage(getContext(), ImageRequestBuilder.builder()
                            .withUrl(item.getImage_url())
                            .withImageView((ImageView) helper.getView(R.id.iv_bubble))
                            .build());

            // The check runs on every bind, so a row that is bound again before its download
            // finishes can request the same file again.
            File targetFile = FileUtil.getBubbleFile(item.getId());
            if (!targetFile.exists()) {
                // 下载
                presenter.downloadTask(item.getImage_url(), targetFile);
            }
        }
    }
}
