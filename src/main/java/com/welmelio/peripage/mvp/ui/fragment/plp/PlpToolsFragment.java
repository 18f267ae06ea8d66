/*
 * Shows the tool entries and a banner, routing each tap by view id to the matching activity
 * started from the host MainActivity. onCreate keeps the host, which every launch and
 * host-presenter call then uses; initView binds the banner views, initData attaches onClick to the
 * five entry views, and onLazyInitView sizes the banner from the screen width and has the
 * presenter load it, as onPrintFinished does again. onSizeChanged decides from the session token
 * and two quota counts whether text recognition opens. onActivityResult turns LINE and Google
 * sign-in results into a login through the host's common presenter.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentPlpToolsBinding;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.plp.PlpToolsPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.ARActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrePrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.NotesActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextRecognitionActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.WebsitePrintActivity;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import javax.inject.Inject;

import me.jessyan.autosize.utils.ScreenUtils;

import callback.ItemClickListener;

import app.di.DaggerPlpToolsComponent;

import app.session.AppSession;

import contract.CommonFragmentView;
import contract.PrintPreviewView;

import com.jess.arms.di.component.AppComponent;

import log.Logger;

public class PlpToolsFragment extends BaseBindingFragment<PlpToolsPresenter, FragmentPlpToolsBinding> implements CommonFragmentView, PrintPreviewView {

    private ImageView bannerImage;
    private TextView descriptionText;
    /**
     * Set in onCreate by casting the host activity, so it is null before then and a host that is
     * not a MainActivity throws ClassCastException there.
     */
    private MainActivity mainActivity;
    /**
     * Its height is set in onLazyInitView from the screen width.
     */
    private CustomCardView bannerCard;
    @Inject
    CommonFragmentPresenter commonPresenter;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        bannerCard = binding.actionBarCard;
        bannerImage = binding.imagePlpTools;
        descriptionText = binding.descriptionText;
    }

    @Override
    public void showMessage(String message) {
        // Messages go to the description text view rather than a toast.
        descriptionText.setText(message);
    }

    @Override
    protected void initData() {
        // All five entries share onClick, which picks the action by the clicked view's id.
        binding.layoutNotes.setOnClickListener(this::onClick);
        binding.layoutTextScanner.setOnClickListener(this::onClick);
        binding.layoutDocument.setOnClickListener(this::onClick);
        binding.frameAr.setOnClickListener(this::onClick);
        binding.frameWebsite.setOnClickListener(this::onClick);
    }

    @Override
    protected FragmentPlpToolsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPlpToolsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPlpToolsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    @Override
    public CommonFragmentPresenter getPresenter() {
        // Returns the injected common presenter, not the fragment's base presenter.
        return commonPresenter;
    }

    public void onClick(final View view) {
        switch (view.getId()) {

            case R.id.llDocument: {
                // Document printing opens only when the permission callback reports true; the
                // other entries start without this check.
                PermissionHelper.getInstance().notifyGranted(mainActivity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean needRefresh) {
                        if (needRefresh) {
                            DocumentPrePrintActivity.launchFrom(mainActivity);
                        }
                    }
                });

                break;
            }
            case R.id.flWebsite: {
                WebsitePrintActivity.start(mainActivity);
                break;
            }
            case R.id.flAR: {
                ARActivity.start(mainActivity);
                break;
            }
            case R.id.llNotes: {
                NotesActivity.start(mainActivity, true);
                break;
            }
            case R.id.llTextScanner: {
                TextRecognitionActivity.start(mainActivity);
                break;
            }
            // Any other id is ignored.
            default:
                break;
        }
    }

    @Override
    public void onSizeChanged(int userSize, int vipSize) {
        // With a non-empty session token only userSize counts, e.g. 0 shows the limit toast;
        // without one, vipSize above 0 or exactly -1 opens the scanner and anything else hands off
        // to the host presenter's onUnLoggedClick.
        if (!TextUtils.isEmpty(AppSession.getInstance().getToken())) {
            if (userSize > 0) {
                TextRecognitionActivity.start(mainActivity);
            } else {
                ToastUtils.showText(getResources().getString(R.string.ar_scan_limit_tip));
            }
        } else {
            if (vipSize > 0 || vipSize == -1) {
                TextRecognitionActivity.start(mainActivity);
            } else {
                mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        int[] screenSize = ScreenUtils.getScreenSize(mainActivity);
        // banner height follows a 750:500 ratio of the screen width
        int height = (int) (screenSize[0] / 750.0f * 500.0f);
        // For a 1080-pixel-wide screen this gives 1080 / 750 * 500 = 720, truncated to an int.
        Logger.debug("height = " + height);
        ViewGroup.LayoutParams layoutParams = bannerCard.getLayoutParams();
        // The card's existing layout params are changed in place.
        layoutParams.height = height;
        presenter.banner(mainActivity, bannerImage);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onPrintFinished() {
        // The banner is reloaded each time a print finishes.
        presenter.banner(mainActivity, bannerImage);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visible transition, so the status bar styling is reapplied whenever this
        // fragment is shown again.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(R.id.rootActionbar)
                .fitsSystemWindows(false).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1008) {//Line
            // Request code 1008 carries a LINE login result, read from the returned intent.
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.debug("result = " + result);
            switch (result.getResponseCode()) {
                case SUCCESS:
                    // Login successful
                    LineProfile lineProfile = result.getLineProfile();
                    if (lineProfile != null) {
                        // lineId gets the display name and name gets the user id; login receives
                        // them in that order, along with the picture URL, 0 and 5.
                        String lineId = lineProfile.getDisplayName();
                        String headPortrait;
                        String name = lineProfile.getUserId();
                        try {
                            headPortrait = lineProfile.getPictureUrl() == null ? "" : lineProfile.getPictureUrl().toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If converting the picture URL to text throws, only its path is kept;
                            // a missing picture becomes an empty string.
                            headPortrait = lineProfile.getPictureUrl() == null ? "" : lineProfile.getPictureUrl().getPath();
                        }
                        mainActivity.getCommonPresenter().login(lineId, headPortrait, 0, name, 5);
                    }
                    break;
                case CANCEL:
                    // Cancel and every other non-success code only show a toast; no login is
                    // attempted.
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    // Login canceled by user
                    break;
                default:
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
                    // Login failed
                    break;

            }
        } else if (requestCode == 1012) {//Google
            Logger.debug("setActivityResultGoogle");
            // Request code 1012 carries a Google sign-in result.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.debug("task：null");
            }
            try {
                // getResult(ApiException.class) rethrows a failed sign-in as ApiException, which
                // is only logged below.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String nickName = account.getGivenName();
                String displayName = account.getDisplayName();
                Uri portraitUri = account.getPhotoUrl();
                account.getEmail();
                String id = account.getId();
                Logger.info("Google登录成功: nickName = " + nickName + "，displayName = " + displayName);
                // portraitUri is null when the account has no photo; an empty URL is sent then.
                mainActivity.getCommonPresenter().login(displayName, portraitUri != null ? portraitUri.toString() : "", 0, id, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.debug("ApiException:" + e.getMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is captured here, before onLazyInitView and the click handlers use it.
        mainActivity = (MainActivity) getActivity();
    }
}
