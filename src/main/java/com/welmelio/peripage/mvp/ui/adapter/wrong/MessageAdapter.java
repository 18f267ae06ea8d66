/*
 * Shows the message list: each row gets the answering team, the message content, a fixed
 * official-reply label, the creation date as MM-dd-yyyy, and the member's name with a circular
 * avatar. Row taps go to a MessageItemClickListener with the row's index in the data list, which
 * is the adapter position minus header views.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.MessageEntity;
import com.welmelio.peripage.util.CommonUtil;

import java.util.List;

import app.network.ImageRequestBuilder;
import com.jess.arms.utils.ArmsUtils;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    private MessageItemClickListener clickListener;

    public MessageAdapter(List<MessageEntity> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        // Captured at bind time for the click listener below.
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        ImageView imgMsg = helper.getView(R.id.imgMsg);
        TextView tvMore = helper.getView(R.id.tvMore);

        helper.setText(R.id.tvUserIdentity, item.getAnswer_team());
        helper.setText(R.id.tvMsgTitle, item.getContent());
        "001".equals(item.getAnswer_type());
        String replyType = getContext().getResources().getString(R.string.message_Official_reply);
        helper.setText(R.id.tvReplyType, replyType);
        String replyTime = CommonUtil.getInstance().formatDate(item.getCreate_time(), "MM-dd-yyyy");
        helper.setText(R.id.tvReplyTime, replyTime);
        //设置下划线
        if (!tvMore.getText().toString().endsWith(">>")) {
            tvMore.append(">>");
        }
        // setFlags replaces every paint flag with the underline flag alone, which also clears
        // anti-aliasing; the next line turns it back on.
        tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMore.getPaint().setAntiAlias(true);//抗锯齿

        MessageEntity.MemberBean member = item.getMember();
        helper.setText(R.id.tvUserName, member.getScreen_name());
        // The avatar is center-cropped and then cut to a circle; the launcher icon shows while
        // loading and when loading fails.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageRequestBuilder.builder()
                .withUrl(member.getHead_uri())
                .withPlaceholderRes(R.mipmap.ic_launcher)
                .withErrorRes(R.mipmap.ic_launcher)
                .withRequestOptions(new RequestOptions()
                        .transforms(new CenterCrop(), new CircleCrop()))
                .withImageView(imgMsg)
                .build());


        View rootView = helper.getView(R.id.rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onCustomItemClick(v, position);
                }
            }
        });
    }

    public void setClickListener(MessageItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface MessageItemClickListener {
        void onCustomItemClick(View view, int position);
    }
}
