/*
 * Lets the user adjust a picture with a preset filter, brightness and contrast on a GPUImage view,
 * then hand the result to the presenter for saving. initData(Bundle) reads the path and target
 * size from the intent, wires the filter list and whichever pair of seek bars fits the layout
 * direction, decodes the file and passes the bitmap to the presenter; once the presenter reports
 * it loaded, the current settings are applied. Every seek bar move or filter choice updates the
 * shared fields brightness, contrast and filterGroup and calls applyFilter, which rebuilds the
 * whole chain from them. The confirm button calls the presenter's onCapture with the view, path
 * and output size, and the screen closes only when that call reports back.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityFilterBinding;
import com.welmelio.peripage.mvp.model.entity.PhotoEditEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.FilterPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.FilterListAdapter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ToastUtils;

import java.util.List;

import app.di.DaggerFilterComponent;
import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.CallbackView;
import contract.FilterView;
import filter.FilterManager;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Filters, brightness and contrast for a picture of a note; confirming writes the result back
 * over the picture's file and tells the note editor to reload it.
 */
public class FilterActivity extends BaseBindingActivity<FilterPresenter, ActivityFilterBinding>
        implements FilterView, CallbackView, FilterListAdapter.SelectListener {

    CommonPresenter commonPresenter;

    private String imagePath;
    private int outputWidth;
    private int outputHeight;
    private int filterId = 0;
    /**
     * 0 and the contrast of 1 below are the neutral values: while a field holds its neutral value,
     * applyFilter adds no filter for it.
     */
    private float brightness = 0f;
    private float contrast = 1f;
    /**
     * Preset chain from FilterManager for filterId; null until a filter is picked, and while null
     * only brightness and contrast take effect.
     */
    private GPUImageFilterGroup filterGroup;

    /**
     * width and height are the size the picture has in the note; -1 keeps the view's size.
     */
    public static void launch(Context context, String imagePath, int width, int height) {
        // The extra keys "path", "width" and "height" must match the keys that initData(Bundle)
        // reads back.
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("path", imagePath);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFilterComponent.builder().appComponent(appComponent).filterView(this).commonModule(this).build().inject(this);
    }

    @Override
    protected ActivityFilterBinding createViewBinding() {
        return ActivityFilterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Both buttons go through onViewClick, which chooses the action by view id.
        binding.closeButton.setOnClickListener(this::onViewClick);
        binding.imgRight.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        imagePath = getIntent().getStringExtra("path");
        // -1 is used when the caller passed no size, which keeps the view's own size.
        outputWidth = getIntent().getIntExtra("width", -1);
        outputHeight = getIntent().getIntExtra("height", -1);

        FilterListAdapter adapter = new FilterListAdapter(FilterManager.getInstance().getFilterList());
        // Taps in the list come back to onFilterSelected through this listener.
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);

        // Language 18 reads right to left and uses the mirrored pair of seek bars.
        boolean rtl = LanguageManager.getInstance().getCurrentLanguageId() == 18;
        binding.brightnessSeekBar.setVisibility(rtl ? View.GONE : View.VISIBLE);
        binding.contrastSeekBar.setVisibility(rtl ? View.GONE : View.VISIBLE);
        binding.brightnessSeekBarAr.setVisibility(rtl ? View.VISIBLE : View.GONE);
        binding.contrastSeekBarAr.setVisibility(rtl ? View.VISIBLE : View.GONE);
        // Only the visible pair gets listeners, so the hidden pair can never change brightness or
        // contrast.
        bindSeekBars(rtl ? binding.brightnessSeekBarAr : binding.brightnessSeekBar,
                rtl ? binding.contrastSeekBarAr : binding.contrastSeekBar);

        // A null path or a file that cannot be decoded ends the screen with a load-failed toast
        // before anything reaches the presenter.
        Bitmap bitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
            finish();
            return;
        }
        // When the presenter reports the bitmap is loaded, the loading dialog is closed and the
        // current field values are applied as the first chain.
        presenter.onLoadBitmap(this, bitmap, binding.gpuImageView, new ItemClickListener<Bitmap>() {
            @Override
            public void onCustomItemClick(Bitmap loaded) {
                dismissProgress();
                applyFilter();
            }
        });
    }

    private void bindSeekBars(IndicatorSeekBar brightnessBar, IndicatorSeekBar contrastBar) {
        brightnessBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // progress 5 gives brightness 0.5
                brightness = seekParams.progress / 10f;
                applyFilter();
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        contrastBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Negative progress moves by 1/10 per step and positive by 3/10: progress -5 gives
                // 0.5, 0 gives 1 and 5 gives 2.5.
                int progress = seekParams.progress;
                // Lower contrast goes down to 0, higher up to 4, as on the photo print screens.
                contrast = progress <= 0 ? (1f + progress / 10f) : (1f + progress / 10f * 3f);
                applyFilter();
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
    }

    @Override
    public void onFilterSelected(PhotoEditEntity entity) {
        filterId = entity.getId();
        // The preset is built with the contrast in force when it is chosen; later contrast moves
        // are carried by the separate contrast filter in applyFilter, and the preset is not
        // fetched again.
        filterGroup = FilterManager.getInstance().getFilterGroup(filterId, contrast);
        applyFilter();
    }

    @SuppressWarnings("unchecked")
    private void applyFilter() {
        // A new group is built on every call, so earlier adjustments are replaced, not stacked;
        // the order is brightness, contrast, then the preset's filters.
        GPUImageFilterGroup group = new GPUImageFilterGroup();
        if (brightness != 0f) {
            group.addFilter(new GPUImageBrightnessFilter(brightness));
        }
        if (contrast != 1f) {
            group.addFilter(new GPUImageContrastFilter(contrast));
        }
        if (filterGroup != null) {
            for (GPUImageFilter filter : (List<GPUImageFilter>) filterGroup.getFilters()) {
                group.addFilter(filter);
            }
        }
        // With neutral values and no preset the group would be empty, so a plain GPUImageFilter,
        // which leaves the picture unchanged, is added and the view always gets at least one
        // filter.
        if (group.getFilters().size() == 0) {
            group.addFilter(new GPUImageFilter());
        }
        binding.gpuImageView.setFilter(group);
    }

    public void onViewClick(View view) {
        // Repeated taps within the fast-click window are dropped, so a second tap cannot start a
        // second capture.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imgRight) {
            // The screen stays open while the capture runs and finishes only in the callback.
            presenter.onCapture(binding.gpuImageView, imagePath, outputWidth, outputHeight, new ItemClickListener() {
                @Override
                public void onCustomItemClick() {
                    finish();
                }
            });
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void dismissProgress() {
        // dismissProgress and hideLoading close the same dialog, so either presenter call ends the
        // loading state.
        dismissLoadingDialog();
    }
}
