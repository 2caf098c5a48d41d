package app.navigation;

import androidx.fragment.app.DialogFragment;

/**
 * 弹窗处于的状态，显示/隐藏
 */
public interface DialogWindowListener {

    /**
     * DialogFragment 被调用出来后的回调事件
     *
     * @param dialogFragment Dialog
     */
    void onDialogAttachToWindow(DialogFragment dialogFragment);

    /**
     * DialogFragment 从窗口移除后的回调事件
     *
     * @param dialogFragment Dialog
     */
    void onDialogDetachFromWindow(DialogFragment dialogFragment);
}
