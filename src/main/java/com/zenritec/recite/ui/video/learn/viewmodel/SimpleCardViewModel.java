/*
 * ViewModel for a word card. emitCard pushes a question and example pair into one subject, and a
 * pipeline started in the constructor loads WordExtraInfo for each pair and publishes the result
 * as a triple through observeTriples. On creation it also loads the word book of the first plan of
 * belong type 1. updateState computes whether the card needs VIP, login or quota, and state stops
 * changing once it reaches STATE_NONE. The held DialogInterface is dismissed when a new one
 * replaces it.
 */
package com.zenritec.recite.ui.video.learn.viewmodel;

import android.util.Pair;

import androidx.lifecycle.ViewModel;

import com.zenritec.recite.db.bean.WordExtraInfo;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import app.plan.StudyPlanRepository;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.learn.word.Question;
import app.recite.model.ExampleItem2;
import android.content.DialogInterface;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

import kotlin.Triple;

public class SimpleCardViewModel extends ViewModel {
    public static final int STATE_LOGIN = 1;
    public static final int STATE_VIP = 2;
    public static final int STATE_LIMIT = 3;
    public static final int STATE_NONE = -1;
    /**
     * BehaviorSubject replays the latest pair to each new subscriber.
     */
    private BehaviorSubject<Pair<Question, ExampleItem2>> wordPairSubject = BehaviorSubject.create();
    /**
     * Replays the latest triple, so an observer that subscribes late still receives the current
     * card.
     */
    private BehaviorSubject<Triple<Question, ExampleItem2, WordExtraInfo>> triplesSubject = BehaviorSubject.create();
    private CompositeDisposable disposables;
    private DialogInterface cardListener;
    //当前卡片状态
    private int state;
    private WordBookOverview dictionary;

    public SimpleCardViewModel() {
        disposables = new CompositeDisposable();
        // flatMap runs the lookups for several pairs at once and emits triples in completion
        // order. An error ends the subscription after it is posted to Bugly, so later emitCard
        // calls produce no triples.
        disposables.add(wordPairSubject.flatMap(wordPair -> WordUtils.getWordExtraInfo(DictionaryHelper.toQuestionWord(wordPair.first.mBaseWord)).map(
                wordExtraInfo -> new Triple<>(wordPair.first, wordPair.second, wordExtraInfo)).compose(RxSchedulers.ioToMain()).toObservable()).subscribe(triples -> {
            triplesSubject.onNext(triples);
        }, e -> CrashReport.postCatchedException(new Throwable("SimpleCardViewModel" + e.getMessage()))));
        loadBelongDictionary();
        // Starts at 0, which matches no constant, so the first updateState call always evaluates
        // the checks.
        state = 0;
    }

    private void loadBelongDictionary() {
        // Uses the first plan's belong_id, or an empty string when there are no plans. If
        // findWordBook returns null, Optional.of throws, the empty error handler swallows it, and
        // dictionary stays null.
        Observable.fromCallable(() -> StudyPlanRepository.getPlansByBelongType(1)).map(plans -> {
            String belongId = CollectionUtils.isEmpty(plans) ? "" : plans.get(0).getBelong_id();
            return Optional.of(WordBookRepository2.findWordBook(belongId));
        }).compose(RxSchedulers.ioToMain()).subscribe(book -> book.ifPresent(this::setDictionary), throwable -> {
        });
    }

    /**
     * Passing the instance already held also dismisses it before it is stored again.
     */
    public void setCardListener(DialogInterface cardListener) {
        if (this.cardListener != null) {
            //Destroy previous cardListener
            this.cardListener.dismiss();
        }
        this.cardListener = cardListener;
    }

    /**
     * Checks run in order (VIP, then login, then quota), so a non-VIP user who is logged out gets
     * STATE_VIP. Every result except STATE_NONE is recomputed on the next call.
     */
    public void updateState(Word word, boolean showController) {
        if (state == STATE_NONE) {
            //immutable as state has been set already
            return;
        }
        // VIP is required only when the user lacks the VIP role and the word has parsed meanings.
        if (!UserRightProvider.getInstance().hasVipRole()
                && !CollectionUtils.isEmpty(WordUtils.parseMeanings(DictionaryHelper.toQuestionWord(word)))) {
            //need VIP
            state = STATE_VIP;
        } else if (showController && !UserSession.isLoggedIn()) {
            //need login to show
            state = STATE_LOGIN;
        } else if (!AppSettings.getInstance().hasQuota()) {
            //out of limit
            state = STATE_LIMIT;
        } else {
            state = STATE_NONE;
        }
    }

    public WordBookOverview getDictionary() {
        return dictionary;
    }

    public Observable<Triple<Question, ExampleItem2, WordExtraInfo>> observeTriples() {
        return triplesSubject;
    }

    public DialogInterface getCardListener() {
        return cardListener;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns a serialized wrapper of the same subject that feeds the triple pipeline.
     */
    public Observable<Pair<Question, ExampleItem2>> observePairs() {
        return wordPairSubject.toSerialized();
    }

    public void setDictionary(WordBookOverview dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only the triple pipeline is in disposables; the word book load in loadBelongDictionary
        // is not added.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void emitCard(Question word, ExampleItem2 cardData) {
        wordPairSubject.onNext(new Pair<>(word, cardData));
        // Logging after onNext reads word.mBaseWord, so subscribers have already received the pair
        // before the log line runs.
        LogUtil.debug("****simpleCardBs onNext " + word.mBaseWord.getWord());
    }
}
