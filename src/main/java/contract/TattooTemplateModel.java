/*
 * Model contract for tattoo templates: loading them from a TattooTemplateBean, loading a count
 * from a TattooTemplateWCountBean, and submitting a cooperation request, all as raw Observables.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.mvp.model.entity.request.TattooTemplateBean;
import com.welmelio.peripage.mvp.model.entity.request.TattooTemplateWCountBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TattooTemplateModel extends IModel {
    Observable loadTemplate(TattooTemplateBean tattooTemplateBean);

    /**
     * Takes the same BusinessCooperationBean type as CooperationModel.submitCooperation.
     */
    Observable submitTattooCooperation(BusinessCooperationBean businessCooperationBean);

    Observable loadTemplateCount(TattooTemplateWCountBean tattooTemplateWCountBean);
}
