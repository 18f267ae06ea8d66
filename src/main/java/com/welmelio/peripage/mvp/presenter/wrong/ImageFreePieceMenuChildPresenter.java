/*
 * Supplies the entries of one page of the free-piece editor menu. getMenuList picks a fixed set of
 * icon, label and opera code triples by page index, and newEntity turns each triple into an
 * entity, reading the label text from the context's resources. The four framework fields are
 * filled after construction by ImageFreePieceMenuChildPresenter_Factory and cleared in onDestroy;
 * getMenuList reads none of them, so it works before or after injection.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.ImageFreePieceMenuChildModel;
import com.welmelio.peripage.mvp.model.entity.ImageFreePieceMenuChildEntity;

import java.util.ArrayList;
import java.util.List;

import contract.PrintResultView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of one page of the free-piece editor menu: builds that page's entries.
 */
public class ImageFreePieceMenuChildPresenter extends BasePresenter<ImageFreePieceMenuChildModel, PrintResultView> {
    /**
     * Package-visible so the factory can assign it right after the constructor returns; null again
     * after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public ImageFreePieceMenuChildPresenter(ImageFreePieceMenuChildModel model, PrintResultView rootView) {
        super(model, rootView);
    }

    /**
     * Page 0 holds text, barcode, QR code, icon, frame, template, time and image; any other page
     * holds line, shape, scan and image recognition. The opera code of an entry names the editing
     * action that a tap posts, so it is not the list position.
     */
    public List<ImageFreePieceMenuChildEntity> getMenuList(Context context, int position) {
        List<ImageFreePieceMenuChildEntity> entityList = new ArrayList<>();
        // Only index 0 is special; any other value, including a negative one or one past the last
        // page, gives the second page.
        if (position == 0) {
            // The order of the add calls is the order shown on screen, while the last argument is
            // the opera code: the barcode entry is second in the list but carries 15.
            entityList.add(newEntity(context, R.mipmap.ic_outline_text_resize, R.string.str_business_label_label_menu_child_txt, 0));
            entityList.add(newEntity(context, R.mipmap.ic_outline_barcode, R.string.str_business_label_label_menu_child_barcode, 15));
            entityList.add(newEntity(context, R.mipmap.ic_outline_qrcode, R.string.qr_code, 16));
            entityList.add(newEntity(context, R.mipmap.ic_outline_icon_circle, R.string.str_business_label_label_menu_child_icon, 8));
            entityList.add(newEntity(context, R.mipmap.ic_outline_border_sides, R.string.str_business_label_label_menu_child_cheek, 9));
            entityList.add(newEntity(context, R.mipmap.ic_outline_montage, R.string.str_business_label_temp, 17));
            entityList.add(newEntity(context, R.mipmap.ic_outline_clock_4, R.string.str_time, 5));
            entityList.add(newEntity(context, R.mipmap.ic_outline_photo_menu, R.string.Img, 10));
        } else {
            entityList.add(newEntity(context, R.mipmap.ic_outline_slash, R.string.str_business_label_label_menu_child_line, 3));
            entityList.add(newEntity(context, R.mipmap.ic_outline_circle_square, R.string.str_business_label_label_menu_child_shape, 4));
            entityList.add(newEntity(context, R.mipmap.ic_outline_scan, R.string.str_business_label_label_menu_child_scan, 11));
            entityList.add(newEntity(context, R.mipmap.ic_outline_ocr, R.string.str_business_label_label_menu_child_img_ocr, 12));
        }
        return entityList;
    }

    /**
     * The label is resolved to text at build time, so the entity holds a string in the language of
     * the given context rather than a resource id.
     */
    private ImageFreePieceMenuChildEntity newEntity(Context context, int res, int nameRes, int opera) {
        ImageFreePieceMenuChildEntity entity = new ImageFreePieceMenuChildEntity();
        entity.setRes(res);
        entity.setName(context.getResources().getString(nameRes));
        entity.setOpera(opera);
        return entity;
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first; then the injected references are dropped so the
        // presenter keeps no application, loader or manager after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
