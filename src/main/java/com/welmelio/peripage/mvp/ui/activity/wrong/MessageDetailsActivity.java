/*
 * Shows one message and its answers: a header with the message text, date, device series, feedback
 * type and an image grid, above a list of answers. initData(Bundle) builds the header and both
 * adapters, reads the message id and triggers a refresh, and showMessageDetail fills the header
 * and answers from the presenter's result. Accepting an answer runs through onCustomItemClick,
 * which stores the row and clears acceptable. showMessageError then counts the reply in
 * preferences and marks the answer. Image taps in the header grid or in an answer open the same
 * full-screen viewer.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityMessageDetailsBinding;
import com.welmelio.peripage.mvp.model.entity.MessageDetailEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.MessageDetailsPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageDetailsAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageDetailsItemAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomMessageImagePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.MessageDetailView;
import contract.CallbackView;
import app.di.DaggerMessageDetailsComponent;

// 消息详情页
public class MessageDetailsActivity extends BaseBindingActivity<MessageDetailsPresenter, ActivityMessageDetailsBinding> implements MessageDetailView, OnRefreshListener, CallbackView, View.OnClickListener, ItemClickListener<MessageDetailEntity.AnswerBean> {

    /**
     * Read from the "editId" extra; -1 when the screen was started without it.
     */
    private long messageId;
    private TextView titleView;
    private View rootView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TextView contentView;
    private TextView submitTimeView;
    private TextView projectTypeView;
    private TextView feedbackTypeView;
    private RecyclerView imageListView;
    private ImageView showImageButton;

    private MessageDetailsItemAdapter itemAdapter;

    @Inject
    MessageDetailsAdapter adapter;

    @Inject
    CommonPresenter commonPresenter;

    /**
     * Set to false when an accept request is sent and back to true when showMessageError handles
     * the reply; exposed through isAcceptable.
     */
    private boolean acceptable = true;

    /**
     * Data index of the answer whose accept request was sent, without the header offset; -1 until
     * an answer is chosen.
     */
    private int selectedPosition = -1;

    @Override
    protected void initView() {
        rootView = binding.rootActionbar;
        titleView = binding.tvTitle;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
    }

    public boolean isAcceptable() {
        return acceptable;
    }

    /**
     * The id goes under "editId", the key initData(Bundle) reads back with getLongExtra.
     */
    public static void start(Context context, long messageId) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("editId", messageId);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        titleView.setText(getString(R.string.mine_Message));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        rootView.setBackgroundResource(R.color.colorFFFFFF);

        refreshLayout.setOnRefreshListener(this);
        // Load-more is switched off, so onRefresh is the only load path on this screen.
        refreshLayout.setEnableLoadMore(false);

        // 布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // Inflated without a parent so it can be handed to the answer adapter as its header; its
        // child views are kept in fields for showMessageDetail and onClick.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_msg_details, null);
        // header view
        contentView = headerView.findViewById(R.id.tvUserMsgTitle);
        imageListView = headerView.findViewById(R.id.recyclerView);
        submitTimeView = headerView.findViewById(R.id.tvUserSubmitTime);
        projectTypeView = headerView.findViewById(R.id.tvProjectType);
        feedbackTypeView = headerView.findViewById(R.id.tvFeedbackType);
        showImageButton = headerView.findViewById(R.id.imgShowImage);
        showImageButton.setOnClickListener(this);

        // header--图片列表
        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        imageListView.setLayoutManager(manager2);

        itemAdapter = new MessageDetailsItemAdapter(null);
        itemAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(View view, int position) {
                List imageUrls = itemAdapter.getData();
                // The viewer gets a copy of the grid's URL list, not the adapter's own list
                // object, and the tapped cell as the view it opens from.
                List newList = new ArrayList(imageUrls);
                ImageView imageView = (ImageView) view;
               showImagePopup(imageView, position, newList);
            }
        });
        imageListView.setAdapter(itemAdapter);
        itemAdapter.onAttachedToRecyclerView(imageListView);

       adapter = new MessageDetailsAdapter(null);
       // The answer adapter carries the header, and setHeaderWithEmptyEnable keeps it shown when
       // the answer list is empty and an empty view is set.
       adapter.setHeaderView(headerView);
       adapter.setHeaderWithEmptyEnable(true);
       // Answer callbacks come back to this activity: the three-argument onCustomItemClick with
       // the AnswerBean for accepting, and the View variant for images.
       adapter.setClickListener(this);
       recyclerView.setAdapter(adapter);
       adapter.onAttachedToRecyclerView(recyclerView);

        // Read before autoRefresh because onRefresh sends this id to the presenter.
        messageId = getIntent().getLongExtra("editId", -1L);

        refreshLayout.autoRefresh();
    }

    @Override
    protected ActivityMessageDetailsBinding createViewBinding() {
        return ActivityMessageDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageDetailsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build().inject(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 刷新列表数据
        ((MessageDetailsPresenter)presenter).messageDetail(messageId);
    }

    @Override
    public void showMessageDetail(MessageDetailEntity detailEntity) {
        try {
            // The refresh indicator is stopped first, so it also ends when detailEntity is null
            // and nothing else changes.
            finishRefreshAndLoad(refreshLayout);
            if(detailEntity != null) {
                // 问题描述
                contentView.setText(detailEntity.getContent());
                // 用户提交时间
                submitTimeView.setText(CommonUtil.getInstance().formatDate(detailEntity.getCreate_time(), "MM-dd-yyyy"));
                // 机型
                String projectType = String.format("%s：%s", getResources().getString(R.string.bluetooth_device_Series), detailEntity.getDevices_no());
                projectTypeView.setText(projectType);
                // 反馈类型
                String feedbackType = String.format("%s：%s", getResources().getString(R.string.message_Type), detailEntity.getType() == 0 ? getResources().getString(R.string.mine_Feedback) : (detailEntity.getType() == 1 ? getResources().getString(R.string.mine_Experience_suggestion) : getResources().getString(R.string.feedback_connect_exception)));
                feedbackTypeView.setText(feedbackType);

                List<String> messageImages = detailEntity.getImage_uri();
                // With no images the text is capped at three lines and the grid is hidden. With
                // images it gets one line and the grid shows. onClick restores these same limits
                // when collapsing. A null image list throws here, and the catch skips the rest of
                // the update.
                if (messageImages.size() == 0) {
                    contentView.setMaxLines(3);
                    imageListView.setVisibility(View.GONE);
                } else {
                    contentView.setMaxLines(1);
                    imageListView.setVisibility(View.VISIBLE);
                }
                // The grid is set even when the list is empty, which clears images from a previous
                // load.
                itemAdapter.setList(messageImages);

                // 刷新列表数据
                adapter.setList(detailEntity.getAnswer());

            }
        } catch (Exception e) {
            // An exception while filling the header is only printed, and the views keep whatever
            // was set before it.
            e.printStackTrace();
        }

    }

    @Override
    public void showMessageError(String tips, int position) {
        // 记录采纳操作的时间和一分钟内的次数
        String acceptRecord= PreferencesUtils.getString("messageAccept", "");
        // The record under "messageAccept" has the form "<time in ms>-<count>"; when none exists
        // it starts at the current time with count 1.
        long currentTimer = System.currentTimeMillis();
        if(TextUtils.isEmpty(acceptRecord)) {
            acceptRecord = currentTimer + "-1";
            PreferencesUtils.putString("messageAccept", acceptRecord);
        } else {
            String[] records = acceptRecord.split("-");
            // If more than 60000 ms have passed since the stored time, the count restarts at 1.
            // Otherwise it grows, and the stored time moves to now, so each gap is measured from
            // the previous reply. Example: stored "100000-2" and a reply at 130000 gives
            // "130000-3"; a reply at 170000 gives "170000-1".
            boolean isOutOfTime = (currentTimer - Long.parseLong(records[0])) > (1000 * 60);
            if(isOutOfTime) {
                acceptRecord = currentTimer + "-1";
                PreferencesUtils.putString("messageAccept", acceptRecord);
            } else {
                long n = Long.parseLong(records[1]);
                acceptRecord = currentTimer + "-" + (n + 1);
                PreferencesUtils.putString("messageAccept", acceptRecord);
            }
        }
        // Reset before the result is checked, so acceptable is true again whether the update
        // succeeds, fails or throws.
        acceptable = true;
        try {
            // Only tips equal to the literal "成功" count as success. Any other text, including
            // null, shows the failure toast.
            if ("成功".equals(tips)) {
                // 更新answer的采纳状态
                MessageDetailEntity.AnswerBean bean = (MessageDetailEntity.AnswerBean) adapter.getData().get(selectedPosition);
                bean.setUse_accept(position);
                // Adapter positions include the header rows, so the header count is added: with
                // one header, answer 2 is refreshed at adapter position 3.
                adapter.notifyItemChanged(selectedPosition + adapter.getHeaderLayoutCount());
                ToastUtils.showText(getResources().getString(R.string.success));
            } else {
                ToastUtils.showText(getString(R.string.failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCustomItemClick(int wholePosition, int partPosition, MessageDetailEntity.AnswerBean answerBean) {
        // Remembers the clicked row for showMessageError, then sends the answer id with
        // partPosition to the presenter.
        selectedPosition = wholePosition;
        // 根据选中类型执行
        acceptable = false;
        ((MessageDetailsPresenter) presenter).messageAccept(answerBean.getId(), partPosition);
    }
    // 展开、关闭－问题详情、图片列表
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        // The button's selected state marks an expanded header. Collapsed, a tap turns the arrow
        // 180 degrees and lifts the line limit. Expanded, it turns the arrow back and restores 3
        // or 1 lines, depending on whether the grid has images, as showMessageDetail does.
        if(v.getId() == R.id.imgShowImage) {
            // 旋转角度
            if(!showImageButton.isSelected()) {
                showImageButton.setRotation(180f);
                contentView.setMaxLines(Integer.MAX_VALUE);
            } else {
                showImageButton.setRotation(0);
                if(itemAdapter.getData().size() == 0) {
                    contentView.setMaxLines(3);
                } else {
                    contentView.setMaxLines(1);
                }
            }

            // Flipped only after the branch, so the next tap takes the other path.
            showImageButton.setSelected(!showImageButton.isSelected());
        }
    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        if (view.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    public void onCustomItemClick(View view, int position, int imageUrlType) {
        // position picks the answer in the adapter data, and imageUrlType is used as the starting
        // index within that answer's images.
        List imageUrls = ((MessageDetailEntity.AnswerBean) adapter.getData().get(position)).getImage_uris();
        List newList = new ArrayList(imageUrls);
        ImageView imageView = (ImageView) view;
        showImagePopup(imageView, imageUrlType, newList);
    }

    /**
     * Opens the viewer at index position in imageUrls, animating from imageView. Page numbers are
     * 1-based: index 2 of 5 images gives setPageNum(5, 3).
     */
    private void showImagePopup(ImageView imageView, int position, List imageUrls) {
        // 图片预览
        XPopup.Builder builder = new XPopup.Builder(this);
        ImageLoader loader = new ImageLoader();
        CustomMessageImagePopup popup = new CustomMessageImagePopup(this);
        popup.setSrcView(imageView, position);
        popup.setImageUrls(imageUrls);
        popup.setXPopupImageLoader(loader);
        popup.setPageNum(imageUrls.size(), position + 1);

        popup.isShowIndicator(false);
        popup.isShowPlaceholder(false);
        popup.isShowSaveButton(false);
        popup.setSrcViewUpdateListener(new OnSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(ImageViewerPopupView popupView, int pos) {
                popup.setPageNum(imageUrls.size(), pos + 1);
                // 更新源view
                ImageView newImageView = (ImageView) ((RecyclerView)imageView.getParent()).getChildAt(pos);
                popupView.updateSrcView(newImageView);
            }
        });
        builder.asCustom(popup).show();
    }
}
