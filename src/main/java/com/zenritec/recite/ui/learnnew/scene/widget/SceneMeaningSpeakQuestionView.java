/*
 * Presents a speaking question for one word in scene mode, showing it in MeaningSpeakStemView and
 * recording speech through FollowSpeechView. The initView method stores each SpeechResult,
 * forwards record begin and end and, when immediate reporting is on, the pass verdict, to
 * mListener. It also makes a third bound view post a SceneViewClickEvent on the default RxBus. The
 * setData method fills the word fields, binds the stem with mode argument 1, and wires tap-to-play
 * and guide removal. Guide removal scores the stored result. Unlike the fast variant, this class
 * stores no TTS stop on detach, but it does expose hideGuide.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import core.recite.app.event.SceneViewClickEvent;
import core.recite.app.setting.LearnSettings;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import eval.model.SpeechResult;
import core.recite.app.util.ScoreUtils;
import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;

public class SceneMeaningSpeakQuestionView extends BaseQuestionView {

    @BindView(R.id.follow_speech_view)
    public FollowSpeechView followSpeechView;
    @BindView(R.id.meaning_speak_stem_view)
    public MeaningSpeakStemView meaningSpeakStemView;
    /**
     * This plain view acts only as a click target that broadcasts scene clicks.
     */
    @BindView(R.id.view)
    public View view;

    public int progressMin;
    public int progressMax;

    public String word;
    public String phonetic;
    public String ttsText;

    /**
     * This holds the latest recording result. It stays null until the first onResult and is reused
     * by onGuideRemoved.
     */
    public SpeechResult speechResult;

    public SceneMeaningSpeakQuestionView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.question_view_scene_meaning_speak;
    }

    @Override
    public void initView() {
        followSpeechView.setOnResultListener(new FollowSpeechView.OnResultListener() {
            @Override
            public void onPrepare() {
                // The hint image is hidden only when the stem's mode is 0, and only if it exists.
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
                // When this setting is off, nothing is reported here, and onGuideRemoved reports
                // later from speechResult.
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

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click carries no data. Any subscriber to the default RxBus subject receives
                // a new SceneViewClickEvent for each tap.
                RxBus.getDefault().subject.onNext(new SceneViewClickEvent());
            }
        });
    }

    @Override
    public void hideGuide() {
        // Outside callers can remove the guide through this method. This may lead to
        // onGuideRemoved reporting the stored result.
        meaningSpeakStemView.removeGuide();
    }

    @Override
    public int getOptionViewHeight() {
        // The recording area's height is used as the option height.
        return followSpeechView.getHeight();
    }

    @Override
    public void setBlurBg(int resource) {
        followSpeechView.setBg(resource);
    }

    @Override
    public void setBlurBg(Bitmap resource) {
        followSpeechView.setBg(resource);
    }

    @Override
    public void setData(Question question) {
        // For a null question the view is hidden with GONE and the fields and listeners stay as
        // they were.
        if (question != null) {
            word = question.mBaseWord.getWord();
            phonetic = WordUtils.getPhonetic(question.mBaseWord);
            // The word is passed as both text arguments, with 0 as the third.
            ttsText = WordUtils.getTtsText(word, word, 0);

            progressMin = 0;
            progressMax = 100;

            followSpeechView.setWord(word, progressMin, progressMax);

            // Mode argument 1 is passed here, while the hint hiding in onPrepare only acts when
            // the stem's mode is 0.
            meaningSpeakStemView.bindData(question.mBaseWord, phonetic, ttsText, 1, progressMax);

            // Without a scene tip URL the guide is removed before this call registers its
            // guide-removed listener.
            if (TextUtils.isEmpty(question.getLearnInfo().getSceneTipUrl())) {
                meaningSpeakStemView.removeGuide();
            }
            meaningSpeakStemView.setOnClickEngListener(new MeaningSpeakStemView.OnClickEngListener() {
                @Override
                public void onClickEng() {
                    // Taps are ignored unless the recorder allows playback. Otherwise they toggle,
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
                        // The verdict comes from the last stored result, which may come from any
                        // earlier recording on this view.
                        mListener.onAnswer(ScoreUtils.getScore(speechResult) >= 60, 7, 0);
                    }
                }
            });
        } else {
            setVisibility(GONE);
        }
    }
}
