/*
 * Model contract for label work: loading templates, labels and one label's detail, uploading a
 * PlpTtfEntity or a file, and editing, submitting and publishing labels. Every method returns a
 * raw Observable, so callers cast what it emits.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.plp.LabelDetailEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpEditLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPublishLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTtfEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

public interface PlpLabelModel extends IModel {

    Observable loadTemplates();

    Observable loadLabels();

    Observable loadLabelDetail(LabelDetailEntity bean);

    Observable uploadTtf(PlpTtfEntity bean);

    Observable editLabel(PlpEditLabelEntity bean);

    Observable submitLabel(CommonEasyEntity request);

    /**
     * The only call here that takes a File, paired with a String-to-String map.
     */
    Observable uploadLabelFile(File file, Map<String, String> map);

    Observable publishLabel(PlpPublishLabelEntity bean);
}
