/*
 * Shows question pieces as sticker images. The user can select up to six of them, and each
 * selected piece carries a 1-based order number. Tapping the check view toggles selection and
 * renumbers the list so the remaining numbers close any gap. It then pushes the data into the
 * PieceSelectionManager singleton and redraws every row. The edit view adds the piece to the same
 * manager before opening WrongCropActivity, and tapping the image opens a full-screen preview.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.PieceModel;
import com.welmelio.peripage.mvp.ui.activity.wrong.WrongCropActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomWrongPiecePopup;
import com.welmelio.peripage.util.ImageLoader;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PieceSelectionManager;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.ImageViewerPopupView;

import java.util.List;

import click.ClickUtils;
import com.lxj.xpopup.XPopup;

public class WrongPieceAdapter extends BaseQuickAdapter<PieceModel, BaseViewHolder> {


    public WrongPieceAdapter(List<PieceModel> data) {
        super(R.layout.item_wrong_piece, data);
    }

    /**
     * 展示预览图片
     */
    private void showImagePopup(ImageView imageView, PieceModel dataBean) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        ImageLoader imageLoader = new ImageLoader();
        String imageUrl =  dataBean.getSticker_path();


        // 实现自定义图片浏览器弹窗
         ImageViewerPopupView imageViewerPopupView = new CustomWrongPiecePopup(getContext());
        // 设置图片地址
         imageViewerPopupView.setSingleSrcView(imageView, imageUrl);
        // 设置图片加载器
         imageViewerPopupView.setXPopupImageLoader(imageLoader);
        imageViewerPopupView.isShowIndicator(false);
        imageViewerPopupView.isShowPlaceholder(false);
        imageViewerPopupView.isShowSaveButton(false);

        builder.asCustom(imageViewerPopupView).show();
    }

    @Override
    protected void convert(BaseViewHolder helper, PieceModel item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageLoader2.loadImageSafe(getContext(), item.getSticker_path(), iv_img);

        ImageView imgSelected = helper.getView(R.id.imgSelected);
        imgSelected.setSelected(item.isSelect());
        imgSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                boolean isSelect = item.isSelect();
                // The cap applies only when adding: with six pieces already held by
                // PieceSelectionManager a new pick is refused with a toast, while deselecting is
                // always allowed.
                if (!isSelect && PieceSelectionManager.getInstance().getSelectedPieces().size()>=6){
                    ToastUtils.showText(getContext().getResources().getString(R.string.home_wrong_piece_max));
                    return;
                }
                // The old number is read before the flag flips, so the renumbering below knows
                // which slot was freed.
                int currentNumber = item.getNumber();
                item.setSelect(!isSelect);

                List<PieceModel> list = getData();
                // Deselecting: selected pieces numbered above the freed slot move down by one, and
                // every unselected piece, including this one, gets -1; e.g. numbers 1, 2, 3 with 2
                // removed become 1, 2.
                if (isSelect) {
                    for (PieceModel model : list) {
                        if (model.isSelect()) {
                            int number = model.getNumber();
                            if (number > currentNumber) {
                                model.setNumber(number - 1);
                            }
                        } else {
                            model.setNumber(-1);
                        }
                    }
                } else {
                    // Selecting: the new piece gets one more than the highest number among
                    // selected pieces, so with 1 and 2 taken it becomes 3.
                    int maxValue = 0;
                    for (PieceModel model : list) {
                        if (model.isSelect() && maxValue <= model.getNumber()) {
                            maxValue = model.getNumber();
                        }
                    }
                    item.setNumber(maxValue + 1);
                }

                // The whole data list is handed to the manager. The full refresh is needed because
                // renumbering can change rows other than the tapped one.
                PieceSelectionManager.getInstance().setSelectedPieces(getData());
                notifyDataSetChanged();
            }
        });
        helper.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Adds the piece to the manager first, then opens WrongCropActivity on the piece's
                // source path rather than its sticker path.
                PieceSelectionManager.getInstance().addSelectedPiece(item);
                WrongCropActivity.launchForQuestionPiece(getContext(),item.getSrc_path(), 3,true);

            }
        });
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                showImagePopup(iv_img, item);
            }
        });
    }


}
