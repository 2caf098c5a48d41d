// Stand-in for the "fit" SharedPreferences mapping library (not served by the registry): only what this app calls.
// Its generated *_Preference classes (in the app) do the field work; this part finds them and stores objects in files.
package fit;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores objects of @SharedPreferenceAble classes under their class name. */
public class Fit {

    @SuppressWarnings("unchecked")
    private static <T> MM<T> preference(Class<?> cls) {
        try {
            return (MM<T>) Class.forName(cls.getName() + "_Preference").newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no generated preference for " + cls.getName(), e);
        }
    }

    /** Reads the stored object (fields left empty when nothing was saved). */
    public static <T> T a(Context context, Class<T> cls) {
        MM<T> mm = preference(cls);
        return mm.get(context, cls.getName());
    }

    /** Saves the object. */
    public static <T> void a(Context context, T object) {
        MM<T> mm = preference(object.getClass());
        SharedPreferences.Editor editor = mm.save(context, object.getClass().getName(), object);
        if (editor != null) {
            editor.apply();
        }
    }

    /** Clears what was saved for the class. */
    public static void b(Context context, Class<?> cls) {
        preference(cls).clearFields(context, cls.getName());
        context.getSharedPreferences(cls.getName(), 0).edit().clear().apply();
    }
}
