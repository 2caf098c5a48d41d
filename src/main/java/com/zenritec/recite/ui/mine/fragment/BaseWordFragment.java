/*
 * Shows one of several word-related tables in a single ListView, chosen by the "table" string in
 * the fragment arguments. initData reads that key, installs the adapter type that the branch's
 * setter later casts to, and subscribes to the matching repository or manager stream. Results
 * reach a small private setter on the main thread, and failures go to showLoadError. Five of the
 * seven branches open the loading dialog on subscription and hide it when the stream ends; the
 * history and learnt_word branches show no dialog.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.mine.adapter.BaseWordAdapter;
import com.zenritec.recite.ui.mine.adapter.SearchHistoryAdapter;
import com.zenritec.recite.ui.mine.adapter.WordBookListAdapter;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import app.collect.CollectDetailManager;
import app.db.word.LearnWordRepo;
import app.question.PlanWord;
import app.review.LearntWordRepository;
import app.review.SearchHistory;
import app.review.SearchHistoryUtil;
import app.review.WordDbUtils;
import app.review.WordRepository2;
import app.wordbook.WordBookRepository2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BaseWordFragment extends BaseFragment {

    @BindView(R.id.column_name_wrapper)
    public LinearLayout mNameWraper;

    @BindView(R.id.list_view)
    public ListView mListView;

    /**
     * Key read from the "table" argument; it is also included in error log messages.
     */
    public String tableName;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_table_detail;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Without arguments, tableName is not assigned and on a fresh fragment stays null.
        // TextUtils.equals treats null as unequal to every key below, so no branch runs, no
        // adapter is set and the list stays empty; an unknown key has the same effect.
        if (arguments != null) {
            tableName = arguments.getString("table");
        }

        // The "table" argument selects which data set is listed and with which adapter.
        if (TextUtils.equals(tableName, "collect_detail")) {
            // The adapter is set before subscribing because setCollectWords casts
            // mListView.getAdapter() to BaseWordAdapter; a result arriving with no adapter or
            // another type would throw in the callback.
            mListView.setAdapter(new BaseWordAdapter());
            // doOnSubscribe opens the loading dialog when the subscription starts, and doFinally
            // hides it once the stream completes, fails or is disposed. The next four branches
            // follow the same chain with their own source and setter.
            CollectDetailManager.observeAll().observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showCollectLoading)
                    .doFinally(this::hiddenLoadingDialog)
                    .subscribeOn(Schedulers.io())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(list -> setCollectWords(list), this::showLoadError);
        }  else  if (TextUtils.equals(tableName, "resource_word")) {
            mListView.setAdapter(new BaseWordAdapter());
            LearnWordRepo.loadAllWordsAsync().observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showResourceLoading)
                    .doFinally(this::hiddenLoadingDialog)
                    .subscribeOn(Schedulers.io())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(list ->setResourceWords(list), this::showLoadError);
        }else  if (TextUtils.equals(tableName, "result_word")) {
            mListView.setAdapter(new BaseWordAdapter());
            WordRepository2.queryWordsByFlowAll().observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showResultLoading)
                    .doFinally(this::hiddenLoadingDialog)
                    .subscribeOn(Schedulers.io())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(list ->setResultWords(list), this::showLoadError);
        } else  if (TextUtils.equals(tableName, "reviewed_word")) {
            mListView.setAdapter(new BaseWordAdapter());
            WordDbUtils.getWordsObservable().observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showReviewedLoading)
                    .doFinally(this::hiddenLoadingDialog)
                    .subscribeOn(Schedulers.io())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(list ->setReviewedWords(list), this::showLoadError);
        } else  if (TextUtils.equals(tableName, "word_book_overview")) {
            // Only this branch uses WordBookListAdapter, matching the cast in setWordBookItems;
            // the other word tables share BaseWordAdapter.
            mListView.setAdapter(new WordBookListAdapter());
            WordBookRepository2.observeWordBooks().observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showWordBookLoading)
                    .doFinally(this::hiddenLoadingDialog)
                    .subscribeOn(Schedulers.io())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(list -> setWordBookItems(list), this::showLoadError);
        } else if (TextUtils.equals(tableName, "history")) {
            mListView.setAdapter(new SearchHistoryAdapter());
            // Threading here comes from RxSchedulers.ioToMain(), and no loading dialog is shown;
            // the list goes straight to the SearchHistoryAdapter installed just above.
            SearchHistoryUtil.getSearchHistoryAsync()
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new Consumer<List<SearchHistory>>() {
                        @Override
                        public void accept(List<SearchHistory> searchHistories) throws Exception {
                            ((SearchHistoryAdapter)mListView.getAdapter()).setSearchHistories(searchHistories);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showLoadError(throwable);
                        }
                    });
        } else if (TextUtils.equals(tableName, "learnt_word")) {
            mListView.setAdapter(new BaseWordAdapter());
            // fromCallable defers LearntWordRepository.getAll() until subscription, so the read
            // runs on the scheduler chosen by ioToMain rather than inside initData. An exception
            // from getAll arrives as an error and reaches showLoadError.
            Single.fromCallable(() -> LearntWordRepository.getAll())
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new Consumer<List<PlanWord>>() {
                        @Override
                        public void accept(List<PlanWord> list) throws Exception {
                            ((BaseWordAdapter)mListView.getAdapter()).setPlanList(list);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showLoadError(throwable);
                        }
                    });
        }
    }

    /**
     * The Disposable parameter is ignored; it exists only so the method fits the doOnSubscribe
     * callback shape, as in the other show*Loading methods.
     */
    private void showWordBookLoading(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    /**
     * Hands the emitted list to WordBookListAdapter as is, without the copy the word setters make.
     */
    private void setWordBookItems(List list) throws Exception {
        ((WordBookListAdapter)mListView.getAdapter()).setWordBooks(list);
    }

    private void showReviewedLoading(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    /**
     * Copies the emitted list into a new ArrayList, so the adapter receives its own list instance
     * rather than the one the source emitted; the result, resource and collect setters do the
     * same.
     */
    private void setReviewedWords(List list) throws Exception {
        ((BaseWordAdapter)mListView.getAdapter()).setPlanList(new ArrayList<>(list));
    }

    private void showResultLoading(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void setResultWords(List dbResultWords) throws Exception {
        ((BaseWordAdapter)mListView.getAdapter()).setPlanList(new ArrayList<>(dbResultWords));
    }

    private void setResourceWords(List dbResourceWords) throws Exception{
        ((BaseWordAdapter)mListView.getAdapter()).setPlanList(new ArrayList<>(dbResourceWords));
    }

    private void showResourceLoading(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void setCollectWords(List list) throws Exception {
        ((BaseWordAdapter)mListView.getAdapter()).setPlanList(new ArrayList<>(list));
    }

    private void showCollectLoading(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    /**
     * Logs with the current tableName, then shows a toast only when getContext() is non-null. An
     * error arriving after the fragment has lost its context is therefore logged without a toast.
     */
    private void showLoadError(Throwable throwable) {
        Log.e("BaseWordFragment", "Failed to load " + tableName, throwable);
        if (getContext() != null) {
            Toast.makeText(getContext(), "Failed to load data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Synchronous counterpart of the learnt_word branch: it calls getAll() on the caller's thread
     * and lets any exception propagate.
     */
    public static List getLearntWords() throws Exception {
        return LearntWordRepository.getAll();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState){
    }
}
