/*
 * Handles the result of the book readiness check started by DalviRixManager.loadWordBook. A value
 * shows the loading dialog in mode 1 when it is true and mode 0 otherwise, then loads the book's
 * words asynchronously. Download progress goes to DownloadProgressListener and the word list goes
 * to BookWordsObserver; both hold this observer to reach its shared fields. An error calls the
 * manager's listener, if set, with code -1 and hides the dialog.
 */
package app.dalvirix;

import app.plan.StudyPlan;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.storage.DisposingObserver;
import app.wordbook.WordBookOverview;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.LogUtil;

public class CheckUpdateObserver extends DisposingObserver<Boolean> {
    /**
     * Null when the book is loaded without a study plan; BookWordsObserver picks the load path by
     * this value.
     */
    public final StudyPlan plan;
    public final WordBookOverview wordBook;
    public final BaseActivity activity;
    public final DalviRixManager manager;


    @Override
    public void onNext(Boolean aBoolean) {
        activity.showLoadingDialog(aBoolean.booleanValue() ? 1 : 0);
        LogUtil.debug("DalviRixManager__ checkShouldUpdate:" + "time" + TimeUtils.getNowMillis());
        com.zenritec.recite.cache.DalviRixManager.getInstance().loadBookWordsAsync(wordBook.getId(),
                new DownloadProgressListener(this)).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(new BookWordsObserver(this));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (manager.listener != null) {
            manager.listener.onFailure(-1, null, e);

        }
        activity.hiddenLoadingDialog();
    }

    public CheckUpdateObserver(final DalviRixManager dalviRixManager, final BaseActivity baseActivity, final WordBookOverview wordBookOverview, final StudyPlan plan) {
        this.manager = dalviRixManager;
        this.activity = baseActivity;
        this.wordBook = wordBookOverview;
        this.plan = plan;
    }
}
