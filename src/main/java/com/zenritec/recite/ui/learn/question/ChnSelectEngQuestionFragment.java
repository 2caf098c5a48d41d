/*
 * A Chinese-to-English choice page: it shows a word's meaning as the prompt and English words as
 * options, then checks the tapped option against the word's spelling. showQuestion logs a show
 * event for the learn mode, then runs loadPresetWords and after it pickDistractors before filling
 * the options. The master icon's selected state follows MasterStateEvent from RxBus.
 */
package com.zenritec.recite.ui.learn.question;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.event.MasterStateEvent;
import app.analytics.TrackingHelper;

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

/**
 * 中译英（看中文，选英文）
 */

public final class ChnSelectEngQuestionFragment extends BaseWordQuestionFragment {
    /**
     * Used as the page tag by createFragment and as the log tag.
     */
    public static final String TAG = ChnSelectEngQuestionFragment.class.getSimpleName();
    @BindView(R.id.chn_select_eng_word)
    public TextView mWord;
    @BindView(R.id.chn_select_option1_text)
    public TextView mOption1Text;
    @BindView(R.id.chn_select_option2_text)
    public TextView mOption2Text;
    @BindView(R.id.chn_select_option3_text)
    public TextView mOption3Text;
    @BindView(R.id.chn_select_option4_text)
    public TextView mOption4Text;
    @BindView(R.id.question_can_not_do)
    public View mCannotDoText;

    @BindView(R.id.img_master)
    public ImageView mImgMaster;
    @BindView(R.id.chn_select_eng_option1)
    public CustomShadowLayout rlOption1;
    @BindView(R.id.chn_select_eng_option2)
    public CustomShadowLayout rlOption2;
    @BindView(R.id.chn_select_eng_option3)
    public CustomShadowLayout rlOption3;
    @BindView(R.id.chn_select_eng_option4)
    public CustomShadowLayout rlOption4;
    @BindView(R.id.chn_select_eng_question_bar)
    public QuestionBarLayout mQuestionBar;
    @BindView(R.id.chn_select_eng_root)
    public ConstraintLayout root;
    @BindView(R.id.chn_select_eng_options)
    public ConstraintLayout mOptions;

    @Override
    public void showQuestion() {
        // Learn modes other than 32, 32768 and 16384 track no event.
        if (learnMode == 32) { // 启动强化
            TrackingHelper.trackEvent("start_strengthen_c_test_show");
        } else if (learnMode == 32768) {
            TrackingHelper.trackEvent("gym_c_test_show");
        }  else if (learnMode == 16384) {
            TrackingHelper.trackEvent("review_c_test_show");
        }
        // The prompt is the meaning, so the learner must pick the English spelling.
        mWord.setText(WordUtils.getMeaning(getCurrentBaseWord()));
        mQuestionBar.setQuestion(question, questionType);
        // Options stay hidden until distractors are ready, so no old options show. Errors are
        // logged, and the options then stay hidden.
        mOptions.setVisibility(View.INVISIBLE);
        loadPresetWords()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(ready -> {
                    // The option views are reset only after the preset words are in, and
                    // pickDistractors starts only from here, so it sees the extra words. Both
                    // subscriptions end at ON_DESTROY, so a page destroyed mid-load drops the
                    // result.
                    initOptionTexts(true, mOption1Text, mOption2Text, mOption3Text, mOption4Text);
                    initOptionLayouts(rlOption1, rlOption2, rlOption3, rlOption4);
                    pickDistractors()
                            .compose(RxSchedulers.ioToMain())
                            .as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(result -> {
                                mOptions.setVisibility(View.VISIBLE);
                                setOptions(result);
                            }, e -> {
                                Log.e(TAG, "Failed to load distractor words", e);
                            });
                }, e -> {
                    Log.e(TAG, "Failed to load preset words", e);
                });

    }


    @Override
    public void refreshQuestionBar() {
        if (mQuestionBar != null) {
            mQuestionBar.setQuestion(question, questionType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterStateEvent masterStateEvent) {
        // Applies any MasterStateEvent, whatever its word, to the master icon, including the event
        // posted by playWord.
        if (masterStateEvent == null) return;
        mImgMaster.setSelected(masterStateEvent.mastered);
    }

    @Override
    public void clearQuestionBar() {
        // This null check, like the one in refreshQuestionBar, covers calls made after unbind has
        // cleared the views.
        if (mQuestionBar != null) {
            mQuestionBar.refreshQuestionStatus();
        }
    }

    @Override
    public View getCannotDoView() {
        return mCannotDoText;
    }

    @Override
    public View getMasterView() {
        return mImgMaster;
    }

    /**
     * Takes the spellings of at most the first four words, in the order given, and passes them
     * with the correct spelling to showOptions. pickDistractors yields exactly four on success, so
     * all four are used.
     */
    public final void setOptions(@NonNull final List<Word> options) {
        List<String> candidates = new ArrayList<>(4);
        for (int i = 0, size = Math.min(options.size(), 4); i < size; i++) {
            candidates.add(options.get(i).getWord());
        }
        showOptions(candidates, getCurrentBaseWord().getWord());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chn_select_eng_question;
    }

    @OnClick({R.id.chn_select_option1_text, R.id.chn_select_option2_text, R.id.chn_select_option3_text, R.id.chn_select_option4_text})
    public void onOptionClick(View v) {
        // The correct spelling is read at click time, and checkAnswer gets the tapped view's id to
        // tell which option was chosen.
        String correctWord = getCurrentBaseWord().getWord();
        checkAnswer(v.getId(), correctWord);
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void initRoot() {
        bindRootView(root);
    }
}
