/*
 * Looks up a word in the local word book first and, when that lookup returns the Word.EMPTY_OBJECT
 * marker, falls back to the remote search API, reporting every outcome through a
 * SearchWordListener. search() clears a static CompositeDisposable shared by every instance, so
 * starting a new search disposes any lookups still pending from the previous one. searchLocal and
 * searchOnline each add their subscription to that container, but only while it exists. The remote
 * response first passes through mapResponse, which swaps in the local word-book entry, and then
 * reaches deliverResult, which tags the word's origin and delivers it. release() disposes the
 * container and sets it to null, and the next search creates a fresh one.
 */
package com.zenritec.recite.ui.helper;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import question.Word;
import app.wordbook.WordSearcher;

import com.torlalin.enviornment.utils.ParamsMaps;

import io.reactivex.SingleTransformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;

import wordselect.ThrowableCallbackConsumer;
import wordselect.ThrowableCallbackConsumerAlt;

public class WordSearchHelper {

    /**
     * Static, so the singleton and any other instance all share it. It is null until the first
     * search and again after release().
     */
    public static CompositeDisposable compositeDisposable;

    public WordSearchHelper() {
    }

    /**
     * Returns the eagerly created instance held in SingletonHolder. The constructor is public, so
     * other instances can exist, but they still share the same static container.
     */
    public static WordSearchHelper getInstance() {
        return SingletonHolder.get();
    }

    public static class SingletonHolder{
        public static WordSearchHelper instance = new WordSearchHelper();

        public static WordSearchHelper get() {
            return instance;
        }
    }


    /**
     * onResult receives either a local hit or a remote result. onNoResult covers a remote miss and
     * every error handler. showLoading and hideLoading wrap only the local lookup stage.
     */
    public interface SearchWordListener{
        void onResult(Word wordInfo);
        void onNoResult();
        void showLoading();
        void hideLoading();
    }

    public void search(String search, SearchWordListener searchWordListener) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        // clear() disposes in-flight lookups from an earlier search while keeping the container
        // usable, so a stale result cannot reach the listener after a new search starts.
        if (compositeDisposable.size() > 0 && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        searchLocal(search, searchWordListener);
    }

    public final void searchLocal(String search, SearchWordListener searchWordListener) {
        // Errors go to ThrowableCallbackConsumer together with the listener. hideLoading runs on
        // success or error through doOnTerminate, but not when the subscription is disposed by
        // clear().
        Disposable disposable = WordSearcher.observeSingleWord(search)
                .compose(RxSchedulers.ioToMain())
                .compose(loadingTransformer(searchWordListener))
                .subscribe(word -> dispatchResult(searchWordListener, search, word),
                        new ThrowableCallbackConsumer(searchWordListener));
        // If release() has already set the container to null, this subscription is not tracked and
        // ends only by finishing on its own.
        CompositeDisposable composite = compositeDisposable;
        if (composite != null) {
            composite.add(disposable);
        }
    }

    /**
     * 调度本地结果
     * @param searchWordListener 回调
     */
    private void dispatchResult(SearchWordListener searchWordListener, String word, Word wordResult) throws Exception{
        // Identity comparison against the shared marker, so only that exact object sends the
        // search online.
        boolean localResult = wordResult != Word.EMPTY_OBJECT;
        if (localResult) {
            searchWordListener.onResult(wordResult);
        }else {
            // 网络搜索
            searchOnline(word, searchWordListener);
        }
    }

    public final void searchOnline(String word, SearchWordListener searchWordListener) {

        HashMap<String, Object> map = ParamsMaps.of("word", word);
        // mapResponse runs on the raw response before the scheduler transform, and failures go to
        // ThrowableCallbackConsumerAlt.
        Disposable disposable = ApiHolder.getReciteApi().searchWord(map)
                .map(WordSearchHelper::mapResponse)
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                        result -> deliverResult(searchWordListener, result),
                        new ThrowableCallbackConsumerAlt(searchWordListener));
        CompositeDisposable composite = compositeDisposable;
        if (composite != null) {
            composite.add(disposable);
        }
    }

    /**
     * 调度远程返回的结果。
     *  @param result 远程返回的结果
     *
     */
    public static void deliverResult(SearchWordListener searchWordListener, ApiResponse<Word> result) throws Exception {
        // Only code 0 with non-null data counts as a hit. Any other code, or code 0 with null data
        // (for example, after mapResponse stored a missing local entry), reports onNoResult.
        if (result.getCode() == 0 && result.getData() != null) {
            // Mutates the Word held in the response to mark its origin before handing it to the
            // listener.
            result.getData().setOrigin_type(5);
            result.getData().setOrigin_id("1");
            searchWordListener.onResult(result.getData());
        }else {
            // 网络请求失败无结果
            searchWordListener.onNoResult();
        }

    }

    /**
     * Generic so it fits any Single. showLoading fires when the downstream subscribes.
     */
    public final <T> SingleTransformer<T, T> loadingTransformer(SearchWordListener searchWordListener) {
        return upstream -> upstream.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                searchWordListener.showLoading();
            }
        }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                searchWordListener.hideLoading();
            }
        });
    }

    /**
     * 释放资源
     */
    public void release() {
        // A second call returns here because the field is already null.
        if (compositeDisposable == null) {
            return;
        }
        // A disposed container refuses further adds, so the field is set to null, letting search()
        // build a new one.
        compositeDisposable.dispose();
        compositeDisposable = null;
    }

    /**
     * Ignores the throwable and reports no result, as do the other failure handlers below.
     */
    public static void onSearchFailed(SearchWordListener searchWordListener, Throwable throwable) throws Exception{
        searchWordListener.onNoResult();
    }

    public static void onLocalSearchError(SearchWordListener searchWordListener, Throwable throwable) {
        searchWordListener.onNoResult();
    }

    /**
     * 用本地词库中的单词替换远程返回的单词
     * @param response 远程返回的结果
     * @return 替换后的结果
     */
    public static ApiResponse mapResponse(ApiResponse response) throws Exception {
        // Only when the remote data carries a non-null word string is that data replaced by
        // WordSearcher.findWord for the same string. The raw ApiResponse type needs the casts.
        if (response != null && response.getData() != null && ((Word)response.getData()).getWord() != null) {
            response.setData(WordSearcher.findWord(((Word)response.getData()).getWord()));
        }
        return response;
    }

    public static void onRemoteSearchFailed(SearchWordListener searchWordListener, Throwable error) throws Exception{
        searchWordListener.onNoResult();
    }


    public static void onSearchError(SearchWordListener searchWordListener, Throwable error) {
        searchWordListener.onNoResult();
    }
}
