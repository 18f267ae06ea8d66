/*
 * Keeps the model and SwitchView view through BasePresenter plus four package-access objects. It
 * enables or dims the drafts button from whether PrintRecordDao reports any stored data. onDestroy
 * runs the base teardown and then clears the four objects.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.widget.ImageView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.storage.PrintRecordDao;
import contract.SwitchView;
import contract.TextPrintModel;

/**
 * Presenter of the text layout print screen (plain, fixed-width, fixed-length and banner tabs).
 */
public class TextPrintPresenter extends BasePresenter<TextPrintModel, SwitchView> {

    /**
     * Package access lets code in this package assign these fields after construction. They are
     * null until then.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TextPrintPresenter(TextPrintModel model, SwitchView rootView) {
        super(model, rootView);
    }

    /**
     * The drafts button opens the drafts list, so it is usable only while any text draft is
     * stored: full alpha and clickable then, 30% alpha and disabled otherwise.
     */
    public void findTextPrintAll(ImageView draftsImage) {
        // Returns without change on a null view, so callers may pass a view that is not yet bound.
        if (draftsImage == null) {
            return;
        }
        // Decided afresh on every call with no caching. With one draft stored, the button gets
        // alpha 1 and accepts clicks; once the store reports no data, a later call sets alpha 0.3
        // and setClickable(false). Alpha only changes the look, so the clickable flag is what
        // actually blocks taps.
        if (PrintRecordDao.getInstance().hasAnyData()) {
            draftsImage.setAlpha(1f);
            draftsImage.setClickable(true);
        } else {
            draftsImage.setAlpha(0.3f);
            draftsImage.setClickable(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
