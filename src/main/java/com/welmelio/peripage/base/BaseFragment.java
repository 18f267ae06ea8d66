/*
 * Base for fragments that hold a presenter and build their view in initView. onAttach records the
 * context, host activity and application, onDestroy releases and nulls the presenter, and onDetach
 * clears context and activity again. A cache is built lazily per instance, and one event-bus code
 * is handed to the host activity.
 */
package com.welmelio.peripage.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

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

public abstract class BaseFragment<P extends IPresenter> extends SupportFragment implements IFragment, FragmentLifecycleable {

    protected final String simpleName = getClass().getSimpleName();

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

    @Override
    public synchronized AppComponent provideCache() {
        // Built on the first call only; when building throws, the stack trace is printed and null
        // is returned, and a later call retries.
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
        // Any host other than BaseBindingActivity or BaseActivity makes the cast below throw
        // ClassCastException.
        if (getActivity() instanceof BaseBindingActivity) {
            activity = (BaseBindingActivity) getActivity();
        } else {
            activity = (BaseActivity) getActivity();
        }
        application = MyApplication.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever initView returns, including null, becomes this fragment's view.
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();//释放资源
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, context and activity stay null until the next onAttach.
        this.context = null;
        activity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only this event code is forwarded to the host activity
        if (event.getEventCode() != 10146)
            return;

        // Hosts that are not BaseBindingActivity are cast to BaseActivity, the only other host
        // type onAttach accepts.
        if (activity instanceof BaseBindingActivity) {
            ((BaseBindingActivity) activity).onEvent(event);
        } else {
            ((BaseActivity) activity).onEvent(event);
        }
    }
}
