/*
 * Drives the tattoo-printer home screen: a device label that names only a ready P90-class printer,
 * up to three template categories from the presenter, and recent drafts from TattooTempDao. Every
 * view click wired in initData() goes through onTemplateClick, which opens activities, Flutter
 * pages, popups, test prints or the photo picker. A pick marks the entry that began it as
 * selected, runs the gallery or camera launcher registered in onCreate, and passes the images to
 * PickedImagesCompressorA or B for commonPresenter to compress. showItemList and showDraftList
 * then open splicing or the editor according to splicingLayout's flag. EventBus messages refresh
 * the label and end loading when a print finishes.
 */
package com.welmelio.peripage.mvp.ui.fragment.tattoo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTattooHomeBinding;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.TattooTempCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTempDbEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTemplateCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.tattoo.TattooTagEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooHomePresenter;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooDraftsActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingFirstActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooTempActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePieceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooHomeDarftAdapter;
import com.welmelio.peripage.mvp.ui.adapter.tattoo.TattooHomeTempAdapter;
import com.welmelio.peripage.mvp.ui.weight.dialog.TattooGuidePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PaperSelectedPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeviceInfoPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomTattooTagPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import callback.GetBitmapCallback;
import callback.ItemClickListener;
import callback.SpeedCallback;
import callback.ThicknessCallback;

import app.di.DaggerTattooHomeComponent;
import app.imaging.ImageEnhancer;
import log.Logger;
import app.printer2.DeviceManager;
import app.storage.TattooTempDao;

import click.ClickUtils;

import contract.PrintPreviewView;
import contract.TattooHomeView;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

/**
 * Implements both view contracts so that setupFragmentComponent can register this one fragment as
 * the Dagger component's listView and also as its printPreviewView.
 */
public class TattooHomeFragment extends BaseBindingFragment<TattooHomePresenter, FragmentTattooHomeBinding> implements TattooHomeView, PrintPreviewView {
    /**
     * Filled in by setupFragmentComponent. It is package-visible so that the pick listeners in
     * this package can call compress4A4 on it. onTemplateClick also uses it for jump2Device.
     */
    @Inject
    CommonFragmentPresenter commonPresenter;
    /**
     * Holds the truncated name of a ready P90-class device or the not-connected string. It is
     * rewritten by both initData overloads, onLazyInitView, onSupportVisible, refreshHomeData and
     * several EventBus branches.
     */
    private TextView deviceNameView;
    private RecyclerView tempRecycler;
    private RecyclerView draftRecycler;
    /**
     * The selected flags of createdLabelLayout, splicingLayout and createdImageLayout record which
     * entry opened the photo picker. onTemplateClick clears all three, and a choice in the photo
     * popup sets one. Only splicingLayout's flag is read later, by showItemList and showDraftList.
     */
    private LinearLayout createdLabelLayout;
    private LinearLayout splicingLayout;
    private LinearLayout createdImageLayout;
    /**
     * Cast from getActivity() in onCreate, so hosting this fragment in any other activity throws
     * ClassCastException there. It is the host for the item dialogs and the picker helper, and
     * getHostActivity returns it.
     */
    private MainActivity mainActivity;
    private TattooHomeTempAdapter tempAdapter;
    /**
     * Created lazily on the first qualifying connection and then reused. The isShowing check keeps
     * a second show call from stacking another copy when onSupportVisible and a connection event
     * both fire.
     */
    private TattooGuidePopup guideDialog;
    private TextView tagText;
    private TattooHomeDarftAdapter draftAdapter;
    /**
     * Both launchers are assigned in onCreate. The Activity Result API only allows registration
     * before the fragment is started, so they cannot be created inside the click handlers that
     * launch them.
     */
    private ActivityResultLauncher<Intent> galleryLauncher;
    private ActivityResultLauncher<Uri> takePictureLauncher;

    /**
     * These static accessors let the anonymous listener classes below reach private fields. Each
     * returns the field as it is, so the value is null before onCreate or initView has assigned
     * it.
     */
    private static MainActivity getMainActivity(TattooHomeFragment fragment) {
        return fragment.mainActivity;
    }

    private static TattooHomeDarftAdapter getDraftAdapter(TattooHomeFragment fragment) {
        return fragment.draftAdapter;
    }

    private static TextView getTagText(TattooHomeFragment fragment) {
        return fragment.tagText;
    }

    private static ActivityResultLauncher<Uri> getTakePictureLauncher(TattooHomeFragment fragment) {
        return fragment.takePictureLauncher;
    }

    private static ActivityResultLauncher<Intent> getGalleryLauncher(TattooHomeFragment fragment) {
        return fragment.galleryLauncher;
    }

    private static LinearLayout getSplicingLayout(TattooHomeFragment fragment) {
        return fragment.splicingLayout;
    }

    private static LinearLayout getCreatedLabelLayout(TattooHomeFragment fragment) {
        return fragment.createdLabelLayout;
    }

    private static LinearLayout getCreatedImageLayout(TattooHomeFragment fragment) {
        return fragment.createdImageLayout;
    }

