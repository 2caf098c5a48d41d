/*
 * Multiple-choice question: the English meaning of a word is shown with the word blanked, and the
 * learner picks one of up to four option texts. showQuestion logs a tracking event chosen by
 * learnMode, fills the meaning and hides the options. It then loads preset words and distractors
 * in two nested Rx chains before the options appear. Taps compare the tapped option against the
 * current base word through checkAnswer. Mastery events from the bus toggle the master icon's
 * selected state.
 */
package com.zenritec.recite.ui.learn.question;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.analytics.TrackingHelper;
import app.event.MasterStateEvent;
import app.text2.TextSpanUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.wm.shadow.CustomShadowLayout;

import java.util.ArrayList;
import java.util.List;

public final class EngMeaningSelectWordFragment extends BaseWordQuestionFragment {
    public static final String TAG = EngMeaningSelectWordFragment.class.getSimpleName();

    @BindView(R.id.mQuestionBar)
    public QuestionBarLayout mQuestionBar;
    @BindView(R.id.root)
    public ConstraintLayout root;
    @BindView(R.id.mEngMeaning)
    public TextView mEngMeaning;

    @BindView(R.id.mOptions)
    public ConstraintLayout mOptions;
    @BindView(R.id.mOption1Text)
    public TextView mOption1Text;
    @BindView(R.id.mOption2Text)
    public TextView mOption2Text;
    @BindView(R.id.mOption3Text)
    public TextView mOption3Text;
    @BindView(R.id.mOption4Text)
    public TextView mOption4Text;

    @BindView(R.id.rl_option_1)
    public CustomShadowLayout rlOption1;
    @BindView(R.id.rl_option_2)
    public CustomShadowLayout rlOption2;
    @BindView(R.id.rl_option_3)
    public CustomShadowLayout rlOption3;
    @BindView(R.id.rl_option_4)
    public CustomShadowLayout rlOption4;

    @BindView(R.id.mCannotDoText)
    public View mCannotDoText;
    @BindView(R.id.img_master)
    public ImageView mImgMaster;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eng_meaning_select_word;
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void initRoot() {
        bindRootView(root);
    }

    @Override
    public void onReset() {

    }

    @Override
    public void showQuestion() {
        // Only these three learnMode values log a show event; any other mode logs nothing.
        switch (learnMode) {
            case 32:
                TrackingHelper.trackEvent("start_strengthen_e_test_show");
                break;
            case 16384:
                TrackingHelper.trackEvent("reviewn_e_test_show");
                break;
            case 32768:
                TrackingHelper.trackEvent("gym_e_test_show");
                break;
        }
        Word curWord = getCurrentBaseWord();
        // With an empty word the bar and meaning are left untouched and the options are not
        // hidden, yet the loading chains below still run.
        if (!TextUtils.isEmpty(curWord.getWord())) {
            mQuestionBar.setQuestion(question, questionType);
            String trs = WordUtils.getEngMeaning(curWord);
            // Bold spans in the meaning are replaced by "___" so that the answer word is not
            // shown; an empty meaning is set as it is.
            mEngMeaning.setText(!TextUtils.isEmpty(trs) && !TextUtils.isEmpty(curWord.getWord()) ? TextSpanUtils.replaceBoldSpans(trs, "___") : trs);
            // INVISIBLE keeps the option area's space in the layout while the words load, so the
            // screen does not shift when they appear.
            mOptions.setVisibility(View.INVISIBLE);
        }
        // Preset words load first, then distractors. Both chains are disposed on ON_DESTROY, and
        // errors are logged, and the options then stay hidden.
        loadPresetWords().compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(presetWords -> {
                    initOptionTexts(true, mOption1Text, mOption2Text, mOption3Text, mOption4Text);
                    initOptionLayouts(rlOption1, rlOption2, rlOption3, rlOption4);
                    pickDistractors().compose(RxSchedulers.ioToMain())
                            .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(words -> {
                                // Made visible only after distractors arrive, so options never
                                // show half-filled.
                                mOptions.setVisibility(View.VISIBLE);
                                showOptions(words);
                            }, throwable -> {
                                Log.e(TAG, "Failed to load distractor words", throwable);
                            });
                }, throwable -> {
                    Log.e(TAG, "Failed to load preset words", throwable);
                });
    }

    @Override
    public View getMasterView() {
        return mImgMaster;
    }

    @Override
    public void refreshQuestionBar() {
        if (mQuestionBar != null) {
            mQuestionBar.setQuestion(question, questionType);
        }
    }

    @Override
    public void clearQuestionBar() {
        if (mQuestionBar != null) {
            mQuestionBar.refreshQuestionStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterStateEvent masterEvent) {
        if (masterEvent == null) {
            return;
        }
        mImgMaster.setSelected(masterEvent.mastered);
    }

    @Override
    public View getCannotDoView() {
        return this.mCannotDoText;
    }

    /**
     * Takes the text of at most the first four words: a list of six yields four options, and a
     * list of two yields two. These go to the two-argument showOptions along with the right word.
     */
    public final void showOptions(@NonNull List<Word> data) {
        ArrayList<String> words = new ArrayList<>(4);
        for (int i = 0, s = Math.min(data.size(), 4); i < s; i++) {
            words.add(data.get(i).getWord());
        }
        showOptions(words, getCurrentBaseWord().getWord());
    }

    @OnClick({R.id.mOption1Text, R.id.mOption2Text, R.id.mOption3Text, R.id.mOption4Text})
    public void onOptionClick(View v) {
        String right = getCurrentBaseWord().getWord();
        checkAnswer(v.getId(), right);
    }
}
