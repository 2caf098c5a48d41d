/*
 * Shows one listening quiz card: the learner hears a word and picks its Chinese meaning in an
 * OptionTextQuestionView, while the word text stays hidden until an answer is in progress or
 * finished. Option callbacks build QuestionStateImpl records with the right index and forward them
 * to answerListener, disable or hide the familiar button, and reveal the word. A title view tracks
 * progress, recomputed from the word's done state and the review flag of a
 * ParentSimpleCardViewModel taken from the hosting activity. The mix check mode follows the stored
 * setting on each setData and RxBus events while the view is attached, and extra key views appear
 * on landscape tablets.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import app.event.OnFlag;
import app.question.Question;
import question.Word;

import answer.QuestionState;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.WordTextView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ViewUtils;

import dormetia.DormeTiaBinder;

import com.torlalin.enviornment.rxbus.RxBus;

import view2.GestureHandler;
import view2.SingleTapListener;

import sound.SoundResultCallBack;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

public class SceneVoiceSelectChnQuestionView extends BaseQuestionView {

    @BindView(R.id.option_text_view)
    public OptionTextQuestionView optionTextView;

    @BindView(R.id.txt_word)
    public WordTextView mTxtWord;

    @BindView(R.id.title)
    public TitleQuestionView titleQuestionView;

    @BindView(R.id.root_view)
    public ConstraintLayout rootView;

    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;

    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;

    public Word baseWord;

    public final int cacheLimit = 4;

    public Question question;

    public int state = 0;
    /**
     * Set in initViews only when the context is a BaseActivity; setData and onPrepareNext call
     * isReview on it without a null check, so this view needs such a host.
     */
    public ParentSimpleCardViewModel parentViewModel;

    public SceneVoiceSelectChnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SceneVoiceSelectChnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SceneVoiceSelectChnQuestionView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void applyDarkTheme() {
        // Resetting the progress here, at the start of every setData, makes the later
        // updateProgress call start from a clean bar.
        titleQuestionView.resetProgress();
        optionTextView.applyDarkTheme();
    }

    @Override
    public void onCancelAction() {
        optionTextView.unlockTouch();
    }

    @Override
    public void onStartFamiliar() {
        optionTextView.lockTouch();
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(question, true, true);
        }

        // Progress is rebuilt from questionCount and the count that countSetTypes derives from the
        // base word's done state and the review flag.
        titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));
    }

    @Override
    public void initViews() {

        if (getContext() instanceof BaseActivity) {
            parentViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);
        }

        // The option view is told there is a video and to use the unknown background before any
        // question is set.
        optionTextView.setHasVideo(true);
        optionTextView.setUnknownBg(true);
        optionTextView.setOptionSelectListener(new OptionTextQuestionView.OptionSelectListener() {

            @Override
            public void onFinish(boolean right, int rightIndex) {
                // A finished answer disables the familiar button, reports right or wrong with the
                // right index, and advances the title progress by one. The word is revealed even
                // when no listener is set.
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(right, 4, rightIndex);
                    answerListener.onAnswerEnd(answerInfo);
                    onAnswerSelected(1);

                }
                setWordVisibility(View.VISIBLE);
            }

            // Each attempt is reported as not yet right, with the attempt count in answeredTimes.
            // It hides the familiar button, reveals the word and disposes the pending gesture
            // subscription; cardViewModel is used without a null check.
            @Override
            public void onProgress(int times, int rightIndex) {
                if (answerListener != null) {
                    QuestionStateImpl answerInfo = new QuestionStateImpl(false, 4, rightIndex);
                    answerInfo.answeredTimes = times;
                    answerListener.onAnswerStart(answerInfo);
                }

                if (familiarBtn != null) {
                    familiarBtn.setVisibility(GONE);
                }
                setWordVisibility(View.VISIBLE);
                if (cardViewModel.getGestureDisposable() != null) {
                    cardViewModel.getGestureDisposable().dispose();
                }

            }

            @Override
            public void onContinue(boolean isClickContinue, int rightIndex) {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(false, 4, rightIndex);
                    // A click on continue is reported as a submit; any other continue is reported
                    // as the end of the answer.
                    if (isClickContinue) {
                        answerListener.onAnswerSubmit(answerInfo);
                    } else {
                        answerListener.onAnswerEnd(answerInfo);
                    }
                }
                setWordVisibility(View.VISIBLE);
            }

            @Override
            public void onRightAnswer(int index) {
            }
        });

        applyConstraint(rootView, R.id.v_guide_line);

        // Only landscape tablets show the left and right key views bound to the options; elsewhere
        // they keep their layout visibility.
        if (ScreenUtil.isLandscapeTablet()) {
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(true, optionTextView, leftDormeTiaView, rightDormeTiaView);
        }
    }

    @Override
    public void onResumeFlow() {
        if (mTxtWord != null && mTxtWord.isCaptionsPlaying()) {
            mTxtWord.stopCaptions();
        }
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // Same time-point choice as SceneVagueQuestionView, but it runs on every update with no
        // state check. With syllableMiddleTs 400 and endTs 900, 500 pauses the captions and 1000
        // stops them.
        SyllableTimePoint timePoint;
        if (TextUtils.isEmpty(question.getWordExampleVideo().getEntryTestUrl()) || question.getWordExampleVideo().getSyllableTimePoint() == null) {
            timePoint = question.getWordExampleVideo().getDefaultSyllableTimePoint();
        } else {
            timePoint = question.getWordExampleVideo().getSyllableTimePoint();
        }
        LogUtil.error("time ->" + timePoint.toString());
        if (current > timePoint.endTs) {
            mTxtWord.stopCaptions();
        } else if (current > timePoint.syllableMiddleTs) {
            mTxtWord.pauseCaptions();
        }
    }

    @Override
    public void onRelease() {
        if (mTxtWord != null) {
            mTxtWord.setShouldAnimate(true);
            mTxtWord.resetCaptions();
        }
    }

    @Override
    public int getOptionViewHeight() {
        return optionTextView.getHeight();
    }

    @Override
    public void setBlurBg(int res) {

    }

    @Override
    public void setBlurBg(Bitmap blurBg) {

    }

    @Override
    public void onAnswerSelected(int index) {
        titleQuestionView.advanceProgress(index);
    }

    @Override
    public void onRefresh() {
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(baseWord, 0));
    }

    @Override
    public ImageView getBlurBg() {
        return optionTextView.getBgView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_scene_voice_select_chn_question;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow limits mix-check events to
        // while the view is attached.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConstraint(rootView, R.id.v_guide_line);
        // Rotation reapplies the guide-line constraint and the key-view configuration for the new
        // orientation.
        DormeTiaBinder.Companion.applyOptionTextConfig(newConfig, true, optionTextView, leftDormeTiaView, rightDormeTiaView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void setData(Question question) {
        // The word is hidden first, for null input too, so a new question never shows the previous
        // word before it is answered.
        setWordVisibility(View.GONE);
        if (question == null) {
            setVisibility(GONE);
            // Even an empty card brings the option view's mix-check mode in line with the stored
            // setting.
            updateMixCheckMode();
            return;
        }

        this.question = question;

        applyDarkTheme();

        optionTextView.setQuestion(question, 0);
        optionTextView.setFromEntryTest(false);

        baseWord = question.mBaseWord;
        // Unlike the vague card, the base word and example video are used without null checks, so
        // a question here must carry both.
        mTxtWord.setWordAndSyllable(baseWord.getWord(), question.getWordExampleVideo().getSyllable(), Gravity.CENTER, true);
        GestureHandler.attach(this, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (interceptReplayListener != null) {
                    interceptReplayListener.apply(v);
                }
            }
        }, doubleClickListener);

        if (familiarBtn != null) {
            familiarBtn.setVisibility(VISIBLE);
            familiarBtn.loadFamiliarState(question, true, true);
        }

        titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));

        // After the progress is set, the title shows its listen hint for the new question.
        titleQuestionView.showListenHint();

        updateMixCheckMode();
        if (familiarBtn != null) {
            familiarBtn.setFamiliarRunnning(false);
        }
        updateMixCheckMode();
    }

    /**
     * 根据设置同步混合检查模式
     */
    public final void updateMixCheckMode() {
        if (ReciteSettings.getInstance().isLearnMixCheckMode()) {
            optionTextView.setTurnOnShowMixCheckMode(true);
        } else {
            optionTextView.setTurnOnShowMixCheckMode(false);
        }
    }

    /**
     * 非 0 状态时先锁定选项并推进进度，再转发给外部监听
     */
    public void handleMasterClick(FamiliarBtn.MasterClickListener listener, int state, boolean checked) {
        // Besides locking the options, a non-zero state advances the title progress by
        // questionCount rather than by one.
        if (state != 0) {
            optionTextView.lockTouch();
            onAnswerSelected(questionCount);
        }
        listener.onStateChanged(state, checked);
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        if (this.familiarBtn != null) {
            this.familiarBtn.setOnMasterClickListener((state, checked) -> handleMasterClick(listener, state, checked));
        }
    }


    /**
     * Runs on the main thread and overrides the stored setting with the event's flag until the
     * next setData reads the setting again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag onFlag) {
        optionTextView.setTurnOnShowMixCheckMode(onFlag.isOn());
    }

    /**
     * 设置sound result call back
     *
     * @param soundResultCallBack call back
     */
    public void setSceneSoundResultCallBack(SoundResultCallBack soundResultCallBack) {
        // Guarded so the callback can be passed before binding or after unbind without failing.
        if (optionTextView != null) {
            optionTextView.setSoundResultCallBack(soundResultCallBack);
        }
    }

    public void setWordVisibility(int visibility) {
        // Showing is applied only when the word, question and example video all exist; otherwise
        // the call leaves the word as it is, which after setData is gone.
        if (visibility == View.VISIBLE) {
            if (baseWord != null
                    && question != null
                    && question.getWordExampleVideo() != null) {
                mTxtWord.setVisibility(visibility);
            }
            return;
        }

        // Any other value, INVISIBLE included, hides the word through ViewUtils.setGone.
        ViewUtils.setGone(mTxtWord);
    }
}
