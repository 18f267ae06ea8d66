/*
 * Edits an image by drawing on it and returns the result to the caller. onCreate reads
 * DoodleParams from the intent, then loads the bitmap from BitmapCache or, on a miss,
 * asynchronously through Glide; createDoodleView then builds a GraffitiDoodleView, its
 * DoodleSelectionController and touch detector, and adds the view to the container. Toolbar clicks
 * for tool, color and size go to the doodle view, whose overrides keep the size buttons, the
 * selected item and a per-pen size map in step. Undo and redo availability arrives as EventBus
 * MessageEvents. Saving writes a PNG and returns its path as the activity result, and closing with
 * content on the canvas asks for confirmation first.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityGraffitiBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.GraffitiPresenter;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleColor;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleParams;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodlePen;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleShape;
import com.welmelio.peripage.mvp.ui.weight.doodle.DoodleView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomGraffitiPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerGraffitiComponent;

import bitmap.BitmapCache;

import click.ClickUtils;

import contract.GraffitiView;

import doodle.IDoodleColor;
import doodle.DoodleItem;
import doodle.IDoodleItem;
import doodle.IDoodlePen;
import doodle.IDoodleShape;
import doodle.OnValueChangeListener;
import doodle.SelectableDoodleItem;

import com.lxj.xpopup.XPopup;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

import doodle.DoodleListener;
import helper.DoodleSelectionController;
import doodle.DoodleTouchDetector;

/**
 * 涂鸦编辑页
 */
public class GraffitiActivity extends BaseBindingActivity<GraffitiPresenter, ActivityGraffitiBinding> implements GraffitiView {

  /**
   * Image being edited, taken from BitmapCache or from the Glide load and handed to the doodle
   * view's constructor.
   */
  private Bitmap sourceBitmap;
  /**
   * Same instance as doodleOperations once createDoodleView has run; null before the bitmap is
   * ready and again after onDestroy.
   */
  private DoodleView doodleView;

  /**
   * Copied from doodleParams in onCreate and used both as the BitmapCache key and as the Glide
   * load source.
   */
  private String imagePath;
  /**
   * Read from the "key_graffiti_params" intent extra, and written to and read back from instance
   * state under the same key.
   */
  private DoodleParams doodleParams;
  /**
   * Last size used by each pen (IDoodlePen to Float), so switching pens restores that pen's own
   * width. For example, if the eraser was last used at 8, picking the eraser again applies 8,
   * whatever the brush currently uses. It is seeded in onReady and updated in
   * GraffitiDoodleView.setPen.
   */
  private Map penSizeMap = new HashMap();

  /**
   * Made visible in initData(Bundle).
   */
  private View graffitiLayout;
  private ImageView doneButton;
  /**
   * Bound to the same view as colorBottomSpace below; this field is the one that gets the click
   * listener.
   */
  private View colorBottomSpaceView;
  private FrameLayout doodleContainer;

  private ImageButton handWriteButton;
  private ImageButton undoButton;
  private ImageButton redoButton;
  private ImageButton eraserButton;
  private ImageButton lineButton;
  private ImageButton arrowButton;
  private ImageButton hollowCircleButton;
  private ImageButton fillCircleButton;

  private ImageButton hollowRectButton;
  private ImageButton fillRectButton;

  /**
   * Its tag holds the drawable id of the chosen swatch as an Integer, which resetColorSelection
   * and onViewClick cast to int. The tag is first set in onReady. Its background, set in
   * onItemSelected, is what setPen reads to restore the brush color.
   */
  private ImageButton colorSelectorButton;
  private View colorBottomSpace;
  private View colorPanel;
  private ImageButton colorButton1;
  private ImageButton colorButton2;
  private ImageButton colorButton3;
  private ImageButton colorButton4;
  private ImageButton colorButton5;
  private ImageButton colorButton6;
  private ImageButton colorButton7;

  private ImageButton blackColorButton;

  /**
   * The six size buttons stand for widths 20, 18, 16, 14, 12 and 8, in that order, both in
   * onBrushSizeClick and in GraffitiDoodleView.setSize.
   */
  private ImageButton brushSize1Button;
  private ImageButton brushSize2Button;
  private ImageButton brushSize3Button;
  private ImageButton brushSize4Button;
  /**
   * Bound to the llBrushSize4 container; onReady clicks it to start the brush at width 14.
   */
  private View defaultPenButton;
  private ImageButton brushSize5Button;
  private ImageButton brushSize6Button;


  /**
   * The doodle view seen through its DoodleItem type. Pen, color, size, undo and redo calls made
   * through it still run the GraffitiDoodleView overrides.
   */
  private DoodleItem doodleOperations;
  /**
   * Created in createDoodleListener only after the view exists. The GraffitiDoodleView overrides
   * read its selected item to decide whether a change targets that item or the drawing settings.
   */
  private DoodleSelectionController selectionController;

