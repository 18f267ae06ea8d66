/*
 * A guide overlay for the label screen, built on ShadowGuideView. getLayout names its layout, and
 * setupViews fills it with a size list built for the current printer, toggles the buy-paper row,
 * and makes a tap on the guide area call onGuideOkClicked. onGuideOkClicked hides the overlay and
 * persists false for the guide flag. refreshSizes rebuilds the list and pushes it into the adapter
 * created by setupViews, so it must run after setupViews.
 */
package com.welmelio.peripage.mvp.ui.weight.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.LabelSizeEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelSizeAdapter;
import com.welmelio.peripage.mvp.ui.weight.ShadowGuideView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import app.printer2.DeviceManager;

import java.util.ArrayList;
import java.util.List;

public class LabelShadowGuideView extends ShadowGuideView {
    /**
     * Created in setupViews and reused by refreshSizes to swap in a rebuilt list.
     */
    private LabelSizeAdapter adapter;
    private TextView sizeText;

    public LabelShadowGuideView(Context context) {
        super(context);
    }

    public LabelShadowGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelShadowGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.shadow_guide_label;
    }

    @Override
    public void onGuideOkClicked() {
        setVisibility(GONE);
        PreferencesUtils.putBoolean("shadow_guide_label", false);
    }

    @Override
    public void setupViews() {
        sizeText = findViewById(R.id.tv_size);

        boolean showBuyHint = PreferencesUtils.getBoolean("KEY_NAME_LABEL_BUY_HINT", true);
        // When the buy hint is enabled (the default is true), its row is INVISIBLE and keeps its
        // space in the layout; when disabled, it is GONE and takes no space.
        findViewById(R.id.llBuyPaper).setVisibility(showBuyHint? View.INVISIBLE : View.GONE);

        String[] stringArray = getResources().getStringArray(R.array.labels);
        final List<LabelSizeEntity> sizes = new ArrayList<>();
        int type;
        int a4Value = CommonUtil.getInstance().getPrinterType();
        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
        // Unlike LabelHeightSelectView, printer type 2 with known device info uses
        // devInfoEntity.isA9576() directly; the stored paper type is read only when device info is
        // null.
        if (a4Value == 2) {
            if (devInfoEntity != null) {
                type = devInfoEntity.isA9576();
            } else {
                int savePaperType = PreferencesUtils.getInt("a4PaperTypePopup", 1);
                switch (savePaperType) {
                    case 1:
                        type = 0;
                        break;
                    case 2:
                        type = 1;
                        break;
                    default:
                        type = 2;
                        break;
                }
            }
        } else {
            if (devInfoEntity == null || DeviceManager.getInstance().isCurrentA40Series()) type = 0;
            else type = devInfoEntity.isA9576();
        }
        // The 15 entry exists only for type 0, so the list holds six entries then and five
        // otherwise; no stored selection is read here.
        if (type == 0) sizes.add(new LabelSizeEntity(15, stringArray[0]));
        sizes.add(new LabelSizeEntity(25, stringArray[1]));
        sizes.add(new LabelSizeEntity(30, stringArray[2]));
        sizes.add(new LabelSizeEntity(40, stringArray[3]));
        sizes.add(new LabelSizeEntity(50, stringArray[4]));
        sizes.add(new LabelSizeEntity(0, stringArray[5]));
        // The guide always shows the first entry: 15 for type 0, 25 otherwise.
        sizeText.setText(sizes.get(0).getName());
        RecyclerView mainSelectRecycleView = findViewById(R.id.appointment_main_select_recycle_view);
        mainSelectRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mainSelectRecycleView.setNestedScrollingEnabled(false);
        mainSelectRecycleView.setItemAnimator(new DefaultItemAnimator());
        adapter = new LabelSizeAdapter(sizes);
        mainSelectRecycleView.setAdapter(adapter);

        findViewById(R.id.llShadowGuide).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuideOkClicked();
            }
        });
    }

    /**
     * Needs setupViews to have run first, because sizeText and adapter are assigned there. It
     * repeats the same type rule and list build, then hands the new list to the adapter.
     */
    public void refreshSizes(){
        String[] stringArray = getResources().getStringArray(R.array.labels);
        final List<LabelSizeEntity> sizes = new ArrayList<>();
        int type;
        int a4Value = CommonUtil.getInstance().getPrinterType();
        DevInfoEntity devInfoEntity = DeviceManager.getInstance().getDevInfo();
        if (a4Value == 2) {
            if (devInfoEntity != null) {
                type = devInfoEntity.isA9576();
            } else {
                int savePaperType = PreferencesUtils.getInt("a4PaperTypePopup", 1);
                switch (savePaperType) {
                    case 1:
                        type = 0;
                        break;
                    case 2:
                        type = 1;
                        break;
                    default:
                        type = 2;
                        break;
                }
            }
        } else {
            if (devInfoEntity == null || DeviceManager.getInstance().isCurrentA40Series()) type = 0;
            else type = devInfoEntity.isA9576();
        }
        if (type == 0) sizes.add(new LabelSizeEntity(15, stringArray[0]));
        sizes.add(new LabelSizeEntity(25, stringArray[1]));
        sizes.add(new LabelSizeEntity(30, stringArray[2]));
        sizes.add(new LabelSizeEntity(40, stringArray[3]));
        sizes.add(new LabelSizeEntity(50, stringArray[4]));
        sizes.add(new LabelSizeEntity(0, stringArray[5]));
        sizeText.setText(sizes.get(0).getName());
        adapter.setList(sizes);
    }
}
