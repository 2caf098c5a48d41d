/*
 * Loads the words of a book or of a collected word list and flags which of them already appear in
 * a caller-supplied list of plan words, then passes the result to a ResultCallback.
 * loadByBelongType chooses the source. Type 1 runs the book readiness check and then the download
 * with progress reporting, converting each detail to a PlanWord. Type 3 fetches the list through
 * WordListRepository. Both paths set each word's repeated flag by looking up its text in a set
 * built from sourceWordList, and report errors as code -1.
 */
package app.dalvirix;

import androidx.annotation.NonNull;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.WordListRepository;

import app.collect.CollectDetail;
import app.question.PlanWord;
import question.Word;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.storage.DisposingObserver;
import app.upload.ResultCallback;
import app.wordbook.WordBookDetail;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

public class WordListLoader {

    /**
     * Two chained subscriptions: the readiness value sets the dialog mode (1 when true, else 0)
     * and only then is the download started. callback must not be null, because unlike in
     * loadFromRepository it is called without a check.
     */
    public final void loadBookWords(final BaseActivity activity ,final String bookId, final @NonNull List<PlanWord> sourceWordList, final ResultCallback<List<? extends PlanWord>> callback) {
        com.zenritec.recite.cache.DalviRixManager.getInstance()
                .isBookReady(bookId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isNeedShowProgress) {
                        activity.showLoadingDialog(isNeedShowProgress.booleanValue() ? 1 : 0);
                        com.zenritec.recite.cache.DalviRixManager.getInstance()
                                .loadBookWordsAsync(bookId, new BiConsumer<Long, Long>() {
                                    @Override
                                    public void accept(Long progress, Long max) throws Exception {
                                        // Same rule as DownloadProgressListener: 0 when max is 0,
                                        // otherwise truncated, so 1 of 3 shows 33.
                                        int mD = 0;
                                        if (max != 0) {
                                            double d = progress * 100.0 / max;
                                            mD = (int) d;
                                        }
                                        activity.setDialogProgress(mD);
                                    }
                                })
                                .map(new Function<List<WordBookDetail>, List<PlanWord>>() {
                                    @Override
                                    public List<PlanWord> apply(List<WordBookDetail> bookWordList) throws Exception {
                                        // A null or empty book list yields an empty list, so the
                                        // callback gets success with no words rather than a
                                        // failure; null entries are skipped. Example: with
                                        // sourceWordList [apple] and book words apple, pear, the
                                        // result is two PlanWords in book order, apple with
                                        // repeated true and pear with false.
                                        LinkedList<PlanWord> wordList = new LinkedList<>();
                                        if (bookWordList != null && !bookWordList.isEmpty()) {
                                            HashSet<String> resultHashSet = new HashSet<>();

                                            for (PlanWord planWord:sourceWordList) {
                                                resultHashSet.add(planWord.getWord());
                                            }

                                            for (int i = 0, size = bookWordList.size(); i < size; i++) {
                                                Word bookDetail = bookWordList.get(i);
                                                if (bookDetail != null) {
                                                    PlanWord word = PlanWord.createFromBookWord(bookId, bookDetail);
                                                    wordList.add(word);
                                                    //在在学单词表中出现则学习状态设置为已复习
                                                    word.setRepeated(resultHashSet.contains(word.getWord()));
                                                }
                                            }
                                        }
                                        return wordList;
                                    }
                                })
                                .compose(RxSchedulers.ioToMain())
                                .subscribe(new DisposingObserver<List<PlanWord>>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        // Reports download or conversion failures; the outer
                                        // onError below covers a failing readiness check.
                                        super.onError(e);
                                        callback.onFailure(-1,null,e);
                                    }

                                    @Override
                                    public void onNext(List<PlanWord> o) {
                                        callback.onSuccess(o);
                                    }
                                });
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailure(-1, null, e);
                    }
                });
    }


    /**
     * Only belong types 1 and 3 are handled; any other value returns without calling mCallBack.
     */
    public void loadByBelongType(final BaseActivity context, int belongType, @NonNull final List<PlanWord> sourceWordList, String id, final ResultCallback<List<? extends PlanWord>> mCallBack) {
        switch (belongType) {
            case 1:
                loadBookWords(context,id, sourceWordList, mCallBack);
                break;
            case 3:
                loadFromRepository(id, sourceWordList, mCallBack);
                break;
        }
    }

    /**
     * Marks the fetched CollectDetail objects in place and passes the same list on, rather than
     * building new words. mCallBack may be null, since both outcomes check it. Example: with
     * source [run] and fetched run, walk, run gets repeated true and walk false.
     */
    public final void loadFromRepository(String id, final List<PlanWord> sourceWordList, final ResultCallback<List<? extends PlanWord>> mCallBack) {
        WordListRepository.getInstance()
                .fetchWordListDetailFromServer(id)
                .map(words -> {
                    HashSet<String> resultHashSet = new HashSet<>();
                    for (PlanWord planWord : sourceWordList) {
                        resultHashSet.add(planWord.getWord());
                    }
                    for (CollectDetail detail : words) {
                        detail.setRepeated(resultHashSet.contains(detail.getWord()));
                    }

                    return words;
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(words -> {
                    if (mCallBack != null) {
                        mCallBack.onSuccess(words);
                    }
                }, t -> {
                    if (mCallBack != null) {
                        mCallBack.onFailure(-1, null, t);
                    }
                });
    }
}
