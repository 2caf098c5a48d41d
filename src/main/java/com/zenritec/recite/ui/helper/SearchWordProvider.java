/*
 * Looks up a word in the local dictionary first and queries the remote API only when that lookup
 * returns the empty-word sentinel, reporting results to a SearchWordListener. Each search call
 * first clears the subscriptions held in the static CompositeDisposable, so a newer search cancels
 * a pending older one. Both the local and the remote stage add their subscriptions to that set. A
 * remote hit is resolved again against the local dictionary by exact spelling before the listener
 * receives it.
 */
package com.zenritec.recite.ui.helper;

import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.learn.word.Word;
import app.api.ApiHolder;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.netlib.bean.NetResponseBean;
import app.base2.ApiResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 一次查单词
 * 首先去词典中查找
 * 然后去服务端找
 */

public class SearchWordProvider {

    /**
     * Shared by both lookup stages; it is null until the first search and becomes null again after
     * dispose().
     */
    private static CompositeDisposable compositeDisposable;

    private SearchWordProvider() {
    }

    /**
     * INSTANCE is created when this holder class is first initialised, which happens on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static SearchWordProvider INSTANCE = new SearchWordProvider();
    }

    public interface SearchWordListener {
        void onStart();

        void onFinish();

        void onWordFound(Word word);

        void onFailure();
    }

    /**
     * Applied only to the local stage: onStart fires on subscription, and onFinish fires just
     * before the local Single succeeds or fails. As a result, onFinish comes before onWordFound,
     * onFailure or any remote lookup that follows.
     */
    private <T> SingleTransformer<T, T> listenerTransformer(final SearchWordListener searchWordListener) {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        searchWordListener.onStart();
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        searchWordListener.onFinish();

                    }
                });
            }
        };
    }

    public void search(String word, SearchWordListener searchWordListener) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // clear() disposes the earlier subscriptions, so callbacks from a superseded search no
        // longer reach their listener, while the set stays usable for new ones.
        if (compositeDisposable.size() > 0 && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        searchLocal(word, searchWordListener);
    }

    private void searchLocal(final String word, final SearchWordListener searchWordListener) {
        Disposable disposable = DictionaryHelper.findWord(word).compose(RxSchedulers.ioToMain())
                .compose(listenerTransformer(searchWordListener)).subscribe(new Consumer<Word>() {
                    @Override
                    public void accept(Word foundWord) throws Exception {
                        // A miss is recognised only by identity with the EMPTY_OBJECT sentinel;
                        // any other returned object counts as found.
                        if (foundWord != Word.EMPTY_OBJECT) {
                            searchWordListener.onWordFound(foundWord);
                        } else {
                            // 本地词典为找到，去服务端找
                            searchRemote(word, searchWordListener);
                        }
                    }
                }, new SearchErrorHandler(searchWordListener));


        // Once dispose() has nulled the field, this subscription is left untracked, and a later
        // search cannot cancel it.
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }

    }

    /**
     * 请求网络查找
     */
    private void searchRemote(final String word, SearchWordListener searchWordListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("word", word);
        // toDictionaryWord runs upstream of the scheduler switch, so its dictionary lookup, and
        // any exception it throws, ends up in RemoteErrorHandler.
        Disposable disposable = ApiHolder.getReciteApi().searchWord(params).map(SearchWordProvider::toDictionaryWord)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<NetResponseBean<Word>>() {
                    @Override
                    public void accept(NetResponseBean<Word> wordNetResponseBean) throws Exception {
                        // Success needs both code 0 and non-null data; for example, code 0 with no
                        // data still reports onFailure.
                        if (wordNetResponseBean.getCode() == 0 && wordNetResponseBean.getData() != null) {
                            // The found word gets the fixed origin type 5 and origin id "1" before
                            // the listener sees it.
                            wordNetResponseBean.getData().setOrigin_type(5);
                            wordNetResponseBean.getData().setOrigin_id("1");

                            searchWordListener.onWordFound(wordNetResponseBean.getData());
                        } else {
                            searchWordListener.onFailure();
                        }
                    }
                }, new RemoteErrorHandler(searchWordListener));

        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }

    }


    /**
     * Network and mapping errors from the remote stage all end in a plain onFailure, and the
     * Throwable is dropped.
     */
    private static class RemoteErrorHandler implements Consumer<Throwable> {
        private SearchWordListener searchWordListener;

        public RemoteErrorHandler(SearchWordListener searchWordListener) {
            this.searchWordListener = searchWordListener;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            searchWordListener.onFailure();
        }
    }

    /**
     * 单词查询失败后处理
     */
    private static class SearchErrorHandler implements Consumer<Throwable> {
        /**
         * An error in the local lookup ends here with onFailure and never falls back to the remote
         * search.
         */
        private SearchWordListener searchWordListener;

        public SearchErrorHandler(SearchWordListener searchWordListener) {
            this.searchWordListener = searchWordListener;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            searchWordListener.onFailure();
        }
    }


    /**
     * 将remote获取的word ，从本地字典中获取详细的解释
     */
    static NetResponseBean<Word> toDictionaryWord(ApiResponse<question.Word> response) throws Exception {
        // ReciteApi answers ApiResponse<question.Word>: same code and word, as this layer's types
        NetResponseBean<Word> wordNetResponseBean = new NetResponseBean<>();
        wordNetResponseBean.setCode(response.getCode());
        wordNetResponseBean.setData(DictionaryHelper.toWord(response.getData()));
        // Only a converted word with a spelling is replaced by the exact local dictionary entry,
        // so a remote "apple" becomes the dictionary's own "apple" record; otherwise the converted
        // word is returned unchanged.
        if (wordNetResponseBean != null && wordNetResponseBean.getData() != null
                && wordNetResponseBean.getData().getWord() != null) {
            wordNetResponseBean.setData(DictionaryHelper.findWordExact(wordNetResponseBean.getData().getWord()));
        }
        return wordNetResponseBean;
    }

    public static SearchWordProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 释放空间
     */
    public void dispose() {
        // After the first call nulls the field, repeated calls return here without doing anything.
        if (compositeDisposable == null) {
            return;
        }
        compositeDisposable.dispose();
        compositeDisposable = null;
    }

}
