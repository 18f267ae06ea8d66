package com.welmelio.peripage.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import baseview.BaseView;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import lifecycle.FragmentLifecycleCallback;

import com.jess.arms.mvp.b_2;
import component.AppComponent;
import component.ComponentKeys;
import imageloader.ImageLoader;

/**
 * Base fragment for layouts built without ViewBinding; subclasses supply the view through
 * createContentView.
 */
public abstract class BaseFragment<P extends b_2> extends SupportFragment implements BaseView, FragmentLifecycleCallback {

    protected final String simpleName = getClass().getSimpleName();

    private AppComponent provider;

    public MyApplication application;

    protected Activity activity;

    private final BehaviorSubject lifecycleSubject = BehaviorSubject.create();

    @Override
    public final Subject getLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    protected Context context;
    protected P presenter;

    /**
     * Built lazily on first call; synchronized so concurrent callers share one instance. If
     * creation throws, null is returned and the next call retries.
     */
    @Override
    public synchronized AppComponent getProvider() {
        if (provider == null) {
            try {
                provider = ImageLoader.obtain(getActivity()).factory().create(ComponentKeys.FRAGMENT);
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
        // The host must be a BaseBindingActivity or a BaseActivity; any other host fails the cast
        // here.
        if (getActivity() instanceof BaseBindingActivity) {
            activity = (BaseBindingActivity) getActivity();
        } else {
            activity = (BaseActivity) getActivity();
        }
        application = MyApplication.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released in onDestroy, so it survives view recreation.
        if (presenter != null)
            presenter.onDestroy();//释放资源
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no stale host is used after detaching.
        this.context = null;
        activity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only this event code is forwarded to the host activity
        if (event.getEventCode() != 10146)
            return;

        // If the event arrives after onDetach, activity is null and the cast-call throws.
        if (activity instanceof BaseBindingActivity) {
            ((BaseBindingActivity) activity).onEvent(event);
        } else {
            ((BaseActivity) activity).onEvent(event);
        }
    }
}
