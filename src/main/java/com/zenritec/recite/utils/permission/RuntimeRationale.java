/*
 * Explains a runtime permission request before it proceeds. The requested permissions are turned
 * into readable labels and joined one per line into a message that also names the app. A
 * two-button dialog then lets the user either continue the pending request or cancel it.
 */
package com.zenritec.recite.utils.permission;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Permission.transformText maps raw permission strings to user-facing names so the dialog
        // does not show constant names.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_rationale, context.getString(R.string.app_name), TextUtils.join("\n", permissionNames));
        // The dialog is shown through a FragmentManager, so a context that is not a
        // FragmentActivity gets no dialog and the executor is not called here.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        SelectDialog.Builder selectDialogBuilder = new SelectDialog.Builder();
        selectDialogBuilder = selectDialogBuilder.setTitleRes(R.string.title_dialog).setContent(message).setPositiveTextRes(R.string.setting)
                .setOnNegative(new BaseDialog.DialogAction() {//取消
                    @Override
                    public void run() {
                        // Cancelling tells the permission request that the user declined after
                        // seeing the rationale.
                        executor.cancel();
                        //取消操作
                    }
                })
                .setOnPositive(new BaseDialog.DialogAction() { //确认
                    @Override
                    public void run() {
                        // Executing resumes the pending permission request.
                        executor.execute();
                    }
                });
        SelectDialog selectDialog = selectDialogBuilder.create();
        selectDialog.show(((FragmentActivity) context).getSupportFragmentManager());
    }
}
