/*
 * Shows each ImageModel as a full-width page preview whose height follows the picture's own aspect
 * ratio. convert picks one local path per item, decodes it to read its size, sets the ImageView's
 * layout to match, and passes the same path to the app's image loader at that size.
 * selectedPosition is shared by all rows: the row at that index is drawn selected, and tapping a
 * different row moves the selection there, tells the listener and redraws the list.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.ui.weight.filter.RomanticCutLineView;
import com.welmelio.peripage.util.BitmapUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.ItemClickListener;

public class ImageRomanticWrongAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {
    /**
     * Target width in pixels for every image: screen width minus 26 dp on each side, computed once
     * in the constructor.
     */
    private final float itemWidth;
    private int selectedPosition;
    private boolean selectionEnabled = true;

    private ItemClickListener itemClickListener;

    public ImageRomanticWrongAdapter(Context context, List<ImageModel> data) {
        super(R.layout.item_image_romantic, data);
        // Example: at a density of 3, 26 dp is 78 px, so n is 156 and a 1080 px wide screen gives
        // itemWidth 924.
        int n = AutoSizeUtils.dp2px(context, 26) * 2;
        itemWidth = ScreenUtils.getScreenSize(context)[0] - n;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel model) {
        RelativeLayout rlImgRootItemView = helper.getView(R.id.rlImgRootItemView);
        ImageView imageView = helper.getView(R.id.imgItem);
        RomanticCutLineView cutLineView = helper.getView(R.id.cutLineView);

        // Index of this model in the data list, used for the selection check, the page label and
        // the last-row check.
        int position = getItemPosition(model);

        // Path fallback: the show path if non-empty, else the temp path, else local_path; the URL
        // given to the loader below repeats the same choice.
        String item_path = model.getLocalShowPath();
        if (TextUtils.isEmpty(item_path)) {
            String upload_path = model.getLocalTempPath();
            if (TextUtils.isEmpty(upload_path)) {
                upload_path = model.getLocal_path();
            }
            item_path = upload_path;
        }
        // The bitmap is loaded only to read its size. A missing bitmap is sized as a square;
        // nothing here guards against a zero width.
        Bitmap mBitmap = BitmapUtils.loadBitmap(item_path);
        int itemW = mBitmap != null ? mBitmap.getWidth() : 1;
        int itemH = mBitmap != null ? mBitmap.getHeight() : 1;

        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        rlParams.width = (int) itemWidth;
        // Keeps the bitmap's aspect ratio with float division: a 1000x1500 bitmap at itemWidth 924
        // gives 924 / 1000 * 1500 = 1386 px.
        rlParams.height = (int) (itemWidth / itemW * itemH);
        imageView.setLayoutParams(rlParams);

        // The override size equals the layout size set above, so the loader scales the picture to
        // the same box.
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .imageLoader()
                .loadImage(getContext(), ImageRequestBuilder.builder()
                        .withOverrideWidth((int) itemWidth)
                        .withOverrideHeight((int) (itemWidth / itemW * itemH))
                        .withUrl(TextUtils.isEmpty(model.getLocalShowPath()) ? (
                                TextUtils.isEmpty(model.getLocalTempPath()) ? model.getLocal_path() : model.getLocalTempPath()
                        ) : model.getLocalShowPath())
                        .withImageView(imageView)
                        .build());

        cutLineView.setDivider(model.getDivider());

        // Only the row at selectedPosition gets the selected state on its root layout.
        rlImgRootItemView.setSelected(position == selectedPosition);
        // The page label is 1-based: the third of five items reads 3/5.
        helper.setText(R.id.tvPageNum, String.format("%d/%d", position + 1,  getData().size()));
        // The bottom spacer is shown only on the last row.
        helper.setGone(R.id.bottomSpace, !(position == getData().size()-1));

        rlImgRootItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected does nothing. Otherwise the selection
                // moves, the listener gets the position, view id and model, and
                // notifyDataSetChanged rebinds every row so the old row loses its selected state.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    selectionEnabled = false;
                    if (itemClickListener != null) {
                        itemClickListener.onCustomItemClick(position, v.getId(), model);
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Refreshes no rows; the new selection appears on the next bind.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
