/*
 * Shows a bottom sheet with a wheel of LanguageEntity remarks and reports the user's pick.
 * onCreate builds two lists that line up with entities by index: remarks for display and ids for
 * lookup. Because of this, a wheel position maps straight back to an entity and its id. The
 * starting row comes from preselectedId when it is not -1, otherwise from the entity stored under
 * "languageEntity" in preferences, otherwise from the entry whose remark is "English". Confirming
 * saves the chosen entity under "ocr_language" and posts a MessageEvent carrying the id and
 * requestCode; either button then dismisses the sheet.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import click.ClickUtils;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;

import org.greenrobot.eventbus.EventBus;

public class CustomSelectorLanguagePopup extends BaseBottomPopupView {

    private TextView titleView, closeView, sureView;

    private WheelView wheelView;

    /**
     * Display strings for the wheel, aligned by index with entities.
     */
    private List remarks;

    /**
     * Filled from the constructor's list with addAll, so later adds or removes on the caller's
     * list do not change the wheel's rows.
     */
    private List entities = new ArrayList();

    /**
     * Ids aligned by index with entities; the wheel listener reads this list to turn a position
     * into selectedId.
     */
    private List selectedIds;

    private LanguageEntity selectedEntity;

    /**
     * requestCode is echoed back in the posted event; a preselectedId of -1 means there is no
     * explicit preselection.
     */
    private int selectedId, requestCode, preselectedId;

    /**
     * Chooses the event code posted on confirm: 10132 when true, 10131 otherwise.
     */
    private boolean alternateEvent;

    public CustomSelectorLanguagePopup(Context context, List data,
                                       int requestCode, boolean alternateEvent, int preselectedId) {
        super(context);
        entities.addAll(data);
        this.requestCode = requestCode;
        this.alternateEvent = alternateEvent;
        this.preselectedId = preselectedId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_selector_language_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tvTitle);
        wheelView = findViewById(R.id.wheelView);
        closeView = (TextView) findViewById(R.id.tvClose);
        sureView = (TextView) findViewById(R.id.tvSure);
        closeView.setOnClickListener(this::onClick);
        sureView.setOnClickListener(this::onClick);
        titleView.setText(MyApplication.getInstance().getResources().getString(R.string.str_ocr_select_Language));
        closeView.setText(MyApplication.getInstance().getResources().getString(R.string.graffiti_cancel));
        sureView.setText(MyApplication.getInstance().getResources().getString(R.string.confirm));
        wheelView.setCyclic(false);
        wheelView.setTypeface(Typeface.DEFAULT);
        wheelView.setItemsVisibleCount(5);
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.color000000));
        wheelView.setLineSpacingMultiplier(3.0f);
        remarks = new ArrayList();
        selectedIds = new ArrayList();
        // With an empty list no adapter or listener is attached, so selectedEntity stays null and
        // selectedId stays 0.
        if (entities != null && entities.size() > 0) {
            remarks = new ArrayList<>();
            selectedIds = new ArrayList<>();
            for (int i = 0; i < entities.size(); i++) {
                remarks.add(((LanguageEntity) entities.get(i)).getRemark());
                selectedIds.add(((LanguageEntity) entities.get(i)).getId());
            }
            wheelView.setAdapter(new ArrayWheelAdapter(remarks));
            // Fires when the wheel settles on a row; index 2 reads selectedIds[2] and entities[2],
            // which keeps the id and the entity in step.
            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selectedId = (int) selectedIds.get(index);
                    selectedEntity = (LanguageEntity) entities.get(index);
                }
            });

            // An explicit preselection wins over the stored preference; the first entity with a
            // matching id becomes current, and if none matches no row is set here.
            if (preselectedId != -1) {
                for (int i = 0; i < entities.size(); i++) {
                    LanguageEntity entity = (LanguageEntity) entities.get(i);
                    int preselectedLanguageId = preselectedId;
                    int curLanguageId = entity.getId();
                    if (preselectedLanguageId == curLanguageId) {
                        selectedEntity = entity;
                        wheelView.setCurrentItem(i);
                        selectedId = (int) selectedIds.get(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < entities.size(); i++) {
                    LanguageEntity entity = (LanguageEntity) entities.get(i);
                    // Read on every pass of the loop; when nothing is stored, each entity is
                    // instead tested for the remark "English", ignoring case.
                    LanguageEntity ocrLanguageEntity = (LanguageEntity) PreferencesUtils.getObject("languageEntity", LanguageEntity.class);
                    int curLanguageId = entity.getId();
                    if (null != ocrLanguageEntity) {
                        int localLanguageId = ocrLanguageEntity.getId();
                        if (curLanguageId == localLanguageId) {
                            selectedEntity = entity;
                            wheelView.setCurrentItem(i);
                            selectedId = localLanguageId;
                            break;
                        }
                    } else {
                        if ("English".equalsIgnoreCase(entity.getRemark())) {
                            selectedEntity = entity;
                            wheelView.setCurrentItem(i);
                            selectedId = entity.getId();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void onClick(View v) {
        // Taps that ClickUtils reports as too fast are ignored entirely, including the dismiss.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.tvSure) {
            PreferencesUtils.putObject("ocr_language", selectedEntity);
            // selectedId is whatever the listener or the preselection last set; for example,
            // preselectedId 7 matching the entity at index 3 posts id 7 unless the user scrolls.
            EventBus.getDefault().post(new MessageEvent(alternateEvent ? 10132 : 10131, selectedId, requestCode));
        }
        // Reached from both the close and confirm buttons, but only confirm posts an event.
        dismiss();
    }
}
