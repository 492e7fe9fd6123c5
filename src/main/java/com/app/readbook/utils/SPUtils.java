/*
 * A lazily created singleton over the "readbook" SharedPreferences file. Booleans are stored as
 * they are; any other object is turned into JSON through GsonUtil and read back into the class
 * asked for. Writes use apply, so they are saved in the background.
 */
package com.app.readbook.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.readbook.bsae.App;

/**
 * The app's settings in one SharedPreferences file; objects are kept as JSON.
 */
public class SPUtils {

    private static SPUtils instance;

    private SharedPreferences sp() {
        return App.getAppContext().getSharedPreferences("readbook", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) instance = new SPUtils();
        return instance;
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, Object value) {
        sp().edit().putString(key, GsonUtil.GsonString(value)).apply();
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public <T> T getObject(String key, Class<T> cls) {
        String json = sp().getString(key, null);
        // A missing key gives null, not a default object.
        return json == null ? null : GsonUtil.GsonToBean(json, cls);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
