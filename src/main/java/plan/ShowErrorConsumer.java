/*
 * RxJava Consumer that ignores the value it receives and asks ToastHelper to show its
 * network-error message for the activity, so it can be passed as an error callback.
 */
package plan;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer implements Consumer {
    public final BaseActivity activity;

    public ShowErrorConsumer(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void accept(Object obj) {
        ToastHelper.showNetworkErrorFor(this.activity);
    }
}
