/*
 * Opens an editor on a DrariRoKVStore through edit_2, typed as SharedPreferences.Editor.
 */
package app.kv;

import android.content.SharedPreferences;

import com.mi.drariro.kv.DrariRoKVStore;

public final class KvEditorFactory {

    public static SharedPreferences.Editor edit(DrariRoKVStore store) {
        return store.edit_2();
    }
}
