/*
 * Shows a promotional image for the pen store, a login hint and a scan-to-bind entry.
 * showHistoryList receives a list, keeps its first entry as electronAdv and loads that entry's
 * image. Taps on the image or the buy text open the entry's web page. If no entry has arrived yet,
 * the tap requests it again through commonPresenter and marks buyTextView as selected, so the next
 * showHistoryList call opens the page. The login hint is visible only while AppSession has an
 * empty user id; this is checked whenever the fragment becomes visible and on event code 10136.
 */
package com.welmelio.peripage.mvp.ui.fragment.pen;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ItemClickListener;
import click.ClickUtils;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEpenDefaultBinding;
import com.welmelio.peripage.mvp.model.entity.epen.EpenElectronAdvEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.epen.EpenDefaultPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DialogUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ToastUtils;

import com.jess.arms.di.component.AppComponent;

import contract.EpenDefaultView;
import contract.PrintPreviewView;

import app.di.EpenDefaultComponentImpl;

import com.jess.arms.utils.ArmsUtils;

import app.network.ImageRequestBuilder;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.session.AppSession;

public class EpenDefaultFragment
        extends BaseBindingFragment<EpenDefaultPresenter, FragmentEpenDefaultBinding>
        implements EpenDefaultView, PrintPreviewView {

    private ImageView advImageView;
    private TextView buyTextView;
    /**
     * Latest first entry delivered to showHistoryList. It stays null until a non-empty list
     * arrives, and onClick uses null to decide whether to fetch the entry instead of opening a
     * page.
     */
    private EpenElectronAdvEntity electronAdv;
    private LinearLayout gotoScanLayout;
    /**
     * Host activity, cast in onCreate; onClick uses its common presenter for the not-logged-in
     * flow.
     */
    private MainActivity mainActivity;
    private TextView loginHintView;

    @Inject
    CommonFragmentPresenter commonPresenter;

    public static EpenDefaultFragment newInstance() {
        return new EpenDefaultFragment();
    }

    @Override
    public void showHistoryList(List list) {
        // Only a non-empty list replaces electronAdv; a null or empty list leaves any earlier
        // entry in place.
        if (list != null && list.size() > 0) {
            electronAdv = (EpenElectronAdvEntity) list.get(0);
            ArmsUtils.obtainAppComponentFromContext(context)
                    .imageLoader()
                    .loadImage(
                            context,
                            ImageRequestBuilder.builder()
                                    .withUrl(electronAdv.getImage_uri())
                                    .withPlaceholderRes(R.mipmap.hw_bg_home_fyb_gg)
                                    .withImageView(advImageView)
                                    .build());

            buyTextView.setVisibility(View.GONE);
        } else {
            buyTextView.setVisibility(View.GONE);
        }
        // The selected state of buyTextView acts as a pending-open flag, set by onClick when it
        // had no entry to open. For example, a tap before the first response sets it, the response
        // arrives here, and the page opens without a second tap.
        if (buyTextView.isSelected()) {
            if (electronAdv != null) {
                String url = CommonUtil.getInstance().buildAdUrl("", electronAdv);
                // An empty title falls back to the store string resource as the page title.
                CommonUtil.getInstance()
                        .openWebPage(
                                context,
                                url,
                                electronAdv.getTitle().isEmpty()
                                        ? getResources().getString(R.string.str_epen_store)
                                        : electronAdv.getTitle());
            }
        }
        // Clearing the flag here stops later refreshes, such as the request made in initData, from
        // opening the page again.
        buyTextView.setSelected(false);
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void initView() {
        // showHistoryList, onClick and the visibility checks read these fields, so they must be
        // set before any of those run.
        advImageView = binding.imgAdv;
        buyTextView = binding.tvBuy;
        gotoScanLayout = binding.llScan4AddEpen;
        loginHintView = binding.tvLogin;
    }

    @Override
    protected void initData() {

        // All four views share onClick, which dispatches on the view id.
        binding.imgAdv.setOnClickListener(this::onClick);

        binding.tvBuy.setOnClickListener(this::onClick);

        binding.llScan4AddEpen.setOnClickListener(this::onClick);

        binding.tvLogin.setOnClickListener(this::onClick);
    }

    @Override
    public void onLazyInit() {
    }

    @Override
    protected FragmentEpenDefaultBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own layout inflater and no parent, so the inflater and
        // container passed in are not used.
        return FragmentEpenDefaultBinding.inflate(getLayoutInflater());
    }

    public void onClick(View v) {
        // Repeated taps caught by ClickUtils.isFastClick are ignored, so one burst of taps can't
        // open several pages or dialogs.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvBuy:
            case R.id.imgAdv:
                // Without a network the page or the fetch could not load, so a toast is shown and
                // nothing else happens.
                if (!CommonUtil.getInstance().isNetworkAvailable(getContext())) {
                    ToastUtils.showText(getResources().getString(R.string.networkUnUse));
                    return;
                } else {

                    if (electronAdv != null) {
                        String url = CommonUtil.getInstance().buildAdUrl("", electronAdv);
                        CommonUtil.getInstance()
                                .openWebPage(
                                        context,
                                        url,
                                        electronAdv.getTitle().isEmpty()
                                                ? getResources().getString(R.string.str_epen_store)
                                                : electronAdv.getTitle());
                    } else {
                        // No entry yet: mark the buy text as pending and request the entry again;
                        // showHistoryList opens the page when the answer arrives.
                        buyTextView.setSelected(true);
                        commonPresenter.getElectronAdv();
                    }
                }

                break;
            case R.id.tvLogin:
                mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
                break;
            case R.id.llScan4AddEpen:
                EventReporter.getInstance().reportLanguageEvent("词典笔_广告页_扫码绑定");
                // A logged-in user gets a dialog that starts DeviceActivity only when its listener
                // reports true. Otherwise the host presenter's not-logged-in flow runs.
                if (!TextUtils.isEmpty(AppSession.getInstance().getUserId())) {

                    DialogUtils.getInstance()
                            .showItemClickDialog(
                                    mainActivity,
                                    new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick(boolean isOnClick) {
                                            if (isOnClick) {
                                                DeviceActivity.start(mainActivity);
                                            }
                                        }
                                    });
                } else {
                    gotoScanLayout.setSelected(true);
                    mainActivity.getCommonPresenter().onUnLoggedClick(mainActivity);
                }
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Builds one green line made of the bind prompt followed by the underlined, bold login
        // link text; Html.fromHtml turns the tags into styled text.
        String loginHintHtml =
                "<font color=\"#3FAC33\">"
                        + getResources().getString(R.string.str_login2_bind_epen)
                        + " </font>"
                        + "<u><font color=\"#3FAC33\"><strong>"
                        + getResources().getString(R.string.str_go2Login)
                        + " "
                        + "</strong></font></u>";
        loginHintView.setText(Html.fromHtml(loginHintHtml));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Checked on every visible call because the user may log in or out while this fragment is
        // hidden.
        if (AppSession.getInstance().getUserId().isEmpty()) {
            loginHintView.setVisibility(View.VISIBLE);
        } else {
            loginHintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests the entry once at start; the result comes back through showHistoryList.
        commonPresenter.getElectronAdv();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        this.mainActivity = (MainActivity) getActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // super runs first so the base class still handles every event. Only code 10136 is handled
        // here; it reruns the same login check as onSupportVisible, and any exception is printed
        // and swallowed.
        super.onEvent(event);
        final int eventCode = event.getEventCode();
        if (eventCode == 10136) {
            try {
                if (AppSession.getInstance().getUserId().isEmpty()) {
                    loginHintView.setVisibility(View.VISIBLE);
                } else {
                    loginHintView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component, this fragment and this view. inject then
        // fills the @Inject fields, such as commonPresenter, which initData and onClick need.
        EpenDefaultComponentImpl.newBuilder()
                .appComponent(appComponent)
                .fragment(this)
                .view(this)
                .build()
                .inject(this);
    }
}
