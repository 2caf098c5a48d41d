/*
 * Shows word-root (smart root) entries for the current card's word, first from local data and then
 * from a remote stream. Each resume registers pairObserver on the activity-scoped
 * SimpleCardViewModel. Each new pair sets currentWord and restarts loadWordRoots, which renders
 * the local roots carried in the view model's triple, then switches to the view model's word data
 * subject for remote results. Both stages compare against currentWord, so results for a replaced
 * word are dropped. A user-right change event asks the view model to load roots again.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.TrackingHelper;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.SmartRootRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.model2.WordDetailTab;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.Objects;

import kotlin.Triple;

import app.lifecycle.AutoDisposeUtils;

import app.recite.model.ExampleItem2;
import model.UserRightChangedEvent;

import app.question.PlanWord;
import app.question.Question;

import app.review.model.SmartRoot;
import question.Word;
import com.zenritec.recite.db.bean.WordExtraInfo;

import com.zenritec.recite.base.rx.RxSchedulers;

public class SimpleWordRootFragment extends SimpleCardTabFrag {

    @BindView(R.id.recycler_view)
    public SmartRootRecyclerView recyclerView;

    @BindView(R.id.simple_word_root_container)
    public ConstraintLayout simpleWordRootContainer;

    public SimpleCardViewModel cardViewModel;
    public ParentSimpleCardViewModel parentViewModel;
    public PlanWord currentWord;
    public Disposable wordRootDisposable;

    /**
     * Kept in a field so the repeated observe calls from onResume pass one instance; LiveData
     * ignores a second registration of the same observer with the same owner.
     */
    public Observer<Pair<Question, ExampleItem2>> pairObserver = this::onCardPairChanged;

    @Override
    public int getRootViewResource() {
        return R.layout.layout_fragment_word_root;
    }

    public static SimpleWordRootFragment newInstance() {
        SimpleWordRootFragment fragment = new SimpleWordRootFragment();
        return fragment;
    }

    /**
     * Only the message is logged; the list keeps whatever it last showed.
     */
    public static void logRequestError(Throwable throwable) throws Exception {
        LogUtil.error(throwable.getMessage());
    }




    /**
     * The triple's first item is cast to Question; a result whose word differs from currentWord is
     * stale and filtered out.
     */
    private boolean isSameWord(Triple tuple) throws Exception {
        return Objects.equals(((Question) tuple.getFirst()).mBaseWord.getWord(), currentWord.getWord());
    }

    /**
     * The third item is cast to WordExtraInfo. With no local roots the screen is left as is;
     * otherwise the list is retargeted to the word, scrolled to the top, and filled with the flag
     * true.
     */
    private void renderLocalRoots(Triple tuple) throws Exception {
        WordExtraInfo word = (WordExtraInfo) tuple.getThird();
        SmartRoot smartRoot = WordUtils.getLocalSmartRoot(word);
        if (smartRoot == null || CollectionUtils.isEmpty(smartRoot.data)) {
            return;
        }
        LogUtil.debug("*****渲染本地词根");
        recyclerView.setTargetWord(((Question) tuple.getFirst()).mBaseWord.getWord());
        recyclerView.setCount(smartRoot.count);
        recyclerView.scrollToPosition(0);
        recyclerView.showWords(smartRoot.data, true);
    }

    /**
     * Ignores its argument and subscribes to the view model's subject, keeping present values
     * only; switchMap drops this subscription when the next triple arrives.
     */
    private ObservableSource<Optional<SmartRoot>> fetchRemoteRoots(Triple tuple) throws Exception {
        return cardViewModel.getWordDataSubject().filter(wordOptional -> wordOptional.isPresent());
    }

    /**
     * Checked against currentWord again because the subject can emit roots for another word.
     * Remote data replaces the list without scrolling, with the flag false.
     */
    private void renderRemoteRoots(Optional<SmartRoot> smartRootOptional) throws Exception {
        if (!smartRootOptional.isPresent() || !TextUtils.equals(currentWord.getWord(), smartRootOptional.get().word)) {
            return;
        }
        LogUtil.debug("*****渲染远程词根");
        SmartRoot smartRoot = smartRootOptional.get();
        recyclerView.setCount(smartRoot.count);
        recyclerView.showWords(smartRoot.data, false);
    }

    // region onCardPairChanged
    private void onCardPairChanged(Pair<Question, ExampleItem2> pair) {
        currentWord = pair.first.mBaseWord;
        loadWordRoots(pair);
    }
    // endregion

    // region loadWordRoots
    public final void loadWordRoots(Pair<Question, ExampleItem2> pair) {
        // Disposes the previous chain so only the latest pair renders.
        if (wordRootDisposable != null) {
            wordRootDisposable.dispose();
        }
        wordRootDisposable = cardViewModel.loadSentenceForQuestion(pair)
                .compose(RxSchedulers.ioToMain())
                .filter(this::isSameWord)
                .doOnNext(this::renderLocalRoots)
                .switchMap(this::fetchRemoteRoots)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::renderRemoteRoots, SimpleWordRootFragment::logRequestError);
    }
    // endregion

    // region observeCardViewModel
    public final void observeCardViewModel() {
        cardViewModel = ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class);
        cardViewModel.questionSentenceLiveData.observe(this, pairObserver);
    }
    // endregion

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        int learnMode = ReciteSettings.getInstance().getLearnMode();
        // Learn mode 1 selects the dark look for the list.
        boolean isDarkMode = learnMode == 1;
        if (getActivity() != null) {
            parentViewModel = ViewModelProviders.of(getActivity()).get(ParentSimpleCardViewModel.class);
        }
        recyclerView.bind(this, true, isDarkMode, "SimpleCardView", WordDetailTab.SmartRoot);
        // Without an activity parentViewModel stays null, and the new-card mode is then not set.
        if (parentViewModel != null) {
            recyclerView.setNewSimpleCardMode(parentViewModel.isNewSimpleCard());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        observeCardViewModel();
        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "root");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRightRefresh(UserRightChangedEvent userRightChangedEvent) {
        // cardViewModel is assigned in onResume before the observer can set currentWord, so it is
        // non-null whenever currentWord is.
        if (currentWord != null) {
            cardViewModel.loadSmartRoot(currentWord);
        }
    }

    @Override
    public void applyDarkTheme() {

    }

    @Override
    public void applyLightTheme() {

    }


}
