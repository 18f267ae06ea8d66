/*
 * Shows a paged, pull-to-refresh list of print records in two modes. Local history is read
 * synchronously from PlpDraftDao. The signed-in user's saved labels are requested through the
 * injected presenter and applied as GetUserPlpLabelBean pages in showMessages. Every reload goes
 * through refreshLayout.autoRefresh, which calls onRefresh to reset pageIndex and clear the
 * adapter; the mode's loader then reads the date filter label and the sort tag on imgSort. A
 * manage mode puts the adapter into selection, turns off refresh and load-more, and reports to the
 * host MainActivity whether every row is selected; resetSelection undoes it. Outside manage mode a
 * tapped row opens PlpEditorActivity, and onActivityResult forwards LINE and Google sign-in
 * results to the host's login call.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentPlpHistoryBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBean;
import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPrintCommonEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpHistoryPresenter;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.plp.PlpHistoryAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPlpDatePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import log.Logger;

import com.lxj.xpopup.XPopup;

import app.session.AppSession;

import app.storage.PlpDraftDao;

import app.di.DaggerPlpHistoryComponent;

import contract.PrintPreviewView;
import contract.FragmentMessageView;

/**
 * 历史记录
 */
public class PlpHistoryFragment extends BaseBindingFragment<PlpHistoryPresenter, FragmentPlpHistoryBinding> implements FragmentMessageView, PrintPreviewView, OnRefreshListener, OnLoadMoreListener, PlpHistoryAdapter.ItemClickListener {


    /**
     * Supplied by the Dagger component in setupFragmentComponent and handed to the base class
     * through getFragmentPresenter.
     */
    @Inject
    CommonFragmentPresenter commonPresenter;
    /**
     * Created in onLazyInitView, so it is null before that. It holds the mixed row types
     * GetUserPlpLabelBean, EditorBean and TemplateListBean, and its edit mode flag decides how
     * taps are handled.
     */
    private PlpHistoryAdapter adapter;
    /**
     * Host activity captured in onCreate; used for manage-mode callbacks, editor launches and the
     * login presenter.
     */
    private MainActivity mainActivity;
    private LinearLayout titleBar;
    private RelativeLayout normalBar;
    private TextView tabHistory;
    private TextView tabSave;
    private TextView cancelText;
    private ImageView imgManage;
    private TextView tvDate;
    private ImageView imgSort;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Next page to fetch, zero-based. onRefresh resets it to 0, and each loader advances it after
     * a page so that load-more asks for the following page.
     */
    private int pageIndex;
    /**
     * Changed only by the tab clicks, and switching to 1 also requires a user id in AppSession.
     */
    private int listMode;//0:history 1:save

    @Override
    public CommonFragmentPresenter getFragmentPresenter() {
        return commonPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast makes MainActivity a hard requirement for the host; any other activity throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Registers this fragment as both the message view and the print preview view of the built
        // component, then injects its fields, including commonPresenter.
        DaggerPlpHistoryComponent.builder().appComponent(appComponent).fragmentMessageView(this).printPreviewView(this).build().inject(this);
    }

    @Override
    protected FragmentPlpHistoryBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentPlpHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        titleBar = binding.llTitle;
        normalBar = binding.llNormal;
        tabHistory = binding.tvTabHistory;
        tabSave = binding.tvTabSave;
        cancelText = binding.tvCancel;
        imgManage = binding.imgManage;
        tvDate = binding.tvDate;
        imgSort = binding.imgSort;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        // All six header controls share onViewClicked, which switches on the view id.
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.imgManage.setOnClickListener(this::onViewClicked);
        binding.tvTabHistory.setOnClickListener(this::onViewClicked);
        binding.tvTabSave.setOnClickListener(this::onViewClicked);
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.imgSort.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void finishView() {
        closeFragment();
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied on every visibility change so the status bar keeps dark icons and the title
        // bar is laid out to fit below it while this page is shown.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(titleBar).fitsSystemWindows(true).init();
    }

