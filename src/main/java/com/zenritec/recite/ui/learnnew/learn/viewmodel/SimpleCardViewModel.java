/*
 * Holds the state of a simple word card: which guidance hint to show, how many tips remain, the
 * current question and sentence, and the study plan's word book. loadQuestionData starts three
 * independent requests for a question's base word (smart roots, derivatives and phrases). Each
 * request cancels its previous one, builds a request map from the word and the study plan, and
 * publishes only non-empty results into a BehaviorSubject of Optional that the view observes.
 * Failed or empty responses leave each subject at whatever it last held, which for roots and
 * derivatives is the empty Optional pushed when the load starts. The load subscriptions share one
 * CompositeDisposable that onCleared disposes.
 */
package com.zenritec.recite.ui.learnnew.learn.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.event.ResultBean;
import app.model2.WordDerivativeInfo;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.question.PlanWord;
import app.question.Question;
import question.Word;
import app.recite.model.ExampleItem2;
import app.recite.model.WordPhrases;
import app.review.model.DerivativeTree;
import app.review.model.SmartRoot;
import com.zenritec.recite.db.bean.WordExtraInfo;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.ui.learn.bean.WordMeaningAffixes;
import com.zenritec.recite.ui.learn.bean.WordMeaningGroup;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.extensions.WordKt;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.disposables.Disposable;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.Optional;

import kotlin.Triple;

import view2.DisposableContainer;

import java.util.HashMap;
import java.util.List;

public class SimpleCardViewModel extends ViewModel {
    /**
     * Exclusive upper bound on the sentence-tip count in hasFewTipsShown: the correct-answer hint
     * is offered only while fewer than 2 sentence tips have been recorded.
     */
    public static final int MAX_TIP_COUNT = 2;
    /**
     * Exclusive bound on the meaning-tip count in needTipForWord: with 1, the multi-meaning hint
     * is chosen only while that count is still 0.
     */
    public static final int MIN_TIP_COUNT = 1;

    /**
     * Values for showPosState, in the order checkNeedShowPos tries them; POS_NONE is terminal,
     * because checkNeedShowPos returns at once when it is set.
     */
    public static final int POS_NONE = -1;
    public static final int POS_CORRECT = 1;
    public static final int POS_TIP = 2;
    public static final int POS_MEANING = 3;
    public static final int POS_SENTENCE = 4;

    /**
     * Current gesture subscription holder; replaceGestureDisposable disposes the old holder before
     * storing a new one.
     */
    public DisposableContainer gestureDisposable;

    public int learnFlow;
    public WordBookOverview detailInfo;
    /**
     * Remaining tip count; isNoTipLeft treats zero and any negative value as none left.
     */
    public int showTipNumber;
    public boolean tipShown;

    // 控制显示提示，正确引导，多重含义，例句等等
    public int showPosState;

    public BehaviorSubject<Pair<Question, ExampleItem2>> questionPairSubject = BehaviorSubject.create();
    public MutableLiveData<Pair<Question, ExampleItem2>> questionSentenceLiveData = new MutableLiveData<>();
    public MutableLiveData<Question> currentQuestionLiveData = new MutableLiveData<>();
    /**
     * Handles of the latest request for each kind of word data, kept so that a new load can cancel
     * the previous one before it publishes stale results.
     */
    public Disposable smartRootDisposable;
    public Disposable derivativeDisposable;
    public Disposable phrasesDisposable;

