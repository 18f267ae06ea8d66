/*
 * View contract that displays advertise, carousel and unread-message entities, with each shown on
 * its own or the advertise and carousel shown together.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.AdvertiseEntity;
import com.welmelio.peripage.mvp.model.entity.CarouselEntity;
import com.welmelio.peripage.mvp.model.entity.UnreadMessageEntity;
import com.jess.arms.mvp.IView;

public interface AdvertiseView extends IView {
    /**
     * Takes both entities in one call, so one callback can render advertise and carousel together.
     */
    void showAdvertiseAndCarousel(
            AdvertiseEntity advertise,
            CarouselEntity carousel);

    void showUnreadMessage(UnreadMessageEntity unreadMessage);

    void showAdvertise(AdvertiseEntity advertise);

    void showCarousel(CarouselEntity carousel);
}
