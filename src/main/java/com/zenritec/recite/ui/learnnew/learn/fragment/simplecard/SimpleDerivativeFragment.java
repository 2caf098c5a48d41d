/*
 * Shows the derivative word tree for the current card's word in two stages. Each pair from the
 * shared view model's question-sentence LiveData runs loadDerivatives. That call first renders the
 * tree built from the local word extra info, then switches to the view model's derivative subject
 * and renders remote trees that match the current word. A user-rights bus event with changed
 * rights asks the view model to reload derivatives, and the result arrives through the same
 * subject. Observation starts in onResume.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.RecyclerViewKt;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.DerivativeRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.learn.widget.FastToPositionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.BottomMarginItemDecoration;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.analytics.TrackingHelper;

import io.reactivex.ObservableSource;

import app.recite.model.ExampleItem;
import app.recite.model.ExampleItem2;
import com.zenritec.recite.db.bean.WordExtraInfo;
import app.recite.model.UserRightInfo;

import app.review.model.DerivativeTree;
import question.Word;

import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.Objects;

import kotlin.Triple;

import app.model2.WordDetailTab;

import app.lifecycle.AutoDisposeUtils;

import app.question.PlanWord;
import app.question.Question;

import com.zenritec.recite.base.rx.RxSchedulers;

public class SimpleDerivativeFragment extends SimpleCardTabFrag {

    @BindView(R.id.derivative_container)
    public DerivativeRecyclerView recyclerView;
    @BindView(R.id.derivative_root_container)
    public ConstraintLayout derivativeRootContainer;
    @BindView(R.id.v_fast_to_position)
    public FastToPositionView fastToPositionView;

    /**
     * Base word of the latest pair. While it is null, the rights handler does nothing.
     */
    public PlanWord currentWord;

    public Disposable derivativeDisposable;

    public ParentSimpleCardViewModel parentViewModel;

    /**
     * Read once in initView and used on every onResume to pick the theme.
     */
    public boolean isDarkMode;

    /**
     * Rights snapshot compared in onUserRightRefresh, so an event carrying equal rights does not
     * reload.
     */
    public UserRightInfo userRightInfo;

    public static SimpleDerivativeFragment newInstance() {
        return new SimpleDerivativeFragment();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_simple_fragment_derivative;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Stays null when detached; the check below guards against that.
        if (getActivity() != null) {
            parentViewModel = ViewModelProviders.of(getActivity()).get(ParentSimpleCardViewModel.class);
        }

        isDarkMode = ReciteSettings.getInstance().getLearnMode() == 1;

        recyclerView.initialize(this, true, isDarkMode,
                "SimpleCardView",
                WordDetailTab.Derivative);

        if (parentViewModel != null && parentViewModel.isNewSimpleCard()) {
            RecyclerViewKt.addItemDecorationOnce(recyclerView, new BottomMarginItemDecoration(ScreenUtil.getDimenPx(R.dimen.simple_card_next_container_height)));
        }
        userRightInfo = UserRightProvider.getInstance().getVipInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with the same observer object and owner, which LiveData accepts
        // again without adding a second observer. An active observer receives the latest pair,
        // which starts the first load.
        observeViewModel();

        if (isDarkMode) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }

        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "derivative");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRightRefresh(UserRightInfo userRightInfo) {
        if (currentWord == null) {
            return;
        }
        // simpleCardViewModel is set here because currentWord is only assigned after observation
        // starts.
        if (!userRightInfo.equals(this.userRightInfo)) {
            this.userRightInfo = userRightInfo;
            simpleCardViewModel.loadDerivative(currentWord);
        }
    }


    public SimpleCardViewModel simpleCardViewModel;
    /**
     * Kept in a field so repeated observeViewModel calls reuse one observer.
     */
    public Observer<Pair<Question, ExampleItem2>> wordObserver = new Observer<Pair<Question, ExampleItem2>>() {
        @Override
        public void onChanged(Pair<Question, ExampleItem2> pair) {
            // Resets the scroll before the new word's tree arrives. currentWord is set before
            // loading because isCurrentWord and the remote check read it.
            recyclerView.scrollToPosition(0);
            currentWord = pair.first.mBaseWord;
            loadDerivatives(pair);
        }
    };

    public final void observeViewModel() {
        simpleCardViewModel = ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class);
        simpleCardViewModel.questionSentenceLiveData.observe(this, wordObserver);
    }

    public final void loadDerivatives(Pair<Question, ExampleItem2> pair) {
        // Cancelling the old chain also ends its subscription to the derivative subject.
        if (derivativeDisposable != null && !derivativeDisposable.isDisposed()) {
            derivativeDisposable.dispose();
        }
        // Local results for a word that is no longer current are filtered out. Each result is
        // rendered and then switchMap replaces any earlier subject subscription.
        derivativeDisposable = simpleCardViewModel.loadSentenceForQuestion(pair)
                .compose(RxSchedulers.ioToMain())
                .filter(resultTuple -> isCurrentWord(resultTuple))
                .doOnNext(this::renderLocalDerivatives)
                .switchMap(this::observeRemoteDerivatives)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::renderRemoteDerivatives, SimpleDerivativeFragment::logLoadError);
    }

    private boolean isCurrentWord(Triple<Question, ExampleItem2, WordExtraInfo> resultTuple) throws Exception {
        // currentWord must be non-null; the observer sets it before loading.
        return Objects.equals(resultTuple.getFirst().mBaseWord.getWord(), currentWord.getWord());
    }


    private void renderLocalDerivatives(Triple<Question, ExampleItem2, WordExtraInfo> resultTuple) throws Exception {
        // With no tree or an empty tree nothing is drawn from local data, and the remote stage may
        // still render.
        DerivativeTree derivativeTree = WordUtils.getDerivativeTree(resultTuple.getThird());
        if (derivativeTree != null && derivativeTree.data != null
                && !CollectionUtils.isEmpty(derivativeTree.data.derivativeTree)) {
            LogUtil.debug("*****渲染本地派生词");
            recyclerView.bindFastToPosition(fastToPositionView, "simpleCard");
            derivativeTree.data.checkLevel();
            recyclerView.setDerivativeWords(derivativeTree.data.derivativeTree, resultTuple.getFirst().mBaseWord, derivativeTree.count,
                    true, true);
        }
    }

    private ObservableSource<Optional<DerivativeTree>> observeRemoteDerivatives(Triple<Question, ExampleItem2, WordExtraInfo> resultTuple) throws Exception {
        // Does not use the local result; empty optionals are dropped before rendering.
        return simpleCardViewModel.getDerivativeSubject()
                .filter(Optional::isPresent);
    }

    private void renderRemoteDerivatives(Optional<DerivativeTree> treeOptional) throws Exception {
        // The tree is drawn only when it has entries and its word equals the current word, so
        // trees for any other word are ignored.
        if (treeOptional.isPresent() && treeOptional.get().data != null && !CollectionUtils.isEmpty(treeOptional.get().data.derivativeTree)
                && TextUtils.equals(treeOptional.get().data.word, currentWord.getWord())) {
            LogUtil.debug("*****渲染远程派生词");
            recyclerView.setDerivativeWords(treeOptional.get().data.derivativeTree, currentWord, treeOptional.get().count,
                    false, false);
        }
    }

    /**
     * An error ends the chain; the next pair starts a new one.
     */
    public static void logLoadError(Throwable e) throws Exception {
        LogUtil.error(e.getMessage());
    }

    /**
     * Only the fast-to-position view is restyled; the list received the dark flag at initialize.
     */
    @Override
    public void applyDarkTheme() {
        // 启用暗黑模式
        fastToPositionView.applyDarkStyle();
    }

    @Override
    public void applyLightTheme() {
        // 亮色模式无需处理
    }
}
