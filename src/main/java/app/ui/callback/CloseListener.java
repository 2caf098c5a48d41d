/*
 * A single close callback that returns a boolean to whoever invokes it.
 */
package app.ui.callback;

public interface CloseListener {
    boolean onClose();
}
