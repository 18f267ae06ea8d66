/*
 * Each public method picks a recognition kind and passes it to run. run builds the request
 * parameters, starts the SDK call, and turns the SDK's success or error callback into a listener
 * call carrying that kind. Several public methods share a kind, so the kind decides which SDK call
 * is made, not the method. OCR.getInstance(context) is fetched again on every request.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;

/**
 * Text recognition through the Baidu OCR SDK. The listener runs on the main thread with the
 * recognition kind (1 general basic, 2 accurate basic, 3 general, 4 accurate; the server counts
 * usage by it), an error message ("" on success) and the recognised lines joined by newlines.
 * language is the SDK's language type ("CHN_ENG", "ENG", "JAP", ...).
 */
public abstract class OcrHelper {

    /**
     * These values reach the listener unchanged as its type argument.
     */
    private static final int GENERAL_BASIC = 1;
    private static final int ACCURATE_BASIC = 2;
    private static final int GENERAL = 3;
    private static final int ACCURATE = 4;

    public interface OcrResultListener {
        void onResult(int type, String error, String text);
    }

    private static void run(Context context, int type, String language, String imagePath, OcrResultListener listener) {
        // Kinds 3 and 4 need GeneralParams, a subtype of GeneralBasicParams, because their SDK
        // calls take it. The casts in the switch below rely on this choice.
        GeneralBasicParams params = type == GENERAL || type == ACCURATE ? new GeneralParams() : new GeneralBasicParams();
        params.setImageFile(new File(imagePath));
        // Asks the SDK to detect the image orientation so that rotated photos are also read.
        params.setDetectDirection(true);
        // With no language given, the SDK's default language type applies.
        if (!TextUtils.isEmpty(language)) {
            params.setLanguageType(language);
        }
        OnResultListener<GeneralResult> callback = new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // A newline goes only between lines: words "A" and "B" give "A\nB". A null result
                // or a null word list gives "".
                StringBuilder text = new StringBuilder();
                if (result != null && result.getWordList() != null) {
                    for (WordSimple word : result.getWordList()) {
                        if (text.length() > 0) {
                            text.append('\n');
                        }
                        text.append(word.getWords());
                    }
                }
                // The SDK may call back off the main thread, so the listener is posted to the UI
                // thread. type is the kind this run started with.
                ThreadUtils.runOnUiThread(() -> listener.onResult(type, "", text.toString()));
            }

            @Override
            public void onError(OCRError error) {
                // Without a message, the error code is sent as its decimal text.
                String message = error.getMessage() != null ? error.getMessage() : String.valueOf(error.getErrorCode());
                ThreadUtils.runOnUiThread(() -> listener.onResult(type, message, ""));
            }
        };
        OCR ocr = OCR.getInstance(context);
        // Kind 1 and any unrecognised value take the default branch, the general basic call.
        switch (type) {
            case ACCURATE_BASIC:
                ocr.recognizeAccurateBasic(params, callback);
                break;
            case GENERAL:
                ocr.recognizeGeneral((GeneralParams) params, callback);
                break;
            case ACCURATE:
                ocr.recognizeAccurate((GeneralParams) params, callback);
                break;
            default:
                ocr.recognizeGeneralBasic(params, callback);
                break;
        }
    }

    /**
     * The precise online recognition.
     */
    public static void recognize(Context context, String language, String imagePath, OcrResultListener listener) {
        run(context, ACCURATE_BASIC, language, imagePath, listener);
    }

    /**
     * recognizeQuick, recognizeBasic and recognizeLocal all run kind 1 and differ only in name.
     */
    public static void recognizeQuick(Context context, String language, String imagePath, OcrResultListener listener) {
        run(context, GENERAL_BASIC, language, imagePath, listener);
    }

    public static void recognizeBasic(Context context, String language, String imagePath, OcrResultListener listener) {
        run(context, GENERAL_BASIC, language, imagePath, listener);
    }

    public static void recognizeLocal(Context context, String language, String imagePath, OcrResultListener listener) {
        run(context, GENERAL_BASIC, language, imagePath, listener);
    }

    public static void recognizeGeneral(Context context, String language, String imagePath, OcrResultListener listener) {
        run(context, GENERAL, language, imagePath, listener);
    }

    /**
     * Runs kind 3, the same as recognizeGeneral.
     */
    public static void recognizeWithHistory(Context context, String language, String imagePath, OcrResultListener listener) {
        run(context, GENERAL, language, imagePath, listener);
    }

    public static void recognizeAccurate(Context context, String language, String imagePath, OcrResultListener listener) {
        // Kind 4 goes through GeneralParams, as chosen in run.
        run(context, ACCURATE, language, imagePath, listener);
    }
}
