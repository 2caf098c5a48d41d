// Stand-in for the "fit" SharedPreferences mapping library (not served by the registry): only what this app calls.
// Its generated *_Preference classes (in the app) do the field work; this part finds them and stores objects in files.
package fit.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Helpers of the generated classes: the preferences editor of an id, and objects kept in private files. */
public class b {

    public static SharedPreferences.Editor a(Context context, String id) {
        return context.getSharedPreferences(id, 0).edit();
    }

    /** Writes a Serializable object to the app's private file of that name; a failure keeps nothing. */
    public static void writeObject(Context context, String name, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (Exception e) {
            context.deleteFile(name);
        }
    }

    /** The object written under that name; null when there is none or it can't be read. */
    public static Object readObject(Context context, String name) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(name))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
