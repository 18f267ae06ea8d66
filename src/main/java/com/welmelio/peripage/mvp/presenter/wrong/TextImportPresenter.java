/*
 * Keeps the model and TextImportView view through BasePresenter plus four objects set by
 * TextImportPresenter_Factory. It derives a display file name from a shared URI by URL-decoding
 * the whole URI string and taking the text after its last slash. onDestroy runs the base teardown
 * and then clears the four objects.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.net.Uri;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.TextImportModel;
import contract.TextImportView;

/**
 * Presenter of the document import screen (a share target): names the shared file.
 */
public class TextImportPresenter extends BasePresenter<TextImportModel, TextImportView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TextImportPresenter(TextImportModel model, TextImportView rootView) {
        super(model, rootView);
    }

    /**
     * The part of the decoded URI after its last "/", as file providers (WeChat among them) put
     * the file name there; "" when there is none.
     */
    public String getWeChatFileName(Uri uri) {
        // A null URI returns the empty string, the same result as every other case without a name.
        if (uri == null) {
            return "";
        }
        try {
            // Decoding turns %XX escapes and '+' into characters, so ".../files/My%20Doc+1.txt"
            // becomes ".../files/My Doc 1.txt". A malformed escape such as a lone '%' makes
            // URLDecoder throw IllegalArgumentException, which reaches the caller.
            String path = URLDecoder.decode(uri.toString(), "UTF-8");
            int index = path.lastIndexOf('/');
            if (index != -1 && index < path.length() - 1) {
                return path.substring(index + 1);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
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
