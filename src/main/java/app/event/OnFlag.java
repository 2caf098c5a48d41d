/*
 * Holds one public boolean on, set by the constructor and changeable afterwards.
 */
package app.event;

public class OnFlag {

    public boolean on;

    public OnFlag(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
