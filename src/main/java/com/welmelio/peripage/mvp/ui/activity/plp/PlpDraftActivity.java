/*
 * Shows the user's label print history and saved drafts in one paged list with two tabs, a
 * date-range filter, an ascending/descending sort and a manage mode for bulk deletion. The history
 * tab reads pages of ten straight from the local PlpDraftDao, while the saved tab asks
 * PlpDraftPresenter for pages that come back through showAddresses. Both tabs load by calling
 * autoRefresh on the SmartRefreshLayout: onRefresh resets pageIndex and clears the list, and
 * onLoadMore fetches the next page using the filter text in dateText and the sort stored in
 * sortIcon's tag. Manage mode disables pull gestures, makes item taps toggle selection, and ends
 * through exitManageMode, which clears every selection. Line and Google sign-in results arrive in
 * onActivityResult and are passed to CommonPresenter.login.
 */
package com.welmelio.peripage.mvp.ui.activity.plp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPlpDraftBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBean;
import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPrintCommonEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpDraftPresenter;
import com.welmelio.peripage.mvp.ui.adapter.plp.PlpHistoryAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeletePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPlpDatePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import app.di.PlpDraftComponent;

import app.session.AppSession;

import app.storage.PlpDraftDao;

import contract.CallbackView;
import contract.PlpDraftView;

import log.Logger;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import com.lxj.xpopup.XPopup;

/**
 * Implements the view contracts the presenter calls back into, the refresh and load-more listeners
 * of the list container, and the adapter's item click listener, so every list event is handled in
 * this activity.
 */
public class PlpDraftActivity extends BaseBindingActivity<PlpDraftPresenter, ActivityPlpDraftBinding> implements PlpDraftView, CallbackView, OnRefreshListener, OnLoadMoreListener, PlpHistoryAdapter.ItemClickListener {

    /**
     * Title area handed to ImmersionBar so the status bar inset is applied to it.
     */
    private LinearLayout titleBar;
    /**
     * Normal bottom bar, hidden while manage mode shows manageLayout in its place.
     */
    private RelativeLayout bottomBar;
    private TextView historyTab;
    private TextView saveTab;
    /**
     * Only visible in manage mode, so the tab switches use its visibility to refuse a tab change
     * while items are being selected.
     */
    private TextView cancelText;
    private ImageView manageIcon;
    /**
     * Holds either the all-time label string or a range in the form start—end. loadUserLabels and
     * loadHistory parse the filter back out of this text, so the text is the only store of the
     * active date range.
     */
    private TextView dateText;
    /**
     * Its tag stores the sort order as "asc" or "desc" and is passed unchanged to the DAO and
     * presenter queries.
     */
    private ImageView sortIcon;
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private LinearLayout manageLayout;
    private ImageView selectAllIcon;
    private TextView selectAllText;

    private int pageIndex; // 当前页码/下一页码
    private int tabMode; // 0:历史记录 1:保存草稿

    private PlpHistoryAdapter historyAdapter;

    /**
     * Runs the not-logged-in flow and completes third-party logins for this screen.
     */
    CommonPresenter commonPresenter;

