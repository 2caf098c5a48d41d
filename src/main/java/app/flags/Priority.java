/*
 * Constant holder for priority codes where a larger number means higher priority, from 1 to 4.
 */
package app.flags;

public @interface Priority {
    int HIGHEST = 4;
    int HIGH_PRIORITY = 3;
    int LOW_PRIORITY = 2;
    int LOWEST = 1;
}
