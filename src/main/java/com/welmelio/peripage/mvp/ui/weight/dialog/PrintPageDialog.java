/*
 * Bottom-anchored dialog that collects print options: density (three levels saved under
 * "printThickness3"), a page mode, a copy count and a custom page range chosen on two number
 * pickers in a second panel of the same dialog. Callers configure it with setExistVisible,
 * setPageRange and setListener, which showWithOptions chains, and then show it. setPageRange sets
 * the picker limits and the default range, so it must run before the custom panel opens. While the
 * range panel is open, the close and confirm icons go back or apply the range. Otherwise they call
 * the listener, which returns true to keep the dialog open.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;
import com.shawnlin.numberpicker.NumberPicker;

import java.lang.reflect.Field;

import click.ClickUtils;
import me.jessyan.autosize.utils.ScreenUtils;

public class PrintPageDialog extends BaseWindowDialog {

    private RadioGroup printTypeGroup;
    private RadioButton printAllRadio;
    private RadioButton printExistRadio;
    private RadioButton printCurrentRadio;
    private RadioGroup chromaGroup;
    private RadioButton chromaOneRadio;
    private RadioButton chromaTwoRadio;
    private RadioButton chromaThreeRadio;

    private PrintPageListener listener;

    private FrameLayout chromaOneLayout;
    private FrameLayout chromaTwoLayout;
    private FrameLayout chromaThreeLayout;
    private boolean printAllDefault;

    /**
     * Bounds used for the right picker; the left picker always starts at 1.
     */
    private int minPage = 1;
    private int maxPage = 1;
    /**
     * Mode sent to onConfirm, set by the radio clicks: 0 all, 1 exist, 2 current, 3 custom range.
     */
    private int printMode = 0;
    /**
     * Density level 0, 1 or 2, restored from preferences and saved on every change.
     */
    private int printThickness = 1;
    private int printCount = 1;

    private RadioButton printSelectRadio;

    private LinearLayout pageDefineLayout;
    private LinearLayout printSetLayout;
    private NumberPicker leftPicker;
    private NumberPicker rightPicker;
    private TextView titleText;
    /**
     * The committed range sent on confirm. It changes only in setPageRange and applyPageRange, so
     * picker moves are discarded when the user backs out of the range panel.
     */
    private int leftValue = 1;
    private int rightValue = 1;
    /**
     * Decides whether the close and confirm icons act on the range panel or on the whole dialog.
     */
    private boolean inPageDefine = false;
    private TextView printNumText;
    private ImageView minusImage;
    private ImageView plusImage;

    public PrintPageDialog(Context context) {
        super(context, R.style.customDialog);
    }

    private void handleClose() {
        // With no listener, or when onCancel returns false, the dialog closes; a true result keeps
        // it open.
        if(listener == null || !listener.onCancel()) {
            dismiss();
        }
    }

    private void handleConfirm() {
        // The range values are sent whatever the mode, so the listener must use them only when the
        // mode is 3.
        if(listener == null || !listener.onConfirm(printThickness, printMode, leftValue, rightValue, printCount)){
            dismiss();
        }
    }

    private void backToSettings() {
        showPrintSettings();
    }

    private void applyPageRange() {
        // Copies the picker values into the committed range, then returns to the settings panel,
        // whose radio label then shows the new range.
        leftValue = leftPicker.getValue();
        rightValue = rightPicker.getValue();
        showPrintSettings();
    }

    /**
     * Uses reflection to replace the picker's private mSelectionDivider with a transparent
     * ColorDrawable; if the field is missing or not accessible, the stack trace is printed and the
     * picker stays as it was.
     */
    private void hideDivider(NumberPicker numberPicker) {
        Field selectionDivider;
        try {
            selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");
            if (selectionDivider != null) {
                selectionDivider.setAccessible(true);
                selectionDivider.set(numberPicker, new ColorDrawable(0));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void refreshPrintCount() {
        printNumText.setText(String.format("%d", printCount));
        // The minus button is disabled at 1 copy and the plus button at 10 or more; for example, a
        // count of 10 leaves plus at 0.3 alpha and not clickable.
        minusImage.setAlpha(printCount > 1 ? 1.0f : 0.3f);
        minusImage.setClickable(printCount <= 1 ? false : true);
        plusImage.setAlpha(printCount < 10 ? 1.0f : 0.3f);
        plusImage.setClickable(printCount >= 10 ? false : true);
    }

    private void showPageDefine() {
        inPageDefine = true;
        titleText.setText(getContext().getString(R.string.rte_toolbar_color_custom));
        leftPicker.setValue(leftValue);
        rightPicker.setValue(rightValue);
        printSetLayout.setVisibility(View.GONE);
        pageDefineLayout.setVisibility(View.VISIBLE);
    }


    private void showPrintSettings() {
        inPageDefine = false;
        titleText.setText(getContext().getString(R.string.print_page_set));
        // The label is formatted with the committed start and end pages.
        printSelectRadio.setText(String.format(getContext().getString(R.string.print_page_select), leftValue, rightValue));
        pageDefineLayout.setVisibility(View.GONE);
        printSetLayout.setVisibility(View.VISIBLE);
    }

    public void setPrintAllDefault(boolean printAllDefault) {
        this.printAllDefault = printAllDefault;
        // Keeps printMode in step with the radio buttons: all gives 0, otherwise exist gives 1.
        printMode = printAllDefault ? 0 : 1;
        printAllRadio.setChecked(printAllDefault);
        printExistRadio.setChecked(!printAllDefault);
    }

    public PrintPageDialog setExistVisible(boolean enable){
        if(!enable){
            printExistRadio.setVisibility(View.GONE);
        } else {
            printExistRadio.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public PrintPageDialog setListener(PrintPageListener listener) {
        this.listener = listener;
        return this;
    }

    public PrintPageDialog setPageRange(int min, int max) {
        minPage = min;
        maxPage = max;
        // Example: min 2, max 5 gives the left picker 1..5 and the right picker 2..5, with neither
        // wrapping, keyboard entry blocked, and a committed range of 2-5.
        leftPicker.setMinValue(1);
        leftPicker.setMaxValue(maxPage);
        leftPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        leftPicker.setWrapSelectorWheel(false);
        hideDivider(leftPicker);
        rightPicker.setMinValue(minPage);
        rightPicker.setMaxValue(maxPage);
        rightPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        rightPicker.setWrapSelectorWheel(false);
        hideDivider(rightPicker);
        leftValue = minPage;
        rightValue = maxPage;
        return this;
    }

    public void showWithOptions(boolean existVisible, int minPage, int maxPage, PrintPageListener listener) {
        // Applies the visibility, the range and the listener before show(), so the pickers and
        // label are ready when the dialog appears.
        setExistVisible(existVisible).setPageRange(minPage, maxPage).setListener(listener).show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because the listener is cleared here, reopening the same instance needs setListener
        // again.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void initViews() {
        TextView densityTitle = findViewById(R.id.tvPrintDensity);
        // Removes both ASCII and full-width colons from the density title.
        densityTitle.setText(densityTitle.getText().toString().replace(":", "").replace("：",""));
        printTypeGroup = findViewById(R.id.rg_print_type);
        printAllRadio = findViewById(R.id.rb_print_all);
        printExistRadio = findViewById(R.id.rb_print_exist);
        printCurrentRadio = findViewById(R.id.rb_print_current);
        chromaGroup = findViewById(R.id.rg_chroma);
        chromaOneRadio = findViewById(R.id.rb_chroma_one);
        chromaTwoRadio = findViewById(R.id.rb_chroma_two);
        chromaThreeRadio = findViewById(R.id.rb_chroma_three);
        chromaOneLayout = findViewById(R.id.fl_chroma_one);
        chromaTwoLayout = findViewById(R.id.fl_chroma_two);
        chromaThreeLayout = findViewById(R.id.fl_chroma_three);
        printSelectRadio = findViewById(R.id.rb_print_select);
        pageDefineLayout = findViewById(R.id.ll_page_define);
        printSetLayout = findViewById(R.id.ll_print_set);
        leftPicker = findViewById(R.id.np_left);
        rightPicker = findViewById(R.id.np_right);
        titleText = findViewById(R.id.tv_title);
        printNumText = findViewById(R.id.tvPrintNum);
        minusImage = findViewById(R.id.imgMinus);
        plusImage = findViewById(R.id.imgPlus);

        // Restores the saved density; any stored value other than 0 or 1 selects the third option.
        printThickness = PreferencesUtils.getInt("printThickness3", 1);
        if(printThickness == 0){
            chromaGroup.check(R.id.rb_chroma_one);
            chromaOneRadio.setSelected(true);
        } else if(printThickness == 1){
            chromaGroup.check(R.id.rb_chroma_two);
            chromaTwoRadio.setSelected(true);
        } else {
            chromaGroup.check(R.id.rb_chroma_three);
            chromaThreeRadio.setSelected(true);
        }

        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick(v)){
                    return;
                }
                if(inPageDefine){
                    // Closing from the range panel returns to the settings panel without copying
                    // the picker values.
                    backToSettings();
                }else {
                    handleClose();
                }
            }
        });

        findViewById(R.id.imgConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick(v)){
                    return;
                }
                if(inPageDefine){
                    applyPageRange();
                } else {
                    handleConfirm();
                }
            }
        });

        minusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(printCount > 1){
                    printCount -= 1;
                }
                refreshPrintCount();
            }
        });

        plusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refreshPrintCount then updates the count text and the enabled state of both
                // buttons.
                if(printCount < 11){
                    printCount += 1;
                }
                refreshPrintCount();
            }
        });

        chromaGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clears all three selected states so that only the checked option stays
                // highlighted, then saves the density at once, so the choice persists even if the
                // dialog is cancelled.
                chromaOneRadio.setSelected(false);
                chromaTwoRadio.setSelected(false);
                chromaThreeRadio.setSelected(false);
                if(checkedId == R.id.rb_chroma_one){
                    printThickness = 0;
                    chromaOneRadio.setSelected(true);
                }else if(checkedId == R.id.rb_chroma_two){
                    printThickness = 1;
                    chromaTwoRadio.setSelected(true);
                }else if(checkedId == R.id.rb_chroma_three){
                    printThickness = 2;
                    chromaThreeRadio.setSelected(true);
                }
                PreferencesUtils.putInt("printThickness3", printThickness);
            }
        });

        chromaOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each frame layout checks its radio button, so a tap anywhere on the frame
                // selects that density.
                chromaGroup.check(R.id.rb_chroma_one);
            }
        });
        chromaTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chromaGroup.check(R.id.rb_chroma_two);
            }
        });
        chromaThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chromaGroup.check(R.id.rb_chroma_three);
            }
        });

        leftPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps the end page at or after the start page. Example: moving left to 4 while
                // right shows 3 raises the right minimum to 4 and its value to 4.
                rightPicker.setMinValue(newVal);
                if(rightPicker.getValue() < newVal){
                    rightPicker.setValue(newVal);
                }
            }
        });

        // Uses the printAllDefault value held when initViews runs; setPrintAllDefault applies both
        // checks and the mode again later.
        printAllRadio.setChecked(printAllDefault);
        printAllRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mode radio checks itself and records its mode number directly instead of
                // going through the group listener.
                printAllRadio.setChecked(true);
                printMode = 0;
            }
        });

        printCurrentRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printCurrentRadio.setChecked(true);
                printMode = 2;
            }
        });

        printExistRadio.setChecked(!printAllDefault);
        printMode = printAllDefault ? 0 : 1;
        printExistRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printExistRadio.setChecked(true);
                printMode = 1;
            }
        });

        printSelectRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printSelectRadio.setChecked(true);
                printMode = 3;
                // Choosing a custom range switches straight to the picker panel.
                showPageDefine();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_print_page;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full screen width, anchored to the bottom.
        attributes.width = ScreenUtils.getScreenSize(getContext())[0];
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        // Re-reads the saved density before showing.
        printThickness = PreferencesUtils.getInt("printThickness3", 1);
        // Every show opens on the settings panel with the range label refreshed.
        showPrintSettings();
        super.show();
    }

    /**
     * Returning true from either method keeps the dialog open; false lets it dismiss.
     */
    public interface PrintPageListener {
        boolean onConfirm(int intensity, int pageMode, int startPage, int endPage, int copies);
        boolean onCancel();
    }
}
