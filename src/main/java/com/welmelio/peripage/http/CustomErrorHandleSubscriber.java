/*
 * Abstract RxJava observer base that keeps the error-handler factory of the given RxErrorHandler
 * and only logs completion and subscription. Subclasses must still implement onNext and onError.
 */
package com.welmelio.peripage.http;

import log.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

/**
 * 带有错误分发器和不经过RxJava-RxErrorHandler处理错误的
 */
public abstract class CustomErrorHandleSubscriber<T> implements Observer<T> {
    private ErrorHandlerFactory mHandlerFactory;

    public CustomErrorHandleSubscriber(RxErrorHandler handlerFactory) {
        this.mHandlerFactory = handlerFactory.getHandlerFactory();
    }

    @Override
    public void onComplete() {
        Logger.log("onComplete");
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The Disposable is only logged and not stored, so subclasses get no handle here for
        // cancelling the subscription.
        Logger.log("d = " + d);
    }

}
