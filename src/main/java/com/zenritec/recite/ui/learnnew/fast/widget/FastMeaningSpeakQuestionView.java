/*
 * Presents a speaking question for one word, showing it in MeaningSpeakStemView and recording the
 * learner's speech through FollowSpeechView. The initView and setData methods both use the two
 * bound child views, so they need those bindings in place first. The initView method connects the
 * recorder's callbacks: it forwards record begin and end to mListener and stores each SpeechResult
 * in speechResult. The setData method fills the word fields, wires tap-to-play on the stem, and
 * reports an answer on guide removal from the stored result. The shared focus TTS player is
 * stopped when the view detaches.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import core.recite.app.setting.LearnSettings;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import eval.model.SpeechResult;
import core.recite.app.util.ScoreUtils;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;

public class FastMeaningSpeakQuestionView extends BaseQuestionView {

    /**
     * The binding class fills this field and unbind sets it back to null.
     */
    @BindView(R.id.follow_speech_view)
    public FollowSpeechView followSpeechView;
    @BindView(R.id.meaning_speak_stem_view)
    public MeaningSpeakStemView meaningSpeakStemView;

    /**
     * The setData method always sets this range to 0..100 and passes it to both child views.
     */
    public int progressMin;
    public int progressMax;

    public String word;
    public String phonetic;
    public String ttsText;

    /**
     * This holds the latest recording result. It stays null until the first onResult, and
     * onGuideRemoved reads it later to score the answer.
     */
    public SpeechResult speechResult;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The focus player is shared, so audio that the English tap started would keep playing
        // after the view leaves the window unless it is stopped here.
        TTSAudioPlayer.getFocusPlayer().stop();
    }

    public FastMeaningSpeakQuestionView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.question_view_fast_meaning_speak;
    }

    @Override
    public void initView() {
        followSpeechView.setOnResultListener(new FollowSpeechView.OnResultListener() {
            @Override
            public void onPrepare() {
                // The hint image is hidden only when the stem view's mode is 0. It may be absent,
                // so it is null-checked.
                if (meaningSpeakStemView.mode == 0) {
                    ImageView hintImage = meaningSpeakStemView.hintImage;
                    if (hintImage != null) {
                        hintImage.setVisibility(INVISIBLE);
                    }
                }
            }

            @Override
            public void onResult(SpeechResult result) {
                speechResult = result;
                meaningSpeakStemView.setResult(result);
                // When this setting is off, no answer is reported here. The verdict comes later
                // from onGuideRemoved, using the stored speechResult.
                if (LearnSettings.Holder.INSTANCE.isReportImmediately()) {
                    if (mListener != null) {
                        // 60 分及以上视为通过
                        mListener.onAnswer(ScoreUtils.getScore(result) >= 60, 7, 0);
                    }
                }
            }

            @Override
            public void onRecordBegin() {
                if (mListener != null) {
                    mListener.onRecordBegin(7);
                }
            }

            @Override
            public void onRecordEnd() {
                if (mListener != null) {
                    mListener.onRecordEnd(7);
                }
            }
        });
    }

    @Override
    public int getOptionViewHeight() {
        // The height of the recording area serves as this question's option height.
        return followSpeechView.getHeight();
    }

    @Override
    public void setBlurBg(int resource) {
        // Both setBlurBg overloads pass the background straight to the recording view.
        followSpeechView.setBg(resource);
    }

    @Override
    public void setBlurBg(Bitmap resource) {
        followSpeechView.setBg(resource);
    }

    @Override
    public void setData(Question question) {

        // For a null question the view is hidden with GONE, the fields keep their earlier values,
        // and no listeners are set.
        if (question != null) {
            word = question.mBaseWord.getWord();
            phonetic = WordUtils.getPhonetic(question.mBaseWord);
            // The word is passed as both text arguments, with 0 as the third.
            ttsText = WordUtils.getTtsText(word, word, 0);

            progressMin = 0;
            progressMax = 100;

            followSpeechView.setWord(word, progressMin, progressMax);

            // The stem receives mode argument 0 and the same upper bound of 100 as the recorder.
            meaningSpeakStemView.bindData(question.mBaseWord, phonetic, ttsText, 0, progressMax);


            // With no scene tip URL the guide is removed at once. This runs before this call
            // registers the guide-removed listener below.
            if (TextUtils.isEmpty(question.getLearnInfo().getSceneTipUrl())) {
                meaningSpeakStemView.removeGuide();
            }
            meaningSpeakStemView.setOnClickEngListener(new MeaningSpeakStemView.OnClickEngListener() {
                @Override
                public void onClickEng() {
                    // Taps do nothing unless the recorder allows playback. Otherwise they toggle,
                    // stopping playback if it is running and else speaking ttsText.
                    if (followSpeechView.canPlay) {
                        if (meaningSpeakStemView.isPlaying) {
                            TTSAudioPlayer.getFocusPlayer().stop();
                        } else {
                            TTSAudioPlayer.getFocusPlayer().play(ttsText);
                        }
                    }
                }
            });

            meaningSpeakStemView.setOnGuideRemovedListener(new MeaningSpeakStemView.OnGuideRemovedListener() {
                @Override
                public void onGuideRemoved() {
                    if (mListener != null) {
                        // The answer is scored from the last stored result, so it reflects the
                        // most recent recording that finished before the guide was removed.
                        mListener.onAnswer(ScoreUtils.getScore(speechResult) >= 60, 7, 0);
                    }
                }
            });

        } else {
            // The setData method returns without touching the child views.
            setVisibility(GONE);
        }
    }
}
