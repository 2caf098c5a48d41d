/*
 * Shows a fast-mode listening question: the word's audio is played and the learner picks a Chinese
 * meaning from the options in optionTextView. initViews wires the option listener, the hint
 * callback and the tablet side views once. setData then binds each Question, plays its audio
 * through onRefresh, attaches tap gestures that replay the pronunciation, and updates the familiar
 * button and the progress title. Answer events from optionTextView become QuestionStateImpl
 * objects for answerListener and reveal the speaker icon. ttsCallback animates that icon while the
 * shared focus TTSAudioPlayer is playing, and attach and detach register and release both the
 * RxBus subscription and the callback.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.WordTextView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.ViewUtils;

import app.recite.model.WordResource;

import listener.HintVisibilityCallback;

import app.question.Question;
import question.Word;

import dormetia.DormeTiaBinder;

import com.torlalin.enviornment.rxbus.RxBus;

import app.player3.PlaybackCallback;

import view2.GestureHandler;
import view2.SingleTapListener;

import app.event.OnFlag;

import answer.QuestionState;

import sound.SoundResultCallBack;

/**
 * 闪记模式下听音选择中文view
 */
public class FastVoiceSelectChnQuestionView extends BaseQuestionView {

    @BindView(R.id.v_fake1)
    public View vFake1;

    @BindView(R.id.option_text_view)
    public OptionTextQuestionView optionTextView;

    @BindView(R.id.title)
    public TitleQuestionView mTitleQuestionView;

    @BindView(R.id.ll_fast_voice_select_chn_container)
    public LinearLayout mContainer;

    @BindView(R.id.voice)
    public ImageView mImgVoice;

    @BindView(R.id.shadow_voice)
    public FrameLayout mShadowVoice;

    @BindView(R.id.tv_des)
    public TextView tvDes;

    @BindView(R.id.txt_word)
    public WordTextView mTxtWord;

    @BindView(R.id.fake_cover_view)
    public View fakeView;

    public Word currentWord;

    @BindView(R.id.fast_voice_root)
    public ConstraintLayout rootLayout;

    /**
     * True from the start of playback until it stops, completes or fails; only ttsCallback sets
     * it.
     */
    public boolean playing;

    /**
     * Set by ttsCallback when playback starts and null until the first start, hence the null
     * checks before each stop.
     */
    public AnimationDrawable voiceAnimation;

    public ParentSimpleCardViewModel parentViewModel;

    public HintVisibilityCallback hintListener;

    /**
     * The question last passed to setData; onRefresh and onPrepareNext read it.
     */
    public Question cardData;

    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;

    public FastVoiceSelectChnQuestionView(@NonNull Context context) {
        super(context);
    }

