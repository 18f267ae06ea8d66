/*
 * Shows a bottom popup where the user types an exact width, height, x, y and rotation for the
 * image sticker currently selected in a NewExNoScrollSticker. refreshValues reads the sticker's
 * matrix and undoes its rotation to get the unrotated scale and translation. It divides them by
 * unitScale and fills the five inputs, both on create and on reset. While the width/height lock is
 * on, typing in one size input rewrites the other so the aspect ratio holds. Confirm checks every
 * input, converts the values back, passes them to the ItemClickListener with code 2 and closes the
 * popup; every input is trimmed to two decimals and has long-press, selection and copy/paste
 * turned off.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.sticker.ImageStickerItem;

import click.ClickUtils;

import log.Logger;

import app.sticker2.Sticker;

import callback.ItemClickListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomTattooAdjustPopup extends BaseBottomPopupView {

    private TextView titleView, widthLabel, heightLabel, xLabel, yLabel, angleLabel;
    private EditText widthInput, heightInput, xInput, yInput, angleInput;
    private ImageView lockView;

    /**
     * Source of the current sticker, its matrix, its pivot and its view height; it is read again
     * on every refresh, every locked keystroke and every confirm, so the popup always works on
     * live sticker state.
     */
    private NewExNoScrollSticker stickerView;
    /**
     * Receives the confirmed values; when it is null, confirm only closes the popup.
     */
    private ItemClickListener itemClickListener;

    /**
     * When true, the title shows the original size in inches instead of millimetres; the five
     * inputs are not affected and always use unitScale.
     */
    private boolean inchUnit;
    /**
     * Factor between matrix pixels and the shown unit: refreshValues divides by it and confirm
     * multiplies by it, so with 4.0 a 400 px width shows as 100.
     */
    private float unitScale;

    /**
     * Only stores the arguments; views are looked up in onCreate, where refreshValues casts the
     * current sticker to ImageStickerItem, so one must be selected before the popup is shown.
     */
    public CustomTattooAdjustPopup(Context context, boolean unit, float scale, NewExNoScrollSticker stickerView, ItemClickListener listener) {
        super(context);
        this.inchUnit = unit;
        this.unitScale = scale;
        this.stickerView = stickerView;
        this.itemClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_tattoo_adjust_popup;
    }

    @Override
    protected int getMaxWidth() {
        // The popup may span the whole app width.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the app height, so a 2000 px tall app gives at most 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.tvTitle);
        lockView = findViewById(R.id.imgLockHw);
        widthLabel = findViewById(R.id.tvWidthLabel);
        heightLabel = findViewById(R.id.tvHeightLabel);
        xLabel = findViewById(R.id.tvXLabel);
        yLabel = findViewById(R.id.tvYLabel);
        angleLabel = findViewById(R.id.tvAngleLabel);
        widthInput = findViewById(R.id.etWight);
        heightInput = findViewById(R.id.etHeight);
        xInput = findViewById(R.id.etX);
        yInput = findViewById(R.id.etY);
        angleInput = findViewById(R.id.etAngle);
        findViewById(R.id.imgClose).setOnClickListener(this::onViewClicked);
        findViewById(R.id.imgReset).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvLockHw).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onViewClicked);
        lockView.setOnClickListener(this::onViewClicked);

        // For language id 18 the colon goes before the letter of each label; every other language
        // puts it after.
        if (LanguageManager.getInstance().getCurrentLanguageId() == 18){
            widthLabel.setText(":w");
            heightLabel.setText(":h");
            xLabel.setText(":x");
            yLabel.setText(":y");
            angleLabel.setText(":r");
        } else {
            widthLabel.setText("w:");
            heightLabel.setText("h:");
            xLabel.setText("x:");
            yLabel.setText("y:");
            angleLabel.setText("r:");
        }

        // Runs before any TextWatcher is attached, so filling the inputs here cannot trigger the
        // lock logic below.
        refreshValues();

        // The lock state is shared with every later popup through preferences and defaults to on
        // when never saved.
        boolean selected = PreferencesUtils.getBoolean("KEY_NAME_LOCK_WIGHT_HEIGHT", true);
        lockView.setSelected(selected);

        // Puts the cursor after the prefilled width so typing appends to it.
        widthInput.setSelection(widthInput.getText().length());
        widthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Keeps at most two decimals: for "1.234" the dot is at 1 and the length is 5, so
                // the character at index 4 is removed, giving "1.23". Changing the Editable calls
                // this watcher again, and that pass finds nothing to trim.
                if (text.contains(".")) {
                    int index = text.indexOf(".");
                    if (text.length() - index > 3) {
                        s.delete(index + 3, index + 4);
                    }
                }

                String heightText = heightInput.getText().toString().trim();
                boolean lock = lockView.isSelected();
                // Runs only while the width input has focus, so when the height watcher writes a
                // new width, this watcher skips it and the two inputs do not keep rewriting each
                // other.
                if (lock && !TextUtils.isEmpty(text) && !TextUtils.isEmpty(heightText) && !TextUtils.isEmpty(heightText) && widthInput.isFocused()) {
                    Logger.debug("Wight Text Changed===========================");
                    String widthText = widthInput.getText().toString().trim();
                    try {
                        ImageStickerItem item = (ImageStickerItem) stickerView.getCurrentSticker();
                        Matrix tempMatrix = new Matrix();
                        float[] finalMatrixValues = new float[9];
                        float[] matrixValues = new float[9];
                        Matrix matrix = item.getMatrix();
                        matrix.getValues(matrixValues);
                        float rawAngle = item.getCurrentAngle();
                        float matrixAngle = item.getMatrixAngle(matrix);
                        // Brings the angle into 0..360 for the un-rotation: -90 becomes 270, 0
                        // stays 0, and 450 becomes 90.
                        float currentAngle = rawAngle < 0 ? ((rawAngle + 360) % 360)
                                : rawAngle == 0 ? Math.abs(rawAngle) : (rawAngle % 360);
                        System.arraycopy(matrixValues, 0, finalMatrixValues, 0, finalMatrixValues.length);
                        tempMatrix.setValues(finalMatrixValues);

                        PointF originalCenter = stickerView.getStickerView().getPivot();
                        // Rotating by 360 - angle around the pivot cancels the sticker's rotation,
                        // so MSCALE_X and MSCALE_Y then hold the plain scales; at 30 degrees this
                        // rotates by 330.
                        tempMatrix.postRotate(360 - currentAngle, originalCenter.x, originalCenter.y);
                        tempMatrix.getValues(finalMatrixValues);

                        float scale = Math.abs(finalMatrixValues[Matrix.MSCALE_X]);
                        float scaleY = Math.abs(finalMatrixValues[Matrix.MSCALE_Y]);
                        Logger.debug("scale = " + scale + "，scaleY = " + scaleY + "，currentAngle = " + currentAngle + "，currentAngle2 = " + matrixAngle);

                        float originalWidth = item.getWidth();
                        float originalHeight = item.getHeight();
                        // Current size in display units, e.g. a 200 px wide item at scale 1.5 with
                        // unitScale 3 gives 100.
                        float wight = originalWidth * scale / unitScale;
                        float height = originalHeight * scaleY / unitScale;

                        // Keep the aspect ratio: derive the height from the typed width
                        float currentHeight = height * Float.parseFloat(widthText) / wight;
                        // Example: a shown size of 100 x 50 with a typed width of 80 gives a
                        // height of 100 * 80 / ... inverted as 50 * 80 / 100 = 40.00; the height
                        // watcher ignores this write because height has no focus.
                        heightInput.setText(CommonUtil.getInstance().formatNumber(String.format("%.2f", currentHeight)));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

            }
        });
        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.contains(".")) {
                    int index = text.indexOf(".");
                    if (text.length() - index > 3) {
                        s.delete(index + 3, index + 4);
                    }
                }

                String widthText = widthInput.getText().toString().trim();
                boolean lock = lockView.isSelected();
                // Mirror of the width watcher: acts only while height has focus and both inputs
                // hold text, and then derives the width.
                if (lock && !TextUtils.isEmpty(text) && !TextUtils.isEmpty(widthText) && !TextUtils.isEmpty(widthText) && heightInput.isFocused()) {
                    Logger.debug("Height Text Changed===========================");
                    String heightText = heightInput.getText().toString().trim();
                    try {
                        ImageStickerItem item = (ImageStickerItem) stickerView.getCurrentSticker();
                        Matrix tempMatrix = new Matrix();
                        float[] finalMatrixValues = new float[9];
                        float[] matrixValues = new float[9];
                        Matrix matrix = item.getMatrix();
                        matrix.getValues(matrixValues);
                        float rawAngle = item.getCurrentAngle();
                        float matrixAngle = item.getMatrixAngle(matrix);
                        float currentAngle = rawAngle < 0 ? ((rawAngle + 360) % 360)
                                : rawAngle == 0 ? Math.abs(rawAngle) : (rawAngle % 360);
                        System.arraycopy(matrixValues, 0, finalMatrixValues, 0, finalMatrixValues.length);
                        tempMatrix.setValues(finalMatrixValues);

                        PointF originalCenter = stickerView.getStickerView().getPivot();
                        tempMatrix.postRotate(360 - currentAngle, originalCenter.x, originalCenter.y);
                        tempMatrix.getValues(finalMatrixValues);

                        float scale = Math.abs(finalMatrixValues[Matrix.MSCALE_X]);
                        float scaleY = Math.abs(finalMatrixValues[Matrix.MSCALE_Y]);
                        Logger.debug("scale = " + scale + "，scaleY = " + scaleY + "，currentAngle = " + currentAngle + "，currentAngle2 = " + matrixAngle);

                        float originalWidth = item.getWidth();
                        float originalHeight = item.getHeight();
                        float wight = originalWidth * scale / unitScale;
                        float height = originalHeight * scaleY / unitScale;

                        // Keep the aspect ratio: derive the width from the typed height
                        float currentWidth = wight * Float.parseFloat(heightText) / height;
                        // Example: a shown size of 100 x 50 with a typed height of 25 gives 100 *
                        // 25 / 50 = 50.00 for the width.
                        widthInput.setText(CommonUtil.getInstance().formatNumber(String.format("%.2f", currentWidth)));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
        // The x, y and angle inputs only get the same two-decimal trim; they never change another
        // input.
        xInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.contains(".")) {
                    int index = text.indexOf(".");
                    if (text.length() - index > 3) {
                        s.delete(index + 3, index + 4);
                    }
                }
            }
        });
        yInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.contains(".")) {
                    int index = text.indexOf(".");
                    if (text.length() - index > 3) {
                        s.delete(index + 3, index + 4);
                    }
                }
            }
        });
        angleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.contains(".")) {
                    int index = text.indexOf(".");
                    if (text.length() - index > 3) {
                        s.delete(index + 3, index + 4);
                    }
                }
            }
        });

        // Each input gets the same handling, so text can only be typed, never pasted or selected.
        disableTextActions(widthInput);
        disableTextActions(heightInput);
        disableTextActions(xInput);
        disableTextActions(yInput);
        disableTextActions(angleInput);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Turns off long-press, the selection toolbar and the cursor/selection handles of one
     * EditText; a null input is ignored, and any exception is printed without stopping the popup.
     */
    private void disableTextActions(EditText editText) {
        if (editText == null) {
            return;
        }

        try {
            // 方法1：设置长按监听器并禁用上下文菜单
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 返回true表示事件已被消费，阻止菜单显示
                    return true;
                }
            });

            // Both the consuming listener and this flag are set, so long-press has no effect on
            // the EditText.
            editText.setLongClickable(false);

            // 方法2：通过触摸监听禁用插入控制
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 禁用插入控制
                        setInsertionDisabled(editText);
                    }
                    // Returning false leaves the touch to the EditText, so focus and cursor
                    // placement still work.
                    return false;
                }
            });

            // Returning false from onCreateActionMode stops the selection action mode from
            // starting, so no copy/paste toolbar is shown.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通过反射禁用插入点选择控制
    private void setInsertionDisabled(EditText editText) {
        // Uses reflection on TextView's hidden editor object; it runs again on every touch-down,
        // and if a field cannot be found or set, the exception is printed and the EditText keeps
        // working as before.
        try {
            // 获取EditText的Editor对象
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);

            // 获取Editor类
            Class<?> editorClass = Class.forName("android.widget.Editor");

            // 禁用插入控制器
            Field insertionEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            insertionEnabledField.setAccessible(true);
            insertionEnabledField.set(editor, false);

            // 禁用选择控制器
            Field selectionEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            selectionEnabledField.setAccessible(true);
            selectionEnabledField.set(editor, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared click handler for close, lock (icon and text), reset and confirm; any other view id
     * does nothing.
     */
    public void onViewClicked(View view) {
        // A click rejected by ClickUtils.isFastClick for this view id is dropped before any
        // action.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.imgLockHw:
            case R.id.tvLockHw:
                // Flips the lock and saves it at once, so the next popup starts in the same state.
                lockView.setSelected(!lockView.isSelected());
                PreferencesUtils.putBoolean("KEY_NAME_LOCK_WIGHT_HEIGHT", lockView.isSelected());

                // Re-formats only the focused size input and puts the cursor back at its end; the
                // other inputs are left as typed.
                if (widthInput.isFocused()) {
                    widthInput.setText(CommonUtil.getInstance().formatNumber(widthInput.getText().toString()));
                    widthInput.setSelection(widthInput.getText().length());
                } else if (heightInput.isFocused()){
                    heightInput.setText(CommonUtil.getInstance().formatNumber(heightInput.getText().toString()));
                    heightInput.setSelection(heightInput.getText().length());
                }
                break;
            case R.id.imgReset:
                // Overwrites all five inputs from the sticker's current matrix, which drops any
                // unconfirmed typing.
                refreshValues();

                boolean selected = PreferencesUtils.getBoolean("KEY_NAME_LOCK_WIGHT_HEIGHT", true);
                lockView.setSelected(selected);
                // setText puts the cursor at the start, so each input moves it back to the end.
                widthInput.setSelection(widthInput.getText().length());
                heightInput.setSelection(heightInput.getText().length());
                xInput.setSelection(xInput.getText().length());
                yInput.setSelection(yInput.getText().length());
                angleInput.setSelection(angleInput.getText().length());
                break;
            case R.id.tvConfirm:
                String widthText = widthInput.getText().toString().trim();
                // A missing or zero width or height cancels confirm with the popup left open,
                // which avoids a zero-size sticker. Position and angle only need to be numbers. A
                // zero value is allowed for them.
                if (TextUtils.isEmpty(widthText) || isNotNumber(widthText) || 0.0f == Float.parseFloat(widthText)) {
                    return;
                }

                String heightText = heightInput.getText().toString().trim();
                if (TextUtils.isEmpty(heightText) || isNotNumber(heightText) || 0.0f == Float.parseFloat(heightText)) {
                    return;
                }

                String xText = xInput.getText().toString().trim();
                if (TextUtils.isEmpty(xText) || isNotNumber(xText)) {
                    return;
                }

                String yText = yInput.getText().toString().trim();
                if (TextUtils.isEmpty(yText) || isNotNumber(yText)) {
                    return;
                }

                String angleText = angleInput.getText().toString().trim();
                if (TextUtils.isEmpty(angleText) || isNotNumber(angleText)) {
                    return;
                }

                // Repeats the un-rotation from refreshValues on the current matrix; its scales and
                // positions are written to the log.
                Matrix tempMatrix = new Matrix();
                float[] finalMatrixValues = new float[9];
                float[] matrixValues = new float[9];

                Sticker sticker = stickerView.getCurrentSticker();
                ImageStickerItem item = (ImageStickerItem) sticker;
                int originalWidth = item.getWidth();
                int originalHeight = item.getHeight();
                Matrix matrix = item.getMatrix();
                matrix.getValues(matrixValues);
                float rawAngle = item.getCurrentAngle();
                float matrixAngle = item.getMatrixAngle(matrix);
                float currentAngle = rawAngle < 0 ? ((rawAngle + 360) % 360)
                        : rawAngle == 0 ? Math.abs(rawAngle) : (rawAngle % 360);
                System.arraycopy(matrixValues, 0, finalMatrixValues, 0, finalMatrixValues.length);
                tempMatrix.setValues(finalMatrixValues);

                float[] dst = new float[2];

                PointF src = new PointF();
                src.set(1.0f * originalWidth / 2, 1.0f * originalHeight / 2);
                tempMatrix.mapPoints(dst, new float[]{src.x, src.y});
                src.set(dst[0], dst[1]);

                tempMatrix.postRotate(360 - currentAngle, src.x, src.y);
                tempMatrix.getValues(finalMatrixValues);
                Logger.debug("tempMatrixValue = " + Arrays.toString(finalMatrixValues));

                float scale = Math.abs(finalMatrixValues[Matrix.MSCALE_X]);
                float scaleY = Math.abs(finalMatrixValues[Matrix.MSCALE_Y]);
                // Size factor from the sticker view height and the item height;
                // stickerView.getHeight() / 2 is integer division, so a 1200 px view and a 200 px
                // item give 600 * 0.6667 / 200 ≈ 2.0.
                float keduWidth = (stickerView.getHeight() / 2 * 0.6667f) / originalHeight;
                float locationLeftX = Float.parseFloat(CommonUtil.getInstance().formatNumber(String.format("%.2f", finalMatrixValues[Matrix.MTRANS_X])));
                float locationY = Float.parseFloat(CommonUtil.getInstance().formatNumber(String.format("%.2f", finalMatrixValues[Matrix.MTRANS_Y])));
                float originalLocationLeftX = Float.parseFloat(CommonUtil.getInstance().formatNumber(String.format("%.2f", matrixValues[Matrix.MTRANS_X])));
                float originalLocationY = Float.parseFloat(CommonUtil.getInstance().formatNumber(String.format("%.2f", matrixValues[Matrix.MTRANS_Y])));

                // Typed size turned back into the value the listener receives: a width of 50 with
                // unitScale 2 and a factor of about 2.0 gives about 50.
                float wight = Float.parseFloat(widthText) * unitScale / keduWidth;
                float height = Float.parseFloat(heightText) * unitScale / keduWidth;
                // Position is only multiplied by unitScale, the inverse of the division in
                // refreshValues, with no size factor.
                float adjustLocationLeftX = Float.parseFloat(xText) * unitScale;
                float adjustLocationY = Float.parseFloat(yText) * unitScale;
                // Java's % keeps the sign: 370 becomes 10, while -30 stays -30.
                float currentAngle2Final = Float.parseFloat(angleText) % 360;
                Logger.debug("wight = " + wight + "，height = " + height + "\n"
                        + "scale = " + scale + "，scaleY = " + scaleY + "\n"
                        + "locationLeftX = " + originalLocationLeftX + "，locationY = " + originalLocationY + "\n"
                        + "adjustLocationLeftX = " + adjustLocationLeftX + "，adjustLocationY = " + adjustLocationY + "\n"
                        + "originalAngle = " + currentAngle + "，originalAngle2 = " + matrixAngle + "\n"
                        + "currentAngle = " + currentAngle2Final);
                if (itemClickListener != null) {
                    // Code 2 tells the listener which custom action this is; the arguments are the
                    // sticker, the width, the height, x, y and the angle.
                    itemClickListener.onCustomItemClick(2, sticker, wight, height, adjustLocationLeftX, adjustLocationY, currentAngle2Final);
                }
                // Closes the popup only after every check has passed.
                dismiss();
                break;
        }
    }

    /**
     * True when Float.parseFloat rejects the text, e.g. "abc" gives true and "1.5" gives false;
     * callers check for empty text first.
     */
    private boolean isNotNumber(String text) {
        try {
            Float.parseFloat(text);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Reads the current ImageStickerItem and writes its original size to the title and its
     * unrotated size, top-left position and angle to the five inputs.
     */
    private void refreshValues() {
        Matrix tempMatrix = new Matrix();
        float[] finalMatrixValues = new float[9];
        float[] matrixValues = new float[9];

        ImageStickerItem item = (ImageStickerItem) stickerView.getCurrentSticker();
        float originalWidth = item.getWidth();
        float originalHeight = item.getHeight();
        Matrix matrix = item.getMatrix();
        matrix.getValues(matrixValues);
        float rawAngle = item.getCurrentAngle();
        float matrixAngle = item.getMatrixAngle(matrix);
        float currentAngle = rawAngle < 0 ? ((rawAngle + 360) % 360)
                : rawAngle == 0 ? Math.abs(rawAngle) : (rawAngle % 360);
        System.arraycopy(matrixValues, 0, finalMatrixValues, 0, finalMatrixValues.length);
        tempMatrix.setValues(finalMatrixValues);

        // Undo the rotation around the sticker's mapped center to read unrotated scale and position
        float[] dst = new float[2];
        PointF src = new PointF();
        // The pivot is the item's center mapped through its matrix, e.g. a 200 x 100 item
        // translated by (50, 20) gives (150, 70).
        src.set(1.0f * originalWidth / 2, 1.0f * originalHeight / 2);
        tempMatrix.mapPoints(dst, new float[]{src.x, src.y});
        src.set(dst[0], dst[1]);

        tempMatrix.postRotate(360 - currentAngle, src.x, src.y);
        tempMatrix.getValues(finalMatrixValues);
        Logger.debug("tempMatrixValue = " + Arrays.toString(finalMatrixValues));

        float scale = Math.abs(finalMatrixValues[Matrix.MSCALE_X]);
        float scaleY = Math.abs(finalMatrixValues[Matrix.MSCALE_Y]);
        // Displayed size is the item size times its unrotated scale over unitScale, e.g. 200 px at
        // scale 2 with unitScale 4 gives 100.
        float wight = originalWidth * scale / unitScale;
        float height = originalHeight * scaleY / unitScale;
        // With the rotation removed, the translation is the unrotated top-left corner, shown in
        // the same units as the size.
        float locationLeftX = finalMatrixValues[Matrix.MTRANS_X] / unitScale;
        float locationY = finalMatrixValues[Matrix.MTRANS_Y] / unitScale;
        Logger.debug("wight = " + wight + "，height = " + height + "\n"
                + "originalWidth = " + originalWidth + "，originalHeight = " + originalHeight + "\n"
                + "scale = " + scale + "，scaleY = " + scaleY + "\n"
                + "locationLeftX = " + locationLeftX + "，locationY = " + locationY + "\n"
                + "currentAngle = " + currentAngle + "，currentAngle2 = " + matrixAngle + "\n"
                + "keduWidth = " + unitScale);

        String unit = "mm";
        if (inchUnit) {
            unit = "in";
            // Treats the item size as millimetres and divides by 25.4, so 254 becomes 10.00 in.
            originalWidth = originalWidth / 25.4f;
            originalHeight = originalHeight / 25.4f;
        }

        // Title reads the localized "original size" label, then width x height and the unit, each
        // with two decimals.
        titleView.setText(CommonUtil.getInstance().formatNumber(String.format("%s：%sx%s%s",
                getResources().getString(R.string.str_original_size),
                String.format("%.2f", originalWidth),
                String.format("%.2f", originalHeight), unit)));
        widthInput.setText(CommonUtil.getInstance().formatNumber(String.format("%.2f", wight)));
        heightInput.setText(CommonUtil.getInstance().formatNumber(String.format("%.2f", height)));
        xInput.setText(CommonUtil.getInstance().formatNumber(String.format("%.2f", locationLeftX)));
        yInput.setText(CommonUtil.getInstance().formatNumber(String.format("%.2f", locationY)));
        // Shows the normalized 0..360 angle, so a sticker at -90 shows 270.00.
        angleInput.setText(CommonUtil.getInstance().formatNumber(String.format("%.2f", currentAngle)));
    }
}
