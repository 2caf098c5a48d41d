/*
 * Shows a four-choice question: the current word is displayed and spoken, and the options show
 * word meanings. showQuestion fills the question bar and the word view, hides the options, then
 * chains two background loads. The option views are reset only after the preset words arrive, and
 * distractor words are picked only after that; their meanings then fill the options and make them
 * visible. A tap on an option sends the clicked id and the current word's meaning to checkAnswer,
 * and a bus event keeps the master icon's selected state in step.
 */
package com.zenritec.recite.ui.learn.question;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.event.MasterStateEvent;
import app.analytics.TrackingHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.zenritec.recite.widget.WordBriefView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.wm.shadow.CustomShadowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class EngSelectChnQuestionFragment extends BaseWordQuestionFragment {
    public static final String TAG = EngSelectChnQuestionFragment.class.getSimpleName();
    @BindView(2131297737)
    public View mCannotDoText;
    @BindView(2131296962)
    public ImageView mImgMaster;
    @BindView(2131297539)
    public TextView mOption1Text;
    @BindView(2131297541)
    public TextView mOption2Text;
    @BindView(2131297543)
    public TextView mOption3Text;
    @BindView(2131297545)
    public TextView mOption4Text;
    @BindView(2131297548)
    public ConstraintLayout mOptions;
    @BindView(2131297648)
    public QuestionBarLayout mQuestionBar;
    @BindView(2131296552)
    public WordBriefView mWordBriefView;
    @BindView(2131297760)
    public CustomShadowLayout rlOption1;
    @BindView(2131297761)
    public CustomShadowLayout rlOption2;
    @BindView(2131297762)
    public CustomShadowLayout rlOption3;
    @BindView(2131297763)
    public CustomShadowLayout rlOption4;
    @BindView(2131297780)
    public ConstraintLayout root;

    @Override
    public void showQuestion() {
        // Each of three learnMode values logs its own show event, and any other mode logs nothing.
        // The event fires before the null check, so it is logged even when there is no current
        // word.
        int mode = this.learnMode;
        if (mode == 32) {
            TrackingHelper.trackEvent("start_strengthen_l_test_show");
        } else if (mode == 32768) {
            TrackingHelper.trackEvent("gym_l_test_show");
        } else if (mode == 16384) {
            TrackingHelper.trackEvent("review_l_test_show");
        }
        // Without a current word, nothing on screen is updated and no loads start.
        if (getCurrentBaseWord() == null) {
            return;
        }
        this.mQuestionBar.setQuestion(this.question, this.questionType);
        WordBriefView wordBriefView = this.mWordBriefView;
        BaseWord word = getCurrentBaseWord();
        if (word != null) {
            wordBriefView.setWordAndSpeak(word, true);
        } else {
            wordBriefView.setVisibility(View.GONE);
        }
        // 8 is the value of View.GONE, so the phonetic line is removed from the layout for this
        // question.
        this.mWordBriefView.setPhoneticViewVisibility(8);
        this.mOptions.setVisibility(View.INVISIBLE);
        // Both chains are disposed at ON_DESTROY, so their callbacks do not run after that point.
        // Errors are logged, and the options then stay hidden.
        loadPresetWords().compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Option texts and layouts are reset here, after the preset words load and before
                // distractors are requested, so showOptionWords writes into views that have
                // already been initialised.
                EngSelectChnQuestionFragment.this.initOptionTexts(true, EngSelectChnQuestionFragment.this.mOption1Text, EngSelectChnQuestionFragment.this.mOption2Text, EngSelectChnQuestionFragment.this.mOption3Text, EngSelectChnQuestionFragment.this.mOption4Text);
                EngSelectChnQuestionFragment.this.initOptionLayouts(EngSelectChnQuestionFragment.this.rlOption1, EngSelectChnQuestionFragment.this.rlOption2, EngSelectChnQuestionFragment.this.rlOption3, EngSelectChnQuestionFragment.this.rlOption4);
                EngSelectChnQuestionFragment.this.pickDistractors().compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(EngSelectChnQuestionFragment.this, Lifecycle.Event.ON_DESTROY))).subscribe(new Consumer<List<Word>>() {
                    @Override
                    public void accept(List<Word> words) throws Exception {
                        // The options are revealed in the same callback that fills them, so they
                        // never appear before their texts are set.
                        EngSelectChnQuestionFragment.this.mOptions.setVisibility(View.VISIBLE);
                        EngSelectChnQuestionFragment.this.showOptionWords(words);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "Failed to load distractor words", throwable);
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "Failed to load preset words", throwable);
            }
        });
    }

    @Override
    public void refreshQuestionBar() {
        // The field is copied to a local and null-checked, so this can be called after unbind()
        // has nulled mQuestionBar without a NullPointerException.
        QuestionBarLayout questionBarLayout = this.mQuestionBar;
        if (questionBarLayout != null) {
            questionBarLayout.setQuestion(this.question, this.questionType);
        }
    }

    /**
     * Takes the meanings of the first four words in the list and passes them to showOptions,
     * together with the current word's meaning. The list must hold at least four entries or get()
     * throws, and extra entries are ignored. For example, five words yield four meanings, from
     * indexes 0 to 3.
     */
    public final void showOptionWords(List<Word> distractors) {
        ArrayList<String> displayWords = new ArrayList<>(4);
        for (int index = 0; index < 4; index++) {
            displayWords.add(WordUtils.getMeaning(distractors.get(index)));
        }
        showOptions(displayWords, WordUtils.getMeaning(getCurrentBaseWord()));
    }

    /**
     * The bus delivers this on the main thread. A null event is ignored; otherwise the icon's
     * selected state mirrors event.mastered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterStateEvent event) {
        if (event == null) {
            return;
        }
        this.mImgMaster.setSelected(event.mastered);
    }

    /**
     * The listed ids are the four option texts. A tap passes the tapped view's id and the current
     * word's meaning to checkAnswer.
     */
    @OnClick({2131297539, 2131297541, 2131297543, 2131297545})
    public void onOptionClick(View view) {
        String word = WordUtils.getMeaning(getCurrentBaseWord());
        checkAnswer(view.getId(), word);
    }

    @Override
    public void clearQuestionBar() {
        // Uses the same null guard as refreshQuestionBar, but refreshes the bar's status instead
        // of setting a new question.
        QuestionBarLayout questionBarLayout = this.mQuestionBar;
        if (questionBarLayout != null) {
            questionBarLayout.refreshQuestionStatus();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493159;
    }

    /**
     * These two getters hand bound views to the base class, and both return null once unbind() has
     * run.
     */
    @Override
    public View getCannotDoView() {
        return this.mCannotDoText;
    }

    @Override
    public View getMasterView() {
        return this.mImgMaster;
    }

    @Override
    public void onAfterLoad() {
    }

    @Override
    public void initRoot() {
        bindRootView(this.root);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
