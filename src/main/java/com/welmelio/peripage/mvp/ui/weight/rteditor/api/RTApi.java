/*
 * Holds the context, proxy and media factory given at construction and hands them out unchanged;
 * RTManager keeps one and returns it from getRTApi.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.api;

import android.content.Context;

/**
 * What the rich text manager needs from its host: the application context, the activity proxy and
 * the media factory.
 */
public class RTApi {

    /**
     * All three fields are final, so changing any of them means building a new RTApi.
     */
    private final Context context;
    private final RTProxyImpl proxy;
    private final RTMediaFactoryImpl mediaFactory;

    public RTApi(Context context, RTProxyImpl proxy, RTMediaFactoryImpl mediaFactory) {
        this.context = context;
        this.proxy = proxy;
        this.mediaFactory = mediaFactory;
    }

    public Context getContext() {
        return context;
    }

    public RTProxyImpl getProxy() {
        return proxy;
    }

    public RTMediaFactoryImpl getMediaFactory() {
        return mediaFactory;
    }
}
