/*
 * Constant holder for three weight codes, rising from LIGHT 1 to HEAVY 3.
 */
package app.flags;

public @interface Weight {
    int LIGHT = 1;
    int MEDIUM = 2;
    int HEAVY = 3;
}