    /**
     * These subjects start with an empty Optional, so subscribers get a value at once and getValue
     * never returns null; empty means there is no data for the current word yet.
     */
    public BehaviorSubject<Optional<SmartRoot>> wordDataSubject = BehaviorSubject.createDefault(Optional.empty());
    public BehaviorSubject<Optional<DerivativeTree>> derivativeSubject = BehaviorSubject.createDefault(Optional.empty());
    public BehaviorSubject<Optional<WordPhrases>> phrasesSubject = BehaviorSubject.createDefault(Optional.empty());
    /**
     * Subscriptions from loadSmartRoot, loadDerivative, loadPhrases and loadDetailInfo are added
     * here, and onCleared disposes them together.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Field initializers run before this body, so disposables already exists when loadDetailInfo
     * adds its subscription. The reset to state 0, which matches none of the POS constants, means
     * the first checkNeedShowPos call is not cut short.
     */
    public SimpleCardViewModel() {
        loadDetailInfo();

        showPosState = 0;
        tipShown = false;
        showTipNumber = 0;
    }

    /**
     * Disposing before overwriting keeps at most one gesture subscription alive; passing null
     * disposes the old one and leaves the field empty.
     */
    public void replaceGestureDisposable(DisposableContainer gestureDisposable) {
        if (this.gestureDisposable != null) {
            this.gestureDisposable.dispose();
        }
        this.gestureDisposable = gestureDisposable;
    }

    /**
     * Picks the first hint whose settings flag is still unset, in a fixed priority: multi-meaning,
     * correct answer, then the two later tip flags. Example: with the meaning flag set,
     * answerCorrect true, the card-tipped flag unset and a sentence-tip count of 1 (below 2), the
     * state becomes POS_CORRECT. When every flag is set, the state becomes POS_NONE and stays so,
     * because the early return then skips all later checks.
     */
    public void checkNeedShowPos(Word word, boolean answerCorrect) {
        if (this.showPosState == POS_NONE) {
            return;
        }

        // The multi-meaning hint also needs the word to have meanings under other tags and to pass
        // needTipForWord, which rejects a null word.
        if (!ReciteSettings.getInstance().isSimpleCardMeaningTippedNew()
                && WordUtils.hasOtherTagMeanings(word)
                && needTipForWord(word)) {
            // 多词性策略
            this.showPosState = POS_TIP;
        } else if (answerCorrect && !ReciteSettings.getInstance().isSimpleCardTipped() && hasFewTipsShown()) {
            // 正确提示
            this.showPosState = POS_CORRECT;
        } else if (!ReciteSettings.getInstance().isSimpleCardSentenceTippedNew()) {
            // 例句提示
            this.showPosState = POS_MEANING;
        } else if (!ReciteSettings.getInstance().isSimpleCardPhoneticTipped()) {
            // 音标提示
            this.showPosState = POS_SENTENCE;
        } else {
            this.showPosState = POS_NONE;
        }
        LogUtil.error("checkNeedShowPos: " + this.showPosState + " answerCorrect=" + answerCorrect);
    }

