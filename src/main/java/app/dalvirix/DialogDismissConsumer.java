/*
 * RxJava consumer that ignores the value it receives and calls ToastHelper.showNetworkErrorFor
 * with its stored activity.
 */
package app.dalvirix;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.functions.Consumer;

public final class DialogDismissConsumer implements Consumer {
    public final BaseActivity activity;

    @Override
    public final void accept(Object it) {
        ToastHelper.showNetworkErrorFor(this.activity);
    }

    public DialogDismissConsumer(BaseActivity activity) {
        this.activity = activity;
    }
}
