/*
 * Text-entry page of the text editor: it loads the text of an EditorContentBean into an input
 * field, opens the soft keyboard, and pushes each edit back into that bean and onto EventBus under
 * action_set_text_content. The bean arrives through the action_get_add_text handler, which must
 * have run before edits reach the watcher, because the watcher writes into contentBean. Input is
 * held to 60 characters and at most three lines.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.di.EditorAddTextKeyBoardComponent;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddTextKeyBoardBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextKeyBoardPresenter;
import com.welmelio.peripage.util.PhoneMaskUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;

import contract.EditorAddTextKeyBoardView;

import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.util.KeyboardUtils;

public class EditorAddTextKeyBoardFragment
        extends BaseBindingFragment<EditorAddTextKeyBoardPresenter, FragmentEditorAddTextKeyBoardBinding>
        implements EditorAddTextKeyBoardView {

    private EditText editText;
    private TextView countView;
    private EditorContentBean contentBean;
    /**
     * Last text that passed the three-line check; it is restored when an edit adds a fourth line.
     * It stays null until the first accepted edit.
     */
    private String lastText = null;

    public static EditorAddTextKeyBoardFragment newInstance() {
        return new EditorAddTextKeyBoardFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered once, so editText must already be bound by initView. Programmatic setText
        // calls, such as the ones in this class, also pass through this watcher.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Cuts the text back to 60 characters by deleting from position 60 to the
                    // end. A failure here is only logged, which is why it sits inside try/catch.
                    if (s.length() > 60) {
                        s.delete(60, s.length());
                        editText.setSelection(s.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The counter shows the length after trimming: 45 typed characters give "45/60",
                // and a pasted 75-character string is cut and shows "60/60".
                countView.setText(String.format("%d/60", s.length()));
                //限制行数为3行
                if (PhoneMaskUtils.countOccurrences(s.toString(), "\n") <= 2) {
                    lastText = s.toString();
                    contentBean.setTextContent(lastText);
                    contentBean.setTextContent(lastText);
                } else {
                    // Putting lastText back re-enters afterTextChanged, where it passes the check
                    // and is stored and posted again.
                    editText.setText(lastText);
                    ToastUtils.showText(getResources().getString(R.string.editor_restricted_line));
                }
                // Posted on every change, including rejected ones; after a rejection the bean
                // still holds the previous accepted text.
                EventBus.getDefault()
                        .post(new MessageEvent("action_set_text_content", contentBean));
            }
        });
    }

    @Override
    protected void initView() {
        editText = binding.etInput;
        countView = binding.tvTextLength;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLazyInit() {

    }

    @Override
    protected FragmentEditorAddTextKeyBoardBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentEditorAddTextKeyBoardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGetTextWithTag(MessageEvent event) {
        // 根据不同的tagId执行不同的任务
        switch (event.getTagId()) {
            case "action_get_add_text":
                Object obj = event.getMessage();
                if (obj instanceof EditorContentBean) {
                    contentBean = (EditorContentBean) obj;
                    // Makes the field focusable and focused so the soft keyboard opened below has
                    // a target.
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    editText.setText(contentBean.getTextContent());
                    // Selects the whole loaded text, so the first keystroke replaces it rather
                    // than appending to it.
                    editText.setSelection(0, contentBean.getTextContent().length());
                    // Opens the soft keyboard 300 ms later on the UI thread; any exception from
                    // that call is only logged.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                KeyboardUtils.showSoftInput(editText);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 300L);
                }
                break;
            // Closes the soft keyboard for this field without changing the text or the bean.
            case "action_hide_pan":
                KeyboardUtils.hideSoftInput(editText);
                break;
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        EditorAddTextKeyBoardComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
