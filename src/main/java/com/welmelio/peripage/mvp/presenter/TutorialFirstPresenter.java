/*
 * Chooses which large device pictures a tutorial screen shows for a device category and pushes
 * them straight to the view. getDeviceItemImage maps an int type to a fixed list of
 * SelectDeviceEntity objects that use the _big icon resources. It hands that list to
 * mRootView.showDeviceItems instead of returning it. The four injected fields are set by
 * TutorialFirstPresenter_MembersInjector or the factory and cleared in onDestroy; the selection
 * logic never reads them.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.SelectDeviceEntity;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PaperModel;
import contract.TutorialFirstView;

/**
 * The view is reached through mRootView, inherited from BasePresenter, so results go only to the
 * view supplied at construction.
 */
public class TutorialFirstPresenter extends BasePresenter<PaperModel,TutorialFirstView> {
    /**
     * Null until injected after construction, and null again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public TutorialFirstPresenter(PaperModel model, TutorialFirstView rootView) {
        super(model, rootView);
    }

    /**
     * Each call builds a new list and sends it to the view. Only types 7, 6, 5, 1 and 2 have their
     * own branch; any other value, including 0, 3, 4 and negatives, falls to the seven-device
     * default. For example, type 6 yields P90, P91, P91s and P92 in that order.
     */
    public void getDeviceItemImage(int type){
        List<SelectDeviceEntity> selectDeviceEntities = new ArrayList<>();
        // Created before the branch and used as the first entry of whichever branch runs, so every
        // branch adds it exactly once.
        SelectDeviceEntity selectDeviceEntity = new SelectDeviceEntity();

        // The single-entry case: only W40, with id 21, is shown.
        if (type==7){
            selectDeviceEntity.setId(21);
            selectDeviceEntity.setName("W40");
            selectDeviceEntity.setImageIcon(R.mipmap.icon_w40_big);
            selectDeviceEntities.add(selectDeviceEntity);
        }else if (type==6){
            selectDeviceEntity.setId(14);
            selectDeviceEntity.setName("P90");
            selectDeviceEntity.setImageIcon(R.mipmap.icon_p90_big);
            selectDeviceEntities.add(selectDeviceEntity);

            SelectDeviceEntity p91 = new SelectDeviceEntity();
            p91.setId(17);
            p91.setName("P91");
            p91.setImageIcon(R.mipmap.icon_p91_big);
            selectDeviceEntities.add(p91);

            SelectDeviceEntity p91s = new SelectDeviceEntity();
            p91s.setId(18);
            p91s.setName("P91s");
            p91s.setImageIcon(R.mipmap.icon_p91s_big);
            selectDeviceEntities.add(p91s);

            SelectDeviceEntity p92 = new SelectDeviceEntity();
            p92.setId(20);
            p92.setName("P92");
            p92.setImageIcon(R.mipmap.icon_p92_big);
            selectDeviceEntities.add(p92);
        }else if (type==5){
            selectDeviceEntity.setId(15);
            selectDeviceEntity.setName("PB20");
            selectDeviceEntity.setImageIcon(R.mipmap.icon_pb20_big);
            selectDeviceEntities.add(selectDeviceEntity);

            SelectDeviceEntity pb40 = new SelectDeviceEntity();
            pb40.setId(16);
            pb40.setName("PB40");
            pb40.setImageIcon(R.mipmap.icon_pb40_big);
            selectDeviceEntities.add(pb40);
        }else if (type==1){
            selectDeviceEntity.setId(6);
            selectDeviceEntity.setName("L1");
            selectDeviceEntity.setImageIcon(R.mipmap.icon_l1_big);
            selectDeviceEntities.add(selectDeviceEntity);

            SelectDeviceEntity p10 = new SelectDeviceEntity();
            p10.setId(11);
            p10.setName("P10");
            p10.setImageIcon(R.mipmap.icon_p10_big);
            selectDeviceEntities.add(p10);
        }else if (type==2){
            selectDeviceEntity.setId(5);
            selectDeviceEntity.setName("A40");
            selectDeviceEntity.setImageIcon(R.mipmap.icon_a40_big);
            selectDeviceEntities.add(selectDeviceEntity);

            SelectDeviceEntity p80 = new SelectDeviceEntity();
            p80.setId(13);
            p80.setName("P80");
            p80.setImageIcon(R.mipmap.icon_p80_big);
            selectDeviceEntities.add(p80);

            SelectDeviceEntity p40 = new SelectDeviceEntity();
            p40.setId(12);
            p40.setName("P40");
            p40.setImageIcon(R.mipmap.icon_p40_big);
            selectDeviceEntities.add(p40);
        }else {
            selectDeviceEntity.setId(1);
            selectDeviceEntity.setName("A6");
            selectDeviceEntity.setImageIcon(R.mipmap.icon_a6_big);
            selectDeviceEntities.add(selectDeviceEntity);

            SelectDeviceEntity a9 = new SelectDeviceEntity();
            a9.setId(4);
            a9.setName("A9");
            a9.setImageIcon(R.mipmap.icon_a9_big);
            selectDeviceEntities.add(a9);

            SelectDeviceEntity a3x = new SelectDeviceEntity();
            a3x.setId(8);
            a3x.setName("A3X");
            a3x.setImageIcon(R.mipmap.icon_a3x_big);
            selectDeviceEntities.add(a3x);

            SelectDeviceEntity a2 = new SelectDeviceEntity();
            a2.setId(7);
            a2.setName("A2");
            a2.setImageIcon(R.mipmap.icon_a2_big);
            selectDeviceEntities.add(a2);

            SelectDeviceEntity a8 = new SelectDeviceEntity();
            a8.setId(2);
            a8.setName("A8");
            a8.setImageIcon(R.mipmap.icon_a8_big);
            selectDeviceEntities.add(a8);

            SelectDeviceEntity a3 = new SelectDeviceEntity();
            a3.setId(3);
            a3.setName("A3");
            a3.setImageIcon(R.mipmap.icon_a3_big);
            selectDeviceEntities.add(a3);

            SelectDeviceEntity h2 = new SelectDeviceEntity();
            h2.setId(9);
            h2.setName("H2");
            h2.setImageIcon(R.mipmap.icon_h2_big);
            selectDeviceEntities.add(h2);
        }
        // Reached for every type, and the list always holds at least the entity created before the
        // branch, so the view never receives an empty list.
        mRootView.showDeviceItems(selectDeviceEntities);
    }

    /**
     * Runs the base cleanup first, then drops the four injected references so the destroyed
     * presenter no longer holds them.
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
