/*
 * Serializable pair of flags, exposed only through getters, saying whether scrolling up and down
 * is enabled.
 */
package ui.scroll;

import java.io.Serializable;

public class ScrollSettings implements Serializable {

    private boolean enableUpScroll;

    private boolean enableDownScroll;

    public boolean isEnableDownScroll() {
        return enableDownScroll;
    }


    public boolean isEnableUpScroll() {
        return enableUpScroll;
    }
}
