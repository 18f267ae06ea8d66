/*
 * Keeps a checked flag alongside the view's selected state. setChecked sets both, so calling
 * setSelected directly would leave isChecked behind.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A toolbar button that can be checked, e.g. bold while the selection is bold; the checked state
 * is shown as the selected drawable state.
 */
public class RTToolbarImageButton extends AppCompatImageButton {

    private boolean checked;

    public RTToolbarImageButton(Context context) {
        super(context);
    }

    public RTToolbarImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTToolbarImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // The selected state is what a selector drawable with state_selected items reacts to.
        setSelected(checked);
    }

    public boolean isChecked() {
        return checked;
    }
}
