// Stand-in for the "fit" SharedPreferences mapping library (not served by the registry): only what this app calls.
// Its generated *_Preference classes (in the app) do the field work; this part finds them and stores objects in files.
package fit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class stored by Fit through its generated <Class>_Preference. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SharedPreferenceAble {
}
