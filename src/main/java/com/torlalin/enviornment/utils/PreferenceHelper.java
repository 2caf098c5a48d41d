/*
 * Wraps one Android SharedPreferences file and a single Editor created for it. It offers typed
 * reads and writes by key or by string-resource key, removal, and storage of Serializable objects
 * as text. Each write stages the change on the shared editor and persists it at once:
 * asynchronously with apply, or synchronously with commit in the Sync variants. To save an object,
 * putObject serializes it, encodes it with Base64Encoder and stores it as a string. getObject
 * turns that string back into bytes with StringUtils.toBytes and deserializes them.
 */
package com.torlalin.enviornment.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.config.env.EnvironmentManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.Set;

@SuppressWarnings("ALL")
public class PreferenceHelper {

    /**
     * Read only to resolve string-resource ids into key text.
     */
    public final Context context;

    public final SharedPreferences preferences;
    /**
     * Created once in the constructor and reused by every write; since each write applies or
     * commits right after staging, nothing stays pending between calls.
     */
    public final SharedPreferences.Editor editor;

    public PreferenceHelper(Context context, String name) {
        // Opens the named file in MODE_PRIVATE.
        this(context, context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public PreferenceHelper(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.editor = this.preferences.edit();
    }

    public static PreferenceHelper getDefault() {
        return getInstance(null);
    }

    /**
     * Builds a new helper, and with it a new editor, on every call; a null or empty name selects
     * the default preferences file, any other name a private named file. Both branches take the
     * context from EnvironmentManager's instance.
     */
    public static PreferenceHelper getInstance(@Nullable String name) {
        if (TextUtils.isEmpty(name)) {
            //使用默认文件
            return new PreferenceHelper(EnvironmentManager.getInstance().getContext(), PreferenceManager.getDefaultSharedPreferences(EnvironmentManager.getInstance().getContext()));
        } else {
            return new PreferenceHelper(EnvironmentManager.getInstance().getContext(), name);
        }
    }


    /************************************************************/
    //                    通过R.string.xxx取值
    /************************************************************/

    public float getFloatRes(int stringRes, float defaultInt) {
        // The Res variants turn the resource id into key text with context.getString and defer to
        // the plain getter, so a value written by resource id can also be read by that text.
        return getFloat(context.getString(stringRes), defaultInt);
    }

    public int getIntRes(int stringRes, int defaultInt) {
        return getInt(context.getString(stringRes), defaultInt);
    }

    public long getLongRes(int stringRes, long defaultInt) {
        return getLong(context.getString(stringRes), defaultInt);
    }

    public String getStringRes(int stringRes, String defaultInt) {
        return getString(context.getString(stringRes), defaultInt);
    }

    public boolean getBooleanRes(int stringRes, boolean defaultInt) {
        return getBoolean(context.getString(stringRes), defaultInt);
    }

    public void putFloatRes(int stringRes, float defaultInt) {
        // Writes work the same way: the resolved text becomes the key and the value is applied
        // asynchronously.
        putFloat(context.getString(stringRes), defaultInt);
    }

    public void putIntRes(int stringRes, int defaultInt) {
        putInt(context.getString(stringRes), defaultInt);
    }

    public void putLongRes(int stringRes, long defaultInt) {
        putLong(context.getString(stringRes), defaultInt);
    }

    public void putStringRes(int stringRes, String defaultInt) {
        putString(context.getString(stringRes), defaultInt);
    }

    public void putBooleanRes(int stringRes, boolean defaultInt) {
        putBoolean(context.getString(stringRes), defaultInt);
    }

    /************************************************************/
    //                      以下为具体实现
    /************************************************************/

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public float getFloat(String key, float defaultValue) {
        // Reading a key that was stored with another type makes SharedPreferences throw
        // ClassCastException.
        return preferences.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * map.put & apply 异步提交，不堵塞线程
     */
    public void putFloat(String key, float value) {
        // apply updates the in-memory map at once and saves to disk in the background, so a later
        // read through this helper already sees the value.
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public void putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 删除保存的所有数据
     */
    public void clear() {
        // Removes only the entries of the file this helper wraps.
        editor.clear();
        editor.apply();
    }

    /**
     * map.put & commit 马上同步提交保存，可能会堵塞线程
     */

    public void putIntSync(String key, int value) {
        editor.putInt(key, value);
        // commit blocks until the file is written and returns whether it succeeded; that result is
        // not passed on.
        editor.commit();
    }

    public void putLongSync(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putStringSync(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putBooleanSync(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns null when the key is absent, when the stored string is empty, or when reading fails
     * with one of the caught stream or class errors.
     */
    @Nullable
    public <T> T getObject(String key) {
        try {
            if (preferences != null) {
                //判断是否有这个保存项
                if (preferences.contains(key)) {
                    // A key holding a non-String value throws ClassCastException, which the
                    // catches below do not cover.
                    String objectStr = preferences.getString(key, "");
                    if (TextUtils.isEmpty(objectStr)) {
                        return null;
                    }
                    // StringUtils.toBytes must reverse the Base64Encoder.encode step in putObject,
                    // or readObject will not find a valid stream header.
                    byte[] buffer = StringUtils.toBytes(objectStr);
                    //Byte 转化为ByteArrayInputStream
                    ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
                    //从字节流中读取对象
                    ObjectInputStream objectInputStream = new ObjectInputStream(bais);
                    Object result = objectInputStream.readObject();
                    // Unchecked cast: a stored object of another type fails only where the caller
                    // assigns it.
                    return (T) result;
                }
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Persists at once like the put methods; removeSync waits for the commit instead.
     */
    public void remove(String key) {
        editor.remove(key);
        editor.apply();
    }

    public void removeSync(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void putObject(String key, Object value) {
        try {
            // A non-Serializable value raises an IOException that the catch below prints, so the
            // call returns without storing anything.
            if (editor == null || !(value instanceof Serializable)) {
                throw new IOException("对象不可序列化");
            }
            //Byte输入/输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //将对象写入字节流
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
            // A field that cannot be serialized throws NotSerializableException, an IOException,
            // which lands in the same catch.
            objectOutputStream.writeObject(value);
            // The bytes become text so they fit a String entry, which getObject reads back.
            String cartItemBase64 = Base64Encoder.encode(baos.toByteArray());
            editor.putString(key, cartItemBase64);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