    /**
     * TakePicture writes the photo to the Uri given to launch and reports only whether it
     * succeeded. onTakePictureResult then calls handleCapturedImage with just the activity and a
     * listener, with no Uri.
     */
    private ActivityResultLauncher<Uri> registerTakePictureLauncher() {
        return this.registerForActivityResult(new ActivityResultContracts.TakePicture(), isSuccess -> onTakePictureResult(isSuccess));
    }

    private ActivityResultLauncher<Intent> registerGalleryLauncher() {
        return this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onGalleryResult(result));
    }

    /**
     * On success the captured image goes to PickedImagesCompressorB. On failure or cancel nothing
     * happens, and the selected flag set by the photo popup stays on until the next
     * onTemplateClick clears it.
     */
    private void onTakePictureResult(Boolean isSuccess) {
        if (isSuccess) {
            ImagePickerHelper.getInstance().handleCapturedImage(getMainActivity(this), new PickedImagesCompressorB(this));
        }
    }

    /**
     * Any result code other than RESULT_OK is ignored. The 1 passed to handlePickedResult is the
     * same 1 the click handlers pass to getPickIntent.
     */
    private void onGalleryResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ImagePickerHelper.getInstance().handlePickedResult(getMainActivity(this), result.getData(), 1, new PickedImagesCompressorA(this));
        }
    }

    /**
     * Takes no arguments. All displayed state comes from DeviceManager, TattooTempDao and the
     * presenter once the view exists.
     */
    public static TattooHomeFragment newInstance() {
        TattooHomeFragment fragment = new TattooHomeFragment();
        return fragment;
    }

    /**
     * Only devices that pass isP91Device, isP91sDevice, isP92Device or isP93Device2 reach the
     * picker; any other state, including no device, gets only a toast. The flow is two steps:
     * showItemDialog first, and then, from its callback, the photo-source popup.
     */
    private void showPhotoSourcePopup() {
        if (DeviceManager.getInstance().isP91Device() || DeviceManager.getInstance().isP91sDevice() ||
                DeviceManager.getInstance().isP92Device() || DeviceManager.getInstance().isP93Device2()) {
            // The index from showItemDialog is not used. The inner listener declares its own index
            // parameter, which shadows it, so any choice in the first dialog opens the photo
            // popup.
            CommonUtil.getInstance().showItemDialog(getMainActivity(this), new ItemClickListener() {
                @Override
                public void onCustomItemClick(int index) {
                    CustomSelectedPhotoPopup the_photo_selection_popup = new CustomSelectedPhotoPopup(activity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int index) {
                            // The flag is set before the index check, so an index other than 0 or
                            // 1 still marks this entry while launching nothing. For this entry,
                            // showItemList and showDraftList fall through to the editor branch.
                            getCreatedImageLayout(TattooHomeFragment.this).setSelected(true);
                            if (index == 0) {
                                // 图库选择
                                Intent intent = ImagePickerHelper.getInstance().getPickIntent(getMainActivity(TattooHomeFragment.this), 1);
                                getGalleryLauncher(TattooHomeFragment.this).launch(intent);
                            } else if (index == 1) {
                                // 拍照
                                Uri uri = ImagePickerHelper.getInstance().getCameraUri(getMainActivity(TattooHomeFragment.this));
                                getTakePictureLauncher(TattooHomeFragment.this).launch(uri);
                            }
                        }
                    });
                    // Touch outside, back press and drag are all disabled, so this popup can only
                    // be closed by the popup itself.
                    new XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).enableDrag(false).asCustom(the_photo_selection_popup).show();
                }
            });
        } else {
            // Shown whenever the model checks above all fail, whether another printer is connected
            // or none is.
            ToastUtils.showText("\u53ea\u5141\u8bb8P91/P91s/P92/P93\u4f7f\u7528");
        }
    }

    /**
     * All setup here runs only when savedInstanceState is null. tempAdapter is created only here,
     * so after a restore showItems finds it null and its try block swallows the resulting
     * exception. onLazyInitView repeats the draft part on its own.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
            // The name is shown only when a device exists, the printer is ready and isP90Entity
            // accepts it. The same three checks and the truncateName limit of 17 are repeated in
            // onSupportVisible, onLazyInitView and refreshHomeData.
            if (devInfoEntity != null && DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isP90Entity(devInfoEntity)) {
                String deviceName = devInfoEntity.getNameTwo();
                deviceName = CommonUtil.getInstance().truncateName(deviceName, 17);
                deviceNameView.setText(deviceName);
            } else {
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
            }
            // Uses 3 columns with scrolling disabled on both axes, so this RecyclerView never
            // scrolls by itself. Because showItems keeps at most 3 categories, the grid holds a
            // single row.
            GridLayoutManager tempLayoutManager = new GridLayoutManager(activity, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            this.tempRecycler.setLayoutManager(tempLayoutManager);
            // Starts with null data and stays empty until showItems hands it the mapped category
            // list.
            this.tempAdapter = new TattooHomeTempAdapter(null);
            this.tempAdapter.setListener(new ItemClickListener() {

                @Override
                public void onCustomItemClick(Object component) {
                    // The cast sits outside the try, so an item of any other type still throws
                    // ClassCastException. Only exceptions from startForEdit are caught and
                    // printed.
                    onTempCategoryClick((TattooTempCategoryEntity) component);
                }

                public void onTempCategoryClick(TattooTempCategoryEntity component) {
                    try {
                        TattooTempActivity.startForEdit(activity, component.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            this.tempRecycler.setAdapter(this.tempAdapter);
            //草稿
            LinearLayoutManager draftLayoutManager = new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            this.draftRecycler.setLayoutManager(draftLayoutManager);
            // Passes 5, the same count that onLazyInitView, onSupportVisible and refreshHomeData
            // use, so every reload asks the DAO for the same number of drafts.
            List<TattooTempDbEntity> list = TattooTempDao.getInstance().findRecent(5);
            this.draftAdapter = new TattooHomeDarftAdapter(list);
            draftAdapter.setListener(new ItemClickListener() {
                @Override
                public void onCustomItemClick(Object component) {
                    onDraftClick((TattooTempDbEntity) component);
                }

                public void onDraftClick(TattooTempDbEntity component) {
                    try {
                        // Opens the editor with an empty path and the draft's id. showItemList and
                        // showDraftList do the opposite, passing a file path with id 0.
                        TattooEditActivity.start(activity, "", component.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            this.draftRecycler.setAdapter(draftAdapter);
            // Must come after draftAdapter is assigned, because updateEmptyView dereferences it
            // and would otherwise throw inside its own try and attach no empty view.
            updateEmptyView();
            // Asks the presenter for template categories, which showItems maps into the grid.
            this.presenter.tattooCategory(activity);
        }
    }

    /**
     * Caches the binding views in fields. It must run before initData(Bundle) and onLazyInitView,
     * which write deviceNameView and set up both recyclers through these fields.
     */
    @Override
    protected void initView() {
        this.deviceNameView = this.binding.tvDeviceName;
        this.tempRecycler = this.binding.rvTemplate;
        this.draftRecycler = this.binding.recyclerView;
        this.createdLabelLayout = this.binding.llCreatedLabel;
        this.splicingLayout = this.binding.llSplicingPrint;
        this.createdImageLayout = this.binding.llCreatedImage;
        this.tagText = this.binding.tvAllTag;
    }

    /**
     * Routes every clickable view to onTemplateClick, which dispatches on the view id. A view
     * added here without a matching case only clears the three selected flags.
     */
    @Override
    protected void initData() {
        this.binding.tvDeviceName.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.llCreatedLabel.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.llSplicingPrint.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.llAllTemp.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.llPieceImage.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.llLongText.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.tvAllTag.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.llPrintHistory.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.tvMyLabel.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.llCreatedImage.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.tvCreatedImageTest1.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.tvCreatedImageTest2.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.imgTempOne.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.imgTempTwo.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
        this.binding.imgTempThree.setOnClickListener(view -> TattooHomeFragment.this.onTemplateClick(view));
    }

    /**
     * A click rejected by ClickUtils.isFastClick changes nothing. An accepted click clears all
     * three selected flags before dispatching, so a flag left from an earlier, abandoned pick does
     * not steer this one.
     */
    public void onTemplateClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        this.createdLabelLayout.setSelected(false);
        this.splicingLayout.setSelected(false);
        this.createdImageLayout.setSelected(false);
        switch (view.getId()) {
            // Uses the same two-step dialog as showPhotoSourcePopup but has no device-model check,
            // and it marks createdLabelLayout instead.
            case R.id.llCreatedLabel:
                try {
                    CommonUtil.getInstance().showItemDialog(getMainActivity(this), new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int index) {
                            CustomSelectedPhotoPopup the_photo_selection_popup = new CustomSelectedPhotoPopup(activity, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int index) {
                                    // Because showItemList and showDraftList check only
                                    // splicingLayout, a pick started here ends in the editor
                                    // branch.
                                    getCreatedLabelLayout(TattooHomeFragment.this).setSelected(true);
                                    if (index == 0) {
                                        // 图库选择
                                        Intent intent = ImagePickerHelper.getInstance().getPickIntent(getMainActivity(TattooHomeFragment.this), 1);
                                        getGalleryLauncher(TattooHomeFragment.this).launch(intent);
                                    } else if (index == 1) {
                                        // 拍照
                                        Uri uri = ImagePickerHelper.getInstance().getCameraUri(getMainActivity(TattooHomeFragment.this));
                                        getTakePictureLauncher(TattooHomeFragment.this).launch(uri);
                                    }
                                }
                            });
                            new XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).enableDrag(false).asCustom(the_photo_selection_popup).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Marks splicingLayout, the only flag the result handlers read. A compressed result
            // from this entry therefore opens TattooSplicingFirstActivity instead of the editor.
            case R.id.llSplicingPrint:
                try {
                    CommonUtil.getInstance().showItemDialog(getMainActivity(this), new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int index) {
                            CustomSelectedPhotoPopup the_photo_selection_popup = new CustomSelectedPhotoPopup(activity, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(int index) {
                                    getSplicingLayout(TattooHomeFragment.this).setSelected(true);
                                    if (index == 0) {
                                        // 图库选择
                                        Intent intent = ImagePickerHelper.getInstance().getPickIntent(getMainActivity(TattooHomeFragment.this), 1);
                                        getGalleryLauncher(TattooHomeFragment.this).launch(intent);
                                    } else if (index == 1) {
                                        // 拍照
                                        Uri uri = ImagePickerHelper.getInstance().getCameraUri(getMainActivity(TattooHomeFragment.this));
                                        getTakePictureLauncher(TattooHomeFragment.this).launch(uri);
                                    }
                                }
                            });
                            new XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).enableDrag(false).asCustom(the_photo_selection_popup).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llAllTemp:
                TattooTempActivity.start(activity);
                break;
            case R.id.llPieceImage:
                // ImagePieceActivity starts only when the confirm dialog reports true; a false
                // result does nothing.
                DialogUtils.getInstance().showConfirmDialog(getMainActivity(this), new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isConfirm) {
                        if (isConfirm) {
                            ImagePieceActivity.start(activity);
                        }
                    }
                });
                break;
            case R.id.llLongText:
                // The raw HashMap from getCommonParams is passed to FlutterBoost to open the
                // Flutter route graphicPage.
                HashMap params = MyFlutterBoostDelegate.getCommonParams(getContext());
                FlutterBoost.instance().open("graphicPage", params);
                break;
            // Choosing a tag writes its name into tagText and replaces the draft list with
            // findAllDraftsByTime for that tag's id. The next onSupportVisible reloads
            // findRecent(5) but leaves tagText showing the tag.
            case R.id.tvAllTag:
                CustomTattooTagPopup the_tattoo_tag_popup = new CustomTattooTagPopup(activity, new ItemClickListener() {
                    public void onTagClick(TattooTagEntity component) {
                        getTagText(TattooHomeFragment.this).setText(component.getTattooTagName());
                        List<TattooTempDbEntity> list = TattooTempDao.getInstance().findAllDraftsByTime(component.getId());
                        getDraftAdapter(TattooHomeFragment.this).setList(list);
                    }

                    @Override
                    public void onCustomItemClick(Object component) {
                        onTagClick((TattooTagEntity) component);
                    }
                });
                // Anchored at tagText with no shadow. It is destroyed on dismiss, and a new popup
                // is built on every click.
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(Boolean.TRUE)
                        .dismissOnBackPressed(Boolean.TRUE)
                        .isDestroyOnDismiss(true)
                        .atView(tagText)
                        .hasShadowBg(Boolean.FALSE)
                        .asCustom(the_tattoo_tag_popup)
                        .show();
                break;
            case R.id.llPrintHistory:
                MyFlutterBoostDelegate.openSortedPrintHistory(activity);
                break;
            case R.id.tvMyLabel:
                TattooDraftsActivity.launch(activity);
                break;
            // Unlike llCreatedLabel and llSplicingPrint, this entry goes through the device-model
            // gate in showPhotoSourcePopup.
            case R.id.llCreatedImage:
                showPhotoSourcePopup();
                break;
            // Thickness by model: P90 gives 2, isP93Device2 gives 10, anything else gives 5. P90
            // is tested first, so a device matching both gets 2. imageIndex 0 makes
            // printTattooImage load temporary_1736410636062.
            case R.id.tvCreatedImageTest1:
                int thickness1 = 5;
                if (DeviceManager.getInstance().isP90Device()) {
                    thickness1 = 2;
                } else if (DeviceManager.getInstance().isP93Device2()) {
                    thickness1 = 10;
                }
                printTattooImage(0, thickness1);
                break;
            // Uses the same thickness rule; imageIndex 1 makes printTattooImage load
            // temporary_1736410718314.
            case R.id.tvCreatedImageTest2:
                int thickness2 = 5;
                if (DeviceManager.getInstance().isP90Device()) {
                    thickness2 = 2;
                } else if (DeviceManager.getInstance().isP93Device2()) {
                    thickness2 = 10;
                }
                printTattooImage(1, thickness2);
                break;
            // A ready Q4 device gets the device-info popup. If the printer is not ready or is
            // another model, the click goes to commonPresenter.jump2Device instead.
            case R.id.tvDeviceName:
                if (DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isQ4Device()) {
                    CustomDeviceInfoPopup the_device_information_popup = new CustomDeviceInfoPopup(activity);
                    new XPopup.Builder(activity).enableDrag(false).asCustom(the_device_information_popup).show();
                } else {
                    commonPresenter.jump2Device(mainActivity);
                }
                break;
            // Each template image calls startForEdit with a fixed id, the same call the category
            // grid makes with a category's getId().
            case R.id.imgTempOne:
                TattooTempActivity.startForEdit(activity, 12);
                break;
            case R.id.imgTempTwo:
                TattooTempActivity.startForEdit(activity, 17);
                break;
            case R.id.imgTempThree:
                TattooTempActivity.startForEdit(activity, 18);
                break;
        }
    }

    /**
     * Prints one of two bundled images: imageIndex == 1 selects the first resource and any other value
     * selects the second. thickness is the value sent before printing. Order: paper
     * type 4, then a 500 ms delay, then speed 9 on P90 only, then thickness, then the bitmap. Each
     * step starts only if the previous one succeeded.
     */
    private void printTattooImage(int imageIndex, int thickness) {
        // Without a Q4 device only a toast appears: no dialog opens and no command is sent.
        if (!DeviceManager.getInstance().isQ4Device()) {
            ToastUtils.showText("\u8bf7\u5148\u8fde\u63a5\u7eb9\u8eab\u673a");
            return;
        }
        // The index from showItemDialog is ignored, so any choice starts the print.
        CommonUtil.getInstance().showItemDialog(getMainActivity(this), new ItemClickListener() {
            @Override
            public void onCustomItemClick(int index) {
                // On the success path this method never hides the loading dialog. Instead onEvent
                // hides it on a print-complete event (10144 or 10022) while the fragment is
                // visible. Each failure branch below hides it itself.
                showLoading();
                ImageLoader2.loadDisplayImageBitmap(activity, imageIndex == 1 ? R.mipmap.temporary_1736410718314 : R.mipmap.temporary_1736410636062, new GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        // A null or recycled bitmap stops the print before any command is sent to
                        // the printer.
                        if (bitmap == null || bitmap.isRecycled()) {
                            ToastUtils.showText("\u6253\u5370\u8d44\u6e90\u4e3a\u7a7a");
                            hideLoading();
                            return;
                        }
                        Bitmap tmp = bitmap;
                        // Checked again after the asynchronous load. If the device is still Q4,
                        // the bitmap first goes through adjustBitmap(-1.0f, 1.0f, false) and is
                        // then scaled.
                        if (DeviceManager.getInstance().isQ4Device()) {
                            tmp = BitmapUtils.adjustBitmap(bitmap, -1.0f, 1.0f, false);
                        }
                        // The width comes from getPaperWidth2() as read at this point, after the
                        // image has loaded, not when the click happened.
                        Bitmap scaledBitmap = ImageEnhancer.resizeBitmap(tmp, DeviceManager.getInstance().getPaperWidth2());
                        // The paper type is sent without waiting for any reply. The next command
                        // runs 500 ms later through tagText.postDelayed, which runs the Runnable
                        // on the main thread.
                        DeviceManager.getInstance().sendPaperType(4);
                        getTagText(TattooHomeFragment.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The P90 path adds a speed step of 9 before thickness, and the
                                // bitmap is sent only after both succeed. Other Q4 devices go
                                // straight to the thickness step.
                                if (DeviceManager.getInstance().isP90Device()) {
                                    //打印速度 打印P90需要设置速度=9
                                    DeviceManager.getInstance().startPrintJob(9, new SpeedCallback() {
                                        @Override
                                        public void onSpeedSet(boolean isSuccess) {
                                            if (isSuccess) {
                                                DeviceManager.getInstance().startSetThickness(thickness, new ThicknessCallback() {
                                                    @Override
                                                    public void onSetThickness(boolean isSuccess) {
                                                        try {
                                                            // Moves onto the UI thread before sending the bitmap
                                                            // or showing the toast. If this call throws, for
                                                            // example because activity is null, the catch still
                                                            // hides the loading dialog.
                                                            activity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (isSuccess) {
                                                                        DeviceManager.getInstance().startPrintBitmap(true, scaledBitmap);
                                                                    } else {
                                                                        ToastUtils.showText("\u6253\u5370\u6d53\u5ea6\u8bbe\u7f6e\u5931\u8d25\uff0c\u8bf7\u91cd\u8fde\u8bbe\u5907\u540e\u518d\u5c1d\u8bd5");
                                                                        hideLoading();
                                                                    }
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            hideLoading();
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } else {
                                                // A failed speed step ends the chain: no thickness
                                                // and no bitmap are sent, and the loading dialog is
                                                // hidden.
                                                ToastUtils.showText("\u6253\u5370\u901f\u5ea6\u8bbe\u7f6e\u5931\u8d25\uff0c\u8bf7\u91cd\u8fde\u8bbe\u5907\u540e\u518d\u5c1d\u8bd5");
                                                hideLoading();
                                            }
                                        }
                                    });
                                } else {
                                    // This is the same thickness-then-bitmap tail as the P90
                                    // branch, written a second time, so a change to one copy has
                                    // to be made in the other too.
                                    DeviceManager.getInstance().startSetThickness(thickness, new ThicknessCallback() {
                                        @Override
                                        public void onSetThickness(boolean isSuccess) {
                                            try {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (isSuccess) {
                                                            DeviceManager.getInstance().startPrintBitmap(true, scaledBitmap);
                                                        } else {
                                                            ToastUtils.showText("\u6253\u5370\u6d53\u5ea6\u8bbe\u7f6e\u5931\u8d25\uff0c\u8bf7\u91cd\u8fde\u8bbe\u5907\u540e\u518d\u5c1d\u8bd5");
                                                            hideLoading();
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                hideLoading();
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }, 500);
                    }
                });
            }
        });
    }

    /**
     * Runs each time the fragment becomes visible. It reports a visit event tagged by device
     * state, refreshes the device label, may show the guide, and reloads the recent drafts.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Map<String, Object> eventParams = new HashMap<>();
        // The tag is chosen in order: a Q4 device first, then any other ready printer, else the
        // no-device tag. A ready Q4 device always gets the first tag.
        String userTag = DeviceManager.getInstance().isQ4Device() ? "\u8fde\u63a5\u7eb9\u8eab\u673a" : DeviceManager.getInstance().isPrinterReady() ? "\u8fde\u63a5\u5176\u4ed6\u8bbe\u5907" : "\u672a\u8fde\u63a5\u8bbe\u5907";
        eventParams.put("\u7528\u6237", userTag);
        EventReporter.getInstance().reportEvent("\u9996\u9875_\u7eb9\u8eab\u673a", eventParams);

        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
        if (devInfoEntity != null && DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isP90Entity(devInfoEntity)) {
            String deviceName = devInfoEntity.getNameTwo();
            deviceName = CommonUtil.getInstance().truncateName(deviceName, 17);
            deviceNameView.setText(deviceName);
            // The guide appears only for a ready P90-class device, while the fragment is visible
            // and the preference KEY_NAME_TATTOO_GUIDE reads false.
            if (isSupportVisible() && !PreferencesUtils.getBoolean("KEY_NAME_TATTOO_GUIDE", false)) {
                if (guideDialog == null)
                    guideDialog = new TattooGuidePopup(activity);
                if (!guideDialog.isShowing())
                    guideDialog.show();
            }
        } else {
            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
        }
        // draftAdapter is still null if the fragment becomes visible before any setup has built
        // it. This reload also discards a tag filter picked from the tag popup.
        if (this.draftAdapter != null) {
            List<TattooTempDbEntity> list = TattooTempDao.getInstance().findRecent(5);
            this.draftAdapter.setList(list);
        }
    }

    /**
     * Repeats the device-label and draft setup from initData(Bundle) without the
     * savedInstanceState check. draftAdapter is replaced by a new instance and tattooCategory is
     * requested again, but tempAdapter is not created here.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
        if (devInfoEntity != null && DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isP90Entity(devInfoEntity)) {
            String deviceName = devInfoEntity.getNameTwo();
            deviceName = CommonUtil.getInstance().truncateName(deviceName, 17);
            deviceNameView.setText(deviceName);
        } else {
            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
        }
        //草稿
        LinearLayoutManager draftLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        this.draftRecycler.setLayoutManager(draftLayoutManager);
        List<TattooTempDbEntity> list = TattooTempDao.getInstance().findRecent(5);
        this.draftAdapter = new TattooHomeDarftAdapter(list);
        draftAdapter.setListener(new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object component) {
                onDraftClick((TattooTempDbEntity) component);
            }

            public void onDraftClick(TattooTempDbEntity component) {
                try {
                    TattooEditActivity.start(activity, "", component.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.draftRecycler.setAdapter(draftAdapter);
        updateEmptyView();
        this.presenter.tattooCategory(activity);
    }

    /**
     * Reloads the label, drafts and categories inside one try, so an exception midway skips the
     * remaining steps. updateEmptyView is called only when draftAdapter exists.
     */
    private void refreshHomeData() {
        try {
            DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
            if (devInfoEntity != null && DeviceManager.getInstance().isPrinterReady()
                    && DeviceManager.getInstance().isP90Entity(devInfoEntity)) {
                String deviceName = devInfoEntity.getNameTwo();
                deviceName = CommonUtil.getInstance().truncateName(deviceName, 17);
                deviceNameView.setText(deviceName);
            } else {
                deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
            }
            if (draftAdapter != null) {
                List<TattooTempDbEntity> list = TattooTempDao.getInstance().findRecent(5);
                draftAdapter.setList(list);
                updateEmptyView();
            }
            presenter.tattooCategory(activity);
        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    /**
     * The empty view is built once per adapter instance. A new adapter from onLazyInitView reports
     * hasEmptyView false and gets its own copy. A null draftAdapter throws inside the try, and
     * nothing is attached.
     */
    private void updateEmptyView() {
        try {
            if (!this.draftAdapter.hasEmptyView()) {
                // Inflated with a null parent, so the layout's root view gets no layout params.
                // The cast and setMargins below therefore need rootEmpty to be a child of a
                // LinearLayout inside that layout; otherwise the exception is caught.
                View view = LayoutInflater.from(activity).inflate(R.layout.empty_document_view, null);
                LinearLayout container = view.findViewById(R.id.rootEmpty);
                container.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_12);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
                // sidePadding (12 dp) sets the left and right margins. bottomPadding (10 dp)
                // becomes the left and right padding, and topPadding (20 dp) becomes both the top
                // and the bottom padding.
                int sidePadding = AutoSizeUtils.dp2px(activity, 12);
                int topPadding = AutoSizeUtils.dp2px(activity, 20);
                int bottomPadding = AutoSizeUtils.dp2px(activity, 10);
                layoutParams.setMargins(sidePadding, 0, sidePadding, 0);
                container.setLayoutParams(layoutParams);
                container.setPadding(bottomPadding, topPadding, bottomPadding, topPadding);
                draftAdapter.setEmptyView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * printTattooImage calls this, and it is closed by the failure branches there or by the
     * print-complete events in onEvent.
     */
    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Name becomes title, id and parent_id are copied, and type is fixed at 0.
     */
    @Override
    public void showItems(List<TattooTemplateCategoryEntity> response) {
        try {
            List<TattooTempCategoryEntity> list = new ArrayList<>();
            if (response != null && response.size() > 0) {
                // Keeps at most the first 3 categories to fit the 3-column grid. For example, 5
                // categories give 3 cells and 2 give 2; null or empty gives an empty list, which
                // clears the grid.
                int count = response.size() > 3 ? 3 : response.size();
                for (int i = 0; i < count; i++) {
                    TattooTemplateCategoryEntity tempEntity = response.get(i);
                    TattooTempCategoryEntity entity = new TattooTempCategoryEntity();
                    entity.setParent_id(tempEntity.getParent_id());
                    entity.setId(tempEntity.getId());
                    entity.setTitle(tempEntity.getName());
                    entity.setType(0);
                    list.add(entity);
                }
            }
            this.tempAdapter.setList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Dagger component with this fragment as both listView and printPreviewView, then
     * injects it, which fills commonPresenter. This must happen before any pick result reaches
     * commonPresenter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTattooHomeComponent.builder().appComponent(appComponent)
                .listView(this)
                .printPreviewView(this)
                .build()
                .inject(this);
    }

    /**
     * Ignores both parameters: it inflates with the fragment's own getLayoutInflater() and
     * attaches to no parent.
     */
    @Override
    protected FragmentTattooHomeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTattooHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * mainActivity is assigned here, before any listener reads it. Both launchers are registered
     * here as well, which is early enough for the Activity Result API.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        galleryLauncher = registerGalleryLauncher();
        takePictureLauncher = registerTakePictureLauncher();
    }

    /**
     * Runs on the main thread (ThreadMode.MAIN), so it writes views directly, after the base class
     * has handled the event. Each branch catches its own exceptions, so a bad payload affects only
     * that branch.
     */
    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getEventCode()) {
            // For 10279, refreshHomeData runs only while the fragment is added, because it reads
            // resources and views.
            case 10279:
                if (isAdded()) {
                    refreshHomeData();
                }
                break;
            case 10144: //通知ui进度更新
                // Acts only while visible, so a print finishing behind another screen neither
                // toasts nor hides loading here.
                if (isSupportVisible()) {
                    PrintPorgress printPorgress = (PrintPorgress) event.getMessage();
                    if (printPorgress == null) {
                        return;
                    }
                    boolean isFinish = printPorgress.getCount() == 0;
                    // progressValue is the progress divided by 100. The == 100 test therefore
                    // needs getProgress() == 10000 together with getCount() == 0; a progress of
                    // 100 gives 1.0f and does not end loading.
                    float progressValue = (float) printPorgress.getProgress() / (float) 100;
                    if (isFinish && progressValue == (float) 100) //指令打印完成回调
                    {
                        ToastUtils.showText(getResources().getString(R.string.print_complete));
                        hideLoading();
                    }
                }
                break;
            case 10022://通用指令打印完成回调
                // Gives the same completion toast and ends loading like 10144, but without any
                // progress checks.
                if (isSupportVisible()) {
                    ToastUtils.showText(getResources().getString(R.string.print_complete));
                    hideLoading();
                }
                break;
            case 10001://连接任务结果
                try {
                    // The cast assumes a ConnectResultEntity payload. A wrong type or null throws,
                    // is caught, and leaves the label unchanged.
                    ConnectResultEntity connectResultEntity = (ConnectResultEntity) event.getMessage();
                    Logger.log("\u8fde\u63a5\u7ed3\u679c:" + connectResultEntity.isConnectSuccess());
                    if (connectResultEntity.isConnectSuccess()) {
                        DevInfoEntity devInfoEntity = connectResultEntity.getDevInfo();
                        // A successful connection to a device that isP90Entity rejects still shows
                        // the not-connected label, because this screen names only P90-class
                        // devices.
                        if (DeviceManager.getInstance().isP90Entity(devInfoEntity)) {
                            String deviceNameEntity = devInfoEntity.getNameTwo();
                            deviceNameEntity = CommonUtil.getInstance().truncateName(deviceNameEntity, 17);
                            deviceNameView.setText(deviceNameEntity);
                            if (isSupportVisible() && !PreferencesUtils.getBoolean("KEY_NAME_TATTOO_GUIDE", false)) {
                                if (guideDialog == null)
                                    guideDialog = new TattooGuidePopup(activity);
                                if (!guideDialog.isShowing())
                                    guideDialog.show();
                            }
                        } else {
                            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                        }
                    } else {
                        deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10003: //设备断开
                try {
                    deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10216://连接状态
                try {
                    // Unboxing a null or non-Boolean payload throws, and the catch leaves the
                    // label unchanged.
                    boolean connectFlag = (boolean) event.getMessage();
                    if (connectFlag) {
                        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getConnectedDevice();
                        // Unlike onSupportVisible, this branch checks neither isPrinterReady nor
                        // null. The device from getConnectedDevice goes straight to isP90Entity.
                        if (DeviceManager.getInstance().isP90Entity(devInfoEntity)) {
                            String deviceName = devInfoEntity.getNameTwo();
                            deviceName = CommonUtil.getInstance().truncateName(deviceName, 17);
                            deviceNameView.setText(deviceName);
                            if (isSupportVisible() && !PreferencesUtils.getBoolean("KEY_NAME_TATTOO_GUIDE", false)) {
                                if (guideDialog == null)
                                    guideDialog = new TattooGuidePopup(activity);
                                if (!guideDialog.isShowing())
                                    guideDialog.show();
                            }
                        } else {
                            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                        }
                    } else {
                        deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10036://连接设备信息更新
                if (event.getMessage() != null && event.getMessage() instanceof DevInfoEntity) {
                    try {
                        DevInfoEntity devInfoEntity = (DevInfoEntity) event.getMessage();
                        DevInfoEntity connectedDeviceEntity = DeviceManager.getInstance().getConnectedDevice();
                        // Acts only when the event's address matches the connected device. The new
                        // name is copied into the connected entity, so later refreshes read it
                        // too, but the label shows it now only if the printer is ready.
                        if (connectedDeviceEntity != null && connectedDeviceEntity.getAddress().equals(devInfoEntity.getAddress())) {
                            if (DeviceManager.getInstance().isP90Entity(devInfoEntity)) {
                                String deviceName = devInfoEntity.getNameTwo();
                                connectedDeviceEntity.setNameTwo(deviceName);
                                if (DeviceManager.getInstance().isPrinterReady()) {
                                    deviceName = CommonUtil.getInstance().truncateName(deviceName, 17);
                                    deviceNameView.setText(deviceName);
                                } else {
                                    deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10035:
                if (event.getMessage() != null && event.getMessage() instanceof DevInfoEntity) {
                    try {
                        DevInfoEntity currentDevice = (DevInfoEntity) event.getMessage();
                        DevInfoEntity connectedDeviceEntity = DeviceManager.getInstance().getConnectedDevice();
                        // 10035 resets the label only when it concerns the connected device and
                        // that device passes isP90Entity. Events for other devices leave the label
                        // alone.
                        if (connectedDeviceEntity != null && connectedDeviceEntity.getAddress().equals(currentDevice.getAddress()) &&
                                DeviceManager.getInstance().isP90Entity(currentDevice)) {
                            deviceNameView.setText(getResources().getString(R.string.plp_not_connected));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Reads only the first element, as a File; extra elements are ignored, and a null or empty
     * list does nothing. With splicing selected it opens TattooSplicingFirstActivity, otherwise
     * the editor with id 0. Afterwards only splicingLayout's flag is cleared.
     */
    @Override
    public void showItemList(List array) {
        try {
            if (array != null && array.size() > 0) {
                File file = (File) array.get(0);
                String path = file.getPath();
                if (splicingLayout.isSelected()) //拼接打印
                {
                    EventReporter.getInstance().reportLanguageEvent("\u7eb9\u8eab_\u62fc\u63a5\u6253\u5370");
                    TattooSplicingFirstActivity.start(activity, true, path);
                } else { //排版
                    TattooEditActivity.start(activity, path, 0);
                }
                splicingLayout.setSelected(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showItemList, but the elements are CompressEntity, and an isP93Device2 device
     * first gets the A4 paper popup. The popup's isConfirm value is ignored, so its callback opens
     * the editor either way.
     */
    @Override
    public void showDraftList(List array) {
        try {
            if (array != null && array.size() > 0) {
                File file = ((CompressEntity) array.get(0)).getFile();
                String path = file.getPath();
                if (splicingLayout.isSelected()) //拼接打印
                {
                    EventReporter.getInstance().reportLanguageEvent("\u7eb9\u8eab_\u62fc\u63a5\u6253\u5370");
                    TattooSplicingFirstActivity.start(activity, true, path);
                } else if (DeviceManager.getInstance().isP93Device2()) { // P93 A4
                    CustomA4PaperSelectedPopup the_a4_paper_selected_popup = new CustomA4PaperSelectedPopup(activity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isConfirm) {
                            TattooEditActivity.start(activity, path, 0);
                        }
                    });
                    new XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).enableDrag(false).asCustom(the_a4_paper_selected_popup).show();
                } else {
                    TattooEditActivity.start(activity, path, 0);
                }
                // On the P93 path this runs while the popup is still open. That does not matter,
                // because the popup's callback does not read the flag.
                splicingLayout.setSelected(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the activity cast in onCreate, which is null before onCreate has run.
     */
    @Override
    public Activity getHostActivity() {
        return mainActivity;
    }
}