  /**
   * Inner subclass so its overrides can reach the activity's buttons, the size map and the
   * selection controller. Undo and redo drop the selection, size changes sync the size buttons,
   * color and size changes are pushed to a selected item, and pen changes swap in per-pen sizes.
   */
  private class GraffitiDoodleView extends DoodleView {
    /**
     * Holds only BRUSH and ERASER; shapeIconMap below covers the seven shape tools.
     */
    private Map penIconMap = new HashMap();
    private Map shapeIconMap;
    /**
     * Drawable-outside flag saved on entering edit mode and put back on leaving it; stays null
     * until edit mode has been entered once.
     */
    Boolean savedDrawableOutside;

    public GraffitiDoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, DoodleListener doodleListener) {
      super(context, bitmap, optimizeDrawing, doodleListener);
      penIconMap.put(DoodlePen.BRUSH, R.id.btnHandWrite);
      penIconMap.put(DoodlePen.ERASER, R.id.btnPenEraser);
      this.shapeIconMap = new HashMap();
      this.shapeIconMap.put(DoodleShape.HAND_WRITE, R.id.btnHandWrite);
      this.shapeIconMap.put(DoodleShape.ARROW, R.id.btnArrow);
      this.shapeIconMap.put(DoodleShape.LINE, R.id.btnLine);
      this.shapeIconMap.put(DoodleShape.HOLLOW_CIRCLE, R.id.btnHollCircle);
      this.shapeIconMap.put(DoodleShape.FILL_CIRCLE, R.id.btnFillCircle);
      this.shapeIconMap.put(DoodleShape.HOLLOW_RECT, R.id.btnHollRect);
      this.shapeIconMap.put(DoodleShape.FILL_RECT, R.id.btnFillRect);

      this.savedDrawableOutside = null;
    }

    @Override
    public void setEditMode(boolean editMode) {
      // Returning on an unchanged mode matters: entering twice would otherwise save the forced
      // true value over the saved flag.
      if (editMode == isEditMode()) {
        return;
      }
      super.setEditMode(editMode);
      // While editing, drawing outside is forced on. On leaving, the flag is restored and the
      // controller leaves edit mode. With no item selected, the current pen is re-applied through
      // setPen, which restores the brush color from colorSelectorButton. The selection is cleared
      // last.
      if (editMode) {
        this.savedDrawableOutside = doodleOperations.isDrawableOutside();
        doodleOperations.setIsDrawableOutside(true);
      } else {
        if (this.savedDrawableOutside != null) {
          doodleOperations.setIsDrawableOutside(this.savedDrawableOutside);
        }
        selectionController.exitEditMode();
        if (selectionController.getSelectedItem() == null) {
          setPen(getPen());
        }
        selectionController.setSelectedItem(null);
      }
    }

    @Override
    public void addItem(IDoodleItem item) {
      super.addItem(item);
    }

    @Override
    public boolean undo() {
      // The selection is cleared before the history step, so no item stays selected across undo.
      selectionController.setSelectedItem(null);
      return super.undo();
    }

    @Override
    public boolean redo(int step) {
      selectionController.setSelectedItem(null);
      return super.redo(step);
    }

    @Override
    public void setPen(IDoodlePen newPen) {
      // The outgoing pen is read before super replaces it, so its current size can be filed under
      // it below.
      IDoodlePen pen = getPen();
      super.setPen(newPen);
      updateSelectedButton(this.penIconMap.values(), (int) this.penIconMap.get(newPen));
      // Per-pen sizes and the brush color apply only when no item is selected. Example: brush at
      // 14, switch to eraser: BRUSH maps to 14, and ERASER's stored size, if any, is applied.
      if (selectionController.getSelectedItem() == null) {
        penSizeMap.put(pen, getSize());
        Float size = (Float) penSizeMap.get(newPen);
        if (size != null) {
          doodleOperations.setSize(size);
        }
        if (newPen == DoodlePen.BRUSH) {
          // A ColorDrawable background gives a plain color; any other background is cast to
          // BitmapDrawable and its bitmap becomes the color.
          Drawable background = colorSelectorButton.getBackground();
          if (background != null) {
            if (background instanceof ColorDrawable) {
              doodleOperations.setColor(new DoodleColor(((ColorDrawable) background).getColor()));
            } else {
              doodleOperations.setColor(new DoodleColor(((BitmapDrawable) background).getBitmap()));
            }
          }
        }
      }
    }

    private void updateSelectedButton(Collection ids, int selectedId) {
      // 选中状态由点击事件处理
    }


    @Override
    public void setShape(IDoodleShape shape) {
      super.setShape(shape);
      updateSelectedButton(this.shapeIconMap.values(), (int) this.shapeIconMap.get(shape));
    }

