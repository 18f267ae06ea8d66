/*
 * Builds four equally wide single-character boxes in a row and follows every edit. After each
 * change, the first empty box takes focus and the listener hears onInput; once all four hold a
 * character, it hears onComplete with their text joined. onKeyDelete works backwards from the last
 * filled box, and its clearing runs through the same change handling.
 */
package com.welmelio.peripage.mvp.ui.weight.codeInputView;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of one-character boxes for a device code. Typing a character moves on to the next box;
 * when every box holds a character the listener gets the whole code.
 */
public class VerificationCodeInputView extends LinearLayout {
    private static final int CODE_LENGTH = 4;

    private final List<EditText> boxes = new ArrayList<>();
    private OnInputListener onInputListener;

    public interface OnInputListener {
        // Called after every change, before the code is complete.
        void onInput();

        void onComplete(String code);
    }

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Six density-independent pixels of margin on each side of every box, e.g. 18 px at
        // density 3.
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_TEXT);
            // Keeps each box at one character, which the completeness check in onBoxChanged relies
            // on.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged();
                }
            });
            // Zero width with weight 1 splits the row's width evenly between the boxes.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = gap;
            params.rightMargin = gap;
            addView(box, params);
            boxes.add(box);
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Clears the last filled box and puts the cursor there.
     */
    public void onKeyDelete() {
        for (int i = boxes.size() - 1; i >= 0; i--) {
            EditText box = boxes.get(i);
            if (box.getText().length() > 0) {
                // Clearing fires afterTextChanged, so onBoxChanged moves focus to the first empty
                // box and calls onInput before this box takes focus.
                box.setText("");
                box.requestFocus();
                return;
            }
        }
        // With nothing to delete, the cursor goes back to the first box.
        boxes.get(0).requestFocus();
    }

    public String getCode() {
        // Boxes are joined in order and empty boxes add nothing, so the result can be shorter than
        // four characters.
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            code.append(box.getText());
        }
        return code.toString();
    }

    private void onBoxChanged() {
        // Focus goes to the first empty box in order, not necessarily the one after the edited
        // box: with only the second and fourth filled, focus goes to the first.
        for (EditText box : boxes) {
            if (box.getText().length() == 0) {
                box.requestFocus();
                if (onInputListener != null) {
                    onInputListener.onInput();
                }
                return;
            }
        }
        // Reached only when all four boxes hold a character, e.g. A, B, C, D gives ABCD; a later
        // change that leaves all four full reports onComplete again.
        if (onInputListener != null) {
            onInputListener.onComplete(getCode());
        }
    }
}
