/*
 * Constant holder for four ordered phase codes, from START 1 to END 4.
 */
package app.flags;

public @interface Phase {
    int START = 1;
    int MIDDLE = 2;
    int LATE = 3;
    int END = 4;
}
