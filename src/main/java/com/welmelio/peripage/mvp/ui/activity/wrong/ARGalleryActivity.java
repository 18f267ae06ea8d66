/*
 * Pages through AR album photos full screen, with one ARGalleryPageFragment per photo from the
 * list passed to launch, starting at the given index under an n/total counter. The toolbar actions
 * work on the current page. Delete asks for confirmation and calls the presenter; download saves a
 * JPEG and adds it to the system gallery; insert-sticker saves a watermarked PNG and opens the
 * note editor; print runs the device check. For A40-series and new devices the saved paper type is
 * pushed to the device first, either here or in onActivityResult for request code 1010.
 * printCurrentPhoto then watermarks, scales and caches the bitmap and opens PrintActivity.
 * hideKeyboard posts event 10042 so the album screen reloads, then closes this one.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityArgalleryBinding;
import com.welmelio.peripage.mvp.model.entity.ARAlbumInfoEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ARGalleryPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ARGalleryPagerAdapter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.ARGalleryPageFragment;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomARPhotoDelPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.printer2.BitmapCache;

import callback.GetBitmapCallback;
import callback.CancelPrintCallback;
import callback.ItemClickListener;

import contract.CommonPresenterHomeView;
import contract.CallbackView;

import app.di.ARGalleryComponent;

import click.ClickUtils;

import app.imaging.ImageEnhancer;
import app.printer2.DeviceManager;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;

public class ARGalleryActivity extends BaseBindingActivity<ARGalleryPresenter, ActivityArgalleryBinding>
        implements CommonPresenterHomeView, CallbackView {

    private ImageView deleteIcon, downloadIcon, insertStickerIcon;
    private ViewPager2 viewPager;
    private TextView pageCounter;

    /**
     * Photos in pager order, replaced in onCreate by the list from the intent; a ViewPager2
     * position indexes both this list and fragmentList.
     */
    private List<ARAlbumInfoEntity> albumList = new ArrayList<>();
    /**
     * One page fragment per photo, built in the same order as albumList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Injected by ARGalleryComponent and returned by getPresenter.
     */
    @Inject
    CommonPresenter commonPresenter;


    /**
     * Passes the start index and the photo list as extras; the list and its entries are serialized
     * into the intent, so they must be Serializable at runtime.
     */
    public static void launch(Context context, int fragmentTab, List<ARAlbumInfoEntity> albumList) {
        Intent intent = new Intent(context, ARGalleryActivity.class);
        intent.putExtra("fragment_tab", fragmentTab);
        intent.putExtra("ar_imgs", (Serializable) albumList);
        context.startActivity(intent);
    }

    @Override
    protected ActivityArgalleryBinding createViewBinding() {
        return ActivityArgalleryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        deleteIcon = binding.ivDelete;
        downloadIcon = binding.ivDownload;
        insertStickerIcon = binding.ivInsertSticker;
        viewPager = binding.viewPager;
        pageCounter = binding.tvNumber;
    }

    @Override
    protected void initData() {

        // All four toolbar actions go through onViewClick, which branches on the view id.
        binding.ivInsertSticker.setOnClickListener(this::onViewClick);
        binding.ivDownload.setOnClickListener(this::onViewClick);
        binding.ivDelete.setOnClickListener(this::onViewClick);
        binding.ivPrint.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Light status-bar icons are used here, and the three action icons are tinted white below.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(false)
                .init();

        deleteIcon.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
        downloadIcon.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
        insertStickerIcon.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The activity serves as both print view and view for the component, which fills
        // commonPresenter.
        ARGalleryComponent.builder()
                .appComponent(appComponent)
                .printView(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int fragmentTab = intent.getIntExtra("fragment_tab", 0);

        // The extra is cast back unchecked; a missing extra leaves an empty list, which gives an
        // empty pager and no counter text.
        albumList = (List<ARAlbumInfoEntity>) intent.getSerializableExtra("ar_imgs");
        if (albumList == null){
            albumList = new ArrayList<>();
        }

        for (ARAlbumInfoEntity item : albumList){
            fragmentList.add(ARGalleryPageFragment.newInstance(item));
        }

        ARGalleryPagerAdapter adapter = new ARGalleryPagerAdapter(this, fragmentList);
        viewPager.setAdapter(adapter);
        // The counter is 1-based: opening at index 2 of 5 photos shows 3/5.
        if (albumList.size() > 0){
            pageCounter.setText(String.format("%s/%s", fragmentTab + 1, albumList.size()));
        }

        viewPager.setCurrentItem(fragmentTab);
        // Keeps every page alive off screen; Math.max keeps the limit at least 1 because
        // ViewPager2 rejects 0, which an empty list would otherwise give.
        viewPager.setOffscreenPageLimit(Math.max(1, albumList.size()));

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the counter in step with swipes, as position + 1 over the list size.
                if (albumList != null && albumList.size() > 0) {
                    pageCounter.setText(String.format("%s/%s", position + 1, albumList.size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public CommonPresenter getPresenter() {
        return this.commonPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a result with request code 1010 and RESULT_OK, printing goes ahead only if
        // CommonUtil's Bluetooth check passes. A40-series and new devices first get the saved
        // paper type pushed; other devices print directly.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            if (CommonUtil.getInstance().checkBluetooth(this)) {
                if (DeviceManager.getInstance().isCurrentA40Series() || DeviceManager.getInstance().isNewPpgDevice()) {
                    // The a4DeviceType preference defaults to 2, which makes the popup default 0,
                    // while any other value makes it 3; a saved a4PaperTypePopup choice takes
                    // precedence over that default.
                    int paperType = PreferencesUtils.getInt("a4DeviceType", 2);
                    int defaultPaperType = paperType == 2 ? 0 : 3;
                    paperType = PreferencesUtils.getInt("a4PaperTypePopup", defaultPaperType);
                    DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                    if (connectedDevice != null) {
                        // Paper type 1 maps to 0, 2 maps to 1 and anything else to 2; with neither
                        // preference saved, paperType is 0 and a9Type is 2.
                        int a9Type = paperType == 1 ? 0 : (paperType == 2 ? 1 : 2);
                        connectedDevice.setA9576(a9Type);
                        DeviceManager.getInstance().applyA9InchesDefault(a9Type);
                        DeviceManager.getInstance().sendPaperType(0);
                    }
                }
                printCurrentPhoto();
            }
        }
    }

    /**
     * Reads the current index when called, so the page showing at that moment is the one printed.
     */
    private void printCurrentPhoto() {
        int paperSize = CommonUtil.getInstance().getPrinterType();

        // Reports a usage event whose label depends on whether getPrinterType returns 0.
        EventReporter.getInstance().reportLanguageEvent(paperSize == 0 ? "PF_AR\u7167\u7247_\u6253\u5370" : "A4_AR\u7167\u7247_\u6253\u5370");

        int currenItem = viewPager.getCurrentItem();
        // Returns without printing when the current index is outside albumList, for example with
        // an empty list.
        if (albumList == null || albumList.size() <= currenItem) {
            return;
        }

        final ARAlbumInfoEntity info = albumList.get(currenItem);
        // The loading dialog shows now and the bitmap is requested 500 ms later; the load callback
        // dismisses the dialog.
        showLoading();
        viewPager.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      ImageLoader2.loadBitMap(ARGalleryActivity.this, info.getImage_uri(), new GetBitmapCallback() {
                                          @Override
                                          public void onGetBitmap(Bitmap bitmap) {
                                              // A recycled bitmap skips printing, but the dialog
                                              // is still dismissed below.
                                              if (!bitmap.isRecycled()) {
                                                  int picWidth = bitmap.getWidth();

                                                  // getDimension returns pixels, so the width
                                                  // comparison below is in pixels.
                                                  float needWidth = getResources().getDimension(R.dimen.dp_330);
                                                  // The bitmap sent to print carries a black text
                                                  // watermark offset 10 from the corner.
                                                  Bitmap newBm = BitmapUtils.addTextMark(bitmap, "PeriPage AR", 34, Color.BLACK, 10, 10);
                                                  Bitmap cachedBitmap;
                                                  // Narrow photos are scaled up to the minimum print width
                                                  if (picWidth < needWidth) {
                                                      // Both axes use the ratio of target width to
                                                      // original width: a 660 px wide photo against a 990
                                                      // px target gives 1.5, so a 660x880 watermarked
                                                      // bitmap becomes 990x1320.
                                                      float scaledWidth = needWidth / picWidth;
                                                      Matrix matrix = new Matrix();
                                                      matrix.postScale(scaledWidth, scaledWidth);
                                                      cachedBitmap = Bitmap.createBitmap(newBm, 0, 0, newBm.getWidth(), newBm.getHeight(), matrix, true);
                                                      // PrintActivity.start gets no image argument, so the
                                                      // bitmap reaches the print flow through
                                                      // ImageEnhancer and BitmapCache, which both branches
                                                      // set.
                                                      ImageEnhancer.setCachedBitmap(cachedBitmap);
                                                      BitmapCache.getInstance().setSource(cachedBitmap, false);
                                                  } else {
                                                      ImageEnhancer.setCachedBitmap(newBm);
                                                      BitmapCache.getInstance().setSource(newBm, false);
                                                  }

                                                  // text_mode is stored as false before the print
                                                  // screen opens.
                                                  PreferencesUtils.putBoolean("text_mode", false);

                                                  PrintActivity.start(ARGalleryActivity.this, 1, 4, false, true, 6);
                                              }
                                              hideLoading();
                                          }
                                      });
                                  }
                              },
                500);
    }
    @Override
    public void hideKeyboard() {
        // Posts sticky event 10042, on which ARAlbumActivity reloads its grid, then closes the
        // gallery.
        EventBus.getDefault().postSticky(new MessageEvent(10042, null));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // Current page index; each action checks it against albumList before use.
        int tab = viewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.ivDelete:
                if (albumList != null && albumList.size() > tab) {
                    ARAlbumInfoEntity info = albumList.get(tab);
                    CustomARPhotoDelPopup popup = new CustomARPhotoDelPopup(this, new CancelPrintCallback() {
                        @Override
                        public boolean onCancelClick() {
                            return true;
                        }

                        @Override
                        public boolean onConfirmClick() {
                            // Only the item id goes to the presenter here, whereas the album
                            // screen also passes a position.
                            presenter.deletePhotoFile(info.getId());
                            return true;
                        }
                    });

                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(popup)
                            .show();
                }
                break;
            case R.id.ivDownload:
                if (albumList != null && albumList.size() > tab) {
                    final ARAlbumInfoEntity info = albumList.get(tab);
                    ImageLoader2.loadBitMap(MyApplication.getInstance(), info.getImage_uri(), new GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {

                            // The file name is the id plus _ar, with .jpeg added when the name has
                            // no dot: id 57 gives 57_ar.jpeg.
                            String name = String.format("%s_ar", info.getId());
                            if (!name.contains(".")) {
                                name += ".jpeg";
                            }
                            File targetFile = FileUtil.getDownloadFile(name);
                            // Only a successful JPEG save goes on to insert the image into
                            // MediaStore (decoded again from the saved file), broadcast a media
                            // scan and show the success toast; a failed save shows nothing.
                            if (BitmapUtils.saveBitmap(bitmap, targetFile, Bitmap.CompressFormat.JPEG, false)) {
                                MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeFile(targetFile.getAbsolutePath()), targetFile.getName(), null);
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(targetFile);
                                intent.setData(uri);
                                sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了

                                ToastUtils.showIconToast(R.mipmap.toast_sure_bg);
                            }
                        }
                    });
                }
                break;
            case R.id.ivInsertSticker:
                if (albumList != null && albumList.size() > tab) {
                    final ARAlbumInfoEntity info = albumList.get(tab);
                    // Follows the same pattern as printing: dialog first, bitmap load 500 ms
                    // later, dialog dismissed in the callback.
                    showLoading();
                    viewPager.postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                  ImageLoader2.loadBitMap(MyApplication.getInstance(), info.getImage_uri(),
                                                          new GetBitmapCallback() {
                                                              @Override
                                                              public void onGetBitmap(Bitmap bitmap) {
                                                                  if (!bitmap.isRecycled()) {
                                                                      // The watermarked photo is saved as PNG to a new
                                                                      // material file, and that file's path opens the note
                                                                      // editor.
                                                                      File targetFile = FileUtil.createMaterialFile();
                                                                      Bitmap newBm = BitmapUtils.addTextMark(bitmap, "PeriPage AR", 34, Color.BLACK, 10, 10);
                                                                      BitmapUtils.saveBitmap(newBm, targetFile, Bitmap.CompressFormat.PNG, false);
                                                                      EditNoteActivity.start(ARGalleryActivity.this, null, targetFile.getPath(), "");
                                                                  }
                                                                  hideLoading();

                                                              }
                                                          });
                                              }
                                          },
                            500);
                }
                break;
            case R.id.ivPrint:
                // The device check gets 6 and answers with a position; -1 shows the connect prompt
                // instead of printing.
                CommonUtil.getInstance().checkDeviceBeforePrint(ARGalleryActivity.this, 6, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        if (position == -1) {
                            DeviceManager.getInstance().showConnectPrompt(ARGalleryActivity.this);
                            return;
                        }
                        // A40-series and new devices pick paper in a popup that must be answered.
                        // The choice is applied with the same mapping as onActivityResult before
                        // printing; other devices print at once.
                        if (DeviceManager.getInstance().isCurrentA40Series() ||
                                DeviceManager.getInstance().isNewPpgDevice() ) {
                            CustomA4SelectPaperPopup customA4SelectPaperPopup = new CustomA4SelectPaperPopup(ARGalleryActivity.this, false, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean isAgree) {
                                    // Without a connected device the paper settings are skipped,
                                    // but printing still starts.
                                    DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
                                    if (connectedDevice != null) {
                                        int paperType = PreferencesUtils.getInt("a4DeviceType", 2);
                                        int defaultPaperType = paperType == 2 ? 0 : 3;
                                        paperType = PreferencesUtils.getInt("a4PaperTypePopup", defaultPaperType);
                                        int a9Type = paperType == 1 ? 0 : (paperType == 2 ? 1 : 2);
                                        connectedDevice.setA9576(a9Type);
                                        DeviceManager.getInstance().applyA9InchesDefault(a9Type);
                                        DeviceManager.getInstance().sendPaperType(0);
                                    }
                                    ARGalleryActivity.this.printCurrentPhoto();
                                }
                            });
                            new XPopup.Builder(ARGalleryActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .enableDrag(false)
                                    .asCustom(customA4SelectPaperPopup)
                                    .show();
                        } else {
                            printCurrentPhoto();
                        }
                    }
                });
            default:
                break;
        }
    }
}
