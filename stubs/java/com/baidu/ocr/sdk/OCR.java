// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk): only what this app calls.
// Baidu's recognition cloud does not exist here. Text is recognised on this machine by Tesseract
// (through tess4j and the system's libtesseract with its language data), and handed back in the
// JSON shape of the service. As with the SDK, results come to the listener on a worker thread.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class OCR {

    /** Where Debian's tesseract-ocr packages put the language data. */
    private static final String[] TESSDATA_DIRS = {
            "/usr/share/tesseract-ocr/5/tessdata", "/usr/share/tesseract-ocr/4.00/tessdata"};
    /** The service's language types and Tesseract's language names. */
    private static final Map<String, String> LANGUAGES = new HashMap<>();

    static {
        LANGUAGES.put("CHN_ENG", "chi_sim+eng");
        LANGUAGES.put("ENG", "eng");
        LANGUAGES.put("JAP", "jpn");
        LANGUAGES.put("KOR", "kor");
        LANGUAGES.put("GER", "deu");
        LANGUAGES.put("FRE", "fra");
        LANGUAGES.put("RUS", "rus");
        LANGUAGES.put("SPA", "spa");
        LANGUAGES.put("POR", "por");
    }

    private static OCR instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Answers with a token when Tesseract's language data is installed, or an error. */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        // The SDK gets its token from Baidu's server using the app's license file; here the token
        // is a fixed string and only the presence of English language data is checked.
        worker.execute(() -> {
            if (tessdataDir() == null) {
                listener.onError(new OCRError(OCRError.ENGINE_NOT_AVAILABLE,
                        "no Tesseract language data (install tesseract-ocr-eng)", null));
            } else {
                listener.onResult(new AccessToken("tesseract"));
            }
        });
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        recognize(params, false, listener);
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        // The same local Tesseract pass as recognizeGeneralBasic, while the SDK sends this to the
        // service's higher-accuracy recognition.
        recognize(params, false, listener);
    }

    public void recognizeGeneral(GeneralParams params, OnResultListener<GeneralResult> listener) {
        recognize(params, params.isVertexesLocation(), listener);
    }

    public void recognizeAccurate(GeneralParams params, OnResultListener<GeneralResult> listener) {
        recognize(params, params.isVertexesLocation(), listener);
    }

    public void release() {
    }

    private void recognize(final GeneralBasicParams params, final boolean withLocation,
                           final OnResultListener<GeneralResult> listener) {
        worker.execute(() -> {
            try {
                listener.onResult(recognizeNow(params, withLocation));
            } catch (OCRError error) {
                listener.onError(error);
            }
        });
    }

    private GeneralResult recognizeNow(GeneralBasicParams params, boolean withLocation) throws OCRError {
        File dataDir = tessdataDir();
        if (dataDir == null) {
            throw new OCRError(OCRError.ENGINE_NOT_AVAILABLE, "no Tesseract language data", null);
        }
        BufferedImage image;
        try {
            image = params.getImageFile() == null ? null : ImageIO.read(params.getImageFile());
        } catch (IOException e) {
            throw new OCRError(OCRError.IMAGE_UNREADABLE, "image unreadable", e);
        }
        if (image == null) {
            throw new OCRError(OCRError.IMAGE_UNREADABLE, "image unreadable", null);
        }
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(dataDir.getPath());
        tesseract.setLanguage(installedLanguages(dataDir, params.getLanguageType()));
        List<Word> lines;
        try {
            lines = tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_TEXTLINE);
        } catch (RuntimeException | LinkageError e) {
            throw new OCRError(OCRError.RECOGNIZE_ERROR, "recognize error", e);
        }

        List<WordSimple> words = new ArrayList<>();
        JsonArray wordsResult = new JsonArray();
        for (Word line : lines) {
            String text = line.getText().trim();
            if (text.isEmpty()) {
                continue;
            }
            words.add(new WordSimple(text));
            JsonObject item = new JsonObject();
            item.addProperty("words", text);
            // Only vertexes_location is added; the service's located recognition also gives each
            // line a location box (left, top, width and height).
            if (withLocation) {
                item.add("vertexes_location", corners(line.getBoundingBox()));
            }
            wordsResult.add(item);
        }
        JsonObject json = new JsonObject();
        json.addProperty("log_id", System.currentTimeMillis());
        // Always 0, since setDetectDirection is never read here, while the service reports the
        // detected text direction when asked.
        json.addProperty("direction", 0);
        json.addProperty("words_result_num", words.size());
        json.add("words_result", wordsResult);
        return new GeneralResult(json.toString(), words);
    }

    /** Top left, top right, bottom right, bottom left, as {x, y} points. */
    private static JsonArray corners(Rectangle box) {
        int[][] points = {{box.x, box.y}, {box.x + box.width, box.y},
                {box.x + box.width, box.y + box.height}, {box.x, box.y + box.height}};
        JsonArray array = new JsonArray();
        for (int[] p : points) {
            JsonObject point = new JsonObject();
            point.addProperty("x", p[0]);
            point.addProperty("y", p[1]);
            array.add(point);
        }
        return array;
    }

    /** TESSDATA_PREFIX, or Debian's folder, when it holds English data at least (the server stand-in reads photos with it too). */
    public static File tessdataDir() {
        List<String> dirs = new ArrayList<>();
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null) {
            dirs.add(prefix);
        }
        for (String dir : TESSDATA_DIRS) {
            dirs.add(dir);
        }
        for (String dir : dirs) {
            if (new File(dir, "eng.traineddata").isFile()) {
                return new File(dir);
            }
        }
        return null;
    }

    /** The requested languages whose data is installed, or English. */
    private static String installedLanguages(File dataDir, String languageType) {
        String wanted = LANGUAGES.get(languageType);
        List<String> installed = new ArrayList<>();
        if (wanted != null) {
            for (String language : wanted.split("\\+")) {
                if (new File(dataDir, language + ".traineddata").isFile()) {
                    installed.add(language);
                }
            }
        }
        return installed.isEmpty() ? "eng" : String.join("+", installed);
    }
}
