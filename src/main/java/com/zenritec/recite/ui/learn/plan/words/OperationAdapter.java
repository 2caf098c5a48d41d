/*
 * Loads the words of a source and flags the ones whose text already appears in a given word list.
 * loadWords dispatches on type: 1 reads a book through BookCacheDataManager with a loading dialog
 * and progress, 3 reads a collection through CollectCacheDataManager, and any other type does
 * nothing. In both paths the source list is reduced to a set of texts, each loaded word gets
 * setRepeated true when its text is in that set, and the list is delivered on the main thread
 * through the callback.
 */
package com.zenritec.recite.ui.learn.plan.words;

import androidx.annotation.NonNull;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.BookCacheDataManager;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.cedict.WordBookDetail;
import com.zenritec.recite.db.learn.collect.CollectDetailBean;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.netlib.util.ResponseCallback;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class OperationAdapter {
    /**
     * mCallBack is called here without a null check, so it must be non-null on this path. The
     * dialog progress is a whole percent, with 0 when the total is 0.
     */
    private void loadBookWordList(BaseActivity context, String id, @NonNull List<BaseWord> sourceWordList, ResponseCallback<List<? extends BaseWord>> mCallBack) {
        BookCacheDataManager.getInstance().isBookReady(id).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber<Boolean>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCallBack.onFail(-1, null, e);
            }

            @Override
            public void onNext(Boolean info) {
                context.showLoadingDialog(info ? 1 : 0);
                BookCacheDataManager.getInstance().loadBookWords(id, new BiConsumer<Long, Long>() {
                    @Override
                    public void accept(Long aLong, Long aLong2) throws Exception {
                        int progress = aLong2 != 0 ? (int) (aLong * 100.0 / aLong2) : 0;
                        context.setDialogProgress(progress);
                    }
                }).map(new Function<List<WordBookDetail>, List<BaseWord>>() {
                    @Override
                    public List<BaseWord> apply(List<WordBookDetail> bookWords) throws Exception {
                        // A null or empty book gives an empty list, which is still delivered
                        // through onSuccess.
                        List<BaseWord> result = new LinkedList<>();
                        if (bookWords != null && !bookWords.isEmpty()) {
                            // The set makes each repeat check a hash lookup instead of a scan of
                            // sourceWordList.
                            Set<String> train = new HashSet<>();
                            for (BaseWord word : sourceWordList) {
                                train.add(word.getWord());
                            }
                            int size = bookWords.size();
                            // Null entries are skipped, and each kept word becomes a BaseWord tied
                            // to the book id. Example: with source [apple] and book [apple, pear],
                            // the result is apple flagged as repeated and pear not.
                            for (int i = 0; i < size; i++) {
                                Word word = bookWords.get(i);
                                if (word != null) {
                                    BaseWord showWord = BaseWord.createFromBookWord(id, word);
                                    result.add(showWord);
                                    showWord.setRepeated(train.contains(showWord.getWord()));
                                }
                            }
                        }
                        return result;
                    }
                }).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber<List<BaseWord>>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCallBack.onFail(-1, null, e);
                    }

                    @Override
                    public void onNext(List<BaseWord> list) {
                        super.onNext(list);
                        mCallBack.onSuccess(list);
                    }
                });
            }
        });
    }

    /**
     * Unlike the book path, this shows no loading dialog and accepts a null callback. The flags
     * are set on the objects emitted by getBookWords, and those same objects are returned.
     */
    private void loadCollectWordList(String id, List<BaseWord> sourceWordList, ResponseCallback<List<? extends BaseWord>> mCallBack) {
        CollectCacheDataManager.getInstance().getBookWords(id)
                .map(collectWords -> {
                    Set<String> train = new HashSet<>();
                    for (BaseWord word : sourceWordList) {
                        train.add(word.getWord());
                    }
                    for (CollectDetailBean word : collectWords) {
                        word.setRepeated(train.contains(word.getWord()));
                    }
                    return collectWords;
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(list -> {
                    if (mCallBack != null) {
                        mCallBack.onSuccess(list);
                    }
                }, (throwable -> {
                    if (mCallBack != null) {
                        mCallBack.onFail(-1, null, throwable);
                    }
                }));
    }

    /**
     * The callback fires once on success or failure, but only for the two handled types.
     */
    public void loadWords(BaseActivity context, int type, @NonNull List<BaseWord> sourceWordList, String id, ResponseCallback<List<? extends BaseWord>> mCallBack) {
        switch (type){
            // words of a book
            case 1:
                loadBookWordList(context, id, sourceWordList, mCallBack);
                break;
            // collected words
            case 3:
                loadCollectWordList(id, sourceWordList, mCallBack);
                break;
            // For any other type the method returns without calling the callback at all.
            default:
                break;
        }
    }
}
