/*
 * Bare holder of one public int count, starting at zero.
 */
package app.event;

public class CounterHolder {

    public int count;
}
