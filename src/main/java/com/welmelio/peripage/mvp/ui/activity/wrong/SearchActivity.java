/*
 * Runs the material search screen. The user types a query, SearchPresenter runs the search, and
 * results page into a two-column staggered grid through the injected SearchAdapter, while the
 * presenter switches between the history, empty and result layouts through view callbacks such as
 * clearHistory, clearSearch, showSearchResults and setQuery. Tapping a result opens an image popup
 * whose actions (download, favorite, print) go back to the presenter, and selectedPosition records
 * which grid item a later favorite update belongs to. Printing and editing continue through
 * EventBus event 10145 and onActivityResult, which pick a label, note, tattoo, A4, native or
 * Flutter print page from stored preferences and DeviceManager state. onActivityResult also turns
 * LINE and Google sign-in results into commonPresenter.login calls.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivitySearchBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.model.entity.SelectAlbumPictureResult;
import com.welmelio.peripage.mvp.model.entity.epen.EpenElectronAdvEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.SearchPresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.SearchAdapter;
import com.welmelio.peripage.mvp.ui.weight.CustomSearchEditView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomImageViewerPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ImageLoader;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.library.flowlayout.LineFlowLayout;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.SearchResultView;
import app.di.DaggerSearchActivityComponent;
import app.imaging.ImageEnhancer;
import callback.ItemClickListener;
import log.Logger;
import app.printer2.BitmapCache;
import app.printer2.DeviceManager;
import app.session.AppSession;
import com.lxj.xpopup.XPopup;

/**
 * Dagger is handed this activity as both SearchResultView and CallbackView, so presenter callbacks
 * land here. OnLoadMoreListener lets the adapter's load-more module request the next page.
 */
public class SearchActivity extends BaseBindingActivity<SearchPresenter, ActivitySearchBinding> implements SearchResultView, CallbackView, OnLoadMoreListener {

    /**
     * Filled by inject() in setupActivityComponent and null before it. initRecyclerView later
     * attaches this activity as its load-more listener and its click listener.
     */
    @Inject
    SearchAdapter searchAdapter;
    /**
     * Second presenter used for login, the not-logged-in prompt and printeBasic. getPresenter
     * returns this one rather than the SearchPresenter.
     */
    @Inject
    CommonPresenter commonPresenter;

    /**
     * The five view fields below are copied from the binding in initView and are null until then,
     * yet initData(Bundle) and the callbacks use them directly.
     */
    private CustomSearchEditView searchEditView;
    private View historyLayout;
    private View emptyLayout;

    private LineFlowLayout historyFlowLayout;

    private RecyclerView resultRecyclerView;

    /**
     * Kept in a field so setTab, onActivityResult, onKeyDown and onDestroy can reach the popup. It
     * is null until the first image tap and is replaced by a new popup on every later tap.
     */
    private CustomImageViewerPopup imageViewerPopup;
    /**
     * Adapter index of the last clicked grid item. onResourceClick sets it and a keyboard search
     * resets it to 0. setTab writes the new favorite status into the item at this index.
     */
    private int selectedPosition;
    /**
     * Raw list of path strings. The type 3 event path fills it with exactly one path before
     * printeBasic, and onPrinted and onActivityResult cast element 0 to String.
     */
    private ArrayList selectedPaths = new ArrayList<>();
    /**
     * Holds the first entry from the last onListReceived call.
     */
    private EpenElectronAdvEntity epenAdvEntity;

