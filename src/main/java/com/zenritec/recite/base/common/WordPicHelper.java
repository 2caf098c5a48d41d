/*
 * Fetches picture data for one word from the recite API and decides whether the answer can be used
 * for the given question type. requestWordPics sends a one-word request and routes each response
 * through a RequestSubscriber to a local ResponseCallback. The listener receives the full question
 * list only when the first entry qualifies. Unusable answers and failures both post a BusEvent(0)
 * on the shared RxBus through postEvent. On failure the listener also gets an empty list, while an
 * unusable answer reaches no listener at all.
 */
package com.zenritec.recite.base.common;

import androidx.annotation.Nullable;

import com.torlalin.enviornment.rxbus.RxBus;
import core.main.common.event.BusEvent;
import app.api.ApiHolder;

import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.net.bean.WordPictureRequest;
import com.network.social.net.proto.TestWordProtos;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.netlib.util.RequestSubscriber;
import com.torlalin.netlib.util.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordPicHelper {

    /**
     * 网络获取图片监听
     */
    public interface OnWordPicListener {

        /**
         * 图片加载完成
         *
         * @param questionsList 图片
         */
        void onWordPicsLoaded(List<TestWordProtos.WordPicList> questionsList);
    }

    /**
     * Holder class: INSTANCE is created when the holder is first initialized, which the JVM does
     * once, so every caller shares one helper.
     */
    public static final class SingletonHolder {
        public static final WordPicHelper INSTANCE = new WordPicHelper();
    }

    /**
     * Private, so SingletonHolder.INSTANCE is the only way to get a helper.
     */
    private WordPicHelper() {
    }

    /**
     * failed to get word pics
     */
    public static void postEvent(WordPicHelper instance) {
        // Only the null check uses instance; throw null raises a NullPointerException before
        // anything is posted.
        if (instance == null) {
            throw null;
        }
        RxBus.getDefault().subject.onNext(new BusEvent(0));
    }

    /**
     * 请求单词图片
     *
     * @param word                  单词
     * @param questionType          问题类型
     * @param onGetWordsPicListener 请求监听
     */
    public void requestWordPics(BaseWord word, int questionType, OnWordPicListener onGetWordsPicListener) {
        // The request always carries exactly one word; a null word makes getWord throw before any
        // request is sent.
        List<String> words = new ArrayList<>(1);
        words.add(word.getWord());
        ResponseCallback<TestWordProtos.WordPicTestRsp> responseCallback = new ResponseCallback<TestWordProtos.WordPicTestRsp>() {
            @Override
            public void onSuccess(TestWordProtos.WordPicTestRsp response) {
                boolean couldUse = false;
                TestWordProtos.WordPicList wordPicList = null;
                try {
                    // Any exception here, such as one from an empty question list, is swallowed
                    // and leaves wordPicList null, which counts as unusable below.
                    wordPicList = response.getData().getQuestions(0);
                } catch (Exception e) {
                    //ignore
                }
                // Type 5 also needs a non-empty picture list: type 5 with havepic true but no
                // pictures is rejected, while type 3 with havepic true is accepted.
                if ((questionType != 5 && wordPicList != null && wordPicList.getHavepic())
                        || (questionType == 5 && wordPicList != null && wordPicList.getHavepic()
                        && wordPicList.getWordpicList() != null
                        && !wordPicList.getWordpicList().isEmpty())) {
                    couldUse = true;
                }
                if (couldUse) {
                    if (onGetWordsPicListener != null) {
                        // Passes the whole question list, not only the first entry that was
                        // checked.
                        onGetWordsPicListener.onWordPicsLoaded(response.getData().getQuestionsList());
                    }
                } else {
                    postEvent(WordPicHelper.this);
                }
            }

            @Override
            public void onFail(int errCode, @Nullable String message, @Nullable Throwable t) {
                // The event is posted before the listener runs, so bus subscribers are notified
                // first.
                postEvent(WordPicHelper.this);
                if (onGetWordsPicListener != null) {
                    onGetWordsPicListener.onWordPicsLoaded(Collections.emptyList());
                }
            }
        };
        ApiHolder.getReciteApi().getWordPic(WordPictureRequest.newInstance(words))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new RequestSubscriber<TestWordProtos.WordPicTestRsp>(responseCallback) {
                    @Override
                    public void onNext(TestWordProtos.WordPicTestRsp response) {
                        // RequestSubscriber passes errors on; the answer goes to onSuccess here.
                        super.onNext(response);
                        responseCallback.onSuccess(response);
                    }
                });
    }
}
