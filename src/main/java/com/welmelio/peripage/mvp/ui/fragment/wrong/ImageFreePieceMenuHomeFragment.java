/*
 * Drives the bottom menu of the image free-piece editor: a horizontal menu list, a one-page pager
 * of menu children, and a container whose edit fragments are shown or hidden by the chosen menu
 * action. A menu tap is posted as a MessageEvent, and onEvent routes each event code to the
 * presenter, to one of the edit fragments, to a popup, to a Flutter page, to the scanner, or to
 * the image picker. pendingAction records the last chosen action: it decides whether an edit
 * fragment must be swapped in, and what showItemList does with the first File it receives. Setup
 * runs in order: onCreate caches the host activity and registers the picker launcher, initView
 * copies views out of the binding, and onLazyInitView builds the adapters and the editFragments
 * slots.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentImageFreePieceMenuHomeBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.ImageFreePieceMenuEntity;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImageFreePieceMenuHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelScanActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImageFreePieceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.RotateCropActivity;
import com.welmelio.peripage.mvp.ui.adapter.a4.ImageFreePieceMenuAdapter;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooMenuFViewPagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelFormFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelLineFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelShapeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTimeFragment;
import com.welmelio.peripage.mvp.ui.fragment.businessLabel.BusinessLabelTxtFragment;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelAlignPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomLabelMovePopup;
import com.welmelio.peripage.util.AnimationFactory;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import app.sticker.CodeStickerItem;
import app.sticker.ImageSticker;
import app.sticker.ImageStickerItem;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TimeSticker;

import callback.ItemClickListener;

import contract.ImageFreePieceMenuView;
import contract.PrintPreviewView;

import log.Logger;

import app.sticker2.Sticker;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import component.DaggerImageFreePieceMenuHomeComponent;
import com.lxj.xpopup.XPopup;

/**
 * Dagger passes this instance as both the ImageFreePieceMenuView and the PrintPreviewView, and it
 * also listens for clicks on menu entries.
 */
public class ImageFreePieceMenuHomeFragment extends BaseBindingFragment<ImageFreePieceMenuHomePresenter, FragmentImageFreePieceMenuHomeBinding> implements ImageFreePieceMenuView, PrintPreviewView, ItemClickListener<ImageFreePieceMenuEntity> {

    private RecyclerView menuRecycler;
    private ViewPager2 contentPager;
    private ImageView firstPageIndicator;
    private ImageView secondPageIndicator;
    private LinearLayout menuPanel;
    private FrameLayout editPanel;
    private ImageView expandShrinkButton;
    /**
     * Raw list of pager pages; onLazyInitView adds the single child fragment only while the list
     * is empty, so a repeated lazy init does not add the page twice.
     */
    private ArrayList pagerFragments = new ArrayList();
    private ImageFreePieceMenuAdapter menuAdapter;
    /**
     * Eight slots that presenter.initEditFragments fills; onEvent reads indices 0, 2, 3, 4 and 5
     * and casts each to its own fragment type, and the index always equals the opera value that
     * selects it.
     */
    private SupportFragment[] editFragments;
    private ImageFreePieceActivity pieceActivity;
    /**
     * Slot in editFragments that is currently shown; showHideFragment hides this slot when another
     * one is shown, and it is then set to the new opera. It starts at 0.
     */
    private int currentFragmentIndex;
    /**
     * Holds the boolean carried by event 10224.
     */
    private boolean lockEnabled;
    /**
     * Last menu action taken; 0 by default. The edit branches compare it with their own opera to
     * decide whether to swap fragments, and showItemList reads 10 or 12 after an image pick.
     * Because it starts at 0, the first text choice takes the refresh-only path and does not call
     * showHideFragment.
     */
    private int pendingAction;
    /**
     * ImagePickResultListener calls compress on this presenter with the picked URIs.
     */
    CommonFragmentPresenter commonPresenter;
    /**
     * Created in onCreate, because AndroidX only accepts registerForActivityResult before the
     * fragment reaches STARTED; both picker branches of onEvent launch it.
     */
    private ActivityResultLauncher
            imagePickLauncher;

