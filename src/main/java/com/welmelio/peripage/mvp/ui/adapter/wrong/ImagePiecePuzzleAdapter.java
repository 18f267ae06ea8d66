/*
 * Shows a row of puzzle layout thumbnails and tracks a single selected one. convert loads each
 * layout's icon and marks the view selected when its position equals selectedPosition. A tap
 * reports the layout, its theme id and its position to the PuzzleItemListener, then rebinds every
 * row so that only the new choice is highlighted.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.puzzle.PuzzleLayout;
import com.welmelio.peripage.mvp.ui.weight.puzzle.slant.SlantPuzzleLayout;
import com.welmelio.peripage.util.CommonUtil;

import java.util.List;

import app.network.ImageRequestBuilder;

import com.jess.arms.utils.ArmsUtils;

import callback.PuzzleItemListener;

import com.welmelio.peripage.mvp.ui.weight.puzzle.straight.StraightPuzzleLayout;

public class ImagePiecePuzzleAdapter extends BaseQuickAdapter<PuzzleLayout, BaseViewHolder> {

    private PuzzleItemListener listener;
    /**
     * -1 matches no adapter position, so no thumbnail starts out selected.
     */
    private int selectedPosition = -1;

    public ImagePiecePuzzleAdapter(List data) {
        super(R.layout.item_image_piece_puzzle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PuzzleLayout item) {
        final int position = helper.getAdapterPosition();
        ImageView itemPuzzleView = helper.getView(R.id.itemPuzzleView);
        // The icon resource is chosen by CommonUtil from both the position and the layout.
        int res = CommonUtil.getInstance().getPuzzleIconRes(position, item);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder().withResourceId(res).withImageView(itemPuzzleView).build());
        itemPuzzleView.setSelected(selectedPosition == position);

        itemPuzzleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected thumbnail, or any thumbnail while no listener is
                // set, changes nothing.
                if (listener != null && selectedPosition != position) {
                    // The theme id comes from the two layout subclasses that carry one; any other
                    // PuzzleLayout is reported with 0.
                    int themeId = 0;
                    if (item instanceof SlantPuzzleLayout) {
                        themeId = ((SlantPuzzleLayout) item).getThemeId();
                    } else if (item instanceof StraightPuzzleLayout) {
                        themeId = ((StraightPuzzleLayout) item).getThemeId();
                    }
                    listener.onPuzzleSelected(item, themeId, position);
                    // The listener runs before selectedPosition changes; notifyDataSetChanged then
                    // rebinds all rows so the old highlight is cleared and the new one set.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only stores the index; the highlight moves only when rows are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(PuzzleItemListener listener) {
        this.listener = listener;
    }
}
