/*
 * Wraps an int mode, where MODE_OPEN is 1, MODE_CLOSE is 2 and MODE_TOGGLE is 3. The constructor
 * goes through setMode, which stores any int unchecked.
 */
package app.event;

/**
 * 打开/关闭
 */
public class ToggleMode {

    public final static int MODE_OPEN = 1;
    public final static int MODE_CLOSE = 2;
    public final static int MODE_TOGGLE = 3;

    public int mode;

    public ToggleMode(int mode) {
        setMode(mode);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
