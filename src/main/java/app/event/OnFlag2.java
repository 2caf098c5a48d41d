/*
 * Mirrors OnFlag's single public boolean on, but as a separate, unrelated type.
 */
package app.event;

public class OnFlag2 {

    public boolean on;

    public OnFlag2(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
