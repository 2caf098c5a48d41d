/*
 * Groups a single static entry point that receives a BaseDialog listener.
 */
package app.dialog;

import com.zenritec.recite.widget.dialog.common.BaseDialog;

@SuppressWarnings("all")
public final class BaseDialogs {

    public static void bindListener(final BaseDialog.DialogListener onListener) {
    }
}