    public FastVoiceSelectChnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FastVoiceSelectChnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fast_voice_select_chn_question;
    }

    @Override
    public int getWordViewPos() {
        // Computes the bottom edge of mTxtWord in this view's coordinates: with the word at y =
        // 120 and 48 px tall, the result is 168.
        com.zenritec.recite.utils.ViewUtils.ViewBounds bounds = com.zenritec.recite.utils.ViewUtils.computeBounds(mTxtWord, this);
        return bounds.y + bounds.height;
    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public void setData(Question data) {
        // Each binding starts with the speaker icon hidden; it only reappears once an answer event
        // calls setVoiceVisible(VISIBLE).
        setVoiceVisible(View.GONE);
        if (data != null) {
            // cardData must be assigned before onRefresh runs, because onRefresh reads it and
            // returns early when it is null.
            cardData = data;
            optionTextView.setQuestion(data, 0);
            optionTextView.setFromEntryTest(false);
            currentWord = data.mBaseWord;
            if (null != currentWord) {
                onRefresh();
            } else {
                // A question without a base word hides the whole view and skips the gesture,
                // familiar button and progress setup.
                setVisibility(View.GONE);
                return;
            }
            // A single tap on the card or on the container replays the word through mTxtWord's
            // click listener and adds ttsCallback again, since the callback removes itself from
            // the player after each stop, completion or error.
            GestureHandler.attach(this, new SingleTapListener() {
                @Override
                public void onSingleTap(View view) {
                    mTxtWord.performClick();
                    TTSAudioPlayer.getFocusPlayer().addListener(ttsCallback);

                }

            }, doubleClickListener);

            GestureHandler.attach(mContainer, new SingleTapListener() {
                @Override
                public void onSingleTap(View view) {
                    mTxtWord.performClick();
                    TTSAudioPlayer.getFocusPlayer().addListener(ttsCallback);

                }

            }, doubleClickListener);

            if (null != familiarBtn) {
                familiarBtn.setVisibility(View.VISIBLE);
                familiarBtn.loadState(data);
            }
            updateMixCheckMode();

            // The progress title only appears when more than one question is set for the word; its
            // filled count comes from the word's done state, and parentViewModel must be non-null
            // here.
            if (questionCount > 1){
                mTitleQuestionView.setVisibility(View.VISIBLE);
                mTitleQuestionView.updateProgress(questionCount,
                        answer.QuestionState.countSetTypes(data.
                                mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));
            }

            mTxtWord.setEnableShowLoading(true);
            // The syllable split comes from the example video resource when one exists; otherwise
            // null is passed.
            mTxtWord.setWordAndSyllable(currentWord.getWord(), data.getWordExampleVideo() != null ? data.getWordExampleVideo().getSyllable() : null, Gravity.START, false);
            mTxtWord.setTextGravity(GravityCompat.START);
            mTxtWord.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the word plays it only when the question has an example video
                    // resource; without one the click does nothing.
                    if (data != null && data.getWordExampleVideo() != null) {
                        mTxtWord.enableLightPronounce();
                        final WordResource resource = data.getWordExampleVideo();
                        mTxtWord.playWordWithSettings(resource, data.mBaseWord);
                    }
                }
            });
            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }
        } else {
            setVisibility(View.GONE);
        }
        // Every call, including one with a null question, resets the hint to hidden; a tap on
        // vFake1 shows it again.
        if (hintListener != null) {
            hintListener.hideHint();
        }

        GestureHandler.attach(vFake1, new SingleTapListener() {
            @Override
            public void onSingleTap(View view) {
                if (hintListener != null) {
                    hintListener.showHint();
                }
            }
        }, doubleClickListener);
    }

    /**
     * Copies the global mix-check setting into optionTextView; onChangeMixCheckModeEvent keeps it
     * in step when the setting changes later.
     */
    public final void updateMixCheckMode() {
        if (ReciteSettings.getInstance().isLearnMixCheckMode()) {
            optionTextView.setTurnOnShowMixCheckMode(true);
        } else {
            optionTextView.setTurnOnShowMixCheckMode(false);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister in onDetachedFromWindow, so the mix-check event subscriber
        // only receives events while attached.
        RxBus.getDefault().register(this);

        TTSAudioPlayer.getFocusPlayer().addListener(ttsCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag event) {
        optionTextView.setTurnOnShowMixCheckMode(event.isOn());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
        // Stops any current playback and drops ttsCallback, so the shared focus player keeps no
        // reference to this detached view.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
        focusPlayer.removeListener(ttsCallback);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change, re-applies the guide-line constraint and the option layout
        // for the two side views.
        applyConstraint(rootLayout, R.id.v_guide_line);
        DormeTiaBinder.Companion.applyOptionTextConfig(newConfig, false,optionTextView,leftDormeTiaView,rightDormeTiaView);
    }

    @Override
    public void initViews() {
        // parentViewModel is only obtained when the context is a BaseActivity; setData and
        // onPrepareNext dereference it, so they rely on that case.
        if (getContext() instanceof BaseActivity) {
            parentViewModel = ViewModelProviders.of(((BaseActivity) getContext())).get(ParentSimpleCardViewModel.class);
        }

        optionTextView.hideCover();
        optionTextView.setUnknownBg(false);
        optionTextView.applyNormalTheme();
        optionTextView.setHasVideo(true);
        optionTextView.setSoundRes(1);
        optionTextView.setOptionSelectListener(new OptionTextQuestionView.OptionSelectListener() {
            @Override
            public void onRightAnswer(int selected) {
            }

            @Override
            public void onProgress(int wrongCount, int selected) {
                // Reports an attempt still in progress: success is false, answeredTimes carries
                // the wrong count so far, and the selected index is passed along.
                QuestionStateImpl answerInfo = new QuestionStateImpl(false, questionType4, selected);
                answerInfo.answeredTimes = wrongCount;
                answerListener.onAnswerStart(answerInfo);

                // Once the learner starts answering, the familiar button is hidden, the speaker
                // icon is revealed, and any pending gesture subscription in cardViewModel is
                // disposed.
                if (null != familiarBtn) {
                    familiarBtn.setVisibility(GONE);
                }
                setVoiceVisible(View.VISIBLE);

                if (cardViewModel.getGestureDisposable() != null) {
                    cardViewModel.getGestureDisposable().dispose();
                }
            }

            @Override
            public void onFinish(boolean success, int index) {
                // The final result is only reported when answerListener is set; the familiar
                // button is disabled once the answer is final, and a correct answer advances the
                // title progress by one.
                if (null != answerListener) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(success, questionType4, index);
                    answerListener.onAnswerEnd(answerInfo);
                    if (success) {
                        onAnswerSelected(1);
                    }
                }
                setVoiceVisible(View.VISIBLE);

            }

            @Override
            public void onContinue(boolean submit, int selected) {
                if (null != answerListener) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(false, questionType4, selected);
                    // submit chooses onAnswerSubmit over onAnswerEnd; both report success as false
                    // with the selected index, and the speaker icon is shown afterwards either
                    // way.
                    if (submit) {
                        answerListener.onAnswerSubmit(answerInfo);
                    } else {
                        answerListener.onAnswerEnd(answerInfo);
                    }
                }
                setVoiceVisible(View.VISIBLE);
            }
        });

        TextView hintText = fakeView.findViewById(R.id.tv_hint);
        ImageView hintIcon = fakeView.findViewById(R.id.img_hint);
        // Toggles the hint text and icon inside fakeView together, so they are always shown or
        // hidden as a pair.
        hintListener = new HintVisibilityCallback() {
            @Override
            public void showHint() {
                hintText.setVisibility(VISIBLE);
                hintIcon.setVisibility(VISIBLE);
            }

            @Override
            public void hideHint() {
                hintText.setVisibility(GONE);
                hintIcon.setVisibility(GONE);
            }
        };
        applyConstraint(rootLayout, R.id.v_guide_line);
        // Landscape tablets show the two side DormeTia views and bind the option keys to them;
        // other screens leave them as the layout defines.
        if (ScreenUtil.isLandscapeTablet()) {
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(false,optionTextView,leftDormeTiaView,rightDormeTiaView);
        }
    }

    @Override
    public void onRefresh() {
        // Returns early when interceptFlag is set or no question is bound, so no audio is started
        // in either case.
        if (interceptFlag) {
            return;
        }
        String audioUrl = null;
        if (cardData == null) {
            return;
        }
        WordResource resource = cardData.getWordExampleVideo();
        // Audio source order: phonetic type 1 always uses WordUtils' URL. Otherwise the resource's
        // word audio is used if the play3 setting is on and it is non-empty, then audio1 if it is
        // non-empty, with WordUtils' URL as the last fallback. For example, with another phonetic
        // type, play3 off and a non-empty audio1, audio1 is played.
        if (ReciteSettings.getInstance().getPhoneticType() == 1) {
            audioUrl = WordUtils.getWordAudioUrl(cardData.mBaseWord, 0);
        } else if (resource != null && UserSettingsKt.getAudioSettingPlay3() && !TextUtils.isEmpty(resource.getWordAudioUrl())) {
            audioUrl = resource.getWordAudioUrl();
        } else if (resource != null && !TextUtils.isEmpty(resource.getWordAudio1Url())) {
            audioUrl = resource.getWordAudio1Url();
        } else {
            audioUrl = WordUtils.getWordAudioUrl(cardData.mBaseWord, 0);
        }

        // Stops the previous sound first so the earlier pronunciation is cut off before the new
        // one starts, then registers ttsCallback to animate the icon.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
        focusPlayer.playUrl(audioUrl, true);
        focusPlayer.addListener(ttsCallback);
    }

    @Override
    public void applyDarkTheme() {
        // do nothing, no dark theme in this view
    }

    @Override
    public void onStartFamiliar() {
        // Locks option touches while the familiar action runs; onCancelAction unlocks them again.
        optionTextView.lockTouch();
    }

    @Override
    public void onCancelAction() {
        optionTextView.unlockTouch();
    }

    @Override
    public int getOptionViewHeight() {
        return optionTextView.getHeight();
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        if (null != familiarBtn) {
            // Clicks on the familiar button pass through handleResult before the caller's listener
            // sees them.
            familiarBtn.setOnMasterClickListener((state, extra) -> handleResult(listener, state, extra));
        }
    }

    public void setSceneSoundResultCallBack(SoundResultCallBack soundResultCallBack) {
        if (null != optionTextView) {
            optionTextView.setSoundResultCallBack(soundResultCallBack);
        }

    }

    @Override
    public void onPrepareNext() {
        // Reloads the familiar state and recomputes the title progress from cardData; it assumes
        // setData has already bound a question with a base word.
        if (familiarBtn != null) {
            familiarBtn.loadState(cardData);
        }
        mTitleQuestionView.updateProgress(questionCount,
                answer.QuestionState.countSetTypes(cardData.
                        mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));
    }

    public void setVoiceVisible(int flag) {
        // VISIBLE only takes effect while a word and question are bound, and it uses INVISIBLE on
        // tvDes so its space is kept. Any other flag hides the icon and its shadow while leaving
        // the word text shown.
        if (flag == View.VISIBLE) {
            if (currentWord != null && cardData != null) {
                mTxtWord.setVisibility(View.VISIBLE);
                tvDes.setVisibility(View.INVISIBLE);
                ViewUtils.setVisible(mImgVoice,mShadowVoice);
            }
        } else {
            ViewUtils.setGone(mImgVoice,mShadowVoice);
            ViewUtils.setVisible(mTxtWord);
        }
    }

    /**
     * Question type value sent with every QuestionStateImpl from this view.
     */
    public final int questionType4 = 4;

    @Override
    public void onAnswerSelected(int answerState) {
        // answerState is passed straight to the title as the progress step; onFinish passes 1 and
        // handleResult passes questionCount.
        mTitleQuestionView.advanceProgress(answerState);
    }

    /**
     * Shared by the tap handlers, onRefresh and onAttachedToWindow; it removes itself from the
     * focus player whenever playback ends.
     */
    public PlaybackCallback ttsCallback = new PlaybackCallback() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onStart() {
            playing = true;
            // Swaps in the animated listening drawable and starts it; playing stays true until a
            // stop, completion or error.
            mImgVoice.setImageResource(R.drawable.gif_fast_learn_listen_word);
            voiceAnimation = (AnimationDrawable) mImgVoice.getDrawable();
            voiceAnimation.start();
        }

        @Override
        public void onError(int errorCode,Bundle playArgs) {
            // Error, completion and stop all halt the animation, restore the static trumpet icon
            // and unregister this callback, which is why the taps and onRefresh add it again.
            if (voiceAnimation != null) {
                voiceAnimation.stop();
            }

            playing = false;
            mImgVoice.setImageResource(R.drawable.icon_fast_learn_listen_word_trumpet_2);
            TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
            focusPlayer.removeListener(this);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onComplete() {
            if (voiceAnimation != null) {
                voiceAnimation.stop();
            }
            playing = false;
            mImgVoice.setImageResource(R.drawable.icon_fast_learn_listen_word_trumpet_2);
            TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
            focusPlayer.removeListener(this);
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {
            if (voiceAnimation != null) {
                voiceAnimation.stop();
            }
            playing = false;
            mImgVoice.setImageResource(R.drawable.icon_fast_learn_listen_word_trumpet_2);
            TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
            focusPlayer.removeListener(this);
        }
    };

    public void handleResult(FamiliarBtn.MasterClickListener listener, int state, boolean extra) {
        // A non-zero state locks the options and advances the title by questionCount; state 0 only
        // forwards to the listener, which receives every state and extra value.
        if (state != 0) {
            optionTextView.lockTouch();
            onAnswerSelected(questionCount);
        }
        listener.onStateChanged(state, extra);
    }
}
