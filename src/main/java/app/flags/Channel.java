/*
 * Constant holder for four channel codes, numbered 1 through 4.
 */
package app.flags;

public @interface Channel {
    int PRIMARY = 1;
    int SECONDARY = 2;
    int TERTIARY = 3;
    int QUATERNARY = 4;
}
