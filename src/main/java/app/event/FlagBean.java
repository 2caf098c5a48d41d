/*
 * Holds one public boolean flag; the no-argument constructor leaves it false.
 */
package app.event;

/**
 * 标志
 */
public class FlagBean {

    public boolean flag;

    public FlagBean() {
    }
}
