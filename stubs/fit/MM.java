// Stand-in for the "fit" SharedPreferences mapping library (not served by the registry): only what this app calls.
// Its generated *_Preference classes (in the app) do the field work; this part finds them and stores objects in files.
package fit;

import android.content.Context;
import android.content.SharedPreferences;

/** A generated <Class>_Preference: saves, reads and clears one class's fields under an id. */
public interface MM<T> {
    SharedPreferences.Editor save(Context context, String id, T object);

    T get(Context context, String id);

    void clearFields(Context context, String id);
}
