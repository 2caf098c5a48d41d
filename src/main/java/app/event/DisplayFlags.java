/*
 * Pairs two public booleans, show and autoHide, both set by the constructor.
 */
package app.event;

public class DisplayFlags {

    public boolean show;
    public boolean autoHide;

    public DisplayFlags(boolean show, boolean autoHide) {
        this.show = show;
        this.autoHide = autoHide;
    }
}
