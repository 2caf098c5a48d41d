/*
 * Annotation type whose body only declares four int constants, one to four.
 */
package app.constants2;

public @interface TypeNumbers {
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    int TYPE_FOUR= 4;
}
