package com.zenritec.recite.ui.collect;

import android.content.Context;

import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.learn.collect.CollectDetailBean;
import com.zenritec.recite.db.learn.collect.CollectDetailDaoProxy;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.utils.ToastHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collecting a word into the user's word list (CollectCacheDataManager.addWordsToDefaultBook) from
 * the reader and the search results, and the new words collected while reading (origin type 2).
 */
public class CollectDialogHelper {

    public interface CollectCallback {
        void onAddComplete(boolean addSuccess);
    }

    /**
     * Adds the word to the default word list; the callback (may be null) gets whether it was added.
     * showDialog is not used: the result is shown as a toast.
     */
    public static void addWord(Context context, Word word, boolean showDialog, CollectCallback callback) {
        CollectCacheDataManager.getInstance().addWordsToDefaultBook(Collections.singletonList(word))
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> {
                    boolean added = result.second != null && result.second;
                    if (added) {
                        ToastHelper.showMessage(context, "已添加到生词本");
                    }
                    if (callback != null) {
                        callback.onAddComplete(added);
                    }
                }, throwable -> {
                    ToastHelper.showNetworkErrorFor(context);
                    if (callback != null) {
                        callback.onAddComplete(false);
                    }
                });
    }

    public static void saveWord(Context context, Word word) {
        addWord(context, word, false, null);
    }

    public static void collectWord(Context context, Word word, boolean showDialog, CollectCallback callback) {
        addWord(context, word, showDialog, callback);
    }

    /**
     * 阅读中收藏的生词：来源类型为 2（书籍）的收藏单词
     */
    public static Observable<List<Word>> getNewWords() {
        return Observable.fromCallable(() -> {
            List<Word> newWords = new ArrayList<>();
            List<CollectDetailBean> all = CollectDetailDaoProxy.dao().getAllWords();
            if (all != null) {
                for (CollectDetailBean bean : all) {
                    if (bean.getOrigin_type() == 2) {
                        newWords.add(bean);
                    }
                }
            }
            return newWords;
        });
    }
}
