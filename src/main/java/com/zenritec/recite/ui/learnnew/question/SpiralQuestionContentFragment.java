/*
 * Shows one quiz question at a time inside a learning screen, together with an optional example
 * video, repeated text-to-speech playback and a blurred background behind the answer options.
 * showQuestion builds a fresh question view for a new word, and rebindWord reuses the current view
 * for another word; both lead into setupQuestionVideo and postSetupTts. Answer callbacks from the
 * view pass through questionEventListener, which pauses media, updates the shared
 * TodayLearningDataManager.sCounter run count and the questionActive flag read by isValid, then
 * forwards to the host's listener. The flags playerStopped, viewStopped, resumed and
 * pendingPlayerResume tie player and TTS behavior to lifecycle calls and bus events.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.zenritec.recite.ApiEnvironment;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import app.question.Question;
import events.SceneStemClickEvent;
import events.BeginEvaluatingEvent;
import event.LearnToSettingEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.fast.widget.FastChnSelectEngQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastEngMeaningSelectWordQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastEngSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastKnownOrUnknownQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastMeaningSpeakSentenceQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastMeaningSpeakWordQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastVoiceSelectChnQuestionView;
import app.listener.Validatable;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.ChnSpeakWordQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.QuestionPerfectResultAni;
import com.zenritec.recite.ui.learnnew.question.widget.spell.ChnSpellEngQuestionView;
import app.video.util.VideoFrameUtils;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneChnSelectEngQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngMeaningSelectWordQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneKnownOrUnKnownQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneMeaningSpeakSentenceQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneMeaningSpeakWordQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneVoiceSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.TTSPlayerListenerDefaults;
import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import app.model2.WordVideoModel;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.video.PlayerControllerView;
import com.zenritec.recite.widget.video.PWPlayerView;
import app.player.PlayerProgressListener;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.BitmapBlur;
import com.torlalin.enviornment.utils.ViewUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.rtmp.TXLivePlayer;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements Validatable so that a caller can ask, through isValid, whether the question on screen
 * still accepts an answer.
 */
public class SpiralQuestionContentFragment extends BaseFragment implements Validatable {
    public static final String TAG = "SpiralQuestionContentFragment";

    @BindView(R.id.question_top_bg)
    View questiontopBg;

    @BindView(R.id.root_view)
    ConstraintLayout rootView;

    @BindView(R.id.container)
    LinearLayout mContainer;

    @BindView(R.id.question_player)
    PWPlayerView mQuestionPlayer;

    @BindView(R.id.bottom_cover_view)
    View mBottomCoverView;

    @BindView(R.id.question_cover)
    View mQuestionCover;


    /**
     * The single question view now held in mContainer, replaced on every showQuestion; its tag
     * stores the key of the blur job whose result it will accept.
     */
    private BaseQuestionView questionView;
    /**
     * Set by the host; every callback of questionEventListener forwards here after its own
     * bookkeeping, and a null value just skips the forwarding.
     */
    private BaseQuestionView.SelectAnswerListener externalEventListener;
    /**
     * Handed to each new view in createQuestionView, so it and familiarListener must be set before
     * showQuestion to reach that view.
     */
    private BaseQuestionView.KnownOrUnknownListener questionStateListener;
    private FamiliarBtn.MasterClickListener familiarListener;
    private Question currentWord;

    // 当前播放状态
    private int playerState;
    /**
     * Copy of the index chosen in createQuestionView, after the 128-to-1 fallback; read by
     * getQuestionType and by the right-answer branch of onAnswerEnd.
     */
    private int questionType = 1;
    /**
     * Set by stopPlayback; while true, resetPlayback and resumePlayer do nothing. Cleared by
     * resetState, rebindWord and the settings event.
     */
    private boolean playerStopped = false;
    /**
     * Set together with playerStopped; while true, setupTtsListener returns early, so no TTS
     * listener gets registered.
     */
    private boolean viewStopped = false;

    // 界面未resume时设置的视频，需要在resume时继续加载
    private boolean pendingPlayerResume = false;
    /**
     * Mirrors the hidden state from onHiddenChanged and gates the delayed stem refresh in
     * onResume.
     */
    private boolean visible = true;

    // TTS播放主任务
    private Runnable setupTtsRunnable = new Runnable() {
        @Override
        public void run() {
            postSetupTts();
        }
    };

    /**
     * onStart raises ttsPlayCount and onComplete stops re-posting once the count reaches this
     * limit. Worked through: the first play makes the count 1 and the second makes it 2, so both
     * repost; the third makes it 3, and playback stops. The audio therefore plays three times per
     * reset.
     */
    private int ttsMaxRepeat = 3;
    private int ttsPlayCount = 0;
    /**
     * True from onStart until a final completion, a stop or an error; replayQuestion restarts TTS
     * only while this is false.
     */
    private boolean ttsPlaying;
    /**
     * Pairs the loading_show and loading_end events in reportPlayerState, so the repeated loading
     * states report a show only once and the end states report an end only after a show.
     */
    private boolean loadingReported;

    // 是否处于可答题状态
    private boolean questionActive = true;

    private boolean resumed = false;

    private QuestionPerfectResultAni perfectResultView;
    /**
     * Makes sure the pause during the guide runs only once per question; resetState clears it.
     */
    private boolean videoAutoPlayed;

    // 已生成（或正在生成）模糊背景的地址
    private Map<String, Boolean> snapshotUrls = new HashMap<>();

