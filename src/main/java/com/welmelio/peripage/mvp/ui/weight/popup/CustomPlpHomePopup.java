/*
 * Shows a bottom popup that lists label templates for one category tab and one paper type, with
 * pull-to-refresh and load-more paging. Requests go out through onRefresh and onLoadMore to the
 * presenter, and each page comes back as EventBus event 10156, which onEvent hands to
 * onTemplateListLoaded to replace or append rows and advance pageIndex. The fields labelId,
 * paperType and pageIndex are shared by every request. The flag tabReloadPending defers a tab
 * switch made during a running request until that response arrives. dismiss unregisters from
 * EventBus and drops the presenter and listeners, so later refresh or load calls send nothing.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateCategoryBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.presenter.plp.PlpHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpEditorActivity;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpTemplateDetailsActivity;
import com.welmelio.peripage.mvp.ui.adapter.plp.PlpHomePopupRecAdapter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.FileUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import callback.ItemClickListener;
import callback.GetBitmapCallback;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomPlpHomePopup extends BaseBottomPopupView implements OnRefreshListener, OnLoadMoreListener {

    private TextView switchContextText;
    private ImageView switchModeImage;
    private TabLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private int paperType = 0;//0全部  1连续纸  2分离纸
    private PlpHomePresenter presenter;
    private PlpHomePopupRecAdapter recAdapter;
    /**
     * Zero-based page number sent with each template request. onRefresh resets it to 0, and
     * onTemplateListLoaded increments it after a page is applied. At 0 the incoming page replaces
     * the list; above 0 it is appended.
     */
    private int pageIndex;
    /**
     * Position of the tab whose labelId is loaded. It starts at the category whose id equals
     * labelId, or stays 0 when none matches.
     */
    private int currentTabIndex;
    /**
     * Last banner info received through event 10214. Whether its label uri is empty decides if the
     * store button opens a URL directly or asks the presenter first.
     */
    private PlpToolsBannerInfo bannerInfo;
    /**
     * Category id sent with every template request. It comes from the constructor, then from
     * tabIds whenever the tab changes.
     */
    private int labelId;
    private List categories;
    /**
     * Set when a tab changes while a refresh or load is running. The next page that arrives is
     * then discarded and a fresh page-0 load for the new labelId starts instead.
     */
    private boolean tabReloadPending;

    public CustomPlpHomePopup(Context context, PlpHomePresenter presenter, int labelId, List categories) {
        super(context);
        this.labelId = labelId;
        this.categories = categories;
        this.presenter = presenter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        switchContextText = findViewById(R.id.tv_switch_context);
        switchModeImage = findViewById(R.id.imgSwitchMode);
        tabLayout = findViewById(R.id.tab_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.imgCancel).setOnClickListener(this::onViewClick);
        findViewById(R.id.imgStore).setOnClickListener(this::onViewClick);
        findViewById(R.id.llSwitchContext).setOnClickListener(this::onViewClick);
        switchModeImage.setOnClickListener(this::onViewClick);
        EventBus.getDefault().register(this);
        // Replacing null with an empty list means zero tabs are built, and the categories null
        // checks in onRefresh and onLoadMore pass.
        if (categories == null) {
            categories = new ArrayList();
        }
        // tabs and tabIds match categories by index. The tab listener captures them to map a tab
        // position to its title and category id.
        final String[] tabs = new String[categories.size()];
        final List tabIds = new ArrayList();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                TemplateCategoryBean categoryBean = (TemplateCategoryBean) categories.get(i);
                String tabString = categoryBean.getTitle();
                int itemTabId = categoryBean.getId();
                if (itemTabId == labelId) {
                    currentTabIndex = i;
                    switchContextText.setText(tabString);
                }
                tabs[i] = tabString;
                tabIds.add(itemTabId);
                // Every tab gets the custom layout first, and the titles are filled in by a second
                // pass once all tabs exist.
                tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.item_plp_home_popup_tab));
            }
            // If any tab lacks its custom view or tabItem, the exception ends the titling loop but
            // not onCreate.
            try {
                for (int i = 0; i < tabs.length; i++) {
                    ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabItem)).setText(tabs[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is filled only by onTemplateListLoaded.
        recAdapter = new PlpHomePopupRecAdapter(null);
        recAdapter.onAttachedToRecyclerView(recyclerView);
        recyclerView.setAdapter(recAdapter);
        // The context text finally shows the paper-type label. paperType is 0 at creation, so the
        // "all" string is shown here.
        if (paperType == 1) {
            switchContextText.setText(R.string.str_continuous_paper);
        } else if (paperType == 2) {
            switchContextText.setText(R.string.str_separator_paper);
        } else {
            switchContextText.setText(getResources().getString(R.string.textRecognition_all));
        }
        recAdapter.setItemClickListener(new PlpHomePopupRecAdapter.OnCustomItemClickListener() {
            @Override
            public void onCustomItemClick(View view, int position) {
                TemplateListBean itemBean = (TemplateListBean) recAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.flThumb:
                    case R.id.llRootView:
                        // getId is used when non-zero. Otherwise get_id is converted through its
                        // string form, so a get_id of 42 opens details for 42.
                        PlpTemplateDetailsActivity.start(getContext(), itemBean.getId() == 0 ? Integer.valueOf(String.valueOf(itemBean.get_id())) : itemBean.getId());
                        break;
                    case R.id.imgEdit:
                        ImageView imgEdit = (ImageView) recAdapter.getViewByPosition(position, R.id.imgEdit);
                        if (imgEdit != null) {
                            // A tag of 2 opens the editor for the item's label id. Any other tag
                            // goes to printing once permission is granted.
                            int tag = (int) imgEdit.getTag();
                            if (tag == 2) {
                                PlpEditorActivity.launch(getContext(), 0, itemBean.getLabel_id());
                            } else {
                                PermissionHelper.getInstance().notifyGranted(AppManager.getAppManager().getCurrentActivity(), new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(boolean isPermission) {
                                        if (isPermission) {
                                            // The key is cleared and then set to the tapped item.
                                            // The print image is loaded, saved as a PNG at the
                                            // print path, and only then is the print screen
                                            // launched.
                                            PreferencesUtils.putObject("plpPrintEntity", null);
                                            PreferencesUtils.putObject("plpPrintEntity", itemBean);
                                            String print_image = itemBean.getPrint_image();
                                            ImageLoader2.loadBitMap(getContext(), print_image, new GetBitmapCallback() {
                                                @Override
                                                public void onGetBitmap(Bitmap bitmap) {
                                                    BitmapUtils.saveBitmap(bitmap, FileUtil.getPlpPrintImagePath(), Bitmap.CompressFormat.PNG, false);
                                                    PlpPrintActivity.launchSaved(getContext(), -1L);
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        });
        // The popup itself receives both the refresh callback (onRefresh) and the load-more callback
        // (onLoadMore).
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // At both this selection and the delayed one 200 ms later, currentTabIndex already equals
        // the target, so neither starts a reload in the listener below.
        tabLayout.selectTab(tabLayout.getTabAt(currentTabIndex));
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab currentTab = tabLayout.getTabAt(currentTabIndex);
                if (currentTab != null) {
                    currentTab.select();
                }
            }
        }, 200);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_plp_home_popup_tab);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tabItem);
                textView.setText(tabs[i]);
                textView.setSelected(true);

                // A tab switch reloads only when the tab really changed. If a refresh or load is
                // running, the reload is done once that response arrives.
                if (currentTabIndex != i && refreshLayout.getState() != RefreshState.None) {
                    labelId = (int) tabIds.get(i);
                    tabReloadPending = true;
                } else if (refreshLayout.getState() == RefreshState.None && currentTabIndex != i) {
                    pageIndex = 0;
                    labelId = (int) tabIds.get(i);
                    try {
                        ((BaseBindingActivity) AppManager.getAppManager().getCurrentActivity()).showLoading2(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onRefresh(refreshLayout);
                }
                // This is updated in every case, so a later selection of the same position is
                // treated as no change.
                currentTabIndex = i;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_plp_home_popup_tab);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tabItem);
                textView.setText(tabs[i]);
                textView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first load happens through the refresh layout, which calls back into onRefresh. It is
        // skipped when no presenter was given.
        if (!isDismiss()) {
            if (presenter != null) {
                //刷新数据
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_plp_home_popup;
    }

    @Override
    protected int getMaxHeight() {
        // The popup may take at most 90% of what XPopupUtils.getAppHeight returns. For example, 2000 gives 1800
        // px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.9f);
    }

    @Override
    protected int getMaxWidth() {
        // The popup may be as wide as the whole app.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        tabLayout.clearOnTabSelectedListeners();
        // After unregistering, events 10156 and 10214 no longer reach a closed popup.
        EventBus.getDefault().unregister(this);
        // With no presenter, onLoadMore and onRefresh send no requests, even if the layout calls
        // them late.
        presenter = null;
        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(null);
            refreshLayout.setOnRefreshListener(null);
        }
        if (recAdapter != null) {
            recAdapter.setOnItemChildClickListener(null);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!isDismiss()) {
            try {
                // The list is cleared before the request, so the rows vanish until page 0 arrives.
                recAdapter.setList(null);
                if (categories != null) {
                    pageIndex = 0;
                    this.refreshLayout.setEnableLoadMore(true);
                    if (presenter != null) {
                        // The false flag pairs with onEvent, where only a true Boolean on event
                        // 10214 opens the store URL. Here the banner info is just refreshed.
                        presenter.getLabelUrl(false);
                        presenter.getPlpTemplateList(labelId, pageIndex, paperType);
                    }
                } else {
                    this.refreshLayout.finishRefresh();
                    this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The request uses pageIndex as already advanced by the last applied page. After page 0
        // loads, it asks for page 1.
        if (categories != null && presenter != null) {
            try {
                ((BaseBindingActivity) AppManager.getAppManager().getCurrentActivity()).showLoading2(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.getPlpTemplateList(labelId, pageIndex, paperType);
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.imgCancel:
                // Event 10154 is posted before dismiss, while this popup is still registered.
                EventBus.getDefault().post(new MessageEvent(10154, ""));
                dismiss();
                break;
            case R.id.imgStore:
                // The store URL opens directly when the banner uri is known. Otherwise the
                // presenter is asked with true, and the event 10214 handler opens the URL when it
                // arrives.
                if (bannerInfo != null && !bannerInfo.getLabel_uri().isEmpty()) {
                    String url = CommonUtil.getInstance().getBannerUrl("", bannerInfo);
                    CommonUtil.getInstance().openUrl(getContext(), url, "", true);
                } else {
                    if (presenter != null) {
                        presenter.getLabelUrl(true);
                    }
                }
                break;
            case R.id.imgSwitchMode:
                boolean editMode = recAdapter.isEditMode();
                recAdapter.setEditMode(!editMode);
                // The icon is chosen from the mode before the toggle. Leaving edit mode shows the
                // list icon.
                switchModeImage.setImageResource(editMode ? R.mipmap.plp_home_ic_list_nor : R.mipmap.plp_home_ic_details_nor);
                break;
            case R.id.llSwitchContext:
                // The picker opens anchored at the context text. Choosing a different type updates
                // the label and reloads from page 0; choosing the same type does nothing.
                CustomPlpChgPaperPopup plpChgPopup = new CustomPlpChgPaperPopup(getContext(), paperType, new CustomPlpChgPaperPopup.PaperSelectListener() {
                    @Override
                    public void onPaperSelected(int type) {
                        if (paperType != type) {
                            paperType = type;
                            if (type == 1) {
                                switchContextText.setText(R.string.str_continuous_paper);
                            } else if (type == 2) {
                                switchContextText.setText(R.string.str_separator_paper);
                            } else {
                                switchContextText.setText(getResources().getString(R.string.textRecognition_all));
                            }
                            try {
                                ((BaseBindingActivity) AppManager.getAppManager().getCurrentActivity()).showLoading2(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            onRefresh(refreshLayout);
                        }
                    }
                });
                XPopup.Builder builder2 = new XPopup.Builder(getContext()).hasShadowBg(Boolean.FALSE);
                builder2.atView(switchContextText)
                        .asCustom(plpChgPopup).show();
                break;
        }
    }

    public void onTemplateListLoaded(List list) {
        if (!isDismiss()) {
            // The pending check runs before the page is applied, so a page for the old tab is
            // thrown away. The early return also skips the finally block, leaving the loading
            // dialog to be closed by the refreshed page.
            if (tabReloadPending) {
                tabReloadPending = false;
                onRefresh(refreshLayout);
                return;
            }
            try {
                if (pageIndex == 0) {
                    recyclerView.smoothScrollToPosition(0);
                    recAdapter.setList(list);
                } else {
                    recAdapter.addData(list);
                }

                refreshLayout.finishRefresh();
                // A page is treated as full at 20 items. For example, 20 rows keep load-more open,
                // while 7 rows or an empty list mark the end.
                if (list.size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // The empty view is inflated and set only once, the first time the list ends up
                // empty.
                if (recAdapter.getData().size() == 0 && !recAdapter.hasEmptyView()) {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
                    recAdapter.setEmptyView(emptyView);
                }
                // If an earlier step throws, this increment is skipped, so the next load-more
                // repeats the same page.
                pageIndex++;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The loading dialog is closed whether the page was applied or threw.
                try {
                    ((BaseBindingActivity) AppManager.getAppManager().getCurrentActivity()).dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            // Event 10156 carries a page of templates. A null message becomes an empty list, which
            // counts as a short page and ends load-more.
            case 10156:
                List list = (List) messageEvent.getMessage();
                if (list == null) {
                    list = new ArrayList();
                }
                onTemplateListLoaded(list);
                break;
            case 10214:
                // The banner info is stored on every 10214 event. The URL opens only when the
                // event object is Boolean true and the uri is non-empty.
                bannerInfo = (PlpToolsBannerInfo) messageEvent.getMessage();
                Object object = messageEvent.getObject();
                if (object instanceof Boolean) {
                    if ((boolean) object) {
                        if (bannerInfo != null && !bannerInfo.getLabel_uri().isEmpty()) {
                            String url = CommonUtil.getInstance().getBannerUrl("", bannerInfo);
                            CommonUtil.getInstance().openUrl(getContext(), url, "", true);
                        }
                    }
                }

                break;
        }

    }
}
