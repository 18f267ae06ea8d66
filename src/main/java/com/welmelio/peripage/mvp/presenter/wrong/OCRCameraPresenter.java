/*
 * Runs text recognition on an image file and opens the camera once permissions are granted.
 * recGeneral maps a language code through the CommonPresenter passed in and chooses
 * OcrHelper.recognizeGeneral or recognizeAccurate by imageType. On a result it either shows the
 * error text or forwards the record to commonPresenter.ocrRecord. showCamera asks SoulPermission
 * for camera and microphone access; if either is refused, it shows a popup on the top activity
 * that can lead to the app settings screen.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.OcrHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import callback.ItemClickListener;

import contract.OCRCameraModel;
import contract.OCRCameraView;

import com.jess.arms.integration.AppManager;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import log.Logger;

import com.qw.soul.permission.callbcak.GoAppDetailCallBack;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.qw.soul.permission.SoulPermission;

public class OCRCameraPresenter extends BasePresenter<OCRCameraModel, OCRCameraView> {
	RxErrorHandler mErrorHandler;
	AppManager mAppManager;
	ImageLoader mImageLoader;
	Application mApplication;
	CommonPresenter mCommonPresenter;
	
	public OCRCameraPresenter(OCRCameraModel model, OCRCameraView rootView) {
		super(model, rootView);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mImageLoader = null;
		this.mApplication = null;
	}
	
	public void recGeneral(CommonPresenter commonPresenter, Context context, int languageType, int imageType, String path) {
		String language = commonPresenter.getLanguage(languageType);
		// Any positive imageType, for example 1, takes the general path; 0 or a negative value
		// takes the accurate path. The two callbacks handle their results identically.
		if (imageType > 0) {
			OcrHelper.recognizeGeneral(context, language, path, new OcrHelper.OcrResultListener() {
				@Override
				public void onResult(int recordId, String errMsg, String content) {
					// A non-empty errMsg takes precedence over content. Exceptions from ocrRecord
					// are only printed, and the finally block ends the view's loading state on
					// every result, whether it is an error or not.
					try {
						if (!TextUtils.isEmpty(errMsg)) {
							ToastUtils.showText(errMsg);
						} else {
							commonPresenter.ocrRecord(recordId, 5, 1, content);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						mRootView.finishLoading();
					}
				}
			});
		} else {
			OcrHelper.recognizeAccurate(context, language, path, new OcrHelper.OcrResultListener() {
				@Override
				public void onResult(int recordId, String errMsg, String content) {
					try {
						if (!TextUtils.isEmpty(errMsg)) {
							ToastUtils.showText(errMsg);
						} else {
							commonPresenter.ocrRecord(recordId, 5, 1, content);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						mRootView.finishLoading();
					}
				}
			});
		}
	}
	
	public void showCamera() {
		SoulPermission.getInstance()
				.checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
						Manifest.permission.RECORD_AUDIO), new CheckRequestPermissionsListener() {
					
					@Override
					public void onAllPermissionOk(Permission[] allPermissions) {
						mRootView.openCamera();
					}
					
					@Override
					public void onPermissionDenied(Permission[] refusedPermissions) {
						((BaseBindingActivity) mAppManager.getTopActivity()).showPermissionPopup(1, new ItemClickListener() {
							@Override
							public void onCustomItemClick(boolean type) {
								// A true value sends the user to the app's settings screen; false
								// does nothing more here.
								if (type) {
									SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
										@Override
										public void onBackFromAppDetail(Intent data) {
											Logger.log("data = " + data);
										}
									});
								}
							}
						});
					}
				});
	}
}
