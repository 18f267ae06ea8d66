/*
 * Presenter for the label editor screen: it loads the editor's resource lists, fetches, publishes
 * and edits labels, uploads two image files, and scrolls the form when the soft keyboard opens or
 * closes. Each request builds a request entity, calls the injected model, applies an RxUtils
 * scheduler transformer bound to the view, and reports back through view callbacks. Failures go
 * first to the injected RxErrorHandler through super.onError, then to local handling. The fields
 * are filled by PlpEditorPresenter_MembersInjector after construction, and the request methods
 * rely on them. getToolsZip joins four private loaders into one result, while uploadFile runs its
 * two uploads one after the other.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.OssEntity;
import com.welmelio.peripage.mvp.model.entity.plp.EditorAddEmojiShowBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBGBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorFrameBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorTextFontBean;
import com.welmelio.peripage.mvp.model.entity.plp.LaBelDetailBean;
import com.welmelio.peripage.mvp.model.entity.plp.LabelDetailEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpEditLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPublishLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPublishLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTtfEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.OssRequestEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.PlpLabelModel;
import contract.PlpEditorView;

public class PlpEditorPresenter extends BasePresenter<PlpLabelModel, PlpEditorView> {



    /**
     * Handed to every ErrorHandleSubscriber below; set by injection and cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Used to run aecDecode after an ApiAesDecodeException in editLabel, getLabelDetail and
     * publishLabel.
     */
    CommonPresenter mCommonPresenter;

    public PlpEditorPresenter(PlpLabelModel model, PlpEditorView rootView) {
        super(model, rootView);
    }
    /**
     * Loads the template frames; getToolsZip receives its item as the ArrayList<EditorFrameBean>
     * stored under "rim". The raw Observable means that type is only checked when the elements are
     * used.
     */
    private Observable getLabelRim() {
        return mModel.loadTemplates()
                     .compose(RxUtils.applySchedulers2(mRootView));
    }

    /**
     * Requests the paper list for the current language through submitLabel; getToolsZip receives
     * its item as the ArrayList<EditorBGBean> stored under "bg".
     */
    private Observable getPlpEditorPaper() {
        //根据语言edit
        int currentLanguageId = LanguageManager.getInstance()
                                               .getCurrentLanguageId();
        CommonEasyEntity commonEasyEntity = new CommonEasyEntity();
        commonEasyEntity.setLang_type(currentLanguageId);
        return mModel.submitLabel(commonEasyEntity)
                     .compose(RxUtils.applySchedulers2(mRootView));
    }

    /**
     * getToolsZip receives this item as the ArrayList<EditorAddEmojiShowBean> stored under
     * "emoji".
     */
    private Observable getPlpEmoticon() {
        return mModel.loadLabels()
                     .compose(RxUtils.applySchedulers2(mRootView));
    }

    /**
     * Requests the font list for the current language; getToolsZip receives its item as the
     * ArrayList<EditorTextFontBean> stored under "ttf".
     */
    private Observable getPlpTtf() {
        //根据语言展示
        int currentLanguageId = LanguageManager.getInstance()
                                               .getCurrentLanguageId();
        PlpTtfEntity plpTtfEntity = new PlpTtfEntity();
        plpTtfEntity.setLang_type(currentLanguageId);
        return mModel.uploadTtf(plpTtfEntity)
                     .compose(RxUtils.applySchedulers2(mRootView));
    }

    /**
     * Submits changes to an existing label; on success the view gets showLabelUpdated with an empty
     * string.
     */
    public void editLabel(int labelId,
                          String title,
                          String content,
                          String image_uri,
                          String thumb_uri,
                          int paper_id) {
        // Every field is copied from the arguments as given; nothing is checked for null or range
        // here.
        PlpEditLabelEntity plpEditLabelEntity = new PlpEditLabelEntity();
        plpEditLabelEntity.setLabel_id(labelId);
        plpEditLabelEntity.setTitle(title);
        plpEditLabelEntity.setContent(content);
        plpEditLabelEntity.setImage_uri(image_uri);
        plpEditLabelEntity.setThumb_uri(thumb_uri);
        plpEditLabelEntity.setPaper_id(paper_id);

        mModel.editLabel(plpEditLabelEntity)
              .compose(RxUtils.applySchedulers(mRootView))
              .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      t.printStackTrace();
                      // An AES decode failure lets the shared CommonPresenter run aecDecode, and
                      // the loading view is hidden on every error; this method shows no toast of
                      // its own.
                      if (t instanceof ApiAesDecodeException) {
                          mCommonPresenter.aecDecode();
                      }
                      mRootView.hideLoading();
                  }

                  @Override
                  public void onNext(Object data) {
                      // The response body is only logged, and the view is told with an empty
                      // string whatever the server returned.
                      Logger.log("data = " + data);
                      mRootView.showLabelUpdated("");
                  }
              });
    }

    /**
     * Fetches one label's detail by id and passes the LaBelDetailBean straight to showLabelDetail.
     */
    public void getLabelDetail(int id) {
        LabelDetailEntity labelDetailEntity = new LabelDetailEntity();
        labelDetailEntity.setLabel_id(id);
        mModel.loadLabelDetail(labelDetailEntity)
              .compose(RxUtils.applySchedulers(mRootView))
              .subscribe(new ErrorHandleSubscriber<LaBelDetailBean>(mErrorHandler) {
                  @Override
                  public void onNext(LaBelDetailBean data) {
                      Logger.log("data = " + data);
                      mRootView.showLabelDetail(data);

                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      t.printStackTrace();
                      mRootView.hideLoading();
                      if (t instanceof ApiAesDecodeException) {
                          mCommonPresenter.aecDecode();
                      }
                      // A toast appears only when the error message exactly equals the relogin or
                      // login_first string resource. For example, a message equal to
                      // R.string.relogin is toasted, while a timeout message shows no toast here
                      // and is left to the RxErrorHandler.
                      String relogin = mApplication.getResources()
                                                   .getString(R.string.relogin);
                      String err_msg = t.getMessage();
                      if (relogin.equals(err_msg)) {
                          ToastUtils.showText(err_msg);
                      } else if (mApplication.getResources()
                                             .getString(R.string.login_first)
                                             .equals(err_msg)) {
                          ToastUtils.showText(err_msg);
                      }
                  }
              });
    }

    /**
     * Requests the four editor resource lists together and shows them in one call. Observable.zip
     * emits only after every source has produced its first item, pairing items by position, so
     * showLabelPreview runs once with all four lists. If any source fails, zip fails as a whole
     * and onError hands the view four nulls, so showLabelPreview must accept nulls.
     */
    public void getToolsZip() {
        //需要合并字体文件 、 模板，emoji  ,模板瑞面，背景
        mRootView.showLoading();
        // The source order fixes the Function4 parameter order: fonts, emoji, frames, papers. The
        // sources are raw Observables, so swapping them without swapping the parameters would
        // compile and pass lists to the wrong slots.
        Observable.zip(getPlpTtf(), getPlpEmoticon(), getLabelRim(), getPlpEditorPaper(),new Function4<
                ArrayList<EditorTextFontBean>,
                ArrayList<EditorAddEmojiShowBean>,
                ArrayList<EditorFrameBean>,
                ArrayList<EditorBGBean>,Map<String,Object>>() {
            @Override
            public Map<String, Object> apply(ArrayList<EditorTextFontBean> ttfs,
                    ArrayList<EditorAddEmojiShowBean> labels,
                    ArrayList<EditorFrameBean> templates,
                    ArrayList<EditorBGBean> paper) {
                // The keys written here must match the ones read back in onNext; a mismatched key
                // yields null from map.get.
                Map<String,Object> map =new HashMap<>();
                map.put("ttf",ttfs);
                map.put("emoji",labels);
                map.put("rim",templates);
                map.put("bg",paper);
                return map;
            }
        }).subscribe(new ErrorHandleSubscriber<Map<String, Object>>(mErrorHandler) {
            @Override
            public void onNext(Map<String, Object> map) {
                mRootView.hideLoading();
                // These casts are unchecked; a list of the wrong element type is only detected
                // when its elements are used.
                ArrayList<EditorTextFontBean> ttfs = (ArrayList<EditorTextFontBean>)map.get("ttf");
                ArrayList<EditorAddEmojiShowBean> labels = (ArrayList<EditorAddEmojiShowBean>) map.get("emoji");
                ArrayList<EditorFrameBean> templates = (ArrayList<EditorFrameBean>)map.get("rim");
                ArrayList<EditorBGBean> paper = (ArrayList<EditorBGBean>)map.get("bg");
                mRootView.showLabelPreview(ttfs,labels,templates,paper);
            }

            @Override
            public void onError(Throwable t) {
                // Loading is hidden before the generic handler runs, and the view still receives
                // showLabelPreview with four nulls.
                mRootView.hideLoading();
                super.onError(t);
                mRootView.showLabelPreview(null,null,null,null);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Publishes a new label with no label id. On success showLabelMessage receives the title and
     * the id returned by the server.
     */
    public void publishLabel(String title,
                             String content,
                             String image_uri,
                             String thumb_uri,
                             int paper_id) {
        PlpPublishLabelEntity plpPublishLabelEntity = new PlpPublishLabelEntity();
        plpPublishLabelEntity.setTitle(title);
        plpPublishLabelEntity.setContent(content);
        plpPublishLabelEntity.setImage_uri(image_uri);
        plpPublishLabelEntity.setThumb_uri(thumb_uri);
        plpPublishLabelEntity.setPaper_id(paper_id);

        mModel.publishLabel(plpPublishLabelEntity)
              .compose(RxUtils.applySchedulers(mRootView))
              .subscribe(new ErrorHandleSubscriber<PlpPublishLabelBean>(mErrorHandler) {
                  @Override
                  public void onNext(PlpPublishLabelBean data) {
                      Logger.log("data = " + data);
                      // A null response still reaches showLabelMessage, with the id "0".
                      if (data != null) {
                          mRootView.showLabelMessage(title, data.getLabel_id());
                      } else {
                          mRootView.showLabelMessage(title, "0");
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      t.printStackTrace();
                      if (t instanceof ApiAesDecodeException) {
                          mCommonPresenter.aecDecode();
                      }
                      mRootView.hideLoading();
                      String relogin = mApplication.getResources()
                                                   .getString(R.string.relogin);
                      String err_msg = t.getMessage();
                      if (relogin.equals(err_msg)) {
                          ToastUtils.showText(err_msg);
                      } else if (mApplication.getResources()
                                             .getString(R.string.login_first)
                                             .equals(err_msg)) {
                          ToastUtils.showText(err_msg);
                      }
                  }
              });
    }

    /**
     * Watches keyboard visibility on the activity and scrolls scrollView to its top when the
     * keyboard hides and to its bottom when it shows.
     */
    public void setSoftKeyListener(Activity activity,ScrollView scrollView){
        KeyboardUtils.watch(activity,new KeyboardUtils.KeyboardListener(){

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏了
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }

            @Override
            public void keyBoardShow(int height) {
                //键盘显示了
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });
    }
    /**
     * Uploads files.get(0) and then files.get(1) as "label_memory" files, and passes their URIs
     * with title and jsonString to showLabelSaved. files must hold at least two entries or get
     * throws IndexOutOfBoundsException; any further files are ignored. imgsList collects the URIs
     * in upload order and skips null responses, so the view can receive zero, one or two URIs.
     */
    public void uploadFile(final String title, final String jsonString, final List<File> files) {
        final List<String> imgsList = new ArrayList<>();
        // This one encrypted form map is sent with both uploads.
        final Map<String, String> map = new HashMap<>();
        OssRequestEntity requestEntity = new OssRequestEntity();
        requestEntity.setType("label_memory");
        String jsonData = new Gson().toJson(requestEntity);
        Logger.log("json = " + jsonData);
        // The request JSON is AES-encoded by AesUtil before it goes into the form.
        String aesEncode1 = AesUtil.encode(jsonData);
        Logger.log("aesEncode1 = " + aesEncode1);
        // escape any '%' not followed by two hex digits
        String aesEncode2 = aesEncode1.replaceAll("%(?![\\da-fA-F]{2})", "%25");
        // Example: "a%zz" becomes "a%25zz", a trailing "%" becomes "%25", and "a%2F" stays as it
        // is because two hex digits follow.
        Logger.log("aesEncode2 = " + aesEncode2);
        map.put("data", aesEncode2);

        // The second upload is started only inside the first upload's onNext. The uploads
        // therefore run in sequence, and showLabelSaved fires from the second upload's onNext.
        mModel.uploadLabelFile(files.get(0), map)
                .compose(RxUtils.applySchedulers4Kerry(mRootView))
                .subscribe(new ErrorHandleSubscriber<OssEntity>(mErrorHandler) {
                    @Override
                    public void onNext(OssEntity data) {
                        if (data != null) {
                            String imgsString = data.getUri();
                            imgsList.add(imgsString);
                        }
                        mModel.uploadLabelFile(files.get(1), map)
                                .compose(RxUtils.applySchedulers4Kerry(mRootView))
                                .subscribe(new ErrorHandleSubscriber<OssEntity>(mErrorHandler) {
                                    @Override
                                    public void onNext(OssEntity data) {
                                        if (data != null) {
                                            String imgsString = data.getUri();
                                            imgsList.add(imgsString);
                                        }
                                        mRootView.showLabelSaved(title,jsonString, imgsList);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // If the second upload fails, the loading dialog is
                                        // hidden and showLabelSaved is never called.
                                        super.onError(t);
                                        t.printStackTrace();
                                        mRootView.hideLoading();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.hideLoading();
                        // When the first upload fails, the second never starts. Loading is hidden,
                        // and a toast appears only for an exact relogin or login_first message.
                        String relogin = mApplication.getResources()
                                                     .getString(R.string.relogin);
                        String err_msg = t.getMessage();
                        if (relogin.equals(err_msg)) {
                            ToastUtils.showText(err_msg);
                        } else if (mApplication.getResources()
                                               .getString(R.string.login_first)
                                               .equals(err_msg)) {
                            ToastUtils.showText(err_msg);
                        }
                    }
                });

    }
}
