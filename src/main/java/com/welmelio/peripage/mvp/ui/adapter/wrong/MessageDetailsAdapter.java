/*
 * Shows the answers in one message thread, each with author, content, date, avatar, a three-column
 * grid of attached images and a useful/useless vote pair. The vote state comes from the answer's
 * use_accept field at bind time: 1 highlights useful, 2 highlights useless, anything else leaves
 * both neutral. A vote tap requires MessageDetailsActivity on top and reporting that it accepts
 * votes, passes a rate check kept in preferences, then swaps the icon for a progress bar and calls
 * the shared ItemClickListener. Image taps in the nested grid reach the same listener with the
 * answer position and the image index.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.MessageDetailEntity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MessageDetailsActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.util.List;

import callback.ItemClickListener;
import com.jess.arms.integration.AppManager;
import app.network.ImageRequestBuilder;
import click.ClickUtils;
import com.jess.arms.utils.ArmsUtils;

public class MessageDetailsAdapter extends BaseQuickAdapter<MessageDetailEntity.AnswerBean, BaseViewHolder> {

    private ItemClickListener clickListener;

    public MessageDetailsAdapter(List<MessageDetailEntity.AnswerBean> data) {
        super(R.layout.item_msg_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailEntity.AnswerBean item) {
        ImageView imgMsg = helper.getView(R.id.imgMsg);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // Headers are subtracted so the index matches getData(); the first row hides the top
        // spacer and the last row hides the bottom divider. Example: with 3 answers, row 0 hides
        // topSpace and row 2 hides bottomLine.
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.setGone(R.id.topSpace, position == 0);
        helper.setGone(R.id.bottomLine, position == getData().size() - 1);
        helper.setText(R.id.tvUserIdentity, item.getAnswer_team());
        helper.setText(R.id.tvMsgTitle, item.getContent());
        String replyTime = CommonUtil.getInstance().formatDate(item.getCreate_time(), "MM-dd-yyyy");
        helper.setText(R.id.tvReplyTime, replyTime);

        // Read once per bind; the click handlers compare against this captured value, so tapping
        // the vote the row already shows does nothing until the item changes and the row is
        // rebound.
        int useAccept = item.getUse_accept();
        if (1 == useAccept) {
            //有用 选中
            helper.setBackgroundResource(R.id.llUseful, R.drawable.shape_rounded_stroke_00564b);
            helper.setImageResource(R.id.imgUseful, R.mipmap.message_ic_useful_sel);
            helper.setTextColor(R.id.tvUseful, getContext().getResources().getColor(R.color.color00564B));
            helper.setBackgroundResource(R.id.llUseless, R.drawable.shape_rounded_17000000);
            helper.setImageResource(R.id.imgUseless, R.mipmap.message_ic_useless_nor);
            helper.setTextColor(R.id.tvUseless, getContext().getResources().getColor(R.color.color7F000000));
        } else if (2 == useAccept) {
            //无用 选中
            helper.setBackgroundResource(R.id.llUseful, R.drawable.shape_rounded_17000000);
            helper.setImageResource(R.id.imgUseful, R.mipmap.message_ic_useful_nor);
            helper.setTextColor(R.id.tvUseful, getContext().getResources().getColor(R.color.colorBFBFBF));
            helper.setBackgroundResource(R.id.llUseless, R.drawable.shape_rounded_rectangle_fc3f2a_stroke);
            helper.setImageResource(R.id.imgUseless, R.mipmap.message_ic_useless_sel);
            helper.setTextColor(R.id.tvUseless, getContext().getResources().getColor(R.color.colorFC3F2A));
        } else {
            //都未选中
            helper.setBackgroundResource(R.id.llUseful, R.drawable.shape_rounded_17000000);
            helper.setImageResource(R.id.imgUseful, R.mipmap.message_ic_useful_nor);
            helper.setTextColor(R.id.tvUseful, getContext().getResources().getColor(R.color.color7F000000));
            helper.setBackgroundResource(R.id.llUseless, R.drawable.shape_rounded_17000000);
            helper.setImageResource(R.id.imgUseless, R.mipmap.message_ic_useless_nor);
            helper.setTextColor(R.id.tvUseless, getContext().getResources().getColor(R.color.color7F000000));
        }
        // Every bind resets the vote icons to visible and the progress bars to hidden, so
        // rebinding a row clears the loading state that a vote tap sets.
        helper.setGone(R.id.imgUseful, false);
        helper.setGone(R.id.imgUseless, false);
        helper.setGone(R.id.pbUseful, true);
        helper.setGone(R.id.pbUseless, true);

        helper.getView(R.id.llUseless).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                // The activity is taken from the top of the app's activity stack; if any other
                // activity is on top, the tap does nothing.
                if (!(AppManager.getAppManager().getTopActivity() instanceof MessageDetailsActivity)) return;
                MessageDetailsActivity activity = (MessageDetailsActivity) AppManager.getAppManager().getTopActivity();
                boolean acceptable = activity.isAcceptable();
                // The stored value is parsed as "<millis>-<count>". A tap is refused with a toast
                // when that time is under 60 000 ms ago and the count is exactly 3. For example,
                // "100000-3" at 130000 ms is blocked (30 000 < 60 000), while "100000-2" passes.
                // An empty value skips the check.
                String time = PreferencesUtils.getString("messageAccept", "");
                long curtime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(time)) {
                    String[] split = time.split("-");
                    if (curtime - Long.parseLong(split[0]) < 60 * 1000 && Long.parseLong(split[1]) == 3) {
                        ToastUtils.show(getContext().getResources().getString(R.string.common_Click_2_fast));
                        return;
                    }
                }
                // A vote for useless (2) is sent only if the row does not already hold it, the
                // activity accepts votes and a listener is set. The progress bar then replaces the
                // icon until the row is rebound.
                if (2 != useAccept && acceptable && null != clickListener) {
                    helper.setGone(R.id.pbUseless, false);
                    helper.setGone(R.id.imgUseless, true);
                    clickListener.onCustomItemClick(position, 2, item);
                }
            }
        });
        helper.getView(R.id.llUseful).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) return;
                if (!(AppManager.getAppManager().getTopActivity() instanceof MessageDetailsActivity)) return;
                MessageDetailsActivity activity = (MessageDetailsActivity) AppManager.getAppManager().getTopActivity();
                boolean acceptable = activity.isAcceptable();
                String time = PreferencesUtils.getString("messageAccept", "");
                long curtime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(time)) {
                    String[] split = time.split("-");
                    if (curtime - Long.parseLong(split[0]) < 60 * 1000 && Long.parseLong(split[1]) == 3) {
                        ToastUtils.show(getContext().getResources().getString(R.string.common_Click_2_fast));
                        return;
                    }
                }

                // Mirrors the useless handler with vote value 1 and the same 60-second rule.
                if (1 != useAccept && acceptable && null != clickListener) {
                    helper.setGone(R.id.pbUseful, false);
                    helper.setGone(R.id.imgUseful, true);
                    clickListener.onCustomItemClick(position, 1, item);
                }
            }
        });

        MessageDetailEntity.AnswerBean.MemberBean member = item.getMember();
        helper.setText(R.id.tvUserName, member.getScreen_name());
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                .withUrl(member.getHead_uri())
                .withPlaceholderRes(R.mipmap.ic_launcher)
                .withErrorRes(R.mipmap.ic_launcher)
                .withRequestOptions(new RequestOptions()
                        .transforms(new CenterCrop(), new CircleCrop()))
                .withImageView(imgMsg)
                .build());

        // A new grid adapter is built on every bind so a recycled row shows only this answer's
        // images; each image index is forwarded together with the outer row position.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        MessageDetailsItemAdapter itemAdapter = new MessageDetailsItemAdapter(item.getImage_uris());
        itemAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(View view, int index) {
                if (null != clickListener) {
                    clickListener.onCustomItemClick(view, position, index);
                }
            }
        });
        recyclerView.setAdapter(itemAdapter);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
