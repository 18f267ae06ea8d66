/*
 * Binds saved drafts into swipeable rows. Each row shows a name, content, formatted creation time,
 * an optional cover image, and a background and tag icon picked by the draft's label. The delete
 * button in the swipe menu opens a popup; a selection there closes the menu and reports a menu
 * action for that row. A tap on the row reports an item click, but only while swiping is enabled.
 * Both callbacks go to the single listener from setItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.ui.weight.SwipeMenuLayout;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.util.CommonUtil;

import com.lxj.xpopup.interfaces.OnSelectListener;

import java.text.ParseException;
import java.util.List;

import app.network.ImageRequestBuilder;

import callback.OnItemClickListener2;

import click.ClickUtils;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;

public class NotesAdapter extends BaseQuickAdapter<DraftDataEntity, BaseViewHolder> {


    private OnItemClickListener2 itemClickListener;
    /**
     * Read on every bind, so a change made through setSwipeEnabled applies only to rows bound
     * after it. The setter does not refresh the list.
     */
    private boolean swipeEnabled = true;

    public NotesAdapter(List<DraftDataEntity> data) {
        super(R.layout.item_notes, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, DraftDataEntity data) {

        // Index of this draft in the adapter's data list. It is used for the last-row spacer and
        // reported by both click handlers.
        int position = getItemPosition(data);

        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipeMenu);
        // Applied on each bind so that recycled rows follow the current flag.
        swipeMenuLayout.setSwipeEnable(swipeEnabled);

        ImageView imgScreenshot = holder.getView(R.id.imgScreenshot);

        // Name and content must be non-null, because they are trimmed before display.
        holder.setText(R.id.tvName, data.getName().trim());
        holder.setText(R.id.tvContent, data.getContent().trim());

        long createTime = data.getCreateTime();
        // If formatting throws IllegalArgumentException, the stack trace is printed and the date
        // view keeps the text it already had.
        try {
            holder.setText(R.id.tvDate, CommonUtil.getInstance().formatTime(createTime, "yyyy-MM-dd HH:mm"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


        Space lastSpace = holder.getView(R.id.lastSpace);

        // The spacer is reset on every bind and shown only on the final row. With 5 drafts, only
        // position 4 shows it.
        lastSpace.setVisibility(View.GONE);
        if (position == getData().size() - 1) {
            lastSpace.setVisibility(View.VISIBLE);
        }


        // Labels 1 to 6 each pick a tinted background and matching tag icon: 1 blue, 2 green, 3
        // orange, 4 purple, 5 red, 6 yellow. Label 0 keeps the default background with the default
        // icon. Any other value keeps the default background with the black icon.
        int noteType = data.getLabel();
        int noteBgRes = R.drawable.shape_rounded_rectangle_0a000000_8;
        int iconTagRes;

        if (noteType == 0) {
            iconTagRes = R.mipmap.notes_pic_sign_def;
        } else if (noteType == 1) {
            noteBgRes = R.drawable.shape_rounded_rectangle_0a0091ea_8;
            iconTagRes = R.mipmap.notes_pic_sign_blue;
        } else if (noteType == 2) {
            noteBgRes = R.drawable.shape_rounded_rectangle_0a00c853_8;
            iconTagRes = R.mipmap.notes_pic_sign_green;
        } else if (noteType == 3) {
            noteBgRes = R.drawable.shape_rounded_rectangle_0aff6d00_8;
            iconTagRes = R.mipmap.notes_pic_sign_orange;
        } else if (noteType == 4) {
            noteBgRes = R.drawable.shape_rounded_rectangle_0a6200ea_8;
            iconTagRes = R.mipmap.notes_pic_sign_purple;
        } else if (noteType == 5) {
            noteBgRes = R.drawable.shape_rounded_rectangle_0aff1744_8;
            iconTagRes = R.mipmap.notes_pic_sign_red;
        } else if (noteType == 6) {
            noteBgRes = R.drawable.shape_rounded_rectangle_0affd600_8;
            iconTagRes = R.mipmap.notes_pic_sign_yellow;
        } else {
            iconTagRes = R.mipmap.notes_pic_sign_black;
        }

        holder.setBackgroundResource(R.id.llBgView, noteBgRes);
        holder.setImageResource(R.id.imgNoteType, iconTagRes);

        String screenshot = data.getCover();

        // A null or empty cover hides the image view. This matters because a recycled row might
        // still show an earlier cover.
        if (!TextUtils.isEmpty(screenshot)) {
            imgScreenshot.setVisibility(View.VISIBLE);
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                    .withUrl(screenshot)
                    .withImageView(imgScreenshot)
                    .build());
        } else {
            imgScreenshot.setVisibility(View.GONE);
        }


        holder.getView(R.id.llDeletePk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickUtils.isFastClick(view.getId())) return;

                // Any selection in the popup counts as confirmation. The swipe menu closes and the
                // listener receives this row's position with action code 1.
                CustomDeletePopup customDeletePopup = new CustomDeletePopup(getContext()
                        , new OnSelectListener() {
                    @Override
                    public void onSelect(int pos, String text) {
                        swipeMenuLayout.close();

                        if (itemClickListener != null) {
                            itemClickListener.onMenuItemClick(position, 1);
                        }

                    }
                });


                new XPopup.Builder(getContext()).asCustom(customDeletePopup).show();

            }
        });


        // Both branches set a listener, so a recycled row never keeps one from an earlier bind.
        // When swiping is disabled, the empty listener makes taps on the row do nothing.
        if (swipeEnabled) {

            holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (ClickUtils.isFastClick(view.getId())) return;

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        } else {

            holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }


    }


    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Controls both the swipe gesture and whether row taps reach the listener.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }


    public interface MenuActionListener {

    }

}
