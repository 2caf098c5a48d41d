/*
 * RxJava Consumer that shows the activity's loading dialog whatever value it receives, so it can
 * be passed to any Rx callback slot.
 */
package plan;

import com.zenritec.recite.base.BaseActivity;

import io.reactivex.functions.Consumer;

public final class LoadingConsumer implements Consumer {
    public final BaseActivity activity;

    public LoadingConsumer(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void accept(Object obj) {
        this.activity.showLoadingDialog();
    }
}
