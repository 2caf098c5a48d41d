/*
 * Handles the server reply to deleting words from a book, requested by BatchOperateCallback's
 * delete confirmation. On success and on failure the activity's loading dialog is hidden; an OK
 * reply closes any open swipe menu, posts a CollectCountEvent of type 2 with the number of deleted
 * words so the activity lowers its count, shows a toast and reloads the screen.
 */
package com.zenritec.recite.ui.learn.plan.words;

import androidx.annotation.Nullable;

import com.zenritec.recite.event.CollectCountEvent;
import com.zenritec.recite.net.bean.DeleteWordResponse;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.netlib.bean.NetResponseBean;
import com.torlalin.netlib.util.ResponseCallback;

import java.util.List;

class DeleteWordsCallback implements ResponseCallback<NetResponseBean<DeleteWordResponse>> {
    final BatchOperateCallback callback;
    /**
     * The words sent for deletion; only its size is used, as the count in the event.
     */
    final List deleteList;

    DeleteWordsCallback(BatchOperateCallback callback, List deleteList) {
        this.callback = callback;
        this.deleteList = deleteList;
    }

    @Override
    public void onSuccess(NetResponseBean<DeleteWordResponse>  netResponseBean) {
        callback.activity.hiddenLoadingDialog();
        if (netResponseBean != null && netResponseBean.isStatusOK()) {
            SwipeMenuLayout.closeOpenedMenu();
            RxBus.getDefault().post(new CollectCountEvent(2, callback.activity.wordBook.id, deleteList.size()));
            ToastHelper.showMessage(callback.activity, "已删除");
            callback.activity.refreshAll();
        } else {
            // A null or non-OK bean is passed to showResponseError, and the screen is not
            // reloaded.
            ToastHelper.showResponseError(netResponseBean);
        }
    }

    @Override
    public void onFail(int code, @Nullable String msg, @Nullable Throwable throwable) {
        callback.activity.hiddenLoadingDialog();
        // Failures show the generic failure toast; code, msg and throwable are not shown.
        ToastHelper.showOperationFailed(callback.activity);
    }
}
