/*
 * Runs the tattoo editor's bottom menu: a horizontal list of menu entries, a ViewPager2 of child
 * pages with two indicator dots, a collapsible menu panel and an edit container. Taps are not
 * acted on here; they are posted as EventBus MessageEvents. onEvent turns incoming codes into
 * presenter.onMenuListStatusClick calls, panel visibility changes, popups, activity launches or a
 * background image save. pendingRequest records which operation is waiting for a result. Picked or
 * captured images pass through the launchers and the pick callbacks into
 * CommonFragmentPresenter.compress4A4, and showItemList and showDraftList forward a path only
 * while the add-image request (10) is pending. onCreate must have cast the host and registered
 * both launchers before any event starts a pick.
 */
package com.welmelio.peripage.mvp.ui.fragment.tattoo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.printer2.BitmapCache;

import callback.ItemClickListener;

import click.ClickUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTattooMenuHomeBinding;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.TattooMenuEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooMenuHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooTempActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionEditActivity;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooMenuAdapter;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooMenuFViewPagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTxtFragment;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelAlignPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelMovePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.AnimationFactory;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ToastUtils;

import contract.PrintPreviewView;
import contract.TattooMenuHomeView;

import app.di.DaggerTattooMenuHomeComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import log.Logger;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.sticker2.Sticker;

import app.sticker.CodeStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

/**
 * 纹身首页菜单栏
 */
public class TattooMenuHomeFragment extends BaseBindingFragment<TattooMenuHomePresenter, FragmentTattooMenuHomeBinding> implements TattooMenuHomeView, PrintPreviewView, ItemClickListener<TattooMenuEntity> {

    /**
     * Pages for the ViewPager2; initData fills it only when it is empty, so running initData again
     * does not add a second page.
     */
    private ArrayList childFragments = new ArrayList<>();
    private RecyclerView recyclerView;
    private ViewPager2 viewPager;
    private ImageView imgFirstIndex;
    private ImageView imgSecondIndex;
    private LinearLayout llMenuView;
    private FrameLayout editContainer;
    private ImageView imgExpandShrink;

    /**
     * 公共P
     */
    @Inject
    CommonFragmentPresenter commonFragmentPresenter;
    /**
     * Built in initData; the onEvent branches pass it to the presenter or read its data, so they
     * rely on initData having run first.
     */
    private TattooMenuAdapter menuAdapter;
    /**
     * Three slots filled by presenter.initEditFragments; onEvent casts slot 0 to
     * BusinessLabelTxtFragment and also indexes the array with selectedIndex, so both must stay
     * within these three slots.
     */
    private SupportFragment[] fragments;
    /**
     * Index into fragments of the panel switched to last; it starts at 0, and the shown code only
     * ever assigns it the operation value 0.
     */
    private int selectedIndex;
    /**
     * Operation waiting for a result: 10, 17, 18, 19 or 20, with 0 meaning none. showItemList and
     * showDraftList act only on 10, and the operation-0 branch resets it to 0.
     */
    private int pendingRequest;
    /**
     * Host activity, cast in onCreate; a host of any other type throws ClassCastException there.
     * Sticker access and image-picker calls go through it.
     */
    private TattooEditActivity editActivity;
    private ActivityResultLauncher pickLauncher;
    private ActivityResultLauncher cameraLauncher;
    private boolean flag;

    /**
     * The TakePicture contract reports whether the camera wrote to the Uri that getCameraUri
     * supplied at launch. Only on true is the helper asked to read that capture and report to
     * CameraPickCallback; on false nothing happens.
     */
    private void onTakePictureResult(Boolean success) {
        if (success) {
            ImagePickerHelper.getInstance().handleCapturedImage(editActivity,
                    new CameraPickCallback(this));
        }
    }

