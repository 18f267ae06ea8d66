/*
 * Builds fixed device catalogues for a device-selection screen, one list per product group. Each
 * getter creates a new ArrayList of SelectDeviceEntity objects with a hard-coded id, name and
 * mipmap icon resource, so a caller can change a returned list without affecting later calls. None
 * of the getters reads the model, the view or the four injected fields. Those fields are filled
 * after construction by SelectDevicePresenter_MembersInjector or SelectDevicePresenter_Factory,
 * and onDestroy clears them again.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.SelectDeviceEntity;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PaperModel;
import contract.SelectDeviceView;

/**
 * Tied to a PaperModel and a SelectDeviceView through BasePresenter. The catalogue getters use no
 * instance state, so the result of a call does not depend on whether injection or onDestroy has
 * run.
 */
public class SelectDevicePresenter extends BasePresenter<PaperModel, SelectDeviceView> {
    /**
     * These four fields are set by the injector only after the constructor returns, so they are
     * null during construction and null again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public SelectDevicePresenter(PaperModel model, SelectDeviceView rootView) {
        super(model, rootView);
    }

    /**
     * Returns three entries: A40, P80 and P40, with ids 5, 13 and 12. List position follows the
     * add order, not the id order.
     */
    public List<SelectDeviceEntity> getA4Devices(Context context){
        List<SelectDeviceEntity> deviceEntities = new ArrayList<>();
        SelectDeviceEntity a40 = new SelectDeviceEntity();
        a40.setId(5);
        a40.setName("A40");
        a40.setImageIcon(R.mipmap.icon_a40);
        deviceEntities.add(a40);

        SelectDeviceEntity p80 = new SelectDeviceEntity();
        p80.setId(13);
        p80.setName("P80");
        p80.setImageIcon(R.mipmap.icon_p80);
        deviceEntities.add(p80);

        SelectDeviceEntity p40 = new SelectDeviceEntity();
        p40.setId(12);
        p40.setName("P40");
        p40.setImageIcon(R.mipmap.icon_p40);
        deviceEntities.add(p40);
        return deviceEntities;
    }

    /**
     * Returns the largest group, seven entries: A6, A9, A3X, A2, A8, A3 and H2, with ids 1, 4, 8,
     * 7, 2, 3 and 9, in that order.
     */
    public List<SelectDeviceEntity> getMinDevices(Context context){
        List<SelectDeviceEntity> deviceEntities = new ArrayList<>();
        SelectDeviceEntity a6 = new SelectDeviceEntity();
        a6.setId(1);
        a6.setName("A6");
        a6.setImageIcon(R.mipmap.icon_a6);
        deviceEntities.add(a6);

        SelectDeviceEntity a9 = new SelectDeviceEntity();
        a9.setId(4);
        a9.setName("A9");
        a9.setImageIcon(R.mipmap.icon_a9);
        deviceEntities.add(a9);

        SelectDeviceEntity a3x = new SelectDeviceEntity();
        a3x.setId(8);
        a3x.setName("A3X");
        a3x.setImageIcon(R.mipmap.icon_a3x);
        deviceEntities.add(a3x);

        SelectDeviceEntity a2 = new SelectDeviceEntity();
        a2.setId(7);
        a2.setName("A2");
        a2.setImageIcon(R.mipmap.icon_a2);
        deviceEntities.add(a2);

        SelectDeviceEntity a8 = new SelectDeviceEntity();
        a8.setId(2);
        a8.setName("A8");
        a8.setImageIcon(R.mipmap.icon_a8);
        deviceEntities.add(a8);

        SelectDeviceEntity a3 = new SelectDeviceEntity();
        a3.setId(3);
        a3.setName("A3");
        a3.setImageIcon(R.mipmap.icon_a3);
        deviceEntities.add(a3);

        SelectDeviceEntity h2 = new SelectDeviceEntity();
        h2.setId(9);
        h2.setName("H2");
        h2.setImageIcon(R.mipmap.icon_h2);
        deviceEntities.add(h2);

        return deviceEntities;
    }

    /**
     * Returns two entries: L1 with id 6 and P10 with id 11.
     */
    public List<SelectDeviceEntity> getStickersDevices(Context context){
        List<SelectDeviceEntity> deviceEntities = new ArrayList<>();
        SelectDeviceEntity l1 = new SelectDeviceEntity();
        l1.setId(6);
        l1.setName("L1");
        l1.setImageIcon(R.mipmap.icon_l1);
        deviceEntities.add(l1);


        SelectDeviceEntity p10 = new SelectDeviceEntity();
        p10.setId(11);
        p10.setName("P10");
        p10.setImageIcon(R.mipmap.icon_p10);
        deviceEntities.add(p10);
        return deviceEntities;
    }

    /**
     * Returns three entries: P90, P91 and P92, with ids 14, 17 and 19.
     */
    public List<SelectDeviceEntity> getTattooDevices(Context context){
        List<SelectDeviceEntity> deviceEntities = new ArrayList<>();
        SelectDeviceEntity p90 = new SelectDeviceEntity();
        p90.setId(14);
        p90.setName("P90");
        p90.setImageIcon(R.mipmap.icon_p90);
        deviceEntities.add(p90);

        SelectDeviceEntity p91 = new SelectDeviceEntity();
        p91.setId(17);
        p91.setName("P91");
        p91.setImageIcon(R.mipmap.icon_p91);
        deviceEntities.add(p91);

        SelectDeviceEntity p92 = new SelectDeviceEntity();
        p92.setId(19);
        p92.setName("P92");
        p92.setImageIcon(R.mipmap.icon_p92);
        deviceEntities.add(p92);
        return deviceEntities;
    }

    /**
     * Returns PB20 and PB40 with ids 15 and 16. Unlike the other groups, their icons come from
     * pic_device_ resources rather than icon_ ones.
     */
    public List<SelectDeviceEntity> getBusinessLabelDevices(Context context){
        List<SelectDeviceEntity> deviceEntities = new ArrayList<>();
        SelectDeviceEntity pb20 = new SelectDeviceEntity();
        pb20.setId(15);
        pb20.setName("PB20");
        pb20.setImageIcon(R.mipmap.pic_device_pb20);
        deviceEntities.add(pb20);

        SelectDeviceEntity pb40 = new SelectDeviceEntity();
        pb40.setId(16);
        pb40.setName("PB40");
        pb40.setImageIcon(R.mipmap.pic_device_pb40);
        deviceEntities.add(pb40);
        return deviceEntities;
    }

    /**
     * Returns a one-element list holding only W40 with id 20. It is still a mutable ArrayList,
     * like the other groups.
     */
    public List<SelectDeviceEntity> getCupDevices(Context context){
        List<SelectDeviceEntity> deviceEntities = new ArrayList<>();
        SelectDeviceEntity w40 = new SelectDeviceEntity();
        w40.setId(20);
        w40.setName("W40");
        w40.setImageIcon(R.mipmap.pic_device_w40);
        deviceEntities.add(w40);
        return deviceEntities;
    }

    /**
     * Runs the base cleanup first, then drops the four injected references so the destroyed
     * presenter keeps none of them. Reusing the instance afterwards would need another injection
     * pass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