    /**
     * Uses the plain StartActivityForResult contract, so the picked data comes back as a raw
     * Intent that onImagePickResult forwards.
     */
    private ActivityResultLauncher registerImagePicker() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onImagePickResult(result));
    }

    private void onImagePickResult(ActivityResult result) {
        // A cancelled pick or any non-OK result ends here, and nothing reaches the helper.
        if (result.getResultCode() != android.app.Activity.RESULT_OK) return;
        // The helper gets the host activity, the result Intent and a limit of 1 image; its
        // listener sends non-empty URI lists to commonPresenter for compression.
        ImagePickerHelper.getInstance().handlePickedResult(pieceActivity,
                result.getData(), 1, new ImagePickResultListener(this));
    }

    public static ImageFreePieceMenuHomeFragment newInstance() {
        return new ImageFreePieceMenuHomeFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Returns the activity cached in onCreate, so it is null until onCreate has run.
     */
    @Override
    public ImageFreePieceActivity getHostActivity() {
        return pieceActivity;
    }


    @Override
    protected void initView() {
        // The fields copied here are used by onLazyInitView, onEvent and onMenuButtonClick, so
        // this must run before any of them.
        menuRecycler = binding.recyclerView;
        contentPager = binding.viewPager;
        firstPageIndicator = binding.imgFirstIndex;
        secondPageIndicator = binding.imgSecondIndex;
        menuPanel = binding.llMenuView;
        editPanel = binding.editContainer;
        expandShrinkButton = binding.imgExpandShrink;
    }

    /**
     * Acts only when pendingAction is 10 or 12 and ignores any other value. It expects at least
     * one element and a File first; an empty list or another type throws. With pendingAction 10
     * the path is posted as event 10105; with 12 RotateCropActivity opens on that path with false.
     */
    @Override
    public void showItemList(List itemList) {
        if (pendingAction == 10) {
            EventBus.getDefault().post(new MessageEvent(10105, ((File) itemList.get(0)).getPath()));
        } else if (pendingAction == 12) {
            RotateCropActivity.startFromCamera(context, ((File) itemList.get(0)).getPath(), false);
        }
    }

    @Override
    protected void initData() {
        // All four buttons share onMenuButtonClick, which tells them apart by view id.
        binding.imgExpandShrink.setOnClickListener(this::onMenuButtonClick);
        binding.ivSettings.setOnClickListener(this::onMenuButtonClick);
        binding.tvSave.setOnClickListener(this::onMenuButtonClick);
        binding.tvPrint.setOnClickListener(this::onMenuButtonClick);
    }

    @Override
    public void onLockChanged(boolean isLock) {

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The menu runs as a single horizontal row that is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        menuRecycler.setLayoutManager(layoutManager);
        List<ImageFreePieceMenuEntity> allMenuList = presenter.getMenuList(context);
        menuAdapter = new ImageFreePieceMenuAdapter(allMenuList);
        // Taps on menu entries go to onCustomItemClick, which turns them into event 10222.
        menuAdapter.setListener(this);
        menuRecycler.setAdapter(menuAdapter);
        // The guard keeps the page list at one child fragment, index 0.
        if (pagerFragments.size() == 0) {
            pagerFragments.add(ImageFreePieceMenuChildFragment.newInstance(0));
        }
        TattooMenuFViewPagerAdapter fViewPagerAdapter = new TattooMenuFViewPagerAdapter(getActivity(), pagerFragments);
        contentPager.setAdapter(fViewPagerAdapter);
        // The limit equals the page count, which the guard above keeps at 1 or more, so every page
        // stays alive.
        contentPager.setOffscreenPageLimit(pagerFragments.size());
        contentPager.setCurrentItem(0, false);
        // Only onPageSelected does work; the two other overrides just call super.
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
                // Position 0 highlights the first indicator. Any other position highlights the
                // second, so the pair handles two pages at most.
                if (position == 0){
                    firstPageIndicator.setImageResource(R.drawable.shape_rounded_rectangle_3fac33_8_3);
                    secondPageIndicator.setImageResource(R.drawable.shape_circle_4c000000_4);
                }else {
                    firstPageIndicator.setImageResource(R.drawable.shape_circle_4c000000_4);
                    secondPageIndicator.setImageResource(R.drawable.shape_rounded_rectangle_3fac33_8_3);
                }
            }
        });
        // Allocated after the pager setup; onEvent's edit branches index into it, so those events
        // need onLazyInitView to have run.
        editFragments = new SupportFragment[8];
        presenter.initEditFragments(this, editFragments);
    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * Gives other code the container that holds the edit fragments.
     */
    public FrameLayout getEditPanel() {
        return editPanel;
    }

    @Override
    protected FragmentImageFreePieceMenuHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates from the fragment's own inflater and ignores both parameters, so the binding is
        // not attached to container here.
        return FragmentImageFreePieceMenuHomeBinding.inflate(getLayoutInflater());
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        // The component gets the app component and this fragment for both view contracts, then
        // injects into this instance.
        DaggerImageFreePieceMenuHomeComponent.builder()
                .appComponent(appComponent)
                .imageFreePieceMenuView(this)
                .printPreviewView(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCustomItemClick(ImageFreePieceMenuEntity entity) {
        // Only the entry's opera int is sent with code 10222; the 10222 branch of onEvent casts it
        // back to an int.
        int opera = entity.getOpera();
        EventBus.getDefault().post(new MessageEvent(10222, opera));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host has to be an ImageFreePieceActivity, otherwise this cast throws;
        // getHostActivity and every sticker lookup use the cached value.
        pieceActivity = (ImageFreePieceActivity) getActivity();
        imagePickLauncher = registerImagePicker();
    }

    /**
     * Handles codes 10224, 10222, 10223 and 10240; the superclass gets every event first, and
     * other codes stop there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        int strEventCode = event.getEventCode();
        if (strEventCode == 10224) {
            // This branch has no try, so a message that is not a Boolean throws out of onEvent.
            lockEnabled = (boolean) event.getMessage();
        }else if (strEventCode == 10222) {
            // Any failed cast or null in this block is printed and swallowed, and the rest of the
            // branch is skipped.
            try {
                int opera=(int) event.getMessage();
                // Maps opera to presenter status codes: -1 to -1, -2 to -7, 9 to -3 or -4, 0 to
                // -5, 11 to -2. Only -1 and -2 also hide the edit panel.
                if (opera == -1) {
                    presenter.onMenuListStatusClick(menuAdapter,-1,null);
                    // isShown is true only when the view and all its ancestors are visible, so the
                    // edit panel is hidden only while the menu panel shows too.
                    if (menuPanel.isShown() && editPanel.isShown()) {
                        editPanel.setVisibility(View.GONE);
                        editPanel.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                    }
                }
                else if (opera == -2) {
                    presenter.onMenuListStatusClick(menuAdapter,-7,null);
                    if (menuPanel.isShown() && editPanel.isShown()) {
                        editPanel.setVisibility(View.GONE);
                        editPanel.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                    }
                }
                else if (opera == 7) {
                    CustomLabelAlignPopup popup = new CustomLabelAlignPopup(context);
                    // The popup cannot be closed by back press, outside touch or drag, so only its
                    // own controls close it.
                    new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).hasShadowBg(false).asCustom(popup).show();
                }
                else if (opera == 10) {
                    CustomLabelMovePopup popup = new CustomLabelMovePopup(context);
                    new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).hasShadowBg(false).asCustom(popup).show();
                }else  if (opera == 9) { //周框
                    // Assumes getSelectedSticker() returns non-null; a null current sticker counts
                    // as unlocked.
                    Sticker sticker = pieceActivity.getSelectedSticker().getCurrentSticker();

                    // A locked sticker gives status -3; an unlocked or missing one gives -4.
                    presenter.onMenuListStatusClick(menuAdapter,sticker!=null && sticker.isLocked()?-3:-4,sticker);
                }
                else if (opera == 0) {
                    presenter.onMenuListStatusClick(menuAdapter,-5,null);
                }else if (opera == 11) {
                    presenter.onMenuListStatusClick(menuAdapter,-2,null);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (strEventCode == 10223) {
            // Same try-and-print handling as 10222; here the message is the opera and the event's
            // object may carry the sticker being edited.
            try {
                int opera=(int) event.getMessage();
                Object object = event.getObject();
                if (opera == -1) {
                    presenter.onMenuListStatusClick(menuAdapter,-1,null);
                    if (menuPanel.isShown() && editPanel.isShown()) {
                        editPanel.setVisibility(View.GONE);
                        editPanel.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                    }
                }else {
                    // The adapter gets the current selection before the presenter updates the menu
                    // status from it.
                    menuAdapter.setSticker(pieceActivity.getSelectedSticker());
                    if (object != null && object instanceof Sticker) {
                        Sticker sticker = (Sticker) object;
                        // The status update runs before the lock checks, so a locked sticker still
                        // updates the menu, but the return below skips every panel and fragment
                        // change.
                        presenter.onMenuListStatusClick(menuAdapter,opera,sticker);
                        // Each of the six sticker types is checked the same way: when locked it
                        // shows the lock hint and leaves onEvent. Other Sticker types go on.
                        if (sticker instanceof TimeSticker) {
                            if (((TimeSticker) sticker).isLocked()) {
                                //上锁
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        } else if (sticker instanceof TextSticker) {
                            if (((TextSticker) sticker).isLocked()) {
                                //上锁
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        } else if (sticker instanceof ImageSticker) {
                            if (((ImageSticker) sticker).isLocked()) {
                                //上锁
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        }else if (sticker instanceof ImageStickerItem) {
                            if (((ImageStickerItem) sticker).isLocked()) {
                                //上锁
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        } else if (sticker instanceof CodeStickerItem) {
                            if (((CodeStickerItem) sticker).isLocked()) {
                                //上锁
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        } else if (sticker instanceof ShapeSticker) {
                            if (((ShapeSticker) sticker).isLocked()) {
                                //上锁
                                ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_lock_hint));
                                return;
                            }
                        }
                    }else {
                        // With no Sticker object the presenter gets null for this opera.
                        presenter.onMenuListStatusClick(menuAdapter,opera,null);
                    }

                    // Text: shows the edit panel if it is hidden while the menu shows. A null
                    // object also posts 10233. The TextSticker or true then goes to
                    // editFragments[0].
                    if (opera == 0) {//文本
                        if (menuPanel.isShown() && editPanel.isShown() == false) {
                            editPanel.setVisibility(View.VISIBLE);
                            editPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());

                        }
                        if (object == null) {
                            EventBus.getDefault().post(new MessageEvent(10233));
                        }
                        // Swaps fragments only when the last action was not text. A repeated text
                        // choice only refreshes the data in editFragments[0].
                        if (pendingAction != 0) {
                            pendingAction = 0;
                            BusinessLabelTxtFragment txtFragment = (BusinessLabelTxtFragment) this.editFragments[0];
                            // Shows slot 0 and hides the slot in currentFragmentIndex; when both
                            // are slot 0, the same fragment is passed twice.
                            showHideFragment(txtFragment, this.editFragments[currentFragmentIndex]);
                            if (object != null && object instanceof TextSticker) {
                                txtFragment.setData((TextSticker) object);
                            } else {
                                txtFragment.setData(true);
                            }
                            currentFragmentIndex = opera;
                        } else {
                            BusinessLabelTxtFragment txtFragment = (BusinessLabelTxtFragment) this.editFragments[0];
                            if (object != null && object instanceof TextSticker) {
                                txtFragment.setData((TextSticker) object);
                            } else {
                                txtFragment.setData(true);
                            }
                        }
                    }
                    else if(opera == 2) {//表单
                        if (menuPanel.isShown() && editPanel.isShown() == false) {
                            editPanel.setVisibility(View.VISIBLE);
                            editPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());

                        }
                        if (object == null) {
                            EventBus.getDefault().post(new MessageEvent(10248));
                        }
                        if (pendingAction != 2) {
                            pendingAction = 2;
                            BusinessLabelFormFragment formFragment = (BusinessLabelFormFragment) this.editFragments[2];
                            showHideFragment(formFragment, this.editFragments[currentFragmentIndex]);
                            // The form fragment is refreshed only at the moment of the swap.
                            formFragment.onDataLoaded(true);
                            currentFragmentIndex = opera;
                        }
                    }
                    else if(opera == 3) {//直线
                        if (menuPanel.isShown() && editPanel.isShown() == false) {
                            editPanel.setVisibility(View.VISIBLE);
                            editPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());

                        }
                        BusinessLabelLineFragment lineFragment = (BusinessLabelLineFragment) this.editFragments[3];
                        if (object == null) {
                            ShapeStickerInfoEntity infoEntity = null;
                            // Only this read is guarded against an empty slot; showHideFragment
                            // and onElementChanged below use lineFragment directly.
                            if (lineFragment!= null){
                                infoEntity = lineFragment.getStickerEntity();
                            }
                            ShapeStickerInfoEntity sectorInfo = new ShapeStickerInfoEntity();
                            // With no earlier entity the settings come from stored preferences.
                            // Example: with nothing stored, the result is type 0, width 1 and
                            // dotted spacing 3.
                            if (infoEntity == null) {
                                sectorInfo.setType(0);
                                sectorInfo.setLineWidth(PreferencesUtils.getInt("label_line_width12", 1));
                                sectorInfo.setLineSpace(PreferencesUtils.getInt("label_line_dotted_Size12", 3));
                            } else {
                                sectorInfo.setType(infoEntity.getType());
                                sectorInfo.setLineWidth(infoEntity.getLineWidth());
                                sectorInfo.setLineType(infoEntity.getLineType());
                                sectorInfo.setLineSpace(infoEntity.getLineSpace());
                                sectorInfo.setFillColor(infoEntity.getFillColor());
                                sectorInfo.setCorners(infoEntity.getCorners());
                                sectorInfo.setBorderColor(infoEntity.getBorderColor());
                            }
                            EventBus.getDefault().post(new MessageEvent(10205,sectorInfo));

                        }

                        // As with text, swap and load on the first choice; a repeated choice only
                        // reloads the fragment.
                        if (pendingAction != 3) {
                            pendingAction = 3;
                            showHideFragment(lineFragment, this.editFragments[currentFragmentIndex]);
                            if (object != null && object instanceof ShapeSticker) {
                                lineFragment.onElementChanged((ShapeSticker) object);
                            } else {
                                lineFragment.onElementChanged(true);
                            }
                            currentFragmentIndex = opera;
                        }else
                        {
                            if (object != null && object instanceof ShapeSticker) {
                                lineFragment.onElementChanged((ShapeSticker) object);
                            } else {
                                lineFragment.onElementChanged(true);
                            }
                        }

                    }
                    else if(opera == 4) {//形状
                        if (menuPanel.isShown() && editPanel.isShown() == false) {
                            editPanel.setVisibility(View.VISIBLE);
                            editPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                        }
                        BusinessLabelShapeFragment shapeFragment = (BusinessLabelShapeFragment) this.editFragments[4];
                        if (object == null) {
                            ShapeStickerInfoEntity infoEntity = null;
                            if (shapeFragment!=null){
                                infoEntity = shapeFragment.getInfoEntity();
                            }
                            ShapeStickerInfoEntity sectorInfo = new ShapeStickerInfoEntity();
                            // Example: with nothing stored the new shape gets type 1, width 1 and
                            // corners 0; line type, spacing and colours stay at the entity's
                            // defaults.
                            if (infoEntity == null) {
                                sectorInfo.setType(1);
                                sectorInfo.setLineWidth(PreferencesUtils.getInt("label_line_width13", 1));
                                sectorInfo.setCorners(PreferencesUtils.getInt("label_line_Corners_Size13", 0));
                            } else {
                                sectorInfo = new ShapeStickerInfoEntity();
                                sectorInfo.setType(infoEntity.getType());
                                sectorInfo.setLineWidth(infoEntity.getLineWidth());
                                sectorInfo.setLineType(infoEntity.getLineType());
                                sectorInfo.setLineSpace(infoEntity.getLineSpace());
                                sectorInfo.setFillColor(infoEntity.getFillColor());
                                sectorInfo.setCorners(infoEntity.getCorners());
                                sectorInfo.setBorderColor(infoEntity.getBorderColor());
                            }
                            EventBus.getDefault().post(new MessageEvent(10205,sectorInfo));
                        }


                        if (pendingAction != 4) {
                            pendingAction = 4;
                            showHideFragment(shapeFragment, this.editFragments[currentFragmentIndex]);
                            if (object != null && object instanceof ShapeSticker) {
                                ShapeSticker shapeSticker = (ShapeSticker) object;
                                // Logs the shape info of the sticker being loaded.
                                Logger.debug("shapeSticker = " + shapeSticker.getShapeInfo());
                                shapeFragment.applyStickerData(shapeSticker);
                            } else {
                                shapeFragment.applyStickerData(true);
                            }
                            currentFragmentIndex = opera;

                        }else
                        {
                            if (object != null && object instanceof ShapeSticker) {
                                shapeFragment.applyStickerData((ShapeSticker) object);
                            } else {
                                shapeFragment.applyStickerData(true);
                            }
                        }

                    }
                    else if(opera == 5) {//时间
                        if (menuPanel.isShown()&& editPanel.isShown() == false) {
                            editPanel.setVisibility(View.VISIBLE);
                            editPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                        }


                        if (pendingAction != 5) {
                            pendingAction = 5;
                            BusinessLabelTimeFragment timeFragment = (BusinessLabelTimeFragment) this.editFragments[5];
                            showHideFragment(timeFragment, this.editFragments[currentFragmentIndex]);
                            if (object != null && object instanceof TimeSticker) {
                                timeFragment.bindData((TimeSticker) object);
                            } else {
                                timeFragment.bindData(true);
                            }
                            currentFragmentIndex = opera;
                        } else {
                            BusinessLabelTimeFragment timeFragment = (BusinessLabelTimeFragment) this.editFragments[5];
                            if (object != null && object instanceof TimeSticker) {
                                timeFragment.bindData((TimeSticker) object);
                            } else {
                                timeFragment.bindData(true);
                            }
                        }
                    }

                    else if(opera == 15 || opera == 16) {
                        pendingAction = 1;
                    }
                    else if(opera == 10) {
                        if (object instanceof ImageStickerItem) {
                            return;
                        }
                        DialogUtils.getInstance().checkStoragePermission(pieceActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isPositive) {
                                if (isPositive) {
                                    // Set before launch so that, after compression, showItemList
                                    // takes its 10 branch and posts the path as event 10105.
                                    pendingAction = 10;
                                    Intent intent = ImagePickerHelper.getInstance()
                                            .getPickIntent(pieceActivity, 1);
                                    imagePickLauncher.launch(intent);
                                }
                            }
                        });

                    }
                    else if(opera == 17) {// 模板
                        // Opens the Flutter page with the shared parameters plus isFromEdit set to
                        // true.
                        pendingAction = 17;
                        HashMap commonParams = MyFlutterBoostDelegate.getCommonParams(context);
                        commonParams.put("isFromEdit", true);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("businessLabelTempPage")
                                .arguments(commonParams)
                                .build();
                        FlutterBoost.instance().open(options);

                    }
                    else if(opera == 9) {//周角
                        // Set before the early return, so choosing 9 on an image or code item
                        // still changes pendingAction although no page opens.
                        pendingAction = 9;
                        if (object instanceof ImageStickerItem || object instanceof CodeStickerItem) {
                            return;
                        }
                        HashMap commonParams = MyFlutterBoostDelegate.getCommonParams(context);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("businessLabelRimPage")
                                .arguments(commonParams)
                                .build();
                        FlutterBoost.instance().open(options);
                    }
                    else if(opera == 8) {// 图标云库
                        // Same order as opera 9: pendingAction changes even when an
                        // ImageStickerItem makes it return.
                        pendingAction = 8;
                        if (object instanceof ImageStickerItem) {
                            return;
                        }
                        HashMap commonParams = MyFlutterBoostDelegate.getCommonParams(context);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("businessLabelIconPage")
                                .arguments(commonParams)
                                .build();
                        FlutterBoost.instance().open(options);
                    }else if(opera == 12) { //图片
                        DialogUtils.getInstance().checkStoragePermission(pieceActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isPositive) {
                                if (isPositive) {
                                    // With 12, showItemList opens the first picked file in
                                    // RotateCropActivity instead of posting it.
                                    pendingAction = 12;
                                    Intent intent = ImagePickerHelper.getInstance()
                                            .getPickIntent(pieceActivity, 1);
                                    imagePickLauncher.launch(intent);
                                }
                            }
                        });

                    } else if(opera == 13) {//语音识别
                        // 13 and 14 only set pendingAction and show a text resource.
                        pendingAction = 13;
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_child_voice_ocr));
                    }else if(opera == 14) {//扫描excel
                        pendingAction = 14;
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_child_excel));
                    }else if(opera == 11) {//扫描二维码、条码
                        // pendingAction becomes 11 only once camera permission is granted; the
                        // context field comes from the outer fragment because this is inside an
                        // anonymous listener.
                        DialogUtils.getInstance().checkCameraPermission(pieceActivity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean isPositive) {
                                if (isPositive) {
                                    pendingAction = 11;
                                    BusinessLabelScanActivity.start(ImageFreePieceMenuHomeFragment.this.context);
                                }
                            }
                        });
                    }

                }

            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (strEventCode == 10240) {
            try {
                // Any non-zero int enables the first menu entry whose opera is 11, and 0 disables
                // it; the loop returns after that first match, and the adapter is not told here.
                int enable = (int) event.getMessage();
                List<ImageFreePieceMenuEntity> data = menuAdapter.getData();
                for (ImageFreePieceMenuEntity item : data) {
                    if (item.getOpera() == 11) {
                        item.setEnable(enable != 0);
                        return;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void onMenuButtonClick(View view) {
        // Repeated fast taps on the same view are dropped before any button is handled.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgExpandShrink: {
                // Selected means collapsed: the arrow turns 180 degrees and the menu panel hides;
                // a second tap clears selection, turns it back to 0 and shows the panel.
                expandShrinkButton.setSelected(!expandShrinkButton.isSelected());
                expandShrinkButton.setRotation(expandShrinkButton.isSelected() ? 180 : 0);
                if (expandShrinkButton.isSelected()) {
                    menuPanel.setVisibility(View.GONE);
                    menuPanel.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                } else {
                    menuPanel.setVisibility(View.VISIBLE);
                    menuPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                }

                Sticker sticker = pieceActivity.getSelectedSticker().getCurrentSticker();
                // The edit panel is shown in either direction, and only when the current sticker
                // is a TextSticker, TimeSticker or ShapeSticker.
                if (sticker == null || (!(sticker instanceof TextSticker) && !(sticker instanceof TimeSticker) && !(sticker instanceof ShapeSticker))) {
                    return;
                }
                editPanel.setVisibility(View.VISIBLE);
                editPanel.setAnimation(AnimationFactory.getInstance().getShowAnimation());
                break;
            }
            case R.id.tvSave: {
                // Save, print and settings only post their event codes; other code has to act on
                // them.
                EventBus.getDefault().post(new MessageEvent(10246));
                break;
            }
            case R.id.tvPrint: {
                EventBus.getDefault().post(new MessageEvent(10247));
                break;
            }
            case R.id.ivSettings: {
                EventBus.getDefault().post(new MessageEvent(10245));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 隐藏编辑菜单
     */
    public void hideEditPanel(Object hideEdit) {
        // Any Boolean argument hides the panel, whatever its value; for example
        // hideEditPanel(false) also hides it, while null or a non-Boolean does nothing.
        try {
            if (hideEdit instanceof Boolean) {
                if (editPanel.isShown()) {
                    editPanel.setVisibility(View.GONE);
                    editPanel.setAnimation(AnimationFactory.getInstance().getHideAnimation());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
