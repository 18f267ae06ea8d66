/*
 * Drives the label editor's bottom menu: a horizontal menu list, a two-page ViewPager2 with page
 * indicators, and a sticker panel that swaps between child editing fragments. A menu tap is posted
 * on EventBus as code 10222. Code 10223 carries a menu type and an optional sticker, and onEvent
 * turns it into presenter status updates, panel visibility changes, child fragment switches,
 * popups, permission requests, image picks or Flutter page launches. currentMenuType remembers the
 * last chosen action, and pendingMenuType holds the index of the child fragment last switched in,
 * so a switch hides the right fragment and picked images are routed correctly. The result
 * launchers are registered in onCreate, before any image action can run.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelMenuHomeBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelMenuEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMenuHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelScanActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.RotateCropActivity;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelMenuAdapter;
import com.welmelio.peripage.mvp.ui.adapter.businessLabel.BusinessLabelMenuFViewPagerAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelAlignPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelMovePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.AnimationFactory;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import app.sticker.CodeStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;
import app.di.BusinessLabelMenuHomeComponentImpl;
import callback.ItemClickListener;
import click.ClickUtils;
import contract.BusinessLabelMenuHomeView;
import contract.PrintPreviewView;
import log.Logger;
import app.sticker2.Sticker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

/**
 * Serves as the presenter's view for the menu and the print preview, and as the click listener for
 * menu entries. The host activity must be a BusinessLabelEditActivity, because onCreate casts
 * getActivity() to that type.
 */
