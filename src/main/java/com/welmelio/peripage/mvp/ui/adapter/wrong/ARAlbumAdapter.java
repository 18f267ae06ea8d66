/*
 * Binds album entries as cards that are half of the dp_375 width, with each card's height
 * following its image's aspect ratio. Each card's preview bitmap is loaded asynchronously. Taps on
 * the preview, the more icon and the share row go to an AlbumActionListener. Each tap handler
 * first drops rapid repeats through ClickUtils.isFastClick, keyed on the tapped view's id. The
 * handlers call the listener directly, so setListener has to be called before the first tap
 * arrives.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ARAlbumInfoEntity;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

import callback.GetBitmapCallback;
import click.ClickUtils;

public class ARAlbumAdapter extends BaseQuickAdapter<ARAlbumInfoEntity, BaseViewHolder> {

    private Context context;
    private float imageWidth;
    private AlbumActionListener listener;

    public ARAlbumAdapter(Context context, List data) {
        super(R.layout.ar_album_item, data);
        this.context = context;
        // For example, if dp_375 resolves to 750 px, every card is 375 px wide.
        imageWidth = context.getResources().getDimension(R.dimen.dp_375) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ARAlbumInfoEntity item) {
        // Passing false keeps the share row visible on every bind.
        helper.setGone(R.id.llShare, false);
        final ImageView preview = helper.getView(R.id.ivPreview);
        ImageView ivMore = helper.getView(R.id.ivMore);
        LinearLayout llShare = helper.getView(R.id.llShare);
        ivMore.setColorFilter(getContext().getResources().getColor(R.color.colorFFFFFF));
        RelativeLayout rlImage = helper.getView(R.id.rlImage);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlImage.getLayoutParams();
        float imageRatio;
        // Height over width, so a 600 x 800 image gives 1.333 and a 375 px card 500 px tall;
        // entries without size info get square cards.
        if (item.getSizeInfo() != null) {
            imageRatio = (float) item.getSizeInfo().getHeight() / item.getSizeInfo().getWidth();
        } else {
            imageRatio = 1;
        }
        layoutParams.width = (int) imageWidth;
        // The casts to int truncate, so fractional pixels are dropped.
        layoutParams.height = (int) (imageWidth * imageRatio);
        rlImage.setLayoutParams(layoutParams);
        ImageLoader2.loadBitMap(context, item.getImage_uri(), new GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                // Clearing the background first makes the loaded bitmap replace any background
                // resource in the layout.
                preview.setBackgroundResource(0);
                preview.setImageBitmap(bitmap);
            }
        });
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                // The item's index is looked up in the current data when the tap happens, not
                // taken from the position at bind time.
                listener.onPreviewClick(getItemPosition(item), item);
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                listener.onMoreClick(getItemPosition(item), item);
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                // Sharing passes only the entity, with no position.
                listener.onShareClick(item);
            }
        });
    }

    public void setListener(AlbumActionListener listener) {
        this.listener = listener;
    }

    public interface AlbumActionListener {

        void onMoreClick(int position, ARAlbumInfoEntity item);

        void onPreviewClick(int position, ARAlbumInfoEntity item);

        void onShareClick(ARAlbumInfoEntity item);
    }
}
