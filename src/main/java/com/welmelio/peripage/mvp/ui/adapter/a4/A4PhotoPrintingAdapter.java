/*
 * Lists the photos picked for an A4 print. Each photo is decoded from its local temp path, or from
 * its local path when the temp path is empty. Every bind shows the picture tile. The picture, edit
 * and delete buttons act only on entries whose file id is not -1. The add tile acts only on an
 * entry whose id is -1, and only while the list holds fewer than maxCount entries. Every action is
 * reported through OnPhotoEditListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.a4;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.util.List;

import click.ClickUtils;

public class A4PhotoPrintingAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    private OnPhotoEditListener listener;

    /**
     * Limit on the number of data entries, counting any entry with id -1. The same number is shown
     * in the limit toast.
     */
    private int maxCount = 4;

    public A4PhotoPrintingAdapter(List<ImageModel> data) {
        super(R.layout.item_a4_photo_printing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageModel item) {
        // Captured at bind time and used by all four click handlers.
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // setGone with true hides a view, so each bind hides the add tile and the status text and
        // shows the picture tile.
        helper.setGone(R.id.llAdd, true);
        helper.setGone(R.id.llPicture, false);
        helper.setGone(R.id.tvStatus, true);
        String imgPath = item.getLocalTempPath();
        if (TextUtils.isEmpty(imgPath)) {
            imgPath = item.getLocal_path();
        }
        // The file is decoded again on every bind. A null result leaves the ImageView untouched.
        Bitmap srcBitmap = BitmapUtils.decodeFile(imgPath);
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            ((ImageView) helper.getView(R.id.imgContent)).setImageBitmap(srcBitmap);
        }
        helper.getView(R.id.llPicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (listener != null && item.getFile_id() != -1) {
                    // The file id is overwritten with the row position before the entry is passed
                    // on, so the entity itself carries the position too.
                    item.setFile_id(position);
                    listener.onImageSelected(item, position);
                }
            }
        });
        helper.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (listener != null && item.getFile_id() != -1) {
                    // Same handling as a tap on the picture tile.
                    item.setFile_id(position);
                    listener.onImageSelected(item, position);
                }
            }
        });
        helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (listener != null && item.getFile_id() != -1) {
                    // The entry is removed from the adapter data before the listener is told, so
                    // the listener sees the list without it.
                    remove(position);
                    listener.onImageDeleted(item);
                }
            }
        });
        helper.getView(R.id.llAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // The count includes every entry, even the -1 one. Three photos plus that entry
                // make 4, which is not below maxCount 4, so the toast shows instead of onAddImage.
                if (getData().size() < maxCount) {
                    if (listener != null && item.getFile_id() == -1) {
                        listener.onAddImage();
                    }
                } else {
                    ToastUtils.showText(getContext().getResources().getString(R.string.str_select_pic_max, maxCount));
                }
            }
        });
    }

    public void setListener(OnPhotoEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }


    public interface OnPhotoEditListener {
        void onImageSelected(ImageModel bean, int pos);

        void onImageDeleted(ImageModel bean);

        void onAddImage();
    }
}
