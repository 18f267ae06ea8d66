/*
 * Static helpers that turn an Observable of HttpResponse wrappers into an Observable of the
 * wrapped data, running the upstream on the io scheduler and delivering results on the Android
 * main thread. The first three transformer factories unwrap each response in a flatMap. They store
 * any returned token in AppSession, and wipe the saved session and post a MessageEvent when the
 * response sets isUpdate. They then either emit the data through createData or fail with an
 * exception chosen by status code or message text. The factories differ in whether they drive the
 * IView loading indicator and in which fields count as success, and each ends by binding the
 * stream to the view lifecycle through RxLifecycleUtils; handleResult and rxSchedulerHelper each
 * do only the unwrapping or only the threading.
 */
package com.welmelio.peripage.http;

import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import app.session.AppSession;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * @describe RxJava辅助类
 */

public class RxUtils {

  /**
   * Private so the class is used only through its static members and never instantiated.
   */
  private RxUtils() {
  }

  /**
   * Package-level entry used by every unwrapping transformer below to turn a response payload into
   * a one-item Observable; a null payload becomes an ApiNullException error rather than an item,
   * because createData handles that case.
   */
  static Observable toObservable(final Object object) {
    return createData(object);
  }

  /**
   * 统一线程处理
   *
   * @param <T> 指定的泛型类型
   * @return ObservableTransformer
   */
  public static <T> ObservableTransformer<HttpResponse<T>, T> applySchedulers(
      final IView view) {
    // A new transformer is built per call, and it captures the given view; a null view is
    // tolerated by the loading callbacks, but the same view is also passed to
    // RxLifecycleUtils.bindToLifecycle at the end.
    return new ObservableTransformer<HttpResponse<T>, T>() {
      @Override
      public Observable<T> apply(Observable<HttpResponse<T>> observable) {
        // The operator order matters: the first subscribeOn puts the source request on the io
        // scheduler, and the later subscribeOn(mainThread) makes the doOnSubscribe callback, which
        // sits between them, run on the main thread so showLoading can touch UI. Because
        // observeOn(mainThread) comes before flatMap, all the session and EventBus work in the
        // flatMap also happens on the main thread. The lifecycle binding is composed last, so a
        // lifecycle-driven disposal still passes through doFinally.
        return  observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                  @Override
                  public void accept(@NonNull Disposable disposable)
                          throws Exception {
                    // The view is optional; callers with no screen to update can pass null and
                    // still get the threading, unwrapping and error mapping.
                    if (view != null)
                      view.showLoading();
                  }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<T>, Observable<T>>() {
                  @Override
                  public Observable<T> apply(HttpResponse<T> tHttpResponse) {

                    // A non-empty token is stored before the status is examined, so a token sent
                    // with an error response is still kept.
                    final String token = tHttpResponse.getToken();

                    if (!TextUtils.isEmpty(token)) {
                      AppSession.getInstance().setToken(token);
                    }
                    // When the server sets isUpdate to 1, the cached device info, the per-user
                    // token preference, the in-memory user info and token and the stored userInfo
                    // object are all cleared, and an event is posted for listeners. The code does
                    // not return here: the status checks below still run, so a response with
                    // isUpdate 1 and status 1 still emits its data after the session has been
                    // cleared.
                    if (tHttpResponse.getIsUpdate() == 1) {
                      PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                      PreferencesUtils.putString("userTOKEN" + AppSession.getInstance().getUserId(), "");
                      AppSession.getInstance().setUserInfo(null);
                      AppSession.getInstance().setToken("");
                      PreferencesUtils.putObject("userInfo", null);
                      EventBus.getDefault().post(new MessageEvent(10130));
                    }
                    // Success is either status 1 or code 200, and the two are OR-ed before any
                    // error branch is tried. For example, status 404 with code 200 takes this
                    // branch and emits the data, so the 404 branch below is reached only when code
                    // is not 200.
                    if (tHttpResponse.getStatus() == 1 || tHttpResponse.getCode() == 200) {
                      return toObservable(tHttpResponse.getData());
                    } else if (tHttpResponse.getStatus() == 400) {
                      // Status 400 gets its own exception type, which carries no message, so
                      // subscribers can tell it apart from the ApiException cases by class.
                      return Observable.error(new ApiAesDecodeException());
                    } else if (tHttpResponse.getStatus() == 404) {
                      // Each numeric status from here on maps to a fixed localized string
                      // resource, read through the application instance so no Activity context is
                      // needed; the first matching branch wins.
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.relogin)));
                    } else if (tHttpResponse.getStatus() == 100001) {  //超过上限
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_exceeded_limit)));
                    } else if (tHttpResponse.getStatus() == 100002) { //不允许查看的类型
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_type_not_allowed)));
                    } else if (tHttpResponse.getStatus() == 100003) { //初始化失败
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_initialization_failed)));
                    } else if (tHttpResponse.getStatus() == 100004) { //状态码错误
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_status_code_error)));
                    } else if (tHttpResponse.getStatus() == 100005) { //该图具已存在
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_pic_already_exists)));
                    } else if (tHttpResponse.getStatus() == 100006) { //创建失败
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_failed_2_create)));
                    } else if (tHttpResponse.getStatus() == 31000) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31000)));
                    } else if (tHttpResponse.getStatus() == 31001) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31001)));
                    } else if (tHttpResponse.getStatus() == 31002) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31002)));
                    } else if (tHttpResponse.getStatus() == 31003) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31003)));
                    } else if (tHttpResponse.getStatus() == 31004) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31004)));
                    } else if (tHttpResponse.getStatus() == 31005) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31005)));
                    } else if (tHttpResponse.getStatus() == 31006) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31006)));
                    } else if (tHttpResponse.getStatus() == 31007) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31007)));
                    } else if (tHttpResponse.getStatus() == 31008) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31008)));
                    } else if (tHttpResponse.getStatus() == 31009) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31009)));
                    } else if (tHttpResponse.getStatus() == 31010) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31010)));
                    } else if (!TextUtils.isEmpty(tHttpResponse.getMsg()) && tHttpResponse.getMsg().contains("user_id必须大于")) { //登录后操作
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.login_first)));
                    } else if (!TextUtils.isEmpty(tHttpResponse.getMessage()) && tHttpResponse.getMessage().contains("文档已加密")) { //不支持打开加密文档
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_not_supported_encrypted_document)));
                    }
                    else {
                      // Fallback for any other status: the server's own msg text becomes the
                      // ApiException message as-is, which may be null or empty.
                      return Observable.error(new ApiException(tHttpResponse.getMsg()));
                    }
                  }
                })
                .doFinally(new Action() {
                  @Override
                  public void run() throws Exception {
                        // doFinally runs once after completion, error or disposal, so the
                        // indicator shown in doOnSubscribe is hidden on every exit path, including
                        // when the lifecycle binding disposes the stream.
                        if (view != null)
                          view.hideLoading();
                  }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view));
      }
    };
  }

  /**
   * Same unwrapping, session handling and error mapping as applySchedulers, but it never calls
   * showLoading or hideLoading; the view is used only for the lifecycle binding.
   */
  public static <T> ObservableTransformer<HttpResponse<T>, T> applySchedulers2(
          final IView view) {
    return new ObservableTransformer<HttpResponse<T>, T>() {
      @Override
      public Observable<T> apply(Observable<HttpResponse<T>> observable) {
        // Here a single subscribeOn(io) covers the whole subscription, since no UI callback runs
        // at subscribe time; results and the flatMap work are still moved to the main thread by
        // observeOn.
        return  observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<T>, Observable<T>>() {
                  @Override
                  public Observable<T> apply(HttpResponse<T> tHttpResponse) {

                    final String token = tHttpResponse.getToken();

                    if (!TextUtils.isEmpty(token)) {
                      AppSession.getInstance().setToken(token);
                    }
                    if (tHttpResponse.getIsUpdate() == 1) {
                      PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                      PreferencesUtils.putString("userTOKEN" + AppSession.getInstance().getUserId(), "");
                      AppSession.getInstance().setUserInfo(null);
                      AppSession.getInstance().setToken("");
                      PreferencesUtils.putObject("userInfo", null);
                      EventBus.getDefault().post(new MessageEvent(10130));
                    }
                    // Same success rule as applySchedulers: status 1 or code 200, checked before
                    // any error status.
                    if (tHttpResponse.getStatus() == 1 || tHttpResponse.getCode() == 200) {
                      return toObservable(tHttpResponse.getData());
                    } else if (tHttpResponse.getStatus() == 400) {
                      return Observable.error(new ApiAesDecodeException());
                    } else if (tHttpResponse.getStatus() == 404) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.relogin)));
                    } else if (tHttpResponse.getStatus() == 100001) {  //超过上限
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_exceeded_limit)));
                    } else if (tHttpResponse.getStatus() == 100002) { //不允许查看的类型
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_type_not_allowed)));
                    } else if (tHttpResponse.getStatus() == 100003) { //初始化失败
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_initialization_failed)));
                    } else if (tHttpResponse.getStatus() == 100004) { //状态码错误
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_status_code_error)));
                    } else if (tHttpResponse.getStatus() == 100005) { //该图具已存在
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_pic_already_exists)));
                    } else if (tHttpResponse.getStatus() == 100006) { //创建失败
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_failed_2_create)));
                    } else if (tHttpResponse.getStatus() == 31000) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31000)));
                    } else if (tHttpResponse.getStatus() == 31001) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31001)));
                    } else if (tHttpResponse.getStatus() == 31002) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31002)));
                    } else if (tHttpResponse.getStatus() == 31003) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31003)));
                    } else if (tHttpResponse.getStatus() == 31004) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31004)));
                    } else if (tHttpResponse.getStatus() == 31005) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31005)));
                    } else if (tHttpResponse.getStatus() == 31006) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31006)));
                    } else if (tHttpResponse.getStatus() == 31007) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31007)));
                    } else if (tHttpResponse.getStatus() == 31008) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31008)));
                    } else if (tHttpResponse.getStatus() == 31009) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31009)));
                    } else if (tHttpResponse.getStatus() == 31010) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31010)));
                    } else if (!TextUtils.isEmpty(tHttpResponse.getMsg()) && tHttpResponse.getMsg().contains("user_id必须大于")) { //登录后操作
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.login_first)));
                    } else if (!TextUtils.isEmpty(tHttpResponse.getMessage()) && tHttpResponse.getMessage().contains("文档已加密")) { //不支持打开加密文档
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_not_supported_encrypted_document)));
                    }
                    else {
                      return Observable.error(new ApiException(tHttpResponse.getMsg()));
                    }
                  }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view));
      }
    };
  }

  /**
   * Shares the threading, token handling, isUpdate handling and lifecycle binding of
   * applySchedulers, without touching the loading indicator.
   */
  public static <T> ObservableTransformer<HttpResponse<T>, T> applySchedulers4Kerry(
          final IView view) {
    return new ObservableTransformer<HttpResponse<T>, T>() {
      @Override
      public Observable<T> apply(Observable<HttpResponse<T>> observable) {
        return  observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                  @Override
                  public void accept(@NonNull Disposable disposable)
                          throws Exception {
                  }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<T>, Observable<T>>() {
                  @Override
                  public Observable<T> apply(HttpResponse<T> tHttpResponse) {

                    final String token = tHttpResponse.getToken();

                    if (!TextUtils.isEmpty(token)) {
                      AppSession.getInstance().setToken(token);
                    }
                    if (tHttpResponse.getIsUpdate() == 1) {
                      PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                      PreferencesUtils.putString("userTOKEN" + AppSession.getInstance().getUserId(), "");
                      AppSession.getInstance().setUserInfo(null);
                      AppSession.getInstance().setToken("");
                      PreferencesUtils.putObject("userInfo", null);
                      EventBus.getDefault().post(new MessageEvent(10130));
                    }
                    // Unlike the two variants above, only status 1 counts as success here; a
                    // response with code 200 and any other status falls through to the error
                    // branches, for example status 0 with code 200 ends in the generic
                    // ApiException built from msg.
                    if (tHttpResponse.getStatus() == 1) {
                      return toObservable(tHttpResponse.getData());
                    } else if (tHttpResponse.getStatus() == 400) {
                      return Observable.error(new ApiAesDecodeException());
                    } else if (tHttpResponse.getStatus() == 404) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.relogin)));
                    } else if (tHttpResponse.getStatus() == 100001) {  //超过上限
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_exceeded_limit)));
                    } else if (tHttpResponse.getStatus() == 100002) { //不允许查看的类型
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_type_not_allowed)));
                    } else if (tHttpResponse.getStatus() == 100003) { //初始化失败
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_initialization_failed)));
                    } else if (tHttpResponse.getStatus() == 100004) { //状态码错误
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_status_code_error)));
                    } else if (tHttpResponse.getStatus() == 100005) { //该图具已存在
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_pic_already_exists)));
                    } else if (tHttpResponse.getStatus() == 100006) { //创建失败
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_failed_2_create)));
                    } else if (tHttpResponse.getStatus() == 31000) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31000)));
                    } else if (tHttpResponse.getStatus() == 31001) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31001)));
                    } else if (tHttpResponse.getStatus() == 31002) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31002)));
                    } else if (tHttpResponse.getStatus() == 31003) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31003)));
                    } else if (tHttpResponse.getStatus() == 31004) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31004)));
                    } else if (tHttpResponse.getStatus() == 31005) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31005)));
                    } else if (tHttpResponse.getStatus() == 31006) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31006)));
                    } else if (tHttpResponse.getStatus() == 31007) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31007)));
                    } else if (tHttpResponse.getStatus() == 31008) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31008)));
                    } else if (tHttpResponse.getStatus() == 31009) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31009)));
                    } else if (tHttpResponse.getStatus() == 31010) {
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_code_31010)));
                    } else if (!TextUtils.isEmpty(tHttpResponse.getMsg()) && tHttpResponse.getMsg().contains("user_id必须大于")) { //登录后操作
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.login_first)));
                    } else if (!TextUtils.isEmpty(tHttpResponse.getMessage()) && tHttpResponse.getMessage().contains("文档已加密")) { //不支持打开加密文档
                      return Observable.error(new ApiException(MyApplication.getInstance().getResources().getString(R.string.str_not_supported_encrypted_document)));
                    }
                    else {
                      return Observable.error(new ApiException(tHttpResponse.getMsg()));
                    }
                  }
                })
                .doFinally(new Action() {
                  @Override
                  public void run() throws Exception {
                  }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view));
      }
    };
  }

  /**
   * Works on any item type rather than HttpResponse: it does no token, session or status handling
   * and only applies the io/main-thread scheduling and the lifecycle binding.
   */
  public static <T> ObservableTransformer<T, T> applySchedulers4Mbrush(
          final IView view) {
    return new ObservableTransformer<T, T>() {
      @Override
      public Observable<T> apply(Observable<T> observable) {
        return  observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                  @Override
                  public void accept(@NonNull Disposable disposable)
                          throws Exception {
                  }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<T, Observable<T>>() {
                  @Override
                  public Observable<T> apply(T tHttpResponse) {
                    // Each upstream item is re-emitted through createData as a one-item
                    // Observable, so the output carries the same items on the main thread.
                    return toObservable(tHttpResponse);
                  }
                })
                .doFinally(new Action() {
                  @Override
                  public void run() throws Exception {
                  }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view));
      }
    };
  }

  /**
   * Thin pass-through to RxLifecycleUtils.bindToLifecycle for callers that still go through this
   * class.
   */
  @Deprecated
  public static <T> LifecycleTransformer<T> bindToLifecycle(final IView view) {
    return RxLifecycleUtils.bindToLifecycle(view);
  }

  /**
   * Wraps a single value in a cold Observable. Each subscriber gets either exactly one onNext
   * followed by onComplete, or an error when the value is null, because RxJava 2 does not allow
   * null items.
   */
  private static <T> Observable<T> createData(final T t) {
    return Observable.create(new ObservableOnSubscribe<T>() {
      @Override
      public void subscribe(ObservableEmitter<T> emitter) throws Exception {
        try {
          // A null payload, for example a success response whose data field is absent, is reported
          // as ApiNullException instead of an item.
          if (t == null) {
            emitter.onError(new ApiNullException("true"));
          } else {
            emitter.onNext(t);
          }
          // After the onError in the null branch the emitter is already terminated, so this
          // onComplete has no effect in that case and completes the stream only after a real item.
          emitter.onComplete();
        } catch (Exception e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * Unwraps responses with no scheduling, loading indicator, token or session handling; callers
   * add threading themselves, for example with rxSchedulerHelper.
   */
  public static  <T> ObservableTransformer<HttpResponse<T>, T> handleResult() {
    return new ObservableTransformer<HttpResponse<T>, T>() {
      @Override
      public Observable<T> apply(Observable<HttpResponse<T>> upstream) {
        return upstream.flatMap(new Function<HttpResponse<T>, Observable<T>>() {
          @Override
          public Observable<T> apply(HttpResponse<T> httpResult) {
            if (httpResult.getStatus() == 1) {
              return toObservable(httpResult.getData());
            } else {
              // Here every status other than 1 becomes a failure whose message is the response's
              // exception field, not msg or a localized resource, and code 200 alone is not
              // treated as success.
              return Observable.error(new ApiException(httpResult.getException()));
            }
          }
        });
      }
    };
  }

  //简单处理被观察者线程和事件观察者线程的工具类
  public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {    //compose简化线程
    // Adds no unwrapping or lifecycle binding, so the stream keeps running after the view goes
    // away unless the caller disposes it.
    return new ObservableTransformer<T, T>() {
      @Override
      public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
      }
    };
  }
}
