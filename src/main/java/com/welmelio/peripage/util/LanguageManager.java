/*
 * Works out the current language id again on every call by reading preferences, so a newly saved
 * choice takes effect at once. The id selects a Locale from LOCALES and a name from NAMES, both at
 * index id - 1. isKnown keeps every lookup inside those tables. setLanguage pushes a locale into
 * the default locale and into the resources. detectLanguageIdFromLocale only computes an id and
 * stores nothing.
 */
package com.welmelio.peripage.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;

import java.util.Locale;

/**
 * Maps the app's language ids to locales. The ids are the server's language ids, the same ones
 * LanguageSetPresenter lists: 1 Simplified Chinese, 2 Traditional Chinese, 3 English, 4 Japanese,
 * 5 Korean, 6 Thai, 7 German, 8 French, 9 Russian, 10 Spanish, 11 Portuguese, 12 Vietnamese,
 * 13 Indonesian, 14 Italian, 15 Malay, 16 Filipino, 17 Hindi, 18 Arabic, 19 Turkish.
 * The chosen language is the saved "languageEntity"; without one the language detected from the
 * system at start-up ("sysLanguage") is used.
 */
public class LanguageManager {

    /**
     * Used as the fallback for unknown, unsaved or out-of-range ids.
     */
    private static final int LANGUAGE_ENGLISH = 3;

    /**
     * Position id - 1 holds the locale for that id, so the table must stay in id order. Its
     * length, 19, is the highest valid id.
     */
    private static final Locale[] LOCALES = {
            Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH, Locale.JAPANESE,
            Locale.KOREAN, new Locale("th"), Locale.GERMAN, Locale.FRENCH, new Locale("ru"),
            new Locale("es"), new Locale("pt"), new Locale("vi"), new Locale("in"), Locale.ITALIAN,
            new Locale("ms"), new Locale("fil"), new Locale("hi"), new Locale("ar"), new Locale("tr")
    };

    /**
     * Names as the language entities carry them (LanguageEntity.getName), indexed by id - 1.
     */
    private static final String[] NAMES = {
            "简体中文", "繁体中文", "英语", "日语", "韩语", "泰语", "德语", "法语", "俄语", "西班牙语",
            "葡萄牙语", "越南语", "印尼语", "意大利语", "马来语", "菲律宾语", "印地语", "阿拉伯语", "土耳其语"
    };

    private static LanguageManager instance;

    private LanguageManager() {
    }

    public static synchronized LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager();
        }
        return instance;
    }

    /**
     * Maps the system locale to a language id; any language not in the list gives English.
     */
    public int detectLanguageIdFromLocale(Context context) {
        // The system resources keep reporting the device locale after setLanguage changes the
        // app's configuration, so the app's own choice does not affect detection.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage().toLowerCase(Locale.ROOT);
        String country = locale.getCountry().toUpperCase(Locale.ROOT);
        switch (language) {
            case "zh":
                // Chinese is split by region: TW, HK and MO give 2, and any other region, such as
                // CN or SG, gives 1.
                return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? 2 : 1;
            case "en":
                return 3;
            case "ja":
                return 4;
            case "ko":
                return 5;
            case "th":
                return 6;
            case "de":
                return 7;
            case "fr":
                return 8;
            case "ru":
                return 9;
            case "es":
                return 10;
            case "pt":
                return 11;
            case "vi":
                return 12;
            // Both codes for Indonesian are accepted, because Java's Locale has long reported "in"
            // for "id".
            case "in":
            case "id":
                return 13;
            case "it":
                return 14;
            case "ms":
                return 15;
            // Filipino can appear either as "fil" or as Tagalog "tl".
            case "fil":
            case "tl":
                return 16;
            case "hi":
                return 17;
            case "ar":
                return 18;
            case "tr":
                return 19;
            default:
                return LANGUAGE_ENGLISH;
        }
    }

    /**
     * Reads the preferences through context, so it also works before MyApplication.onCreate.
     */
    private int currentLanguageId(Context context) {
        // A saved entity wins only when its id is between 1 and 19. Otherwise the stored system
        // language is used, and English when that is also out of range. Example: a saved id of 25
        // with sysLanguage 4 gives 4.
        Object saved = PreferencesUtils.getObject(context, "languageEntity");
        if (saved instanceof LanguageEntity && isKnown(((LanguageEntity) saved).getId())) {
            return ((LanguageEntity) saved).getId();
        }
        int system = PreferencesUtils.readInt(context, "sysLanguage", LANGUAGE_ENGLISH);
        return isKnown(system) ? system : LANGUAGE_ENGLISH;
    }

    private static boolean isKnown(int languageId) {
        return languageId >= 1 && languageId <= LOCALES.length;
    }

    public int getCurrentLanguageId() {
        // Goes through MyApplication.getInstance(), so the application object must already exist;
        // getLocale(Context) takes the caller's context instead.
        return currentLanguageId(MyApplication.getInstance());
    }

    /**
     * Returns the same id as getCurrentLanguageId, as do the three getters below.
     */
    public int getLanguage() {
        return getCurrentLanguageId();
    }

    public int getLanguageId() {
        return getCurrentLanguageId();
    }

    public int getLanguageIndex() {
        return getCurrentLanguageId();
    }

    public int getLanguageType() {
        return getCurrentLanguageId();
    }

    public String getLanguageDisplayName() {
        // The id here is always 1 to 19, so id 3, for example, reads NAMES[2].
        return NAMES[getCurrentLanguageId() - 1];
    }

    private Locale getLocale(int languageId) {
        // Ids outside the table fall back to English.
        return isKnown(languageId) ? LOCALES[languageId - 1] : Locale.ENGLISH;
    }

    public Locale getLocale(Context context) {
        return getLocale(currentLanguageId(context));
    }

    /**
     * Applies the locale of languageId to context's resources and to the application's. With
     * recreate set, an activity is recreated so its views are inflated again in the new language.
     */
    public void setLanguage(Context context, int languageId, boolean recreate) {
        Locale locale = getLocale(languageId);
        // Changing the default locale also changes formatting that uses no explicit locale, such
        // as String.format.
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        Context app = context.getApplicationContext();
        // The application's resources are updated separately. The check skips a second update when
        // context already is the application.
        if (app != null && app != context) {
            updateResources(app.getResources(), locale);
        }
        // Other contexts only get their resources changed, and views that are already built keep
        // their old text.
        if (recreate && context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // The layout direction follows the locale, so Arabic (id 18) turns layouts right-to-left.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
