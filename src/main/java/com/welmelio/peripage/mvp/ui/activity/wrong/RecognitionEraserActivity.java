/*
 * Lets the user erase marks from a picture whose file path arrives in the launching intent, then
 * writes the result back to that same path. On creation the picture is loaded, wrapped in an
 * ImageDrawView and converted to an OpenCV Mat. A radius derived from the picture's aspect ratio
 * is passed to ImageEnhancer on a worker thread, and the bitmap it returns replaces the view's
 * content on the UI thread. Toggling the red or blue cut options reruns that processing with the
 * latest mask Mat, and six brush buttons set the brush width. Undo and redo are dimmed and
 * disabled from the view's history, and a successful save posts an event and closes the screen.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityRecognitionEraserBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.RecognitionEraserPresenter;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleColor;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodlePen;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleShape;
import com.welmelio.peripage.mvp.ui.weight.doodle.ImageDrawView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import app.di.DaggerRecognitionEraserComponent;
import app.imaging.BitmapListener;
import app.imaging.ImageEnhancer;
import click.ClickUtils;
import contract.RecognitionEraserView;
import log.Logger;
import com.jess.arms.di.component.AppComponent;
import doodle.DoodleListener;
import helper.DoodleSelectionController;
import doodle.DoodleTouchDetector;
import doodle.DoodleItem;
import doodle.SelectableDoodleItem;

import org.greenrobot.eventbus.EventBus;
import org.opencv.core.Mat;

/**
 * Acts both as the MVP view for its presenter and as the eraser-finish listener of the doodle
 * view, so history-dependent buttons refresh after each erase stroke.
 */
