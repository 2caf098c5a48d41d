/*
 * Callback with a single argument-free method, run when cancel is clicked.
 */
package dialogs;

/** 页面取消监听 */
public interface DialogCancelListener {
    void onCancelClick();
}
