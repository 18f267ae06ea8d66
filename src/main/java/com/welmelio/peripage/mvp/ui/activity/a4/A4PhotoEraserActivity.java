/*
 * Lets the user white out parts of a photo: the image at the path passed in is loaded, binarized
 * on a worker thread, and shown in an ImageDrawView where strokes are painted in white at a chosen
 * brush size. The loaded bitmap feeds both the draw view and an OpenCV Mat, and the Mat returned
 * by processing is kept and passed into the next run. The undo and redo buttons are dimmed when
 * the draw view has nothing to undo or redo, and refreshed after each erase stroke and each undo
 * or redo. Completing saves the drawing as PNG over the same path, posts a MessageEvent with that
 * path and closes the screen.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4PhotoEraserBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.a4.A4PhotoEraserPresenter;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleColor;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodlePen;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleShape;
import com.welmelio.peripage.mvp.ui.weight.doodle.ImageDrawView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.ThreadUtils;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.A4PhotoEraserView;
import app.di.DaggerA4PhotoEraserComponent;
import doodle.DoodleListener;
import helper.DoodleSelectionController;
import doodle.DoodleTouchDetector;
import doodle.DoodleItem;
import doodle.SelectableDoodleItem;
import app.imaging.BitmapListener;
import app.imaging.ImageEnhancer;
import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.opencv.core.Mat;

/**
 * Serves as the presenter's view through A4PhotoEraserView and hears about finished erase strokes
 * from the draw view.
 */
