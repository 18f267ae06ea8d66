/*
 * Three requests, each taking its own request type and returning a raw Observable.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateRecommendEntity;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;

import io.reactivex.Observable;

/**
 * Model of the PLP template details screen: the template, the recommended templates and the
 * store banner click record.
 */
public interface IPlpTemplateDetailsModel extends IModel {

    /**
     * The TemplateDetailEntity carries the template to load.
     */
    Observable loadTemplateDetail(TemplateDetailEntity templateId);

    /**
     * The request details travel in a TemplateRecommendEntity.
     */
    Observable loadRecommendTemplates(TemplateRecommendEntity recommendEntity);

    /**
     * Takes the same BannerRecordEntity type as HomeModel.bannerRecord and
     * IHomeModel.recordBanner.
     */
    Observable recordBanner(BannerRecordEntity bannerId);
}