    /**
     * 为问题加载单词的额外信息
     *
     * @param sentenceItem 问题和例句
     * @return 问题，例句和单词信息
     */
    public Observable<Triple<Question, ExampleItem2, WordExtraInfo>> loadSentenceForQuestion(
            Pair<Question, ExampleItem2> sentenceItem) {
        // Wraps the pair so that the extra-info lookup for the question's base word runs inside
        // the stream; its result is joined with the unchanged question and sentence into one
        // Triple.
        return Observable.just(sentenceItem)
                .flatMap(input -> {
                    return WordUtils.getWordExtraInfo(input.first.mBaseWord)
                            .map(word -> new Triple<Question, ExampleItem2, WordExtraInfo>(
                                    input.first, input.second, word))
                            .toObservable();
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Cancels every outstanding load, so no result is pushed into the subjects after the
        // ViewModel is gone.
        if (this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }

    /**
     * Compares the sentence-tip count, not a correct-answer count, against MAX_TIP_COUNT: counts 0
     * and 1 pass, while 2 and above fail.
     */
    public final boolean hasFewTipsShown() {
        return ReciteSettings.getInstance().getSimpleCardSentenceTippedNewCount() < MAX_TIP_COUNT;
    }

    /**
     * A null word never needs the tip. Otherwise both word flags must be true and the stored
     * meaning-tip count must be below MIN_TIP_COUNT: for example true, true and 0 return true,
     * while a count of 1 returns false.
     */
    public final boolean needTipForWord(Word word) {
        if (word == null) {
            return false;
        }

        boolean showTip = WordKt.getShowTip(word);
        boolean showTip_2 = WordKt.getShowTip_2(word);
        int showTipCount = ReciteSettings.getInstance().getSimpleCardMeaningTippedNewCount();

        LogUtil.error("needTip: showTip=" + showTip + " showTip_2=" + showTip_2 + " tippedCount=" +
                showTipCount);
        return showTip && showTip_2 && showTipCount < MIN_TIP_COUNT;
    }

    /**
     * Cancels the previous request and pushes an empty Optional first, so observers drop the old
     * word's tree at once. The user's right picks both the endpoint and the handler, because the
     * two endpoints return different response types. Each emission of the active-plan stream
     * issues one request, and errors are only logged, which leaves the subject empty.
     */
    public void loadDerivative(final PlanWord baseWord) {
        if (derivativeDisposable != null && !derivativeDisposable.isDisposed()) {
            derivativeDisposable.dispose();
        }
        clearDerivative();
        if (UserRightProvider.getInstance().hasDeriveWord()) {
            derivativeDisposable = StudyPlanRepository.observeFirstActivePlan()
                    .flatMap(optional -> {
                        // bookId is added only when an active plan exists; tagId and word are
                        // always sent.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("tagId", baseWord.getTagId());
                        map.put("word", baseWord.getWord());
                        optional.ifPresent(studyPlan -> map.put("bookId", studyPlan.getBelong_id()));
                        return ApiHolder.getReciteApi().getDerivative(map);
                    })
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(this::onDerivativeResult, throwable -> LogUtil.error(throwable.getMessage()));
        } else {
            derivativeDisposable = StudyPlanRepository.observeFirstActivePlan()
                    .flatMap(optional -> {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("tagId", baseWord.getTagId());
                        map.put("word", baseWord.getWord());
                        optional.ifPresent(studyPlan -> map.put("bookId", studyPlan.getBelong_id()));
                        return ApiHolder.getReciteApi().getDerivativeByNoRight(map);
                    })
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(this::onDerivativeNoRightResult, throwable -> LogUtil.error(throwable.getMessage()));
        }

        disposables.add(derivativeDisposable);
    }

    /**
     * Starts the three loads independently; their results can arrive in any order, and each lands
     * in its own subject.
     */
    public void loadQuestionData(Question question) {
        loadSmartRoot(question.mBaseWord);
        loadDerivative(question.mBaseWord);
        loadPhrases(question.mBaseWord);
    }

    /**
     * Unlike the other loads, this one does not clear phrasesSubject, so the previous word's
     * phrases stay until a new non-empty result replaces them.
     */
    public void loadPhrases(final PlanWord baseWord) {
        if (phrasesDisposable != null && !phrasesDisposable.isDisposed()) {
            phrasesDisposable.dispose();
        }
        // fromCallable defers the plan lookup until subscription and emits one tag id.
        phrasesDisposable = Observable.fromCallable(() -> {
                    int tagId;
                    StudyPlan currentPlan = StudyPlanRepository.findCurrentPlan(1, 4);
                    if (currentPlan != null) {
                        tagId = currentPlan.getTagId();
                    } else {
                        // -999 marks that no current plan was found; the next step then leaves
                        // tagId out of the request instead of sending it.
                        tagId = -999;
                    }
                    return tagId;
                })
                .flatMap(tagId -> {
                    HashMap<String, Object> map = new HashMap<>();
                    if (!(tagId == -999)) {
                        map.put("tagId", tagId);
                    }
                    map.put("word", baseWord.getWord());
                    return ApiHolder.getReciteApi().getPhraseFromRemote(map);
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPhrasesResult, throwable -> LogUtil.error(throwable.getMessage()));
        disposables.add(phrasesDisposable);
    }

    public Observable<Optional<DerivativeTree>> getDerivativeSubject() {
        return derivativeSubject;
    }

    public Observable<Optional<WordPhrases>> getPhrasesSubject() {
        return phrasesSubject;
    }

    /**
     * Returns the latest value; because of the empty default it is never null, though it may be
     * empty.
     */
    public Optional<WordPhrases> getPhrasesValue() {
        return phrasesSubject.getValue();
    }

    /**
     * Follows the same cancel, clear and request pattern as loadDerivative. With the right, the
     * response holds a meaning-affix list that onWordMeaningResult wraps into a SmartRoot; without
     * it, the endpoint already returns a SmartRoot.
     */
    public void loadSmartRoot(final PlanWord baseWord) {
        if (smartRootDisposable != null && !smartRootDisposable.isDisposed()) {
            smartRootDisposable.dispose();
        }
        clearWordData();

        if (UserRightProvider.getInstance().hasSmartRoot()) {
            smartRootDisposable = StudyPlanRepository.observeFirstActivePlan()
                    .flatMap(optional -> {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("tagId", baseWord.getTagId());
                        map.put("word", baseWord.getWord());

                        optional.ifPresent(studyPlan -> map.put("bookId", studyPlan.getBelong_id()));

                        return ApiHolder.getReciteApi().getSmartRootList(map);
                    })
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(this::onWordMeaningResult, throwable -> LogUtil.error(throwable.getMessage()));
        } else {
            smartRootDisposable = StudyPlanRepository.observeFirstActivePlan()
                    .flatMap(optional -> {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("tagId", baseWord.getTagId());
                        map.put("word", baseWord.getWord());

                        optional.ifPresent(studyPlan -> map.put("bookId", studyPlan.getBelong_id()));

                        return ApiHolder.getReciteApi().getSmartRootListNoRight(map);
                    })
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(this::onSmartRootNoRightResult, throwable -> LogUtil.error(throwable.getMessage()));
        }
        disposables.add(smartRootDisposable);
    }

    public final void loadDetailInfo() {
        // Only the first active plan's book is used. Errors go to IgnoreErrorConsumer, and this
        // subscription is added to disposables so onCleared disposes it.
        disposables.add(StudyPlanRepository.observeActivePlans()
                .map(planList -> {
                    // When the plan list is empty, an empty id is passed instead of indexing into
                    // the list.
                    return Optional.of(WordBookRepository2.getWordBookById(
                            CollectionUtils.isEmpty(planList) ? "" : planList.get(0).getBelong_id()));
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::applyDetailInfo, IgnoreErrorConsumer.INSTANCE));
    }

    public static void ignoreWordError(Throwable e) throws Exception {
    }

    /**
     * Publishes only when the status is OK and the list is non-empty, copying the list and the
     * word into a new SmartRoot; any other outcome leaves the subject at the empty value set by
     * loadSmartRoot.
     */
    private void onWordMeaningResult(ApiResponse<WordMeaningAffixes> res) throws Exception {
        if (res.isStatusOK()) {
            List<WordMeaningGroup> list = res.getData().getWordMeanAffixInfoList();
            if (!CollectionUtils.isEmpty(list)) {
                SmartRoot wrapped = new SmartRoot();
                wrapped.data = list;
                wrapped.word = res.getData().word;
                wordDataSubject.onNext(Optional.of(wrapped));
            }
        }
    }

    /**
     * Unlike the path for users with the right, the SmartRoot from the response is published as it
     * is, again only when its data list is non-empty.
     */
    private void onSmartRootNoRightResult(ApiResponse<SmartRoot> res) throws Exception {
        if (res.isStatusOK()) {
            SmartRoot data = res.getData();
            if (!CollectionUtils.isEmpty(data.data)) {
                this.wordDataSubject.onNext(Optional.of(data));
            }
        }
    }

    /**
     * Builds a fresh WordDerivativeInfo that holds only the tree and the word from the response,
     * then wraps it in a DerivativeTree for the subject.
     */
    private void onDerivativeResult(ApiResponse<WordDerivativeInfo> res) throws Exception {
        if (res.isStatusOK() && !CollectionUtils.isEmpty(res.getData().derivativeTree)) {
            DerivativeTree wrapper = new DerivativeTree();
            WordDerivativeInfo derivativeData = new WordDerivativeInfo();
            derivativeData.derivativeTree = res.getData().derivativeTree;
            derivativeData.word = res.getData().word;
            wrapper.data = derivativeData;
            derivativeSubject.onNext(Optional.of(wrapper));
        }
    }

    /**
     * The inner data object is checked for null before its tree, and checkLevel runs on it before
     * it is published.
     */
    private void onDerivativeNoRightResult(ApiResponse<DerivativeTree> res) throws Exception {
        if (res.isStatusOK()) {
            DerivativeTree data = res.getData();
            if (data.data != null && !CollectionUtils.isEmpty(data.data.derivativeTree)) {
                data.data.checkLevel();
                derivativeSubject.onNext(Optional.of(data));
            }
        }
    }

    /**
     * Missing or empty phrase lists are dropped, so subscribers get nothing new for them.
     */
    private void onPhrasesResult(ApiResponse<WordPhrases> res) throws Exception {
        if (res.isStatusOK()) {
            WordPhrases data = res.getData();
            if (data != null && !CollectionUtils.isEmpty(data.getPhrases())) {
                this.phrasesSubject.onNext(Optional.of(data));
                // A new ResultBean reaches org.greenrobot.eventbus.EventBus.getDefault().j only when a non-empty phrase list was
                // published.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ResultBean());
            }
        }
    }

    public static void ignoreLoadError(Throwable e) {
    }

    /**
     * Unpacks the Optional built in loadDetailInfo and stores the word book; an empty Optional
     * leaves detailInfo unchanged.
     */
    private void applyDetailInfo(Optional detail) throws Exception {
        detail.ifPresent(d -> setDetailInfo((WordBookOverview) d));
    }

    private void setDetailInfo(WordBookOverview detailInfo) {
        this.detailInfo = detailInfo;
    }

    public int getShowPosState() {
        return showPosState;
    }

    /**
     * Uses setValue, so it must be called on the main thread; observers receive the question and
     * its sentence as one pair.
     */
    public void postQuestionSentence(Question question, ExampleItem2 simpleWordSentence) {
        questionSentenceLiveData.setValue(new Pair<>(question, simpleWordSentence));
    }

    public void clearDerivative() {
        this.derivativeSubject.onNext(Optional.empty());
    }

    public void clearWordData() {
        this.wordDataSubject.onNext(Optional.empty());
    }

    public WordBookOverview getDetailInfo() {
        return detailInfo;
    }

    public int getShowTipNumber() {
        return showTipNumber;
    }

    public boolean isTipShown() {
        return tipShown;
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public void setShowTipNumber(int showTipNumber) {
        this.showTipNumber = showTipNumber;
    }

    public void setTipShown(boolean isShown) {
        this.tipShown = isShown;
    }

    /**
     * Zero and negative counts both mean no tips are left; for example, -1 returns true.
     */
    public boolean isNoTipLeft() {
        return this.showTipNumber <= 0;
    }

    public void setLearnFlow(int flow) {
        this.learnFlow = flow;
    }

    public Observable<Optional<SmartRoot>> getWordDataSubject() {
        return this.wordDataSubject;
    }

    public DisposableContainer getGestureDisposable() {
        return gestureDisposable;
    }

    /**
     * A null question is ignored, so the LiveData keeps the previous question; setValue requires
     * the main thread.
     */
    public void setCurrentQuestion(Question question) {
        if (question == null) return;

        currentQuestionLiveData.setValue(question);
    }
}
