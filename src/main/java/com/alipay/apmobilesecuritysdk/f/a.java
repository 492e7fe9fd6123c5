/*
 * Stores and reads encrypted string values for a module name and a key, in two places. The
 * Context-based pair keeps each value in app preferences. The Context-free pair keeps one JSON
 * object per module and reads it through SystemConfigStore. Values are encrypted with CryptoUtil's
 * key before they are stored and decrypted on read. Every failure is swallowed: readers return
 * null and writers do nothing.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CryptoUtil;
import unnamed.PreferenceUtil;
import unnamed.StorageUtil;
import unnamed.StringUtil;
import unnamed.SystemConfigStore;

public class a {
    /**
     * Returns null for a null context, a blank name or key, a blank stored value, or any
     * exception. Otherwise it returns the decrypted preference value.
     */
    public static String a(Context context, String modName, String key) {
        if (context != null && !StringUtil.isBlank(modName) && !StringUtil.isBlank(key)) {
            try {
                // The "" default makes a missing key look blank, so it returns null instead of
                // trying to decrypt.
                String str = PreferenceUtil.getString(context, modName, key, "");
                if (StringUtil.isBlank(str)) {
                    return null;
                }
                return CryptoUtil.decrypt(CryptoUtil.getKey(), str);
            } catch (Throwable localThrowable) {
            }
        }
        return null;
    }

    /**
     * Encrypts the value and stores it as a one-entry map under the module's preferences. Blank
     * names, a null context or a crypto failure leave storage untouched, and nothing tells the
     * caller.
     */
    public static void a(Context context, String modName, String key, String value) {
        if ((StringUtil.isBlank(modName)) || (StringUtil.isBlank(key)) || (context == null)) {
            return;
        }
        try {
            String str = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
            Map<String, String> localHashMap = new HashMap<String, String>();
            localHashMap.put(key, str);
            PreferenceUtil.putAll(context, modName, localHashMap);
        } catch (Throwable localThrowable) {
        }
    }

    /**
     * Holds the same class lock as the writer below, so a read cannot interleave with that
     * writer's read-modify-write of the module JSON.
     */
    public static String a(String modName, String key) {
        synchronized (a.class) {
            if ((StringUtil.isBlank(modName)) || (StringUtil.isBlank(key))) {
                return null;
            }
            try {
                String value = SystemConfigStore.read(modName);
                if (StringUtil.isBlank(value)) {
                    return null;
                }
                JSONObject json = new JSONObject(value);
                // getString throws when the key is absent; the catch turns that into null.
                value = json.getString(key);
                if (StringUtil.isBlank(value)) {
                    return null;
                }
                value = CryptoUtil.decrypt(CryptoUtil.getKey(), value);
                return value;
            } catch (Throwable e) {
            }
        }
        return null;
    }

    /**
     * Read-modify-write under the class lock. It loads the module's JSON, keeps the other keys,
     * and replaces this key with the encrypted value. The whole JSON then goes to a system
     * property and, when possible, to a file.
     */
    public static void a(String modName, String key, String value) {
        synchronized (a.class) {
            if ((StringUtil.isBlank(modName)) || (StringUtil.isBlank(key))) {
                return;
            }
            try {
                String oldConfig = SystemConfigStore.read(modName);
                JSONObject json = new JSONObject();
                if (StringUtil.isNotBlank(oldConfig)) {
                    try {
                        // Unparseable old config is dropped and writing starts from an empty
                        // object, so earlier keys in it are lost.
                        json = new JSONObject(oldConfig);
                    } catch (Exception e) {
                    }
                }
                json.put(key, CryptoUtil.encrypt(CryptoUtil.getKey(), value));
                String newConfig = json.toString();
                try {
                    // setProperty can throw SecurityException, which is caught so the file
                    // write below still runs.
                    System.setProperty(modName, newConfig);
                } catch (Throwable th) {
                }
                if (StorageUtil.canUseExternalStorage()) {
                    String filename = ".SystemConfig" + File.separator + modName;
                    try {
                        // keep a copy on external storage
                        if (StorageUtil.canUseExternalStorage()) {
                            File file = new File(Environment.getExternalStorageDirectory(), filename);
                            // Creates the .SystemConfig folder first. Files.write with no options
                            // creates the file or overwrites it whole.
                            file.getParentFile().mkdirs();
                            Files.write(file.toPath(), newConfig.getBytes(StandardCharsets.UTF_8));
                        }
                    } catch (Exception e2) {
                    }
                }
            } catch (Throwable th) {
            }
        }
    }
}