    /**
     * Opens this screen with a plain intent; it needs no extras because it starts on the history
     * tab with no filter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlpDraftActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as both the view and the callback view, then
        // injects the presenters into it.
        PlpDraftComponent.builder().appComponent(appComponent).activityView(this).callbackView(this).build().inject(this);
    }

    @Override
    protected ActivityPlpDraftBinding createViewBinding() {
        return ActivityPlpDraftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches the binding's views in fields so the rest of the class works with short names.
        titleBar = binding.llTitle;

        bottomBar = binding.llNormal;

        historyTab = binding.tvTabHistory;
        saveTab = binding.tvTabSave;
        cancelText = binding.tvCancel;
        manageIcon = binding.imgManage;
        dateText = binding.tvDate;
        sortIcon = binding.imgSort;

        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        manageLayout = binding.llPlpHistoryManger;
        selectAllIcon = binding.imgSelectAll;
        selectAllText = binding.tvSelectAll;
    }

    @Override
    protected void initData() {
        // Routes every tappable control to onViewClick, which switches on the view id.
        binding.imgClose.setOnClickListener(this::onViewClick); // 返回
        binding.tvCancel.setOnClickListener(this::onViewClick); // 管理-取消
        binding.imgManage.setOnClickListener(this::onViewClick); // 管理
        binding.tvTabHistory.setOnClickListener(this::onViewClick); // 历史记录
        binding.tvTabSave.setOnClickListener(this::onViewClick); // 保存草稿
        binding.tvDate.setOnClickListener(this::onViewClick); // 时间过滤
        binding.imgSort.setOnClickListener(this::onViewClick); // 升序/降序
        binding.imgDeleteHistory.setOnClickListener(this::onViewClick); // 确定-删除
        binding.llSelectAll.setOnClickListener(this::onViewClick); // 全选
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Applies status bar styling and pads the title area by the status bar height.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(titleBar).fitsSystemWindows(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive later through setList and addData.
        historyAdapter = new PlpHistoryAdapter(this, null);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setListener(this);

        historyTab.setSelected(true);
        saveTab.setSelected(false);
        // The tag must be set before the first load, because both loaders read the sort order from
        // it.
        sortIcon.setTag("desc");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Triggers onRefresh, which loads the first history page because tabMode is still 0.
        refreshLayout.autoRefresh();
    }


    public void onViewClick(View v) {
        // Drops repeated taps on the same view that come too quickly.
        if (ClickUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.tvTabHistory: // 历史记录Tab
                // Ignores the tap while the list is refreshing or loading, so tabMode only changes
                // between loads.
                if (refreshLayout.getState() != RefreshState.None) return;
                if (cancelText.isShown()) return; // 管理模式下不可切换Tab

                if (!historyTab.isSelected()) {
                    tabMode = 0;
                    historyTab.setSelected(true);
                    historyTab.setTypeface(Typeface.DEFAULT_BOLD);
                    historyTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_7);
                    saveTab.setSelected(false);
                    saveTab.setTypeface(Typeface.DEFAULT);
                    saveTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_00000000_7);
                    historyAdapter.setUseCreateTime(false);
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tvTabSave: // 保存草稿Tab

                if (refreshLayout.getState() != RefreshState.None) return;
                if (cancelText.isShown()) return; // 管理模式下不可切换Tab

                // The saved tab needs a signed-in user; without a user id the not-logged-in flow
                // runs and the tab stays as it was.
                if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                    commonPresenter.onUnLoggedClick(this);
                    return;
                }

                if (!saveTab.isSelected()) {
                    tabMode = 1;
                    historyTab.setSelected(false);
                    historyTab.setTypeface(Typeface.DEFAULT);
                    historyTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_00000000_7);
                    saveTab.setSelected(true);
                    saveTab.setTypeface(Typeface.DEFAULT_BOLD);
                    saveTab.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_7);
                    // Selects the tab's styling, sets the adapter's time mode, then reloads from
                    // page 0 for the new tab.
                    historyAdapter.setUseCreateTime(true);
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tvDate: // 调用时间过滤弹层
                if (refreshLayout.getState() != RefreshState.None) return;

                // 弹出时间过滤窗，筛选时间
                String dateRange = dateText.getText().toString().trim();
                // The second argument is true when the current filter is the all-time label, so
                // the popup can open in that state.
                CustomPlpDatePopup popup = new CustomPlpDatePopup(this, getResources().getString(R.string.plp_editor_time).equals(dateRange), new CustomPlpDatePopup.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(boolean isAllTime, String startDate, String endDate, String endDateTime) {

                        // The all-time choice restores the default label, which both loaders treat
                        // as no date filter.
                        if (isAllTime) {
                            //重置到默认时间
                            dateText.setText(getResources().getString(R.string.plp_editor_time));
                            dateText.setTextColor(getResources().getColor(R.color.color000000));
                        } else {
                            // 展示选择的日期
                            String formattedDate = String.format("%s—%s", startDate, endDate);
                            dateText.setText(formattedDate);
                            dateText.setTextColor(getResources().getColor(R.color.color000000));
                        }
                        // The saved tab reloads through onRefresh, which rebuilds the query from
                        // the dateText just set.
                        if (tabMode == 1) {
                            refreshLayout.autoRefresh();
                            return;
                        }


                        // The history tab queries the DAO here directly instead of going through
                        // onRefresh, starting over at page 0 with a cleared list.
                        pageIndex = 0;
                        historyAdapter.setList(null);
                        List<GetUserPlpLabelBean> dataArray = new ArrayList<>();
                        // 拿日期条件来筛选我的作品列表
                        String sortType = (String) sortIcon.getTag();
                        if (isAllTime) {
                            dataArray = PlpDraftDao.getInstance().findLabelsWithThumb(pageIndex, sortType);
                        } else {
                            try {
                                // The start date is parsed from yyyy.MM.dd, which gives midnight
                                // of that day. The end uses endDateTime with a full time of day,
                                // and both go to the DAO as millisecond strings.
                                String fromTime = String.valueOf(CommonUtil.getInstance().dateToMillis(startDate, "yyyy.MM.dd"));
                                String toTime = String.valueOf(CommonUtil.getInstance().dateToMillis(endDateTime, "yyyy.MM.dd HH:mm:ss"));
                                dataArray = PlpDraftDao.getInstance().findLabelsInRange(pageIndex, fromTime, toTime, sortType);
                            } catch (ParseException e) {
                                // If parsing fails, dataArray stays the empty list created above
                                // and nothing is shown.
                                e.printStackTrace();
                            }
                        }

                        historyAdapter.addData(dataArray);
                        refreshLayout.finishRefresh();
                        // Ten rows is a full history page. Exactly 10 rows advances pageIndex from
                        // 0 to 1 and keeps load-more available, while 7 rows marks the end of the
                        // data.
                        if (dataArray != null && dataArray.size() >= 10) {
                            pageIndex++;
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });

                // Shows the date popup sliding down from the top, centred horizontally and not
                // draggable.
                XPopup.Builder builder = new XPopup.Builder(this)
                        .enableDrag(false)
                        .offsetY(0)
                        .isCenterHorizontal(true)
                        .enableDrag(false)
                        .popupAnimation(PopupAnimation.TranslateFromTop);
                builder.asCustom(popup).show();
                break;
            case R.id.imgSort: // 升序/降序排列

                if (refreshLayout.getState() != RefreshState.None) return;

                // Sorting an empty list has nothing to reorder, so the user is told there is no
                // data.
                if (historyAdapter.getData().size() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.plp_no_more));
                    return;
                }

                String tag = (String) sortIcon.getTag();
                // Flips between the two orders and swaps the arrow icon to match.
                if ("asc".equals(tag)) {
                    sortIcon.setTag("desc");
                    sortIcon.setImageResource(R.mipmap.plp_all_ic_drop_nor);
                } else {
                    sortIcon.setTag("asc");
                    sortIcon.setImageResource(R.mipmap.plp_all_ic_rise_nor);
                }
                // Reloads from page 0 so the list is rebuilt in the new order.
                refreshLayout.autoRefresh();
                break;
            case R.id.imgManage: // 管理

                // Manage mode is only entered when the list is idle and has rows to select.
                if (refreshLayout.getState() != RefreshState.None) return;
                if (historyAdapter.getData().size() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.plp_no_more));
                    return;
                }

                cancelText.setVisibility(View.VISIBLE);
                manageIcon.setVisibility(View.GONE);
                manageLayout.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);

                // Both gestures are disabled so the list is not reloaded while items are being
                // selected.
                refreshLayout.setEnableRefresh(false); // 禁用下拉
                refreshLayout.setEnableLoadMore(false); // 禁用上拉

                historyAdapter.setEditMode(true);
                break;
            case R.id.tvCancel: // 退出管理
                exitManageMode();
                break;
            case R.id.llSelectAll: // 全选/取消全选
                // The selected state of selectAllText is the single record of whether select-all
                // is on; the icon and the items follow it.
                selectAllText.setSelected(!selectAllText.isSelected());
                if (selectAllText.isSelected()) {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_3fac33);
                    selectAllIcon.setImageResource(R.mipmap.icon_sure_white);
                } else {
                    selectAllIcon.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                    selectAllIcon.setImageResource(R.drawable.shape_rounded_00000000);
                }
                setAllSelected(selectAllText.isSelected());
                break;
            case R.id.imgClose: // 关闭
                // While manage mode is open, close leaves manage mode instead of finishing the
                // activity.
                if (manageLayout.isShown()) {
                    exitManageMode();
                } else {
                    finish();
                }
                break;

            case R.id.imgDeleteHistory: // 确定删除
                // Checks that something is selected and asks for confirmation before deleting.
                deleteSelected();
                break;
        }
    }

    /**
     * Applies the flag to every label, editor and template item, but only when the list holds at
     * least one GetUserPlpLabelBean; otherwise no item changes. The whole list is redrawn either
     * way.
     */
    public void setAllSelected(boolean selected) {
        List<PlpPrintCommonEntity> currentData = historyAdapter.getData();
        for (PlpPrintCommonEntity entity : currentData) {

            if (entity instanceof GetUserPlpLabelBean) {
                for (PlpPrintCommonEntity labelEntity : currentData) {
                    if (labelEntity instanceof GetUserPlpLabelBean) {
                        GetUserPlpLabelBean labelBean = (GetUserPlpLabelBean) labelEntity;
                        labelBean.setSelected(selected);
                    } else if (labelEntity instanceof EditorBean) {
                        EditorBean de = (EditorBean) labelEntity;
                        de.setSelected(selected);
                    } else if (labelEntity instanceof TemplateListBean) {
                        TemplateListBean labelBean = (TemplateListBean) labelEntity;
                        labelBean.setSelected(selected);
                    }
                }
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Receives a page of saved labels from the presenter. Page 0 replaces the list and later pages
     * are appended, and pageIndex advances after any non-empty page. A page with fewer than 20
     * items marks the end of the data.
     */
    @Override
    public void showAddresses(List addresses) {
        // Results that arrive once the activity is finishing or destroyed are dropped before any
        // view is touched.
        if (isFinishing() || isDestroyed()) return;

        try {
            refreshLayout.finishRefresh();
            if (pageIndex == 0) {
                historyAdapter.setList(addresses);
            } else {
                historyAdapter.addData(addresses);
            }
            if (addresses != null && addresses.size() > 0) {
                pageIndex++;
            }
            if (addresses.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }

            // The empty view is attached once, the first time a load leaves the list empty.
            if (historyAdapter.getData().size() == 0 && !historyAdapter.hasEmptyView()) {
                View emptyView = LayoutInflater.from(PlpDraftActivity.this).inflate(R.layout.empty_view, null);
                historyAdapter.setEmptyView(emptyView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postEvent() {
        // Posts event 10136 on the default EventBus for other subscribers.
        EventBus.getDefault().post(new MessageEvent(10136));
    }

    public void deleteSelected() {
        // A missing adapter is treated as an empty list, which leads to the select-first hint
        // below.
        List<PlpPrintCommonEntity> currentData = historyAdapter == null ? new ArrayList<>() : historyAdapter.getData();
        for (PlpPrintCommonEntity entity : currentData) {
            // An item counts as selected if it is a label, editor or template bean with its
            // selected flag set; any other type counts as unselected.
            boolean labelSelected = entity instanceof GetUserPlpLabelBean ? ((GetUserPlpLabelBean) entity).isSelected()
                    :
                    entity instanceof EditorBean ? ((EditorBean) entity).isSelected()
                            :
                            entity instanceof TemplateListBean && ((TemplateListBean) entity).isSelected();
            if (labelSelected) {
                // Confirmation runs in the popup's select callback, so no deletion happens until
                // the user confirms.
                CustomDeletePopup popup = new CustomDeletePopup(this, new OnSelectListener() {
                    @Override
                    public void onSelect(int pos, String element) {
                        showLoading();
                        List<String> labelIds = new ArrayList<>();
                        List<String> plpDeIds = new ArrayList<>();
                        // Only GetUserPlpLabelBean items are collected. Each selected label adds
                        // its label_id for the saved-tab deletion and its id for the local table.
                        for (PlpPrintCommonEntity entity : currentData) {
                            if (entity instanceof GetUserPlpLabelBean) {
                                GetUserPlpLabelBean labelBean = (GetUserPlpLabelBean) entity;
                                if (labelBean.isSelected()) {
                                    labelIds.add(String.valueOf(labelBean.getLabel_id()));
                                    plpDeIds.add(String.valueOf(labelBean.getId()));
                                }
                            }
                        }

                        // On the saved tab the label ids go to the presenter, and this callback
                        // leaves manage mode and the list unchanged.
                        if (tabMode == 1) {
                            hideLoading();
                            presenter.deletedPlpLabel(labelIds);
                        } else {
                            // On the history tab each selected row is removed from the local table
                            // by its primary key, then manage mode ends and the list reloads from
                            // page 0.
                            if (plpDeIds.size() > 0) {
                                for (String pk : plpDeIds) {
                                    PlpDraftDao.getInstance().deleteById(pk);
                                }
                            }
                            bottomBar.setVisibility(View.VISIBLE); // 恢复底部导航栏
                            exitManageMode();
                            hideLoading();
                            ToastUtils.showText(getResources().getString(R.string.success));
                            refreshLayout.autoRefresh();
                        }

                    }
                });
                new XPopup.Builder(PlpDraftActivity.this)
                        .asCustom(popup).show();
                // Returns after the first selected item is found, so only one confirmation popup
                // is shown.
                return;
            }
        }
        // Reached only when no item in the list is selected.
        ToastUtils.showText(getResources().getString(R.string.plp_selected_first));
    }


    @Override
    public void showMessage(String message) {
        // A null message is ignored; any other message is treated as a successful deletion and
        // followed by a reload.
        if (message == null) return;
        ToastUtils.showText(getResources().getString(R.string.success));
        // Leaves manage mode and re-enables refresh before autoRefresh, so the reload starts with
        // selections cleared.
        exitManageMode();
        historyAdapter.setEditMode(false);
        // 启用下拉刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.autoRefresh();
    }

    /**
     * 退出管理模式
     */
    public void exitManageMode() {
        try {
            cancelText.setVisibility(View.GONE);
            manageIcon.setVisibility(View.VISIBLE);
            manageLayout.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE); // 恢复底部导航栏

            refreshLayout.setEnableRefresh(true); // 启用下拉
            refreshLayout.setEnableLoadMore(true); // 启用上拉

            // Clears each item's flag so rows do not come back already selected the next time
            // manage mode opens.
            List<PlpPrintCommonEntity> currentData = historyAdapter.getData();
            for (PlpPrintCommonEntity entity : currentData) {
                if (entity instanceof GetUserPlpLabelBean) {
                    GetUserPlpLabelBean labelBean = (GetUserPlpLabelBean) entity;
                    labelBean.setSelected(false);
                } else if (entity instanceof EditorBean) {
                    EditorBean de = (EditorBean) entity;
                    de.setSelected(false);
                } else if (entity instanceof TemplateListBean) {
                    TemplateListBean tpl = (TemplateListBean) entity;
                    tpl.setSelected(false);
                }
            }
            historyAdapter.setEditMode(false);
            // Resets the select-all control so it matches the cleared items.
            updateSelectAllState(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void clearInput() {
        // Ends any running refresh or load-more animation through the base class helper.
        finishRefreshAndLoad(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 重置分页参数
        pageIndex = 0;
        // Load-more is turned back on because a previous last page or manage mode may have turned
        // it off.
        PlpDraftActivity.this.refreshLayout.setEnableLoadMore(true); // 允许上拉加载
        historyAdapter.setEditMode(false);

        historyAdapter.setList(null);

        // tabMode decides the source: 1 is the presenter's saved labels, anything else is the
        // local history.
        if (tabMode == 1) {
            // 已登录：加载保存草稿
            if (!TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                loadUserLabels();
            } else {
                // 未登录：走未登录处理
                commonPresenter.onUnLoggedClick(this);
            }
        } else {
            loadHistory();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (tabMode == 1) {
            loadUserLabels();
        } else {
            historyAdapter.setEditMode(false);
            loadHistory();
        }
    }


    /**
     * 加载保存草稿
     */
    private void loadUserLabels() {

        historyAdapter.setEditMode(false);

        String appliedDateText = dateText.getText().toString();

        String startTime = "", endTime = "";
        // Any text other than the all-time label is read as a range and split on the dash into
        // start and end.
        if (!getResources().getString(R.string.plp_editor_time).equals(appliedDateText)) {
            String[] dateArr = appliedDateText.split("—");
            // Dots become hyphens, so yyyy.MM.dd in the label is sent to the presenter as
            // yyyy-MM-dd.
            startTime = dateArr[0].replace(".", "-");
            endTime = dateArr[1].replace(".", "-");
        }

        String sortType = (String) sortIcon.getTag();
        // Sends the range, sort order and current page index to the presenter.
        presenter.getUserLabel(startTime, endTime, sortType, pageIndex);
    }

    /**
     * 加载历史记录
     */
    private void loadHistory() {

        String sortType = (String) sortIcon.getTag();
        String appliedDateText = dateText.getText().toString();

        // 时间条件
        String startTime = "", endTime = "";
        try {
            if (!getResources().getString(R.string.plp_editor_time).equals(appliedDateText)) {
                String[] dateArr = appliedDateText.split("—");
                // Slashes are turned into dots so the dates match the yyyy.MM.dd pattern used for
                // parsing below.
                startTime = dateArr[0].replace("/", ".");
                endTime = dateArr[1].replace("/", ".");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<GetUserPlpLabelBean> dataArray;
        // An empty start time means no filter, so the page comes from the unfiltered query.
        if (TextUtils.isEmpty(startTime)) {
            dataArray = PlpDraftDao.getInstance().findLabelsWithThumb(pageIndex, sortType);
        } else {
            // 日期过滤条件
            String fromTime = String.format("%s %s:%s:%s", startTime.replaceAll("/", "."), "00", "00", "00");
            String toTime = String.format("%s %s:%s:%s", endTime.replaceAll("/", "."), "23", "59", "59");
            try {
                long from = CommonUtil.getInstance().dateToMillis(fromTime, "yyyy.MM.dd HH:mm:ss");
                long TO = CommonUtil.getInstance().dateToMillis(toTime, "yyyy.MM.dd HH:mm:ss");
                fromTime = String.valueOf(from);
                toTime = String.valueOf(TO);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dataArray = PlpDraftDao.getInstance().findLabelsInRange(pageIndex, fromTime, toTime, sortType);
        }

        // Appends the page. On page 0 onRefresh has already cleared the list, so only these rows
        // are shown.
        historyAdapter.addData(dataArray);
        refreshLayout.finishRefresh();

        // A short page means no more local rows; a full page of 10 or more advances pageIndex for
        // the next load-more.
        if (dataArray.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            pageIndex++;
            refreshLayout.finishLoadMore();
        }

        if (historyAdapter.getData().size() == 0 && !historyAdapter.hasEmptyView()) {
            View emptyView = LayoutInflater.from(PlpDraftActivity.this).inflate(R.layout.empty_view, null);
            historyAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Sets the select-all control's state and its checked or empty circle icon from the flag.
     */
    public void updateSelectAllState(boolean flag) {
        try {
            selectAllText.setSelected(flag);
            if (selectAllText.isSelected()) {
                selectAllIcon.setBackgroundResource(R.drawable.shape_circle_3fac33);
                selectAllIcon.setImageResource(R.mipmap.icon_sure_white);
            } else {
                selectAllIcon.setBackgroundResource(R.drawable.shape_circle_40000000_stroke);
                selectAllIcon.setImageResource(R.drawable.shape_rounded_00000000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onThirdPartyLogin(String userId, String avatar, int sex, String nickname, int thirdPartyType) {
        // Runs the base class handling first, then completes the login through CommonPresenter.
        super.onThirdPartyLogin(userId, avatar, sex, nickname, thirdPartyType);

        commonPresenter.login(userId, avatar, sex, nickname, thirdPartyType);
    }
    // Line/Google登录回调
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1008: {
                // Reads the Line SDK result from the returned intent and switches on its response
                // code.
                LineLoginResult result = com.linecorp.linesdk.auth.LineLoginApi.getLoginResultFromIntent(data);
                Logger.debug("result = " + result);
                switch (result.getResponseCode()) {
                    case SUCCESS: {
                        LineProfile lineProfile = result.getLineProfile();
                        // Without a profile nothing is sent to the presenter and the user sees no
                        // message.
                        if (lineProfile != null) {
                            String userId = lineProfile.getDisplayName();
                            String nickname = lineProfile.getUserId();
                            String avatar = "";
                            try {
                                // The avatar stays an empty string when the profile has no picture
                                // URL.
                                if (lineProfile.getPictureUrl() != null) {
                                    avatar = lineProfile.getPictureUrl().toString();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (lineProfile.getPictureUrl() != null) {
                                    avatar = lineProfile.getPictureUrl().getPath();
                                }
                            }
                            // Logs in with sex 0 and type 5, the values used for this login path.
                            commonPresenter.login(userId, avatar, 0, nickname, 5);
                        }
                        break;
                    }
                    case CANCEL:
                        ToastUtils.showText(getResources().getString(R.string.login_cancel));
                        break;
                    default:
                        ToastUtils.showText(getResources().getString(R.string.login_failed));
                        break;
                }
                break;
            }
            case 1012:
                Logger.debug("setActivityResultGoogle");
                //谷歌
                Task<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);
                if(task == null){
                    Logger.debug("task："+null);
                }
                try {
                    // getResult throws ApiException when sign-in did not succeed; the catch below
                    // only logs it.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    String nickName = account.getGivenName(); // 用户昵称
                    String name = account.getDisplayName();
                    Uri headUrl = account.getPhotoUrl();
                    account.getEmail();
                    String token = account.getId();
                    Logger.info("Google登录成功: nickName = "+nickName+"，displayName = "+name);
                    // Passes the display name, the photo URL or an empty string, and the account
                    // id, with sex 0 and type 6.
                    commonPresenter.login(name, headUrl != null ? headUrl.toString() : "", 0, token, 6);
                } catch (ApiException e) {
                    e.printStackTrace();
                    Logger.debug("ApiException:"+e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 列表项点击：管理模式下切换选中状态，否则跳转编辑
     */
    @Override
    public void onCustomItemClick(View view, int position) {
        // Item clicks are used in two ways: in manage mode they toggle selection, otherwise they
        // open the editor for the item.
        List<PlpPrintCommonEntity> currentData = historyAdapter.getData();
        boolean manageMode = historyAdapter.isEditMode();
        if (manageMode) { // 管理模式：选中/取消选择
            if (currentData.size() > 0) {
                // position is used directly as an index into the adapter's data.
                PlpPrintCommonEntity entity = currentData.get(position);
                if (entity instanceof GetUserPlpLabelBean) {
                    GetUserPlpLabelBean labelBean = (GetUserPlpLabelBean) entity;
                    labelBean.setSelected(!labelBean.isSelected());
                    historyAdapter.notifyItemChanged(position);
                } else if (entity instanceof EditorBean) {
                    EditorBean de = (EditorBean) entity;
                    de.setSelected(!de.isSelected());
                    historyAdapter.notifyItemChanged(position);
                } else if (entity instanceof TemplateListBean) {
                    TemplateListBean tpl = (TemplateListBean) entity;
                    tpl.setSelected(!tpl.isSelected());
                    historyAdapter.notifyItemChanged(position);
                }
            } else {
                return;
            }

            // 判断当前是否全部选择
            boolean isSelectedAll = true;
            for (PlpPrintCommonEntity entity : currentData) {
                if (entity instanceof GetUserPlpLabelBean) {
                    GetUserPlpLabelBean labelBean = (GetUserPlpLabelBean) entity;
                    if (!labelBean.isSelected()) {
                        isSelectedAll = false;
                        Logger.debug("选中点击事件-labelBean：" + labelBean);
                        break;
                    }
                } else if (entity instanceof EditorBean) {
                    EditorBean de = (EditorBean) entity;
                    if (!de.isSelected()) {
                        isSelectedAll = false;
                        Logger.debug("选中点击事件-labelBean：" + de);
                        break;
                    }
                } else if (entity instanceof TemplateListBean) {
                    TemplateListBean labelBean = (TemplateListBean) entity;
                    if (!labelBean.isSelected()) {
                        isSelectedAll = false;
                        Logger.debug("选中点击事件-labelBean：" + labelBean);
                        break;
                    }
                }
            }

            Logger.debug("isSelectedAll = " + isSelectedAll);

            // 按需更新全选/取消全选UI
            updateSelectAllState(isSelectedAll);
        } else { // 非管理模式跳转编辑
            if (currentData.size() > 0) {
                PlpPrintCommonEntity entity = currentData.get(position);
                if (entity instanceof GetUserPlpLabelBean) {
                    GetUserPlpLabelBean labelBean = (GetUserPlpLabelBean) entity;

                    /** 保存草稿Tab */
                    if (tabMode == 1) {
                        PlpEditorActivity.launch(this, 2, labelBean.getLabel_id());

                        /** 历史记录Tab */
                    } else {
                        // A history entry with no content can only be printed, so the user is told
                        // and nothing opens.
                        if (labelBean.getContent().size() == 0) { // content为空：仅供打印
                            ToastUtils.showText(getResources().getString(R.string.plp_only_print));
                            return;
                        }
                        int labelId = labelBean.getLabel_id();
                        long deId = labelBean.getId(); // 历史记录以数据库主键ID作为跳转参数
                        // A label id of 0 means the entry is not tied to a saved label, so the
                        // editor opens from the local row id instead.
                        if (labelId != 0) { // 跳转编辑
                            PlpEditorActivity.launch(this, 2, labelId);
                        } else { // 跳转编辑
                            PlpEditorActivity.launchWithDeId(this, 2, -1, deId);
                        }
                    }
                } else if (entity instanceof EditorBean) {
                    EditorBean de = (EditorBean) entity;
                    // Editor beans always open by their own id.
                    PlpEditorActivity.launchWithDeId(this, 2, -1, de.getId());
                } else if (entity instanceof TemplateListBean) {
                    TemplateListBean labelBean = (TemplateListBean) entity;
                    if (tabMode == 1) {
                        PlpEditorActivity.launch(this, 2, labelBean.getId());
                    } else {
                        String creator = labelBean.getUser_id();
                        // A template with no creator or a creator of "0" can only be printed, so
                        // it is not opened for editing.
                        if (TextUtils.isEmpty(creator) || "0".equals(creator)) {
                            ToastUtils.showText(getResources().getString(R.string.plp_only_print));
                            return;
                        }
                        PlpEditorActivity.launchWithDeId(this, 2, -1, labelBean.get_id());
                    }
                }
            }
        }
    }

    @Override
    public void onCustomItemClick(int position) {
        List<PlpPrintCommonEntity> currentData = historyAdapter.getData();
        boolean manageMode = historyAdapter.isEditMode();
        if (manageMode) { // 管理模式：选中/取消选择
            if (currentData.size() > 0) {
                // Assumes position is within the data list; it is only checked that the list is
                // non-empty.
                PlpPrintCommonEntity entity = currentData.get(position);
                if (entity instanceof GetUserPlpLabelBean) {
                    GetUserPlpLabelBean labelBean = (GetUserPlpLabelBean) entity;
                    labelBean.setSelected(!labelBean.isSelected());
                    historyAdapter.notifyItemChanged(position);
                } else if (entity instanceof EditorBean) {
                    EditorBean de = (EditorBean) entity;
                    de.setSelected(!de.isSelected());
                    historyAdapter.notifyItemChanged(position);
                } else if (entity instanceof TemplateListBean) {
                    TemplateListBean tpl = (TemplateListBean) entity;
                    tpl.setSelected(!tpl.isSelected());
                    historyAdapter.notifyItemChanged(position);
                }
            } else {
                return;
            }

            // 判断当前是否全部选择
            boolean isSelectedAll = true;
            // Recomputes whether every known item is selected, stopping at the first one that is
            // not.
            for (PlpPrintCommonEntity entity : currentData) {
                if (entity instanceof GetUserPlpLabelBean) {
                    GetUserPlpLabelBean labelBean = (GetUserPlpLabelBean) entity;
                    if (!labelBean.isSelected()) {
                        isSelectedAll = false;
                        Logger.debug("选中点击事件-labelBean：" + labelBean);
                        break;
                    }
                } else if (entity instanceof EditorBean) {
                    EditorBean de = (EditorBean) entity;
                    if (!de.isSelected()) {
                        isSelectedAll = false;
                        Logger.debug("选中点击事件-labelBean：" + de);
                        break;
                    }
                } else if (entity instanceof TemplateListBean) {
                    TemplateListBean labelBean = (TemplateListBean) entity;
                    if (!labelBean.isSelected()) {
                        isSelectedAll = false;
                        Logger.debug("选中点击事件-labelBean：" + labelBean);
                        break;
                    }
                }
            }

            Logger.debug("isSelectedAll = " + isSelectedAll);

            // 按需更新全选/取消全选UI
            updateSelectAllState(isSelectedAll);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only event 10157 is handled; it reloads the current tab from page 0.
        if (10157 == event.getEventCode()) {

            refreshLayout.autoRefresh();
        }
    }
}
