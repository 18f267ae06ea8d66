/*
 * Shows the user's favourited resources in a two-column staggered grid and turns taps on them into
 * favourite toggles, downloads, edits and print jobs. Pull-to-refresh and load-more ask the
 * presenter for pages through getFavorite, and the presenter answers through onLoadFinished,
 * onFavoriteChanged, showPrintEntity and showHistoryList. Tapping an image opens a viewer popup
 * whose buttons call the presenter. Event 10220 then routes a file to label, note, tattoo, Flutter
 * or print screens by an action index. Setup runs in order: onCreate caches MainActivity, initView
 * caches the views, then onLazyInitView wires listeners and starts the first refresh.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.GsonBuilder;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentResourcesCollectBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.model.entity.SelectAlbumPictureResult;
import com.welmelio.peripage.mvp.model.entity.epen.EpenElectronAdvEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesCollectPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageRomanticActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CollectAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomImageViewerPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ImageLoader;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.EventReporter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import app.di.ResourcesCollectComponentImpl;
import contract.PrintPreviewView;
import contract.ResourcesCollectView;
import com.jess.arms.di.component.AppComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.session.AppSession;

public class ResourcesCollectFragment extends BaseBindingFragment<ResourcesCollectPresenter, FragmentResourcesCollectBinding> implements ResourcesCollectView, PrintPreviewView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Set only by event 10221; scrollToTop reads it to choose between an instant jump and a smooth
     * scroll.
     */
    private int lastVisiblePosition;
    /**
     * Adapter index of the last tapped row; onFavoriteChanged updates and removes that row, then
     * sets this to -1 so a negative value means there is no row to touch.
     */
    private int currentPosition;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Not assigned in this class; initRecyclerView, onRefresh and onLoadFinished all use it, so it
     * must be in place before onLazyInitView runs.
     */
    CollectAdapter adapter;
    /**
     * Holds the viewer built by the latest showImageViewer call; showPrintDialog and
     * onFavoriteChanged act on it.
     */
    private CustomImageViewerPopup imageViewerPopup;
    private MainActivity mainActivity;
    CommonFragmentPresenter commonPresenter;

    /**
     * Written by action 3 of event 10220 and decoded later by the print callbacks, which run after
     * this method has returned.
     */
    private File selectedFile;
    private EpenElectronAdvEntity epenAdvEntity;
    /**
     * Action 3 clears it and adds one path, so it holds exactly that file when showPrintEntity or
     * showPrintDialog read it.
     */
    private ArrayList selectedPaths = new ArrayList();

    /**
     * Called once from onLazyInitView, after initView has cached recyclerView; it also needs the
     * adapter and presenter to be present.
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Automatic gap handling is off, so the scroll listener below reassigns spans itself when
        // the list settles near the top.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Two slots because the grid has two spans; each slot receives the first fully
                // visible position in one column.
                int[] arrPositions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(arrPositions);
                // Only when scrolling has stopped and item 1 is fully visible in either column,
                // for example arrPositions {1, 2}, are span assignments invalidated so the columns
                // are laid out again from the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (arrPositions[0] == 1 || arrPositions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        adapter.setListener(new CollectAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int viewId, ImageView ivResources, int position, ResourcesEntity resourcesEntity) {
                // Stored before either branch so that onFavoriteChanged later knows which row the
                // presenter's answer belongs to.
                currentPosition = position;
                if (viewId == R.id.imgResources) {
                    showImageViewer(ivResources, resourcesEntity);
                } else if (viewId == R.id.llCollect) {
                    // A favourite toggle needs a logged-in user id; without one the login prompt
                    // of MainActivity's common presenter is shown instead.
                    if (!TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                        presenter.favorite(resourcesEntity.getId(), resourcesEntity.getUser_id(), resourcesEntity.getUser_favorite());
                    } else {
                        mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
                    }
                }
            }
        });
        presenter.addOnScrollListener(recyclerView);
    }

    public static ResourcesCollectFragment newInstance() {
        return new ResourcesCollectFragment();
    }

    /**
     * Builds a new viewer for each tap and replaces the field, so only the latest viewer gets
     * favourite and print status updates.
     */
    private void showImageViewer(ImageView ivResources, ResourcesEntity resourcesEntity) {
        XPopup.Builder popupBuilder = new XPopup.Builder(context);
        ImageLoader imageLoader = new ImageLoader();
        // Image URI and id are captured as locals so the button callback below can use them after
        // this method returns.
        String defImg = resourcesEntity.getImage_uri();
        int id = resourcesEntity.getId();
        imageViewerPopup = new CustomImageViewerPopup(context, resourcesEntity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                // Button indices: 0, 1, 4 and 5 start a download with the same index, 2 toggles
                // the favourite and 3 asks the presenter to print; any other index does nothing
                // but still reaches hideLoading.
                if (position == 0 || position == 1) {
                    presenter.startDownloadTask(defImg, id, position);
                } else if (position == 2) {
                    int source = CommonUtil.getInstance().getDeviceCategory();
                    if (source == 0) {
                        EventReporter.getInstance().reportLanguageEvent("M_素材详情_收藏");
                    } else if (source == 2) {
                        EventReporter.getInstance().reportLanguageEvent("A4_素材详情_收藏");
                    }
                    // This path checks the session token and sends the viewer's own favourite
                    // flag, so repeated taps inside one viewer toggle from its current state
                    // rather than from the list entity.
                    if (!TextUtils.isEmpty(AppSession.getInstance().getToken())) {
                        presenter.favorite(resourcesEntity.getId(), resourcesEntity.getUser_id(), imageViewerPopup.getIsFavorite());
                    } else {
                        mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
                    }
                } else if (position == 3) {
                    presenter.materialcomPrint(mainActivity, resourcesEntity, defImg, id, position);
                } else if (position == 4 || position == 5) {
                    presenter.startDownloadTask(defImg, id, position);
                }
                // Runs after every button, which also ends any refresh animation through
                // finishRefreshLayout.
                hideLoading();
            }
        });
        // The tapped thumbnail is the single source view for the open animation; indicator,
        // placeholder and save button are switched off.
        imageViewerPopup.setSingleSrcView(ivResources, defImg).setXPopupImageLoader(imageLoader).isShowIndicator(false).isShowPlaceholder(false).isShowSaveButton(false);
        popupBuilder.asCustom(imageViewerPopup).show();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Listeners are attached before autoRefresh so that the refresh it starts reaches
        // onRefresh and loads the first page.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initRecyclerView();
        refreshLayout.autoRefresh();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Registers this fragment both as the list view and as the common view, which is how
        // printer callbacks such as showPrintEntity reach it.
        ResourcesCollectComponentImpl.builder().appComponent(appComponent).view(this).commonView(this).build().inject(this);
    }

    @Override
    protected FragmentResourcesCollectBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Uses the fragment's own inflater with no parent, so the supplied container is not used
        // here.
        return FragmentResourcesCollectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // Views are cached once here; onLazyInitView and every later callback depend on these
        // fields being set.
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes false for the next page; onRefresh passes true for the reload from the start.
        presenter.getFavorite(false);
    }

    @Override
    public void onLoadFinished(List list) {
        // Ends the refresh or load-more animation, then treats a page smaller than 20 as the last
        // one: 13 rows marks no more data, 20 rows leaves load-more on, and a null list also marks
        // no more data.
        finishRefreshLayout(refreshLayout);
        if (list != null) {
            Logger.debug("size = " + list.size());
            if (list.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view is inflated and attached only while the adapter has no rows and none is
        // attached yet; onRefresh removes it again.
        if (adapter.getData().size() == 0 && !adapter.hasEmptyView()) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
            adapter.setEmptyView(emptyView);
        }
    }

    public RefreshState getRefreshState() {
        // Gives callers outside this fragment the current state of the refresh layout.
        return refreshLayout.getState();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The empty view is removed so reloaded rows can show, and load-more is re-enabled before
        // asking for the list again.
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView();
        }
        this.refreshLayout.setEnableLoadMore(true);
        presenter.getFavorite(true);
    }

    @Override
    public void showPrintEntity(PrinteBasicEntity printeBasicEntity) {
        // Printer readiness is read first, then the loading dialog is hidden; nothing opens unless
        // the printer is ready and connected.
        boolean readyToPrint = DeviceManager.getInstance().isPrinterReady();
        hideLoading();
        if (readyToPrint && CommonUtil.getInstance().checkDeviceConnected(getActivity())) {
            if (DeviceManager.getInstance().isQ4Device()) {
                // Uses the first entry of selectedPaths, so action 3 of event 10220 must have
                // filled it; Q4 devices edit that one file, and other devices get the whole list
                // in the A4 photo print screen.
                File file = new File((String) selectedPaths.get(0));
                TattooEditActivity.start(context, file.getPath(), 0L);
            } else {
                A4PhotoPrintActivity.startPhotoPrintList(context, 5, 2, "素材打印", "img", 0, selectedPaths, "", "A4_素材_打印_立即打印");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        int eventCode = event.getEventCode();
        if (eventCode == 10221) {
            // For this code the message is an int: the list position stored for scrollToTop.
            lastVisiblePosition = (int) event.getMessage();
            Logger.debug("======================== mLastVisiblePosition = " + lastVisiblePosition);
        } else if (eventCode == 10219 && recyclerView != null && recyclerView.getAdapter() != null) {
            // A favourite changed elsewhere. Reload only once the page has been shown (onLazyInitView
            // sets the adapter): before that, its first showing loads the list, and a reload still in
            // flight then would finish the refresh layout and cancel that first auto-refresh.
            try {
                onRefresh(refreshLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10220) {
            // the message carries the action picked for the downloaded resource file
            int position = (int) event.getMessage();
            // Read once here; category 5 selects the business-label branches of actions 0 and 3.
            int source = CommonUtil.getInstance().getDeviceCategory();
            if (position == 0) {
                File resourceFile = (File) event.getObject();
                if (source == 5) {
                    // Default sizes depend on the stored business device type: type 1 gives 100 by
                    // 150, anything else 50 by 30; an oval label uses its diameter, default 50,
                    // for both sides.
                    int paperStyle = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                    int businessDeviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                    int minWidth = businessDeviceType == 1 ? 100 : 50;
                    int minHeight = businessDeviceType == 1 ? 150 : 30;
                    int width, hight;
                    String shapeType = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
                    if (shapeType.equals("oval")) {
                        width = PreferencesUtils.getInt("KEY_NAME_LABEL_DIAMETER", 50);
                        hight = width;
                    } else {
                        width = PreferencesUtils.getInt("KEY_NAME_LABEL_WIDTH", minWidth);
                        hight = PreferencesUtils.getInt("KEY_NAME_LABEL_HEIGHT", minHeight);
                    }
                    // Clears the stored scan text and label JSON and stores the resource path
                    // under its key before the label editor starts, with the size computed above.
                    PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
                    PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", "");
                    PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");
                    PreferencesUtils.putString("KEY_NAME_LABEL_RESOURCE_IMAGE_PATH", resourceFile.getPath());
                    BusinessLabelEditActivity.start(context, width, hight, getResources().getString(R.string.str_business_label_created_new), paperStyle, 0L, false);
                } else {
                    // Other device categories open the note editor on the downloaded file.
                    EditNoteActivity.start(context, null, resourceFile.getPath(), "");
                }
            } else if (position == 4) {
                // A local variable, so the selectedFile field keeps its previous value on this
                // path.
                File selectedFile = (File) event.getObject();
                ImageRomanticActivity.startWithPath(context, selectedFile.getPath());
            } else if (position == 5) {
                File templateFile = (File) event.getObject();
                TattooEditActivity.startWithActionName(context, templateFile.getPath(), 0L, "resource");
            } else if (position == 3) {
                // Read before the connection check so that its callback and the paper popup use
                // the same value.
                int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                // Assigns the field and resets selectedPaths to this single path; the deferred
                // print callbacks, showPrintEntity and showPrintDialog all read them.
                selectedFile = (File) event.getObject();
                selectedPaths.clear();
                selectedPaths.add(selectedFile.getPath());
                if (source == 5) {
                    int businessDeviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                    Map eventParams = new HashMap();
                    // The report marks PB40 for business device type 1 and PB20 otherwise.
                    eventParams.put("source", businessDeviceType == 1 ? "PB40" : "PB20");
                    EventReporter.getInstance().reportEvent("商业标签机_素材_打印" , eventParams);
                    // The Flutter page receives the common parameters plus a JSON list with one
                    // picture and the colour type, whose default is 1.
                    HashMap arguments = MyFlutterBoostDelegate.getCommonParams(context);
                    List pictures = new ArrayList<>();
                    String imgPath = selectedFile.getPath();
                    SelectAlbumPictureResult picture = new SelectAlbumPictureResult();
                    picture.setImage_path(imgPath);
                    pictures.add(picture);
                    GsonBuilder builder = new GsonBuilder().disableHtmlEscaping();
                    String pictureString = builder.create().toJson(pictures);
                    arguments.put("data", pictureString);
                    arguments.put("colorType", PreferencesUtils.getInt("printThickness24", 1));
                    FlutterBoostRouteOptions options =
                            new FlutterBoostRouteOptions.Builder()
                                    .pageName(businessDeviceType == 1 ? "sheetImagePage" : "bsPhotoPrintHomeView")
                                    .arguments(arguments)
                                    .build();
                    FlutterBoost.instance().open(options);
                } else {
                    // The connection check reports a code: -1 shows the connect prompt, -2 the
                    // unconnected dialog, 4 re-saves and previews the file, 2 with A4 type 2
                    // requests printer basics, and anything else prints only if the printer is
                    // ready and connected.
                    CommonUtil.getInstance().checkConnectStatus(context, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int position) {
                            if (position == -1) {
                                DeviceManager.getInstance().showConnectPrompt(mainActivity);
                            } else if (position == -2) {
                                CommonUtil.getInstance().showUnconnectedDialog(context);
                            } else if (position == 4) {
                                Bitmap originalBitmap = BitmapFactory.decodeFile(selectedFile.getPath());
                                // The decoded image is written back over the same file as JPEG,
                                // and the preview page opens only when that save reports success.
                                if (BitmapUtils.saveBitmap(originalBitmap, selectedFile, Bitmap.CompressFormat.JPEG, false)) {
                                    MyFlutterBoostDelegate.openPreviewPage(FlutterBoost.instance().currentActivity(), 1, "", selectedFile.getPath());
                                }
                            } else if (position == 2 && a4DeviceType == 2) {
                                // The loading dialog stays up until the presenter answers through
                                // showPrintEntity, which hides it.
                                showLoading();
                                commonPresenter.printeBasic();
                            } else if (DeviceManager.getInstance().isPrinterReady() && CommonUtil.getInstance().checkDeviceConnected(getActivity())) {
                                if (DeviceManager.getInstance().isCurrentA40Series()) {
                                    CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(context, false, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean custom) {
                                            DevInfoEntity currentDevInfo = DeviceManager.getInstance().getConnectedDevice();
                                            if (currentDevInfo != null) {
                                                // map the paper chosen in the popup to the device paper index
                                                int paperType = 2;
                                                int paperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup", a4DeviceType == 2 ? 0 : 3);
                                                if (paperTypePopup == 1) {
                                                    paperType = 0;
                                                } else if (paperTypePopup == 2) {
                                                    paperType = 1;
                                                }
                                                // The chosen index is stored on the connected
                                                // device's info and applied as the default before
                                                // sendPaperType(0) is called.
                                                currentDevInfo.setA9576(paperType);
                                                DeviceManager.getInstance().applyA9InchesDefault(paperType);
                                                DeviceManager.getInstance().sendPaperType(0);
                                            }
                                            try {
                                                Bitmap originalBitmap = BitmapFactory.decodeFile(selectedFile.getPath());
                                                // The ImageEnhancer cache gets a mutable copy, and
                                                // BitmapCache gets the decoded original. If decoding
                                                // returns null, copy throws, the exception is only
                                                // logged and the print screen does not open.
                                                ImageEnhancer.setCachedBitmap(originalBitmap.copy(originalBitmap.getConfig(), true));
                                                BitmapCache.getInstance().setSource(originalBitmap, true);
                                                PrintActivity.start(context, 1, 4, false, true, 8);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    // The popup cannot be closed by an outside touch, back press
                                    // or drag, so it only ends through its own callback.
                                    new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(customA4SelectPaperPopup).show();
                                } else {
                                    showPrintDialog();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Needs imageViewerPopup, selectedFile and selectedPaths already set by the viewer and by
     * action 3 of event 10220. A device that passes isSupportedDevice gets the switch-machine
     * popup with the viewer's print and insert views off; any other device turns them on and
     * continues to print.
     */
    public void showPrintDialog() {
        if (DeviceManager.getInstance().isSupportedDevice()) {
            imageViewerPopup.setPrintViewStatus(false);
            imageViewerPopup.setInsertViewStatus(false);
            CustomSwitchMachinePopup customSwitchMachinePopup = new CustomSwitchMachinePopup(mainActivity, 8, 103);
            new XPopup.Builder(mainActivity).dismissOnTouchOutside(false).asCustom(customSwitchMachinePopup).show();
        } else {
            imageViewerPopup.setPrintViewStatus(true);
            imageViewerPopup.setInsertViewStatus(true);
            int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
            EventReporter.getInstance().reportLanguageEvent(DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice() ? "A4_素材_打印" : "M_素材详情_打印");
            // A40-series or new PPG devices with A4 type 2 skip the paper popup and go straight to
            // the tattoo editor for Q4 or the A4 photo list otherwise.
            if ((DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) && a4DeviceType == 2) {
                this.imageViewerPopup.setInsertViewStatus(false);
                if (DeviceManager.getInstance().isQ4Device()) {
                    File file = new File((String) this.selectedPaths.get(0));
                    TattooEditActivity.start(this.context, file.getPath(), 0L);
                } else {
                    A4PhotoPrintActivity.startPhotoPrintList(this.context, 5, 2, "素材打印", "img", 0, this.selectedPaths, "", "A4_素材_打印_立即打印");
                }
            } else if (CommonUtil.getInstance().checkDeviceConnected(getActivity())) {
                if (DeviceManager.getInstance().isCurrentA40Series()) {
                    CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(context, false, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isChecked) {
                            DevInfoEntity currentDevInfo = DeviceManager.getInstance().getConnectedDevice();
                            if (currentDevInfo != null) {
                                // map the paper chosen in the popup to the device paper index
                                int paperType = 2;
                                int paperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup", a4DeviceType == 2 ? 0 : 3);
                                if (paperTypePopup == 1) {
                                    paperType = 0;
                                } else if (paperTypePopup == 2) {
                                    paperType = 1;
                                }
                                currentDevInfo.setA9576(paperType);
                                DeviceManager.getInstance().applyA9InchesDefault(paperType);
                                DeviceManager.getInstance().sendPaperType(0);
                            }
                            try {
                                Bitmap originalBitmap = BitmapFactory.decodeFile(selectedFile.getPath());
                                ImageEnhancer.setCachedBitmap(originalBitmap.copy(originalBitmap.getConfig(), true));
                                BitmapCache.getInstance().setSource(originalBitmap, true);
                                PrintActivity.start(context, 1, 4, false, true, 8);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(customA4SelectPaperPopup).show();
                } else {
                    // The same decode, cache and print steps as the paper popup callback, with the
                    // same handling when decoding fails.
                    try {
                        Bitmap originalBitmap = BitmapFactory.decodeFile(selectedFile.getPath());
                        ImageEnhancer.setCachedBitmap(originalBitmap.copy(originalBitmap.getConfig(), true));
                        BitmapCache.getInstance().setSource(originalBitmap, true);
                        PrintActivity.start(context, 1, 4, false, true, 8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * These static helpers let code in the same package read or change private state and open the
     * viewer for a given fragment instance.
     */
    static MainActivity getMainActivity(ResourcesCollectFragment fragment) {
        return fragment.mainActivity;
    }

    static File getSelectedFile(ResourcesCollectFragment fragment) {
        return fragment.selectedFile;
    }

    static CustomImageViewerPopup getImageViewerPopup(ResourcesCollectFragment fragment) {
        return fragment.imageViewerPopup;
    }

    static void setCurrentPosition(ResourcesCollectFragment fragment, int position) {
        fragment.currentPosition = position;
    }

    static void openImageViewer(ResourcesCollectFragment fragment, ImageView ivResources, ResourcesEntity entity) {
        fragment.showImageViewer(ivResources, entity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a MainActivity, or it throws ClassCastException; the
        // login prompt and print popups later use this reference.
        mainActivity = (MainActivity) getActivity();
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // Besides closing the dialog, this stops any running refresh or load-more animation.
        finishRefreshLayout(refreshLayout);
        dismissLoadingDialog();
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // A stored position above 20 jumps straight to the top; for example 35 jumps, while 12
            // scrolls smoothly.
            if (lastVisiblePosition > 20) {
                recyclerView.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Logger.debug("onSupportVisible()");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Logger.debug("onSupportInvisible()");
    }

    @Override
    public void onFavoriteChanged(int isFavorite) {
        // The open viewer shows the new state first. The tapped row then gets the flag, is posted
        // with event 10218 and is removed from this list. Resetting to -1 makes a second callback
        // for the same tap return early.
        if (this.imageViewerPopup != null) {
            this.imageViewerPopup.setFavoriteViewStatus(isFavorite);
        }
        if (currentPosition < 0) {
            return;
        }
        ResourcesEntity originalItem = adapter.getItem(currentPosition);
        originalItem.setUser_favorite(isFavorite);
        EventBus.getDefault().post(new MessageEvent(10218, originalItem));
        adapter.removeAt(currentPosition);
        currentPosition = -1;
    }

    @Override
    public void showHistoryList(List list) {
        // Only the first entry is used, and a web page opens only when its buy URI is not empty;
        // an empty title falls back to the store string.
        if (list != null && list.size() > 0) {
            epenAdvEntity = (EpenElectronAdvEntity) list.get(0);
            if (epenAdvEntity != null && !epenAdvEntity.getBuy_uri().isEmpty()) {
                CommonWebActivity.startActivity2(context, epenAdvEntity.getBuy_uri(), epenAdvEntity.getTitle().isEmpty() ? application.getResources().getString(R.string.str_epen_store) : epenAdvEntity.getTitle(), "");
            }
        }
    }
}
