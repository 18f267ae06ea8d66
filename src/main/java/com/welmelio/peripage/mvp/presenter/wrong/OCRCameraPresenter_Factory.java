/*
 * Creates an OCRCameraPresenter with its model and view. It then fills the error handler,
 * Application, image loader, AppManager and CommonPresenter fields through the static setters of
 * OCRCameraPresenter_MembersInjector. create() and the constructor only store the seven providers.
 * Values are pulled from them on each get(), which returns a new presenter every time.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import contract.OCRCameraModel;
import contract.OCRCameraView;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class OCRCameraPresenter_Factory implements Factory<OCRCameraPresenter> {
	private final Provider<OCRCameraModel> modelProvider;
	private final Provider<OCRCameraView> rootViewProvider;
	private final Provider<RxErrorHandler> mErrorHandlerProvider;
	private final Provider<Application> mApplicationProvider;
	private final Provider<ImageLoader> mImageLoaderProvider;
	private final Provider<AppManager> mAppManagerProvider;
	/**
	 * Feeds the mCommonPresenter field. recGeneral instead receives its CommonPresenter as an
	 * argument, so this provider does not decide which one that method uses.
	 */
	private final Provider<CommonPresenter> mCommonPresenterProvider;
	
	public OCRCameraPresenter_Factory(Provider<OCRCameraModel> modelProvider, Provider<OCRCameraView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.mErrorHandlerProvider = mErrorHandlerProvider;
		this.mApplicationProvider = mApplicationProvider;
		this.mImageLoaderProvider = mImageLoaderProvider;
		this.mAppManagerProvider = mAppManagerProvider;
		this.mCommonPresenterProvider = mCommonPresenterProvider;
	}
	
	@Override
	public OCRCameraPresenter get() {
		// The setters can run only after construction because they write into this instance.
		// showCamera reads mAppManager when a permission is denied, so that field must be assigned
		// before then.
		OCRCameraPresenter instance = new OCRCameraPresenter(modelProvider.get(), rootViewProvider.get());
		OCRCameraPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
		OCRCameraPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		OCRCameraPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
		OCRCameraPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
		OCRCameraPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
		return instance;
	}
	
	public static OCRCameraPresenter_Factory create(Provider<OCRCameraModel> modelProvider, Provider<OCRCameraView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
		return new OCRCameraPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
	}
	
	/**
	 * Leaves all five injected fields null, so a caller must set mAppManager before showCamera can
	 * handle a denied permission.
	 */
	public static OCRCameraPresenter newInstance(OCRCameraModel model, OCRCameraView rootView) {
		return new OCRCameraPresenter(model, rootView);
	}
}
