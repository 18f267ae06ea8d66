/*
 * Shows one category of image resources in a two-column staggered grid with pull-to-refresh and
 * paged loading. It sends a chosen image on to viewing, favoriting, downloading, or one of several
 * print and edit screens. Pages come from the presenter's getResourcesData, and showList decides
 * whether more pages exist. Tapping an image opens a viewer popup whose buttons call back into the
 * presenter, and downloaded files return as EventBus MessageEvents with code 10122, whose print
 * type picks the next screen. The print paths share imageFile and imagePaths, which only the
 * type-3 branch of onEvent fills before showPrintOptions or showPrintEntity read them.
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentResourcesChildrenBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.model.entity.SelectAlbumPictureResult;
import com.welmelio.peripage.mvp.model.entity.epen.EpenElectronAdvEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ResourcesChildrenPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageRomanticActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.PrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomImageViewerPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ImageLoader;
import com.welmelio.peripage.util.PreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import contract.PrintPreviewView;
import contract.ResourcesChildrenView;
import app.di.ResourcesFragmentComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.session.AppSession;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

/**
 * Acts as both the list view and the print-preview view; setupFragmentComponent passes this same
 * instance to the component as view and as commonView.
 */
public class ResourcesChildrenFragment extends BaseBindingFragment<ResourcesChildrenPresenter, FragmentResourcesChildrenBinding>
        implements ResourcesChildrenView, PrintPreviewView, OnLoadMoreListener, OnRefreshListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    ResourcesAdapter adapter;
    /**
     * Stays -1 until onLazyInitView reads the fragment arguments; it is sent with every data and
     * download request and used to drop 10122 events meant for other categories.
     */
    private int resourcesId = -1;


    //记录可见Item最后一条的索引
    private int lastVisiblePosition;
    /**
     * Null until a type-3 download event arrives; every print path decodes its bitmap from this
     * file.
     */
    private File imageFile;
    /**
     * Raw list of path strings; the type-3 branch clears it and adds exactly one path, and readers
     * cast element 0 back to String.
     */
    private ArrayList imagePaths = new ArrayList();
    CommonFragmentPresenter commonPresenter;
    /**
     * Set on every adapter click, before any presenter call, so showProgress later updates that
     * same row.
     */
    private int clickedPosition;//点击的item的position
    /**
     * Holds the first element of the last non-empty list passed to showHistoryList.
     */
    private EpenElectronAdvEntity epenAdvEntity;//e笔系列推荐数据实体
    /**
     * Cast in onCreate, so hosting this fragment in any other activity throws ClassCastException
     * there.
     */
    private MainActivity mainActivity;
    /**
     * Rebuilt on each image tap; showProgress and showPrintOptions act on the most recent popup.
     */
    private CustomImageViewerPopup imageViewerPopup;

    @Override
    protected FragmentResourcesChildrenBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        // Ignores the inflater and group passed in and inflates with the fragment's own inflater,
        // without a parent.
        return FragmentResourcesChildrenBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches the binding views; later methods use these fields, not the binding.
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;

    }

    /**
     * Stores the id under "RESOURCES_ID", the key onLazyInitView reads back, defaulting to -1 when
     * absent.
     */
    public static ResourcesChildrenFragment newInstance(int resourcesId) {
        ResourcesChildrenFragment fragment = new ResourcesChildrenFragment();
        Bundle args = new Bundle();
        args.putInt("RESOURCES_ID", resourcesId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Both initData overloads are empty; loading starts in onLazyInitView instead.
     */
    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void initData() {

    }


    /**
     * Dereferences refreshLayout, so calling this before initView throws NullPointerException.
     */
    public RefreshState getRefreshState() {
        return refreshLayout.getState();
    }

    /**
     * Jumps when far down and animates when near the top, e.g. lastVisiblePosition 35 jumps at
     * once while 12 scrolls smoothly; the value only changes through event 10121.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            if (lastVisiblePosition > 20) {
                recyclerView.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }

        }
    }

    /**
     * Removes the empty view so it does not sit over the new items, and re-enables load-more
     * because showList may have switched it off with finishLoadMoreWithNoMoreData; true asks for
     * the first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView();
        }
        refreshLayout.setEnableLoadMore(true);
        presenter.getResourcesData(true, resourcesId);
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


    /**
     * false asks the presenter for the next page of the same category.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.getResourcesData(false, resourcesId);
    }

    /**
     * Stops both the refresh and load-more animations and closes the dialog, so it is safe to call
     * after either kind of request.
     */
    @Override
    public void hideLoading() {
        finishRefreshLayout(refreshLayout);
        dismissLoadingDialog();
    }

    /**
     * Order matters: the id must be read and the listeners set before autoRefresh, because
     * autoRefresh ends in onRefresh, which sends resourcesId; initRecyclerView also attaches the
     * adapter before any data arrives.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        resourcesId = getArguments().getInt("RESOURCES_ID", -1);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initRecyclerView();
        refreshLayout.autoRefresh();
    }

    /**
     * Keeps the host activity for popups, login prompts and the common presenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    /**
     * Uses the list only for its size: a page with fewer than 20 items, or null, marks the end,
     * e.g. 15 items stops load-more while exactly 20 allows another page. The empty view is added
     * only when the adapter is still empty and has none yet, so repeated empty pages don't add it
     * twice.
     */
    @Override
    public void showList(List list) {
        finishRefreshLayout(refreshLayout);
        if (list != null) {
            Logger.debug("size = " + list.size());
            if (list.size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (adapter.getData().size() == 0 && adapter.hasEmptyView() == false) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
            adapter.setEmptyView(emptyView);
        }

    }


    /**
     * Takes the first element as an EpenElectronAdvEntity and opens its buy page in a web activity
     * only when the uri is non-empty, falling back to the str_epen_store string when the title is
     * empty.
     */
    @Override
    public void showHistoryList(List list) {
        if(list!=null &&list.size() > 0){
            epenAdvEntity = (EpenElectronAdvEntity) list.get(0);
            if(epenAdvEntity != null && !epenAdvEntity.getBuy_uri().isEmpty()){

                CommonWebActivity.startActivity2(context,epenAdvEntity.getBuy_uri(),epenAdvEntity.getTitle().isEmpty() ?
                        application.getResources().getString(R.string.str_epen_store) : epenAdvEntity.getTitle(),"");
            }
        }

    }


    /**
     * progress is used as the new favorite state: it updates the open popup, then the clicked row,
     * then posts event 10219 with the changed entity.
     */
    @Override
    public void showProgress(int progress) {
        if (imageViewerPopup != null){
            imageViewerPopup.setFavoriteViewStatus(progress);
        }

        if (adapter != null) {
            List<ResourcesEntity> dataList = adapter.getData();
            // The size check skips the update when clickedPosition is past the end of the list,
            // avoiding IndexOutOfBoundsException.
            if (dataList != null && dataList.size() > clickedPosition) {
                ResourcesEntity clickedEntity = dataList.get(clickedPosition);
                clickedEntity.setUser_favorite(progress);
                adapter.notifyItemChanged(clickedPosition);
                EventBus.getDefault().post(new MessageEvent(10219, clickedEntity));

            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    /**
     * On a supported device it shows the machine-switch popup and stops. Otherwise it enables the
     * popup's print and insert buttons and reports an event. A4 with a4DeviceType 2 then goes
     * straight to tattoo or photo editing without a connection check; every later branch needs a
     * connected printer and prints the decoded imageFile, through a paper popup on A4.
     */
    public void showPrintOptions() {
        if (DeviceManager.getInstance().isSupportedDevice()) {
            imageViewerPopup.setPrintViewStatus(false);
            imageViewerPopup.setInsertViewStatus(false);

            CustomSwitchMachinePopup popup  = new CustomSwitchMachinePopup(mainActivity,8, 103);
            XPopup.Builder builder = new XPopup.Builder(mainActivity);
            builder.dismissOnTouchOutside(false).asCustom(popup).show();

            return;
        }

        imageViewerPopup.setPrintViewStatus(true);
        imageViewerPopup.setInsertViewStatus(true);
        // Defaults to 2 when nothing is stored, so an unset A4 type takes the tattoo branch below.
        int a4InchesType = PreferencesUtils.getInt("a4DeviceType", 2);

        String affairId = "M_素材详情_打印";
        if (DeviceManager.getInstance().isA4Device()) {
            affairId = "A4_素材_打印";
        }

        int finalA4InchesType = a4InchesType;
        EventReporter.getInstance().reportLanguageEvent(affairId);
        if (DeviceManager.getInstance().isA4Device() && finalA4InchesType == 2) {
            //紋身
            imageViewerPopup.setInsertViewStatus(false);
            if (DeviceManager.getInstance().isQ4Device()) {
                // Reads the path stored by the type-3 event; with no such event first, get(0)
                // throws IndexOutOfBoundsException.
                File file = new File((String) imagePaths.get(0));
                TattooEditActivity.start(context, file.getPath(), 0L);
                return;
            }
            A4PhotoPrintActivity.startPhotoPrintList(context, 5, 2,
                    "素材打印", "img", 0, imagePaths, "", "A4_素材_打印_立即打印");
            return;
        }


        // Returns without printing when no printer is connected.
        if (CommonUtil.getInstance().checkPrinterConnected(getActivity()) == false) {
            return;
        }


        if (DeviceManager.getInstance().isA4Device()) {


            // Maps the stored paper type to a value for the device: 1 gives 0, 2 gives 1, and
            // anything else gives 2. The default is 0 when a4InchesType is 2 and 3 otherwise, and
            // both of these map to 2.
            CustomA4SelectPaperPopup customSelect = new CustomA4SelectPaperPopup(context, false, new ItemClickListener() {
                @Override
                public void onCustomItemClick(boolean isScan) {

                    DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                    if (connectedDevice != null) {
                        int value = 2;
                        int paperType = PreferencesUtils.getInt("a4PaperTypePopup", a4InchesType == 2 ? 0 : 3);

                        if (paperType == 1) {
                            value = 0;
                        } else if (paperType == 2) {
                            value = 1;
                        }

                        connectedDevice.setA9576(value);

                        DeviceManager.getInstance().applyA9InchesDefault(value);
                        DeviceManager.getInstance().sendPaperType(0);
                    }

                    try {

                        // decodeFile returns null for an unreadable file, so copy throws; the
                        // catch then logs the error and PrintActivity is never started.
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
                        // The mutable copy goes to ImageEnhancer while the decoded original goes
                        // to BitmapCache, so the two hold separate bitmaps.
                        ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
                        BitmapCache.getInstance().setSource(bitmap, true);

                        PrintActivity.start(context, 1, 4, false, true, 8);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .enableDrag(false)
                    .asCustom(customSelect)
                    .show();

            return;

        }


        // Non-A4 printers skip the paper popup and print the decoded file at once, with the same
        // failure handling as the A4 branch.
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
            ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
            BitmapCache.getInstance().setSource(bitmap, true);

            PrintActivity.start(context, 1, 4, false, true, 8);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the injection component with this fragment as both view contracts and injects into
     * it.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ResourcesFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    /**
     * Two vertical columns with gap handling turned off; the scroll listener below does the
     * realignment by hand.
     */
    private void initRecyclerView() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Sized 2 to match the span count, one first fully visible position per column.
                int[] firstPostions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstPostions);
                // When scrolling stops with item 1 fully visible first in either column, span
                // assignments are invalidated so the columns near the top are laid out again
                // without gaps.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstPostions[0] == 1 || firstPostions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        // imgResources opens the image popup. llCollect toggles the favorite using the row's
        // current state when a user id is stored, and otherwise shows the not-logged-in prompt.
        adapter.setClickListener(new ResourcesAdapter.ResourceClickListener() {

            @Override
            public void onResourceClick(int viewId, ImageView view, final int position, final ResourcesEntity entity) {
                clickedPosition = position;

                if (viewId == R.id.imgResources) {
                    showImagePopup(view, entity);
                } else if (viewId == R.id.llCollect) {
                    if (!TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                        presenter.favorite(entity.getId(), entity.getUser_id(), entity.getUser_favorite());
                    } else {
                        mainActivity.getCommonPresenter()
                                .onUnLoggedClick(mainActivity);
                    }

                }
            }
        });
        presenter.addOnScrollListener(recyclerView);
    }

    /**
     * Captures the uri and id once for the popup callback. Positions 0, 1, 4 and 5 start a
     * download with the position forwarded, 2 favorites and 3 starts material printing.
     * hideLoading runs after every position.
     */
    private void showImagePopup(ImageView view, ResourcesEntity entity) {
        XPopup.Builder builder = new XPopup.Builder(context);
        ImageLoader imageLoader = new ImageLoader();
        String imgUri = entity.getImage_uri();
        int id = entity.getId();
        imageViewerPopup =  new CustomImageViewerPopup(context, entity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                if (position == 0 || position == 1 || position == 4 || position == 5) {
                    presenter.startDownloadTask(imgUri, id, position, resourcesId);
                } else if (position == 2) {//收藏
                    // Only categories 0 and 2 report a favorite event; other categories report
                    // nothing but still favorite.
                    int size = CommonUtil.getInstance().getDeviceCategory();
                    if (size == 0) {
                        EventReporter.getInstance().reportLanguageEvent("M_素材详情_收藏");
                    } else if (size == 2) {
                        EventReporter.getInstance().reportLanguageEvent("A4_素材详情_收藏");
                    }
                    // Login is checked by token here, and the popup's own favorite flag is sent as
                    // the current state.
                    if (!TextUtils.isEmpty(AppSession.getInstance().getToken())) {
                        presenter.favorite(entity.getId(), entity.getUser_id(), imageViewerPopup.getIsFavorite());
                    } else {
                        mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
                    }
                } else if (position == 3) {//打印
                    presenter.materialcomPrint(entity, imgUri, id, position, resourcesId);
                }
                hideLoading();
            }
        });

        // Shows the single tapped image, animated from its view, with no indicator, placeholder or
        // save button.
        imageViewerPopup.setSingleSrcView(view, imgUri).setXPopupImageLoader(imageLoader).isShowIndicator(false).isShowPlaceholder(false).
                isShowSaveButton(false);

        builder.asCustom(imageViewerPopup).show();
    }


    /**
     * Reached after commonPresenter.printeBasic, which menu positions 6 and 2 call. It closes the
     * loading state, stops if no printer is connected, and opens the tattoo editor for Q4 or the
     * photo print list otherwise, both from imagePaths.
     */
    @Override
    public void showPrintEntity(PrinteBasicEntity entity) {
        DeviceManager.getInstance().isPrinterReady();
        hideLoading();
        if (CommonUtil.getInstance().checkPrinterConnected(getActivity()) == false) {
            return;
        }

        if (DeviceManager.getInstance().isQ4Device()) {
            File file = new File((String) imagePaths.get(0));
            TattooEditActivity.start(context, file.getPath(), 0L);
            return;
        }

        A4PhotoPrintActivity.startPhotoPrintList(context,5,2,"素材打印","img",0,imagePaths,"","A4_素材_打印_立即打印");

    }

    /**
     * Runs on the main thread. Code 10121 stores the last visible position, 10218 syncs one item's
     * favorite state, and 10122 handles a finished download.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getEventCode() == 10121) {
            // Unboxes the message as an int, so a null or non-Integer message throws here.
            lastVisiblePosition = (int) event.getMessage();
            Logger.debug("======================== mLastVisiblePosition = " + lastVisiblePosition);
        } else if (event.getEventCode() == 10218) {
            try {
                // Finds the first item with the same id, copies its favorite state and refreshes
                // that row; a bad cast or null message is caught and only logged.
                ResourcesEntity clickedEntity = (ResourcesEntity) event.getMessage();
                if (adapter != null) {
                    List<ResourcesEntity> dataList = adapter.getData();

                    for (int i = 0; i < dataList.size(); i++) {
                        ResourcesEntity entity = dataList.get(i);
                        if (entity.getId() == clickedEntity.getId()) {
                            entity.setUser_favorite(clickedEntity.getUser_favorite());
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getEventCode() == 10122) {
            int printType = (int) event.getMessage();
            int imagesId = (int) event.getObject2();
            // Each fragment sees every download event, so events for another category are ignored
            // here.
            if(resourcesId != imagesId){
                return;
            }


            // Category 5 selects the business-label paths for both insert and print.
            int paperSize = CommonUtil.getInstance().getDeviceCategory();
            String source = "PB20";
            if (printType == 0) {
                File file = (File) event.getObject();
                if (paperSize == 5) {
                    // Example size: deviceType 0 with a rectangle shape and nothing stored gives
                    // 50 by 30; deviceType 1 gives 100 by 150 defaults; an oval uses the stored
                    // diameter, default 50, for both sides.
                    int style =  PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                    int deviceType =  PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);

                    Map<String,String> map = new HashMap<>();
                    map.put("source", deviceType == 1 ? "PB40" : source);
                    EventReporter.getInstance().reportEvent("商业标签机_素材_插入",map);

                    int width = 50;
                    int height = 30;
                    if(deviceType == 1){
                        height = 150;
                        width = 100;
                    }
                    String styleType = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
                    int diameter ;
                    if (styleType.equals("oval")) {
                        diameter =  PreferencesUtils.getInt("KEY_NAME_LABEL_DIAMETER", 50);
                        width = diameter;
                        height = diameter;
                    } else {
                        width =  PreferencesUtils.getInt("KEY_NAME_LABEL_WIDTH", width);
                        height =  PreferencesUtils.getInt("KEY_NAME_LABEL_HEIGHT", height);
                    }
                    // Clears two stored label strings, then stores the downloaded path under
                    // KEY_NAME_LABEL_RESOURCE_IMAGE_PATH before opening the label editor.
                    PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
                    PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", "");
                    PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");

                    PreferencesUtils.putString("KEY_NAME_LABEL_RESOURCE_IMAGE_PATH", file.getPath());

                    BusinessLabelEditActivity.start(context, width, height, getResources().getString(R.string.str_business_label_created_new), style, 0L, false);

                } else {
                    // Every other category inserts the file into the note editor.
                    EditNoteActivity.start(context, null, file.getPath(), "");

                }

            } else if (printType == 4) {
                // Type 4 reports an event and opens the image editor with the file path.
                File file = (File) event.getObject();
                EventReporter.getInstance().reportLanguageEvent("A4_素材_去图片打印");
                ImageRomanticActivity.startWithPath(context, file.getPath());

            } else if (printType == 5) {
                //纹身
                File file = (File) event.getObject();
                // Only category 2 reports the design event; every category then opens the tattoo
                // editor with the file.
                int a4PaperType = CommonUtil.getInstance().getDeviceCategory();
                if(a4PaperType == 2){
                    EventReporter.getInstance().reportLanguageEvent("A4_素材_去图片设计");
                }
                TattooEditActivity.startWithActionName(context, file.getPath(),0L,"resource");
            } else if (printType == 3) {

                // Type 3 stores the file and its single path first, because every print path
                // reached from here reads imageFile and imagePaths.
                int a4InchesType = PreferencesUtils.getInt("a4DeviceType", 2);
                //直接打印
                imageFile = (File) event.getObject();
                imagePaths.clear();
                imagePaths.add(imageFile.getPath());

                // Category 5 hands printing to a Flutter page and returns before the print menu.
                // data is a JSON list holding one entry with the image path, colorType defaults to
                // 1, and deviceType 1 picks the sheet page.
                if (paperSize == 5) {
                    int deviceType =  PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                    Map<String,String> map = new HashMap<>();
                    map.put("source", deviceType == 1 ? "PB40" : source);
                    EventReporter.getInstance().reportEvent("商业标签机_素材_打印",map);
                    HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(context);
                    List<SelectAlbumPictureResult> SelectAlbumPictureResultList = new ArrayList<>();
                    String path = imageFile.getPath();
                    SelectAlbumPictureResult selectAlbumPictureResult = new SelectAlbumPictureResult();
                    selectAlbumPictureResult.setImage_path(path);
                    SelectAlbumPictureResultList.add(selectAlbumPictureResult);
                    // disableHtmlEscaping keeps characters such as = or & in the path literal
                    // instead of writing them as unicode escapes.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    params.put("data", gson.toJson(SelectAlbumPictureResultList));
                    params.put("colorType",PreferencesUtils.getInt("printThickness24", 1));

                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName(deviceType == 1 ?  "sheetImagePage" : "bsPhotoPrintHomeView")
                            .arguments(params)
                            .build();

                    FlutterBoost.instance().open(options);

                    return;
                }


                // Menu positions: -1 prompts for a connection, -2 switches A4 device, 4 re-saves
                // and previews, 6 and 2 (the latter only when a4DeviceType is 2) go through
                // printeBasic to showPrintEntity, and any other position prints only when the
                // printer is ready.
                CommonUtil.getInstance().showPrintMenu(context, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        if (position == -1) {
                            DeviceManager.getInstance().showConnectPrompt(mainActivity);
                        } else if (position == -2) {
                            CommonUtil.getInstance().switchA4Device(context);
                        } else if (position == 4) {
                            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
                            // Overwrites imageFile in place as JPEG and opens the preview only if
                            // the save succeeded.
                            boolean result = BitmapUtils.saveBitmap(bitmap, imageFile, Bitmap.CompressFormat.JPEG, false);
                            if (result) {
                                MyFlutterBoostDelegate.openPreviewPage(FlutterBoost.instance().currentActivity(), 1, "", imageFile.getPath());
                            }
                        } else if (position == 6) {
                            EventReporter.getInstance().reportLanguageEvent("纹身_素材_去纹身打印");
                            showLoading();
                            commonPresenter.printeBasic();
                        } else if (position == 2 && a4InchesType == 2) {
                            showLoading();
                            commonPresenter.printeBasic();
                        } else {
                            // When the printer is not ready nothing happens for these positions.
                            if (DeviceManager.getInstance().isPrinterReady()) {
                                if (DeviceManager.getInstance().isA4Device()) {

                                    // Same paper mapping as in showPrintOptions: stored type 1
                                    // gives 0, 2 gives 1, and anything else gives 2, before
                                    // decoding imageFile and starting PrintActivity.
                                    CustomA4SelectPaperPopup customSelect = new CustomA4SelectPaperPopup(context, false, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean isScan) {

                                            DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                                            if (connectedDevice != null) {
                                                int value = 2;
                                                int paperType = PreferencesUtils.getInt("a4PaperTypePopup", a4InchesType == 2 ? 0 : 3);

                                                if (paperType == 1) {
                                                    value = 0;
                                                } else if (paperType == 2) {
                                                    value = 1;
                                                }

                                                connectedDevice.setA9576(value);

                                                DeviceManager.getInstance().applyA9InchesDefault(value);
                                                DeviceManager.getInstance().sendPaperType(0);
                                            }

                                            try {

                                                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
                                                ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
                                                BitmapCache.getInstance().setSource(bitmap, true);

                                                PrintActivity.start(context, 1, 4, false, true, 8);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    new XPopup.Builder(context)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .enableDrag(false)
                                            .asCustom(customSelect)
                                            .show();
                                } else {
                                    // Non-A4 printers go through showPrintOptions, which checks
                                    // device support and the connection again.
                                    showPrintOptions();
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
