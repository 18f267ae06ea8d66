/*
 * Centered dialog for saving a named web entry into a group: the user types a name, picks a group
 * from a dropdown-style TextView that opens CustomCollectGroupPopup anchored under it, and
 * confirms. onCreate filters the caller's group list in place, keeping only WebTagEntity items
 * with a nonzero id, and selectedIndex always indexes that filtered list. The same list object is
 * handed to the group popup, so the position it reports lines up with selectedIndex. On confirm,
 * the chosen group's id and the typed name go to the ItemClickListener, and the dialog closes. The
 * dropdown arrow points up while the group popup is open and down otherwise, drawn on the left
 * when the current language id is 18 and on the right for any other id.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.WebTagEntity;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import callback.ItemClickListener;
import click.ClickUtils;
import com.lxj.xpopup.XPopup;
import format.DefaultTextFormatter;
import format.TextFormatter;

import com.lxj.xpopup.util.XPopupUtils;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class CustomCollectWebPopup extends BaseCenterPopupView {
    private List groups;
    /**
     * Starts at 0, so the first remaining group is preselected; it is changed only by the group
     * popup's callback.
     */
    private int selectedIndex ;
    private ItemClickListener itemCallback;
    /**
     * Applied to every group name before it is shown in groupSpinner.
     */
    private TextFormatter textFormatter = new DefaultTextFormatter();
    private String initialName;
    TextView groupSpinner;
    EditText nameInput;
    public CustomCollectWebPopup(Context context, List groups, String name,ItemClickListener callback) {
        super(context);
        this.groups = groups;
        this.itemCallback = callback;
        this.initialName = name;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_collect_web_popup;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
    @Override
    protected void onCreate(){
        super.onCreate();
        groupSpinner = findViewById(R.id.nice_spinner);
        nameInput = findViewById(R.id.et_name);
        // 箭头向下（默认）
        if (LanguageManager.getInstance().getCurrentLanguageId()==18) {
            DashedBorderHelper.setDrawableLeft(getContext(), 2, R.mipmap.icon_down_arrow, groupSpinner);
        }else {
            DashedBorderHelper.setDrawableRight(getContext(), 2, R.mipmap.icon_down_arrow, groupSpinner);
        }

        // For example, ids [0, 5, 7] become [5, 7], so index 0 now means the group with id 5. The
        // list is cleared and refilled rather than replaced, so the caller's reference and the one
        // later passed to CustomCollectGroupPopup stay the same object.
        List secondArray = new ArrayList();
        for(int i=0;i<groups.size();i++){
            WebTagEntity item = (WebTagEntity) groups.get(i);
            if(item.getId()!=0){
                secondArray.add(item);
            }
        }
        groups.clear();
        groups.addAll(secondArray);
        // If filtering left no groups, no text is set and the hint below stays visible.
        if(groups.size()>selectedIndex) {
            setTextInternal(((WebTagEntity) groups.get(selectedIndex)).getTag_name());
        }
        groupSpinner.setHint(R.string.hint_choose_group);
        // Prefills an existing name and puts the cursor after its last character.
        if (!TextUtils.isEmpty(initialName)) {
            nameInput.setText(initialName);
            nameInput.setSelection(nameInput.getText().length());
        }
        findViewById(R.id.tvCancel).setOnClickListener(this::onViewClick);
        findViewById(R.id.tvSure).setOnClickListener(this::onViewClick);
        groupSpinner.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onDismiss(){
        super.onDismiss();
        // The callback is dropped on every close, and tvSure checks for null before using it.
        itemCallback = null;
    }

    @Override
    protected void onShow(){
        super.onShow();
    }

    public void onViewClick(View v){
        int id = v.getId();
        if(ClickUtils.isFastClick(id)){
            return;
        }
        if(id==R.id.nice_spinner){
            // With no groups, a toast asks the user to add one instead of opening an empty picker.
            if(groups==null||groups.size()==0){
                ToastUtils.showText(getResources().getString(R.string.str_add_group));
                return;
            }
            // The current group's name is handed to the picker so it can mark that row.
            String selectedName = ((WebTagEntity)groups.get(selectedIndex)).getTag_name();
            CustomCollectGroupPopup popup = new CustomCollectGroupPopup(getContext(), selectedName, groups, new CustomCollectGroupPopup.GroupSelectListener() {
                @Override
                public void onGroupSelected(int position) {
                    // The position indexes the same list object, so it can be stored directly as
                    // selectedIndex.
                    selectedIndex = position;

                    setTextInternal(((WebTagEntity)groups.get(selectedIndex)).getTag_name());
                }
            });

            // The picker is anchored at groupSpinner and neither opens the soft keyboard nor moves
            // up for it.
            new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback(){
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        if (LanguageManager.getInstance().getCurrentLanguageId()==18) {
                            DashedBorderHelper.setDrawableLeft(getContext(), 2, R.mipmap.icon_up_arrow, groupSpinner);
                        }else {
                            DashedBorderHelper.setDrawableRight(getContext(), 2, R.mipmap.icon_up_arrow, groupSpinner);
                        }
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (LanguageManager.getInstance().getCurrentLanguageId()==18) {
                            DashedBorderHelper.setDrawableLeft(getContext(), 2, R.mipmap.icon_down_arrow, groupSpinner);
                        }else {
                            DashedBorderHelper.setDrawableRight(getContext(), 2, R.mipmap.icon_down_arrow, groupSpinner);
                        }
                    }
                })
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .atView(groupSpinner)
                .asCustom(popup)
                .show();
        }else if(id==R.id.tvCancel){
            dismiss();
        }else if (id == R.id.tvSure) {
            // The name is not trimmed, so a name made only of spaces passes the empty check.
            String name = nameInput.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showText(getResources().getString(R.string.notes_Enter));
                return;
            }
            // With no groups, confirm does nothing and the dialog stays open without a message.
            if(groups.size()>selectedIndex) {
                if (itemCallback != null)
                    itemCallback.onCustomItemClick(0,((WebTagEntity)groups.get(selectedIndex)).getId(), name);
                dismiss();
            }
        }
    }

    // 封装设置文本，集成格式化逻辑
    private void setTextInternal(String text) {
        // Shows the formatter's output instead of the raw tag name.
        if (textFormatter != null) {
            groupSpinner.setText(textFormatter.format(text));
        } else {
            groupSpinner.setText(text);
        }
    }
}
