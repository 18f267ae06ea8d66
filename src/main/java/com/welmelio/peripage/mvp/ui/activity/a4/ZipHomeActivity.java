/*
 * Entry screen for choosing a document, either from the system file manager or from another app's
 * view or share intent. Close, local-document and Wx-document controls all go through one
 * debounced click handler. The local path calls presenter.performFileSearch, and a picker result
 * with request code 10001 comes back through onActivityResult. Intents from outside are handled
 * only after PermissionHelper reports the permission as granted. Every route ends in
 * presenter.onDealUri.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityZipHomeBinding;
import com.welmelio.peripage.mvp.presenter.a4.ZipHomePresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDocumentQHintPopup;
import com.welmelio.peripage.util.PermissionHelper;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.ZipHomeView;
import app.di.ZipHomeComponent;
import callback.ItemClickListener;
import log.Logger;
import com.lxj.xpopup.XPopup;

public class ZipHomeActivity extends BaseBindingActivity<ZipHomePresenter, ActivityZipHomeBinding> implements ZipHomeView {

    /**
     * The intent carries no action, so once permission is granted onCreate passes a null Uri to
     * the presenter.
     */
    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, ZipHomeActivity.class);
        mContext.startActivity(intent);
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
    protected ActivityZipHomeBinding createViewBinding() {
        return ActivityZipHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Injects this activity's dependencies through ZipHomeComponent, with this activity bound as
     * the view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ZipHomeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewAntiShakeClick);
        binding.llLocalDocument.setOnClickListener(this::onViewAntiShakeClick);
        binding.llWxDocument.setOnClickListener(this::onViewAntiShakeClick);
    }

    /**
     * Taps that ClickUtils.isFastClick judges too quick are dropped, and ids other than the three
     * wired ones do nothing.
     */
    public void onViewAntiShakeClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.llLocalDocument) {
            presenter.performFileSearch(this);
        } else if (id == R.id.llWxDocument) {
            // The hint popup can be closed only from inside it, because back press, outside
            // touches and dragging are all disabled.
            CustomDocumentQHintPopup customDocumentQHintPopup = new CustomDocumentQHintPopup(this);
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(customDocumentQHintPopup).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees the Uri only if the request code matches, the result is RESULT_OK,
        // data is non-null and the Uri is non-null; otherwise the result is ignored.
        if (requestCode == 10001) {   //打开系统文件管理器选择文件后的返回
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    Logger.debug("Uri: " + uri);
                    if (uri != null) {
                        presenter.onDealUri(this, uri);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Logger.debug("action = "+ intent.getAction());
        Logger.debug("type = "+ intent.getType());
        // The Uri is extracted only when the permission callback reports enable as true; a false
        // report does nothing.
        PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean enable) {
                if (enable) {
                    String action = intent.getAction();
                    Uri uri = null;
                    // VIEW takes the intent data, CustomView takes the data or falls back to the
                    // "textPath" extra, and SEND takes EXTRA_STREAM. Any other action leaves uri
                    // null, which is still passed on.
                    if (Intent.ACTION_VIEW.equals(action)) {
                        uri = intent.getData();
                    } else if ("android.intent.action.CustomView".equals(action)) {
                        uri = intent.getData();
                        if (uri == null) {
                            uri = intent.getParcelableExtra("textPath");
                        }
                    } else if (Intent.ACTION_SEND.equals(action)) {
                        uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    }
                    presenter.onDealUri(ZipHomeActivity.this, uri);
                }
            }
        });
    }

    /**
     * Repeats the onCreate handling for an intent delivered to an existing instance, reading the
     * passed-in intent rather than getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("action = "+ intent.getAction());
        Logger.debug("type = "+ intent.getType());
        PermissionHelper.getInstance().notifyGranted(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean enable) {
                if (enable) {
                    String action = intent.getAction();
                    Uri uri = null;
                    if (Intent.ACTION_VIEW.equals(action)) {
                        uri = intent.getData();
                    } else if ("android.intent.action.CustomView".equals(action)) {
                        uri = intent.getData();
                        if (uri == null) {
                            uri = intent.getParcelableExtra("textPath");
                        }
                    } else if (Intent.ACTION_SEND.equals(action)) {
                        uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    }
                    presenter.onDealUri(ZipHomeActivity.this, uri);
                }
            }
        });
    }

}