    @Override
    public void setSize(float size) {
      super.setSize(size);
      clearBrushSizeSelection();
      // Exact float comparisons against the six widths. Any other size, such as the unit-scaled
      // pen sizes, leaves every size button cleared. Example: setSize(20) in onReady selects
      // brushSize1Button.
      if (size == 20.0f) {
        brushSize1Button.setSelected(true);
      } else if (size == 18.0f) {
        brushSize2Button.setSelected(true);
      } else if (size == 16.0f) {
        brushSize3Button.setSelected(true);
      } else if (size == 14.0f) {
        brushSize4Button.setSelected(true);
      } else if (size == 12.0f) {
        brushSize5Button.setSelected(true);
      } else if (size == 8.0f) {
        brushSize6Button.setSelected(true);
      }
      if (selectionController.getSelectedItem() != null) {
        // Uses getSize() after super, so the selected item gets the same value the view now holds.
        selectionController.getSelectedItem().setSize(getSize());
      }
    }

    @Override
    public void setColor(IDoodleColor newColor) {
      // The pen is read before super.setColor; changing the color does not change it.
      IDoodlePen pen = getPen();
      super.setColor(newColor);
      DoodleColor doodleColor = newColor instanceof DoodleColor ? (DoodleColor) newColor : null;
      // Recolors the selected item only if the new color is a DoodleColor, the pen takes color per
      // supportsColor, and an item is selected. The item gets getColor().copy().
      if (!(doodleColor == null || !supportsColor(pen) || selectionController.getSelectedItem() == null)) {
        selectionController.getSelectedItem().setColor(getColor().copy());
      }
    }

