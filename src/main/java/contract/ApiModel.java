/*
 * Declares the model-layer operations a presenter can request, each returning a raw RxJava
 * Observable supplied by the implementing model. No element type is declared, so subscribers must
 * cast whatever each stream emits. Inputs arrive as request entities, untyped maps, a file or a
 * caller-chosen URL string. The interface itself imposes no call order between these methods.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.BluetoothRecordRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.DataCollectRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.DeviceConnectRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.DeviceVerifyRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.LoginRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.OCRRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.SwitchImageBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

public interface ApiModel extends IModel {
    Observable collectData(DataCollectRequestEntity requestEntity);

    Observable connectDevice(DeviceConnectRequestEntity requestEntity);

    Observable login(LoginRequestEntity loginRequestEntity);

    Observable requestBanner();

    Observable requestConfig();

    Observable requestEpenAd(EpenElectronAdvBean id);

    Observable requestNotice();

    Observable requestOcr(OCRRequestEntity requestEntity);

    Observable requestSimple(CommonEasyEntity id);

    Observable uploadBluetoothRecord(BluetoothRecordRequestEntity request);

    Observable verifyDevice(DeviceVerifyRequestEntity request);

    Observable requestPlain(CommonEasyEntity userId);

    Observable requestByParams(Map userEntity);

    Observable requestUserInfo();

    /**
     * Takes a file together with an untyped parameter map; how the two are combined is left to the
     * implementation.
     */
    Observable uploadFile(File file, Map params);

    /**
     * Takes the target URL from the caller, so one signature can serve several endpoints.
     */
    Observable postForm(String url, Map params);

    Observable requestVersion();
    /**
     * Like postForm, the URL comes from the caller rather than being fixed per method.
     */
    Observable requestWithKey(String url, CommonEasyEntity userId);
    Observable requestWithToken(String url, CommonEasyEntity id);
    Observable requestProfile();

    Observable switchImage(SwitchImageBean request);
}