public class BusinessLabelMenuHomeFragment extends BaseBindingFragment<BusinessLabelMenuHomePresenter, FragmentBusinessLabelMenuHomeBinding> implements BusinessLabelMenuHomeView,
        PrintPreviewView,
        ItemClickListener<BusinessLabelMenuEntity> {

    private RecyclerView menuRecyclerView;
    private ViewPager2 contentPager;
    private ImageView firstIndicator;
    private ImageView secondIndicator;
    private LinearLayout panelLayout;
    private FrameLayout stickerPanel;
    private ImageView expandButton;
    /**
     * Editing fragments indexed by menu type. The array has 8 slots and is filled by the presenter
     * in initData; onEvent casts slots 0, 2, 3, 4 and 5 to the text, form, line, shape and time
     * fragments.
     */
    private SupportFragment[] childFragments;

    /**
     * Last menu action chosen. Before switching panels, onEvent compares it with the new type, so
     * reselecting the same type only refreshes the fragment already shown. showItemList reads it
     * to route picked images (10 or 12). It starts at 0, so a first text selection takes the
     * refresh-only path without calling showHideFragment.
     */
    private int currentMenuType;

    private BusinessLabelEditActivity editActivity;
    private boolean enableFlag;

    @Inject
    CommonFragmentPresenter commonPresenter;
    /**
     * Index in childFragments of the fragment last switched in, passed as the second argument to
     * showHideFragment on the next switch. It starts at 0 and is updated only by types 0, 2, 3, 4
     * and 5; types such as 15 and 16 leave it unchanged, so the next switch still targets the last
     * panel fragment.
     */
    private int pendingMenuType;
    private ActivityResultLauncher takePictureLauncher;
    private ActivityResultLauncher pickLauncher;
    /**
     * Pages for the content ViewPager2. The list is a field initialised at declaration, so it
     * outlives repeated initData calls on the same instance; the size check in initData keeps it
     * at two entries.
     */
    private ArrayList pageFragments = new ArrayList();
    private BusinessLabelMenuAdapter menuAdapter;

    /**
     * TakePicture reports true only when the camera saved an image into the Uri it was launched
     * with. Only then is the helper asked to read that capture; its callback passes the paths on
     * to compression.
     */
    private void handleTakePictureResult(Boolean success) {
        if (success) {
            ImagePickerHelper.getInstance()
                    .handleCapturedImage(editActivity, new PickedImagesCallback(this));
        }
    }

    /**
     * A cancelled or failed gallery pick is ignored. Otherwise the returned intent data is handed
     * to the helper with the same count of 1 that was used to build the pick intent, and
     * PickedImagesListener receives the resulting paths.
     */
    private void handlePickResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ImagePickerHelper.getInstance().handlePickedResult(
                    editActivity,
                    result.getData(),
                    1,
                    new PickedImagesListener(this)
            );
        }
    }

    /**
     * AndroidX requires registerForActivityResult to run while the fragment is being created. That
     * is why onCreate calls this, and the stored launcher is reused by every later pick.
     */
    private ActivityResultLauncher createPickLauncher() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handlePickResult
        );
    }

    /**
     * Registered in onCreate for the same reason as the pick launcher. It expects the target Uri
     * as its launch input, which the menu 10 and 12 popups supply from getCameraUri.
     */
    private ActivityResultLauncher createTakePictureLauncher() {
        return registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                this::handleTakePictureResult
        );
    }

    public static BusinessLabelMenuHomeFragment newInstance() {
        return new BusinessLabelMenuHomeFragment();
    }


    /**
     * Builds the menu list from the presenter's entries, sets up the two-page pager with its
     * indicators, and allocates the child fragment array. It depends on initView having filled the
     * view fields and on presenter being injected.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        menuRecyclerView.setLayoutManager(manager);
        List<BusinessLabelMenuEntity> businessLabelMenuEntities = presenter.getMenuList(context);
        menuAdapter = new BusinessLabelMenuAdapter(businessLabelMenuEntities);
        menuAdapter.setListener(BusinessLabelMenuHomeFragment.this);
        menuRecyclerView.setAdapter(menuAdapter);


        // Guards against adding the two pages again when this runs a second time on the same
        // instance; without it, the list would grow to four pages.
        if (pageFragments.size() == 0) {
            pageFragments.add(BusinessLabelMenuChildFragment.newInstance(0));
            pageFragments.add(BusinessLabelMenuChildFragment.newInstance(1));
        }

        BusinessLabelMenuFViewPagerAdapter appFViewPagerAdapter = new BusinessLabelMenuFViewPagerAdapter(getActivity(), pageFragments);
        contentPager.setAdapter(appFViewPagerAdapter);
        // The limit equals the page count (2), so both child pages stay alive off screen instead
        // of being rebuilt on each swipe.
        contentPager.setOffscreenPageLimit(pageFragments.size());
        contentPager.setCurrentItem(0, false);
        contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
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
                // Swaps the two indicator drawables so the selected page's indicator gets the
                // rounded-rectangle shape and the other gets the circle. Any position other than 0
                // counts as the second page.
                if (position == 0) {
                    firstIndicator.setImageResource(R.drawable.shape_rounded_rectangle_3fac33_8_3);
                    secondIndicator.setImageResource(R.drawable.shape_circle_4c000000_4);
                } else {
                    firstIndicator.setImageResource(R.drawable.shape_circle_4c000000_4);
                    secondIndicator.setImageResource(R.drawable.shape_rounded_rectangle_3fac33_8_3);
                }
            }
        });
        // Eight slots are allocated, and the presenter is given this fragment and the array to
        // populate. onEvent later reads fixed slots, which assumes the presenter fills them.
        childFragments = new SupportFragment[8];
        presenter.initEditFragments(this, childFragments);
    }

    public FrameLayout getStickerPanel() {
        return stickerPanel;
    }

    @Override
    public BusinessLabelEditActivity getEditActivity() {
        return editActivity;
    }

    @Override
    protected FragmentBusinessLabelMenuHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelMenuHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches the binding's views in fields. Both initData methods and onEvent use these
        // fields, so this has to run before them.
        menuRecyclerView = binding.recyclerView;
        contentPager = binding.viewPager;
        firstIndicator = binding.imgFirstIndex;
        secondIndicator = binding.imgSecondIndex;
        panelLayout = binding.llMenuView;
        stickerPanel = binding.editContainer;
        expandButton = binding.imgExpandShrink;
    }

    @Override
    public void showItemList(List list) {
        // Uses the action that opened the photo popup to decide where the first file goes. Type 10
        // posts its path as event 10105; type 12 opens the rotate/crop screen for that path. Any
        // other type ignores the list. The list must hold at least one File, because element 0 is
        // read and cast.
        if (currentMenuType == 10) {
            EventBus.getDefault().post(new MessageEvent(10105, ((File) list.get(0)).getPath()));
        } else if (currentMenuType == 12) {
            RotateCropActivity.startFromCamera(context, ((File) list.get(0)).getPath(), false);
        }
    }

    @Override
    protected void initData() {
        // All four toolbar buttons share one handler, which tells them apart by view id.
        binding.imgExpandShrink.setOnClickListener(this::onToolbarClick);
        binding.ivSettings.setOnClickListener(this::onToolbarClick);
        binding.tvSave.setOnClickListener(this::onToolbarClick);
        binding.tvPrint.setOnClickListener(this::onToolbarClick);

    }

    @Override
    public void onCustomItemClick(BusinessLabelMenuEntity businessLabelMenuEntity) {
        // Handles nothing locally: the entry's opera value is posted under code 10222, the same
        // code onEvent handles. A tap therefore takes the same path as every other sender of that
        // code.
        int menuType = businessLabelMenuEntity.getOpera();
        EventBus.getDefault().post(new MessageEvent(10222, menuType));
    }

    public void onToolbarClick(View v) {
        // Repeated taps in quick succession, as judged by ClickUtils, are dropped before any
        // toggle or post happens.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgExpandShrink:
                // Selected means collapsed. The button rotates 180 degrees and the menu layout is
                // hidden; deselecting shows the layout again at 0 degrees.
                expandButton.setSelected(!expandButton.isSelected());
                expandButton.setRotation(expandButton.isSelected() ? 180 : 0);
                if (expandButton.isSelected()) {
                    panelLayout.setVisibility(View.GONE);
                    panelLayout.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                } else {
                    panelLayout.setVisibility(View.VISIBLE);
                    panelLayout.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                }

                // Runs on both collapse and expand. It reopens the sticker panel only when the
                // selected sticker is a text, time or shape sticker; getSelectedSticker() is
                // dereferenced without a null check.
                Sticker currentSticker = editActivity.getSelectedSticker().getCurrentSticker();
                if (currentSticker != null && (currentSticker instanceof TextSticker || currentSticker instanceof TimeSticker || currentSticker instanceof ShapeSticker)) {
                    stickerPanel.setVisibility(View.VISIBLE);
                    stickerPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                }

                break;
            case R.id.ivSettings:
                // The settings, save and print buttons only post fixed event codes; their handling
                // lives with the subscribers of those codes.
                EventBus.getDefault().post(new MessageEvent(10245));
                break;
            case R.id.tvSave:
                EventBus.getDefault().post(new MessageEvent(10246));
                break;
            case R.id.tvPrint:
                EventBus.getDefault().post(new MessageEvent(10247));
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoading(boolean bl) {

    }

    /**
     * Any Boolean message, true or false, hides the sticker panel if it is showing; messages of
     * other types are ignored.
     */
    public void hidePanel(Object message) {
        try {
            if (message instanceof Boolean) {
                if (stickerPanel.isShown()) {
                    stickerPanel.setVisibility(View.GONE);
                    stickerPanel.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void killMyself() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fixes the host type for the whole fragment, because the popups, permission
        // helpers and image helpers all take editActivity.
        editActivity = (BusinessLabelEditActivity) getActivity();

        // Both launchers are created here, since registering after creation is not allowed and
        // they are launched later from popup callbacks.
        pickLauncher = createPickLauncher();
        takePictureLauncher = createTakePictureLauncher();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int eventCode = event.getEventCode();
        // Code 10224 only stores its Boolean payload. A payload that isn't a Boolean fails the
        // cast here, outside any try block.
        if (eventCode == 10224) {
            enableFlag = (boolean) event.getMessage();
        } else if (eventCode == 10222) {
            // The message is cast to int. A missing or non-integer payload throws, the exception
            // is printed, and the event is dropped.
            try {
                int touchState = (int) event.getMessage();
                // -1 and -2 reset the menu status through the presenter with codes -1 and -7. They
                // also hide the sticker panel, but only when both it and the menu layout are
                // visible.
                if (touchState == -1) {
                    presenter.onMenuListStatusClick(menuAdapter, -1, null);
                    if (panelLayout.isShown() && stickerPanel.isShown()) {
                        stickerPanel.setVisibility(View.GONE);
                        stickerPanel.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                    }
                } else if (touchState == -2) {
                    presenter.onMenuListStatusClick(menuAdapter, -7, null);
                    if (panelLayout.isShown() && stickerPanel.isShown()) {
                        stickerPanel.setVisibility(View.GONE);
                        stickerPanel.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                    }
                } else if (touchState == 7) {
                    //显示弹窗
                    CustomLabelAlignPopup alignPupo = new CustomLabelAlignPopup(context);
                    // Alignment popup. Back press, outside touch and dragging are all disabled,
                    // and no shadow background is drawn.
                    new XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .hasShadowBg(false)
                            .asCustom(alignPupo)
                            .show();
                } else if (touchState == 10) {
                    //可移动标签显示弹窗
                    CustomLabelMovePopup movePupo = new CustomLabelMovePopup(context);
                    new XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .hasShadowBg(false)
                            .asCustom(movePupo)
                            .show();
                } else if (touchState == 9) {
                    //标签锁定
                    Sticker stick = editActivity.getSelectedSticker().getCurrentSticker();
                    if (stick != null && stick.isLocked()) {
                        presenter.onMenuListStatusClick(menuAdapter, -3, stick);
                    } else {
                        presenter.onMenuListStatusClick(menuAdapter, -4, stick);
                    }
                } else if (touchState == 0) {
                    // Type 0 maps to status -5 and type 11 to status -2; any other touch state
                    // falls through with no effect.
                    presenter.onMenuListStatusClick(menuAdapter, -5, null);
                } else if (touchState == 11) {
                    presenter.onMenuListStatusClick(menuAdapter, -2, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10223) {
            try {
                int menuType = (int) event.getMessage();
                Object stickerObj = event.getObject();
                // -1 behaves exactly like the 10222 -1 case: it resets the status and hides the
                // sticker panel when both panels are visible.
                if (menuType == -1) {
                    presenter.onMenuListStatusClick(menuAdapter, -1, null);
                    if (panelLayout.isShown() && stickerPanel.isShown()) {
                        stickerPanel.setVisibility(View.GONE);
                        stickerPanel.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                    }
                } else {
                    // The adapter is given the activity's current selection before any status
                    // update, so it sees the sticker the presenter will act on.
                    menuAdapter.setSticker(editActivity.getSelectedSticker());
                    if (stickerObj != null && stickerObj instanceof Sticker) {
                        Sticker stick = (Sticker) stickerObj;
                        // The menu status is updated before the lock check. For a locked sticker,
                        // the toast and return skip the panel switch below, so its editing
                        // fragment is not shown even though the menu reflects the choice.
                        presenter.onMenuListStatusClick(menuAdapter, menuType, stick);
                        if (stick instanceof TimeSticker) {
                            TimeSticker timeSticker = (TimeSticker) stick;
                            if (timeSticker.isLocked()) {
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        } else if (stick instanceof TextSticker) {
                            TextSticker textSticker = (TextSticker) stick;
                            if (textSticker.isLocked()) {
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        } else if (stick instanceof ImageSticker) {
                            ImageSticker imageSticker = (ImageSticker) stick;
                            if (imageSticker.isLocked()) {
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        } else if (stick instanceof ImageStickerItem) {
                            ImageStickerItem imgageStickerItem = (ImageStickerItem) stick;
                            if (imgageStickerItem.isLocked()) {
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        } else if (stick instanceof CodeStickerItem) {
                            CodeStickerItem codeStickerItem = (CodeStickerItem) stick;
                            if (codeStickerItem.isLocked()) {
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        } else if (stick instanceof ShapeSticker) {
                            ShapeSticker shapeSticker = (ShapeSticker) stick;
                            if (shapeSticker.isLocked()) {
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        }
                    } else {
                        presenter.onMenuListStatusClick(menuAdapter, menuType, null);
                    }

                    // Text: shows the sticker panel if the menu layout is visible. When no sticker
                    // came with the event, it also posts 10233.
                    if (menuType == 0) {
                        if (panelLayout.isShown() && !stickerPanel.isShown()) {
                            stickerPanel.setVisibility(View.VISIBLE);
                            stickerPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                        }
                        if (stickerObj == null) {
                            EventBus.getDefault().post(new MessageEvent(10233));
                        }

                        // Switching from another type shows slot 0 and hides the previously
                        // switched-in fragment. From the initial state (currentMenuType 0), only
                        // the refresh in the else branch runs.
                        if (currentMenuType != 0) {
                            currentMenuType = 0;
                            BusinessLabelTxtFragment textFragment = (BusinessLabelTxtFragment) childFragments[0];
                            showHideFragment(textFragment, childFragments[pendingMenuType]);
                            // A TextSticker payload loads that sticker into the editor. Anything
                            // else calls the Boolean overload with true.
                            if (stickerObj != null && stickerObj instanceof TextSticker) {
                                textFragment.setData((TextSticker) stickerObj);
                            } else {
                                textFragment.setData(true);
                            }
                            pendingMenuType = menuType;
                        } else {
                            BusinessLabelTxtFragment textFragment = (BusinessLabelTxtFragment) childFragments[0];
                            if (stickerObj != null && stickerObj instanceof TextSticker) {
                                textFragment.setData((TextSticker) stickerObj);
                            } else {
                                textFragment.setData(true);
                            }
                        }


                    } else if (menuType == 2) {
                        if (panelLayout.isShown() && !stickerPanel.isShown()) {
                            stickerPanel.setVisibility(View.VISIBLE);
                            stickerPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                        }
                        if (stickerObj == null) {
                            EventBus.getDefault().post(new MessageEvent(10248));
                        }
                        // Unlike text, reselecting the form type does nothing after the panel
                        // check and optional post; the form fragment is switched in and loaded
                        // only when coming from another type.
                        if (currentMenuType != 2) {
                            currentMenuType = 2;
                            BusinessLabelFormFragment formFragment = (BusinessLabelFormFragment) childFragments[2];
                            showHideFragment(formFragment, childFragments[pendingMenuType]);
                            formFragment.onDataLoaded(true);
                            pendingMenuType = menuType;
                        }

                    } else if (menuType == 3) {
                        if (panelLayout.isShown() && !stickerPanel.isShown()) {
                            stickerPanel.setVisibility(View.VISIBLE);
                            stickerPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                        }
                        // Line: with no sticker, this fragment's current settings are copied into
                        // a fresh entity and posted as 10205 before the fragment is refreshed
                        // below. Without saved settings, the defaults are type 0, the stored width
                        // (default 1) and the stored dotted spacing (default 3).
                        BusinessLabelLineFragment lineFragment = (BusinessLabelLineFragment) childFragments[3];
                        ShapeStickerInfoEntity dataEntity = null;
                        if (stickerObj == null) {
                            if (lineFragment != null) {
                                dataEntity = lineFragment.getStickerEntity();
                            }
                            ShapeStickerInfoEntity _infoEntity = new ShapeStickerInfoEntity();
                            // When slot 3 was never filled, or returns no entity, the fallback
                            // uses preferences only; line type, colours and corners then keep the
                            // entity's own defaults.
                            if (dataEntity == null) {
                                _infoEntity.setType(0);
                                _infoEntity.setLineWidth(PreferencesUtils.getInt("label_line_width12", 1));
                                _infoEntity.setLineSpace(PreferencesUtils.getInt("label_line_dotted_Size12", 3));
                            } else {
                                _infoEntity.setType(dataEntity.getType());
                                _infoEntity.setLineWidth(dataEntity.getLineWidth());
                                _infoEntity.setLineType(dataEntity.getLineType());
                                _infoEntity.setLineSpace(dataEntity.getLineSpace());
                                _infoEntity.setFillColor(dataEntity.getFillColor());
                                _infoEntity.setCorners(dataEntity.getCorners());
                                _infoEntity.setBorderColor(dataEntity.getBorderColor());

                            }
                            EventBus.getDefault().post(new MessageEvent(10205, _infoEntity));
                        }
                        if (currentMenuType != 3) {
                            currentMenuType = 3;
                            showHideFragment(lineFragment, childFragments[pendingMenuType]);
                            if (stickerObj != null && stickerObj instanceof ShapeSticker) {
                                lineFragment.onElementChanged((ShapeSticker) stickerObj);
                            } else {
                                lineFragment.onElementChanged(true);
                            }
                            pendingMenuType = menuType;
                        } else {
                            if (stickerObj != null && stickerObj instanceof ShapeSticker) {
                                lineFragment.onElementChanged((ShapeSticker) stickerObj);
                            } else {
                                lineFragment.onElementChanged(true);
                            }
                        }

                    } else if (menuType == 4) {
                        if (panelLayout.isShown() && !stickerPanel.isShown()) {
                            stickerPanel.setVisibility(View.VISIBLE);
                            stickerPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                        }
                        // Shape: same flow as line, but the fallback is type 1 with the stored
                        // width (default 1) and stored corner size (default 0). The posted entity
                        // is always a new object, so later edits to it don't touch the fragment's
                        // entity.
                        BusinessLabelShapeFragment shapeFragment = (BusinessLabelShapeFragment) childFragments[4];
                        ShapeStickerInfoEntity dataEntity = null;
                        if (stickerObj == null) {
                            if (shapeFragment != null) {
                                dataEntity = shapeFragment.getInfoEntity();
                            }
                            ShapeStickerInfoEntity _infoEntity = new ShapeStickerInfoEntity();
                            if (dataEntity == null) {
                                _infoEntity.setType(1);
                                _infoEntity.setLineWidth(PreferencesUtils.getInt("label_line_width13", 1));
                                _infoEntity.setCorners(PreferencesUtils.getInt("label_line_Corners_Size13", 0));
                            } else {
                                _infoEntity = new ShapeStickerInfoEntity();
                                _infoEntity.setType(dataEntity.getType());
                                _infoEntity.setLineWidth(dataEntity.getLineWidth());
                                _infoEntity.setLineType(dataEntity.getLineType());
                                _infoEntity.setLineSpace(dataEntity.getLineSpace());
                                _infoEntity.setFillColor(dataEntity.getFillColor());
                                _infoEntity.setCorners(dataEntity.getCorners());
                                _infoEntity.setBorderColor(dataEntity.getBorderColor());
                            }
                            EventBus.getDefault().post(new MessageEvent(10205, _infoEntity));
                        }
                        if (currentMenuType != 4) {
                            currentMenuType = 4;
                            showHideFragment(shapeFragment, childFragments[pendingMenuType]);

                            if (stickerObj != null && stickerObj instanceof ShapeSticker) {
                                ShapeSticker sticker = (ShapeSticker) stickerObj;
                                // Logs the layer of the shape sticker being loaded before its data
                                // is applied to the fragment.
                                Logger.info("shapeSticker = " + sticker.getLayer());
                                shapeFragment.applyStickerData(sticker);

                            } else {
                                shapeFragment.applyStickerData(true);
                            }
                            pendingMenuType = menuType;
                        } else {
                            if (stickerObj != null && stickerObj instanceof ShapeSticker) {
                                shapeFragment.applyStickerData((ShapeSticker) stickerObj);
                            } else {
                                shapeFragment.applyStickerData(true);
                            }
                        }


                    } else if (menuType == 5) {
                        if (panelLayout.isShown() && !stickerPanel.isShown()) {
                            stickerPanel.setVisibility(View.VISIBLE);
                            stickerPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                        }
                        // Time: switches to slot 5 when coming from another type and loads a
                        // TimeSticker payload; otherwise it resets with true. Reselecting time
                        // refreshes the fragment in place.
                        if (currentMenuType != 5) {
                            currentMenuType = 5;
                            BusinessLabelTimeFragment timeFragment = (BusinessLabelTimeFragment) childFragments[5];
                            showHideFragment(timeFragment, childFragments[pendingMenuType]);
                            if (stickerObj != null && stickerObj instanceof TimeSticker) {
                                timeFragment.bindData((TimeSticker) stickerObj);
                            } else {
                                timeFragment.bindData(true);
                            }
                            pendingMenuType = menuType;
                        } else {
                            BusinessLabelTimeFragment timeFragment = (BusinessLabelTimeFragment) childFragments[5];
                            if (stickerObj != null && stickerObj instanceof TimeSticker) {
                                timeFragment.bindData((TimeSticker) stickerObj);
                            } else {
                                timeFragment.bindData(true);
                            }
                        }
                    } else if (menuType == 15 || menuType == 16) {
                        // Types 15 and 16 record 1 as the current type and let the presenter
                        // handle them with the raw type. pendingMenuType is left unchanged.
                        currentMenuType = 1;
                        presenter.onCodeClick(context, menuType);
                    } else if (menuType == 10) {
                        // An image item already selected cancels the action before any permission
                        // request, and the return exits onEvent.
                        if (stickerObj instanceof ImageStickerItem) {
                            return;
                        }
                        // currentMenuType becomes 10 only once permission is granted, so
                        // showItemList posts the path only for picks started here. The popup
                        // cannot be closed by outside touch, back press or drag.
                        PermissionHelper.getInstance().notifyGranted(editActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean flag) {
                                if (flag) {
                                    currentMenuType = 10;
                                    CustomSelectedPhotoPopup selectedPhotoPopup = new CustomSelectedPhotoPopup(context, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int menuStatus) {
                                            if (menuStatus == 0) { // 相册选择
                                                Intent pickIntent = ImagePickerHelper.getInstance().getPickIntent(editActivity, 1);
                                                pickLauncher.launch(pickIntent);
                                            } else if (menuStatus == 1) { // 相机拍照
                                                Uri cameraUri = ImagePickerHelper.getInstance().getCameraUri(editActivity);
                                                takePictureLauncher.launch(cameraUri);
                                            }
                                        }
                                    });
                                    new XPopup.Builder(context)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .enableDrag(false)
                                            .asCustom(selectedPhotoPopup)
                                            .show();
                                }
                            }
                        });


                    } else if (menuType == 8) {
                        // The type is recorded before the image-item check, so an early return
                        // still leaves currentMenuType at 8.
                        currentMenuType = 8;
                        if (stickerObj instanceof ImageStickerItem) {
                            return;
                        }

                        // Opens the icon page in Flutter with the shared common parameters; its
                        // result handling is not in this fragment.
                        HashMap<String, Object> param = MyFlutterBoostDelegate.getCommonParams(context);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("businessLabelIconPage")
                                .arguments(param)
                                .build();
                        FlutterBoost.instance().open(options);
                    } else if (menuType == 11) {
                        // The scan screen opens only after camera permission is granted, and the
                        // type is recorded at that point.
                        PermissionHelper.getInstance().requestCameraPermission(editActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean flag) {
                                if (flag) {
                                    currentMenuType = 11;
                                    BusinessLabelScanActivity.start(context);
                                }
                            }
                        });
                    } else if (menuType == 12) {
                        // Identical to type 10 except for the recorded type, which makes
                        // showItemList send the picked image to the rotate/crop screen instead of
                        // posting event 10105.
                        PermissionHelper.getInstance().notifyGranted(editActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean flag) {
                                if (flag) {
                                    currentMenuType = 12;
                                    CustomSelectedPhotoPopup selectedPhotoPopup = new CustomSelectedPhotoPopup(context, new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(int menuStatus) {
                                            if (menuStatus == 0) { // 相册选择
                                                Intent pickIntent = ImagePickerHelper.getInstance().getPickIntent(editActivity, 1);
                                                pickLauncher.launch(pickIntent);
                                            } else if (menuStatus == 1) { // 相机拍照
                                                Uri cameraUri = ImagePickerHelper.getInstance().getCameraUri(editActivity);
                                                takePictureLauncher.launch(cameraUri);
                                            }
                                        }
                                    });
                                    new XPopup.Builder(context)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .enableDrag(false)
                                            .asCustom(selectedPhotoPopup)
                                            .show();
                                }
                            }
                        });

                    } else if (menuType == 17) {
                        // Same launch as the icon page, plus the flag isFromEdit set to true in
                        // the parameters.
                        currentMenuType = 17;
                        HashMap<String, Object> param = MyFlutterBoostDelegate.getCommonParams(context);
                        param.put("isFromEdit", true);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("businessLabelTempPage")
                                .arguments(param)
                                .build();
                        FlutterBoost.instance().open(options);
                    } else if (menuType == 9) {
                        currentMenuType = 9;
                        // Both image items and code items skip this page, but currentMenuType has
                        // already been set to 9.
                        if (stickerObj instanceof ImageStickerItem || stickerObj instanceof CodeStickerItem) {
                            return;
                        }
                        HashMap<String, Object> param = MyFlutterBoostDelegate.getCommonParams(context);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("businessLabelRimPage")
                                .arguments(param)
                                .build();
                        FlutterBoost.instance().open(options);
                    } else if (menuType == 13) {
                        // Types 13 and 14 only record the type and show a hint string.
                        currentMenuType = 13;
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_child_voice_ocr));
                    } else if (menuType == 14) {
                        currentMenuType = 14;
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_child_excel));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventCode == 10240) {
            try {
                // Any nonzero flag enables the first entry whose opera is 11, and 0 disables it.
                // The adapter isn't notified here; event 10097 refreshes the whole list.
                int flag = (int) event.getMessage();
                List<BusinessLabelMenuEntity> arrayList = menuAdapter.getData();
                for (BusinessLabelMenuEntity entity : arrayList) {
                    if (entity.getOpera() == 11) {
                        entity.setEnable(flag != 0);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (eventCode == 10097) {
            try {
                menuAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment bound as both view types and injects the
        // annotated fields, including commonPresenter, which the image callbacks use.
        BusinessLabelMenuHomeComponentImpl.builder()
                .appComponent(appComponent)
                .businessLabelMenuHomeView(this)
                .commonFragmentView(this)
                .build()
                .inject(this);
    }
}