public class A4PhotoEraserActivity extends BaseBindingActivity<A4PhotoEraserPresenter, ActivityA4PhotoEraserBinding> implements
    A4PhotoEraserView, ImageDrawView.EraseFinishListener {

  LinearLayout containerLayout;

  ImageView completeButton;

  ImageView undoButton;

  ImageView redoButton;

  LinearLayout drawContainer;

  ImageView defaultEraseButton;

  private ImageDrawView drawView;
  /**
   * Holds the buttons in the same order as the dimension array in selectEraseSize, so one index
   * picks both the highlighted button and the brush size.
   */
  private ImageView[] eraseSizeButtons;
  private Bitmap sourceBitmap;
  private String photoPath;
  /**
   * Built once from sourceBitmap, before any binarization.
   */
  private Mat binaryMat;
  /**
   * Starts null, then holds the Mat returned by the last processing run, which is handed back on
   * the next call.
   */
  private Mat processedMat;
  /**
   * This default is replaced whenever a bitmap loads.
   */
  private int binarySize = 10;
  private int threshold = 45;

  /**
   * The photo at this path is also overwritten on save, and only PHOTO_PRINT_PATH is read back in
   * initData.
   */
  public static void startEraser(Context context, String photoPrintPath, int rotate,
      float scaleX, float scaleY) {
    Intent intent = new Intent(context, A4PhotoEraserActivity.class);
    intent.putExtra("PHOTO_PRINT_PATH", photoPrintPath);
    intent.putExtra("ROTATE", rotate);
    intent.putExtra("SCALEX", scaleX);
    intent.putExtra("SCALEY", scaleY);
    context.startActivity(intent);
  }

  @Override 
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerA4PhotoEraserComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override 
  public void initData(Bundle savedInstanceState) {
    ImmersionBar.with(this)
        .statusBarColor(R.color.colorCC000000)
        .statusBarDarkFont(false)
        .fitsSystemWindows(true)
        .init();
    initBtns();
    photoPath = getIntent().getStringExtra("PHOTO_PRINT_PATH");
    // With an empty path or a bitmap that fails to load, no draw view is created and nothing is
    // processed.
    if (!TextUtils.isEmpty(photoPath)) {
      sourceBitmap = BitmapUtils.loadBitmap(photoPath);
      if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
        initDrawView(sourceBitmap);
        // Binarization block size follows the aspect ratio, capped at 20
        float ratio = sourceBitmap.getWidth() / (float)sourceBitmap.getHeight();
        // For example, a 200x1000 image has ratio 0.2, inside the narrow band, giving 12.5
        // truncated to 12; a 3:4 image gives 0.75/0.04 = 18.75, so 18; a square gives 25, which
        // the cap cuts to 20.
        if (ratio < 0.3f && ratio > 0.1f) {
          binarySize = (int)(ratio / 0.016f);
        } else {
          binarySize = (int)(ratio / 0.04f);
        }
        if (binarySize > 20) {
          binarySize = 20;
        }
        binaryMat = ImageEnhancer.bitmapToMat(sourceBitmap);
        loadBinaryBitmap(binarySize, threshold);
      }
    }
  }

  private void initBtns() {
    eraseSizeButtons = new ImageView[] {
        findViewById(R.id.ivErase4), findViewById(R.id.ivErase6),
        findViewById(R.id.ivErase8), findViewById(R.id.ivErase12),
        findViewById(R.id.ivErase16)
    };
  }

  @Override 
  public void refreshView() {

  }

  @Override 
  protected void initView() {
    containerLayout = binding.llContainer;
    completeButton = binding.imgComplete;
    undoButton = binding.imgUndo;
    redoButton = binding.imgRedo;
    drawContainer = binding.llContent;
    defaultEraseButton = binding.ivErase8;
  }

  @Override 
  protected ActivityA4PhotoEraserBinding createViewBinding() {return ActivityA4PhotoEraserBinding.inflate(getLayoutInflater());
  }

  /**
   * Undo, redo, cancel and complete go through the fast-click filter, while the size buttons
   * switch at once.
   */
  @Override 
  protected void initData() {
    binding.imgCancel.setOnClickListener(this::onAntiShakeClick);
    binding.imgUndo.setOnClickListener(this::onAntiShakeClick);
    binding.imgRedo.setOnClickListener(this::onAntiShakeClick);
    binding.imgComplete.setOnClickListener(this::onAntiShakeClick);
    binding.ivErase4.setOnClickListener(this::onViewClick);
    binding.ivErase6.setOnClickListener(this::onViewClick);
    binding.ivErase8.setOnClickListener(this::onViewClick);
    binding.ivErase12.setOnClickListener(this::onViewClick);
    binding.ivErase16.setOnClickListener(this::onViewClick);
  }

  @Override 
  public void showLoading() {
    showLoading2(false);
  }

  @Override 
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override 
  protected void onDestroy() {
    super.onDestroy();
    // drawView stays null when no bitmap was loaded, hence the check.
    if (drawView != null) {
      drawView.release();
    }
  }

  public void onViewClick(View v) {

    switch (v.getId()) {
      case R.id.ivErase4:
        selectEraseSize(0);
        break;
      case R.id.ivErase6:
        selectEraseSize(1);
        break;
      case R.id.ivErase8:
        selectEraseSize(2);
        break;
      case R.id.ivErase12:
        selectEraseSize(3);
        break;
      case R.id.ivErase16:
        selectEraseSize(4);
        break;
      default:
        break;
    }

  }

  /**
   * Sets the brush to one of five dp dimensions and selects only the matching button; index 2
   * gives dp_36, the same size onReady applies.
   */
  private void selectEraseSize(int index) {
    int[] ids = {
        R.dimen.dp_20, R.dimen.dp_29, R.dimen.dp_36, R.dimen.dp_44, R.dimen.dp_52
    };
    if (index < 5) {
      drawView.setSize(getResources().getDimension(ids[index]));
    }
    for (int i = 0; i < eraseSizeButtons.length; i++) {
      eraseSizeButtons[i].setSelected(i == index);
    }
  }

  private void setDisplayBitmap(Bitmap bitmap) {
    if (bitmap != null && !bitmap.isRecycled()) {
      drawView.setBitmap(bitmap);
    }
  }

  /**
   * The parameters shadow the fields of the same name. The loading dialog opened here is closed on
   * the UI thread once processing reports back, whether or not a bitmap came out.
   */
  private void loadBinaryBitmap(int binarySize, int threshold) {
    if (binaryMat != null) {
      showLoading2(false);
      Logger.log("getQuestionBinaryBitmap");

      ThreadUtils.execute(new Runnable() {
        @Override
        public void run() {
          ImageEnhancer.processMatAsync(binaryMat, processedMat, false, binarySize, threshold, false, false, new BitmapListener() {
            @Override
            public void onMatProcessed(Bitmap bitmap, Mat mat) {
              // A null Mat leaves the previous processedMat in place.
              if (mat != null) {
                processedMat = mat;
              }
              // The draw view may only be touched on the UI thread, so the result is posted there.
              ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  Logger.log("getQuestionBinaryBitmap ok");
                  if (bitmap != null) {
                    setDisplayBitmap(bitmap);
                    Logger.log("setImageBitmap ok");
                  }
                  dismissLoadingDialog();
                }
              });
            }
          });
        }
      });
    }
  }

  public void initDrawView(Bitmap bitmap) {
    // Painting with white hand-drawn brush strokes over the image is how erasing is done here.
    drawView = new ImageDrawView(this, bitmap, new DoodleListener() {
      @Override
      public void onReady(DoodleItem doodleItem) {
        drawView.setSize(getResources().getDimension(R.dimen.dp_36));
      }

      @Override
      public void onSaved(DoodleItem doodleItem, Bitmap bitmap, Runnable runnable) {
        // The drawing is written as PNG over photoPath, and only on success is the event posted
        // and the screen closed; the loading dialog shown on complete is dismissed either way.
        if (bitmap != null
            && BitmapUtils.saveBitmap(bitmap, photoPath, Bitmap.CompressFormat.PNG, false)) {
          EventBus.getDefault().post(
              new MessageEvent(10182, photoPath));
          finish();
        }
        dismissLoadingDialog();
      }
    });
    // Both selection callbacks are empty, so the controller serves only to build the touch
    // detector.
    DoodleSelectionController doodleTouchConfig = new DoodleSelectionController(drawView, new DoodleSelectionController.SelectionCallback() {
      @Override
      public void onBlankTap(DoodleItem doodleItem, float x, float y) {

      }

      @Override
      public void onItemSelected(DoodleItem doodleItem, SelectableDoodleItem selectableItem, boolean selected) {

      }
    });
    DoodleTouchDetector defaultTouchDetector = new DoodleTouchDetector(getApplicationContext(), doodleTouchConfig);
    drawView.setDefaultTouchDetector(defaultTouchDetector);
    // Each finished stroke calls onEraserFinish, which keeps the undo and redo alpha current.
    drawView.setOnEraserFinishListener(this);
    drawView.setPen(DoodlePen.BRUSH);
    drawView.setShape(DoodleShape.HAND_WRITE);
    drawView.setColor(new DoodleColor(Color.WHITE));
    drawView.setEditMode(false);
    drawContainer.removeAllViews();
    drawContainer.addView(drawView);
    // Simulates a tap on the middle size button so the highlight and brush size both go through
    // selectEraseSize; this works only if its click listener from initData() is already attached.
    defaultEraseButton.performClick();
  }

  @Override
  public void onEraserFinish() {
    updateUndoRedoAlpha();
  }

  private void updateUndoRedoAlpha() {
    // Full opacity when the action is available, 0.3 when it is not.
    undoButton.setAlpha(drawView.canUndo() ? 1.0f : 0.3f);
    redoButton.setAlpha(drawView.canRedo()? 1.0f : 0.3f);
  }

  public void onAntiShakeClick(View v) {
    // Taps that isFastClick flags as too soon after the previous one are dropped, so save or undo
    // does not fire twice.
    if (!ClickUtils.isFastClick(v)) {
      switch (v.getId()) {
        case R.id.imgUndo:
          // Each step is checked with canUndo or canRedo before it runs, and the alpha is
          // refreshed after it.
          if (drawView != null && drawView.canUndo()) {
            drawView.undo();
            updateUndoRedoAlpha();
          }
          break;
        case R.id.imgRedo:
          if (drawView != null && drawView.canRedo()) {
            drawView.redo();
            updateUndoRedoAlpha();
          }
          break;
        case R.id.imgCancel:
          finish();
          break;
        case R.id.imgComplete:
          CommonUtil.getInstance().logFeatureUse("橡皮擦");
          // The dialog is closed in onSaved after the save attempt.
          showLoading2(false);
          if (drawView != null) {
            drawView.save();
          }
          break;
        default:
          break;
      }
    }
  }
}
