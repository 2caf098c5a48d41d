/*
 * Annotation type whose body only declares two int constants.
 */
package app.constants2;

public @interface ModeNumbers {
    int MODE_THREE = 3;
    int MODE_FOUR = 4;

}
