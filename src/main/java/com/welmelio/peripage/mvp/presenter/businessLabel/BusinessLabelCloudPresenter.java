/*
 * Builds the fixed two-level category tree for the cloud label template screen and holds four
 * collaborators that the members injector assigns after construction. getLeftEntity turns two
 * string arrays into eight parent nodes with three child nodes each, using array positions as ids.
 * onDestroy runs the base presenter's teardown first and then drops the injected references.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.welmelio.peripage.mvp.model.entity.LabelTempCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import com.welmelio.peripage.mvp.model.BusinessLabelCloudModel;
import contract.BusinessLabelCloudView;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public class BusinessLabelCloudPresenter extends BasePresenter<BusinessLabelCloudModel, BusinessLabelCloudView> {
    /**
     * These fields are package-private so that BusinessLabelCloudPresenter_MembersInjector, in the
     * same package, can assign them directly. They stay null until injection runs.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessLabelCloudPresenter(BusinessLabelCloudModel model, BusinessLabelCloudView rootView) {
        super(model, rootView);
    }

    // 左侧分类树：每个分类下挂三个子项，只有第一个分类默认展开，且其第一个子项默认选中
    public List<BaseNode> getLeftEntity() {
        String[] typeName = {"通用标签", "商业零售", "服饰家纺", "通讯电力", "居家生活", "办公管理", "其他", "创业边框"};
        String[] itemName = {"白色", "彩色", "透明"};
        List<BaseNode> entityList = new ArrayList<>();
        for (int j = 0; j < typeName.length; j++) {
            List<BaseNode> baseNodeList = new ArrayList<>();
            LabelTempCategoryEntity categoryEntity = new LabelTempCategoryEntity();
            categoryEntity.setAlias_name(typeName[j]);
            categoryEntity.setId(j);
            categoryEntity.getItems();
            for (int i = 0; i < itemName.length; i++) {
                LabelTempCategoryEntity.LabelTempCategorySubEntity subEntity = new LabelTempCategoryEntity.LabelTempCategorySubEntity();
                subEntity.setAlias_name(itemName[i]);
                subEntity.setId(i);
                // Each child stores its parent's id and its own index, so child ids repeat across
                // parents. Only the pair (0, 0) is created selected; for example, category 2 with
                // item 1 gets false.
                LabelTempSubNodeEntity subNode = new LabelTempSubNodeEntity(categoryEntity.getId(), subEntity.getId(), subEntity.getAlias_name(), j == 0 && i == 0);
                baseNodeList.add(subNode);
            }
            // The parent id and name come from categoryEntity, so they match the ids that were
            // just given to its three children.
            LabelTempParentNodeEntity parentNodeEntity = new LabelTempParentNodeEntity(baseNodeList, categoryEntity.getId(), categoryEntity.getAlias_name());
            parentNodeEntity.setExpanded(j == 0);
            entityList.add(parentNodeEntity);
        }
        return entityList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs before these fields are cleared, so any base-class work during
        // teardown can still reach them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
