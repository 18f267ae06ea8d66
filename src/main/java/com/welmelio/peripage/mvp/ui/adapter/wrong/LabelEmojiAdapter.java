/*
 * Binds EmojiEntity items to emoji grid cells, loading each image from its URL and making sure a
 * local copy exists. Each constructor stores one presenter and leaves the other null. Binding asks
 * whichever presenter is set to download the emoji into the file that FileUtil gives for its id.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelIconPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.EmojiToolPresenter;
import com.welmelio.peripage.util.StorageConfig;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class LabelEmojiAdapter extends BaseQuickAdapter<EmojiEntity, BaseViewHolder> {
    /**
     * Set only by the first constructor, and tried first for downloads.
     */
    private EmojiToolPresenter toolPresenter;
    private BusinessLabelIconPresenter businessIconPresenter;

    public LabelEmojiAdapter(List<EmojiEntity> data, EmojiToolPresenter toolPresenter) {
        super(R.layout.item_label_emoji, data);
        this.toolPresenter = toolPresenter;
    }

    public LabelEmojiAdapter(List<EmojiEntity> data, BusinessLabelIconPresenter businessIconPresenter) {
        super(R.layout.item_label_emoji, data);
        this.businessIconPresenter = businessIconPresenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, EmojiEntity item) {
        // The cache root is internal storage on SDK levels above Q and external storage otherwise.
        // The emoji/ folder is created on any bind that finds it missing.
        File f = new File((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? StorageConfig.StorageDirs.internalCacheDir : StorageConfig.StorageDirs.externalCacheDir) + "emoji/");
        if (!f.exists()) {
            f.mkdirs();
        }

        // Display loads from the remote URL with CenterInside, whether or not the local file
        // exists yet.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withUrl(item.getImage()).withRequestOptions(new RequestOptions().transforms(new CenterInside())).withImageView((ImageView) holder.getView(R.id.iv_emoji)).build());

        // Download the emoji to local storage if it is not cached yet.
        File file = FileUtil.getEmojiFile(item.getId());
        // This check runs on every bind, so an emoji whose file does not exist yet gets another
        // downloadTask call each time its cell is bound. With neither presenter set, nothing is
        // downloaded.
        if (!file.exists()) {
            if (this.toolPresenter != null) {
                this.toolPresenter.downloadTask(item.getImage(), file);
            } else {
                if (this.businessIconPresenter != null) {
                    this.businessIconPresenter.downloadTask(item.getImage(), file);
                }
            }
        }
    }
}
