/*
 * Edits the line properties of a shape sticker in the label editor: solid or dotted style, line
 * width and dotted spacing. The working values live in stickerEntity. It is taken from the current
 * ShapeSticker when onElementChanged has supplied one, and otherwise built from the
 * label_line_width12 and label_line_dotted_Size12 preferences. The style buttons and user drags on
 * the seek bars change that entity and post it as EventBus event 10206; drags also save the new
 * value to the preferences. There are two pairs of seek bars: language id 18 shows and wires the
 * Ar pair, and every other language uses the plain pair. onClick and onElementChanged pick the bar
 * by the same test.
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
import com.welmelio.peripage.databinding.FragmentBusinessLabelLineBinding;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelLinePresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import app.sticker.ShapeSticker;

import app.di.BusinessLabelLineComponentImpl;

import contract.BusinessLabelLineView;

import com.jess.arms.di.component.AppComponent;

import click.ClickUtils;

/**
 * <pre>
 *     desc   : 标签编辑页--线条属性
 * </pre>
 */
public class BusinessLabelLineFragment extends BaseBindingFragment<BusinessLabelLinePresenter, FragmentBusinessLabelLineBinding> implements BusinessLabelLineView {
    private LinearLayout layoutTabFormat;
    private ImageView imgSolidLine;
    private ImageView imgDottedLine;
    private IndicatorSeekBar lineWidthSeekBar;
    private IndicatorSeekBar lineWidthSeekBarAr;
    private LinearLayout layoutDottedSpace;
    private TextView lineWidthText;
    private TextView dottedSpaceText;
    private IndicatorSeekBar dottedSpaceSeekBar;
    private IndicatorSeekBar dottedSpaceSeekBarAr;
    /**
     * The entity every control edits and posts with event 10206. It is null until onLazyInitView
     * runs, and it is replaced by the shape's own info object when a type 0 ShapeSticker is
     * selected.
     */
    private ShapeStickerInfoEntity stickerEntity;
    /**
     * The sticker last given to onElementChanged; it is kept only when it is a ShapeSticker whose
     * info type is 0, and is null otherwise.
     */
    private ShapeSticker shapeElement;

    /**
     * Only one pair of seek bars gets listeners: the right-to-left (Ar) pair for language 18, the
     * plain pair otherwise. This matches the pair made visible in onViewReady.
     * Both pairs write the same preference keys and fire the same 10206 event.
     */
    private void setupSeekBars() {
        if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
            lineWidthSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    Logger.debug("当前矩形线宽为：size = " + progress);

                    // Only user drags pass this check, so the setProgress calls in onLazyInitView,
                    // onClick and onElementChanged move the thumb without saving preferences or
                    // posting events.
                    if (seekParams.fromUser) {
                        PreferencesUtils.putInt("label_line_width12", progress);
                        lineWidthText.setText(String.valueOf(progress));
                        // The width is set on stickerEntity itself, which may be the selected
                        // shape's info object. The whole entity is posted, so the receiver gets
                        // width, spacing and line type together.
                        stickerEntity.setLineWidth(progress);
                        EventBus.getDefault().post(new MessageEvent(10206, stickerEntity));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });

            dottedSpaceSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    Logger.debug("当前虚线间隔大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        // The spacing bar follows the same steps as the width bar, using the
                        // label_line_dotted_Size12 key and setLineSpace.
                        PreferencesUtils.putInt("label_line_dotted_Size12", progress);
                        dottedSpaceText.setText(String.valueOf(progress));
                        stickerEntity.setLineSpace(progress);
                        EventBus.getDefault().post(new MessageEvent(10206, stickerEntity));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        } else {
            lineWidthSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    Logger.debug("当前矩形线宽为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putInt("label_line_width12", progress);
                        lineWidthText.setText(String.valueOf(progress));
                        stickerEntity.setLineWidth(progress);
                        EventBus.getDefault().post(new MessageEvent(10206, stickerEntity));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });

            dottedSpaceSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    Logger.debug("当前虚线间隔大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putInt("label_line_dotted_Size12", progress);
                        dottedSpaceText.setText(String.valueOf(progress));
                        stickerEntity.setLineSpace(progress);
                        EventBus.getDefault().post(new MessageEvent(10206, stickerEntity));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        }
    }

    public static BusinessLabelLineFragment newInstance() {
        return new BusinessLabelLineFragment();
    }

    @Override
    public void initData(final Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        layoutTabFormat = binding.llTabFormat;
        imgSolidLine = binding.imgSolidLine;
        imgDottedLine = binding.imgDottedLine;
        lineWidthSeekBar = binding.lineWidthSeekBar;
        lineWidthSeekBarAr = binding.lineWidthSeekBarAr;
        layoutDottedSpace = binding.llSetDottedSpace;
        lineWidthText = binding.tvLineWidth;
        dottedSpaceText = binding.tvDottedSpace;
        dottedSpaceSeekBar = binding.dottedSpaceSeekBar;
        dottedSpaceSeekBarAr = binding.dottedSpaceSeekBarAr;
    }

    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onClick);
        binding.imgSolidLine.setOnClickListener(this::onClick);
        binding.imgDottedLine.setOnClickListener(this::onClick);
    }

    @Override
    protected FragmentBusinessLabelLineBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelLineBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns the entity being edited; it is null if called before onLazyInitView.
     */
    public ShapeStickerInfoEntity getStickerEntity() {
        return stickerEntity;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A fresh entity is the fallback. When a shape is already selected, it is replaced by that
        // shape's info, so edits then apply to that object.
        stickerEntity = new ShapeStickerInfoEntity();
        int finalWidth;
        int size;
        if (shapeElement != null) {
            stickerEntity = shapeElement.getShapeInfo();
            finalWidth = stickerEntity.getLineWidth();
            size = stickerEntity.getLineSpace();
        } else {
            // With no shape, the entity gets type 0 and the stored values, which default to width
            // 1 and spacing 3 when nothing has been saved; on a first run, for example, the texts
            // show 1 and 3.
            stickerEntity.setType(0);
            finalWidth = PreferencesUtils.getInt("label_line_width12", 1);
            size = PreferencesUtils.getInt("label_line_dotted_Size12", 3);
        }
        // Writes the chosen values back; in the shape case they are the entity's own values, so
        // nothing changes.
        stickerEntity.setLineWidth(finalWidth);
        stickerEntity.setLineSpace(size);
        layoutTabFormat.setSelected(true);
        imgSolidLine.setSelected(stickerEntity.getLineType() == 0);
        imgDottedLine.setSelected(stickerEntity.getLineType() == 1);
        // The dotted-spacing row is drawn at full opacity only for line type 1 and at 0.3
        // otherwise; onClick and onElementChanged apply the same rule.
        layoutDottedSpace.setAlpha(stickerEntity.getLineType() == 1 ? 1.0f : 0.3f);
        dottedSpaceSeekBar.setEnabled(stickerEntity.getLineType() == 1);

        // Listeners are attached before the initial progress below is set; the fromUser check
        // keeps those calls from saving or posting.
        setupSeekBars();
        lineWidthText.setText(String.valueOf(finalWidth));
        // Both pairs get the starting values, so whichever pair the language check below makes
        // visible already shows them.
        lineWidthSeekBar.setProgress(finalWidth);
        lineWidthSeekBarAr.setProgress(finalWidth);
        dottedSpaceText.setText(String.valueOf(size));
        dottedSpaceSeekBar.setProgress(size);
        dottedSpaceSeekBarAr.setProgress(size);
        // language 18 uses the alternative seek bars
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        // One bar of each kind is visible: the Ar bars when the language id is 18, the plain bars
        // otherwise.
        lineWidthSeekBar.setVisibility(languageId == 18?View.GONE:View.VISIBLE);
        lineWidthSeekBarAr.setVisibility(languageId == 18?View.VISIBLE:View.GONE);
        dottedSpaceSeekBar.setVisibility(languageId == 18?View.GONE:View.VISIBLE);
        dottedSpaceSeekBarAr.setVisibility(languageId == 18?View.VISIBLE:View.GONE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        BusinessLabelLineComponentImpl.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Handles the close icon and the two line-style buttons and ignores fast repeat taps. Close
     * posts event 10222 with -1 and then event 10290 with no payload.
     */
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.imgClose) {
            EventBus.getDefault().post(new MessageEvent(10222, -1));
            EventBus.getDefault().post(new MessageEvent(10290));
        } else if (id == R.id.imgSolidLine) {
            // Solid style dims the spacing row, disables the visible spacing bar, sets line type 0
            // and posts the entity.
            imgSolidLine.setSelected(true);
            imgDottedLine.setSelected(false);
            layoutDottedSpace.setAlpha(0.3f);
            if (LanguageManager.getInstance().getCurrentLanguageId() == 18){
                dottedSpaceSeekBarAr.setEnabled(false);
            }else {
                dottedSpaceSeekBar.setEnabled(false);
            }
            stickerEntity.setLineType(0);
            EventBus.getDefault().post(new MessageEvent(10206, stickerEntity));
        } else if (id == R.id.imgDottedLine) {
            imgSolidLine.setSelected(false);
            imgDottedLine.setSelected(true);
            layoutDottedSpace.setAlpha(1.0f);
            // Dotted style loads the stored spacing (default 3) into the text and the visible bar,
            // then sets line type 1 and posts the entity.
            int size = PreferencesUtils.getInt("label_line_dotted_Size12", 3);
            dottedSpaceText.setText(String.valueOf(size));
            if (LanguageManager.getInstance().getCurrentLanguageId() == 18){
                dottedSpaceSeekBarAr.setEnabled(true);
                dottedSpaceSeekBarAr.setProgress(size);
            }else {
                dottedSpaceSeekBar.setEnabled(true);
                dottedSpaceSeekBar.setProgress(size);
            }
            stickerEntity.setLineType(1);
            EventBus.getDefault().post(new MessageEvent(10206, stickerEntity));
        }
    }

    /**
     * Called with the newly selected element. A ShapeSticker whose info type is 0 becomes the
     * edited element, and its line type, width and spacing are copied into the buttons, texts and
     * visible seek bars. Any other object, null included, only clears shapeElement and leaves the
     * controls and stickerEntity as they were.
     */
    public void onElementChanged(Object object) {
        if (object instanceof ShapeSticker) {
            shapeElement = (ShapeSticker) object;
        } else {
            shapeElement = null;
        }
        if (shapeElement != null && shapeElement.getShapeInfo().getType() == 0) {
            stickerEntity = shapeElement.getShapeInfo();
            int lineType = stickerEntity.getLineType();
            imgSolidLine.setSelected(lineType == 0);
            imgDottedLine.setSelected(lineType == 1);
            layoutDottedSpace.setAlpha(lineType == 1 ? 1.0f : 0.3f);

            int lineWidth = stickerEntity.getLineWidth();
            lineWidthText.setText(String.valueOf(lineWidth));
            int lineSpace = stickerEntity.getLineSpace();
            dottedSpaceText.setText(String.valueOf(lineSpace));
            // Only the pair visible for the current language is updated here, unlike
            // onLazyInitView, which sets both pairs.
            if (LanguageManager.getInstance().getCurrentLanguageId() == 18){
                lineWidthSeekBarAr.setProgress(lineWidth);
                dottedSpaceSeekBarAr.setProgress(lineSpace);
                dottedSpaceSeekBarAr.setEnabled(lineType == 1);
            }else {
                lineWidthSeekBar.setProgress(lineWidth);
                dottedSpaceSeekBar.setProgress(lineSpace);
                dottedSpaceSeekBar.setEnabled(lineType == 1);
            }
        } else {
            shapeElement = null;
        }
    }
}
