/*
 * Holds one public boolean, primary, which is false by default and has a getter and setter.
 */
package app.event;

/**
 * 主要
 */
public class PrimaryFlag {

    public boolean primary;

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }
}
