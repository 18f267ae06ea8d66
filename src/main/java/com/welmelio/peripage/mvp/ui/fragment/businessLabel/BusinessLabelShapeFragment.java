/*
 * A label-editor panel for a shape sticker's outline type, border width, corner radius and fill.
 * initView caches the bound views and initData routes the close and shape buttons to onClick.
 * onLazyInitView then picks the entity, wires the seek bars and fill switch, and fills the
 * controls through showEntity. Every listener edits the shared infoEntity in place and posts it
 * whole with event 10206. applyStickerData may arrive before or after the views exist, so
 * showEntity returns early until initView has run.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelShapeBinding;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelShapePresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import org.greenrobot.eventbus.EventBus;

import app.di.DaggerBusinessLabelShapeComponent;
import app.sticker.ShapeSticker;
import click.ClickUtils;
import contract.BusinessLabelShapeView;

import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc   : 标签编辑页--形状属性 (rectangle or circle, border width, corner radius, fill)
 * </pre>
 * The sibling of BusinessLabelLineFragment for shapes: every change edits the shape entity in place
 * and posts it through event 10206, so the selected shape sticker redraws.
 */
public class BusinessLabelShapeFragment extends BaseBindingFragment<BusinessLabelShapePresenter, FragmentBusinessLabelShapeBinding> implements BusinessLabelShapeView {

    /**
     * Shape types of ShapeStickerInfoEntity: 1 rectangle, 2 rounded rectangle, 3 circle.
     */
    private static final int TYPE_RECTANGLE = 1;
    /**
     * Only ever set from a corner radius above zero. showEntity treats it like a rectangle,
     * because it checks only for the circle type.
     */
    private static final int TYPE_ROUNDED = 2;
    private static final int TYPE_CIRCLE = 3;

    private ImageView rectangleView;
    private ImageView circleView;
    private IndicatorSeekBar lineWidthSeekBar;
    private IndicatorSeekBar lineWidthSeekBarAr;
    private IndicatorSeekBar cornersSeekBar;
    private IndicatorSeekBar cornersSeekBarAr;
    private LinearLayout cornersLayout;
    private TextView lineWidthText;
    private TextView cornersText;
    private SwitchButton fillSwitch;
    /**
     * Shared by every listener and posted whole with each 10206 event. It is null only before
     * onLazyInitView or applyStickerData first sets it.
     */
    private ShapeStickerInfoEntity infoEntity;
    /**
     * Non-null only while a chosen shape sticker is being edited. applyStickerData sets it and
     * clears it.
     */
    private ShapeSticker shapeElement;

    public static BusinessLabelShapeFragment newInstance() {
        return new BusinessLabelShapeFragment();
    }

