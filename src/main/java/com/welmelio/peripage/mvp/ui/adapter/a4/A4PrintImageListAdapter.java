/*
 * Shows print-preview bitmaps that either fill the screen width less side margins, with height
 * kept to the bitmap's ratio, or take a fixed 485 dp height. Which of the two is used depends on
 * the flag set through setFillWidth. The flag is read on each bind. Spacer views are toggled by
 * the row's place in the data.
 */
package com.welmelio.peripage.mvp.ui.adapter.a4;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

public class A4PrintImageListAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    private boolean fillWidth;
    private final float defaultHeight;
    private final float targetWidth;

    public A4PrintImageListAdapter(Context context,List<Bitmap> data) {
        super(R.layout.item_a4_print_image_list, data);
        defaultHeight = CommonUtil.getInstance().dpToPx(context,485);
        // The side margin is 20 dp. On a 1080 px wide screen where 20 dp is 60 px, targetWidth is
        // 1080 - 120 = 960.
        int leftAndRight = AutoSizeUtils.dp2px(context, 20);
        targetWidth = ScreenUtils.getScreenSize(context)[0]-2*leftAndRight;
    }

    /**
     * Rows already on screen keep their sizing until they are bound again.
     */
    public void setFillWidth(boolean fillWidth) {
        this.fillWidth = fillWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap bitmap) {
        ImageView imageView = helper.getView(R.id.ivImg);
        if(bitmap != null&&!bitmap.isRecycled()){
            float targetHeight;//宽是targetWidth 根据原图宽高比例计算目标高度
            if(fillWidth){
                // The cast covers only targetWidth, so the division is done on ints and the result
                // is cut down before it is stored as a float. For 960 and an 800x1000 bitmap this
                // gives 960*1000/800 = 1200.
                targetHeight = (int) targetWidth*bitmap.getHeight()/bitmap.getWidth();
                ImageLoader2.loadDisplayImageBitmap(getContext(),bitmap,(int) targetWidth, (int) targetHeight,imageView);
            }else{
                imageView.setImageBitmap(bitmap);
                targetHeight = defaultHeight;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) targetHeight;
            imageView.setLayoutParams(layoutParams);
        }
        int headerLayoutCount = getHeaderLayoutCount();
        // The row's place comes from looking the bitmap up in the data, less the header count.
        int position = getItemPosition(bitmap)-headerLayoutCount;
        // topSpace shows only on the first row, and space is hidden only on the last.
        helper.setGone(R.id.topSpace,position != 0);
        helper.setGone(R.id.space,position == getData().size()-1);
    }
}
