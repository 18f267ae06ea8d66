/*
 * Parses JSON with fastjson, printing each parse failure and returning null for it. It also
 * serialises with fastjson and holds one shared Gson that is built on first use.
 */
package com.welmelio.peripage.util;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * json解析工具类
 */

public abstract class JsonUtils {

    public static <T> List<T> parseList(String json, Class<T> objClass) {
        try {
            return JSON.parseArray(json, objClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T parseObject(String json, Class<T> objClass) {
        try {
            return JSON.parseObject(json, objClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Gson gson;

    /**
     * Built on first call without inner-class serialisation or HTML escaping, then reused. The
     * field is public, so a Gson assigned elsewhere is returned instead.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().disableInnerClassSerialization()//防止内部类的实体类的变成json字符串
                    .disableHtmlEscaping()//不转义HTML字符
                    .create();
        }
        return gson;
    }

    public static String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }
}
