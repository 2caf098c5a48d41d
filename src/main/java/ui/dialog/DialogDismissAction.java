/*
 * Single shared, serializable dialog action; its run method performs no work at all when called.
 */
package ui.dialog;

import com.zenritec.recite.widget.dialog.common.BaseDialog;

import java.io.Serializable;

public final class DialogDismissAction implements BaseDialog.DialogAction, Serializable {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    @Override
    public final void run() {

    }
}