    @Override
    public void clearAll() {
      // After clearing, the selection is dropped and undo and redo are greyed and made
      // unclickable, the same look onBtnUndoStatusChg uses for a count of zero.
      super.clearAll();
      selectionController.setSelectedItem(null);
      if (redoButton != null) {
        redoButton.setClickable(false);
        redoButton.setAlpha(0.3f);
      }
      if (undoButton != null) {
        undoButton.setClickable(false);
        undoButton.setAlpha(0.3f);
      }
    }
  }

  /**
   * False for ERASER, BITMAP, COPY and MOSAIC, and true for every other pen, including BRUSH and
   * TEXT.
   */
  private boolean supportsColor(IDoodlePen pen) {
    return (pen == DoodlePen.ERASER || pen == DoodlePen.BITMAP || pen == DoodlePen.COPY || pen == DoodlePen.MOSAIC) ? false : true;
  }


  /**
   * Creates the selection controller. Its callback saves the drawing settings when an item is
   * opened for editing and restores them once nothing is selected.
   */
  private void createDoodleListener() {
    selectionController = new DoodleSelectionController(doodleView, new DoodleSelectionController.SelectionCallback() {

      // Snapshot of pen, color and size. Each is filled only while null, so opening a second item
      // keeps the settings from before the first. Null means nothing is saved.
      IDoodlePen pen = null;
      IDoodleColor color = null;
      Float size = null;
      OnValueChangeListener listener = new OnValueChangeListener() {
        @Override
        public void onValueChanged(int i) {
          selectionController.getSelectedItem();
        }
      };

      @Override
      public void onBlankTap(DoodleItem doodle, float x, float y) {
      }

      @Override
      public void onItemSelected(DoodleItem doodle, SelectableDoodleItem selectableDoodleItem, boolean isEdit) {
        // Editing: the view enters edit mode and takes on the item's pen, color and size, so the
        // toolbar now acts on that item. The color selector's background mirrors the item's color,
        // which is the value setPen later reads back.
        if (isEdit) {
          if (pen == null) {
            pen = doodleOperations.getPen();
          }
          if (color == null) {
            color = doodleOperations.getColor();
          }
          if (size == null) {
            size = doodleOperations.getSize();
          }
          doodleView.setEditMode(true);
          doodleOperations.setPen(selectableDoodleItem.getPen());
          doodleOperations.setColor(selectableDoodleItem.getColor());
          doodleOperations.setSize(selectableDoodleItem.getSize());
          if (doodleOperations.getColor() instanceof DoodleColor) {
            if (((DoodleColor) doodleOperations.getColor()).getType() == DoodleColor.Type.BITMAP) {
              colorSelectorButton.setBackgroundDrawable(new BitmapDrawable(getResources(), ((DoodleColor) doodleOperations.getColor()).getBitmap()));
            } else {
              colorSelectorButton.setBackgroundColor(((DoodleColor) doodleOperations.getColor()).getColor());
            }
          }
          selectableDoodleItem.removeOnChangeListener(this.listener);
        } else {
          // Not editing: the selector background is synced to the current color, and once the
          // controller reports no selection the snapshot is restored and cleared field by field.
          if (doodleOperations.getColor() instanceof DoodleColor) {
            if (((DoodleColor) doodleOperations.getColor()).getType() == DoodleColor.Type.BITMAP) {
              colorSelectorButton.setBackgroundDrawable(new BitmapDrawable(getResources(), ((DoodleColor) doodleOperations.getColor()).getBitmap()));
            } else {
              colorSelectorButton.setBackgroundColor(((DoodleColor) doodleOperations.getColor()).getColor());
            }
          }
          selectableDoodleItem.addOnChangeListener(this.listener);
          // 没有选中项时恢复之前的画笔设置
          if (selectionController.getSelectedItem() == null) {
            if (pen != null) {
              doodleOperations.setPen(pen);
              pen = null;
            }
            if (color != null) {
              doodleOperations.setColor(color);
              color = null;
            }
            if (size != null) {
              doodleOperations.setSize(size);
              size = null;
            }
          }
        }
      }
    }) {

      @Override
      public void setSelectionEnabled(boolean enabled) {
        super.setSelectionEnabled(enabled);
      }
    };
  }

  /**
   * Clears all eight tool buttons so exactly one can be marked by onBarShapeModeClick.
   */
  private void clearShapeSelection() {
    handWriteButton.setSelected(false);
    eraserButton.setSelected(false);
    lineButton.setSelected(false);
    arrowButton.setSelected(false);
    hollowCircleButton.setSelected(false);
    fillCircleButton.setSelected(false);
    hollowRectButton.setSelected(false);
    fillRectButton.setSelected(false);
  }

  /**
   * Resets all eight swatches to their default drawables, then highlights the one whose selected
   * drawable matches colorSelectorButton's tag. Example: a tag of
   * shape_graffiti_color_0091ea_selected highlights colorButton2. Any tag that matches none of the
   * first seven highlights blackColorButton.
   */
  private void resetColorSelection() {
    colorButton1.setImageResource(R.drawable.shape_graffiti_color_6200ea_default);
    colorButton2.setImageResource(R.drawable.shape_graffiti_color_0091ea_default);
    colorButton3.setImageResource(R.drawable.shape_graffiti_color_00c853_default);
    colorButton4.setImageResource(R.drawable.shape_graffiti_color_ffd600_default);
    colorButton5.setImageResource(R.drawable.shape_graffiti_color_ff6d00_default);
    colorButton6.setImageResource(R.drawable.shape_graffiti_color_d50000_default);
    colorButton7.setImageResource(R.drawable.shape_graffiti_color_bfbfbf_default);
    blackColorButton.setImageResource(R.drawable.shape_graffiti_color_000000_default);

    int currentSelectedColorId = (int) colorSelectorButton.getTag();

    if (currentSelectedColorId == R.drawable.shape_graffiti_color_6200ea_selected) {
      colorButton1.setImageResource(R.drawable.shape_graffiti_color_6200ea_selected);
    } else if (currentSelectedColorId == R.drawable.shape_graffiti_color_0091ea_selected) {
      colorButton2.setImageResource(R.drawable.shape_graffiti_color_0091ea_selected);
    } else if (currentSelectedColorId == R.drawable.shape_graffiti_color_00c853_selected) {
      colorButton3.setImageResource(R.drawable.shape_graffiti_color_00c853_selected);
    } else if (currentSelectedColorId == R.drawable.shape_graffiti_color_ffd600_selected) {
      colorButton4.setImageResource(R.drawable.shape_graffiti_color_ffd600_selected);
    } else if (currentSelectedColorId == R.drawable.shape_graffiti_color_ff6d00_selected) {
      colorButton5.setImageResource(R.drawable.shape_graffiti_color_ff6d00_selected);
    } else if (currentSelectedColorId == R.drawable.shape_graffiti_color_d50000_selected) {
      colorButton6.setImageResource(R.drawable.shape_graffiti_color_d50000_selected);
    } else if (currentSelectedColorId == R.drawable.shape_graffiti_color_bfbfbf_selected) {
      colorButton7.setImageResource(R.drawable.shape_graffiti_color_bfbfbf_selected);
    } else {
      blackColorButton.setImageResource(R.drawable.shape_graffiti_color_000000_selected);
    }
  }

  private void clearBrushSizeSelection() {
    brushSize1Button.setSelected(false);
    brushSize2Button.setSelected(false);
    brushSize3Button.setSelected(false);
    brushSize4Button.setSelected(false);
    brushSize5Button.setSelected(false);
    brushSize6Button.setSelected(false);
  }

  /**
   * Starts for a result. On a successful save, onSaved returns RESULT_OK with the PNG path under
   * "key_image_path".
   */
  public static void launch(Activity activity, DoodleParams params, int requestCode) {
    Intent intent = new Intent(activity, GraffitiActivity.class);
    intent.putExtra("key_graffiti_params", params);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public void initData(Bundle bundle) {
    // Makes the rootActionbar view the title bar under an immersive status bar that uses dark
    // icons.
    ImmersionBar.with(this)
        .titleBar(R.id.rootActionbar)
        .statusBarDarkFont(true)
        .init();
    // graffitiLayout is assigned in initView, so this relies on initView having run first.
    graffitiLayout.setVisibility(View.VISIBLE);
  }

  @Override
  protected ActivityGraffitiBinding createViewBinding() {
    return ActivityGraffitiBinding.inflate(getLayoutInflater());
  }

  /**
   * With an empty canvas the activity finishes at once. Otherwise edit mode is left first,
   * restoring the drawable-outside flag and clearing the selection, and then a popup that cannot
   * be dismissed by back or outside taps asks for confirmation. Only onConfirm finishes.
   */
  public void confirmExit() {
    if (!doodleView.hasContent()) {
      finish();
    } else {
      if (doodleView.isEditMode()) {
        doodleView.setEditMode(false);
      }
      DoodleParams.prepareDialog();
      CustomGraffitiPopup graffitiPopup = new CustomGraffitiPopup(this, true, new CustomGraffitiPopup.GraffitiPopupListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm() {
          finish();
        }
      });
      new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(graffitiPopup).show();
    }
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the Dagger component with this activity as the GraffitiModule and injects it, which
    // provides the presenter.
    DaggerGraffitiComponent.builder().setAppComponent(appComponent).setGraffitiModule(this).build().inject(this);
  }

  @Override
  protected void initView() {
    // Copies the binding's views into fields. The listener wiring in initData() and every handler
    // below read these fields, so this must run first.
    graffitiLayout = binding.llGraffiti;
    doneButton = binding.imgDone;
    colorBottomSpaceView = binding.colorBottomSpace;
    doodleContainer = binding.graffitiContainer;
    handWriteButton = binding.btnHandWrite;
    undoButton = binding.imgBtnUndo;
    redoButton = binding.imgBtnRedo;
    eraserButton = binding.btnPenEraser;
    lineButton = binding.btnLine;
    arrowButton = binding.btnArrow;
    hollowCircleButton = binding.btnHollCircle;
    fillCircleButton = binding.btnFillCircle;
    hollowRectButton = binding.btnHollRect;
    fillRectButton = binding.btnFillRect;
    colorSelectorButton = binding.imgBtnColor;
    colorBottomSpace = binding.colorBottomSpace;
    colorPanel = binding.llSelectColor;
    colorButton1 = binding.imgBtnColor1;
    colorButton2 = binding.imgBtnColor2;
    colorButton3 = binding.imgBtnColor3;
    colorButton4 = binding.imgBtnColor4;
    colorButton5 = binding.imgBtnColor5;
    colorButton6 = binding.imgBtnColor6;
    colorButton7 = binding.imgBtnColor7;
    blackColorButton = binding.imgBtnColor8;
    brushSize1Button = binding.imgBrushSize1;
    brushSize2Button = binding.imgBrushSize2;
    brushSize3Button = binding.imgBrushSize3;
    brushSize4Button = binding.imgBrushSize4;

    defaultPenButton = binding.llBrushSize4;
    brushSize5Button = binding.imgBrushSize5;
    brushSize6Button = binding.imgBrushSize6;
  }

  @Override
  protected void initData() {
    // Close and done go through the debounced handler, so a double tap cannot save or exit twice.
    // The other controls react on every tap.
    binding.close.setOnClickListener(this::onViewAntiShakeClick);
    doneButton.setOnClickListener(this::onViewAntiShakeClick);

    binding.llBrushSize1.setOnClickListener(this::onBrushSizeClick);
    binding.llBrushSize2.setOnClickListener(this::onBrushSizeClick);
    binding.llBrushSize3.setOnClickListener(this::onBrushSizeClick);
    binding.llBrushSize4.setOnClickListener(this::onBrushSizeClick);
    binding.llBrushSize5.setOnClickListener(this::onBrushSizeClick);
    binding.llBrushSize6.setOnClickListener(this::onBrushSizeClick);

    colorButton1.setOnClickListener(this::onBrushColorClick);
    colorButton2.setOnClickListener(this::onBrushColorClick);
    colorButton3.setOnClickListener(this::onBrushColorClick);
    colorButton4.setOnClickListener(this::onBrushColorClick);
    colorButton5.setOnClickListener(this::onBrushColorClick);
    colorButton6.setOnClickListener(this::onBrushColorClick);
    colorButton7.setOnClickListener(this::onBrushColorClick);
    blackColorButton.setOnClickListener(this::onBrushColorClick);

    handWriteButton.setOnClickListener(this::onBarShapeModeClick);
    eraserButton.setOnClickListener(this::onBarShapeModeClick);
    lineButton.setOnClickListener(this::onBarShapeModeClick);
    arrowButton.setOnClickListener(this::onBarShapeModeClick);
    hollowCircleButton.setOnClickListener(this::onBarShapeModeClick);
    fillCircleButton.setOnClickListener(this::onBarShapeModeClick);
    hollowRectButton.setOnClickListener(this::onBarShapeModeClick);
    fillRectButton.setOnClickListener(this::onBarShapeModeClick);

    colorBottomSpaceView.setOnClickListener(this::onViewClick);
    undoButton.setOnClickListener(this::onViewClick);
    redoButton.setOnClickListener(this::onViewClick);
    colorSelectorButton.setOnClickListener(this::onViewClick);
    colorPanel.setOnClickListener(this::onViewClick);
    binding.imgDelete.setOnClickListener(this::onViewClick);
  }

  @Override
  public void hideLoading() {

  }

  public void onBarShapeModeClick(View view) {
    // Every tool first clears all tool buttons and sets the pen to BRUSH, then picks a shape.
    // Leaving the eraser for any shape therefore goes through setPen, which files the eraser's
    // size and restores the brush's size and color.
    clearShapeSelection();
    doodleView.setPen(DoodlePen.BRUSH);
    int id = view.getId();
    switch (id) {
      case R.id.btnArrow:
        arrowButton.setSelected(true);
        doodleView.setShape(DoodleShape.ARROW);
        return;
      case R.id.btnFillCircle:
        fillCircleButton.setSelected(true);
        doodleView.setShape(DoodleShape.FILL_CIRCLE);
        return;
      case R.id.btnFillRect:
        fillRectButton.setSelected(true);
        doodleView.setShape(DoodleShape.FILL_RECT);
        return;
      case R.id.btnHandWrite:
        handWriteButton.setSelected(true);
        doodleView.setShape(DoodleShape.HAND_WRITE);
        return;
      case R.id.btnHollCircle:
        hollowCircleButton.setSelected(true);
        doodleView.setShape(DoodleShape.HOLLOW_CIRCLE);
        return;
      case R.id.btnHollRect:
        hollowRectButton.setSelected(true);
        doodleView.setShape(DoodleShape.HOLLOW_RECT);
        return;
      case R.id.btnLine:
        lineButton.setSelected(true);
        doodleView.setShape(DoodleShape.LINE);
        return;
      case R.id.btnPenEraser:
        // Eraser is the freehand shape with the ERASER pen. The pen is set after the shape, so the
        // setPen override files the brush size and applies the eraser's stored size.
        eraserButton.setSelected(true);
        doodleView.setShape(DoodleShape.HAND_WRITE);
        doodleView.setPen(DoodlePen.ERASER);
        return;
      default:
        return;
    }
  }

  public void onBrushColorClick(View view) {
    // Black is the fallback: blackColorButton has no case of its own and lands in default.
    int color = getResources().getColor(R.color.color000000);
    int imageResourceId = R.drawable.shape_graffiti_color_6200ea_selected;
    resetColorSelection();

    int id = view.getId();
    switch (id) {
      case R.id.imgBtnColor1:
        color = getResources().getColor(R.color.color6200EA);
        colorButton1.setImageResource(R.drawable.shape_graffiti_color_6200ea_selected);
        imageResourceId = R.drawable.shape_graffiti_color_6200ea_selected;
        break;
      case R.id.imgBtnColor2:
        color = getResources().getColor(R.color.color0091EA);
        colorButton2.setImageResource(R.drawable.shape_graffiti_color_0091ea_selected);
        imageResourceId = R.drawable.shape_graffiti_color_0091ea_selected;
        break;
      case R.id.imgBtnColor3:
        color = getResources().getColor(R.color.color00C853);
        colorButton3.setImageResource(R.drawable.shape_graffiti_color_00c853_selected);
        imageResourceId = R.drawable.shape_graffiti_color_00c853_selected;
        break;
      case R.id.imgBtnColor4:
        color = getResources().getColor(R.color.colorFFD600);
        colorButton4.setImageResource(R.drawable.shape_graffiti_color_ffd600_selected);
        imageResourceId = R.drawable.shape_graffiti_color_ffd600_selected;
        break;
      case R.id.imgBtnColor5:
        color = getResources().getColor(R.color.colorFF6D00);
        colorButton5.setImageResource(R.drawable.shape_graffiti_color_ff6d00_selected);
        imageResourceId = R.drawable.shape_graffiti_color_ff6d00_selected;
        break;
      case R.id.imgBtnColor6:
        color = getResources().getColor(R.color.colorD50000);
        colorButton6.setImageResource(R.drawable.shape_graffiti_color_d50000_selected);
        imageResourceId = R.drawable.shape_graffiti_color_d50000_selected;
        break;
      case R.id.imgBtnColor7:
        color = getResources().getColor(R.color.colorBFBFBF);
        colorButton7.setImageResource(R.drawable.shape_graffiti_color_bfbfbf_selected);
        imageResourceId = R.drawable.shape_graffiti_color_bfbfbf_selected;
        break;
      default:
        color = getResources().getColor(R.color.color000000);
        blackColorButton.setImageResource(R.drawable.shape_graffiti_color_000000_selected);
        imageResourceId = R.drawable.shape_graffiti_color_000000_selected;
        break;
    }
    // Hides the panel and stores the chosen drawable as the selector's image and tag, so
    // resetColorSelection and onViewClick can restore it. The setColor override also recolors a
    // selected item.
    colorPanel.setVisibility(View.GONE);
    colorSelectorButton.setImageResource(imageResourceId);
    colorSelectorButton.setTag(imageResourceId);
    doodleView.setColor(new DoodleColor(color));
  }

  /**
   * Clicks arrive from the llBrushSize containers, while the selected state is shown on the image
   * buttons inside them. Unknown ids keep the default of 8.
   */
  public void onBrushSizeClick(View view) {
    clearBrushSizeSelection();
    int defaultSize = 8;
    int id = view.getId();
    switch (id) {
      case R.id.llBrushSize1:
        brushSize1Button.setSelected(true);
        defaultSize = 20;
        break;
      case R.id.llBrushSize2:
        brushSize2Button.setSelected(true);
        defaultSize = 18;
        break;
      case R.id.llBrushSize3:
        brushSize3Button.setSelected(true);
        defaultSize = 16;
        break;
      case R.id.llBrushSize4:
        brushSize4Button.setSelected(true);
        defaultSize = 14;
        break;
      case R.id.llBrushSize5:
        brushSize5Button.setSelected(true);
        defaultSize = 12;
        break;
      case R.id.llBrushSize6:
        brushSize6Button.setSelected(true);
        defaultSize = 8;
        break;
    }

    // Goes through the setSize override, which reselects the matching size button and resizes a
    // selected item. The explicit item update below sets the same width.
    doodleOperations.setSize((float) defaultSize);
    if (selectionController.getSelectedItem() != null) {
      selectionController.getSelectedItem().setSize((float) defaultSize);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBtnUndoStatusChg(MessageEvent event) {
    // Handles only events with code 10082: the message carries the redo count and the object the
    // undo count, both cast to int. Both buttons are greyed first, then each is enabled if its
    // count is positive. Example: redo 0 and undo 3 leaves only undo enabled.
    if (event != null && event.getEventCode() == 10082) {
      undoButton.setClickable(false);
      undoButton.setAlpha(0.3f);
      redoButton.setClickable(false);
      redoButton.setAlpha(0.3f);

      int redoCount = (int) event.getMessage();
      int undoCount = (int) event.getObject();
      if (redoCount > 0) {
        redoButton.setClickable(true);
        redoButton.setAlpha(1.0f);
      } else {
        redoButton.setClickable(false);
        redoButton.setAlpha(0.3f);
      }

      if (undoCount > 0) {
        undoButton.setClickable(true);
        undoButton.setAlpha(1.0f);
      } else {
        undoButton.setClickable(false);
        undoButton.setAlpha(0.3f);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Falls back to the intent extra only when the field is null; missing params or a missing
    // imagePath end the activity before any view is built.
    if (doodleParams == null) {
      doodleParams = getIntent().getExtras().getParcelable("key_graffiti_params");
    }
    if (doodleParams == null) {
      Logger.log("mDoodleParams is null!");
      finish();
      return;
    }

    imagePath = doodleParams.imagePath;
    if (imagePath == null) {
      Logger.log("mImagePath is null!");
      finish();
      return;
    }
    Logger.log(imagePath);
    sourceBitmap = BitmapCache.get(imagePath, this);

    // On a cache hit the view is built at once. Otherwise Glide loads the image and builds the
    // view in onResourceReady, or finishes on failure, so the doodle view can appear after
    // onCreate returns.
    if (sourceBitmap == null) {
      Glide.with(GraffitiActivity.this)
          .asBitmap().load(imagePath)
          .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
              sourceBitmap = bitmap;
              if (sourceBitmap == null) {
                Logger.log("bitmap is null!");
                finish();
              } else {
                createDoodleView();
              }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
              Logger.log("bitmap is null!");
              finish();
            }
          });
    } else {
      createDoodleView();
    }
  }

  private void createDoodleView() {
    // Both fields point at the same instance. onReady uses selectionController, which is assigned
    // only by createDoodleListener after this constructor returns.
    doodleOperations = doodleView = new GraffitiDoodleView(this, sourceBitmap, doodleParams.optimizeDrawing, new DoodleListener() {
      @Override
      public void onReady(DoodleItem doodle) {
        // Starts at width 20 with a freehand brush in the color from the params; the size map
        // below is seeded from that state.
        doodleView.setSize(20);
        doodleOperations.setPen(DoodlePen.BRUSH);
        doodleOperations.setShape(DoodleShape.HAND_WRITE);
        doodleOperations.setColor(new DoodleColor(doodleParams.paintColor));
        doodleOperations.setZoomerScale(doodleParams.zoomerScale);

        selectionController.setSelectionEnabled(doodleParams.selectionEnabled);

        penSizeMap.put(DoodlePen.BRUSH, doodleOperations.getSize());
        // These sizes scale with the view's unit size: with a unit size of 2, MOSAIC and COPY get
        // 40, TEXT 36 and BITMAP 160.
        penSizeMap.put(DoodlePen.MOSAIC, Float.valueOf(doodleOperations.getUnitSize() * 20.0f));
        penSizeMap.put(DoodlePen.COPY, Float.valueOf(doodleOperations.getUnitSize() * 20.0f));
        penSizeMap.put(DoodlePen.ERASER, doodleOperations.getSize());
        penSizeMap.put(DoodlePen.TEXT, Float.valueOf(doodleOperations.getUnitSize() * 18.0f));
        penSizeMap.put(DoodlePen.BITMAP, Float.valueOf(doodleOperations.getUnitSize() * 80.0f));

        // Runs onBrushSizeClick for llBrushSize4, so the brush starts at 14 while the map still
        // holds 20 for BRUSH until the next setPen files the current size.
        defaultPenButton.performClick();
        handWriteButton.setSelected(true);
        // Initial tag for black; the color panel handlers cast this tag to int, so it has to be
        // set before they run.
        colorSelectorButton.setTag(R.drawable.shape_graffiti_color_000000_selected);
      }

      @Override
      public void onSaved(DoodleItem doodle, Bitmap bitmap, Runnable callback) {
        // Writes the rendered bitmap as PNG to a file from FileUtil. On success the path goes back
        // with RESULT_OK. A false return or an exception sets result code -111 instead, and both
        // outcomes finish.
        File createGraffitiFile = FileUtil.createGraffitiFile();
        try {
          if (BitmapUtils.save(bitmap, createGraffitiFile, Bitmap.CompressFormat.PNG)) {
            Intent intent = new Intent();
            intent.putExtra("key_image_path", createGraffitiFile.getAbsolutePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
          }
          setResult(-111);
          finish();
        } catch (Exception e) {
          e.printStackTrace();
          setResult(-111);
          finish();
        }
      }
    });
    createDoodleListener();
    DoodleTouchDetector doodleTouchDetector = new DoodleTouchDetector(getApplicationContext(), this.selectionController);
    doodleView.setDefaultTouchDetector(doodleTouchDetector);
    doodleView.setIsDrawableOutside(doodleParams.drawableOutside);
    doodleContainer.addView(doodleView, -1, -1);
    doodleOperations.setDoodleMinScale(doodleParams.minScale);
    doodleOperations.setDoodleMaxScale(doodleParams.maxScale);
  }

  /*
   * 销毁
   *
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // clearAll also drops the selection and greys undo and redo before the reference is released.
    if (doodleView != null) {
      doodleView.clearAll();
    }
    doodleView = null;
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onRestoreInstanceState(savedInstanceState, persistentState);
    // Reads the params back under the key that onSaveInstanceState writes.
    doodleParams = savedInstanceState.getParcelable("key_graffiti_params");
  }

  /*
   * 保存
   *
   */
  @Override
  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // Saves the params under the same key as the launch extra, so one key serves both sources.
    bundle.putParcelable("key_graffiti_params", doodleParams);
  }

  @Override
  public void onBackPressedSupport() {
    // Back goes through the same confirmation as the close button.
    confirmExit();
  }

  /**
   * 防抖
   *
   */
  public void onViewAntiShakeClick(View v) {
    // ClickUtils.isFastClick filters repeated taps on the same view, so a fast double tap on done
    // does not start a second save.
    if(ClickUtils.isFastClick(v)){
      return;
    }

    int id = v.getId();
    switch (id) {
      case R.id.close:
        confirmExit();
        break;
      case R.id.imgDone:
        // The outcome arrives in the DoodleListener's onSaved, which sets the result and finishes.
        doodleView.save();
        break;
    }
  }

  /**
   * 普通点击
   */
  public void onViewClick(View view) {
    switch (view.getId()) {
      // A tap on the open panel or the space below it closes the panel and swaps the close icon
      // back to the swatch stored in the tag.
      case R.id.colorBottomSpace:
      case R.id.llSelectColor:
        int currentSelectedColorId = (int) colorSelectorButton.getTag();
        colorSelectorButton.setImageResource(currentSelectedColorId);
        colorPanel.setVisibility(View.GONE);
        break;

      case R.id.imgBtnColor:
        // The eraser takes no color (supportsColor is false for ERASER), so the panel stays closed
        // and a hint is shown instead.
        if (eraserButton.isSelected()) {
          ToastUtils.showText(getString(R.string.cannotChangeColorHint));
          return;
        }

        // Highlights the current swatch, shows a close icon on the selector while the panel is
        // open, then reveals the panel.
        resetColorSelection();
        colorSelectorButton.setImageResource(R.mipmap.icon_close_cross);
        colorPanel.setVisibility(View.VISIBLE);
        break;

      case R.id.imgBtnRedo:
        // Redo moves one step; undo and redo both go through overrides that clear the selection
        // first.
        doodleOperations.redo(1);
        break;

      case R.id.imgBtnUndo:
        doodleOperations.undo();
        break;

      case R.id.imgDelete:
        // An empty canvas only shows a toast. Otherwise clearing waits for confirmation in a popup
        // that back and outside taps cannot dismiss, and clearAll also greys undo and redo.
        if (!doodleView.hasContent()) {
          ToastUtils.showText(getResources().getString(R.string.graffitiNoClean));
          return;
        }
        DoodleParams.prepareDialog();
        CustomGraffitiPopup fullScreenPopupView = new CustomGraffitiPopup(this, false,
            new CustomGraffitiPopup.GraffitiPopupListener() {
              @Override
              public void onCancel() {
              }

              @Override
              public void onConfirm() {
                doodleView.clearAll();
              }
            });
        new XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(fullScreenPopupView).show();
        break;

    }
  }



  @Override
  public void showLoading() {
  }

}
