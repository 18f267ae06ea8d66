/*
 * Lays out each page image of a printable document in a vertical list, sizing every image from the
 * paper size in print pixels and an on-screen width limit. updatePaperSize turns the paper type
 * stored under the preference key a4BigPaperTypePopup into printWidth and printHeight. convert
 * then picks the image path, reads the bitmap size, scales it and loads it at that size. For items
 * not marked wrap-content it also places split lines at page boundaries. Taps report the position,
 * the view id and the item to the ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.BitmapUtils;

import java.util.List;

import com.jess.arms.utils.ArmsUtils;

import log.Logger;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import app.network.ImageRequestBuilder;

import callback.ItemClickListener;

public class ImageRomanticA4Adapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {
    /**
     * Receives both row taps and delete taps; the view id passed along tells them apart.
     */
    private ItemClickListener listener;
    /**
     * printWidth and printHeight hold the paper size in print pixels, as computed by
     * updatePaperSize from the constructor or from a later call.
     */
    private int printWidth = 1;
    private int printHeight = 1;
    /**
     * Maximum on-screen width of a page image in pixels, 318 dp converted in the constructor;
     * computed image widths are capped to it and pageHeight is derived from it.
     */
    private float imageWidth = 1;
    /**
     * Index of the highlighted page; as an int field it starts at 0, so the first page is selected
     * until set otherwise.
     */
    private int selectedIndex;

    public ImageRomanticA4Adapter(Context context, List data) {
        super(R.layout.item_image_romantic, data);
        // The paper size is needed before any row is bound, since convert divides by printWidth.
        updatePaperSize(context);
        int marginSize = 2 * AutoSizeUtils.dp2px(context, 26f);
        int screenWidth = ScreenUtils.getRawScreenSize(context)[0];
        imageWidth = AutoSizeUtils.dp2px(context, 318f);
        Logger.debug("marginSize = " + marginSize + "\nscreenWidth = " + screenWidth + "\nimgWidth = " + (screenWidth - marginSize) + "\nimgW = " + imageWidth);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {
        RelativeLayout rlImgRootItemView = helper.getView(R.id.rlImgRootItemView);
        FrameLayout rootItemView = helper.getView(R.id.rootItemView);
        ImageView imgItem = helper.getView(R.id.imgItem);
        String showPath = item.getLocalShowPath();
        String tempPath = item.getLocalTempPath();
        String originPath = item.getLocal_path();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rootItemView.getLayoutParams();
        Logger.debug("width = " + lp.width + "\n" +
                "mA4PrintWidth = " + printWidth + "\n" +
                "mA4PrintHeight = " + printHeight + "\n" +
                "imgW = " + imageWidth);
        ImageView imgSplitLine1 = helper.getView(R.id.imgSplitLine1);
        ImageView imgSplitLine2 = helper.getView(R.id.imgSplitLine2);
        ImageView imgSplitLine3 = helper.getView(R.id.imgSplitLine3);

        // The paper type is read again on every bind to pick the reference width, while printWidth
        // and printHeight come from the last updatePaperSize call, so the two match only if
        // updatePaperSize ran after the preference last changed.
        int a4BigPaperTypePopup = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        // Height of one page on screen when the page is imageWidth pixels wide, keeping the
        // paper's aspect ratio; with printWidth 1000, printHeight 1414 and imageWidth 800 it is
        // 800 / 1000 * 1414 = 1131.2.
        float pageHeight = imageWidth / printWidth * printHeight;
        // dp6 is 7 dp and dp8 is 8 dp in pixels; they serve as vertical padding around the page
        // and as the gap added at each split line.
        int dp6 = AutoSizeUtils.dp2px(getContext(), 9 - 2);
        int dp8 = AutoSizeUtils.dp2px(getContext(), 9 - 1);
        // Wrap-content items are fitted inside a single page with no split lines; other items keep
        // their full scaled height and may span several pages.
        if (item.isWrapContent()) {
            imgSplitLine1.setVisibility(View.GONE);
            imgSplitLine2.setVisibility(View.GONE);
            imgSplitLine3.setVisibility(View.GONE);
            // The row height is one page plus 7 dp and twice 8 dp; at 3 px per dp and pageHeight
            // 1131.2 it is (int)(1131.2 + 21 + 48) = 1200.
            lp.height = (int) (pageHeight + dp6 + dp8 * 2);
            rootItemView.setLayoutParams(lp);

            String imgPath;
            // Path priority is the display copy, then the temp copy, then the original local path;
            // each later one is used only when the earlier ones are empty or null.
            if (TextUtils.isEmpty(showPath)) {
                if (TextUtils.isEmpty(tempPath)) {
                    imgPath = originPath;
                } else {
                    imgPath = tempPath;
                }
            } else {
                imgPath = showPath;
            }
            Bitmap bitmap = BitmapUtils.getBitmap(imgPath);
            // When the bitmap can't be read, the size falls back to 1 × 1 so the divisions below
            // stay defined.
            int bitmapWidth = bitmap != null ? bitmap.getWidth() : 1;
            int bitmapHeight = bitmap != null ? bitmap.getHeight() : 1;

            // reference pixel width of the selected paper type
            int dpi300Width;
            if (a4BigPaperTypePopup == 5) {
                dpi300Width = 1386;

            } else if (a4BigPaperTypePopup == 4) {
                dpi300Width = 1165;

            } else if (a4BigPaperTypePopup == 1 ||
                    a4BigPaperTypePopup == 2) {
                dpi300Width = 1700;

            } else {
                dpi300Width = 1654;
            }

            // originalScale is the bitmap width relative to the paper's reference width; a 827 ×
            // 1170 bitmap on reference 1654 gives 0.5, which yields 500 × 707 when printWidth is
            // 1000.
            float originalScale = (float) bitmapWidth * 1.0f / dpi300Width;
            // This local imageWidth shadows the field; the field is reached as this.imageWidth
            // below.
            float imageWidth = printWidth * originalScale;
            float imageHeight = (int) (imageWidth / bitmapWidth * bitmapHeight);
            Logger.debug("newScale imageWidth = " + imageWidth +
                    "\nnewScale imageHeight = " + imageHeight +
                    "\nmMm291px = " + printHeight);
            float scaleWidth = printWidth / imageWidth;
            float scaleHeight = printHeight / imageHeight;
            Logger.debug("scaleWidth = " + scaleWidth + "\nscaleHeight = " + scaleHeight);
            // The smaller ratio scales the image to the largest size that fits printWidth ×
            // printHeight with its aspect ratio kept; in the example both ratios are 2.0 (1000 /
            // 500 and 1414 / 707), giving 1000 × 1414.
            float newScale = Math.min(scaleWidth, scaleHeight);
            imageWidth *= newScale;
            imageHeight *= newScale;
            Logger.debug("imageWidth = " + imageWidth +
                    "\nimageHeight = " + imageHeight +
                    "\nmA4PrintWidth = " + printWidth +
                    "\nmA4PrintHeight = " + printHeight);
            // Caps the width to the on-screen limit and shrinks the height by the same factor;
            // with a limit of 800, 1000 × 1414 becomes 800 × 1131.2.
            if (imageWidth > this.imageWidth) {
                newScale = this.imageWidth / imageWidth;
                imageWidth = this.imageWidth;
                imageHeight *= newScale;
                Logger.debug("newScale = " + newScale +
                        "\nnewScale imageWidth = " + imageWidth +
                        "\nnewScale imageHeight = " + imageHeight);
            }
            // A second cap keeps the image within one page's height and narrows it in proportion;
            // after the width cap the example's 1131.2 equals pageHeight, so this branch is
            // skipped.
            if (imageHeight > pageHeight) {
                newScale = pageHeight / imageHeight;
                imageHeight = pageHeight;
                imageWidth *= newScale;
                Logger.debug("newScale = " + newScale +
                        "\nnewScale imageWidth = " + imageWidth +
                        "\nnewScale imageHeight = " + imageHeight);
            }
            // The view is sized to the computed box, and the loader is asked for that same size
            // through the override width and height.
            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) imgItem.getLayoutParams();
            imgLp.width = (int) imageWidth;
            imgLp.height = (int) imageHeight;
            imgItem.setLayoutParams(imgLp);

            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(
                    getContext(),
                    ImageRequestBuilder.builder().withOverrideWidth((int) imageWidth).withOverrideHeight((int) imageHeight)
                            .withUrl(imgPath)
                            .withImageView(imgItem).build());
        } else {
            // Non-wrap rows take their height from the content, so a tall image makes the row span
            // several page heights.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootItemView.setLayoutParams(lp);

            String imgPath;
            if (TextUtils.isEmpty(showPath)) {
                if (TextUtils.isEmpty(tempPath)) {
                    imgPath = originPath;
                } else {
                    imgPath = tempPath;
                }
            } else {
                imgPath = showPath;
            }
            Bitmap bitmap = BitmapUtils.getBitmap(imgPath);
            int bitmapWidth = bitmap != null ? bitmap.getWidth() : 1;
            int bitmapHeight = bitmap != null ? bitmap.getHeight() : 1;
            Logger.debug("gpuImage bitmapWidth = " + bitmapWidth +
                    "\ngpuImage bitmapHeight = " + bitmapHeight +
                    "\ngpuImage imgW = " + imageWidth +
                    "\ngpuImage mA4PrintWidth = " + printWidth +
                    "\ngpuImage mA4PrintHeight = " + printHeight);

            // reference pixel width of the selected paper type
            int dpi300Width;
            if (a4BigPaperTypePopup == 5) {
                dpi300Width = 1386;

            } else if (a4BigPaperTypePopup == 4) {
                dpi300Width = 1165;

            } else if (a4BigPaperTypePopup == 1 ||
                    a4BigPaperTypePopup == 2) {
                dpi300Width = 1700;

            } else {
                dpi300Width = 1654;
            }
            float originalScale = (float) bitmapWidth * 1.0f / dpi300Width;
            // Here the scale is applied to the smaller of the on-screen limit and printWidth, and
            // no page-fit step follows, so only the aspect ratio bounds the height; with limit 800
            // and printWidth 1000, a 1654 × 4680 bitmap on reference 1654 gives 800 × 2263.
            float imageWidth = Math.min(this.imageWidth, this.printWidth) * originalScale;
            float imageHeight = (int) (imageWidth / bitmapWidth * bitmapHeight);

            Logger.debug("gpuImage originalScale = " + originalScale +
                    "\ngpuImage imageWidth = " + imageWidth +
                    "\ngpuImage imageHeight = " + imageHeight +
                    "\ngpuImage bitmapWidth = " + bitmapWidth +
                    "\ngpuImage bitmapHeight = " + bitmapHeight);

            // Same width cap as above; the height shrinks by the same factor.
            if (imageWidth > this.imageWidth) {
                float newScale = this.imageWidth / imageWidth;
                imageWidth = this.imageWidth;
                imageHeight *= newScale;
                Logger.debug("newScale = " + newScale +
                        "\nnewScale imageWidth = " + imageWidth +
                        "\nnewScale imageHeight = " + imageHeight);
            }
            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) imgItem.getLayoutParams();
            imgLp.width = (int) imageWidth;
            imgLp.height = (int) imageHeight;
            imgItem.setLayoutParams(imgLp);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                    ImageRequestBuilder.builder().withOverrideWidth((int) imageWidth).withOverrideHeight((int) imageHeight)
                            .withUrl(imgPath)
                            .withImageView(imgItem).build());
            // show a split line at every page boundary the image crosses
            if (imageHeight > pageHeight) {
                imgSplitLine1.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) imgSplitLine1.getLayoutParams();
                lp1.setMargins(0, (int) (pageHeight + dp8), 0, 0);
                imgSplitLine1.setLayoutParams(lp1);
                if (imageHeight > pageHeight * 2) {
                    imgSplitLine2.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) imgSplitLine2.getLayoutParams();
                    lp2.setMargins(0, (int) ((pageHeight + dp8) * 2), 0, 0);
                    imgSplitLine2.setLayoutParams(lp2);
                    // Only three split line views exist, so boundaries past the third page get no
                    // line.
                    if (imageHeight > pageHeight * 3) {
                        imgSplitLine3.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) imgSplitLine3.getLayoutParams();
                        lp3.setMargins(0, (int) ((pageHeight + dp8) * 3), 0, 0);
                        imgSplitLine3.setLayoutParams(lp3);
                    } else {
                        imgSplitLine3.setVisibility(View.GONE);
                    }
                } else {
                    imgSplitLine2.setVisibility(View.GONE);
                }
            } else {
                imgSplitLine1.setVisibility(View.GONE);
                imgSplitLine2.setVisibility(View.GONE);
                imgSplitLine3.setVisibility(View.GONE);
            }
        }

        // The position is looked up from the item's place in the data list and captured by both
        // click handlers below.
        final int position = getItemPosition(item);
        rlImgRootItemView.setSelected(position == selectedIndex);
        // The page label is one-based, e.g. "2/5" for the second of five items.
        helper.setText(R.id.tvPageNum, String.format("%d/%d", position + 1, getData().size()));
        // The delete button is hidden while only one page is listed, so a sole page offers no
        // delete; bottomSpace shows only under the last page, and cutLineView is always hidden.
        helper.setGone(R.id.imgItemDelete, getData().size() < 2);
        helper.setGone(R.id.bottomSpace, position != getData().size() - 1);
        helper.setGone(R.id.cutLineView, true);
        rlImgRootItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected page does nothing; otherwise the selection moves
                // before the listener runs, and notifyDataSetChanged rebinds all rows to redraw
                // the highlights.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    if (listener != null) {
                        listener.onCustomItemClick(position, v.getId(), item);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        helper.getView(R.id.imgItemDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete tap passes imgItemDelete's id so the listener can tell it from a row
                // tap; it changes neither the selection nor the data itself.
                if (listener != null) {
                    listener.onCustomItemClick(position, v.getId(), item);
                }
            }
        });
    }

    /**
     * Converts the selected paper size from millimetres into print pixels: mm2px gives screen
     * pixels, toPrintPx converts those, and adding 0.5 before truncation rounds to the nearest
     * pixel, e.g. 999.6 becomes 1000. Only big-paper printers use the type preference, which
     * defaults to 1; any other printer gets 210 × 297 mm.
     */
    public void updatePaperSize(Context context) {
        if (CommonUtil.getInstance().isBigPaperPrinter()) {
            int a4BigPaperTypePopup = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
            if (a4BigPaperTypePopup == 1) {
                int screenWidth = AutoSizeUtils.mm2px(context, 216f);
                int screenHeight = AutoSizeUtils.mm2px(context, 279f);
                Logger.debug("mm208px = " + screenWidth + "\nmm291px = " + screenHeight);
                printWidth = (int) (CommonUtil.getInstance().toPrintPx(context, screenWidth) + 0.5f);
                printHeight = (int) (CommonUtil.getInstance().toPrintPx(context, screenHeight) + 0.5f);
            } else if (a4BigPaperTypePopup == 2) {
                int screenWidth = AutoSizeUtils.mm2px(context, 216f);
                int screenHeight = AutoSizeUtils.mm2px(context, 360.9f);
                Logger.debug("mm208px = " + screenWidth + "\nmm291px = " + screenHeight);
                printWidth = (int) (CommonUtil.getInstance().toPrintPx(context, screenWidth) + 0.5f);
                printHeight = (int) (CommonUtil.getInstance().toPrintPx(context, screenHeight) + 0.5f);
            } else if (a4BigPaperTypePopup == 4) {
                int screenWidth = AutoSizeUtils.mm2px(context, 148f);
                int screenHeight = AutoSizeUtils.mm2px(context, 210f);
                Logger.debug("mm208px = " + screenWidth + "\nmm291px = " + screenHeight);
                printWidth = (int) (CommonUtil.getInstance().toPrintPx(context, screenWidth) + 0.5f);
                printHeight = (int) (CommonUtil.getInstance().toPrintPx(context, screenHeight) + 0.5f);
            } else if (a4BigPaperTypePopup == 5) {
                int screenWidth = AutoSizeUtils.mm2px(context, 176f);
                int screenHeight = AutoSizeUtils.mm2px(context, 250f);
                Logger.debug("mm208px = " + screenWidth + "\nmm291px = " + screenHeight);
                printWidth = (int) (CommonUtil.getInstance().toPrintPx(context, screenWidth) + 0.5f);
                printHeight = (int) (CommonUtil.getInstance().toPrintPx(context, screenHeight) + 0.5f);
            } else {
                int screenWidth = AutoSizeUtils.mm2px(context, 210f);
                int screenHeight = AutoSizeUtils.mm2px(context, 297f);
                Logger.debug("mm208px = " + screenWidth + "\nmm291px = " + screenHeight);
                printWidth = (int) (CommonUtil.getInstance().toPrintPx(context, screenWidth) + 0.5f);
                printHeight = (int) (CommonUtil.getInstance().toPrintPx(context, screenHeight) + 0.5f);
            }
        } else {
            int screenWidth = AutoSizeUtils.mm2px(context, 210f);
            int screenHeight = AutoSizeUtils.mm2px(context, 297f);
            Logger.debug("mm208px = " + screenWidth + "\nmm291px = " + screenHeight);
            printWidth = (int) (CommonUtil.getInstance().toPrintPx(context, screenWidth) + 0.5f);
            printHeight = (int) (CommonUtil.getInstance().toPrintPx(context, screenHeight) + 0.5f);
        }
    }

    /**
     * Stores the index only; rows show the new highlight after the next rebind.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Item ids equal positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