public class RecognitionEraserActivity extends BaseBindingActivity<RecognitionEraserPresenter, ActivityRecognitionEraserBinding>
    implements RecognitionEraserView, ImageDrawView.EraseFinishListener {

  /**
   * Stays null when the picture at imagePath fails to load, so every click handler that touches it
   * checks for null first.
   */
  private ImageDrawView doodleView;
  /**
   * Used both as the source to load and as the JPEG destination on save, so saving overwrites the
   * original file.
   */
  private String imagePath;
  private Bitmap sourceBitmap;
  private LinearLayout doodleContainer;
  private View rootView;
  private ImageView undoButton;
  private ImageView redoButton;
  private ImageView brushSize1View;
  private ImageView brushSize2View;
  private ImageView brushSize3View;
  private ImageView brushSize4View;
  private ImageView brushSize5View;
  private ImageView brushSize6View;
  /**
   * Computed once in onCreate from the aspect ratio, capped at 20, and reused unchanged by every
   * later reprocessing run.
   */
  private int eraseRadius;
  private ImageView cutRedView;
  /**
   * Both cut flags start false, so the first processing run in onCreate uses neither colour option
   * regardless of argument order.
   */
  private boolean cutRedEnabled = false;
  private ImageView cutBlueView;
  private boolean cutBlueEnabled = false;
  /**
   * OpenCV copy of sourceBitmap that is the input of every processing run; null when the picture
   * did not load, which makes processQuestionBinary do nothing.
   */
  private Mat sourceMat;
  /**
   * Null for the first run; afterwards holds the last non-null Mat returned by ImageEnhancer and
   * is fed back into the next run.
   */
  private Mat maskMat;

  /**
   * Launch helper; the extra key must match the one read in onCreate or the screen opens with no
   * picture.
   */
  public static void start(Context context, String str) {
    Intent intent = new Intent(context, RecognitionEraserActivity.class);
    intent.putExtra("recognitionEditPath", str);
    context.startActivity(intent);
  }

  /**
   * Clears all six brush indicators so that exactly one can be marked selected afterwards.
   */
  private void resetBrushSelection() {
    this.brushSize1View.setSelected(false);
    this.brushSize2View.setSelected(false);
    this.brushSize3View.setSelected(false);
    this.brushSize4View.setSelected(false);
    this.brushSize5View.setSelected(false);
    this.brushSize6View.setSelected(false);
  }

  /**
   * Shows the loading dialog, runs ImageEnhancer off the main thread, then swaps the result into
   * the view. The third argument is the erase radius, and the fixed 45 is passed through
   * unchanged.
   */
  private void processQuestionBinary(final boolean blue, final boolean red, final int i) {
    if (this.sourceMat != null) {
      showLoading();
      Logger.log("getQuestionBinaryBitmap");

      ThreadUtils.execute(
          new Runnable() {
            @Override
            public void run() {
              ImageEnhancer.processMatAsync(sourceMat, maskMat, true, i, 45,
                  red, blue,  new BitmapListener() {
                  @Override
                  public void onMatProcessed(Bitmap bitmap, Mat mat) {
                    // A null Mat leaves the previous mask in place, so a failed run does not
                    // discard earlier results.
                    if (mat != null) {
                      maskMat=mat ;
                    }
                    // The view and selection indicators are touched only from the UI thread, so
                    // the callback hops back before updating them.
                    ThreadUtils.runOnUiThread(
                        new Runnable() {
                          @Override
                          public void run() {
                            Logger.log("getQuestionBinaryBitmap ok");
                            // A null or recycled bitmap leaves the current picture shown, but the
                            // loading dialog is still dismissed below.
                            if (bitmap != null && !bitmap.isRecycled()) {
                              RecognitionEraserActivity.this.doodleView.setBitmap(bitmap);
                              Logger.log("setImageBitmap ok");
                              float size = RecognitionEraserActivity.this.getResources().getDimension(R.dimen.dp_28);
                              // Switching to the brush pen at the largest width matches brush
                              // button one, which is marked selected; the other indicators are not
                              // cleared here.
                              RecognitionEraserActivity.this.doodleView.setPen(DoodlePen.BRUSH);
                              RecognitionEraserActivity.this.doodleView.setSize(size);
                              RecognitionEraserActivity.this.brushSize1View.setSelected(true);
                            }
                            RecognitionEraserActivity.this.hideLoading();
                          }
                        });

                  }
                });
            }
          });
    }
  }

  /**
   * Full alpha and clickable when a step exists, otherwise 0.3 alpha and not clickable; onSaved
   * later reads this alpha to decide whether erasing happened.
   */
  private void updateUndoRedoState() {
    this.undoButton.setAlpha(this.doodleView.canUndo() ? 1.0F : 0.3F);
    this.undoButton.setClickable(this.doodleView.canUndo());
    this.redoButton.setAlpha(this.doodleView.canRedo() ? 1.0F : 0.3F);
    this.redoButton.setClickable(this.doodleView.canRedo());
  }

  @Override
  public void initData(Bundle bundle) {
    // Applies the status bar styling with dark icons over the white background set next.
    ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
    this.rootView.setBackgroundResource(R.color.colorFFFFFF);
  }

  @Override
  public void onEraserStart() {
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Dagger injection of the presenter; must run before the presenter is used.
    DaggerRecognitionEraserComponent.builder().appComponent(appComponent).activity(this).build().inject(this);
  }

  @Override
  protected void initView() {
    // Caches binding views in fields; initDoodleView needs doodleContainer, so this binding must
    // happen before it runs.
    this.rootView = ((ActivityRecognitionEraserBinding) this.binding).rootActionbar;
    this.doodleContainer = ((ActivityRecognitionEraserBinding) this.binding).llContent;
    this.undoButton = ((ActivityRecognitionEraserBinding) this.binding).imgBtnUndo;
    this.redoButton = ((ActivityRecognitionEraserBinding) this.binding).imgBtnRedo;
    this.brushSize1View = ((ActivityRecognitionEraserBinding) this.binding).imgBrushSize1;
    this.brushSize2View = ((ActivityRecognitionEraserBinding) this.binding).imgBrushSize2;
    this.brushSize3View = ((ActivityRecognitionEraserBinding) this.binding).imgBrushSize3;
    this.brushSize4View = ((ActivityRecognitionEraserBinding) this.binding).imgBrushSize4;
    this.brushSize5View = ((ActivityRecognitionEraserBinding) this.binding).imgBrushSize5;
    this.brushSize6View = ((ActivityRecognitionEraserBinding) this.binding).imgBrushSize6;
    this.cutRedView = ((ActivityRecognitionEraserBinding) this.binding).imgCutRed;
    this.cutBlueView = ((ActivityRecognitionEraserBinding) this.binding).imgCutBlue;
  }

  @Override
  protected void initData() {
    ((ActivityRecognitionEraserBinding) this.binding).close.setOnClickListener(this::onViewClick);
    ((ActivityRecognitionEraserBinding) this.binding).imgFinish.setOnClickListener(this::onViewClick);
    ((ActivityRecognitionEraserBinding) this.binding).imgBtnRedo.setOnClickListener(this::onViewClick);
    ((ActivityRecognitionEraserBinding) this.binding).imgBtnUndo.setOnClickListener(this::onViewClick);
    ((ActivityRecognitionEraserBinding) this.binding).imgCutBlue.setOnClickListener(this::onViewClick);
    ((ActivityRecognitionEraserBinding) this.binding).imgCutRed.setOnClickListener(this::onViewClick);
    ((ActivityRecognitionEraserBinding) this.binding).imgRight.setOnClickListener(this::onViewClick);
    ((ActivityRecognitionEraserBinding) this.binding).llBrushSize1.setOnClickListener(this::onBrushSizeClick);
    ((ActivityRecognitionEraserBinding) this.binding).llBrushSize2.setOnClickListener(this::onBrushSizeClick);
    ((ActivityRecognitionEraserBinding) this.binding).llBrushSize3.setOnClickListener(this::onBrushSizeClick);
    ((ActivityRecognitionEraserBinding) this.binding).llBrushSize4.setOnClickListener(this::onBrushSizeClick);
    ((ActivityRecognitionEraserBinding) this.binding).llBrushSize5.setOnClickListener(this::onBrushSizeClick);
    ((ActivityRecognitionEraserBinding) this.binding).llBrushSize6.setOnClickListener(this::onBrushSizeClick);
  }

  /**
   * Paired with showLoading, which is called before each processing run.
   */
  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  /**
   * Builds the doodle view around the loaded bitmap and replaces whatever the container held, so
   * calling it again leaves only the new view.
   */
  public void initDoodleView(Bitmap bitmap) {
    this.doodleView = new ImageDrawView(this, bitmap, new DoodleListener() {
      @Override
      public void onReady(DoodleItem doodleItem) {
      }

      @Override
      public void onSaved(DoodleItem doodleItem, final Bitmap bitmap, Runnable runnable) {
        // A null bitmap does nothing: no save, no toast, and the screen stays open.
        if (bitmap != null) {
          // Usage is recorded only when undo is at full alpha, which updateUndoRedoState sets only
          // when the view reports an undo step.
          if (RecognitionEraserActivity.this.undoButton.getAlpha() == 1.0f) {
            CommonUtil.getInstance().recordFeatureUsage("橡皮擦");
          }
          // On a successful write, event 10081 is posted and the screen closes; on failure a toast
          // is shown and the user can keep editing.
          if (BitmapUtils.saveBitmap(bitmap, RecognitionEraserActivity.this.imagePath, Bitmap.CompressFormat.JPEG, false)) {
            EventBus.getDefault().post(new MessageEvent(10081));
            RecognitionEraserActivity.this.finish();
            return;
          }
          ToastUtils.showText(RecognitionEraserActivity.this.getString(R.string.recognition_picture_saving_failed));
        }
      }
    });
    // Both selection callbacks are empty, so taps neither select nor create items beyond what the
    // controller does itself.
    this.doodleView.setDefaultTouchDetector(new DoodleTouchDetector(getApplicationContext(), new DoodleSelectionController(this.doodleView, new DoodleSelectionController.SelectionCallback() {
      @Override
      public void onBlankTap(DoodleItem doodleItem, float x, float y) {}

      @Override
      public void onItemSelected(DoodleItem doodleItem, SelectableDoodleItem doodleState, boolean selected) {}
    })));
    this.doodleView.setOnEraserFinishListener(this);
    // These starting settings are replaced by the brush pen at the largest width once the first
    // processing run delivers its bitmap.
    this.doodleView.setPen(DoodlePen.TEXT);
    this.doodleView.setShape(DoodleShape.HAND_WRITE);
    this.doodleView.setColor(new DoodleColor(-1));
    float size = getResources().getDimension(R.dimen.dp_28);
    this.doodleView.setSize(size);
    // Edit mode off, so touches draw rather than move existing items.
    this.doodleView.setEditMode(false);
    this.doodleContainer.removeAllViews();
    this.doodleContainer.addView(this.doodleView);
  }

  @Override
  protected ActivityRecognitionEraserBinding createViewBinding() {
    return ActivityRecognitionEraserBinding.inflate(getLayoutInflater());
  }

  /**
   * Maps each of the six buttons to a decreasing width: 28, 22, 16, 12, 8 and 6 dp. Any other id
   * keeps the 28 dp default but leaves no indicator selected, because all are cleared first.
   */
  public void onBrushSizeClick(View view) {
    if (this.doodleView == null) {
      return;
    }
    float size = getResources().getDimension(R.dimen.dp_28);
    resetBrushSelection();
    switch (view.getId()) {
      case R.id.llBrushSize1:
        size = getResources().getDimension(R.dimen.dp_28);
        this.brushSize1View.setSelected(true);
        break;
      case R.id.llBrushSize2:
        size = getResources().getDimension(R.dimen.dp_22);
        this.brushSize2View.setSelected(true);
        break;
      case R.id.llBrushSize3:
        size = getResources().getDimension(R.dimen.dp_16);
        this.brushSize3View.setSelected(true);
        break;
      case R.id.llBrushSize4:
        size = getResources().getDimension(R.dimen.dp_12);
        this.brushSize4View.setSelected(true);
        break;
      case R.id.llBrushSize5:
        size = getResources().getDimension(R.dimen.dp_8);
        this.brushSize5View.setSelected(true);
        break;
      case R.id.llBrushSize6:
        size = getResources().getDimension(R.dimen.dp_6);
        this.brushSize6View.setSelected(true);
        break;
    }

    // The pen is forced back to the brush every time, even if another pen was active.
    this.doodleView.setPen(DoodlePen.BRUSH);
    this.doodleView.setSize(size);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Example radii: a 600 by 3000 picture has ratio 0.2, inside the narrow band, giving 0.2 /
    // 0.016 = 12. A square picture gives 1 / 0.04 = 25, capped to 20. A ratio of exactly 0.3 falls
    // in the else branch and gives 7.
    this.imagePath = getIntent().getStringExtra("recognitionEditPath");
    this.sourceBitmap = BitmapUtils.loadBitmap(this.imagePath);
    Bitmap bitmap = this.sourceBitmap;
    // Without a loaded picture nothing is built or processed, and the screen shows an empty
    // container.
    if (bitmap != null) {
      initDoodleView(bitmap);
      // erase radius follows the image aspect ratio, capped at 20
      float ratio = ((float) this.sourceBitmap.getWidth()) / this.sourceBitmap.getHeight();
      // Both bounds are exclusive, so ratios of exactly 0.1 or 0.3 use the larger 0.04 divisor.
      if (ratio < 0.3f && ratio > 0.1f) {
        this.eraseRadius = (int) (ratio / 0.016f);
      } else {
        this.eraseRadius = (int) (ratio / 0.04f);
      }

      Logger.log("bitmapToMat");
      eraseRadius=Math.min(eraseRadius,20) ;
      // The Mat must exist before processQuestionBinary, which skips all work while sourceMat is
      // null.
      sourceMat = ImageEnhancer.bitmapToMat(sourceBitmap);
      processQuestionBinary(cutRedEnabled, cutBlueEnabled, eraseRadius);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the view's resources only when it was created, which depends on the picture having
    // loaded.
    ImageDrawView imageDrawView = this.doodleView;
    if (imageDrawView != null) {
      imageDrawView.release();
    }
  }

  public void onViewClick(View view) {
    // Clicks that isFastClick flags are ignored entirely.
    if (!ClickUtils.isFastClick(view)) {
      switch (view.getId()) {
        case R.id.close:
        // Both close buttons leave without saving.
        case R.id.imgFinish:
          finish();
          return;
        case R.id.imgBtnRedo:
          // The state refresh runs only after an actual redo, so a click with nothing to redo
          // leaves the buttons unchanged.
          if (this.doodleView != null && this.doodleView.canRedo()) {
            this.doodleView.redo();
            updateUndoRedoState();
            return;
          }
          return;
        case R.id.imgBtnUndo:
          if (this.doodleView != null && this.doodleView.canUndo()) {
            this.doodleView.undo();
            updateUndoRedoState();
            return;
          }
          return;
        case R.id.imgCutBlue:
          // Toggles the flag, mirrors it on the button and reprocesses with the current radius and
          // latest mask.
          this.cutBlueEnabled = !this.cutBlueEnabled;
          this.cutBlueView.setSelected(this.cutBlueEnabled);
          processQuestionBinary(this.cutBlueEnabled, this.cutRedEnabled,eraseRadius);
          return;
        case R.id.imgCutRed:
          this.cutRedEnabled = !this.cutRedEnabled;
          this.cutRedView.setSelected(this.cutRedEnabled);
          processQuestionBinary(this.cutBlueEnabled, this.cutRedEnabled,eraseRadius);
          return;
        case R.id.imgRight:
          if (this.doodleView != null) {
            // Hands the erase confirmation to the view; the guard covers the case where the
            // picture never loaded.
            this.doodleView.confirmErase();
          }
          return;
        default:
          return;
      }
    }
  }

  @Override
  public void onEraserFinish() {
    // Called by the doodle view after each erase, keeping undo and redo in step with its history.
    updateUndoRedoState();
  }

  @Override
  public void showLoading() {
    // Used by processQuestionBinary before starting background work.
    showLoading2(false);
  }
}
