package com.welmelio.peripage.mvp.ui.activity.a4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityA4DocumentCopyCropBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.a4.A4DocumentCopyCropPresenter;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageTypes;
import com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

/**
 * A4文档复印裁剪界面
 */
public class A4DocumentCopyCropActivity extends BaseBindingActivity<A4DocumentCopyCropPresenter, ActivityA4DocumentCopyCropBinding> implements CropImageView.OnCropChangeListener, CropImageView.OnCropCompleteListener {

    private View rootView;                          // 根视图
    private TextView titleText;                     // 标题文本
    private CropImageView cropImageView;            // 裁剪图片视图
    private LinearLayout closeLayout;               // 关闭布局
    private LinearLayout okLayout;                  // 确定布局
    private String imagePath;                       // 图片路径

    /**
     * Start this activity.
     *
     * @param context the context
     */
    public static void start(Context context, String title, String path) {
        // Title and path travel as extras; the crop screen reads both keys in initImmersionBar, so
        // the names must match there.
        Intent intent = new Intent(context, A4DocumentCopyCropActivity.class);
        intent.putExtra("DOCUMENT_COPY_TITLE", title);
        intent.putExtra("DOCUMENT_COPY_PATH", path);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();


        // This runs after initView has bound titleText and cropImageView; reading extras here
        // depends on that order, or the views would still be null.
        String tile = getIntent().getStringExtra("DOCUMENT_COPY_TITLE");           // 获取标题文本
        imagePath = getIntent().getStringExtra("DOCUMENT_COPY_PATH");   // 获取图片路径

        titleText.setText(tile);               // 设置标题文本


        // 通过图片路径加载位图
        cropImageView.setImageBitmap(BitmapUtils.loadBitmapFromPath(imagePath));

        cropImageView.setOnCropChangeListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {// 不需要依赖注入
    }

    @Override
    protected void initView() { // 初始化视图

        rootView = binding.rootActionbar;  // 初始化根视图
        titleText = binding.tvTitle;  // 初始化标题文本
        cropImageView = binding.cropImage;  // 初始化裁剪图片视图
        closeLayout = binding.llClose;  // 初始化关闭布局
        okLayout = binding.llOk;  // 初始化确定布局
    }

    @Override
    protected void initData() { // 初始化数据

        binding.close.setOnClickListener(this::onViewClick);  // 设置返回按钮点击事件
        binding.llClose.setOnClickListener(this::onViewClick);  // 设置关闭布局点击事件
        binding.llOk.setOnClickListener(this::onViewClick);  // 设置确定布局点击事件
    }

    @Override
    public void onCropChanged() {  // 当裁剪开始时触发

    }

    @Override
    protected ActivityA4DocumentCopyCropBinding createViewBinding() {  // 创建视图绑定
        return ActivityA4DocumentCopyCropBinding.inflate(getLayoutInflater());  // 返回视图绑定对象
    }

    public void onViewClick(View v) {  // 当视图被点击时触发
        if (ClickUtils.isFastClick(v)) {  // 如果视图刚刚被点击过，则直接返回
            return;
        }

        if (v.getId() == R.id.close || v.getId() == R.id.llClose) {  // 如果点击了返回按钮或关闭布局
            finish();  // 结束当前页面
        } else if (v.getId() == R.id.llOk) {  // 如果点击了确定布局

            showLoading2(false); // 显示加载动画

            // 通过图片路径获取Uri
            Uri uri = Uri.fromFile(new File(imagePath));

            // The crop is written back through the listener; the loading dialog shown above is
            // dismissed when any result arrives.
            cropImageView.startCrop(uri);

        }

    }

    @Override
    public void onCropComplete(CropImageTypes.CropResult cropResult) {          // 裁剪完成回调
        // An empty or failed result dismisses the loading dialog, shows a toast and leaves the
        // screen open; only a valid path is posted as event 10168 to the copy screen, which then
        // loads it as its document image.
        dismissLoadingDialog();                                                             // 隐藏加载动画
        if (cropResult != null && cropResult.uri != null && !TextUtils.isEmpty(cropResult.uri.getPath())) {                    // 裁剪结果非空，URI非空，路径非空

            EventBus.getDefault().post(new MessageEvent(10168, 1, cropResult.uri.getPath())); // 发送裁剪结果给应用事件总线
            finish();                                                                       // 结束当前页面
        } else {
            ToastUtils.show(getResources().getString(R.string.failed_saved));
        }
    }
}
