/*
 * Every call returns a raw Observable that subscribers cast; only the festival switch and the
 * unread count take no argument.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.AdvertiseRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the main screen: carousel, adverts, festival switch, banner click records and the
 * unread feedback count.
 */
public interface HomeModel extends IModel {

    /**
     * Reuses the shared CommonEasyEntity as its request.
     */
    Observable getCarousel(CommonEasyEntity entity);

    Observable getAdvertise(AdvertiseRequestEntity entity);

    Observable getFestivalSwitch();

    /**
     * Takes the BannerRecordEntity that describes the click to record.
     */
    Observable bannerRecord(BannerRecordEntity entity);

    Observable getUnreadMessage();
}
