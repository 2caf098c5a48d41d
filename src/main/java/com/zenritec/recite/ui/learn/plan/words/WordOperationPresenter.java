package com.zenritec.recite.ui.learn.plan.words;

import android.content.Context;

import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.netlib.bean.NetResponseBean;
import com.torlalin.netlib.util.ResponseCallback;

import app.wordbook.WordBookDetail;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Loads the words WordOperationActivity shows and hands add results back to its callback. Words
 * come as the live app.dalvirix.WordListLoader loads them: belong type 1 a word book's words
 * (downloaded first when missing), 3 a word list's words (its cache, or the server when the cache
 * is outdated); each word whose name is in the reference list is flagged repeated.
 */
public class WordOperationPresenter {

    /**
     * Only belong types 1 and 3 load anything; any other type returns without calling back.
     */
    public void loadWords(Context context, int type, List<? extends BaseWord> referenceWords, String id, ResponseCallback<List<? extends BaseWord>> callback) {
        Observable<? extends List<? extends BaseWord>> source;
        if (type == 1) {
            source = DalviRixManager.getInstance().loadBookWordsAsync(id, (progress, max) -> {
            }).map(bookWords -> {
                List<BaseWord> words = new ArrayList<>(bookWords.size());
                for (WordBookDetail bookWord : bookWords) {
                    if (bookWord != null) {
                        words.add(BaseWord.createFromBookWord(id, DictionaryHelper.toWord(bookWord)));
                    }
                }
                return words;
            });
        } else if (type == 3) {
            source = CollectCacheDataManager.getInstance().getBookWords(id);
        } else {
            return;
        }
        HashSet<String> referenceNames = new HashSet<>();
        for (BaseWord word : referenceWords) {
            referenceNames.add(word.getWord());
        }
        source.map(words -> {
            for (BaseWord word : words) {
                word.setRepeated(referenceNames.contains(word.getWord()));
            }
            return words;
        }).compose(RxSchedulers.ioToMain())
                .subscribe(callback::onSuccess, e -> callback.onFail(-1, null, e));
    }

    /**
     * An add answered status OK reports the words that were sent; any other answer reports its code
     * and message.
     */
    public static void handleAddResult(ResponseCallback listener, List<? extends BaseWord> addWords, NetResponseBean result) {
        if (result != null && result.isStatusOK()) {
            listener.onSuccess(addWords);
        } else {
            listener.onFail(result != null ? result.getCode() : -1, result != null ? result.getMsg() : null, null);
        }
    }

    public static void handleAddError(ResponseCallback listener, Throwable throwable) {
        listener.onFail(-1, null, throwable);
    }
}
