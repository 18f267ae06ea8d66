/*
 * Every method opens the same preferences file by name and saves with apply. apply updates memory
 * at once and writes to disk in the background. Objects go through JsonUtils' Gson. putObject
 * writes the JSON and its type entry in one edit. getObject(key, clazz) reads only the JSON.
 * getObject(context, key) rebuilds the type from the type entry.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.app.MyApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide settings in one SharedPreferences file. The overloads without a Context use the
 * application context, so they only work once MyApplication.onCreate has run.
 * Objects are stored as Gson JSON; the class name is kept beside them under key + TYPE_SUFFIX so
 * that getObject(Context, key) can read them back without a class.
 */
public abstract class PreferencesUtils {

    /**
     * Public so other code can open the same file.
     */
    public static final String PREFERENCE_NAME = "PeriPage";
    /**
     * For example, the type entry for "user" is stored under "user@type".
     */
    private static final String TYPE_SUFFIX = "@type";

    private static SharedPreferences prefs(Context context) {
        // A null context falls back to the application, which must already exist.
        Context ctx = context != null ? context : MyApplication.getInstance();
        return ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(null);
    }

    // region int
    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static int readInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // apply returns before the disk write, but a read right after it already sees the new
        // value.
        prefs().edit().putInt(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
    // endregion

    // region boolean, float, long
    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static long getLong(String key) {
        // Returns 0 when nothing is stored.
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
    // endregion

    // region String
    /**
     * Returns "" when nothing is stored under key.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * The long is kept as its decimal string, so it must be read back with getString.
     */
    public static void putString(String key, long value) {
        putString(key, String.valueOf(value));
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void putStringValue(String key, String value) {
        putString(key, value);
    }

    /**
     * The list is kept as one JSON array string.
     */
    public static void putStringList(String key, List<String> values) {
        // A null list is stored as "[]".
        putString(key, JsonUtils.getGson().toJson(values == null ? new ArrayList<String>() : values));
    }

    /**
     * Returns an empty list, never null, when nothing is stored or the JSON does not parse.
     */
    public static List<String> getStringList(String key) {
        String json = getString(key, "");
        List<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = JsonUtils.getGson().fromJson(json, new TypeToken<List<String>>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list != null ? list : new ArrayList<String>();
    }
    // endregion

    /**
     * Stores value by its runtime type: Integer, Boolean, Float, Long and String go to the
     * matching typed setter, anything else is stored as an object, and null removes the key.
     */
    public static void put(String key, Object value) {
        // Types other than the five listed go to putObject. For example, put("k", 2.5) stores the
        // JSON 2.5 with type java.lang.Double.
        if (value == null) {
            remove(key);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof String) {
            putString(key, (String) value);
        } else {
            putObject(key, value);
        }
    }

    // region objects
    /**
     * Saves value as JSON; null removes the entry. For a non-empty list the element class is
     * recorded too, so the list reads back with typed elements.
     */
    public static void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The runtime class name is recorded so getObject(context, key) can rebuild that exact
        // class.
        String type = value.getClass().getName();
        // Only the first element decides the element type, giving "java.util.List<" plus that
        // element's class name plus ">". An empty list, or one that starts with null, keeps its
        // own class name, such as java.util.ArrayList.
        if (value instanceof List && !((List) value).isEmpty() && ((List) value).get(0) != null) {
            type = List.class.getName() + "<" + ((List) value).get(0).getClass().getName() + ">";
        }
        // One editor writes both keys, so they are applied together.
        prefs().edit()
                .putString(key, JsonUtils.getGson().toJson(value))
                .putString(key + TYPE_SUFFIX, type)
                .apply();
    }

    public static void saveObject(String key, Object value) {
        putObject(key, value);
    }

    /**
     * Returns null when nothing is stored or the JSON does not parse into clazz.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        // The type entry is not read here; clazz alone decides the result.
        String json = getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonUtils.getGson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Behaves exactly like getObject(key, clazz), as does getEntity below.
     */
    public static <T> T get(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    public static <T> T getEntity(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    /**
     * Reads an object saved by putObject, using the class recorded at save time.
     */
    public static Object getObject(Context context, String key) {
        SharedPreferences sp = prefs(context);
        String json = sp.getString(key, "");
        String type = sp.getString(key + TYPE_SUFFIX, "");
        // Both entries are needed, so a plain string saved with putString reads back as null here.
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(type)) {
            return null;
        }
        try {
            Type target;
            int open = type.indexOf('<');
            // A recorded list type is cut between '<' and the last character:
            // "java.util.List<a.B>" gives a.B, and the target becomes List<a.B>.
            if (open > 0) {
                Class<?> element = Class.forName(type.substring(open + 1, type.length() - 1));
                target = TypeToken.getParameterized(List.class, element).getType();
            } else {
                // Otherwise the whole recorded name is the class.
                target = Class.forName(type);
            }
            return JsonUtils.getGson().fromJson(json, target);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object readObject(Context context, String key) {
        return getObject(context, key);
    }
    // endregion

    public static void remove(String key) {
        // Removes both the value and its type entry.
        prefs().edit().remove(key).remove(key + TYPE_SUFFIX).apply();
    }
}
