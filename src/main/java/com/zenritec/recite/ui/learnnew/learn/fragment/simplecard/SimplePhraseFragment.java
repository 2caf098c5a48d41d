/*
 * Shows the phrases of the current word in a SimplePhraseRecyclerView, fed by the phrases subject
 * of the activity-scoped SimpleCardViewModel. The current question pair comes from
 * questionSentenceLiveData, and a word change hides the list. Each onResume resubscribes through
 * loadPhrases and reapplies the theme. Emissions pass isNewPhraseData first; onPhraseDataReceived
 * then shows the list only when the data belongs to the current word and holds at least one phrase
 * with items.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.TrackingHelper;
import app.recite.model.ExampleItem2;
import app.recite.model.Phrase;
import app.recite.model.WordPhrases;
import app.question.Question;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.RecyclerViewKt;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.SimplePhraseRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.BottomMarginItemDecoration;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.List;
import java.util.Objects;

public class SimplePhraseFragment extends SimpleCardTabFrag {
    @BindView(R.id.recycler_view)
    public SimplePhraseRecyclerView recyclerView;
    @Nullable
    public Disposable phraseDisposable;
    public Pair<Question, ExampleItem2> currentWordPair;
    /**
     * The last WordPhrases passed to onPhraseDataReceived, compared with equals to drop repeated
     * emissions.
     */
    public WordPhrases lastPhraseData;
    public ParentSimpleCardViewModel parentViewModel;

    public static SimplePhraseFragment newInstance() {
        return new SimplePhraseFragment();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_fragment_phrase;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        parentViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);

        recyclerView.setupWith(this);

        //新的卡片布局，添加ItemDecoration
        boolean isNewSimpleCard = parentViewModel.isNewSimpleCard();
        if (isNewSimpleCard) {
            // In the new card layout, a bottom margin decoration of
            // simple_card_next_container_height is added.
            RecyclerViewKt.addItemDecorationOnce(recyclerView,
                    new BottomMarginItemDecoration(ScreenUtil.getDimenPx(R.dimen.simple_card_next_container_height)));
        }

        SimpleCardViewModel simpleCardViewModel = ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class);
        simpleCardViewModel.questionSentenceLiveData.observe(this, this::onWordChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resubscribes on every resume; loadPhrases disposes the old subscription first.
        loadPhrases();
        if (ReciteSettings.getInstance().getLearnMode() == 1){
            applyDarkTheme();
        }else {
            applyLightTheme();
        }
        TrackingHelper.trackEvent("shorthand_mnemonic_show", "type", "phrase");
    }

    public final void loadPhrases() {
        SimpleCardViewModel simpleCardViewModel = ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class);
        if (phraseDisposable != null && !phraseDisposable.isDisposed()) {
            phraseDisposable.dispose();
        }

        phraseDisposable = simpleCardViewModel.getPhrasesSubject()
                //如果数据没变，不需要进行后续处理
                .filter(this::isNewPhraseData)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onPhraseDataReceived, SimplePhraseFragment::onPhraseError);
    }

    /**
     * Empty Optionals and data equal to lastPhraseData are dropped, so only changed data reaches
     * onPhraseDataReceived.
     */
    private boolean isNewPhraseData(Optional<WordPhrases> phrasesOptional) throws Exception {
        if (!phrasesOptional.isPresent()) {
            return false;
        }
        return !Objects.equals(phrasesOptional.get(), lastPhraseData);
    }

    private void onPhraseDataReceived(Optional<WordPhrases> phrasesOptional) throws Exception {
        if (phrasesOptional.isPresent()) {
            WordPhrases wordDataList = phrasesOptional.get();
            // This is recorded before the word check, so data for another word is remembered too.
            // If it arrives while the card shows a different word, the method returns here, and an
            // identical re-emission is later filtered out.
            lastPhraseData = wordDataList;
            // Assumes onWordChanged has set currentWordPair before phrase data arrives.
            if (!TextUtils.equals(currentWordPair.first.mBaseWord.getWord(), wordDataList.getWord())) {
                return;
            }

            List<Phrase> phrases = wordDataList.getPhrases();
            // The list counts as empty unless some phrase has a non-empty item list; for example,
            // two phrases with no items leave it hidden.
            boolean isEmpty = true;
            if (!CollectionUtils.isEmpty(phrases)) {
                for (Phrase phrase : phrases) {
                    if (!CollectionUtils.isEmpty(phrase.getItems())) {
                        isEmpty = false;
                        break;
                    }
                }
            }
            // Nothing hides the list here; for empty data it stays as onWordChanged left it.
            if (!isEmpty) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setPhrases(phrases, currentWordPair.first.mBaseWord);
                // Scrolls back to the top whenever new data is shown.
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Only logs the message; after an error the subscription ends until the next loadPhrases.
     */
    public static void onPhraseError(Throwable throwable) throws Exception {
        LogUtil.error(throwable.getMessage());
    }

    private void onWordChanged(Pair<Question, ExampleItem2> pair) {
        // Hides the list on the first pair or on a different word so the old phrases do not show
        // under the new word.
        if (currentWordPair == null || !TextUtils.equals(pair.first.mBaseWord.getWord(), currentWordPair.first.mBaseWord.getWord())) {
            recyclerView.setVisibility(View.GONE);
        }
        currentWordPair = pair;
    }

    /**
     * Both theme hooks are empty, although onResume still calls one of them.
     */
    @Override
    public void applyDarkTheme() {
    }

    @Override
    public void applyLightTheme() {
    }
}
