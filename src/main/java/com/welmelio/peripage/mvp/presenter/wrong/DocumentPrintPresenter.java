/*
 * Turns an opened document into text, either by rendering one page to a bitmap and running OCR on
 * it or by reading a doc, docx or txt file from disk. getPage scales a page to a fixed card width.
 * Both ocr overloads render the pager's current item with it, save the bitmap as JPEG and hand the
 * file to OcrHelper, whose successful result goes to CommonPresenter.ocrRecord. getWordText reads
 * the file off the main thread, then stores the text in preferences and opens TextPrintActivity
 * with it. The view's loading indicator is hidden in every OCR callback and in both outcomes of
 * getWordText.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.MuPDFCoreEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.TextPrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.DocumentPageAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.DocumentPageNewAdapter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.DocumentToHtmlConverter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.OcrHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.DocumentPrintModel;
import contract.DocumentPrintModule;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DocumentPrintPresenter extends BasePresenter<DocumentPrintModel, DocumentPrintModule> {
    /**
     * Set by DocumentPrintPresenter_MembersInjector after construction, and the first four are set
     * back to null by onDestroy. getPage reads mApplication for its dp conversion, so pages can
     * only be rendered between injection and onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    CommonPresenter mCommonPresenter;

    public DocumentPrintPresenter(DocumentPrintModel model, DocumentPrintModule rootView) {
        super(model, rootView);
    }


    /**
     * 获取识别图片显示内容
     */
    public Bitmap getPage(MuPDFCoreEntity muPDFCore, int documentPos) {
        if (null == muPDFCore) return null;
        PointF pageSize = muPDFCore.getPageSize(documentPos);
        // The target width is a fixed 345 dp converted to pixels for the current screen, so the
        // bitmap width never depends on the page size.
        float cardWidth = AutoSizeUtils.dp2px(mApplication,345);
        float scale = cardWidth / pageSize.x;   //根据宽度等比例缩放
        int pageW = (int) cardWidth;
        // Height keeps the page's aspect ratio and is truncated by the int cast. Example: if 345
        // dp comes to 1035 px and the page is 612 by 792, scale is 1035 / 612, about 1.691, and
        // pageH is (int) 1339.4 = 1339.
        int pageH = (int) (pageSize.y * scale);
        // ARGB_8888 uses four bytes a pixel, so that 1035 by 1339 page takes about 5.5 MB. A new
        // bitmap is made on every call and handed to the caller.
        Bitmap bitmap = Bitmap.createBitmap(pageW, pageH, Bitmap.Config.ARGB_8888);
        muPDFCore.drawPage(bitmap, documentPos, pageW, pageH, 0, 0, pageW, pageH, null);
        return bitmap;
    }



    /**
     * 获取Word文档的text内容
     */
    public void getWordText(DocumentPrintActivity context, String filePath) {
        // The file suffix is worked out and the file itself is read on the io thread. The text is
        // then used in the main-thread subscriber.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        // The suffix is whatever follows the last dot. Example: report.docx gives
                        // docx. A dot in first place (.txt) or in last place (notes.) leaves the
                        // suffix empty, because of the idx > 0 and idx + 1 < length checks.
                        String suffix = "";
                        if (!TextUtils.isEmpty(filePath)) {
                            int idx = filePath.lastIndexOf(".");
                            if (idx > 0 && (idx + 1) < filePath.length()) {
                                suffix = filePath.substring(idx + 1);
                            }
                        }
                        // One suffix is emitted on each path, the catch below included, so the map
                        // step runs once per call.
                        emitter.onNext(suffix);
                    } catch (Exception e) {
                        emitter.onNext("");
                        e.printStackTrace();
                    }

                }).subscribeOn(Schedulers.io())
                .map(s -> {
                    // Starts empty, so an unrecognised suffix or an empty path still reaches the
                    // success consumer, which then stores and passes on empty text.
                    String text = "";
                    if (!TextUtils.isEmpty(filePath)) {
                        if ("doc".equalsIgnoreCase(s) || "docx".equalsIgnoreCase(s)) {
                            // Extraction runs on the io thread. An exception thrown here reaches
                            // the error consumer, which shows the load-failed toast.
                            text = DocumentToHtmlConverter.extractWordText(filePath);
                        } else if ("txt".equalsIgnoreCase(s)) {
                            text = DocumentToHtmlConverter.readTextFile(filePath);
                        }
                    } else {
                        String content = "";
                        if (!TextUtils.isEmpty(content)) {
                            text = content;
                        }
                    }
                    return text;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    PreferencesUtils.put("documentContent", text);
                    TextPrintActivity.startTextPrintFromActivity(context, text, 0, true);
                    // getWordText never shows the loading indicator itself. It only hides it, here
                    // and in the error consumer.
                    mRootView.hideLoading();
                }, throwable -> {
                    // On failure nothing is written to preferences and TextPrintActivity is not
                    // opened.
                    ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.loadFailed));
                    mRootView.hideLoading();
                });
    }

    /**
     * Runs OCR on the page the ViewPager2 is showing. Nothing happens, and no loading is shown,
     * when the core or adapter is null or the JPEG cannot be saved. The mCommonPresenter parameter
     * shadows the injected field, so the presenter passed in is the one that supplies the language
     * code and records the result.
     */
    public void ocr(Context context, CommonPresenter mCommonPresenter, MuPDFCoreEntity muPDFCore,
                    ViewPager2 paperViewPage, DocumentPageNewAdapter adapter, int eitherSelected, int bdMt) {
        if (null == muPDFCore || null == adapter) return;
        Bitmap bitmap = getPage(muPDFCore,paperViewPage.getCurrentItem());
        if (null == bitmap) return;
        File file = FileUtil.createTemplateFile();
        boolean suc = BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, false);
        if (suc) {
            // Loading is shown only after the save succeeds, so the early returns above leave the
            // view untouched. Every result callback below hides it again in finally.
            mRootView.showLoading();
            String code = mCommonPresenter.getLanguage(eitherSelected);
            // A positive bdMt selects OcrHelper.recognize, and zero or a negative value selects
            // recognizeQuick. Both handle the result the same way.
            if (bdMt > 0) {
                OcrHelper.recognize(context,  code,file.getPath(), new OcrHelper.OcrResultListener() {
                    @Override
                    public void onResult(int mediaId, String error, String data) {
                        try {
                            // A non-empty error wins: it is shown as a toast and nothing is
                            // recorded, even if data is also set.
                            if (!TextUtils.isEmpty(error)) {
                                ToastUtils.showText(error);
                            } else {
                                // On success, the media id and the recognised data go to ocrRecord
                                // along with the fixed arguments 4 and 3.
                                mCommonPresenter.ocrRecord(mediaId, 4,
                                        3,data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // This sits in finally so the indicator is hidden even when ocrRecord
                            // throws, since that exception is only printed.
                            mRootView.hideLoading();
                        }
                    }
                });
            } else {
                OcrHelper.recognizeQuick(context,  code,file.getPath(), new OcrHelper.OcrResultListener() {
                    @Override
                    public void onResult(int mediaId, String error, String data) {
                        try {
                            if (!TextUtils.isEmpty(error)) {
                                ToastUtils.showText(error);
                            } else {
                                mCommonPresenter.ocrRecord(mediaId, 4,
                                        3,data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mRootView.hideLoading();
                        }
                    }
                });
            }
        }
    }


    /**
     * Same steps as the ViewPager2 overload, for a ViewPager with a DocumentPageAdapter. The two
     * bodies match line for line, so a change to one needs the same change in the other to keep
     * both page views alike.
     */
    public void ocr(Context context, CommonPresenter mCommonPresenter, MuPDFCoreEntity muPDFCore,
                    ViewPager paperViewPage, DocumentPageAdapter adapter, int eitherSelected, int bdMt) {
        if (null == muPDFCore || null == adapter) return;
        Bitmap bitmap = getPage(muPDFCore,paperViewPage.getCurrentItem());
        if (null == bitmap) return;
        File file = FileUtil.createTemplateFile();
        boolean suc = BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, false);
        if (suc) {
            mRootView.showLoading();
            String code = mCommonPresenter.getLanguage(eitherSelected);
            if (bdMt > 0) {
                OcrHelper.recognize(context,  code,file.getPath(), new OcrHelper.OcrResultListener() {
                    @Override
                    public void onResult(int mediaId, String error, String data) {
                        try {
                            if (!TextUtils.isEmpty(error)) {
                                ToastUtils.showText(error);
                            } else {
                                mCommonPresenter.ocrRecord(mediaId, 4,
                                        3,data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mRootView.hideLoading();
                        }
                    }
                });
            } else {
                OcrHelper.recognizeQuick(context,  code,file.getPath(), new OcrHelper.OcrResultListener() {
                    @Override
                    public void onResult(int mediaId, String error, String data) {
                        try {
                            if (!TextUtils.isEmpty(error)) {
                                ToastUtils.showText(error);
                            } else {
                                mCommonPresenter.ocrRecord(mediaId, 4,
                                        3,data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mRootView.hideLoading();
                        }
                    }
                });
            }
        }
    }


    /**
     * The base teardown runs first, then the injected references are dropped so the presenter
     * stops holding the Application and the shared objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
