/*
 * Shows one question where the learner picks the picture that matches a shown word: the word, its
 * English phonetic when present and the question bar are set first, then preset words load off the
 * main thread and the result triggers a reset of the four picture options and their cover
 * overlays. The reset asks WordPicHelper for pictures, and onWordPicsLoaded reveals the root,
 * hands the pictures to showOptionPics and plays the word's audio. A tap then locks all options,
 * marks covers and submits the result. optionViews, optionCovers, rightOptionView and
 * rightOptionCover are held by the base class and shared across these steps.
 */
package com.zenritec.recite.ui.learn.question;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.common.WordPicHelper;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.network.social.net.proto.TestWordProtos;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.Arrays;
import java.util.List;

/**
 * 看单词选择对应的图片
 */
public class WordSelectPicQuestionFragment extends BasePicQuestionFragment {
    public static final String TAG = WordSelectPicQuestionFragment.class.getSimpleName();
    @BindView(2131298839)
    public TextView mWordText;
    @BindView(R.id.wordCard_phonetic_text)
    public TextView mPhoneticText;
    @BindView(2131297539)
    public SimpleDraweeView mOption1;
    @BindView(2131297541)
    public SimpleDraweeView mOption2;
    @BindView(2131297543)
    public SimpleDraweeView mOption3;
    @BindView(2131297545)
    public SimpleDraweeView mOption4;
    @BindView(2131297540)
    public SimpleDraweeView mOption1Cover;
    @BindView(2131297542)
    public SimpleDraweeView mOption2Cover;
    @BindView(2131297544)
    public SimpleDraweeView mOption3Cover;
    @BindView(2131297546)
    public SimpleDraweeView mOption4Cover;
    @BindView(2131297780)
    public ConstraintLayout mRoot;
    @BindView(R.id.questionBar_view)
    public QuestionBarLayout mQuestionBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_select_pic_question;
    }


    @Override
    public void showQuestion() {
        mWordText.setText(getCurrentBaseWord().getWord());
        mQuestionBar.setQuestion(question, questionType);
        // 如果有音标
        if (!TextUtils.isEmpty(getCurrentBaseWord().getPhonetic_en())) {
            mPhoneticText.setVisibility(View.VISIBLE);
            mPhoneticText.setText(getCurrentBaseWord().getPhonetic_en());
        } else {
            mPhoneticText.setVisibility(View.GONE);
        }

        // ioToMain runs loadPresetWords on an IO scheduler and delivers its result on the main
        // thread, so resetOptionViews may touch views; on error the failure is only logged and no
        // pictures are requested for this question.
        loadPresetWords().compose(RxSchedulers.ioToMain()).subscribe(o -> {
                    resetOptionViews(o);
                },
                throwable -> {
                    Log.e(TAG, "showQuestion: failed to load preset words", throwable);
                });

    }

    @Override
    public void initRoot() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void refreshQuestionBar() {
        // mQuestionBar is null before binding and again after the binding's unbind clears it, so
        // this call may arrive outside that window without crashing.
        if (mQuestionBar != null) {
            mQuestionBar.setQuestion(question, questionType);
        }
    }

    /**
     * The options and covers go in the same order, so index i in optionViews matches index i in
     * optionCovers; onViewClicked relies on this pairing.
     */
    public void resetOptionViews(Object o) throws Exception {
        // The lists are cleared before refilling, so repeated calls keep exactly four entries in
        // this fixed order rather than growing.
        SimpleDraweeView[] simpleDraweeViews = {mOption1, mOption2, mOption3, mOption4};
        optionViews.clear();
        optionViews.addAll(Arrays.asList(simpleDraweeViews));
        for (SimpleDraweeView s : optionViews) {
            s.setImageURI("");
        }

        SimpleDraweeView[] imgCovers = {mOption1Cover, mOption2Cover, mOption3Cover, mOption4Cover};
        optionCovers.clear();
        optionCovers.addAll(Arrays.asList(imgCovers));
        for (SimpleDraweeView s : optionCovers) {
            // Removing the cover placeholders wipes the right or wrong marks left by an earlier
            // answer.
            s.getHierarchy().setPlaceholderImage(null);
        }

        // onWordPicsLoaded is passed as the callback, so option pictures appear only after this
        // request answers.
        WordPicHelper.SingletonHolder.INSTANCE.requestWordPics(getCurrentBaseWord(), questionType, this::onWordPicsLoaded);
    }


    public void onWordPicsLoaded(List lists) {
        // The root stays in whatever visibility it had until pictures arrive.
        mRoot.setVisibility(View.VISIBLE);
        // Only the first list element is read, and it must be a WordPicList or the cast throws.
        showOptionPics(((TestWordProtos.WordPicList) lists.get(0)).getWordpicList());

        int random = 0;
        // The phonetic-tap replay in the binding requests audio with this same index 0.
        TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(getCurrentBaseWord(), random));
    }

    @OnClick({R.id.optionNTalkVoiceBoard_option1, R.id.optionNTalkVoiceBoard_option2, R.id.optionNTalkVoiceBoard_option3, R.id.optionNTalkVoiceBoard_option4})
    public void onViewClicked(View view) {
        int viewId = view.getId();

        // Disabling every option first keeps a second tap from submitting another answer for the
        // same question.
        for (SimpleDraweeView s : optionViews) {
            s.setEnabled(false);
        }

        // The bound of 4 matches the four entries resetOptionViews adds, so that method must have
        // run before any tap or get(i) throws.
        for (int i = 0; i < 4; i++) {
            if (viewId == optionViews.get(i).getId()) {
                // The tapped cover is always marked wrong here; when the tap was correct, the
                // later right-cover call overwrites it because index i pairs an option with its
                // cover.
                optionCovers.get(i).getHierarchy().setPlaceholderImage(R.drawable.learning_question_pic_cover_wrong);
                break;
            }
        }

        // Ids are compared, so the answer is judged by which bound view was tapped.
        boolean rightAnswer = viewId == rightOptionView.getId();

        submitAnswer(rightAnswer, false, false);
        // The right option is revealed after submitting, whichever option was tapped.
        rightOptionCover.getHierarchy().setPlaceholderImage(R.drawable.learning_question_pic_cover_right);
    }

    @Override
    public void clearQuestionBar() {
        if (mQuestionBar != null) {
            // Same null guard as refreshQuestionBar, since the bar can be cleared by unbind.
            mQuestionBar.refreshQuestionStatus();
        }
    }
}
