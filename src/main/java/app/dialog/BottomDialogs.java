/*
 * Groups a single static entry point that receives a BaseBottomDialog listener.
 */
package app.dialog;

import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;

@SuppressWarnings("All")
public final class BottomDialogs {

    public static void bindListener(final BaseBottomDialog.BottomDialogListener onListener) {
    }
}
