/*
 * The returned editor is typed as SharedPreferences.Editor, so calls chained onto a wrapper's
 * result go through that interface rather than through these static methods. No wrapper checks or
 * converts its arguments; each one passes them to the matching suffixed method.
 */
package app.kv;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.mi.drariro.kv.DrariRoKVStore;

import java.util.Set;

/**
 * Static wrappers that expose the suffixed DrariRoKVStore.Editor methods under SharedPreferences
 * names. Each returns that call's result, and editor must be non-null.
 */
public final class KvEditorExtensions {

    /**
     * A null value is allowed by the annotation and is passed to putString_2 as it is.
     */
    public static SharedPreferences.Editor putString(DrariRoKVStore.Editor editor, String key, @Nullable String value) {
        return editor.putString_2(key, value);
    }

    /**
     * values may be null, and the set reference is handed straight to putStringSet_2.
     */
    public static SharedPreferences.Editor putStringSet(DrariRoKVStore.Editor editor, String key,
                                                        @Nullable Set<String> values) {
        return editor.putStringSet_2(key, values);
    }

    public static SharedPreferences.Editor putInt(DrariRoKVStore.Editor editor, String key, int value) {
        return editor.putInt_2(key, value);
    }

    public static SharedPreferences.Editor putLong(DrariRoKVStore.Editor editor, String key, long value) {
        return editor.putLong_2(key, value);
    }

    public static SharedPreferences.Editor putFloat(DrariRoKVStore.Editor editor, String key, float value) {
        return editor.putFloat_2(key, value);
    }

    public static SharedPreferences.Editor putBoolean(DrariRoKVStore.Editor editor, String key, boolean value) {
        return editor.putBoolean_2(key, value);
    }

    public static SharedPreferences.Editor remove(DrariRoKVStore.Editor editor, String key) {
        return editor.remove_2(key);
    }

    public static SharedPreferences.Editor clear(DrariRoKVStore.Editor editor) {
        return editor.clear_2();
    }
}
