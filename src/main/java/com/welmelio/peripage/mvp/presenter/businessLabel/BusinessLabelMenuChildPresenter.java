/*
 * Builds the icon-and-label entries for one of two business-label editing menus, and releases the
 * presenter's injected references on teardown. getMenuList picks a group by type. For each entry
 * it creates an entity and fills in a drawable, a name read through the given Context, and an
 * operation code, then returns the entries in display order. The four framework fields are not set
 * by the constructor: the members injector assigns them afterwards, and onDestroy nulls them, so
 * they hold values only between injection and teardown.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;
import android.content.Context;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelMenuChildEntity;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import com.welmelio.peripage.mvp.model.BusinessLabelMenuChildModel;
import contract.BusinessLabelMenuChildView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 业务标签编辑菜单子项
 */
public class BusinessLabelMenuChildPresenter extends BasePresenter<BusinessLabelMenuChildModel, BusinessLabelMenuChildView> {

    /**
     * Assigned by BusinessLabelMenuChildPresenter_MembersInjector after construction, like the
     * three fields below; null before that and again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Passes only the model and the view to BasePresenter; the factory assigns the remaining
     * fields afterwards through the members injector.
     */
    public BusinessLabelMenuChildPresenter(BusinessLabelMenuChildModel model, BusinessLabelMenuChildView rootView) {
        super(model, rootView);
    }


    /**
     * type 为 0 时返回第一组菜单，否则返回第二组菜单
     */
    public List<BusinessLabelMenuChildEntity> getMenuList(Context context, int type) {
        // A new list is built on every call, so a caller can change the returned list without
        // affecting later calls.
        List<BusinessLabelMenuChildEntity> entityList = new ArrayList<>();
        // This first instance is filled by whichever branch runs, and every later entry gets its
        // own new entity; adding the same object twice would let the later setters overwrite the
        // earlier entry.
        BusinessLabelMenuChildEntity entity = new BusinessLabelMenuChildEntity();


        // Only 0 selects the first group; any other value, including a negative one, yields the
        // second group. For example, type 1 returns four entries with operation codes 3, 4, 11 and
        // 12.
        if (type == 0) {
            // Type 0 yields eight entries with operation codes 0, 15, 16, 8, 9, 17, 5 and 10, in
            // that order, and list position is display position.
            entity.setRes(R.mipmap.ic_outline_text_resize);
            // Names are resolved through the caller's Context, so they follow that context's
            // current resource configuration, such as its locale.
            entity.setName(context.getResources().getString(R.string.str_business_label_label_menu_child_txt));
            entity.setOpera(0);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_barcode);
            entity.setName(context.getResources().getString(R.string.str_business_label_label_menu_child_barcode));
            entity.setOpera(15);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_qrcode);
            entity.setName(context.getResources().getString(R.string.qr_code));
            entity.setOpera(16);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_icon_circle);
            entity.setName(context.getResources().getString(R.string.str_business_label_label_menu_child_icon));
            entity.setOpera(8);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_border_sides);
            entity.setName(context.getResources().getString(R.string.str_business_label_label_menu_child_cheek));
            entity.setOpera(9);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_montage);
            entity.setName(context.getResources().getString(R.string.str_business_label_temp));
            entity.setOpera(17);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_clock_4);
            entity.setName(context.getResources().getString(R.string.str_time));
            entity.setOpera(5);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_photo_menu);
            entity.setName(context.getResources().getString(R.string.Img));
            entity.setOpera(10);
            entityList.add(entity);

        } else {

            // Reuses the entity created before the branch as the first entry of the second group.
            entity.setRes(R.mipmap.ic_outline_slash);
            entity.setName(context.getResources().getString(R.string.str_business_label_label_menu_child_line));
            entity.setOpera(3);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_circle_square);
            entity.setName(context.getResources().getString(R.string.str_business_label_label_menu_child_shape));
            entity.setOpera(4);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_scan);
            entity.setName(context.getResources().getString(R.string.str_business_label_label_menu_child_scan));
            entity.setOpera(11);
            entityList.add(entity);

            entity = new BusinessLabelMenuChildEntity();
            entity.setRes(R.mipmap.ic_outline_ocr);
            entity.setName(context.getResources().getString(R.string.str_business_label_label_menu_child_img_ocr));
            entity.setOpera(12);
            entityList.add(entity);
        }
        return entityList;
    }


    @Override
    public void onDestroy() {
        // Lets BasePresenter run its own teardown before this class drops its injected references.
        super.onDestroy();
        // Clearing these stops a destroyed presenter from keeping the Application, the error
        // handler, the image loader and the app manager reachable.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
