/*
 * Search input built from a bound layout that holds an edit text, a delete icon and a mask view
 * shown to disable input. A text watcher filters each change, keeps the delete icon and cursor in
 * step, and reports whether the text is empty. The search key notifies a listener and hides the
 * keyboard, and the delete icon clears the text. Each callback has one listener slot, and setting
 * it again replaces the earlier listener.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import click.ClickUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.databinding.ViewCustomSearchEditBinding;
import com.welmelio.peripage.util.CommonUtil;

/**
 * Description : 自定义搜索细节组件
 */
public class CustomSearchEditView extends LinearLayout {

    private Context context;

    private View inputView;
    private EditText editText;
    private ImageView deleteView;
    private View disableMask;

    /**
     * Emptiness of the last filtered text, refreshed on every change and passed to the
     * text-changed listener.
     */
    private boolean isTextEmpty = true;
    /**
     * When false, the watcher leaves both the delete icon's visibility and the cursor position
     * alone.
     */
    private boolean isShowDelete = true;

    public OnClearClickListener clearClickListener;
    public OnKeySearchListener keySearchListener;
    public OnTextChangedListener textChangedListener;

    private ViewCustomSearchEditBinding binding;

    public CustomSearchEditView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomSearchEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomSearchEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates with attachToParent true, so the layout's views become children of this
        // LinearLayout before the fields below are read from the binding.
        binding = ViewCustomSearchEditBinding.inflate(LayoutInflater.from(context),this,true);

        setGravity(Gravity.CENTER_VERTICAL);

        editText = binding.inputContent;
        deleteView= binding.deleteImage;
        inputView = binding.inputView;
        disableMask = binding.topLayout;

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                // Emptiness is judged on the filtered text, not on the raw editor content.
                inputText= CommonUtil.getInstance().filterText(inputText);
                if (inputText.contains("&")){
                    inputText = inputText.replaceAll("&","");
                    // Writing the text back re-enters this watcher; the second pass finds no '&'
                    // and does not write again. Only the '&' removal is written back, so other
                    // changes made by the filter never reach the editor.
                    editText.setText(inputText);
                }
                isTextEmpty = TextUtils.isEmpty(inputText);

                if (isShowDelete) {
                    //edit text不为空时，显示清空按钮
                    if (isTextEmpty) {
                        deleteView.setVisibility(View.GONE);
                    } else {
                        deleteView.setVisibility(View.VISIBLE);
                    }
                    //文字输入完光标在最后
                    Editable etext = editText.getText();
                    // Places the cursor after the last character, for example after the '&'
                    // rewrite above.
                    Selection.setSelection(etext, etext.length());
                }
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged2(isTextEmpty);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // editor apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keySearchListener != null) {
                        keySearchListener.onKeySearch();
                    }
                    // The keyboard is hidden after the listener runs, and even when no listener is
                    // set.
                    hideKeyboard(editText);
                    return true;
                }
                return false;
            }
        });

        // The delete icon and the mask both go to the same handler. Setting a click listener also
        // makes the mask clickable, so while it is visible it takes taps meant for views beneath
        // it.
        binding.deleteImage.setOnClickListener(v -> onClearClicked(v));
        binding.topLayout.setOnClickListener(v -> onClearClicked(v));
    }

    private void onClearClicked(View v) {
        // Repeated taps within the click utility's interval are dropped.
        if(ClickUtils.isFastClick(v)) return;
        switch (v.getId()) {
            // Only a view with this id clears the text; a click from any other view reaches the
            // default branch and does nothing.
            case R.id.imgDelete:
                //清空文本框
                editText.setText("");
                if (clearClickListener != null) {
                    clearClickListener.onClearClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the view that is passed in.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public EditText getEditView() {
        return editText;
    }

    public String getText() {
        // Returns a trimmed copy, so text made only of spaces reads as empty here even though
        // isTextEmpty is false.
        return editText.getText().toString().trim();
    }

    public void setEditViewFocusable(boolean focusable) {
        editText.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
    }

    public void setEnable(boolean enable) {
        if (enable) {
            // Hiding the mask is what enables input; nothing else in the view changes state.
            disableMask.setVisibility(GONE);
        } else {
            disableMask.setVisibility(VISIBLE);
        }
    }

    public void setHint(String text) {
        editText.setHint(text);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter with a single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        this.clearClickListener = listener;
    }

    public void setOnKeySearchListener(OnKeySearchListener listener) {
        this.keySearchListener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public void setonTopLayoutClickListener(OnTopLayoutClickListener listener) {
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setText(String s) {
        // Filters the given text first; the watcher then filters it again and strips any '&'.
        editText.setText(CommonUtil.getInstance().filterText(s));
    }


    public interface OnTextChangedListener {
        void onTextChanged2(boolean isTextEmpty);
    }

    public interface OnClearClickListener {
        void onClearClick();
    }

    public interface OnKeySearchListener {
        void onKeySearch();
    }

    public interface OnTopLayoutClickListener {
    }

}
