/*
 * Holds one public boolean, enabled, which is false by default and has a getter and setter.
 */
package app.event;

/**
 * 可用
 */
public class EnabledFlag {

    public boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
