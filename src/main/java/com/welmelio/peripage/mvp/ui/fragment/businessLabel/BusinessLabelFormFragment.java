/*
 * Drives the label-properties panel of the label editor: four tab headers, each paired with a
 * content panel, plus a two-column font grid. After lazy init it fills the font grid from the
 * presenter and opens tab 0. Tab clicks then go through selectTab, which toggles header selection
 * and panel visibility and posts an EventBus message; the close icon posts only a close message.
 * Font picks are saved under the font_style14 preference and reported over EventBus, either as
 * event 10112 or, when the font file cannot be used, as sticky event 10069.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelFormBinding;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelFormPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelTypefaceAdapter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import callback.OnItemClickListener2;

import app.di.DaggerBusinessLabelFormComponent;

import contract.BusinessLabelFormView;

import com.jess.arms.di.component.AppComponent;

import click.ClickUtils;

/**
 * <pre>
 *     desc   : 标签编辑页--标签属性
 * </pre>
 */
public class BusinessLabelFormFragment extends BaseBindingFragment<BusinessLabelFormPresenter, FragmentBusinessLabelFormBinding> implements BusinessLabelFormView {
    /**
     * Tab headers; selectTab marks exactly one of these four as selected.
     */
    private LinearLayout layoutFormat;
    private LinearLayout layoutStyle;
    private LinearLayout layoutFont;
    private LinearLayout layoutData;
    /**
     * Content panels, in the same order as the headers; selectTab shows exactly one and sets the
     * other three to GONE.
     */
    private LinearLayout panelFormat;
    private LinearLayout panelStyle;
    private LinearLayout panelFont;
    private LinearLayout panelData;
    private RecyclerView fontRecyclerView;
    private LabelTypefaceAdapter typefaceAdapter;

    /**
     * Builds the font grid from the presenter's TTF list and handles taps on it; it uses
     * fontRecyclerView, so it depends on initView having assigned that field.
     */
    private void setupFontList() {
        List<TtfDbEntity> ttfData = presenter.getTtfData(context);
        // The 14 given here is also passed to FontStoreActivity and is the suffix of the
        // font_style14 preference key.
        typefaceAdapter = new LabelTypefaceAdapter(ttfData, 14);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        fontRecyclerView.setLayoutManager(layoutManager);
        fontRecyclerView.setAdapter(typefaceAdapter);
        typefaceAdapter.setClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(final int position,final Object object) {
                final TtfDbEntity ttfDbEntity = (TtfDbEntity) object;
                int ttfId = ttfDbEntity.getTtfId();
                // Font id -2 opens the font store and changes no preference; id -1 is saved and
                // posted straight away, with no font file check.
                if (ttfId == -2) {
                    //跳转到字体商店
                    FontStoreActivity.launch(context,14,false);
                }else if(ttfId == -1){
                    PreferencesUtils.putInt("font_style14", ttfId);
                    EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
                    typefaceAdapter.notifyDataSetChanged();
                } else {
                    // For any other id the preference is written before the file check, so it is
                    // saved even when the font then fails to load.
                    File fontFile = FileUtil.getFontFile(ttfId);
                    PreferencesUtils.putInt("font_style14", ttfId);
                    if (fontFile.exists()) {
                        Typeface typeface = Typeface.createFromFile(fontFile.getPath());
                        // A font that exists and loads goes out as event 10112; a missing file or
                        // a null typeface goes out as sticky event 10069, which EventBus keeps for
                        // later subscribers.
                        if (typeface != null) {
                            EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
                            typefaceAdapter.notifyDataSetChanged();
                        }else {
                            EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
                            typefaceAdapter.notifyDataSetChanged();
                        }
                    }else {
                        EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
                        typefaceAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public static BusinessLabelFormFragment newInstance() {
        return new BusinessLabelFormFragment();
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        layoutFormat = binding.llTabFormat;
        layoutStyle = binding.llTabStyle;
        layoutFont = binding.llTabFont;
        layoutData = binding.llTabData;
        panelFormat = binding.llFormat;
        panelStyle = binding.llFontView;
        panelFont = binding.llFontTypeface;
        panelData = binding.llDataView;
        fontRecyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onTabClick);
        binding.llTabFormat.setOnClickListener(this::onTabClick);
        binding.llTabStyle.setOnClickListener(this::onTabClick);
        binding.llTabFont.setOnClickListener(this::onTabClick);
        binding.llTabData.setOnClickListener(this::onTabClick);
    }

    @Override
    protected FragmentBusinessLabelFormBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own layout inflater and no parent; the inflater and
        // container parameters are not used.
        return FragmentBusinessLabelFormBinding.inflate(getLayoutInflater());
    }

    /**
     * Fills the font grid and then opens tab 0, the Format panel.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setupFontList();
        selectTab(0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBusinessLabelFormComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Routes the close icon and the four tab headers to selectTab. Taps that
     * ClickUtils.isFastClick flags as too quick are dropped, and any other view id is ignored.
     */
    public void onTabClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.imgClose) {
            selectTab(-1);
        } else if (id == R.id.llTabFormat) {
            selectTab(0);
        } else if (id == R.id.llTabStyle) {
            selectTab(1);
        } else if (id == R.id.llTabFont) {
            selectTab(2);
        } else if (id == R.id.llTabData) {
            selectTab(3);
        }
    }

    /**
     * Position -1 only posts event 10222 with -1 and leaves the tabs as they are. Positions 0 to 3
     * post event 10224 carrying whether the Style tab (1) is chosen, then select that header and
     * show its panel. For example, position 2 posts 10224 with false, selects layoutFont and shows
     * only panelFont.
     */
    private void selectTab(int position) {
        if (position == -1) {
            EventBus.getDefault().post(new MessageEvent(10222, -1));
        } else {
            EventBus.getDefault().post(new MessageEvent(10224, position == 1));
            layoutFormat.setSelected(position == 0);
            layoutStyle.setSelected(position == 1);
            layoutFont.setSelected(position == 2);
            layoutData.setSelected(position == 3);
            panelFormat.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            panelStyle.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            panelFont.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            panelData.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        }
    }

    public void onDataLoaded(Object data) {
    }
}