    /**
     * Called by the adapter's load-more module once initRecyclerView registers it. It repeats the
     * current field text with false, while a keyboard search passes true.
     */
    @Override
    public void onLoadMore() {
        presenter.doSearch(false, searchEditView.getText());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads the title bar below the status bar and switches status bar icons to dark for the
        // light background.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        searchEditView.setHint(getResources().getString(R.string.material_Search));
        searchEditView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditView.setBackgroundResource(R.drawable.shape_rounded_rectangle_0a000000_8);
        // Clearing the field resets the presenter's search content, hides the grid and reopens the
        // keyboard so the user can type again.
        searchEditView.setOnClearClickListener(new CustomSearchEditView.OnClearClickListener() {
            @Override
            public void onClearClick() {
                presenter.clearSearchContent();
                resultRecyclerView.setVisibility(View.GONE);
                showSoftInputDelayed();
            }
        });
        // A null or empty query starts no search, but selectedPosition is reset to 0 in either
        // case.
        searchEditView.setOnKeySearchListener(new CustomSearchEditView.OnKeySearchListener() {
            @Override
            public void onKeySearch() {
                String searchText = searchEditView.getText();
                if (!TextUtils.isEmpty(searchText)) {
                    presenter.doSearch(true, searchText);
                }
                selectedPosition = 0;
            }
        });
        // Only the change to non-empty text shows the history and hides the empty view. Going back
        // to empty does nothing here; clearSearch handles that state.
        searchEditView.setOnTextChangedListener(new CustomSearchEditView.OnTextChangedListener() {
            @Override
            public void onTextChanged2(boolean hasContent) {
                if (hasContent) {
                    historyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        });
        // The presenter fills the flow layout with the saved history entries.
        presenter.initFlowLayout(historyFlowLayout);
        initRecyclerView();
        showSoftInputDelayed();
    }

    /**
     * Only element 0 is used, cast to EpenElectronAdvEntity. A web page opens only when its buy
     * URI is non-empty, and an empty title falls back to the store string resource.
     */
    @Override
    public void onListReceived(List list) {
        if (list != null && list.size() > 0) {
            epenAdvEntity = (EpenElectronAdvEntity) list.get(0);
            if (epenAdvEntity != null && !epenAdvEntity.getBuy_uri().isEmpty()) {
                CommonWebActivity.startActivity2(this, epenAdvEntity.getBuy_uri(), epenAdvEntity.getTitle().isEmpty() ? app.getResources().getString(R.string.str_epen_store) : epenAdvEntity.getTitle(), "");
            }
        }
    }

    /**
     * Only makes the grid visible; the list argument is not read here.
     */
    @Override
    public void showSearchResults(List list) {
        resultRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Reached after commonPresenter.printeBasic() from the type 3 event path. The loading dialog
     * closes first. Navigation happens only when ensureReady returns true: a tattoo device opens
     * the editor with the first path, any other opens the A4 photo print list with all selected
     * paths. Any exception is printed and the dialog is hidden again.
     */
    @Override
    public void onPrinted(PrinteBasicEntity printBasicResult) {
        boolean isAllowed = false;
        try {
            hideLoading();
            isAllowed = DeviceManager.getInstance().ensureReady(this);
            if (isAllowed) {
                if (DeviceManager.getInstance().isTattoo()) {//刺青机
                    TattooEditActivity.start(this, new File((String) selectedPaths.get(0)).getPath(), 0L);
                } else {
                    A4PhotoPrintActivity.startPhotoPrintList(this, 5,
                            2, "素材打印", "img", 0, selectedPaths, "a4_click_photo_print", "素材-图片打印-打印");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    private void initRecyclerView() {
        // Two vertical columns, so items of different heights stack unevenly.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        resultRecyclerView.setLayoutManager(layoutManager);
        // Registering here ties scrolling to the grid's end to onLoadMore; without it no further
        // pages are requested.
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        resultRecyclerView.setAdapter(searchAdapter);
        // The position is stored before acting so a later setTab updates the right item. The image
        // opens the popup, and the collect button favorites only when a user id exists, otherwise
        // it shows the login prompt.
        searchAdapter.setClickListener(new SearchAdapter.SearchClickListener() {
            @Override
            public void onResourceClick(int viewId, ImageView imgResources, int position, ResourcesEntity entity) {
                selectedPosition = position;
                if (viewId == R.id.imgResources) {
                    showImageViewerPopup(imgResources, entity);
                } else if (viewId == R.id.llCollect) {

                    if (!TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                        presenter.favorite(entity.getId(), entity.getUser_id(), entity.getUser_favorite());
                    } else {
                        commonPresenter.onUnLoggedClick(SearchActivity.this);
                    }

                }
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * imageUri and id are captured once so every popup action refers to the tapped entity. The
     * action index is passed on to startDownloadTask or materialcomPrint so the presenter can tell
     * the actions apart.
     */
    private void showImageViewerPopup(ImageView view, ResourcesEntity entity) {
        XPopup.Builder builder = new XPopup.Builder(this);
        ImageLoader imageLoader = new ImageLoader();
        String imageUri = entity.getImage_uri();
        int id = entity.getId();

        imageViewerPopup = new CustomImageViewerPopup(this, entity,
                new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        // Indexes 0, 4 and 5 show loading before the download and index 1 does
                        // not. Index 2 checks the login token (not the user id as the grid does)
                        // before favoriting. Index 3 goes to materialcomPrint, and any other index
                        // does nothing.
                        switch (position) {
                            case 0: {
                                showLoading();
                                presenter.startDownloadTask(imageUri, id, position);
                                break;
                            }
                            case 1: {
                                presenter.startDownloadTask(imageUri, id, position);
                                break;
                            }
                            case 2: {
                                String token = AppSession.getInstance().getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    presenter.favorite(entity.getId(), entity.getUser_id(), entity.getUser_favorite());
                                } else {
                                    commonPresenter.onUnLoggedClick(SearchActivity.this);
                                }
                                break;
                            }
                            case 3: {
                                presenter.materialcomPrint(entity, imageUri, id, position);
                                break;
                            }
                            case 4:
                            case 5: {
                                showLoading();
                                presenter.startDownloadTask(imageUri, id, position);
                                break;
                            }
                        }
                    }
                });
        // The tapped thumbnail is the popup's source view, so the viewer opens from it and shows
        // the entity's full image URI.
        imageViewerPopup.setSingleSrcView(view, imageUri);
        imageViewerPopup.setXPopupImageLoader(imageLoader);
        // Indicator, placeholder and the built-in save button are turned off; saving is offered
        // only through the popup's own item actions.
        imageViewerPopup.isShowIndicator(false);
        imageViewerPopup.isShowPlaceholder(false);
        imageViewerPopup.isShowSaveButton(false);
        builder.asCustom(imageViewerPopup).show();
    }

    /**
     * Observable.timer emits 0 once after 300 ms on a background scheduler. observeOn moves it to
     * the main thread because focus and IME calls must run there. The emitted value is not used.
     */
    private void showSoftInputDelayed() {
        Observable.timer(300, TimeUnit.MILLISECONDS)//延迟300ms
                .observeOn(AndroidSchedulers.mainThread())//切回主线程
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showKeyboard(aLong);
                    }

                    // Focus must be on the field before showSoftInput, which targets the focused
                    // view.
                    void showKeyboard(Long aLong) {
                        EditText editText = searchEditView.getEditView();
                        editText.requestFocus();//聚焦输入框
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, 0);//弹出键盘
                    }
                });
    }

    /**
     * Builds the component with the app component and this activity as both view types. inject()
     * then fills searchAdapter and commonPresenter, so neither may be used before this runs.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchActivityComponent.builder()
                .appComponent(appComponent)
                .searchResultView(this)
                .callbackView(this)
                .build()
                .inject(this);
    }


    @Override
    protected ActivitySearchBinding createViewBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        searchEditView = binding.searchView;
        historyLayout = binding.searchHistoryLayout;
        emptyLayout = binding.emptyText;
        historyFlowLayout = binding.historyFlowLayout;
        resultRecyclerView = binding.recyclerView;
    }

    /**
     * Base handling runs first, then the same profile values are sent to commonPresenter.login.
     */
    @Override
    public void onThirdPartyLogin(String displayName, String img, int sex, String intro, int type) {
        super.onThirdPartyLogin(displayName, img, sex, intro, type);
        commonPresenter.login(displayName, img, sex, intro, type);
    }

    /**
     * Posts event 10136 so other EventBus subscribers can react; this class itself handles only
     * 10145.
     */
    @Override
    public void onDone() {
        EventBus.getDefault().post(new MessageEvent(10136));
    }

    /**
     * All three click targets go to onViewClick, which filters fast repeated taps before switching
     * on the view id.
     */
    @Override
    protected void initData() {
        binding.closeText.setOnClickListener(this::onViewClick);
        binding.rootLayout.setOnClickListener(this::onViewClick);
        binding.deleteHistoryImage.setOnClickListener(this::onViewClick);
    }

    /**
     * Shows the history area and hides the empty text.
     */
    @Override
    public void clearHistory() {
        emptyLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to the empty state: history and grid are hidden and the adapter list is cleared.
     */
    @Override
    public void clearSearch() {
        historyLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        resultRecyclerView.setVisibility(View.GONE);
        searchAdapter.setList(null);
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    @Override
    public SearchActivity getSearchActivity() {
        return this;
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showSearchHint(String query) {
        // Puts the query into the field, which also fires the text-changed listener set in
        // initData.
        searchEditView.setText(query);
    }

    @Override
    public void setQuery(String message) {
        // Hides the grid and shows the message as a toast.
        resultRecyclerView.setVisibility(View.GONE);
        ToastUtils.show(message);
    }

    /**
     * The new favorite status goes to the open popup if there is one, then to the adapter item at
     * selectedPosition. The size check stops an out-of-range index: with 3 items and
     * selectedPosition 3, nothing changes.
     */
    @Override
    public void setTab(int status) {
        if (imageViewerPopup != null) {
            imageViewerPopup.setFavoriteViewStatus(status);
        }
        if (searchAdapter != null) {
            List data = searchAdapter.getData();
            if (data != null && data.size() > selectedPosition) {
                ((ResourcesEntity) data.get(selectedPosition)).setUser_favorite(status);
                searchAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    @Override
    public void showLoading() {
        // Always shows the loading dialog with false.
        showLoading2(false);
    }

    /**
     * Handles three request codes. 1010 continues printing after a successful result, 1008 reads a
     * LINE login result and 1012 reads a Google sign-in result. Other codes only reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {

                if (CommonUtil.getInstance().checkPrinter(this)) {

                    // isA4Mode is true only when the device is in classic or switch mode and the
                    // stored a4DeviceType (default 2) equals 2.
                    int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                    boolean isA4Mode = (DeviceManager.getInstance().isClassicMode() || DeviceManager.getInstance().isSwitchMode()) && deviceType == 2;

                    if (!isA4Mode) {
                        // On a mixed model the popup's print and insert entries are disabled and a
                        // machine-choice popup opens. That popup cannot be closed by tapping
                        // outside, so the user must choose.
                        if (DeviceManager.getInstance().isMixedModel()) {
                            imageViewerPopup.setPrintViewStatus(false);
                            imageViewerPopup.setInsertViewStatus(false);
                            //混合机型，弹窗选择提示
                            CustomSwitchMachinePopup switchMachinePopup = new CustomSwitchMachinePopup(this, 8, 103);
                            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(switchMachinePopup).show();
                        } else {
                            imageViewerPopup.setPrintViewStatus(true);
                            imageViewerPopup.setInsertViewStatus(true);

                            //经典款切换极简模式或切换状态
                            boolean isSwitchNewTemplate = DeviceManager.getInstance().isClassicMode() || DeviceManager.getInstance().isSwitchMode();
                            if (isSwitchNewTemplate) {
                                DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                                if (null != devInfoEntity) {
                                    // The stored value is remapped before use: 1 becomes 0, 2
                                    // becomes 1, and anything else, including the defaults 0 and
                                    // 3, becomes 2. In this branch deviceType is never 2 when
                                    // isSwitchNewTemplate holds, so a missing key gives 3 and then
                                    // paper type 2. Print mode is then reset to 0.
                                    int paperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup", (deviceType == 2) ? 0 : 3);
                                    switch (paperTypePopup) {
                                        case 1:
                                            paperTypePopup = 0;
                                            break;
                                        case 2:
                                            paperTypePopup = 1;
                                            break;
                                        default:
                                            paperTypePopup = 2;
                                            break;
                                    }
                                    devInfoEntity.setA9576(paperTypePopup);
                                    DeviceManager.getInstance().setPaperType(paperTypePopup);
                                    DeviceManager.getInstance().setPrintMode(0);
                                }
                            }

                            PrintActivity.start(this, 1, 4, false, true, 8);
                        }
                    } else {
                        // A4 mode keeps print enabled but not insert, then opens the same tattoo
                        // or A4 list screens as onPrinted.
                        imageViewerPopup.setPrintViewStatus(true);
                        imageViewerPopup.setInsertViewStatus(false);
                        if (DeviceManager.getInstance().isTattoo()) {//刺青机
                            TattooEditActivity.start(this, new File((String) selectedPaths.get(0)).getPath(), 0L);
                        } else {
                            A4PhotoPrintActivity.startPhotoPrintList(this, 5,
                                    2, "素材打印", "img", 0, selectedPaths, "a4_click_photo_print", "素材-图片打印-打印");
                        }
                    }
                }
            }
        } else if (requestCode == 1008) { //line登入
            // Only SUCCESS with a non-null profile calls login. Cancel and every other response
            // code just show a toast.
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.debug("result = " + result);
            switch (result.getResponseCode()) {
                case SUCCESS:
                    LineProfile lineProfile = result.getLineProfile();
                    if (lineProfile != null) {
                        String userId = lineProfile.getDisplayName();
                        String name = lineProfile.getUserId();
                        String head = "";
                        // If turning the picture URI into a string throws, its path is used
                        // instead, and an empty string if there is no picture. Login then gets the
                        // display name first, the LINE user id in the fourth argument and type 5.
                        try {
                            head = lineProfile.getPictureUrl() != null ? lineProfile.getPictureUrl().toString() : "";
                        } catch (Exception e) {
                            e.printStackTrace();
                            head = lineProfile.getPictureUrl() != null ? lineProfile.getPictureUrl().getPath() : "";
                        }
                        commonPresenter.login(userId, head, 0, name, 5);
                    }
                    break;
                case CANCEL:
                    ToastUtils.show(getResources().getString(R.string.login_cancel));
                    break;
                default:
                    ToastUtils.show(getResources().getString(R.string.login_failed));
                    break;
            }
        } else if (requestCode == 1012) { //google登入
            Logger.debug("setActivityResultGoogle");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.debug("task：null");
            }
            try {
                // getResult throws ApiException when sign-in failed; that case is only logged. On
                // success login gets the display name, the photo URI or an empty string, the
                // account id in the fourth argument and type 6.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String nickName = account.getGivenName();
                String displayName = account.getDisplayName();
                Uri photoUri = account.getPhotoUrl();
                account.getEmail();
                String email = account.getId();
                Logger.info("Google登录成功: nickName = " + nickName + "，displayName = " + displayName);
                commonPresenter.login(displayName, photoUri != null ? photoUri.toString() : "", 0, email, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.debug("ApiException:" + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open popup so its window is not left attached to the destroyed
        // activity.
        if (imageViewerPopup != null && imageViewerPopup.isShow()) {
            imageViewerPopup.dismiss();
        }
    }


    /**
     * Runs on the main thread. After base handling, only code 10145 is handled: the message is an
     * int action type and the object is the image File. Action 5 from CommonUtil selects the
     * business-label flows and any other action the general ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        if (messageEvent.getEventCode() == 10145) {
            int type = (int) messageEvent.getMessage();
            //索引等于0，打开编辑素材页
            int mAction = CommonUtil.getInstance().getAction();
            // Type 0 opens an editor, type 4 the signature print page, type 5 the tattoo editor
            // and type 3 a print flow. Other types do nothing.
            if (type == 0) { // 进入编辑界面, 根据类型不同进去不同的类型
                File file = (File) messageEvent.getObject();

                if (mAction == 5) {
                    int paperStyle = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                    int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);

                    int defaultWidth, defaultHeight;
                    // Default label size depends on device type: 1 gives 100×150, any other value
                    // gives 50×30. An oval shape uses the stored diameter (default 50) for both
                    // sides. Example: a rectangle with no stored size on device type 0 opens at
                    // 50×30.
                    if (deviceType == 1) {
                        defaultWidth = 100;
                        defaultHeight = 150;
                    } else {
                        defaultWidth = 50;
                        defaultHeight = 30;
                    }

                    int width, height;
                    String currentStyle = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
                    if (currentStyle.equals("oval")) {
                        width = PreferencesUtils.getInt("KEY_NAME_LABEL_DIAMETER", 50);
                        height = width;
                    } else {
                        width = PreferencesUtils.getInt("KEY_NAME_LABEL_WIDTH", defaultWidth);
                        height = PreferencesUtils.getInt("KEY_NAME_LABEL_HEIGHT", defaultHeight);
                    }
                    // Clears the stored scan text and label JSON and saves the image path, so the
                    // label editor starts a new label built around this image.
                    PreferencesUtils.putString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
                    PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_DATA_JSON", "");
                    PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_BACKGROUND_RES", "");
                    PreferencesUtils.putString("KEY_NAME_LABEL_RESOURCE_IMAGE_PATH", file.getPath());
                    BusinessLabelEditActivity.start(this, width, height, this.getResources().getString(R.string.str_business_label_created_new), paperStyle, 0L, false);
                } else {
                    EditNoteActivity.start(this, null, file.getPath(), "");
                }
            } else if (type == 4) { // 签写打印
                ImageRomanticActivity.startWithPath(this, ((File) messageEvent.getObject()).getPath());
            } else if (type == 5) { // 刺青打印
                TattooEditActivity.startWithActionName(this, ((File) messageEvent.getObject()).getPath(), 0L, "resource");
            } else if (type == 3) {//进入打印界面
                File file = (File) messageEvent.getObject();
                if (mAction == 5) {
                    int bsCardType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);

                    // Reports the print event, tagging the source from the same device-type
                    // preference that later selects the Flutter page.
                    Map<String, String> props = new HashMap<>();
                    props.put("source", bsCardType == 1 ? "PB40" : "PB20");
                    EventReporter.getInstance().reportEvent("商业标签机_素材_打印", props);

                    HashMap stringHashMap = MyFlutterBoostDelegate.getCommonParams(this);
                    List<SelectAlbumPictureResult> selectAlbumPictureResultList = new ArrayList<>();
                    String filePath = file.getPath();
                    SelectAlbumPictureResult selectAlbumPictureResult = new SelectAlbumPictureResult();
                    selectAlbumPictureResult.setImage_path(filePath);
                    selectAlbumPictureResultList.add(selectAlbumPictureResult);
                    Gson gson1 = new GsonBuilder().disableHtmlEscaping().create();
                    stringHashMap.put("data", gson1.toJson(selectAlbumPictureResultList));

                    int colorStyle = PreferencesUtils.getInt("printThickness24", 1);
                    stringHashMap.put("colorType", colorStyle);

                    String printPageName = (bsCardType == 1) ? "sheetImagePage" // 代表pb40
                            : "bsPhotoPrintHomeView";

                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName(printPageName)
                            .arguments(stringHashMap)
                            .build();
                    FlutterBoost.instance().open(options);
                } else {
                    int deviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                    // The options callback gets a position. -1 re-checks device readiness, -2
                    // shows the device tip, and 4 re-saves the file as JPEG and opens the Flutter
                    // preview only if saving succeeded.
                    CommonUtil.getInstance().showPrintOptions(this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int position) {
                            switch (position) {
                                case -1: {
                                    DeviceManager.getInstance().ensureReady(SearchActivity.this);
                                    break;
                                }
                                case -2: {
                                    CommonUtil.getInstance().showDeviceTip(SearchActivity.this);
                                    break;
                                }
                                case 4: {
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                    if (BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, false)) {
                                        MyFlutterBoostDelegate.openPreviewPage(FlutterBoost.instance().currentActivity(), 1, "", file.getPath());
                                    }
                                    break;
                                }
                                case 2: //素材-图片打印-打印
                                default: {
                                    // Position 2 on device type 2 goes through printeBasic, which
                                    // leads back to onPrinted with selectedPaths holding just this
                                    // file. All other positions cache the decoded bitmap: the
                                    // enhancer gets a mutable copy, BitmapCache gets the original.
                                    if (position == 2 && deviceType == 2) {
                                        selectedPaths.clear();
                                        selectedPaths.add(file.getPath());
                                        showLoading();
                                        commonPresenter.printeBasic();
                                    } else {
                                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                        ImageEnhancer.setCachedBitmap(bitmap.copy(bitmap.getConfig(), true));
                                        BitmapCache.getInstance().setSource(bitmap, true);

                                        // Without a connected device the flow stops once the
                                        // bitmap is cached. When connected, the paper type is
                                        // remapped as in onActivityResult: stored 1 becomes 0, 2
                                        // becomes 1, and anything else becomes 2, including the
                                        // default 0 when deviceType is 2. The print page then
                                        // opens.
                                        if (DeviceManager.getInstance().isConnected()) {
                                            boolean isSwitchNewTemplate = DeviceManager.getInstance().isClassicMode() || DeviceManager.getInstance().isSwitchMode();
                                            if (isSwitchNewTemplate) { //经典款切换极简模式或切换状态
                                                DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
                                                if (null != devInfoEntity) {
                                                    int paperTypePopup = PreferencesUtils.getInt("a4PaperTypePopup", (deviceType == 2) ? 0 : 3);
                                                    switch (paperTypePopup) {
                                                        case 1:
                                                            paperTypePopup = 0;
                                                            break;
                                                        case 2:
                                                            paperTypePopup = 1;
                                                            break;
                                                        default:
                                                            paperTypePopup = 2;
                                                            break;
                                                    }
                                                    devInfoEntity.setA9576(paperTypePopup);
                                                    DeviceManager.getInstance().setPaperType(paperTypePopup);
                                                    DeviceManager.getInstance().setPrintMode(0);
                                                }
                                            }

                                            PrintActivity.start(SearchActivity.this, 1, 4, false, true, 8);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Back closes an open image popup first and consumes the key. Otherwise the activity finishes
     * and the key still goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imageViewerPopup != null && imageViewerPopup.isShow()) {
                imageViewerPopup.dismiss();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ClickUtils drops taps that come too fast after the previous one. Close finishes the
     * activity, the root layout hides the keyboard and the delete-history view asks the presenter
     * to clear history.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.rootLayout:
                CommonUtil.getInstance().hideSoftInput(this);
                break;

            case R.id.imgDeleteHistory:
                presenter.deleteHistory();
                break;
        }
    }
}
