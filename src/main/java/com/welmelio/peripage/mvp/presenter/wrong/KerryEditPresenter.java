/*
 * Drives a shipment-entry screen. It validates a list of shipment entries, fills in fixed sender
 * fields and submits each entry through the model, then reports each response back to the view by
 * list position. checkCompleteness and checkErrorMap turn missing fields and server status codes
 * into view updates. doPrint sends one request per entry, and kerry handles retry, scheduling and
 * the branches on the response. The class also supplies an input filter that rejects inserted text
 * containing characters in certain symbol ranges, and it wires keyboard visibility to the submit
 * button.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.KerryEntity;
import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.integration.AppManager;

import contract.KerryShipmentModel;
import contract.KerryShipmentView;

public class KerryEditPresenter extends BasePresenter<KerryShipmentModel, KerryShipmentView> {
    /**
     * The injector sets these four fields after construction, so they are null inside the
     * constructor and again after onDestroy. kerry depends on mErrorHandler being set.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;


    public KerryEditPresenter(KerryShipmentModel model, KerryShipmentView rootView) {
        super(model, rootView);

    }

    /**
     * Walks every entry's status code and shows a toast for each recognized code. Each match
     * overwrites likeCount, so only the last recognized code decides the view update, and map
     * iteration order decides which one is last. For example, codes 201 then 300 show both toasts
     * but end in updateItemCount(4, position + 1). Every entry needs a non-null response and
     * shipment, or reading the status code throws.
     */
    public void checkErrorMap(Map<Integer, KerryEntity> errorMap, int position) {
        int likeCount = -1;
        Set<Integer> errorMapKeys = errorMap.keySet();
        for (Integer key : errorMapKeys) {
            KerryEntity kerryEntity = errorMap.get(key);
            String statusCode = kerryEntity.getRes().getShipment().getStatus_code();
            if ("100".equals(statusCode)) {
                ToastUtils.showText("ไม่ถูกต้องเบอร์โทรผู้ส่ง");
                likeCount = -2;
            } else if ("200".equals(statusCode)) {
                ToastUtils.showText("ไม่ถูกต้องเบอร์โทรผู้รับ");
                likeCount = 1;
            } else if ("201".equals(statusCode)) {
                ToastUtils.showText("ไม่ถูกต้องที่อยู่");
                likeCount = 2;
            } else if ("202".equals(statusCode)) {
                ToastUtils.showText("ไม่ถูกต้องรหัสไปรษณีย์");
                likeCount = 3;
            } else if ("300".equals(statusCode)) {
                ToastUtils.showText("ไม่ถูกต้องยอด");
                likeCount = 4;
            }
        }
        // -1 means no code was recognized, so the view is left alone. -2 comes only from code 100
        // and clears the form; any other value, 1 to 4, updates the item at the one-based
        // position.
        if (likeCount == -2) {
            mRootView.clearForm();
        } else if (likeCount != -1) {
            mRootView.updateItemCount(likeCount, position + 1);
        }

    }

    // Keys have the form "<index>@<status code>" for each missing or invalid field
    public Map<String, KerryEntity> checkCompleteness(List<KerryRequestEntity.ReqBean.ShipmentBean> list) {
        Map<String, KerryEntity> map = new HashMap<String, KerryEntity>();
        // Values are always null and only the keys carry information. For example, entry 2 with an
        // empty receiver phone and zipcode yields the keys "2@200" and "2@202". An empty list
        // returns an empty map.
        for (int i = 0; i < list.size(); i++) {
            KerryRequestEntity.ReqBean.ShipmentBean shipment = list.get(i);
            if (TextUtils.isEmpty(shipment.getS_name())) {
                if (!map.containsKey(i + "@" + 99)) {
                    mRootView.showSuccess();
                    map.put(i + "@" + 99, null);
                }
            }
            if (TextUtils.isEmpty(shipment.getS_phone())) {
                if (!map.containsKey(i + "@" + 100)) {
                    mRootView.clearForm();
                    map.put(i + "@" + 100, null);
                }
            }
            if (TextUtils.isEmpty(shipment.getR_name())) {
                map.put(i + "@" + 199, null);
            }
            if (TextUtils.isEmpty(shipment.getR_phone())) {
                map.put(i + "@" + 200, null);
            }
            if (TextUtils.isEmpty(shipment.getR_address())) {
                map.put(i + "@" + 201, null);
            }
            if (TextUtils.isEmpty(shipment.getR_zipcode())) {
                map.put(i + "@" + 202, null);
            }
            // Only a COD amount strictly above 50000 is flagged, so exactly 50000 passes.
            if (shipment.getCod_amount() > 50000) {
                map.put(i + "@" + 300, null);
            }
        }
        return map;
    }

    /**
     * Shows loading once, then changes the caller's entries in place before submitting each one.
     * Sender address and zipcode are overwritten with fixed values, a COD amount of -1 becomes 0
     * (while 120 stays 120), and ref_no is set to the entry's index. That makes ref_no equal to
     * the position passed to kerry. Each entry gets its own subscription, and the subscriptions
     * are started in list order.
     */
    public void doPrint(List<KerryRequestEntity.ReqBean.ShipmentBean> list) {
        mRootView.showLoading();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            KerryRequestEntity.ReqBean.ShipmentBean kerryBean = list.get(i);
            kerryBean.setS_address("PeriPage");
            kerryBean.setS_zipcode("10500");
            kerryBean.setCod_amount(kerryBean.getCod_amount() == -1 ? 0 : kerryBean.getCod_amount());
            kerryBean.setRef_no(String.valueOf(i));
            Logger.log("kerryBean = " + kerryBean);
            kerry(kerryBean, i);
        }
    }

    /**
     * A failed request is retried up to two times with a two-second delay before onError is
     * reached. Scheduling and any view-side handling come from RxUtils.applySchedulers4Kerry,
     * which is given the view. The view gets exactly one callback per subscription, tagged with
     * the position so it can match the reply to its row.
     */
    public void kerry(KerryRequestEntity.ReqBean.ShipmentBean entity, int position) {

        mModel.submitShipment(entity).retryWhen(new RetryWithDelay(2, 2)).compose(RxUtils.applySchedulers4Kerry(mRootView)).subscribe(new ErrorHandleSubscriber<KerryEntity>(mErrorHandler) {
            @Override
            public void onNext(KerryEntity shipmentEntity) {

                // If any level is missing (the entity, res or shipment), the result is
                // showShipmentSaved with a null response, so the view must accept null. The log
                // text tells which level was absent.
                if (shipmentEntity != null) {
                    KerryEntity.ResBean res = shipmentEntity.getRes();
                    if (res != null) {
                        KerryEntity.ResBean.ShipmentBean shipment = res.getShipment();
                        if (shipment != null) {
                            String s = shipment.getStatus_code();
                            // Only "000" takes the edit path. Any other code, including a null
                            // one, goes to showShipmentSaved along with the response, because
                            // equals is called on the literal.
                            if ("000".equals(s)) {
                                mRootView.showShipmentEdit(position, entity, shipmentEntity);
                            } else {
                                mRootView.showShipmentSaved(position, entity, shipmentEntity);
                            }
                        } else {
                            Logger.log("kerry failed 1");
                            mRootView.showShipmentSaved(position, entity, null);
                        }
                    } else {
                        Logger.log("kerry failed 2");
                        mRootView.showShipmentSaved(position, entity, null);
                    }

                } else {
                    Logger.log("kerry failed 3");
                    mRootView.showShipmentSaved(position, entity, null);
                }

            }

            // Runs after the retries are used up. The error handler processes the throwable first,
            // and then the entry is reported with a null response, the same outcome as an empty
            // reply.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                mRootView.showShipmentSaved(position, entity, null);
            }
        });
    }

    /**
     * Checks only the inserted text in source, not the text already in dest. One match anywhere
     * drops the whole insertion by returning an empty string, while returning null keeps the input
     * unchanged.
     */
    public InputFilter emojiFilter = new InputFilter() {

        // Matches two surrogate-pair ranges plus the single-char range U+2600 to U+27FF.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {
                Logger.log("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Submit is enabled only while the keyboard is shown, and the keyboard height passed to the
     * listener is ignored. The view's edit activity must already exist when this is called, since
     * that activity is what gets watched.
     */
    public void setSoftKeyListener() {
        KeyboardUtils.watch(mRootView.getEditActivity(), new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardHide(int keyboardHeight) {
                mRootView.setSubmitEnabled(false);
            }

            @Override
            public void keyBoardShow(int keyboardHeight) {
                mRootView.setSubmitEnabled(true);
            }
        });
    }

    /**
     * Base teardown runs first; then the injected services are nulled, so kerry must not be called
     * afterwards.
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
