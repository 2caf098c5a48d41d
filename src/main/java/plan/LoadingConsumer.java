package plan;

import com.zenritec.recite.base.BaseActivity;

import ln.g_2;

public final class LoadingConsumer implements g_2 {
    public final BaseActivity activity;

    public LoadingConsumer(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /**
     * Ignores the value; each call opens the activity's loading dialog.
     */
    @Override
    public final void accept(Object obj) {
        this.activity.showLoadingDialog();
    }
}
