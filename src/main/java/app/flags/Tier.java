/*
 * Constant holder for four tier codes, rising from BASIC 1 to ULTRA 4.
 */
package app.flags;

public @interface Tier {
    int BASIC = 1;
    int STANDARD = 2;
    int PREMIUM = 3;
    int ULTRA = 4;
}