    /**
     * Only a permanent focus loss stops TTS; other focus changes are ignored. The listener is
     * added next to ttsListener and removed again on stop, on error or on the final completion.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                if (!isHidden()) { // 当前页失去音频焦点时，停止播放
                    stopTts();
                }
                break;
        }
    };


    /**
     * Replaced on each setupTtsListener call; stopTts removes only the latest instance.
     */
    private TTSPlayerListener ttsListener;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_sprial_question_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Builds the player controller first, then attaches the streak animation view to rootView.
        super.initView(savedInstanceState);
        initPlayerControls();
        setupPerfectResultView();
    }

    /**
     * Restarts the video from the beginning and schedules TTS. After stopPlayback this does
     * nothing until playerStopped is cleared, which is why replayQuestion calls resetState first.
     */
    private void resetPlayback() {
        if (playerStopped) {
            return;
        }
        playerState = -1;
        mQuestionPlayer.onRePlay();
        postSetupTts();
    }

    /**
     * 重置停止标记，以便返回后视频与TTS可以继续播放。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnToSettingEvent(LearnToSettingEvent event) {
        // Only clears the two stop flags and does not restart anything; a later resume or replay
        // starts media again.
        viewStopped = false;
        playerStopped = false;
    }

    /**
     * Only the Chinese-to-English and meaning-to-word selection views count here, in both learn
     * modes. The English-to-Chinese and voice selection views return false.
     */
    public boolean isChoiceQuestion() {
        return questionView instanceof FastChnSelectEngQuestionView
                || questionView instanceof FastEngMeaningSelectWordQuestionView
                || questionView instanceof SceneChnSelectEngQuestionView
                || questionView instanceof SceneEngMeaningSelectWordQuestionView;
    }

    /**
     * True only for the spelling view, and only once its input is complete.
     */
    public boolean isSpellingComplete() {
        return questionView != null
                && questionView instanceof ChnSpellEngQuestionView
                && ((ChnSpellEngQuestionView) questionView).isInputComplete();
    }

    /**
     * Treats a null URL as empty. Before playing it sets the global render mode, then shows the
     * video, the top background and the bottom cover; hideVideo reverses all three.
     */
    private void playVideo(String url) {
        if (null == url) {
            url = "";
        }
        // In dev builds, a toast labels where the video comes from: a network URL, the default
        // video folder, the local cache folder or anything else. This needs currentWord to be set.
        if (ApiEnvironment.isDev()) {
            String prefix = "";
            if (URLUtil.isNetworkUrl(url)) {
                prefix = "网络：";
            } else if (url.contains(".learn-video-default")) {
                prefix = "默认：";
            } else if (url.contains(".learn-video-cache")) {
                prefix = "本地缓存：";
            } else {
                prefix = "异常：";
            }
            ToastHelper.showSafely(prefix + currentWord.mBaseWord.getWord());
        }
        SuperPlayerGlobalConfig.getInstance().renderMode = 0;
        WordVideoModel videoSource = new WordVideoModel();
        videoSource.url = url;
        videoSource.localCoverResourceId = R.drawable.bg_live_cover;
        mQuestionPlayer.updateCover(videoSource);
        mQuestionPlayer.playWithModel(videoSource);
        // When the fragment is not resumed, the video is started and paused straight away.
        // pendingPlayerResume lets resumePlayer call play later.
        if (!resumed) {
            pendingPlayerResume = true;
            mQuestionPlayer.pause();
        }
        mQuestionPlayer.setVisibility(View.VISIBLE);
        questiontopBg.setVisibility(View.VISIBLE);
        mBottomCoverView.setVisibility(View.VISIBLE);
    }

    /**
     * A stronger stop than pausePlayerForAnswer: it sets both stop flags, so resumePlayer,
     * resetPlayback and setupTtsListener stay idle until the flags are cleared. Nothing happens at
     * all if the player view is null.
     */
    public void stopPlayback() {
        if (null != mQuestionPlayer) {
            mQuestionPlayer.pause();
            playerStopped = true;
            viewStopped = true;
            if (null != questionView) {
                questionView.removeCallbacks(setupTtsRunnable);
            }
            TTSAudioPlayer.getFocusPlayer().stop();
            ttsPlaying = false;
        }
    }

    /**
     * 暂停视频播放，TTS播放（继续答题逻辑）
     */
    public void pausePlayerForAnswer() {
        if (null != mQuestionPlayer) {
            mQuestionPlayer.pause();
            if (null != questionView) {
                questionView.removeCallbacks(setupTtsRunnable);
            }
            TTSAudioPlayer.getFocusPlayer().stop();
            ttsPlaying = false;
            playerState = 4;
        }
    }

    /**
     * Called from onDestroyView after stopPlayback.
     */
    public void releasePlayer() {
        if (mQuestionPlayer != null) {
            mQuestionPlayer.stopPlay();
            mQuestionPlayer.release();
        }
    }

    /**
     * Returns at once when the fragment is detached. The replayMedia flag suppresses the thought
     * cover and the setReviewType call.
     */
    public void showQuestion(Question word, boolean replayMedia) {
        if (getContext() == null) {
            return;
        }
        currentWord = word;
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            rootView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_fast_learn_meaningcard));
        } else {
            rootView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_learn));
        }
        questionActive = true;
        // stopPlayback sets the stop flags and resetState clears them straight away. The net
        // effect is that old media stops while new video and TTS are still allowed.
        stopPlayback();
        resetState();
        ViewUtils.setGone(perfectResultView, mQuestionCover);
        // The old view's answer listener is cleared before removal, so late callbacks from it no
        // longer reach this fragment.
        if (mContainer.getChildCount() > 0) {
            if (mContainer.getChildAt(0) instanceof BaseQuestionView) {
                ((BaseQuestionView) mContainer.getChildAt(0)).setSelectAnswerListener(null);
            }
            mContainer.removeAllViews();
        }
        // Read before createQuestionView overwrites questionType, so the comparison below is old
        // type against new type.
        int lastQuestionType = getQuestionType();
        questionView = createQuestionView(word);
        mContainer.addView(questionView, createLayoutParams(questionView));
        // Example: the previous type was 4, the new type is 1 and replayMedia is false; the types
        // differ and the new one is 1, so the thought cover is flagged.
        if (!replayMedia && lastQuestionType != getQuestionType()
                && (getQuestionType() == 1 || getQuestionType() == 2)) {
            word.setThoughtCoverShowing(true);
        }
        if (getActivity() instanceof BaseLearnActivity && !replayMedia) {
            ((BaseLearnActivity) getActivity()).setReviewType(getQuestionType());
        }
        questionView.setData(word);
        // TTS is posted after the video setup because setupTtsListener checks the player's
        // visibility and URL, which playVideo has just set.
        setupQuestionVideo();
        postSetupTts();
    }

    /**
     * Clears per-question media state, including the snapshot map so that a repeated URL gets a
     * new blur. questionActive, answering, pendingPlayerResume and loadingReported are left as
     * they are.
     */
    private void resetState() {
        playerState = -1;
        snapshotUrls.clear();
        ttsPlayCount = 0;
        ttsPlaying = false;
        playerStopped = false;
        viewStopped = false;
        videoAutoPlayed = false;
    }

    /**
     * Receives every answer event from the current question view; each callback updates local
     * state first and then forwards to externalEventListener.
     */
    private BaseQuestionView.SelectAnswerListener questionEventListener = new BaseQuestionView.SelectAnswerListener() {
        @Override
        public void onAnswerStart(BaseQuestionView.QuestionState currentState) {
            pausePlayerForAnswer();
            BaseActivity activity = getBaseActivity();

            answering = true;
            if (null != externalEventListener) {
                externalEventListener.onAnswerStart(currentState);
            }
            if (activity instanceof BaseLearnActivity) {
                ((BaseLearnActivity) activity).setShouldShowChangeMode(false);
            }
        }

        @Override
        public void onAnswerEnd(BaseQuestionView.QuestionState currentState) {
            answering = false;
            reportAnswerClick(currentState.isRight());
            questionActive = false;
            if (currentState.isRight()) {
                if (questionType != 512 && questionType != 1024 && questionType != 2048) {

                    TodayLearningDataManager.sCounter ++;
                }

                // 口语题不展示连对动画
                if (questionView instanceof SceneMeaningSpeakWordQuestionView || questionView instanceof FastMeaningSpeakWordQuestionView
                        || questionView instanceof SceneMeaningSpeakSentenceQuestionView || questionView instanceof FastMeaningSpeakSentenceQuestionView
                        || questionView instanceof  ChnSpeakWordQuestionView) {

                } else {
                    // The streak animation appears from the second right answer in a row. Example:
                    // the count goes 1 → 2, so showPerfect(2) runs. The view is pinned
                    // horizontally centered to the root, 70 dp from the top.
                    if (TodayLearningDataManager.sCounter > 1) {
                        ConstraintLayout.LayoutParams httpParams = (ConstraintLayout.LayoutParams) perfectResultView.getLayoutParams();
                        httpParams.leftToLeft = R.id.root_view;
                        httpParams.rightToRight = R.id.root_view;
                        httpParams.topToTop = R.id.root_view;
                        httpParams.topMargin = DensityUtils.dp2px(70.0F);

                        perfectResultView.setLayoutParams(httpParams);

                        perfectResultView.setVisibility(View.VISIBLE);
                        perfectResultView.showPerfect(TodayLearningDataManager.sCounter, true);
                    }
                }
            }else{
                TodayLearningDataManager.sCounter = 0;
            }
            if (null != externalEventListener) {
                externalEventListener.onAnswerEnd(currentState);
            }
        }

        // A submit is handled like a wrong answer: onWrongAnswer resets the run count and logs the
        // answer as wrong.
        @Override
        public void onAnswerSubmit(BaseQuestionView.QuestionState currentState) {
            onWrongAnswer(questionType, currentState);
        }

        // Logs only for the Chinese-to-English selection views, in either mode.
        private void reportAnswerClick(boolean correct) {
            if (questionView instanceof SceneChnSelectEngQuestionView
                    || questionView instanceof FastChnSelectEngQuestionView) {
                TrackingHelper.trackEvent("intensive_learn_answer_click", "correctness", correct ? "right" : "wrong",
                        "question_type", "chinese", "word", currentWord.mBaseWord.getWord());
            }
        }

        @Override
        public void onQuestionTypeChanged(int questionType) {
            answering = false;
            questionActive = false;
            TodayLearningDataManager.sCounter ++;
            if (null != externalEventListener) {
                externalEventListener.onQuestionTypeChanged(questionType);
            }
        }

        @Override
        public void onAnswerCancel(BaseQuestionView.QuestionState currentState) {
            answering = false;
            if (null != externalEventListener) {
                externalEventListener.onAnswerCancel(currentState);
            }
        }

        @Override
        public void onAnswerReset(BaseQuestionView.QuestionState currentState) {
            answering = false;
            questionActive = false;
            TodayLearningDataManager.sCounter = 0;

            if (null != externalEventListener) {
                externalEventListener.onAnswerReset(currentState);
            }
        }
    };

    /**
     * 默认视频时重新播放TTS，播放结束的视频则重新播放
     */
    private void replayQuestion() {
        if (null == currentWord) {
            return;
        }
        if (TextUtils.equals(mQuestionPlayer.getCurrentPlayVideoURL(), currentWord.getWordExampleVideo().getEntryTestDefaultUrl())) {
            if (!ttsPlaying) {
                ttsPlayCount = 0;
                postSetupTts();
            }
        } else if (playerState == 4) {
            ttsPlayCount = 0;
            // resetState has to come first: it clears playerStopped, and otherwise resetPlayback
            // would return without doing anything.
            resetState();
            resetPlayback();
            ViewUtils.setGone(mQuestionCover);
            reportVideoReplayClick();
        }
    }

    private void postSetupTts() {
        // Defers the work to the next pass of the main loop, so any visibility and URL changes
        // made earlier in the same call are already in place.
        rootView.post(() -> setupTtsListener());
    }

    /**
     * Builds a new listener on each call, even when it ends up not registered. Registration, and
     * the questionView.onRefresh call, happen only in learn mode 1 while the player is visible and
     * showing the default video.
     */
    private void setupTtsListener() {
        if (viewStopped) {
            return;
        }
        ttsListener = new TTSPlayerListener() {
            @Override
            public void onPaused() {
                TTSPlayerListenerDefaults.onPaused(this);
            }

            @Override
            public void onResumed() {
                TTSPlayerListenerDefaults.onResumed(this);
            }

            @Override
            public void onError(int i, Bundle bundle) {
                // On an error the listener detaches itself and the focus listener, so no further
                // repeats are scheduled.
                ttsPlaying = false;
                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percentage) {
                TTSPlayerListenerDefaults.onBufferingUpdate(this, mp, percentage);
            }

            @Override
            public void onComplete() {
                // Outside a learning activity there is never a repeat. Each completion also
                // removes this listener; a repeat goes through setupTtsListener again, which
                // registers a new one.
                if (ttsPlayCount >= ttsMaxRepeat || !(getActivity() instanceof BaseLearnActivity)) {
                    ttsPlaying = false;
                    TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
                } else {
                    // 音频播放完后，延迟1s后，再播放下一遍
                    questionView.postDelayed(setupTtsRunnable, 1000);
                }
                TTSAudioPlayer.getFocusPlayer().removeListener(this);
            }

            @Override
            public void onStart() {
                // The count goes up at the start of a play, not at its end, so the check in
                // onComplete sees the number of plays already made.
                ttsPlayCount++;
                ttsPlaying = true;
            }

            @Override
            public void onStop() {
                ttsPlaying = false;
                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
            }
        };

        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            if (mQuestionPlayer.getVisibility() == View.VISIBLE) {
                if (TextUtils.equals(mQuestionPlayer.getCurrentPlayVideoURL(), currentWord.getWordExampleVideo().getEntryTestDefaultUrl())) {
                    //播放声音
                    TTSAudioPlayer.getFocusPlayer().stop();
                    TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                    TTSAudioPlayer.getFocusPlayer().addFocusListener(audioFocusListener);
                    if (getActivity() instanceof BaseLearnActivity) {
                        questionView.onRefresh();
                    }
                }
            }
        }

    }

    private void stopTts() {
        // Removes the latest listener and the focus listener before stopping, and clears
        // ttsPlaying directly.
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
        TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
        TTSAudioPlayer.getFocusPlayer().stop();
        if (questionView != null) {
            questionView.removeCallbacks(setupTtsRunnable);
        }
        ttsPlaying = false;
    }

    /**
     * Codes 3, 6, 10 and 7 count as playing for the tip timer in onState. isLoadingState is the
     * same set without 7.
     */
    public boolean isPlayingState(int playerState) {
        return playerState == 3
                || playerState == 6
                || playerState == 10
                || playerState == 7;
    }

    public boolean isLoadingState(int playerState) {
        return playerState == 3
                || playerState == 6
                || playerState == 10;
    }

    /**
     * Acts only for network URLs. Code 3 always reports a show and code 9 always reports an end,
     * without touching loadingReported. Codes 6 and 10 report a show once, until code 1 or 5
     * reports the end. Example: 6 gives a show and sets the flag; 10 is then skipped; 5 gives an
     * end and clears the flag.
     */
    private void reportPlayerState(int playerState) {
        if (mQuestionPlayer == null || !URLUtil.isNetworkUrl(mQuestionPlayer.getCurrentPlayVideoURL())) {
            return;
        }
        if (playerState == 3) {
            reportLoading(true);
        } else if (playerState == 9) {
            reportLoading(false);
        } else if (isLoadingState(playerState)) {
            if (loadingReported) {
                return;
            }
            loadingReported = true;
            reportLoading(true);
        } else if (playerState == 1 || playerState == 5) {
            if (!loadingReported) {
                return;
            }
            loadingReported = false;
            reportLoading(false);
        }
    }

    /**
     * Both events carry the source "preview", whichever activity hosts the fragment.
     */
    private void reportLoading(boolean loading) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", "preview");
        if (loading) {
            TrackingHelper.uploadEventWithParams("loading_show", map);
        } else {
            TrackingHelper.uploadEventWithParams("loading_end", map);
        }
    }

    /**
     * The source is taken from the hosting activity; any other host logs nothing.
     */
    private void reportVideoReplayClick() {
        if (getActivity() instanceof LearnActivity) {
            TrackingHelper.trackEvent("video_replay_click", "source", "preview");
        } else if (getActivity() instanceof ReviewActivity) {
            TrackingHelper.trackEvent("video_replay_click", "source", "review");
        }

    }

    /**
     * Logs only when the state is 4, which is the finished state that brings up the replay cover.
     */
    private void reportVideoReplayShow(int playerState) {
        if (playerState == 4) {
            if (getActivity() instanceof LearnActivity) {
                TrackingHelper.trackEvent("video_replay_show", "source", "preview");
            } else if (getActivity() instanceof ReviewActivity) {
                TrackingHelper.trackEvent("video_replay_show", "source", "review");
            }
        }
    }

    /**
     * 初始化视频播放器的控制器、手势与状态监听
     */
    private void initPlayerControls() {

        // Builds a controller with a 400 ms cover fade, no dim layer and play style 2, and
        // installs tap and double-tap handling on top of the video.
        PlayerControllerView controller =
                new PlayerControllerView.Builder(getContext())
                        .setCoverHideDuration(400)
                        .setNeedDim(false)
                        .setPlayStyle(2)
                        .setGestureListener(new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onDown(MotionEvent e) {
                                // Returning true consumes every down event that reaches the
                                // detector.
                                return true;
                            }

                            @Override
                            public boolean onSingleTapConfirmed(MotionEvent e) {
                                // A single tap replays only when the question view allows
                                // animation. Any running TTS is stopped first.
                                if (questionView != null && questionView.shouldAnimate()) {
                                    //点击重播时需停止正在播放的TTS
                                    TTSAudioPlayer.getFocusPlayer().stop();
                                    replayQuestion();
                                    return true;
                                }
                                return false;
                            }

                            @Override
                            public boolean onDoubleTap(MotionEvent e) {
                                FragmentActivity a = getActivity();
                                if (!(a instanceof BaseLearnActivity)) {
                                    return false;
                                }
                                LearnTitleBar titleBar = ((BaseLearnActivity) a).getTitleBar();
                                if (titleBar.mFamiliarView.getVisibility() == View.VISIBLE && titleBar.mFamiliarView.isEnabled()) {
                                    if (!titleBar.mFamiliarView.isMaster()) {
                                        titleBar.mFamiliarView.setImgAnimPosition(e.getRawX(), e.getRawY());
                                        titleBar.mFamiliarView.performClick();
                                    } else {
                                        ToastHelper.showSafely(getString(R.string.done_familiar));
                                    }
                                    return true;
                                }
                                return false;
                            }
                        })).build();
        controller.statusView.setStatusVisible(false);
        // The controller has no progress bar, mute button or seek gestures to turn off.
        mQuestionPlayer.setPlayController(controller);

        mQuestionPlayer.addPlayerStateListener(new PlayerProgressListener() {
            // Makes sure the network tip is scheduled once per run of playing states; state 1
            // cancels the tip and allows scheduling again.
            private boolean tipShown;

            @Override
            public void onProgress(long progress, long duration) {
                // Once progress reaches 10 or more, a snapshot is taken for the visible video's
                // URL unless one has already started. This is how network videos get their blur,
                // since loadBlurredBackground skips them.
                Boolean snapshotShowed = snapshotUrls.get(mQuestionPlayer.getCurrentPlayVideoURL());
                if (progress >= 10 && (snapshotShowed == null || !snapshotShowed) && mQuestionPlayer.getVisibility() == View.VISIBLE) {
                    captureSnapshot(mQuestionPlayer.getCurrentPlayVideoURL());
                }
            }

            @Override
            public void onState(int state) {
                playerState = state;

                if (com.zenritec.recite.utils.ViewUtils.getAppCompatActivity(getContext()) instanceof BaseLearnActivity) {
                    BaseLearnActivity activity = (BaseLearnActivity) com.zenritec.recite.utils.ViewUtils.getAppCompatActivity(getContext());
                    if (isPlayingState(state) && !tipShown) {
                        tipShown = true;
                        // If a bad-network date is stored and falls on today, setting 1 delays the
                        // tip by 5000 ms, setting 2 by 10000 ms, and any other value schedules no
                        // tip. Without such a date the delay is 3000 ms.
                        final long toastTime = ReciteSettings.getInstance().getBadNetShowTimesDay();
                        if (toastTime != 0 && TimeUtils.isSameDay(toastTime, TimeUtils.getNowMillis())) {
                            if (ReciteSettings.getInstance().getBadNetShowTime() == 1) {
                                activity.scheduleTipDisplay(5000);
                            } else if (ReciteSettings.getInstance().getBadNetShowTime() == 2) {
                                activity.scheduleTipDisplay(10000);
                            }
                        } else {
                            activity.scheduleTipDisplay(3000);
                        }
                    } else if (state == 1) {
                        activity.cancelVideoTip();
                        tipShown = false;
                    }
                    // 非默认视频播放结束时，渐显封面
                    if (state == 4 && !TextUtils.equals(mQuestionPlayer.getCurrentPlayVideoURL(), currentWord.getWordExampleVideo().getEntryTestDefaultUrl())) {
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                        alphaAnimation.setDuration(200);
                        mQuestionCover.startAnimation(alphaAnimation);
                        ViewUtils.setVisible(mQuestionCover);
                    }

                }
                reportPlayerState(state);
                // While the guide is showing, the first state 5 pauses the video and TTS once. The
                // pause is posted, so it runs after this state callback returns.
                if (!videoAutoPlayed && getActivity() instanceof BaseLearnActivity
                        && state == 5
                        && ((BaseLearnActivity) getActivity()).isGuideShowing()) {
                    mQuestionPlayer.post(() -> {
                        videoAutoPlayed = true;
                        mQuestionPlayer.pause();
                        TTSAudioPlayer.getFocusPlayer().stop();
                    });
                }
                reportVideoReplayShow(state);
            }
        });
    }

    /**
     * Records the URL and tags the view before the snapshot, so further onProgress ticks do not
     * request another one and only this result gets applied.
     */
    private void captureSnapshot(String snapshotId) {
        snapshotUrls.put(snapshotId, true);
        questionView.setTag(snapshotId);
        mQuestionPlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
            @Override
            public void onSnapshot(Bitmap bmp) {
                if (getContext() == null) {
                    return;
                }
                Single.fromCallable(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() throws Exception {
                        Bitmap ret = null;
                        try {
                            // Crops the bottom strip of the frame, as tall as the option area and
                            // clamped to the frame. Example: a 1920-pixel frame with a 600-pixel
                            // option area starts at y 1320 with height 600. If the option area is
                            // taller than the frame, the crop starts at 0.
                            Bitmap croppedBmp = Bitmap.createBitmap(bmp, 0, Math.max(bmp.getHeight() - questionView.getOptionViewHeight(), 0),
                                    questionView.getWidth(), Math.min(bmp.getHeight(), questionView.getOptionViewHeight()));

                            Canvas canvas = new Canvas(croppedBmp);
                            Paint p = new Paint();
                            Bitmap shadowBmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg_card_shadow);
                            canvas.drawBitmap(shadowBmp, null, new Rect(0, 0, croppedBmp.getWidth(), croppedBmp.getHeight()), p);
                            // The card shadow is drawn over the crop, then the crop is blurred
                            // with radius 20 on the io thread. After an OutOfMemoryError the
                            // callable returns null, which RxJava 2 turns into an error, so the
                            // default background is applied.
                            ret = BitmapBlur.blur(LearnApp.getInstance().getApplicationContext(), croppedBmp, 20f);
                        } catch (OutOfMemoryError err) {
                            CrashReport.postCatchedException(err);
                        }
                        return ret;
                    }
                }).compose(RxSchedulers.ioToMain())
                        .as(AutoDisposeUtils.bindLifecycle((LifecycleOwner) getContext()))
                        .subscribe(
                                new Consumer<Bitmap>() {
                                    @Override
                                    public void accept(Bitmap bitmap) throws Exception {
                                        // The tag check drops results from a question that has
                                        // since been replaced or re-tagged.
                                        if (snapshotId.equals(questionView.getTag())) {
                                            questionView.setBlurBg(bitmap);
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if (snapshotId.equals(questionView.getTag())) {
                                            questionView.setBlurBg(R.drawable.option_text_default_bg);
                                        }
                                    }
                                }
                        );

            }
        });
    }

    /**
     * Does nothing once the video has finished or while the player is hidden.
     */
    private void pausePlayer() {
        if (mQuestionPlayer == null) {
            return;
        }
        if (playerState == 4 || mQuestionPlayer.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mQuestionPlayer != null) {
            mQuestionPlayer.pause();
        }
    }

    /**
     * The guards run in order: hidden player, guide showing, stop flag. A pending start from
     * playVideo then calls play. After that, resume is called unless the state is 4, 2 or 6.
     */
    private void resumePlayer() {
        if (mQuestionPlayer == null || mQuestionPlayer.getVisibility() != View.VISIBLE) {
            return;
        }
        if (getActivity() instanceof BaseLearnActivity && ((BaseLearnActivity) getActivity()).isGuideShowing()) {
            return;
        }
        if (playerStopped) {
            return;
        }
        if (pendingPlayerResume) {
            mQuestionPlayer.play();
            pendingPlayerResume = false;
        }
        if (playerState == 4) {
            return;
        } else if (playerState != 2 && playerState != 6) {
            mQuestionPlayer.resume();
        }
    }

    /**
     * In learn mode 1 each type maps to its Scene view, and in other modes to the Fast view; types
     * 256 and 2048 ignore the mode. Unknown types fall to the English-to-Chinese view. Example:
     * type 128 with an empty English example becomes 1 and takes the default branch.
     */
    private BaseQuestionView createQuestionView(Question word) {
        int learnMode = ReciteSettings.getInstance().getLearnMode();
        String wordName = WordUtils.getQuestionExampleEn(word);
        BaseQuestionView view;
        int index = word.getQuestionType();
        if (TextUtils.isEmpty(wordName) && index == 128) {
            index = 1;
        }
        switch (index) {
            case 2:
                if (learnMode == 1) {
                    view = new SceneChnSelectEngQuestionView(getContext());
                } else {
                    view = new FastChnSelectEngQuestionView(getContext());
                }
                break;
            case 4:
                if (learnMode == 1) {
                    view = new SceneVoiceSelectChnQuestionView(getContext());
                } else {
                    view = new FastVoiceSelectChnQuestionView(getContext());
                }
                break;
            case 128:
                if (learnMode == 1) {
                    view = new SceneEngMeaningSelectWordQuestionView(getContext());
                } else {
                    view = new FastEngMeaningSelectWordQuestionView(getContext());
                }
                break;
            case 256:
                view = new ChnSpellEngQuestionView(getContext());
                break;
            case 512:
                if (learnMode == 1) {
                    view = new SceneMeaningSpeakWordQuestionView(getContext());
                } else {
                    view = new FastMeaningSpeakWordQuestionView(getContext());
                }
                break;
            case 1024:
                if (learnMode == 1) {
                    view = new SceneMeaningSpeakSentenceQuestionView(getContext());
                } else {
                    view = new FastMeaningSpeakSentenceQuestionView(getContext());
                }
                break;
            case 2048:
                view = new ChnSpeakWordQuestionView(getContext());
                break;
            case 4096:
                if (learnMode == 1) {
                    view = new SceneKnownOrUnKnownQuestionView(getContext());
                } else {
                    view = new FastKnownOrUnknownQuestionView(getContext());
                }
                break;
            default:
                if (learnMode == 1) {
                    view = new SceneEngSelectChnQuestionView(getContext());
                } else {
                    view = new FastEngSelectChnQuestionView(getContext());
                }
                break;

        }
        // Wires up every listener and records the final index, both on the view and in
        // questionType.
        view.setSelectAnswerListener(questionEventListener);
        view.setOnKnownOrUnKnownListener(questionStateListener);
        view.setMasterViewListener(familiarListener);
        view.setQuestionType(index);
        questionType = index;
        return view;
    }

    public void setFamiliarListener(FamiliarBtn.MasterClickListener listener) {
        this.familiarListener = listener;
    }

    public void setQuestionStateListener(BaseQuestionView.KnownOrUnknownListener questionStateListener) {
        this.questionStateListener = questionStateListener;
    }

    public void setQuestionEventListener(BaseQuestionView.SelectAnswerListener externalEventListener) {
        this.externalEventListener = externalEventListener;
    }

    /**
     * Set true at answer start; set false at answer end, cancel, reset, type change and wrong
     * submit.
     */
    public boolean isAnswering() {
        return answering;
    }

    private boolean answering = false;


    /**
     * Keeps the current view and does not call setData. It clears the TTS counters and the stop
     * flags, but leaves playerState and the snapshot map as they are.
     */
    public void rebindWord(Question word) {
        currentWord = word;
        ttsPlayCount = 0;
        ttsPlaying = false;
        playerStopped = false;
        viewStopped = false;
        if (questionView != null) {
            questionView.onPrepareNext();
        }

        // These Fast views are only refreshed; every other view reloads its video and TTS.
        if (questionView instanceof FastVoiceSelectChnQuestionView
                || questionView instanceof FastMeaningSpeakSentenceQuestionView
                || questionView instanceof FastMeaningSpeakWordQuestionView
                || questionView instanceof FastEngSelectChnQuestionView) {

            questionView.onRefresh();
        } else {
            setupQuestionVideo();
            postSetupTts();
        }
    }

    /**
     * In learn mode 1, the selection, spelling and Chinese speaking views hide the video, and the
     * two selection views get a dark blurred background. Sentence speaking prefers the scene tip
     * URL, other views the entry test URL; both fall back to the default URL for the blur and the
     * video. Other learn modes always hide the video.
     */
    private void setupQuestionVideo() {
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            if ((questionView instanceof SceneChnSelectEngQuestionView
                    || questionView instanceof SceneEngMeaningSelectWordQuestionView
                    || questionView instanceof ChnSpellEngQuestionView
                    || questionView instanceof ChnSpeakWordQuestionView)) {
                hideVideo();
                if (questionView instanceof SceneChnSelectEngQuestionView || questionView instanceof SceneEngMeaningSelectWordQuestionView) {
                    questionView.setBlurBg(R.drawable.bg_option_dark);
                }
            } else if (questionView instanceof SceneMeaningSpeakSentenceQuestionView) {
                String coverUrl = currentWord.getWordExampleVideo().getSceneTipUrl();
                loadBlurredBackground(TextUtils.isEmpty(coverUrl) ? currentWord.getWordExampleVideo().getEntryTestDefaultUrl() : coverUrl);
                if (TextUtils.isEmpty(coverUrl)) {
                    playVideo(currentWord.getWordExampleVideo().getEntryTestDefaultUrl());
                } else {
                    playVideo(coverUrl);
                }
            } else {
                loadBlurredBackground(getVideoUrl(currentWord));
                if (TextUtils.isEmpty(currentWord.getWordExampleVideo().getEntryTestUrl())) {
                    playVideo(currentWord.getWordExampleVideo().getEntryTestDefaultUrl());
                } else {
                    playVideo(currentWord.getWordExampleVideo().getEntryTestUrl());
                }
            }
        } else {
            hideVideo();
        }

    }

    /**
     * Returns the entry test URL, or the default URL when the entry test URL is empty.
     */
    private String getVideoUrl(Question word) {
        if (TextUtils.isEmpty(word.getWordExampleVideo().getEntryTestUrl())) {
            return word.getWordExampleVideo().getEntryTestDefaultUrl();
        } else {
            return word.getWordExampleVideo().getEntryTestUrl();
        }
    }


    /**
     * In learn mode 2, and for the selection, spelling and Chinese speaking views, the height is
     * the root height minus the status bar minus 50 dp; an unmeasured root uses the screen height.
     * Example: 2000 − 80 − 150 = 1770 pixels at 3x density. Scene speaking views then override
     * this with 68.8% of the root, for example 1376 of 2000.
     */
    private LinearLayout.LayoutParams createLayoutParams(BaseQuestionView targetView) {
        LinearLayout.LayoutParams layoutParams;
        if (ReciteSettings.getInstance().getLearnMode() == 2) {
            /* 显示高度：根布局高度 - 状态栏高度 - 50dp */
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int rootHeight = rootView.getMeasuredHeight();
            rootHeight = rootHeight == 0 ? ScreenUtils.getScreenHeight(getContext()) : rootHeight;
            layoutParams.height = rootHeight - DensityUtils.getStatusBarHeight(getContext()) - DensityUtils.dp2px(50.0F);
        } else if (questionView instanceof SceneChnSelectEngQuestionView
                || questionView instanceof SceneEngMeaningSelectWordQuestionView
                || questionView instanceof ChnSpellEngQuestionView
                || questionView instanceof ChnSpeakWordQuestionView) {
            /* 显示高度：根布局高度 - 状态栏高度 - 50dp */
            int rootHeight = rootView.getMeasuredHeight();
            rootHeight = rootHeight == 0 ? ScreenUtils.getScreenHeight(getContext()) : rootHeight;
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = rootHeight - DensityUtils.getStatusBarHeight(getContext()) - DensityUtils.dp2px(50.0F);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (targetView instanceof SceneMeaningSpeakWordQuestionView || targetView instanceof SceneMeaningSpeakSentenceQuestionView) {
            int rootHeight = rootView.getMeasuredHeight();
            rootHeight = rootHeight == 0 ? ScreenUtils.getScreenHeight(getContext()) : rootHeight;
            layoutParams.height = (int) (rootHeight * 0.688);

        }
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    /**
     * Closes the question, resets the run count and forwards the submit. The questionType argument
     * is not read.
     */
    private void onWrongAnswer(int questionType, BaseQuestionView.QuestionState currentState) {
        answering = false;
        questionActive = false;
        TodayLearningDataManager.sCounter = 0;
        if (externalEventListener != null) {
            externalEventListener.onAnswerSubmit(currentState);
        }
        if (questionView instanceof SceneChnSelectEngQuestionView
                || questionView instanceof FastChnSelectEngQuestionView) {
            TrackingHelper.trackEvent("intensive_learn_answer_click", "correctness", "wrong", "question_type",
                    "chinese", "word", currentWord.mBaseWord.getWord());
        }
    }

    /**
     * The view is created only once. Removing it before adding it again prevents adding a view
     * that already has a parent when this method runs more than once.
     */
    public void setupPerfectResultView() {
        if (perfectResultView == null) {
            perfectResultView = new QuestionPerfectResultAni(getContext());
            perfectResultView.setVisibility(View.GONE);
        }
        rootView.removeView(perfectResultView);
        rootView.addView(perfectResultView);
    }

    /**
     * 是否处于可答题状态
     */
    @Override
    public boolean isValid() {
        // The Chinese speaking view also needs its speech to be active before it counts as
        // answerable.
        if (questionView instanceof ChnSpeakWordQuestionView) {
            return questionActive && ((ChnSpeakWordQuestionView) questionView).isSpeechActive();
        }
        return questionActive;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops first, so the stop flags and TTS cleanup happen before the player is released.
        stopPlayback();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With resumed false, playVideo pauses any video started while the fragment is paused, and
        // the spelling stem is reset.
        resumed = false;
        if (questionView instanceof ChnSpellEngQuestionView) {
            ((ChnSpellEngQuestionView) questionView).resetStem();
        }
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // The stem refresh runs 500 ms later and only while the fragment is not hidden.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionView != null && questionView instanceof ChnSpellEngQuestionView && visible) {
                    ((ChnSpellEngQuestionView) questionView).refreshStem();
                }
            }
        }, 500);

        resumePlayer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visible = !hidden;
        if (mQuestionPlayer != null) {
            if (hidden) {
                if(mQuestionPlayer.isPlaying()) {
                    mQuestionPlayer.stopPlay();
                }else{
                    stopPlayback();
                }
                mQuestionPlayer.unRegister();
            } else {
                mQuestionPlayer.register();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSceneMeaningSpeakQuestionStem(SceneStemClickEvent event) {
        replayQuestion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeginEvaluatingEvent(BeginEvaluatingEvent event) {
        stopPlayback();
    }

    /**
     * Hides the same views that playVideo shows, plus the replay cover.
     */
    public void hideVideo() {
        questiontopBg.setVisibility(View.GONE);
        mQuestionPlayer.setVisibility(View.GONE);
        mBottomCoverView.setVisibility(View.GONE);
        ViewUtils.setGone(mQuestionCover);
    }

    /**
     * Handles only local or default videos; network URLs are blurred through captureSnapshot
     * instead. The key is marked and the view is tagged before the job starts, and the dark
     * placeholder stays until the blur arrives.
     */
    private void loadBlurredBackground(String imageKey) {

        if (URLUtil.isNetworkUrl(imageKey)) {
            return;
        }

        Boolean loaded = snapshotUrls.get(imageKey);
        if (loaded != null && loaded) {
            return;
        }
        questionView.setTag(imageKey);
        snapshotUrls.put(imageKey, true);
        questionView.setBlurBg(R.drawable.bg_option_dark);
        Single.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                Bitmap ret = null;
                try {
                    Bitmap sourceBmp = VideoFrameUtils.copyBitmap(VideoFrameUtils.extractFrame(imageKey, 0L));

                    int bitmapHeight = sourceBmp.getHeight();
                    int screenHeight = ScreenUtils.getScreenHeight(getContext());
                    int blurViewHeight = questionView.getOptionViewHeight();
                    if (blurViewHeight <= 0) {
                        blurViewHeight = DensityUtils.dp2px(257.0F);
                    }
                    // Scales the option area's share of the screen onto the first frame. Example:
                    // a screen of 2000, an option area of 600 and a frame of 1080 give a start of
                    // 1400×1080/2000 = 756 and a crop height of 324. The 257 dp fallback applies
                    // before the view is measured.
                    int newStartY = (int) ((screenHeight - blurViewHeight) * bitmapHeight * 1.0F / screenHeight);
                    newStartY = Math.max(newStartY, 0);
                    Bitmap croppedBmp = Bitmap.createBitmap(sourceBmp, 0, newStartY,
                            sourceBmp.getWidth(), sourceBmp.getHeight() - newStartY);

                    Canvas canvas = new Canvas(croppedBmp);
                    Paint p = new Paint();
                    Bitmap shadowBmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg_card_shadow);
                    canvas.drawBitmap(shadowBmp, null, new Rect(0, 0, croppedBmp.getWidth(), croppedBmp.getHeight()), p);
                    ret = BitmapBlur.blur(LearnApp.getInstance().getApplicationContext(), croppedBmp, 20f);
                } catch (OutOfMemoryError err) {
                    CrashReport.postCatchedException(err);
                }
                return ret;
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(
                        new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) throws Exception {
                                if (imageKey.equals(questionView.getTag())) {
                                    questionView.setBlurBg(bitmap);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (imageKey.equals(questionView.getTag())) {
                                    questionView.setBlurBg(R.drawable.option_text_default_bg);
                                }
                            }
                        }
                );
    }

    public int getQuestionType() {
        return questionType;
    }



}
