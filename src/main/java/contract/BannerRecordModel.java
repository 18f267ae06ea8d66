/*
 * Model contract with three calls: a parameterless banner fetch, one taking a BannerRecordEntity
 * and one taking a RequestEmptyBodyEntity. Each returns a raw Observable, so this contract does
 * not fix the emitted type.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestEmptyBodyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BannerRecordModel extends IModel {
    Observable fetchBanners();

    Observable recordBanner(BannerRecordEntity bannerRecord);

    Observable requestEmpty(RequestEmptyBodyEntity entity);

}
