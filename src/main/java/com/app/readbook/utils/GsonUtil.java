/*
 * Converts objects to JSON and back through one shared Gson instance; SPUtils stores its objects
 * this way.
 */
package com.app.readbook.utils;

import com.google.gson.Gson;

/**
 * Objects to JSON text and back.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
