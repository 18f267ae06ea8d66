/*
 * Base for fragments whose views come from a ViewBinding and which hold a presenter. onAttach
 * records the context, host activity and application; onCreateView then inflates the binding and
 * runs initView and initData in that order, so both can use binding. The binding is dropped with
 * the view, the presenter is released in onDestroy, and context and activity are cleared on
 * detach. A loading dialog and a cache are each created lazily and kept per instance, and one
 * event-bus code is handed on to the host activity.
 */
package com.welmelio.peripage.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.LoadingDialogFactory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jess.arms.base.delegate.IFragment;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import com.jess.arms.integration.lifecycle.FragmentLifecycleable;

import com.jess.arms.mvp.IPresenter;
import app.cache.AppComponent;
import app.cache.ComponentKeys;
import com.jess.arms.utils.ArmsUtils;

public abstract class BaseBindingFragment<P extends IPresenter, B extends ViewBinding> extends SupportFragment
        implements IFragment, FragmentLifecycleable {

    protected final String simpleName = getClass().getSimpleName();

    private Dialog loadingDialog;

    private AppComponent provider;

    public MyApplication application;

    protected Activity activity;

    private final BehaviorSubject lifecycleSubject = BehaviorSubject.create();

    @Override
    public final Subject provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    protected Context context;
    protected P presenter;

    protected B binding;

    /**
     * Does nothing once onDetach has cleared activity, or while the host is finishing. The dialog
     * is built from context on first use and then reused, and its cancelable flag is set again on
     * every call.
     */
    public void showLoadingDialog(boolean isCancelable) {
        if (activity == null)
            return;

        if (!activity.isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogFactory.createProgressDialog(context);
            }
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.show();
        }
    }

    @Override
    public synchronized AppComponent provideCache() {
        // Built only once; if building throws, the trace is printed, null is returned, and the
        // next call tries again because provider is still null.
        if (provider == null) {
            try {
                provider = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().create(ComponentKeys.TINY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return provider;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a BaseBindingActivity or a BaseActivity; any other host makes the cast
        // below throw ClassCastException.
        if (getActivity() instanceof BaseBindingActivity) {
            activity = (BaseBindingActivity) getActivity();
        } else {
            activity = (BaseActivity) getActivity();
        }
        application = MyApplication.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Erasure means the cast to B is not checked here; if inflateBinding returns null, this
        // method returns a null view.
        binding = (B) inflateBinding(inflater, container);
        initView();
        initData();
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();//释放资源
        this.presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
        activity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only this event code is forwarded to the host activity
        if (event.getEventCode() != 10146)
            return;

        // A host that is not a BaseBindingActivity is treated as a BaseActivity, the only other
        // host type onAttach accepts.
        if (activity instanceof BaseBindingActivity) {
            ((BaseBindingActivity) activity).onEvent(event);
        } else {
            ((BaseActivity) activity).onEvent(event);
        }
    }

    protected abstract void initView();

    protected abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();

    public void onLazyInit() {
    }

    public void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Clearing the field makes the next showLoadingDialog build a fresh dialog; a dialog
            // that exists but is not showing is kept and reused.
            loadingDialog = null;
        }
    }
}
