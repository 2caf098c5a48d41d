/*
 * Constant holder for two direction codes: UP is 0 and DOWN is 1.
 */
package app.flags;

public @interface Direction {
    int UP = 0;
    int DOWN = 1;
}
