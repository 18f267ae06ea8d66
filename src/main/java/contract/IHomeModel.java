/*
 * Six home-screen requests, each returning a raw Observable whose emitted type callers must cast.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseSwitchBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Records, stats and the machine list take the same CommonEasyEntity type, so a wrong request is
 * not caught by the compiler. Saving, banner recording and mode switching use their own beans, and
 * every call returns a raw Observable.
 */
public interface IHomeModel extends IModel {
    /**
     * Because the entity type is shared, passing it to requestStats or requestMachineList instead
     * still compiles.
     */
    Observable requestRecords(CommonEasyEntity id);

    Observable requestStats(CommonEasyEntity id);

    /**
     * Takes a MachineEntity, the type that FeedbackModel.getMachines and IScanQrModel.bindMachine
     * also accept.
     */
    Observable saveMachine(MachineEntity request);

    Observable requestMachineList(CommonEasyEntity id);

    /**
     * BannerRecordEntity is also taken by HomeModel.bannerRecord and
     * IPlpTemplateDetailsModel.recordBanner.
     */
    Observable recordBanner(BannerRecordEntity request);

    /**
     * The LearnChineseSwitchBean carries the mode to switch to.
     */
    Observable switchLearnMode(LearnChineseSwitchBean switchBean);
}
