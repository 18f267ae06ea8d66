/*
 * Lets the user pick two to four photos, lays them out in a puzzle template, edits single pieces
 * and sends the merged image to a print screen. Picking starts in initData(Bundle); each picked
 * image is test-loaded through GpuFilterProcessor, and the paths that load are passed to
 * commonPresenter.compress4A4. onOrderList then either passes a multi-item result to
 * presenter.fetchBitmap or swaps one piece in place. clearSelection and onPuzzleSelected rebuild
 * the layout from presenter.getBitmaps(). selectedPieceIndex, set in onPieceSelected, is the
 * shared index into presenter.getSelectedPath() for filter, adjust, event and replacement paths;
 * firstPickPending decides whether an empty or cancelled pick closes the screen.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityImagePieceBinding;
import com.welmelio.peripage.mvp.model.entity.CompressEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ImageModel;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ImagePiecePresenter;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ImagePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4PhotoEditActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FilterListAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImagePiecePuzzleAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4SelectPaperPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSwitchMachinePopup;
import com.welmelio.peripage.mvp.ui.weight.puzzle.PuzzleLayout;
import com.welmelio.peripage.mvp.ui.weight.puzzle.PuzzlePiece;
import com.welmelio.peripage.mvp.ui.weight.puzzle.SquarePuzzleView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PuzzleTemplateProvider;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.GpuFilterProcessor;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import app.di.ImagePieceComponent;

import filter.FilterManager;

import app.imaging.ImageEnhancer;

import log.Logger;

import com.lxj.xpopup.XPopup;

import app.printer2.BitmapCache;
import app.printer2.DeviceManager;

import callback.GetBitmapCallback;
import callback.ItemClickListener;
import callback.PuzzleItemListener;

import contract.CallbackView;
import contract.PuzzlePieceView;

public class ImagePieceActivity
    extends BaseBindingActivity<ImagePiecePresenter, ActivityImagePieceBinding>
    implements PuzzlePieceView, CallbackView, PuzzleItemListener, FilterListAdapter.SelectListener {

  /**
   * Plain launch with no extras; the screen gets its images only from the picker opened in
   * initData(Bundle).
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, ImagePieceActivity.class);
    context.startActivity(starter);
  }

  private View actionbarRoot;
  private SquarePuzzleView puzzleView;
  private RecyclerView puzzleListView;
  private FilterListAdapter filterAdapter;
  private RecyclerView filterListView;

  private LinearLayout editToolsLayout;
  private LinearLayout bottomBarLayout;
  private LinearLayout filterBarLayout;
  private LinearLayout adjustBarLayout;
  private ImagePiecePuzzleAdapter puzzleAdapter;
  /**
   * Index of the piece last reported by onPieceSelected, -1 after deselection and 0 before any
   * selection; filter, adjust, event and replacement code all index presenter.getSelectedPath()
   * with it.
   */
  private int selectedPieceIndex;
  private ImageView flipHorizontallyIcon;
  private ImageView flipVerticallyIcon;
  private ImageView rotationIcon;
  /**
   * Last filter chosen in onFilterSelected; it stays null until a filter is tapped, and imgPrint
   * reads its name.
   */
  private PhotoEditEntity selectedFilterEntity;
  /**
   * True until the first result reaches onOrderList; while true, a cancelled or empty pick
   * finishes the activity because there is no puzzle to return to.
   */
  private boolean firstPickPending = true;
  /**
   * Used here only to call compress4A4 on the paths that loaded successfully.
   */
  CommonPresenter commonPresenter;

  /**
   * Opens the picker only after the permission check reports back; the selection limits depend on
   * how many bitmaps the presenter already holds.
   */
  private void pickImages() {
    CommonUtil.getInstance()
        .checkPermission(
            ImagePieceActivity.this,
            new ItemClickListener() {
              @Override
              public void onCustomItemClick(int position) {
                // The puzzle holds at most four images and needs at least two. With one bitmap
                // already present, max is 3 and min is 1; with three present, max is 1 and min is
                // Math.max(0, -1) = 0.
                int maxSelectNum = 4 - presenter.getBitmaps().size();
                int minSelectNum = Math.max(0, 2 - presenter.getBitmaps().size());

                ImagePickerHelper.getInstance()
                    .startPickerWithLimit(
                        ImagePieceActivity.this,
                        maxSelectNum,
                        minSelectNum,
                        new ImagePickerHelper.PickListener() {
                          @Override
                          public void onCancel() {
                            // A cancel before any image was accepted leaves nothing on screen, so
                            // the activity closes; later cancels keep the current puzzle.
                            if (firstPickPending) {
                              finish();
                            }
                          }

                          @Override
                          public void onError(String error) {
                            // An error equal to the loadFailed string is dropped silently; any
                            // other error is shown and the picker reopens as a first pick.
                            if (!getString(R.string.loadFailed).equalsIgnoreCase(error)) {
                              firstPickPending = true;
                              onMessage(error);
                              pickImages();
                            }
                          }

                          @Override
                          public void onImagesPicked(List imagePaths) {
                            Logger.log("imagePaths = " + imagePaths);
                            // An empty selection does nothing, so the screen stays as it is.
                            if (!imagePaths.isEmpty()) {
                              List validPaths = new ArrayList<>();
                              for (int index = 0; index < imagePaths.size(); index++) {
                                String path = (String) imagePaths.get(index);
                                // Decoded synchronously on the calling thread, one image per loop
                                // pass.
                                Bitmap bitmap = BitmapUtils.decodeBitmap(path);
                                // Each image is scaled to the action bar root's width and keeps its
                                // aspect ratio. For example, 1000x2000 at a width of 540 px gives
                                // 540x1080. The action bar root must already be laid out, or width is 0.
                                float width = actionbarRoot.getWidth();
                                float height = bitmap.getHeight() * width / bitmap.getWidth();
                                // Copied into an effectively final local so the callback can tell
                                // whether it belongs to the last picked image.
                                int currentIndex = index;
                                GpuFilterProcessor.getInstance()
                                    .loadBitmapIntoCutView(
                                        ImagePieceActivity.this,
                                        bitmap,
                                        null,
                                        (int) width,
                                        (int) height,
                                        new ItemClickListener() {
                                          @Override
                                          public void onCustomItemClick(boolean success) {
                                            // Only paths whose cut-view load succeeded go into
                                            // validPaths.
                                            if (success) {
                                              validPaths.add(path);
                                              // Compression is started from the callback of the
                                              // last index, using whatever validPaths holds at
                                              // that moment.
                                              if (currentIndex == imagePaths.size() - 1) {
                                                commonPresenter.compress4A4(validPaths);
                                              }
                                            } else {
                                              ToastUtils.showText(
                                                  getResources()
                                                      .getString(R.string.str_picture_2_large));
                                              if (currentIndex == imagePaths.size() - 1) {
                                                // When the last image fails and nothing is usable
                                                // (no existing bitmaps and no valid new paths), the
                                                // picker reopens as a first pick. Otherwise the
                                                // valid subset is compressed; for example, three
                                                // picks where the second fails compress [p1, p3].
                                                if (presenter.getBitmaps().size() == 0
                                                    && validPaths.isEmpty()) {
                                                  firstPickPending = true;
                                                  pickImages();
                                                } else {
                                                  commonPresenter.compress4A4(validPaths);
                                                }
                                              }
                                            }
                                          }
                                        });
                              }
                            }
                          }
                        });
              }
            });
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Applies the immersive status bar to the action bar root with dark status-bar text.
    ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
    // Clears the stored filter name; imgPrint writes the chosen filter's name back before
    // printing.
    PreferencesUtils.putString("KEY_NAME_FILTER_NAME", "");
    presenter.initPuzzleView(this, puzzleView);
    LinearLayoutManager puzzleManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    puzzleListView.setLayoutManager(puzzleManager);
    // Starts empty; clearSelection fills it with templates that match the bitmap count.
    puzzleAdapter = new ImagePiecePuzzleAdapter(null);
    puzzleAdapter.setListener(this);
    puzzleListView.setAdapter(puzzleAdapter);

    LinearLayoutManager filterManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    filterListView.setLayoutManager(filterManager);
    // The filter list comes from FilterManager, and taps come back through onFilterSelected.
    filterAdapter = new FilterListAdapter(FilterManager.getInstance().getFilterList());
    filterAdapter.setListener(this);
    filterListView.setAdapter(filterAdapter);

    // Tints the three edit icons black.
    rotationIcon.setColorFilter(getResources().getColor(R.color.color000000));
    flipHorizontallyIcon.setColorFilter(getResources().getColor(R.color.color000000));
    flipVerticallyIcon.setColorFilter(getResources().getColor(R.color.color000000));
    // The picker opens right away, so the puzzle stays empty until images come back through the
    // pick callbacks.
    pickImages();
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Binds this activity as both the puzzle view and the common callback view before injecting
    // its dependencies.
    ImagePieceComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .commonView(this)
        .build()
        .inject(this);
  }

  @Override
  public void showSelection() {
    // Clears the loading dialog first so it does not sit over the paper popup.
    hideLoading();
    CustomA4SelectPaperPopup popup =
        new CustomA4SelectPaperPopup(this, false, new ItemClickListener() {
          @Override
          public void onCustomItemClick(boolean changed) {
            // The paper type goes to the device only when one is connected; showLoading and
            // refresh run either way.
            DevInfoEntity currentDevice = DeviceManager.getInstance().getConnectedDevice();
            if (currentDevice != null) {
              // Stored machine type defaults to 2. For type 2 the default saved paper type is 0,
              // otherwise 3.
              int machineType = PreferencesUtils.getInt("a4DeviceType", 2);
              int defaultPaperType = machineType == 2 ? 0 : 3;
              int savedPaperType =
                  PreferencesUtils.getInt("a4PaperTypePopup", defaultPaperType);
              // Maps the saved paper type to the value sent to the device: 1 gives 0, 2 gives 1,
              // and anything else (including 0 and 3) gives 2. For example, machine type 2 with
              // nothing saved gives saved 0, so sdkPaperType is 2.
              int sdkPaperType = 2;
              if (savedPaperType == 1) {
                sdkPaperType = 0;
              } else if (savedPaperType == 2) {
                sdkPaperType = 1;
              }

              currentDevice.setA9576(sdkPaperType);
              DeviceManager.getInstance()
                  .applyA9InchesDefault(sdkPaperType);
              DeviceManager.getInstance()
                  .sendPaperType(0);
            }
            showLoading();
            refresh();
          }
        });

    // The popup cannot be closed by back or an outside touch, so the user must confirm, which then
    // leads to refresh.
    new XPopup.Builder(ImagePieceActivity.this)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(Boolean.FALSE)
        .hasShadowBg(false)
        .asCustom(popup)
        .show();
  }

  @Override
  public void onOrderList(List list) {
    // The first result clears the flag, so later cancels in the picker no longer close the screen.
    if (firstPickPending) {
      firstPickPending = false;
    }
    // Any result whose size is not exactly one goes to presenter.fetchBitmap. Exactly one result
    // is taken as a replacement for the piece at selectedPieceIndex.
    if (list.size() != 1) {
      presenter.fetchBitmap(list);
      return;
    }
    CompressEntity entity = (CompressEntity) list.get(0);
    String path = entity.getFile().getPath();
    ArrayList<ImageModel> models = presenter.getSelectedPath();
    // Decodes the compressed file at full size as the new piece bitmap.
    Bitmap icon = BitmapFactory.decodeFile(path);
    List bitmaps = presenter.getBitmaps();
    List newBitmaps = new ArrayList();
    // Copies every bitmap except the selected index, which gets the new one. The model at that
    // index is replaced by a new ImageModel whose operation path and path both point at the
    // compressed file.
    for (int i = 0; i < bitmaps.size(); i++) {
      if (selectedPieceIndex == i) {
        newBitmaps.add(icon);
        ImageModel imageModel = new ImageModel(path);
        imageModel.setLocalOperationPath(path);
        imageModel.setLocalMediaPath(entity.getLocalMediaPath());
        models.remove(i);
        models.add(i, imageModel);
      } else {
        newBitmaps.add(bitmaps.get(i));
      }
    }
    // The list returned by getBitmaps is updated in place instead of being swapped for newBitmaps.
    bitmaps.clear();
    bitmaps.addAll(newBitmaps);
    // The view's piece is replaced separately, because the bitmap list update above does not
    // redraw the puzzle.
    puzzleView.replacePiece(this, icon, "");
  }

  @Override
  protected void initView() {
    // Caches binding views in fields; other methods reach them through these fields.
    actionbarRoot = binding.rootActionbar;
    puzzleView = binding.puzzleView;
    puzzleListView = binding.puzzleRecyclerView;
    filterListView = binding.lvFilter;
    editToolsLayout = binding.llEditModel;
    bottomBarLayout = binding.llTools;
    filterBarLayout = binding.llFilter;
    adjustBarLayout = binding.llAdjust;
    rotationIcon = binding.imgRotation;
    flipHorizontallyIcon = binding.imgFlipHorizontally;
    flipVerticallyIcon = binding.imgFlipVertically;
  }

  @Override
  public void clearSelection() {
    // Posted to the list's message queue, so the rebuild runs after the currently queued UI work.
    puzzleListView.post(
        new Runnable() {
          @Override
          public void run() {
            try {
              List entities = presenter.getBitmaps();
              // Resets the template highlight to the first entry, which is the one applied below.
              puzzleAdapter.setSelectedPosition(0);
              int count = entities.size();
              // Loads templates for the current number of bitmaps, so a two-image puzzle is only
              // offered two-image layouts from the provider.
              puzzleAdapter.setList(PuzzleTemplateProvider.getInstance().getPuzzleTemplates(false, count));
              List<PuzzleLayout> layouts = puzzleAdapter.getData();
              // If no template comes back, the puzzle view is left as it was.
              if (layouts != null && layouts.size() > 0) {
                PuzzleLayout puzzleLayout = layouts.get(0);
                puzzleView.setPuzzleLayout(puzzleLayout);
                puzzleView.addPieces(
                    ImagePieceActivity.this, entities);
              }
            } catch (Exception e) {
              // Failures are only printed; the finally block still hides the loading dialog 300 ms
              // later, so it never stays up.
              e.printStackTrace();
            } finally {
              puzzleListView.postDelayed(
                  new Runnable() {
                    @Override
                    public void run() {
                      hideLoading();
                    }
                  },
                  300L);
            }
          }
        });
  }

  @Override
  protected ActivityImagePieceBinding createViewBinding() {
    // Inflates the layout binding that initView reads its views from.
    return ActivityImagePieceBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initData() {
    // Every clickable view goes to onViewClick, which dispatches on the view id.
    binding.close.setOnClickListener(this::onViewClick);
    binding.imgPrint.setOnClickListener(this::onViewClick);
    binding.imgHide.setOnClickListener(this::onViewClick);
    binding.llPhoto.setOnClickListener(this::onViewClick);
    binding.llFilterIcon.setOnClickListener(this::onViewClick);
    binding.llAdjustIcon.setOnClickListener(this::onViewClick);
    binding.imgRotation.setOnClickListener(this::onViewClick);
    binding.imgFlipHorizontally.setOnClickListener(this::onViewClick);
    binding.imgFlipVertically.setOnClickListener(this::onViewClick);
  }

  @Override
  public void showLoading() {
    // Passes false to the base class's loading dialog.
    showLoading2(false);
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  public void onMessage(String message) {
    // Hides loading before the toast, so failures reported here also end any pending progress.
    hideLoading();
    ToastUtils.showText(message);
  }

  @Override
  public void refresh() {
    try {
      // The presenter renders the puzzle view to a file and passes that File to the callback.
      presenter.savePuzzle(
          puzzleView,
          new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object file) {
              onPuzzleSaved((File) file);
            }

            public void onPuzzleSaved(File file) {
              // Routes by login type and the stored machine type: login 6 goes to tattoo print,
              // login 2 with machine 2 goes to A4 print, and all other pairs go to PrintActivity.
              int loginType = CommonUtil.getInstance().getLoginType();
              int machineType = PreferencesUtils.getInt("a4DeviceType", 2);
              String
                  imagePath = file.getPath();
              if (loginType == 6) {
                // The saved file is stored as a one-item JSON model list under KEY_A4_PHOTO_LIST,
                // and the print channel key is removed. The A4 branch repeats this same setup.
                List imageModels = new ArrayList<>();
                ImageModel model = new ImageModel();
                model.setLocal_path(imagePath);
                imageModels.add(model);
                PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(imageModels));
                PreferencesUtils.remove("KEY_NAME_A4_PRINT_CHANNEL");
                hideLoading();
                // Launched with mode 9 and a fixed title string.
                TattooPrintActivity.launch(ImagePieceActivity.this, 9, "拼图打印");
              } else if (loginType == 2 && machineType == 2) {
                List imageModels = new ArrayList<>();
                ImageModel model = new ImageModel();
                model.setLocal_path(imagePath);
                imageModels.add(model);
                PreferencesUtils.putString("KEY_A4_PHOTO_LIST", JsonUtils.toJson(imageModels));
                PreferencesUtils.remove("KEY_NAME_A4_PRINT_CHANNEL");
                hideLoading();
                A4ImagePrintActivity.startWithFile(
                    ImagePieceActivity.this,
                    2,
                    "拼图打印",
                    "img", 1,
                    "a4_click_image_piece_print",
                    "首页-图片打印-拼图");
              } else {
                // Loaded asynchronously; loading stays visible until the bitmap arrives.
                ImageLoader2.loadBitMap(
                    ImagePieceActivity.this,
                    imagePath,
                    new GetBitmapCallback() {
                      @Override
                      public void onGetBitmap(Bitmap bitmap) {
                        hideLoading();
                        // The bitmap is put in ImageEnhancer's and BitmapCache's slots before
                        // PrintActivity starts, so the print screen has a source to read.
                        ImageEnhancer.setCachedBitmap(bitmap);
                        BitmapCache.getInstance().setSource(bitmap, false);
                        PrintActivity.startPrintActivity(
                            ImagePieceActivity.this, 1, 4, false, true, 1, 20);
                      }
                    });
              }
            }
          });
    } catch (Exception e) {
      // Only exceptions thrown synchronously by savePuzzle land here; errors inside the callback
      // are not caught by this block.
      hideLoading();
      e.printStackTrace();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results for request codes 1001 and 1002 are handed to ImagePickerHelper.
    if (requestCode == 1001
        || requestCode == 1002) {
      ImagePickerHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
    } else if (requestCode == 188) {
      // Request code 188 carries a PictureSelector result, which is handled here instead of
      // through the PickListener.
      CommonUtil.getInstance().onPictureResult(this);
      if (resultCode == RESULT_OK && data != null) {
        List medias = PictureSelector.obtainSelectorList(data);
        if (medias.size() > 0) {
          LocalMedia item = (LocalMedia) medias.get(0);
          // Logs every path and size field of the first item for diagnosis.
          Logger.dump(
              "CompressPath："
                  + item.getCompressPath()
                  + "\nOriginal："
                  + item.getPath()
                  + "\nCropPath："
                  + item.getCutPath()
                  + "\nisOriginal："
                  + item.isOriginal()
                  + "\nOriginalPath："
                  + item.getOriginalPath()
                  + "\nAndroid Q To Path："
                  + item.getSandboxPath()
                  + "\n文件名: "
                  + item.getFileName()
                  + "\n是否压缩:"
                  + item.isCompressed()
                  + "\n压缩:"
                  + item.getCompressPath()
                  + "\n初始路径:"
                  + item.getPath()
                  + "\n绝对路径:"
                  + item.getRealPath()
                  + "\n是否裁剪:"
                  + item.isCut()
                  + "\n裁剪路径:"
                  + item.getCutPath()
                  + "\n是否开启原图:"
                  + item.isOriginal()
                  + "\n原图路径:"
                  + item.getOriginalPath()
                  + "\n沙盒路径:"
                  + item.getSandboxPath()
                  + "\n水印路径:"
                  + item.getWatermarkPath()
                  + "\n视频缩略图:"
                  + item.getVideoThumbnailPath()
                  + "\n原始宽高: "
                  + item.getWidth()
                  + "x"
                  + item.getHeight()
                  + "\n裁剪宽高: "
                  + item.getCropImageWidth()
                  + "x"
                  + item.getCropImageHeight()
                  + "\n文件大小: "
                  + PictureFileUtils.formatAccurateUnitFileSize(item.getSize())
                  + "\n文件时长: "
                  + item.getDuration());
          List validPaths = new ArrayList<>();
          for (int index = 0; index < medias.size(); index++) {
            LocalMedia media = (LocalMedia) medias.get(index);
            // Prefers the real path and falls back to getPath when the real path is empty.
            String path = media.getRealPath();
            if (TextUtils.isEmpty(path)) {
              path = media.getPath();
            }
            Bitmap bitmap = BitmapUtils.decodeBitmap(path);
            float width = actionbarRoot.getWidth();
            // Same width-based scaling as in pickImages; the action bar root must have a width.
            float height = bitmap.getHeight() * width / bitmap.getWidth();
            String pickedPath = path;
            int currentIndex = index;
            GpuFilterProcessor.getInstance()
                .loadBitmapIntoCutView(
                    this,
                    bitmap,
                    null,
                    (int) width,
                    (int) height,
                    new ItemClickListener() {
                      @Override
                      public void onCustomItemClick(boolean success) {
                        if (success) {
                          validPaths.add(pickedPath);
                          // As in pickImages, compression starts from the last index's callback
                          // with the paths gathered so far.
                          if (currentIndex == medias.size() - 1) {
                            commonPresenter.compress4A4(validPaths);
                          }
                        } else {
                          ToastUtils.showText(
                              getResources()
                                  .getString(R.string.str_picture_2_large));
                          if (currentIndex == medias.size() - 1) {
                            // Here the reopen depends only on the existing bitmap count, so with
                            // no bitmaps yet, a failed last image reopens the picker even when
                            // earlier images succeeded.
                            if (presenter.getBitmaps().size() == 0) {
                              firstPickPending = true;
                              pickImages();
                            } else {
                              commonPresenter.compress4A4(validPaths);
                            }
                          }
                        }
                      }
                    });
          }
        }
      } else if (firstPickPending) {
        // A cancelled result or missing data during the first pick closes the screen.
        finish();
      }
    } else if (requestCode == 1010) {
      if (resultCode == RESULT_OK) {
        // On a supported device, a switch-machine popup opens with 20 and 103 and cannot be
        // dismissed with back; otherwise printing goes ahead only after the connection check
        // passes.
        if (DeviceManager.getInstance().isSupportedDevice()) {
          CustomSwitchMachinePopup popup =
              new CustomSwitchMachinePopup(
                  this, 20, 103);
          new XPopup.Builder(ImagePieceActivity.this)
              .dismissOnBackPressed(Boolean.FALSE)
              .asCustom(popup)
              .show();
        } else {
          // If the connection check fails, the method returns without calling onPrintCallback.
          if (!CommonUtil.getInstance().checkConnection(this)) {
            return;
          }
          presenter.onPrintCallback();
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Releases the puzzle view before super.onDestroy; a failure there is printed, so
    // super.onDestroy still runs.
    try {
      if (puzzleView != null) {
        puzzleView.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent messageEvent) {
    super.onEvent(messageEvent);
    // Only event code 10167 with an ImageModel payload is handled; other events get just the base
    // handling.
    if (messageEvent.getEventCode() == 10167) {
      Object msg = messageEvent.getMessage();
      if (msg instanceof ImageModel) {
        try {
          ImageModel imageModel = (ImageModel) msg;
          ArrayList<ImageModel> selectedPath = presenter.getSelectedPath();
          // Remove-then-add at the same index replaces the selected piece's model while keeping
          // list size and order. The model's filter is then reapplied to that piece.
          selectedPath.remove(selectedPieceIndex);
          selectedPath.add(selectedPieceIndex, imageModel);
          presenter.onDealPuzzleViewFilterClick(this, puzzleView, selectedPieceIndex, imageModel.getModel());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onPieceSelected(PuzzlePiece puzzlePiece, int index) {
    selectedPieceIndex = index;
    // An index of -1 means no piece is selected, so the template list comes back and the edit
    // tools hide.
    if (index == -1) {
      puzzleListView.setVisibility(View.VISIBLE);
      editToolsLayout.setVisibility(View.GONE);
    } else {
      // For a real piece, the filter list highlights that piece's filter and scrolls to its
      // position, or to 0 when it has none.
      ImageModel imageModel = presenter.getSelectedPath().get(index);
      PhotoEditEntity filterEntity = imageModel.getModel();
      filterAdapter.setSelectedEntity(filterEntity);
      filterListView.smoothScrollToPosition(
          filterEntity == null ? 0 : filterEntity.getPosition());
      puzzleListView.setVisibility(View.GONE);
      editToolsLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onPieceSwapped(int fromIndex, int toIndex) {
    // Keeps the presenter's per-piece data in the same order as the pieces the view just swapped.
    presenter.onSwappedPieceData(fromIndex, toIndex);
  }

  public void onViewClick(View v) {
    // Taps that come too quickly are ignored.
    if (ClickUtils.isFastClick(v)) {
      return;
    }
    switch (v.getId()) {
      case R.id.llPhoto:
        {
          // Action codes passed to the presenter: 0 for the photo button, 1 for rotation, 2 for
          // horizontal flip, 3 for vertical flip.
          presenter.onDealPuzzleViewClick(this, puzzleView, 0);
          break;
        }
      case R.id.llFilterIcon:
        {
          // Shows only the filter bar and its list; the template list, bottom tools and adjust bar
          // are hidden.
          puzzleListView.setVisibility(View.GONE);
          bottomBarLayout.setVisibility(View.GONE);
          filterBarLayout.setVisibility(View.VISIBLE);
          filterListView.setVisibility(View.VISIBLE);
          adjustBarLayout.setVisibility(View.GONE);
          break;
        }
      case R.id.llAdjustIcon:
        {
          // Opens the photo editor for the selected piece's model, passing 2.
          ImageModel imageModel =
              presenter.getSelectedPath().get(selectedPieceIndex);
          A4PhotoEditActivity.start(this, imageModel, 2);
          break;
        }
      case R.id.imgPrint:
        {
          try {
            // selectedFilterEntity is null until a filter is chosen, so getName throws and the
            // stored name stays as cleared in initData(Bundle). Printing goes ahead either way.
            PreferencesUtils.putString(
                "KEY_NAME_FILTER_NAME", selectedFilterEntity.getName());
          } catch (Exception e) {
            e.printStackTrace();
          }
          presenter.onPrintClick(this);
          break;
        }
      case R.id.imgHide:
        {
          // Toggles: if the bottom bar is hidden, show it; otherwise deselect all pieces, redraw,
          // and go back to the template list. The filter list, filter bar and adjust bar are
          // hidden in both cases.
          if (!bottomBarLayout.isShown()) {
            puzzleListView.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.VISIBLE);
          } else {
            puzzleView.resetSelection();
            puzzleView.invalidate();
            puzzleListView.setVisibility(View.VISIBLE);
            editToolsLayout.setVisibility(View.GONE);
          }
          filterListView.setVisibility(View.GONE);
          filterBarLayout.setVisibility(View.GONE);
          adjustBarLayout.setVisibility(View.GONE);
          break;
        }
      case R.id.imgFlipHorizontally:
        {
          presenter.onDealPuzzleViewClick(this, puzzleView, 2);
          break;
        }
      case R.id.imgFlipVertically:
        {
          presenter.onDealPuzzleViewClick(this, puzzleView, 3);
          break;
        }
      case R.id.imgRotation:
        {
          presenter.onDealPuzzleViewClick(this, puzzleView, 1);
          break;
        }
      case R.id.close:
        {
          // Closes the screen without saving the puzzle.
          finish();
          break;
        }
    }
  }

  @Override
  public void onPuzzleSelected(
      PuzzleLayout puzzleLayout, int layoutIndex, int layoutCount) {
    // Applies the chosen template and re-adds every current bitmap; loading is hidden 300 ms later
    // on the UI thread.
    showLoading();
    puzzleView.setPuzzleLayout(puzzleLayout);
    List<Bitmap> bitmaps = presenter.getBitmaps();
    puzzleView.addPieces(ImagePieceActivity.this, bitmaps);
    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
      @Override
      public void run() {
        hideLoading();
      }
    }, 300L);
  }

  @Override
  public void onFilterSelected(PhotoEditEntity entity) {
    // Reports an analytics event with the filter name and a source label chosen by login type and
    // stored machine type. For example, login 2 with machine 2 gives "A4", login 2 with another
    // machine type gives the narrow-paper label, and any other login gives the third label.
    int machine = CommonUtil.getInstance().getLoginType();
    Map<String, String> map = new HashMap<>();
    map.put("type", entity.getName());
    if (machine == 2) {
      if (PreferencesUtils.getInt("a4DeviceType", 2)
          == 2) {
        map.put("source", "A4");
      } else {
        map.put("source", "A4小纸宽");
      }
    } else {
      map.put("source", "错题机");
    }
    EventReporter.getInstance().reportEvent("拼图打印_滤镜", map);
    // Remembered so imgPrint can store its name, then applied to the piece at selectedPieceIndex.
    selectedFilterEntity = entity;
    presenter.onDealPuzzleViewFilterClick(this, puzzleView, selectedPieceIndex, entity);
  }
}
