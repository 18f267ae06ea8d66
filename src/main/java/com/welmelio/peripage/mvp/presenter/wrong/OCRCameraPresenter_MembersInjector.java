/*
 * Assigns the five injectable fields of an existing OCRCameraPresenter from providers: the error
 * handler, Application, image loader, AppManager and CommonPresenter. injectMembers calls get() on
 * each provider once and passes the value to the matching public static setter.
 * OCRCameraPresenter_Factory reuses those setters right after constructing a presenter. The model
 * and view are constructor arguments and are never set here.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class OCRCameraPresenter_MembersInjector implements MembersInjector<OCRCameraPresenter> {
	private final Provider<RxErrorHandler> mErrorHandlerProvider;
	private final Provider<Application> mApplicationProvider;
	private final Provider<ImageLoader> mImageLoaderProvider;
	private final Provider<AppManager> mAppManagerProvider;
	private final Provider<CommonPresenter> mCommonPresenterProvider;
	
	public OCRCameraPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
		this.mErrorHandlerProvider = mErrorHandlerProvider;
		this.mApplicationProvider = mApplicationProvider;
		this.mImageLoaderProvider = mImageLoaderProvider;
		this.mAppManagerProvider = mAppManagerProvider;
		this.mCommonPresenterProvider = mCommonPresenterProvider;
	}
	
	public static MembersInjector<OCRCameraPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
		return new OCRCameraPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
	}
	
	@Override
	public void injectMembers(OCRCameraPresenter instance) {
		injectMErrorHandler(instance, mErrorHandlerProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
		injectMImageLoader(instance, mImageLoaderProvider.get());
		injectMAppManager(instance, mAppManagerProvider.get());
		injectMCommonPresenter(instance, mCommonPresenterProvider.get());
	}
	
	/**
	 * onDestroy sets this field and three others back to null, while mCommonPresenter stays as
	 * assigned.
	 */
	public static void injectMErrorHandler(OCRCameraPresenter instance, RxErrorHandler mErrorHandler) {
		instance.mErrorHandler = mErrorHandler;
	}
	
	public static void injectMApplication(OCRCameraPresenter instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
	
	public static void injectMImageLoader(OCRCameraPresenter instance, ImageLoader mImageLoader) {
		instance.mImageLoader = mImageLoader;
	}
	
	/**
	 * The denial branch of showCamera reads this field to find the top activity that shows the
	 * permission popup.
	 */
	public static void injectMAppManager(OCRCameraPresenter instance, AppManager mAppManager) {
		instance.mAppManager = mAppManager;
	}
	
	public static void injectMCommonPresenter(OCRCameraPresenter instance, CommonPresenter mCommonPresenter) {
		instance.mCommonPresenter = mCommonPresenter;
	}
}