    @Override
    protected FragmentBusinessLabelShapeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Uses the fragment's own inflater and does not attach the layout to the container.
        return FragmentBusinessLabelShapeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // These fields must be filled before initData and onLazyInitView use them.
        rectangleView = binding.imgRectangle;
        circleView = binding.imgCircle;
        lineWidthSeekBar = binding.lineWidthSeekBar;
        lineWidthSeekBarAr = binding.lineWidthSeekBarAr;
        cornersSeekBar = binding.cornersSizeSeekBar;
        cornersSeekBarAr = binding.cornersSizeSeekBarAr;
        cornersLayout = binding.llCornersSize;
        lineWidthText = binding.tvLineWidth;
        cornersText = binding.tvCornersSize;
        fillSwitch = binding.switchButton;
    }

    @Override
    protected void initData() {
        // All three clicks go through onClick, so its fast-click filter covers each of them.
        binding.imgClose.setOnClickListener(this::onClick);
        rectangleView.setOnClickListener(this::onClick);
        circleView.setOnClickListener(this::onClick);
    }

    /**
     * The entity being edited; null until the panel is first shown.
     */
    public ShapeStickerInfoEntity getInfoEntity() {
        return infoEntity;
    }

    /**
     * Values come from the selected shape if one is set, otherwise from a new rectangle seeded
     * with the saved width (default 1) and corner radius (default 0).
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // This branch is taken only if applyStickerData handed over a sticker before the first
        // show.
        if (shapeElement != null) {
            infoEntity = shapeElement.getShapeInfo();
        } else {
            infoEntity = new ShapeStickerInfoEntity();
            infoEntity.setType(TYPE_RECTANGLE);
            // These are the same keys the seek bars write. For example, after a drag to width 5, a
            // new shape starts with width 5, radius 0, and therefore the plain rectangle type.
            infoEntity.setLineWidth(PreferencesUtils.getInt("label_line_width13", 1));
            infoEntity.setCorners(PreferencesUtils.getInt("label_line_Corners_Size13", 0));
        }
        binding.llTabFormat.setSelected(true);
        // The listeners are attached before showEntity moves the bars. They act only on fromUser
        // changes, so that initial setProgress neither saves nor posts.
        setupSeekBars();
        // Language id 18 shows the Ar pair of bars and hides the plain pair. Both pairs share one
        // listener, so either pair edits the same entity.
        boolean wide = LanguageManager.getInstance().getCurrentLanguageId() == 18;
        lineWidthSeekBar.setVisibility(wide ? View.GONE : View.VISIBLE);
        lineWidthSeekBarAr.setVisibility(wide ? View.VISIBLE : View.GONE);
        cornersSeekBar.setVisibility(wide ? View.GONE : View.VISIBLE);
        cornersSeekBarAr.setVisibility(wide ? View.VISIBLE : View.GONE);
        // Runs before the switch listener is attached, so setting the initial checked state posts
        // nothing.
        showEntity();
        fillSwitch.setOnCheckedChangeListener((button, checked) -> {
            // When showEntity later calls setChecked with the entity's own value, this guard makes
            // the callback a no-op.
            if (infoEntity != null && checked != infoEntity.isFill()) {
                infoEntity.setFill(checked);
                // On gives opaque black; off gives the same colour with alpha 00, which is fully
                // transparent.
                infoEntity.setFillColor(checked ? "#000000" : "#00000000");
                EventBus.getDefault().post(new MessageEvent(10206, infoEntity));
            }
        });
    }

    /**
     * Width and corner bars of both language layouts save the value, so the next new shape starts
     * from it, and post the changed entity. Changes made from code are ignored.
     */
    private void setupSeekBars() {
        OnSeekChangeListener widthListener = new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Ignores the setProgress calls made by showEntity, so refilling the controls
                // never overwrites the saved preference.
                if (seekParams.fromUser && infoEntity != null) {
                    int progress = seekParams.progress;
                    PreferencesUtils.putInt("label_line_width13", progress);
                    lineWidthText.setText(String.valueOf(progress));
                    infoEntity.setLineWidth(progress);
                    EventBus.getDefault().post(new MessageEvent(10206, infoEntity));
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        };
        OnSeekChangeListener cornersListener = new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Nothing here checks for a circle. The code relies on showEntity disabling both
                // corner bars while the type is a circle.
                if (seekParams.fromUser && infoEntity != null) {
                    int progress = seekParams.progress;
                    PreferencesUtils.putInt("label_line_Corners_Size13", progress);
                    cornersText.setText(String.valueOf(progress));
                    infoEntity.setCorners(progress);
                    // A rectangle with a radius is drawn as a rounded rectangle.
                    infoEntity.setType(progress > 0 ? TYPE_ROUNDED : TYPE_RECTANGLE);
                    EventBus.getDefault().post(new MessageEvent(10206, infoEntity));
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        };
        // Each listener instance is shared by its pair of bars, so the pairs behave the same.
        lineWidthSeekBar.setOnSeekChangeListener(widthListener);
        lineWidthSeekBarAr.setOnSeekChangeListener(widthListener);
        cornersSeekBar.setOnSeekChangeListener(cornersListener);
        cornersSeekBarAr.setOnSeekChangeListener(cornersListener);
    }

    /**
     * Puts the entity's type, width, radius and fill into the controls. The radius row is dimmed
     * and disabled for a circle.
     */
    private void showEntity() {
        // A null lineWidthText means initView has not run. An early applyStickerData then only
        // stores the entity, and onLazyInitView shows it later.
        if (infoEntity == null || lineWidthText == null) {
            return;
        }
        boolean circle = infoEntity.getType() == TYPE_CIRCLE;
        rectangleView.setSelected(!circle);
        circleView.setSelected(circle);
        // Dims the radius row for a circle; the bars below are disabled so the user cannot drag
        // them.
        cornersLayout.setAlpha(circle ? 0.3f : 1.0f);
        cornersSeekBar.setEnabled(!circle);
        cornersSeekBarAr.setEnabled(!circle);
        int lineWidth = infoEntity.getLineWidth();
        lineWidthText.setText(String.valueOf(lineWidth));
        // Both bars of each pair are set, whichever one is visible.
        lineWidthSeekBar.setProgress(lineWidth);
        lineWidthSeekBarAr.setProgress(lineWidth);
        int corners = infoEntity.getCorners();
        cornersText.setText(String.valueOf(corners));
        cornersSeekBar.setProgress(corners);
        cornersSeekBarAr.setProgress(corners);
        fillSwitch.setChecked(infoEntity.isFill());
    }

    /**
     * Close posts 10222 with -1 and then 10290, as the other panels do; the two shape buttons
     * switch the entity between rectangle and circle and post it.
     */
    public void onClick(View view) {
        // Drops rapid repeat taps on the same view.
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.imgClose) {
            EventBus.getDefault().post(new MessageEvent(10222, -1));
            EventBus.getDefault().post(new MessageEvent(10290));
        } else if (id == R.id.imgRectangle && infoEntity != null) {
            // Picking the rectangle keeps the stored radius. For example, corners 4 gives type 2
            // and corners 0 gives type 1.
            infoEntity.setType(infoEntity.getCorners() > 0 ? TYPE_ROUNDED : TYPE_RECTANGLE);
            // Runs before the post so the corner row is re-enabled and undimmed when leaving a
            // circle.
            showEntity();
            EventBus.getDefault().post(new MessageEvent(10206, infoEntity));
        } else if (id == R.id.imgCircle && infoEntity != null) {
            infoEntity.setType(TYPE_CIRCLE);
            showEntity();
            EventBus.getDefault().post(new MessageEvent(10206, infoEntity));
        }
    }

    /**
     * A shape sticker (other than a line) becomes the one edited; anything else, such as true for
     * a new element, clears it so the panel edits its own entity again.
     */
    public void applyStickerData(Object object) {
        // A shape whose info type is 0 falls through to the else branch like any other object.
        if (object instanceof ShapeSticker && ((ShapeSticker) object).getShapeInfo().getType() != 0) {
            shapeElement = (ShapeSticker) object;
            infoEntity = shapeElement.getShapeInfo();
            showEntity();
        } else {
            // The entity is reset only when leaving a sticker. If no sticker was being edited, the
            // panel's own entity and its edits are kept.
            if (shapeElement != null) {
                infoEntity = new ShapeStickerInfoEntity();
                infoEntity.setType(TYPE_RECTANGLE);
                infoEntity.setLineWidth(PreferencesUtils.getInt("label_line_width13", 1));
                infoEntity.setCorners(PreferencesUtils.getInt("label_line_Corners_Size13", 0));
                showEntity();
            }
            shapeElement = null;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module's view and injects the
        // presenter.
        DaggerBusinessLabelShapeComponent.builder()
                .appComponent(appComponent)
                .businessLabelShapeModule(this)
                .build()
                .inject(this);
    }
}