    /**
     * Only RESULT_OK is handled. The returned Intent goes to the helper with the same 1 that was
     * passed to getPickIntent, and GalleryPickCallback receives the resolved paths.
     */
    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ImagePickerHelper.getInstance().handlePickedResult(editActivity,
                    result.getData(), 1, new GalleryPickCallback(this));
        }
    }

    /**
     * No arguments Bundle is set; all setup comes from lifecycle callbacks and injection.
     */
    public static TattooMenuHomeFragment newInstance() {
        return new TattooMenuHomeFragment();
    }

    /**
     * Launching this with a Uri makes the camera write its picture there, and onTakePictureResult
     * then receives a Boolean for success.
     */
    private ActivityResultLauncher createCameraLauncher() {
        return registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                this::onTakePictureResult);
    }

    /**
     * Launched with the Intent from ImagePickerHelper.getPickIntent; the whole ActivityResult goes
     * to onPickResult.
     */
    private ActivityResultLauncher createPickLauncher() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Horizontal and not reversed, so menu entries run left to right in presenter order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Entries come from the presenter, and the adapter reports taps back to onCustomItemClick
        // on this fragment.
        List menus = presenter.getMenuList(activity);
        menuAdapter = new TattooMenuAdapter(menus);
        menuAdapter.setListener(this);
        recyclerView.setAdapter(menuAdapter);

        // Guard so repeated calls keep exactly one TattooMenuChildFragment at index 0.
        if (childFragments.size() == 0) {
            childFragments.add(TattooMenuChildFragment.newInstance(0));
        }
        TattooMenuFViewPagerAdapter adapter = new TattooMenuFViewPagerAdapter(
                getActivity(), childFragments
        );
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page stays created; with the single page added
        // above the limit is 1.
        viewPager.setOffscreenPageLimit(childFragments.size());
        viewPager.setCurrentItem(0, false);
        // Only onPageSelected does any work; the other two overrides just call super.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 0 highlights the first dot and any other position highlights the
                // second, so with more than two pages every page after the first shares the second
                // dot.
                if (position == 0) {
                    imgFirstIndex.setImageResource(R.drawable.shape_rounded_rectangle_3fac33_8_3);
                    imgSecondIndex.setImageResource(R.drawable.shape_circle_4c000000_4);
                } else {
                    imgFirstIndex.setImageResource(R.drawable.shape_circle_4c000000_4);
                    imgSecondIndex.setImageResource(R.drawable.shape_rounded_rectangle_3fac33_8_3);
                }
            }
        });

        // The array is sized before the presenter fills it, because onEvent reads slot 0 and the
        // slot at selectedIndex.
        fragments = new SupportFragment[3];
        presenter.initEditFragments(this, fragments);
    }

    /**
     * Returns the host cast in onCreate, so it is null until onCreate has run.
     */
    @Override
    public TattooEditActivity getTattooEditActivity() {
        return editActivity;
    }

    /**
     * Caches the binding's views in fields; every later method uses these fields, not the binding,
     * except the click wiring in initData().
     */
    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
        viewPager = binding.viewPager;
        imgFirstIndex = binding.imgFirstIndex;
        imgSecondIndex = binding.imgSecondIndex;
        llMenuView = binding.llMenuView;
        editContainer = binding.editContainer;
        imgExpandShrink = binding.imgExpandShrink;
    }

    /**
     * Acts only while the add-image request (10) is pending, and posts the path of the first File
     * in the list as event 10105.
     */
    @Override
    public void showItemList(List fileList) {
        if (pendingRequest == 10) {
            String absolutePath = ((File) fileList.get(0)).getPath();
            EventBus.getDefault().post(new MessageEvent(10105, absolutePath));
        }
    }

    /**
     * Same forwarding as showItemList, but it takes the path from the first CompressEntity's file
     * and skips a null or empty list. A wrong element type throws inside the try, and the catch
     * only prints the stack trace.
     */
    @Override
    public void showDraftList(List list) {
        try {
            if (list != null && list.size() > 0) {
                CompressEntity compressEntity = (CompressEntity) list.get(0);
                String path = compressEntity.getFile().getPath();
                if (pendingRequest == 10) {
                    EventBus.getDefault().post(new MessageEvent(10105, path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Operations 13 and 14 are also reported to EventReporter, each with its own label. Every tap,
     * including those two, is then posted as event 10222 with the operation, which the 10222
     * branch of onEvent handles.
     */
    @Override
    public void onCustomItemClick(TattooMenuEntity data) {
        int opera = data.getOpera();
        if (opera == 13 || opera == 14) {
            EventReporter.getInstance().reportLanguageEvent(opera == 13 ? "纹身_纹身打印_翻转" : "纹身_纹身打印_倒置");
        }
        EventBus.getDefault().post(new MessageEvent(10222, opera));
    }
    /**
     * The no-argument overload only wires the four tappable views to onViewClick.
     */
    @Override
    protected void initData() {
        binding.imgExpandShrink.setOnClickListener(this::onViewClick);
        binding.ivSettings.setOnClickListener(this::onViewClick);
        binding.tvSave.setOnClickListener(this::onViewClick);
        binding.tvPrint.setOnClickListener(this::onViewClick);
    }

    /**
     * isFastClick rejects rapid repeat taps before any action, so one burst of taps toggles the
     * panel or posts an event once.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view))
            return;
        switch (view.getId()) {
            case R.id.imgExpandShrink:
                //展开收起
                imgExpandShrink.setSelected(!imgExpandShrink.isSelected());
                imgExpandShrink.setRotation(imgExpandShrink.isSelected() ? 180 : 0);
                if (imgExpandShrink.isSelected()) {
                    llMenuView.setVisibility(View.GONE);
                    llMenuView.setAnimation(AnimationFactory.getInstance().hideAnimation());
                } else {
                    llMenuView.setVisibility(View.VISIBLE);
                    llMenuView.setAnimation(AnimationFactory.getInstance().showAnimation());
                }
                break;
            case R.id.ivSettings:
                //设置
                EventBus.getDefault().post(new MessageEvent(10245));
                break;
            case R.id.tvSave:
                //保存
                EventBus.getDefault().post(new MessageEvent(10246));
                break;
            case R.id.tvPrint:
                //打印
                EventBus.getDefault().post(new MessageEvent(10247));
                break;
        }
    }

    /**
     * Any Boolean payload, true or false, hides the edit container if it is showing; payloads of
     * any other type are ignored.
     */
    public void onEditPanelResult(Object data) {
        try {
            if (data instanceof Boolean) {
                if (editContainer.isShown()) {
                    editContainer.setVisibility(View.GONE);
                    editContainer.setAnimation(AnimationFactory.getInstance().hideAnimation());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEditMode(boolean flag) {

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * The launchers are registered here because AndroidX requires registerForActivityResult to be
     * called before the fragment is started; registering them later would throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editActivity = (TattooEditActivity) getActivity();
        pickLauncher = createPickLauncher();
        cameraLauncher = createCameraLauncher();
    }

    /**
     * super.onEvent runs first, then the event code selects a branch: 10224, 10222, 10223 or
     * 10240; other codes do nothing here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int eventCode = event.getEventCode();

        if (eventCode == 10224) {
            flag = (boolean) event.getMessage();
        }

        else if (eventCode == 10222) {
            try {
                // The payload must be an Integer; any other type throws, and the catch below only
                // prints the stack trace.
                int operation = (int) event.getMessage();
                // Incoming operations are mapped to presenter codes: -1 to -1, -2 to -7, 9 to -3
                // or -4, 0 to -5 and 11 to -2. After -1 and -2, the edit container is hidden only
                // while the menu panel is showing.
                if (operation == -1) {
                    presenter.onMenuListStatusClick(menuAdapter, -1, null);
                    if (llMenuView.isShown()) {
                        if (editContainer.isShown()) {
                            editContainer.setVisibility(View.GONE);
                            editContainer.setAnimation(AnimationFactory.getInstance().hideAnimation());
                        }
                    }
                } else if (operation == -2) {
                    // The sticker comes from the event's object only when that object is a
                    // NewExNoScrollSticker; otherwise the presenter receives null.
                    Sticker currentSticker = null;
                    Object message = event.getObject();
                    if (message instanceof NewExNoScrollSticker) {
                        currentSticker = ((NewExNoScrollSticker) message).getCurrentSticker();
                    }
                    presenter.onMenuListStatusClick(menuAdapter, -7, currentSticker);
                    if (llMenuView.isShown()) {
                        if (editContainer.isShown()) {
                            editContainer.setVisibility(View.GONE);
                            editContainer.setAnimation(AnimationFactory.getInstance().hideAnimation());
                        }
                    }
                } else if (operation == 7) {
                    //选择对齐方式
                    CustomLabelAlignPopup customLabelAlignPopup = new CustomLabelAlignPopup(activity);
                    // The popup cannot be closed with Back, by touching outside or by dragging,
                    // and has no shadow, so it must close itself from its own controls.
                    new XPopup.Builder(activity)
                            .dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).hasShadowBg(false)
                            .asCustom(customLabelAlignPopup)
                            .show();
                } else if (operation == 10) {
                    //移动
                    CustomLabelMovePopup customLabelMovePopup = new CustomLabelMovePopup(activity);
                    new XPopup.Builder(activity)
                            .dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).hasShadowBg(false)
                            .asCustom(customLabelMovePopup)
                            .show();
                } else if (operation == 9) {
                    //锁定、解锁
                    Sticker currentSticker = editActivity.getSticker().getCurrentSticker();
                    boolean isLocked = false;
                    if (currentSticker != null && currentSticker.isLocked()) {
                        isLocked = true;
                    }
                    presenter.onMenuListStatusClick(menuAdapter, isLocked == true ? -3 : -4, currentSticker);
                } else if (operation == 0) {
                    presenter.onMenuListStatusClick(menuAdapter, -5, null);
                } else if (operation == 11) {
                    presenter.onMenuListStatusClick(menuAdapter, -2, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (eventCode == 10223) {
            // Here the message holds the operation and the object optionally holds the sticker it
            // applies to.
            try {
                int operation = (int) event.getMessage();
                Object message = event.getObject();
                if (operation == -1) {
                    presenter.onMenuListStatusClick(menuAdapter, -1, null);
                    if (llMenuView.isShown()) {
                        if (editContainer.isShown()) {
                            editContainer.setVisibility(View.GONE);
                            editContainer.setAnimation(AnimationFactory.getInstance().hideAnimation());
                        }
                    }
                } else {
                    // The adapter gets the sticker view before the presenter updates menu states
                    // for this operation.
                    menuAdapter.setSticker(editActivity.getSticker());
                    if (message != null) {
                        if (message instanceof Sticker) {
                            Sticker sticker = (Sticker) message;
                            // The presenter is updated before any lock check. A Boolean in object2
                            // then ends the event, skipping the lock hints and every
                            // operation-specific action below.
                            presenter.onMenuListStatusClick(menuAdapter, operation, sticker);
                            Object message2 = event.getObject2();
                            if (message2 != null && message2 instanceof Boolean) {
                                return;
                            }

                            // Each of the six sticker types checks its own isLocked; a locked
                            // sticker shows the same hint and returns, so it never reaches the
                            // operation handling below, even though menu states were already
                            // updated.
                            if (sticker instanceof TimeSticker) {
                                TimeSticker timeSticker = (TimeSticker) sticker;
                                if (timeSticker.isLocked()) {
                                    String hintStr = getResources().getString(R.string.str_business_label_label_menu_lock_hint);
                                    ToastUtils.showText(hintStr);
                                    return;
                                }
                            } else if (sticker instanceof TextSticker) {
                                TextSticker textSticker = (TextSticker) sticker;
                                if (textSticker.isLocked()) {
                                    String hintStr = getResources().getString(R.string.str_business_label_label_menu_lock_hint);
                                    ToastUtils.showText(hintStr);
                                    return;
                                }
                            } else if (sticker instanceof ImageSticker) {
                                ImageSticker imageSticker = (ImageSticker) sticker;
                                if (imageSticker.isLocked()) {
                                    String hintStr = getResources().getString(R.string.str_business_label_label_menu_lock_hint);
                                    ToastUtils.showText(hintStr);
                                    return;
                                }
                            } else if (sticker instanceof ImageStickerItem) {
                                ImageStickerItem imageStickerItem = (ImageStickerItem) sticker;
                                if (imageStickerItem.isLocked()) {
                                    String hintStr = getResources().getString(R.string.str_business_label_label_menu_lock_hint);
                                    ToastUtils.showText(hintStr);
                                    return;
                                }
                            } else if (sticker instanceof CodeStickerItem) {
                                CodeStickerItem codeStickerItem = (CodeStickerItem) sticker;
                                if (codeStickerItem.isLocked()) {
                                    String hintStr = getResources().getString(R.string.str_business_label_label_menu_lock_hint);
                                    ToastUtils.showText(hintStr);
                                    return;
                                }
                            } else if (sticker instanceof ShapeSticker) {
                                ShapeSticker shapeSticker = (ShapeSticker) sticker;
                                if (shapeSticker.isLocked()) {
                                    String hintStr = getResources().getString(R.string.str_business_label_label_menu_lock_hint);
                                    ToastUtils.showText(hintStr);
                                    return;
                                }
                            }
                        } else {
                            // A non-sticker object, like a null one below, updates the menu with
                            // no sticker and still runs the operation handling.
                            presenter.onMenuListStatusClick(menuAdapter, operation, null);
                        }
                    } else {
                        presenter.onMenuListStatusClick(menuAdapter, operation, null);
                    }

                    // Operation 0 shows the edit container only while the menu panel is visible
                    // and the container is hidden. A null object additionally posts event 10233.
                    if (operation == 0) {
                        if (llMenuView.isShown()) {
                            if (!editContainer.isShown()) {
                                editContainer.setVisibility(View.VISIBLE);
                                editContainer.setAnimation(AnimationFactory.getInstance().showAnimation());
                            }
                        }
                        if (message == null) {
                            EventBus.getDefault().post(new MessageEvent(10233));
                        }

                        // With a request pending, the request is cleared, the panel at
                        // selectedIndex is swapped for the text panel in slot 0, and selectedIndex
                        // becomes 0. Without one, only the data changes. In both cases a
                        // TextSticker object is handed over, and any other object becomes
                        // Boolean.TRUE.
                        if (pendingRequest != 0) {
                            pendingRequest = 0;
                            // The cast relies on presenter.initEditFragments having put a
                            // BusinessLabelTxtFragment in slot 0.
                            final BusinessLabelTxtFragment txtFragment = (BusinessLabelTxtFragment) fragments[0];
                            showHideFragment(txtFragment, fragments[selectedIndex]);
                            if (message != null && message instanceof TextSticker) {
                                txtFragment.setData((TextSticker) message);
                            } else {
                                txtFragment.setData(Boolean.TRUE);
                            }
                            selectedIndex = operation;
                        } else {
                            final BusinessLabelTxtFragment txtFragment = (BusinessLabelTxtFragment) fragments[0];
                            if (message != null && message instanceof TextSticker) {
                                txtFragment.setData((TextSticker) message);
                            } else {
                                txtFragment.setData(Boolean.TRUE);
                            }
                        }
                    }
                    else if (operation == 10) {
                        //添加图片
                        if (message instanceof ImageStickerItem) {
                            return;
                        }
                        PermissionHelper.getInstance().notifyGranted(editActivity, new ItemClickListener() {

                            @Override
                            public void onCustomItemClick(boolean boolData) {
                                if (boolData) {
                                    // Set before either launcher starts, so the later showItemList
                                    // or showDraftList call knows to forward the image path.
                                    pendingRequest = 10;
                                    CustomSelectedPhotoPopup customSelectedPhotoPopup = new CustomSelectedPhotoPopup(activity, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int type) {
                                            // Type 0 opens the gallery through pickLauncher and
                                            // type 1 opens the camera through cameraLauncher; any
                                            // other type does nothing.
                                            if (type == 0) {
                                                Intent pickIntent = ImagePickerHelper.getInstance().getPickIntent(editActivity, 1);
                                                pickLauncher.launch(pickIntent);
                                            }
                                            else if (type == 1) {
                                                Uri pickedUri = ImagePickerHelper.getInstance().getCameraUri(editActivity);
                                                cameraLauncher.launch(pickedUri);
                                            }
                                        }
                                    });
                                    new XPopup.Builder(activity)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .enableDrag(false)
                                            .asCustom(customSelectedPhotoPopup)
                                            .show();
                                }
                            }
                        });
                    } else if (operation == 17) {
                        // Only records the request and opens TattooTempActivity; nothing in this
                        // class reads 17 afterwards.
                        pendingRequest = 17;
                        TattooTempActivity.start(activity);
                    } else if (operation == 18) {
                        // The request is recorded only for an unlocked ImageStickerItem; a locked
                        // one returns early, and any other sticker or none leaves pendingRequest
                        // unchanged.
                        Sticker currentSticker = editActivity.getSticker().getCurrentSticker();
                        if (currentSticker != null
                                && currentSticker instanceof ImageStickerItem) {
                            ImageStickerItem imageStickerItem = (ImageStickerItem) currentSticker;
                            if (imageStickerItem.isLocked()) {
                                //锁定中
                                return;
                            }
                            pendingRequest = 18;
                        }
                    } else if (operation == 19) {
                        // For an unlocked ImageStickerItem, a mirrored copy of its image is saved
                        // on an io thread, and TextRecognitionEditActivity is then opened on the
                        // main thread with that file; other stickers do nothing.
                        final Sticker currentSticker = editActivity.getSticker().getCurrentSticker();
                        if (currentSticker != null
                                && currentSticker instanceof ImageStickerItem) {
                            try {
                                final ImageStickerItem imageSticker = (ImageStickerItem) currentSticker;
                                if (imageSticker.isLocked()) {
                                    //锁定中
                                    return;
                                }
                                // The loading dialog stays up until one of the two consumers below
                                // calls hideLoading.
                                showLoading();
                                Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<String> emitter) {
                                        try {
                                            // 保存编辑过的图片
                                            pendingRequest = 19;
                                            String absolutePath = imageSticker.getPath();
                                            // When the sticker has no path, its text is used as
                                            // the image location instead.
                                            if (TextUtils.isEmpty(absolutePath)) {
                                                absolutePath = imageSticker.getText();
                                            }
                                            // Each axis scales by -1 when flipped. Example:
                                            // flippedX true and flippedY false give (-1, 1), a
                                            // horizontal mirror; both false give (1, 1), an
                                            // unchanged copy.
                                            Matrix matrix = new Matrix();
                                            matrix.preScale(imageSticker.getFlippedX() ? -1 : 1,
                                                    imageSticker.getFlippedY() ? -1 : 1);
                                            Bitmap srcImage = BitmapUtils.loadBitmap(absolutePath);
                                            // The whole source rectangle is redrawn through the
                                            // matrix without filtering, so width and height are
                                            // unchanged for a pure flip.
                                            srcImage = Bitmap.createBitmap(srcImage, 0, 0, srcImage.getWidth(), srcImage.getHeight(), matrix, false);
                                            BitmapCache.getInstance().setSource(srcImage, false);
                                            // The file is named from the current time in
                                            // milliseconds, so each save creates a new file.
                                            File imageFile = FileUtil.createA4ImageFileForTime(System.currentTimeMillis());
                                            BitmapUtils.saveBitmap(srcImage, imageFile);
                                            emitter.onNext(imageFile.getPath());
                                        } catch (Exception e) {
                                            // Any Exception becomes an empty string, which the
                                            // main-thread consumer treats as a failed save.
                                            emitter.onNext("");
                                            e.printStackTrace();
                                        }
                                    }
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {

                                            @Override
                                            public void accept(String stringResult) {
                                                // A non-empty path opens text recognition with -1
                                                // and 4; an empty one only hides the loading dialog
                                                // and logs.
                                                if (!TextUtils.isEmpty(stringResult)) {
                                                    // 文本识别
                                                    TextRecognitionEditActivity.launchWithType(activity, -1, stringResult, 4);
                                                    hideLoading();
                                                } else {
                                                    hideLoading();
                                                    Logger.error("保存失败了");
                                                }
                                            }
                                        }, new Consumer<Throwable>() {

                                            @Override
                                            public void accept(Throwable throwable) {
                                                // OutOfMemoryError shows the image-too-large
                                                // message, and any other error shows the generic
                                                // failure message; both hide the loading dialog.
                                                if (throwable instanceof OutOfMemoryError) {
                                                    ToastUtils.showText(application.getResources().getString(R.string.str_2_large_2_print));
                                                } else {
                                                    ToastUtils.showText(application.getResources().getString(R.string.str_fail_2_print));
                                                }
                                                hideLoading();
                                                throwable.printStackTrace();
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (operation == 20) {
                        // Only records the request; no further action is taken here.
                        pendingRequest = 20;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (eventCode == 10240) {
            try {
                // Only the first entry with operation 11 is changed: status 0 disables it, and any
                // other status enables it.
                int status = (int) event.getMessage();
                for (TattooMenuEntity menu : menuAdapter.getData()) {
                    if (menu.getOpera() == 11) {
                        menu.setEnable(status != 0);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    /**
     * Lets other code reach the edit container that onEvent and onEditPanelResult show and hide.
     */
    public FrameLayout getEditContainer() {
        return editContainer;
    }

    @Override
    protected FragmentTattooMenuHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with the fragment's own inflater and without the container argument, so the
        // view is not attached here.
        return FragmentTattooMenuHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // This fragment is given to the component as both views; inject then fills the @Inject
        // fields, including commonFragmentPresenter, which the pick callbacks rely on.
        DaggerTattooMenuHomeComponent.builder()
                .appComponent(appComponent)
                .tattooEditView(this)
                .printPreviewView(this)
                .build()
                .inject(this);
    }
}
