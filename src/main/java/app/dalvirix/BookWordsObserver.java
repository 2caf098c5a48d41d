/*
 * Takes the downloaded detail list for the book held by a CheckUpdateObserver and passes it to
 * that observer's DalviRixManager. A non-empty list rebuilds the manager's word-to-order map,
 * shows the loading dialog, and then starts the plan load or the no-plan load, depending on
 * whether a study plan was given. An empty list or an error calls the manager's listener, if set,
 * with failure code -1 and hides the dialog.
 */
package app.dalvirix;

import question.Word;
import app.storage.DisposingObserver;
import app.wordbook.WordBookDetail;

import com.torlalin.enviornment.utils.LogUtil;

import java.util.List;

public class BookWordsObserver extends DisposingObserver<List<WordBookDetail>> {
    /**
     * Source of the manager, activity, word book and optional plan captured when the readiness
     * check was subscribed.
     */
    public final CheckUpdateObserver observer;


    @Override
    public void onNext(List<WordBookDetail> wordBookDetails) {
        // Cleared first so orders from an earlier book do not leak in; if a word appears twice,
        // the last order put wins.
        observer.manager.wordOrders.clear();
        LogUtil.debug("DalviRixManager__ loadBookWord:size" + wordBookDetails.size());
        if (!wordBookDetails.isEmpty()) {
            for (Word word : wordBookDetails) {
                observer.manager.wordOrders.put(word.getWord(), word.getOrder());
            }
            observer.activity.showLoadingDialog();
            if (observer.plan != null) {
                observer.manager.loadWordsWithPlan(observer.activity, observer.wordBook.getId(), observer.plan, wordBookDetails);
            } else {
                observer.manager.loadWordsWithoutPlan(observer.activity, observer.wordBook.getId(), wordBookDetails);
            }
        } else {
            if (observer.manager.listener != null) {
                observer.manager.listener.onFailure(-1, null, null);
            }
            observer.activity.hiddenLoadingDialog();

        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.debug("DalviRixManager__ loadBookWord:error");
        super.onError(e);
        if (e != null) {
            e.printStackTrace();
        }
        if (observer.manager.listener != null) {
            observer.manager.listener.onFailure(-1, null, e);
        }
        observer.activity.hiddenLoadingDialog();
    }

    public BookWordsObserver(final CheckUpdateObserver checkUpdateObserver) {
        this.observer = checkUpdateObserver;
    }
}