    @Override
    public void showMessage(@NonNull String message) {

        // The message text is never shown; any non-null message counts as a finished operation,
        // giving a success toast, leaving manage mode and reloading the list.
        if (null != message) {
            ToastUtils.showText(getResources().getString(R.string.success));
            resetSelection();
            adapter.setEditMode(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableRefresh(true);
            // autoRefresh calls onRefresh, which resets pageIndex and clears the adapter before
            // reloading.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        RecyclerView.LayoutManager gridLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Starts with no rows; rows arrive through onRefresh, which the autoRefresh below
        // triggers, so the adapter and listeners must be set before that call.
        adapter = new PlpHistoryAdapter(mainActivity, null);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        tabHistory.setSelected(true);
        tabSave.setSelected(false);
        // The sort tag is the string both loaders pass as the order; it starts as desc, and the
        // imgSort tap toggles it between asc and desc.
        imgSort.setTag("desc");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int eventCode = event.getEventCode();
        // Only event code 10157 is handled, and it reloads the current mode.
        if (10157 == eventCode) {
            refreshLayout.autoRefresh();
        }
    }

    public void onViewClicked(View view) {
        // Repeated taps on the same view within the ClickUtils window are dropped.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgManage: {
                // Ignored while a refresh or load-more is running, so the list cannot change under
                // a new selection.
                if (refreshLayout.getState() != RefreshState.None) {
                    return;
                }
                // Manage mode needs rows to select; with none, the plp_no_more toast is shown
                // instead.
                if (adapter.getData().size() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.plp_no_more));
                    return;
                }
                cancelText.setVisibility(View.VISIBLE);
                imgManage.setVisibility(View.GONE);
                mainActivity.onPlpHomeBack(true);
                normalBar.setVisibility(View.GONE);
                // Refresh and load-more stay off until resetSelection, because either would clear
                // or extend the list while rows are selected.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                //执行选择操作时手动更新适配器数据状态
                adapter.setEditMode(true);
                break;
            }
            case R.id.tvCancel:
                resetSelection();
                break;
            case R.id.tvTabHistory: {
                if (refreshLayout.getState() != RefreshState.None) {
                    return;
                }
                // cancelText is visible only in manage mode, so tab switches are blocked until the
                // selection is cancelled.
                if (cancelText.isShown()) {
                    return;
                }
                // Tapping the tab that is already active does nothing, which avoids a needless
                // reload.
                if (tabHistory.isSelected()) {
                    return;
                }
                listMode = 0;
                tabHistory.setSelected(true);
                tabHistory.setTypeface(Typeface.DEFAULT_BOLD);
                tabHistory.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_7);
                tabSave.setSelected(false);
                tabSave.setTypeface(Typeface.DEFAULT);
                tabSave.setBackgroundResource(R.drawable.shape_rounded_rectangle_00000000_7);
                // The history tab has the adapter not use the create time; the saved tab turns it
                // on.
                adapter.setUseCreateTime(false);
                refreshLayout.autoRefresh();
                break;
            }
            case R.id.tvTabSave: {
                if (refreshLayout.getState() != RefreshState.None) {
                    return;
                }
                if (cancelText.isShown()) {
                    return;
                }
                // Without a user id the saved tab does not switch; the host's presenter handles
                // the logged-out tap instead.
                if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                    mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
                } else {
                    if (tabSave.isSelected()) {
                        return;
                    }
                    listMode = 1;
                    tabHistory.setSelected(false);
                    tabHistory.setTypeface(Typeface.DEFAULT);
                    tabHistory.setBackgroundResource(R.drawable.shape_rounded_rectangle_00000000_7);
                    tabSave.setSelected(true);
                    tabSave.setTypeface(Typeface.DEFAULT_BOLD);
                    tabSave.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_7);
                    adapter.setUseCreateTime(true);
                    refreshLayout.autoRefresh();
                }
                break;
            }
            case R.id.imgSort:
                if (refreshLayout.getState() != RefreshState.None) {
                    return;
                }
                if (adapter.getData().size() == 0) {
                    ToastUtils.showText(getResources().getString(R.string.plp_no_more));
                    return;
                }
                // Flips the tag and icon, then reloads from page 0 in the new order; for example,
                // desc becomes asc and shows the rise icon.
                String desc = (String) imgSort.getTag();
                if ("asc".equals(desc)) {
                    imgSort.setTag("desc");
                    imgSort.setImageResource(R.mipmap.plp_all_ic_drop_nor);
                } else {
                    imgSort.setTag("asc");
                    imgSort.setImageResource(R.mipmap.plp_all_ic_rise_nor);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.tvDate:
                if (refreshLayout.getState() != RefreshState.None) {
                    return;
                }
                // The popup is told whether a range is still unset, which is the case when the
                // label still equals the default plp_editor_time text.
                String date = tvDate.getText().toString().trim();
                String text = getResources().getString(R.string.plp_editor_time);
                CustomPlpDatePopup customPlpDatePopup = new CustomPlpDatePopup(activity, text.equals(date), new CustomPlpDatePopup.OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(boolean isReset, String startDate, String endDate, String endDateForQuery) {
                                    String queryStartDate = "";
                                    if (isReset) {
                                        // A reset restores the default text, which both loaders
                                        // read as meaning no date filter.
                                        tvDate.setText(getResources().getString(R.string.plp_editor_time));
                                        tvDate.setTextColor(getResources().getColor(R.color.color000000));
                                    } else {
                                        // The label is the only place the chosen range is kept.
                                        // Both loaders split it on the em dash, so this format and
                                        // their split must match.
                                        tvDate.setText(String.format("%s—%s", startDate, endDate));
                                        tvDate.setTextColor(getResources().getColor(R.color.color000000));
                                    }
                                    // Saved mode reloads through onRefresh, which rebuilds the
                                    // query from the new label text.
                                    if (listMode == 1) {
                                        refreshLayout.autoRefresh();
                                    } else {
                                        // History mode reloads here directly rather than through
                                        // onRefresh, so it repeats the page-0 reset itself.
                                        pageIndex = 0;
                                        adapter.setList(null);
                                        queryStartDate = startDate;
                                        String endAddStr = endDateForQuery;
                                        String status = (String) imgSort. getTag();
                                        List newList = new ArrayList<>();
                                        if (isReset) {
                                            newList = PlpDraftDao.getInstance().findLabelsWithThumb(pageIndex, status);
                                        } else {
                                            try {
                                                // The start is parsed as a date only and the end,
                                                // taken from the popup's endDateForQuery, with a
                                                // time; both become millisecond strings for the
                                                // range query.
                                                String startTime = String.valueOf(CommonUtil.getInstance().parseDate(queryStartDate, "yyyy.MM.dd"));
                                                String endTime = String.valueOf(CommonUtil.getInstance().parseDate(endAddStr, "yyyy.MM.dd HH:mm:ss"));
                                                newList = PlpDraftDao.getInstance().findLabelsInRange(pageIndex, startTime, endTime, status);
                                            } catch (ParseException e) {
                                                // On a parse failure newList stays the empty list
                                                // created above, so no rows are added.
                                                e.printStackTrace();
                                            }
                                        }
                                        adapter.addData(newList);
                                        refreshLayout.finishRefresh();

                                        // Ten rows means the page was full and another may exist;
                                        // fewer rows end load-more.
                                        if (newList != null && newList.size() >= 10) {
                                            pageIndex++;
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }

                                    }
                                }

                });
                new XPopup.Builder(activity).enableDrag(false).offsetY(0).isCenterHorizontal(true).enableDrag(false).popupAnimation(PopupAnimation.TranslateFromTop).asCustom(customPlpDatePopup).show();
                break;
            default:
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every reload starts from page 0 with an empty adapter, and load-more is re-enabled
        // because an earlier short page may have switched it off.
        pageIndex = 0;
        this.refreshLayout.setEnableLoadMore(true);
        adapter.setEditMode(false);
        adapter.setList(null);
        if (listMode == 1) {
            if (!TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                loadUserLabels();
            } else {
                // In saved mode without a user id no request is made, so the refresh indicator is
                // stopped at once.
                this.refreshLayout.finishRefresh();
                mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
            }
        } else {
            loadHistoryRecords();
        }
    }

    private void loadUserLabels() {
        adapter.setEditMode(false);
        // Reads the filter back from the label set by the date popup, as a start and an end
        // separated by an em dash.
        String dateRange = tvDate.getText().toString();

        String startTime = dateRange;
        String endTime = dateRange;

        String startDateOut = "";
        String endAddStr = "";

        String timeKey = getResources().getString(R.string.plp_editor_time);

        // The default label means no range, and both bounds are sent as empty strings. Otherwise
        // dots become hyphens, so a label of the form yyyy.MM.dd—yyyy.MM.dd is sent as yyyy-MM-dd
        // bounds.
        if (!timeKey.equals(dateRange)) {
            String[] dateArray = dateRange.split("—");
            startTime = dateArray[0].replace(".", "-");
            endTime = dateArray[1].replace(".", "-");
            startDateOut = startTime;
            endAddStr = endTime;
        }

        String status = (String) imgSort. getTag();

        // No result is returned here; showMessages applies the page using the same pageIndex.
        presenter.getUserLabel(startDateOut, endAddStr, status, pageIndex);
    }

    private void loadHistoryRecords() {

        // This holds the sort tag, asc or desc, which the DAO receives as the order.
        String networkDevType = (String) imgSort. getTag();
        String dateRange = tvDate.getText().toString();
        String startTime = "";
        String endTime = "";

        String endAddStr = "";
        String startDateOut = "";
        try {
            // The default label means no filter. Otherwise the two halves of the label become the
            // bounds, with slashes turned into dots.
            if (getResources().getString(R.string.plp_editor_time).equals(dateRange)) {
                endAddStr = "";
                startDateOut = "";
            } else {
                String[] dateArray = dateRange.split("—");
                startTime = dateArray[0].replace("/", ".");
                endTime = dateArray[1].replace("/", ".");
                startDateOut = startTime;
                endAddStr = endTime;
            }
        } catch (Exception e) {
            // If the split or replace throws, the catch keeps whichever bound was already assigned
            // before the failure.
            e.printStackTrace();
            startDateOut = startTime;
            endAddStr = endTime;
        }
        List newList;
        if (TextUtils.isEmpty(startDateOut)) {
            // No start bound means an unfiltered page of local labels.
            newList = PlpDraftDao.getInstance().findLabelsWithThumb(pageIndex, networkDevType);
        } else {
            // Widens the range to whole days, starting at 00:00:00 and ending at 23:59:59, so a
            // range that begins and ends on the same day still covers that whole day.
            String startStr = String.format("%s %s:%s:%s", startDateOut.replaceAll("/", "."), "00", "00", "00");
            String dateAddStr = String.format("%s %s:%s:%s", endAddStr.replaceAll("/", "."), "23", "59", "59");

            String rangeStart = startStr;
            String rangeEnd = dateAddStr;
            try {
                // Both bounds are turned into epoch millisecond strings; if parsing fails, the
                // formatted text strings are passed unchanged.
                long startMillis = CommonUtil.getInstance().parseDate(startStr, "yyyy.MM.dd HH:mm:ss");
                long endMillis = CommonUtil.getInstance().parseDate(dateAddStr, "yyyy.MM.dd HH:mm:ss");
                rangeStart = String.valueOf(startMillis);
                rangeEnd = String.valueOf(endMillis);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            newList = PlpDraftDao.getInstance().findLabelsInRange(pageIndex, rangeStart, rangeEnd, networkDevType);
        }
        // Appends rather than replaces, because onRefresh has already cleared the list for page 0.
        adapter.addData(newList);
        refreshLayout.finishRefresh();
        // 如果新加载的列表数量小于每页显示数量，则没有更多数据，关闭加载更多功能
        if (newList.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // For example, 10 rows on page 0 set pageIndex to 1 so the next load-more reads page
            // 1, while 7 rows end paging.
            pageIndex++;
            refreshLayout.finishLoadMore();
        }
        // The empty view is inflated only once and stays on the adapter for later empty results.
        if (adapter.getData().size() == 0 && !adapter.hasEmptyView()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more reuses the mode's loader, which reads pageIndex as the last page left it.
        if (listMode == 1) {
            loadUserLabels();
        } else {
            adapter.setEditMode(false);
            loadHistoryRecords();
        }
    }

    @Override
    public void showMessages(List<GetUserPlpLabelBean> list) {
        try {
            // Replies that arrive after the activity has finished or been destroyed are dropped.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                refreshLayout.finishRefresh();
                // Page 0 replaces the rows, and any later page appends to them.
                if (pageIndex == 0) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                // Saved pages advance pageIndex after any non-empty reply, whereas history
                // advances only after a full page.
                if (list != null && list.size() > 0) {
                    pageIndex++;
                }
                // 如果新加载的列表数量小于每页显示数量，则没有更多数据，关闭加载更多功能
                if (list.size() < 20) {
                    // Saved pages hold 20 rows, so a reply of 20 keeps load-more on and a reply of
                    // 13 ends it.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (adapter.getData().size() == 0 && !adapter.hasEmptyView()) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
                    adapter.setEmptyView(view);
                }
            }
        } catch (Exception e) {
            // Any exception while applying the page is printed and swallowed.
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1008 carries a LINE login result.
        if (requestCode == 1008) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.debug("result = " + result);
            switch (result.getResponseCode()) {
                case SUCCESS: {
                    // Login successful
                    LineProfile accessToken = result.getLineProfile();
                    if (accessToken != null) {
                        String nickName = accessToken.getDisplayName();
                        // displayName holds the profile's user id, which is sent to login as the
                        // account id.
                        String displayName = accessToken.getUserId();
                        String pictureUrl = "";
                        try {
                            // The picture URL is optional, and an empty string is sent without it.
                            // If toString throws, its path is used instead.
                            if (null != accessToken.getPictureUrl()) {
                                pictureUrl = accessToken.getPictureUrl().toString();
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                            if (null != accessToken.getPictureUrl()) {
                                pictureUrl = accessToken.getPictureUrl().getPath();
                            }

                        }
                        // This branch passes 5 as the last login argument; the Google branch
                        // passes 6.
                        mainActivity.getCommonPresenter().login(nickName, pictureUrl, 0, displayName, 5);
                    }
                    break;
                }
                case CANCEL: {
                    // Login canceled by user
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    break;
                }
                default:
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
            }
        } else if (requestCode == 1012) {
            // Request code 1012 carries a Google sign-in result.
            Logger.debug("setActivityResultGoogle");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.debug("task：null");
            }
            try {
                // getResult throws ApiException when sign-in failed; that is only logged, and no
                // login call is made.
                GoogleSignInAccount account = task.getResult(com.google.android.gms.common.api.ApiException.class);
                String familyName = account.getGivenName();
                String name = account.getDisplayName();
                Uri uri = account.getPhotoUrl();
                String gpImg = uri != null ? uri.toString() : "";
                account.getEmail();
                String googleId = account.getId();
                Logger.info("Google登录成功: nickName = " + familyName + "，displayName = " + name);
                // Sends the display name, the photo URL or an empty string, and the Google account
                // id.
                mainActivity.getCommonPresenter().login(name, gpImg, 0, googleId, 6);

            } catch (com.google.android.gms.common.api.ApiException e) {
                e.printStackTrace();
                Logger.debug("ApiException:" + e.getMessage());
            }
        }
    }


    @Override
    public void clearMessages() {

        // Stops any running refresh or load-more indicator through the base class helper.
        this.finishRefreshLayout(refreshLayout);

    }

    @Override
    public void onCustomItemClick(View childView, int position) {
        // In edit mode both click overloads follow the same path: toggle the tapped row's
        // selection, redraw only that row, then rescan all rows.
        List<PlpPrintCommonEntity> list = adapter.getData();
        boolean isEditMode = adapter.isEditMode();
        if (isEditMode) {
            if (list.size() > 0) {
                PlpPrintCommonEntity entity = list.get(position);

                if (entity instanceof GetUserPlpLabelBean) {
                    ((GetUserPlpLabelBean) entity).setSelected(!((GetUserPlpLabelBean) entity).isSelected());
                    adapter.notifyItemChanged(position);

                } else if (entity instanceof EditorBean) {
                    ((EditorBean) entity).setSelected(!((EditorBean) entity).isSelected());
                    adapter.notifyItemChanged(position);
                } else if (entity instanceof TemplateListBean) {
                    ((TemplateListBean) entity).setSelected(!((TemplateListBean) entity).isSelected());
                    adapter.notifyItemChanged(position);
                }
                // isSelectAll stays true only if no row of the three known types is unselected,
                // and rows of other types are ignored. The result goes to the host's
                // onPlpHistoryBack.
                boolean isSelectAll = true;
                for (PlpPrintCommonEntity row : list) {
                    if (row instanceof GetUserPlpLabelBean && !((GetUserPlpLabelBean) row).isSelected()) {
                        isSelectAll = false;
                        break;
                    } else if (row instanceof EditorBean && !((EditorBean) row).isSelected()) {
                        isSelectAll = false;
                        break;
                    } else if (row instanceof TemplateListBean && !((TemplateListBean) row).isSelected()) {
                        isSelectAll = false;
                        break;
                    }
                }
                mainActivity.onPlpHistoryBack(isSelectAll);
            }
            return;
        } else if (list.size() > 0) {
            PlpPrintCommonEntity entity = list.get(position);

            if (entity instanceof GetUserPlpLabelBean) {
                GetUserPlpLabelBean bean = (GetUserPlpLabelBean) entity;
                // Saved labels open by label id.
                if (listMode == 1) {
                    int labelId = bean.getLabel_id();
                    PlpEditorActivity.launch(mainActivity, 2, labelId);
                } else {
                    // A history label with empty content is not opened; the plp_only_print toast
                    // is shown instead.
                    if (bean.getContent().size() == 0) {
                        ToastUtils.showText(getResources().getString(R.string.plp_only_print));
                        return;
                    }
                    int labelId = bean.getLabel_id();
                    long id = bean.getId();
                    // A non-zero label_id opens by that id. A label_id of 0 opens the local record
                    // by its id, with -1 in the label slot.
                    if (0 != labelId) {
                        PlpEditorActivity.launch(mainActivity, 2, labelId);
                    } else {
                        PlpEditorActivity.launchWithDeId(mainActivity, 2, -1, id);
                    }
                }

            } else if (entity instanceof EditorBean) {

                // Editor drafts always open by their local id.
                long id = ((EditorBean) entity).getId();
                PlpEditorActivity.launchWithDeId(mainActivity, 2, -1, id);

            } else if (entity instanceof TemplateListBean) {
                TemplateListBean bean = (TemplateListBean) entity;
                if (listMode == 1) {
                    int tmpId = bean.getId();
                    PlpEditorActivity.launch(mainActivity, 2, tmpId);
                } else {
                    String user_id = bean.getUser_id();
                    // Templates with an empty user id or a user id of "0" are not opened from
                    // history.
                    if (TextUtils.isEmpty(user_id) || "0".equals(user_id)) {
                        ToastUtils.showText(getResources().getString(R.string.plp_only_print));
                        return;
                    }
                    long tmpId = bean.get_id();
                    PlpEditorActivity.launchWithDeId(mainActivity, 2, -1, tmpId);
                }
            }
        }
    }

    @Override
    public void onCustomItemClick(int position) {
        // Handles taps that come without a child view, with the same edit-mode logic; outside edit
        // mode it does nothing.
        List<PlpPrintCommonEntity> list = adapter.getData();
        boolean isEditMode = adapter.isEditMode();
        if (isEditMode) {
            if (list.size() > 0) {
                PlpPrintCommonEntity entity = list.get(position);

                if (entity instanceof GetUserPlpLabelBean) {
                    ((GetUserPlpLabelBean) entity).setSelected(!((GetUserPlpLabelBean) entity).isSelected());
                    adapter.notifyItemChanged(position);
                } else if (entity instanceof EditorBean) {
                    ((EditorBean) entity).setSelected(!((EditorBean) entity).isSelected());
                    adapter.notifyItemChanged(position);
                } else if (entity instanceof TemplateListBean) {
                    ((TemplateListBean) entity).setSelected(!((TemplateListBean) entity).isSelected());
                    adapter.notifyItemChanged(position);
                }
                boolean isSelectAll = true;
                for (PlpPrintCommonEntity row : list) {
                    if (row instanceof GetUserPlpLabelBean && !((GetUserPlpLabelBean) row).isSelected()) {
                        isSelectAll = false;
                        break;
                    } else if (row instanceof EditorBean && !((EditorBean) row).isSelected()) {
                        isSelectAll = false;
                        break;
                    } else if (row instanceof TemplateListBean && !((TemplateListBean) row).isSelected()) {
                        isSelectAll = false;
                        break;
                    }
                }
                mainActivity.onPlpHistoryBack(isSelectAll);
            }
        }
    }


    /**
     * Leaves manage mode: restores the header bars, re-enables refresh and load-more, and clears
     * every row's selected flag before turning edit mode off. It is called from the cancel tap,
     * showMessage and closeFragment.
     */
    public void resetSelection() {
        try {
            cancelText.setVisibility(View.GONE);
            imgManage.setVisibility(View.VISIBLE);
            mainActivity.onPlpHomeBack(false);
            normalBar.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            List<PlpPrintCommonEntity> list = adapter.getData();
            for (PlpPrintCommonEntity entity : list) {
                if (entity instanceof GetUserPlpLabelBean) {
                    ((GetUserPlpLabelBean) entity).setSelected(false);
                } else if (entity instanceof EditorBean) {
                    ((EditorBean) entity).setSelected(false);
                } else if (entity instanceof TemplateListBean) {
                    ((TemplateListBean) entity).setSelected(false);
                }
            }
            adapter.setEditMode(false);
        } catch (Exception e) {
            // Exceptions, such as a null adapter before onLazyInitView, are printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Leaves the history page the way the back key does: the selection is cleared and the home
     * tab is shown again.
     */
    private void closeFragment() {
        resetSelection();
        // The host reference is set in onCreate, and this check covers calls made before it.
        if (mainActivity != null) {
            mainActivity.onPlpHistoryBack(false);
        }
    }
}
