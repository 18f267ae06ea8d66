/*
 * EditText that reports pasted text over EventBus as MessageEvent 10090, by two routes. The
 * context-menu paste action is intercepted and posts the current text with the clipboard text
 * appended. Separately, onTextChanged posts any inserted run that equals the text of a clipboard
 * item. Each constructor registers the view as its own TextWatcher and looks up the clipboard
 * service, so both routes work whichever constructor is used.
 */
package com.welmelio.peripage.mvp.ui.weight.label;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

public class PasteEditText extends AppCompatEditText implements MenuItem.OnMenuItemClickListener, TextWatcher {
    private ClipboardManager clipboard;
    public PasteEditText(Context context) {
        super(context);
        addTextChangedListener(this);
        clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
        clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(this);
        clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override protected void onCreateContextMenu(ContextMenu menu) {
            super.onCreateContextMenu(menu);
    }

    /**
     * A menu item click is routed by its item id through the same handling as the built-in text
     * menu.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        return onTextContextMenuItem(item.getItemId());
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // For the paste action, when the clipboard has a clip with at least one item, this method
        // inserts nothing itself. It posts the current text plus the first item's text (for
        // example "AB" and "C" give "ABC") and returns true, so the default paste does not run. An
        // empty first item is consumed silently. With no clip or no items, the default handling
        // runs.
        if (id == android.R.id.paste) {
            Logger.log("粘贴：onTextContextMenuItem");
            if (clipboard != null && clipboard.getPrimaryClip() != null) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData.getItemCount() > 0) {
                    CharSequence paste = clipData.getItemAt(0).getText();
                    if (!TextUtils.isEmpty(paste)) {
                        String toAdd = getText().toString() + paste;
                        Logger.log("粘贴结果：" + toAdd);
                        EventBus.getDefault().post(new MessageEvent(10090, toAdd));
                    }
                    return true;
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null){
            try {
                // Here s is the text after the change, and start to start+count is the part just
                // inserted; typing "C" after "AB" gives start 2 and count 1, so the part is "C".
                // That part is compared with each clipboard item using equals, and every match
                // posts one event. Any exception is printed and the edit proceeds.
                CharSequence subString = s.subSequence(start, start + count);
                if (!TextUtils.isEmpty(subString) && clipboard != null && clipboard.getPrimaryClip() != null) {
                    ClipData clipData = clipboard.getPrimaryClip();
                    int itemCount = clipData.getItemCount();
                    if (itemCount > 0) {
                        for (int i = 0; i < itemCount; i++) {
                            CharSequence text = clipData.getItemAt(i).getText();
                            if (subString.equals(text)) {
                                Logger.log("粘贴结果：" + subString);
                                EventBus.getDefault().post(new MessageEvent(10090, subString));
                            }
                        }

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
