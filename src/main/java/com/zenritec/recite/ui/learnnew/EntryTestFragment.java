/*
 * Runs the per-word learning page of a host learn activity in one of two modes. In learn mode 1 it
 * plays an example video, or a default video plus the word's spoken pronunciation, behind a scene
 * question view; in any other mode it shows a fast question view over a static cover. startLearn
 * and loadCurrentWord set currentQuestion and load media. Player state callbacks feed learnState,
 * loading analytics and a bad-network countdown, while cardController reveals the meaning card
 * after submitAnswer and finishLearnPage hands control back to the host. Shared flags such as
 * busy, hidden, resumed, pendingPlay, ttsPlaying and entryTestSkipped let lifecycle callbacks, the
 * rights/share dialogs and playback agree on whether media may run.
 */
package com.zenritec.recite.ui.learnnew;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.event.DisplayFlags;
import app.event.MasterClickWrapper;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.event.DrawerEventAudioPlay;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.fast.FastLearnView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.question.QuestionViewManager;
import com.zenritec.recite.ui.learnnew.scene.SceneLearnView;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardControl;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardViewFactory;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnContract;
import com.zenritec.recite.ui.learnnew.widget.SimpleCardBgView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.vip.mainflow.LearnVideoFlowHelper;
import com.zenritec.recite.ui.vip.mainflow.LearnVideoRightDialog;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.zenritec.recite.widget.video.PlayerControllerView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

import app.learn.flow.IgnoreResultConsumer;

import app.listener.Validatable;
import listener.LearnNextListener;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.functions.Consumer;

import app.model2.WordVideoModel;

import app.question.Question;

import app.base2.ApiResponse;

import app.link.LinkConfigManager;

import app.config5.AppConfig;

import app.membership.VideoRightModel;

import app.recite.model2.FinishLearnEvent;

import app.player3.PlaybackCallback;

import app.player.PlayerProgressListener;

import app.analytics.TrackingHelper;

import ui.toast.CustomToast;

import com.torlalin.enviornment.rxbus.RxBus;

import sound.SoundResultCallBack;

import io.reactivex.disposables.Disposable;

import app.lifecycle.AutoDisposeUtils;

import dormetia.DormeTiaItem;
import dormetia.DormeTiaSide;

import share.CrashReportingShareCallback;
import share.ShareHelper;
import throttle.ClickThrottle;

/**
 * Validatable is answered by whichever question view is currently visible. Most playback decisions
 * read the mutable public fields below, so callers that change them directly bypass the side
 * effects of the matching setter methods.
 */
public class EntryTestFragment extends BaseFragment implements Validatable {

    /**
     * Values for pageState. startLearn and resetLearnState reset it to 0, and the scene hint click
     * switches it to 1. Analytics labels 0 as exam and 1 as second_learn, while reportLoading
     * labels 1 as sentence.
     */
    public static final int SOURCE_EXAM = 0;
    public static final int SOURCE_SECOND_LEARN = 1;
    /**
     * Caps automatic pronunciation replays. replayCount rises on each TTS start, and a completion
     * schedules another play only while it is below 3. Trace: start gives 1, complete replays;
     * start gives 2, complete replays; start gives 3, complete stops. The word is spoken three
     * times per reset.
     */
    public static final int MAX_REPLAY_COUNT = 3;
    public static final String TAG = "EntryTestFragment";
    /**
     * Visible only in learn mode 1. It is also handed to cardController, which can show or hide
     * the player together with the meaning card.
     */
    @BindView(R.id.player_group)
    public Group playerGroup;
    @BindView(R.id.entry_test_player)
    public PWPlayerView pwPlayerView;
    @BindView(R.id.tv_next)
    public TextView mNextView;
    @BindView(R.id.cl_next_container)
    public ConstraintLayout mNextViewContainer;
    @BindView(R.id.fl_next_container)
    public FrameLayout mFlNextContainer;
    @BindView(R.id.ll_not_remember)
    public LinearLayout mNotRememberView;
    @BindView(R.id.tv_not_remember_1)
    public TextView mTVNotRememberView;
    @BindView(R.id.v_left_dormeTia_next)
    public DormeTiaView leftMeaningCardNextDormeTiaView;
    @BindView(R.id.v_right_dormeTia_next)
    public DormeTiaView rightMeaningCardNextDormeTiaView;
    @BindView(R.id.scene_learn_view)
    public SceneLearnView mSceneLearnView;
    @BindView(R.id.fast_learn_view)
    public FastLearnView mFastLearnView;
    @BindView(R.id.learn_bg)//背景图
    public SimpleCardBgView learnBg;
    @BindView(R.id.simple_card_container)
    public FrameLayout cardContainer;

    @BindView(R.id.content_container)
    public ConstraintLayout contentContainer;
    /**
     * Reset to 0 by loadCurrentWord, resetLearnState and a manual replay of the default video, so
     * each of these restarts the three-play budget.
     */
    public int replayCount = 0;
    /**
     * Cleared when the share dialog opens and set once a share channel is picked. If the dialog is
     * dismissed while it is still false, the rights dialog is shown again.
     */
    public boolean shareDismissed;
    /**
     * loadVideo checks this. When the fragment is not in the foreground, it sets pendingPlay and
     * pauses, and onResume later calls play() once and clears the flag.
     */
    public boolean resumed = false;//是否在前台
    public boolean pendingPlay = false;//恢复到前台时再播放

    /**
     * 加载中只发一次
     */
    public boolean loadingHandled;
    /**
     * 网络视频的加载开始已上报
     */
    public boolean networkLoading;
    /**
     * A single shared instance, so removeCallbacks in stopTts, onPause and pausePlayback(true) can
     * cancel a replay that ttsListener has already scheduled.
     */
    public Runnable retryRunnable = this::playWordTts;
    /**
     * Built in initController before any card is set up, and set to null in onDestroyView. Methods
     * that use it after the view is destroyed therefore have nothing to call.
     */
    public QuestionViewManager cardController = null;
    /**
     * These two counters tally loadVideo calls by URL type when the host is not
     * SpiralLearnActivity; spiral hosts keep their own counters. onDestroyView reports them.
     */
    public int localUrlCount;
    public int netUrlCount;
    /**
     * Held in a field so the same instance can be removed from the focus player after being added
     * in playWordTts.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = this::onAudioFocusLost;
    /**
     * Registered by playWordTts and removed again on completion, stop and error, so a later
     * playback started elsewhere does not drive this fragment's replay logic.
     */
    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override
        public void onComplete() {
            // Replays are scheduled one second apart and only on the exam page (pageState 0). On
            // the second-learn page the first completion ends the sequence.
            if (replayCount < MAX_REPLAY_COUNT && pageState == 0) {
                pwPlayerView.postDelayed(retryRunnable, 1000);
            } else {
                // The sequence is over, so the focus listener goes too. ttsPlaying stays true
                // between scheduled replays, and that makes handleReplay ignore taps while a
                // replay is pending.
                ttsPlaying = false;
                TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
            }
            // Removed after every completion. The retry goes through playWordTts, which adds the
            // listener again before playing.
            TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStart() {
            // Counting starts rather than completions means a play that errors or stops still uses
            // up one of the MAX_REPLAY_COUNT attempts.
            replayCount++;
            ttsPlaying = true;
        }

        @Override
        public void onStop() {
            TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
            TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
            ttsPlaying = false;
        }

        @Override
        public void onError(int errorCode, Bundle bundle) {
            ttsPlaying = false;
            TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
            TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }
    };
    /**
     * 上次回调的播放进度
     */
    public long lastProgress = -1;
    /**
     * Handles the choices offered by LearnVideoRightDialog. Confirming restarts the example video
     * from the beginning, buying VIP opens a further dialog of type 4 that reuses this same
     * listener, and the remaining actions hand control to the host or the main screen.
     */
    public LearnVideoRightDialog.OnFlowNextStepListener videoRightListener = new LearnVideoRightDialog.OnFlowNextStepListener() {
        public Activity activity = ViewUtils.getAppCompatActivity(getContext());

        @Override
        public void onConfirm() {
            // Clearing the flag stops the player listener from pausing the video when it reaches
            // state 1, so the replay is allowed to run.
            entryTestSkipped = false;
            pwPlayerView.onRePlay();
            // An empty entry-test URL means loadVideo was given the default URL, so the word
            // itself must be voiced through TTS.
            if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl())) {
                playWordTts();
            }
        }

        @Override
        public void onShare(int source) {
            openShareDialog(source);
        }

        @Override
        public void onBuyVip() {
            LearnVideoRightDialog buyVipDialog = LearnVideoRightDialog.newInstance(4);
            buyVipDialog.show(((BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext())).getSupportFragmentManager());
            buyVipDialog.setFlowNextStepListener(videoRightListener);
        }

        @Override
        public void onContinueLearn() {
            // Asks whichever supported host is attached to switch to learn mode 2. The result is
            // discarded through IgnoreResultConsumer, and other host types do nothing.
            if (getActivity() instanceof LearnActivity) {
                ((LearnActivity) getActivity()).changeLearnMode(2, IgnoreResultConsumer.INSTANCE);
            } else if (getActivity() instanceof SpiralLearnActivity) {
                ((SpiralLearnActivity) getActivity()).changeLearnMode(2, IgnoreResultConsumer.INSTANCE);
            }
        }

        @Override
        public void onBackMain() {
            // Broadcast on RxBus for whichever subscriber handles returning to the main screen.
            RxBus.getDefault().post(new MasterClickWrapper());
        }
    };

    /**
     * Created in getRootViewResource and scoped to this fragment. The two card view models that
     * follow come from the activity's store, so they are shared with other fragments of the same
     * activity.
     */
    public EntryTestViewModel viewModel;
    public SimpleCardViewModel simpleCardViewModel;
    public ParentSimpleCardViewModel parentCardViewModel;
    public WordVideoModel playModel;
    /**
     * Null until startLearn or loadCurrentWord runs. handleReplay and showSceneLearn guard against
     * null, but the TTS and listener paths assume it is set.
     */
    public Question currentQuestion;
    /**
     * While true, playWordTts, handleReplay, showSceneLearn and onResume return early.
     * pausePlayback and loadCurrentWord clear it.
     */
    public boolean busy = false;
    public int pageState = SOURCE_EXAM;
    /**
     * Mirrors the last state reported by the player in onState. User actions write 4 and resets
     * write -1, and onResume and onPause use the value to decide whether the video may be resumed
     * or paused.
     */
    public int learnState;
    public LearnCache learnCache;
    public CacheCallback<LearnCache> cacheCallback;
    /**
     * Stored by startLearn. onConfigurationChanged reads it to rebuild the fast keys with the dark
     * layout only for mode 1.
     */
    public int learnMode;
    public FamiliarBtn familiarBtn;
    public boolean ttsPlaying;
    /**
     * Mirrors onHiddenChanged. It decides whether the player is registered and whether an audio
     * focus loss stops TTS.
     */
    public boolean hidden;
    /**
     * Ensures the video-rights flow is entered at most once, until resetVideoRightShown(1) clears
     * it.
     */
    public boolean videoRightShown;
    /**
     * Set when the rights dialog is about to show. While it is set, state 1 from the player
     * triggers a pause 200 ms later and startLearn skips the pronunciation. Confirming, sharing or
     * cancelling the share clears it.
     */
    public boolean entryTestSkipped;

    /**
     * Only a permanent focus loss stops TTS, and only while the fragment is visible. Transient
     * losses are ignored.
     */
    private void onAudioFocusLost(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && !hidden) {
            stopTts();
        }
    }

    /**
     * Posted 500 ms after onResume. It locks the host drawer again unless the host's guide is on
     * screen.
     */
    private void refreshLearnActivity() {
        if (getActivity() instanceof BaseLearnActivity) {
            if (!(((BaseLearnActivity) getContext()).isGuideShowing())) {
                ((BaseLearnActivity) getActivity()).updateDrawerLockMode(true);
            }
        }
    }

    /**
     * Target of both fast-key items. ClickThrottle drops a tap that arrives within its interval of
     * the previous one, so a double tap cannot advance two words.
     */
    private void onNextClick(View v) {
        if (ClickThrottle.isWithinInterval()) return;
        finishLearnPage();
    }

    /**
     * Runs when the left-swipe guide closes. In mode 1 it starts the video that loadVideo held
     * back while the guide was showing, plus the pronunciation for the default video; otherwise
     * the fast view resumes its question.
     */
    private void onLearnModeChanged(int learnMode) {
        if (learnMode == 1) {
            pwPlayerView.playWithModel(playModel);
            if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl())) {
                playWordTts();
            }
        } else {
            mFastLearnView.resumeQuestion();
        }
    }

    /**
     * Writing learnState 4 makes onResume skip automatic resumption, so the video stays paused
     * after the mixed-content click.
     */
    private void onHandleMixClick(Object model) {
        learnState = 4;
        pausePlayback(false);
    }

    /**
     * getRootViewResource must already have created viewModel. initController has to run before
     * setupSimpleCard, because setupSimpleCard calls cardController.setMeaningCard.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getActivity() != null) {
            simpleCardViewModel = ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class);
            parentCardViewModel = ViewModelProviders.of(getActivity()).get(ParentSimpleCardViewModel.class);
        }
        RxBus.getDefault().register(this);
        initController();
        // Both question views share this callback. get lazily builds one LearnCache for the
        // current question with flow value 1 and returns the same instance until clear, which
        // resetLearnState calls for each new word.
        cacheCallback = new CacheCallback<LearnCache>() {

            @Override
            public LearnCache get() {
                if (learnCache == null) {
                    learnCache = new LearnCache(currentQuestion, 1);
                }
                return learnCache;
            }

            @Override
            public void clear() {
                learnCache = null;
            }
        };

        addPlayerListener();

        mSceneLearnView.setCreateCacheCallback(cacheCallback);
        if (mSceneLearnView != null) {
            // When the scene view plays a sound result, the video pauses and learnState becomes 4,
            // so onResume will not resume it. The play-state image is refreshed only while the
            // scene view is visible.
            mSceneLearnView.setSceneSoundResultCallBack(new SoundResultCallBack() {
                @Override
                public void onSoundResult() {
                    if (pwPlayerView != null) {
                        learnState = 4;
                        pwPlayerView.onPause();
                    }
                    if (mSceneLearnView.getVisibility() == View.VISIBLE) {
                        mSceneLearnView.setImgageByPlayState(2);
                    }
                }
            });
        }

        // The fast view gets the same cache callback, so both views record into the single
        // LearnCache for the word.
        mFastLearnView.setCreateCacheCallback(cacheCallback);
        if (mFastLearnView != null) {
            mFastLearnView.setSceneSoundResultCallBack(new SoundResultCallBack() {
                @Override
                public void onSoundResult() {
                    if (pwPlayerView != null) {
                        learnState = 4;
                        pwPlayerView.onPause();
                    }
                }
            });
        }

        getBaseActivity().setStatusBarColor(true);
        adjustContentWidth();
        setupSimpleCard();


        // Behaves like the fast-key next action, with the same throttle guard.
        mNextView.setOnClickListener(v -> {
            if (ClickThrottle.isWithinInterval()) return;
            finishLearnPage();
        });
        // Tracks the event, shows a toast, hides the button, resets
        // TodayLearningDataManager.sCounter to 0 and asks a BaseLearnActivity host to refresh its
        // UI.
        mNotRememberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.uploadEvent3("shorthand_back_click");
                ToastHelper.showSafely("已将单词更改为「不认识」");
                mNotRememberView.setVisibility(View.GONE);
                TodayLearningDataManager.sCounter = 0;
                if (getContext() instanceof BaseLearnActivity){
                    ((BaseLearnActivity)getContext()).refreshUI();
                }
            }
        });
        // Set only when the host is a BaseLearnActivity. startLearn dereferences familiarBtn
        // without a null check.
        AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
        if (activity instanceof BaseLearnActivity) {
            familiarBtn = ((BaseLearnActivity) activity).getTitleBar().mFamiliarView;
        }
        // setupPlayer also installs a click listener that calls handleReplay, and the next
        // statement installs an equivalent one.
        setupPlayer();

        pwPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleReplay();
            }
        });
        mSceneLearnView.setHandleMixClickListener(this::onHandleMixClick);
        // The first tap on the hint moves the page to second-learn state and opens the scene
        // example. Later taps on the second-learn page act as a replay.
        mSceneLearnView.setHintClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageState != SOURCE_SECOND_LEARN) {
                    setPageState(SOURCE_SECOND_LEARN);
                    showSceneLearn();
                } else {
                    handleReplay();
                }
            }
        });
        mSceneLearnView.setReplayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleReplay();
            }
        });
        // Only a BaseLearnActivity host shows the tip. True schedules it with the argument 10, and
        // false cancels it.
        viewModel.getBadNetState().observe(this, isShow -> {
            if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof BaseLearnActivity)) {
                return;
            }
            BaseLearnActivity learnActivity = (BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext());
            if (isShow) {
                learnActivity.scheduleTipDisplay(10);
            } else {
                learnActivity.cancelVideoTip();
            }
        });
    }

    /**
     * Both callbacks drive UI from the player: progress moves the scene captions, and state
     * changes update learnState, analytics, the bad-network countdown and the rights pause.
     */
    public void addPlayerListener() {
        if (pwPlayerView != null) {
            pwPlayerView.addPlayerStateListener(new PlayerProgressListener() {
                @Override
                public void onProgress(final long current, long duration) {
                    // The player can report the same position repeatedly, so repeats are dropped.
                    // lastProgress holds the last position forwarded to the scene view.
                    if (lastProgress == current) {
                        return;
                    }
                    // If the meaning card is visible and not already hiding, the video is paused
                    // instead of advancing, so it does not play underneath the card.
                    if (cardController != null && cardController.getMeaningCard() instanceof View) {
                        SimpleCardControl meaningCard = cardController.getMeaningCard();
                        if (((View) meaningCard).getVisibility() == View.VISIBLE &&
                                !meaningCard.isGoingToHide()) {
                            pausePlayback(false);
                            return;
                        }
                    }

                    mSceneLearnView.onPlayProgress(current, duration);
                    lastProgress = current;
                }

                @Override
                public void onState(int state) {
                    // Stored first, so the methods called below and any later pausePlayback or
                    // onResume see the new state.
                    learnState = state;


                    reportReplayShow(state);
                    reportLoadingState(state, pwPlayerView);
                    if (pageState == SOURCE_EXAM
                            && ViewUtils.getAppCompatActivity(getContext()) instanceof BaseLearnActivity) {
                        BaseLearnActivity learnActivity = (BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext());
                        // The countdown starts once per loading episode. loadingHandled blocks
                        // repeats until state 1 arrives and clears it.
                        if (pwPlayerView.isOnLoading(state) && !loadingHandled) {
                            loadingHandled = true;
                            // 按网络差提示的展示设置决定弹出提示前的等待时长
                            long time = ReciteSettings.getInstance().getBadNetShowTimesDay();
                            if (time != 0 && TimeUtils.isSameBusinessDay(time, TimeUtils.getNowMillis())) {
                                if (ReciteSettings.getInstance().getBadNetShowTime() == 1) {
                                    viewModel.startCountdown(true, 6000);
                                } else if (ReciteSettings.getInstance().getBadNetShowTime() == 2) {
                                    viewModel.startCountdown(true, 10000);

                                }
                            } else {
                                viewModel.startCountdown(true, 3000);
                            }
                        } else if (state == 1) {
                            // State 1 stops the countdown, hides any tip and re-arms
                            // loadingHandled for the next loading episode.
                            viewModel.startCountdown(false, 10000);
                            learnActivity.cancelVideoTip();
                            loadingHandled = false;
                        }
                    }


                    // The short delay lets the player finish reaching state 1 before it is paused,
                    // so the video does not run behind the rights dialog opened by onSceneEntered.
                    if (state == 1
                            && entryTestSkipped) {
                        pwPlayerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pausePlayback(false);
                            }
                        }, 200);
                    }

                    if (mSceneLearnView.getVisibility() == View.VISIBLE) {
                        mSceneLearnView.setImgageByPlayState(state);
                    }
                }
            });
        }
    }

    /**
     * The exam page reports only on state 4, while the second-learn page reports on every state
     * callback.
     */
    public final void reportReplayShow(int state) {
        if (pageState == SOURCE_EXAM && state == 4) {
            TrackingHelper.trackEvent("video_replay_show", "source", "exam");
        } else if (pageState == SOURCE_SECOND_LEARN) {
            TrackingHelper.trackEvent("video_replay_show", "source", "second_learn");
        }
    }

    /**
     * Only pad devices get the fixed content width. On phones the layout's own width is kept.
     */
    public final void adjustContentWidth() {
        if (ScreenUtil.isPadDevice()) {
            contentContainer.getLayoutParams().width = ScreenUtil.getContentWidth();
        }
    }

    /**
     * Re-reads dimension resources so the values for the current configuration apply. Called from
     * setupSimpleCard and onConfigurationChanged.
     */
    public final void updateLayoutSizes() {

        mNextViewContainer.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.simple_card_next_container_height);
        mNextViewContainer.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.simple_card_next_container_height);
        mFlNextContainer.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.option_text_view_height);
        mFlNextContainer.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.option_text_view_height);

        mNextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.getDimenFloat(R.dimen.simple_card_next_btn_font_size));
        mNextView.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.simple_card_next_btn_height);

        // The new simple card lets the not-remember label wrap its content, while the older card
        // gives it the next-button height.
        if (parentCardViewModel.isNewSimpleCard()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTVNotRememberView.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mTVNotRememberView.setLayoutParams(layoutParams);
        } else {
            mTVNotRememberView.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.simple_card_next_btn_height);
        }

        mTVNotRememberView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.getDimenFloat(R.dimen.simple_card_not_remember_font_size));
    }

    /**
     * Used in learn mode 1, where the video sits behind the controls. Fast keys use the scene
     * layout, and both buttons' backgrounds follow getShouldChooseSimpleCard2.
     */
    public void applyDarkTheme() {

        setupFastKeys(true);

        mTVNotRememberView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv4_alpha_70));
        if (parentCardViewModel.getShouldChooseSimpleCard2()) {
            mTVNotRememberView.setBackgroundResource(R.drawable.shape_new_simple_card_remember_wrong_bg_dark);
        } else {
            mTVNotRememberView.setBackgroundResource(R.drawable.tv_not_remmber_preess_bg);
        }


        if (parentCardViewModel.getShouldChooseSimpleCard2()) {
            mNextView.setBackgroundResource(R.drawable.shape_new_simple_card_next_bg);
            mNextView.setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            mNextView.setTextColor(ResourceUtils.getColor(R.color.white));
            mNextView.setBackgroundResource(R.drawable.bg_thought_show_option_dark);
        }
    }

    /**
     * Used for every mode other than 1. It mirrors applyDarkTheme with the light drawables, and
     * the next text is white only for the new simple card.
     */
    public void applyLightTheme() {
        setupFastKeys(false);
        mTVNotRememberView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        if (parentCardViewModel.getShouldChooseSimpleCard2()) {
            mTVNotRememberView.setBackgroundResource(R.drawable.shape_new_simple_card_remember_wrong_bg);
        } else {
            mTVNotRememberView.setBackgroundResource(R.drawable.tv_not_remmber_preess_bg);
        }


        if (parentCardViewModel.getShouldChooseSimpleCard2()) {
            mNextView.setBackgroundResource(R.drawable.shape_new_simple_card_next_bg);
            mNextView.setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            mNextView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
            mNextView.setBackgroundResource(R.drawable.bg_thought_show_option);
        }
    }

    /**
     * Listeners are removed before stopping, so a stop callback cannot reach ttsListener.
     * ttsPlaying is therefore cleared here directly, and any scheduled replay is cancelled.
     */
    public final void stopTts() {
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
        TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);

        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        pwPlayerView.removeCallbacks(retryRunnable);
        ttsPlaying = false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutSizes();
        adjustContentWidth();
        setupFastKeys(learnMode == 1);
        if (ScreenUtil.isPadDevice()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && isCardShowing()) {
                leftMeaningCardNextDormeTiaView.setVisibility(View.VISIBLE);
                rightMeaningCardNextDormeTiaView.setVisibility(View.VISIBLE);
            } else {
                leftMeaningCardNextDormeTiaView.setVisibility(View.GONE);
                rightMeaningCardNextDormeTiaView.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Only network URLs are reported. State 3 always reports loading_show and 9 reports
     * loading_end. The other states accepted by isPlayingState (6 and 10 here) report show once
     * through networkLoading. Trace: 6 sets the flag and shows, a second 6 returns early, and a
     * later 1 or 5 clears the flag and reports loading_end.
     */
    public final void reportLoadingState(int player, @Nullable PWPlayerView pwPlayerView) {
        if (pwPlayerView != null && URLUtil.isNetworkUrl(pwPlayerView.getCurrentPlayVideoURL())) {
            if (player == 3) {
                reportLoading(true);
            } else if (player == 9) {
                reportLoading(false);
            } else if (isPlayingState(player)) {
                if (networkLoading) return;
                networkLoading = true;
                reportLoading(true);
            } else if ((player == 1 || player == 5)
                    && networkLoading) {
                networkLoading = false;
                reportLoading(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is reset and released only here. stop only resets it, so it can be reused for
        // the next word.
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops TTS and pending replays as well as the video, then unregisters from RxBus so bus
        // events stop reaching this fragment.
        pausePlayback(true);
        RxBus.getDefault().unregister(this);
        if (cardController != null) {
            cardController.clearViews();
            cardController = null;
        }

        // URL-type counts are sent only when the saved learn mode is 1 and the host is
        // LearnActivity.
        if (ReciteSettings.getInstance().getLearnMode() == 1
                && getContext() instanceof LearnActivity) {
            TrackingHelper.trackEvent("learn_play_url_typ", "local_url_count", localUrlCount, "net_url_count", netUrlCount);
        }

    }

    @Override
    public boolean isValid() {
        // The fast view is checked first. If neither question view is visible, the page reports
        // invalid.
        if (mFastLearnView != null && mFastLearnView.getVisibility() == View.VISIBLE) {
            return mFastLearnView.isValid();
        }
        if (mSceneLearnView != null && mSceneLearnView.getVisibility() == View.VISIBLE) {
            return mSceneLearnView.isValid();
        }
        return false;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        // A player still loading is reset rather than paused, so it does not start once loading
        // finishes. Otherwise the video is paused and TTS stopped.
        if (hidden) {
            if (pwPlayerView != null) {
                if (pwPlayerView.isOnLoading(pwPlayerView.getPlayState())) {
                    stop();
                } else {
                    pausePlayback(true);

                }
            }
        } else {
            if (getActivity() instanceof BaseLearnActivity) {
                if (!(((BaseLearnActivity) getContext()).isGuideShowing())) {
                    ((BaseLearnActivity) getActivity()).updateDrawerLockMode(true);
                }
            }
            getBaseActivity().setStatusBarColor(true);
        }
        // Runs for both directions, so the player registration follows visibility and any meaning
        // card is hidden whenever visibility changes.
        updateRegisterState();
        if (cardController != null) {
            cardController.hideCardView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (pwPlayerView == null) {
            return;
        }
        // TTS stop errors are caught here so the video pause below still runs.
        try {
            pwPlayerView.removeCallbacks(retryRunnable);
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Skipped when the user already paused (state 4), because pausing again is unnecessary.
        if (learnState != 4 && pwPlayerView.getVisibility() == View.VISIBLE) {
            pausePlayback(false);
        }
    }

    /**
     * A hidden fragment unregisters the player and a visible one registers it, following the
     * hidden flag set in onHiddenChanged.
     */
    public final void updateRegisterState() {
        if (pwPlayerView != null) {
            if (hidden) {
                pwPlayerView.unRegister();
            } else {
                pwPlayerView.register();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (!isHidden()) {
            mHandler.postDelayed(this::refreshLearnActivity, 500);
        }
        if (pwPlayerView != null && pwPlayerView.getVisibility() == View.VISIBLE) {
            // The && binds before ||, so the video stays paused if the host guide is showing or if
            // a card is showing, whatever the host type.
            if (getContext() instanceof BaseLearnActivity
                    && (((BaseLearnActivity) getContext()).isGuideShowing())
                    || cardController.isCardShowing()) {
                return;
            }
            if (hidden) return;
            if (busy) return;
            // A video deferred by loadVideo while in the background starts with play() and
            // consumes the flag. The state checks below apply only when nothing was deferred.
            if (pendingPlay) {
                pwPlayerView.play();
                pendingPlay = false;
                return;
            }
            // States 4, 2 and 6 are not resumed automatically. Any other state resumes the player.
            if (learnState == 4) {
                return;
            }
            if (learnState == 2
                    || learnState == 6) {
                return;
            }
            pwPlayerView.onResume();
        }
    }

    @Override
    public int getRootViewResource() {
        // viewModel is created here because this runs before initView, which observes
        // getBadNetState on it.
        viewModel = new ViewModelProvider(this).get(EntryTestViewModel.class);
        return R.layout.fragment_entry_test;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(FinishLearnEvent event) {
        finishLearnPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pauseVideoEvent(DrawerEventAudioPlay event) {
        pausePlayback(false);
    }

    public LearnCache getLearnCache() {
        return learnCache;
    }

    public final void showLearnCover() {
        learnBg.setFastLearnCover(R.drawable.bg_learn);
    }

    /**
     * Keeps the scene view's copy in step. startLearn and resetLearnState write the field
     * directly, so the scene view keeps its old value there.
     */
    public void setPageState(int pageState) {
        this.pageState = pageState;
        mSceneLearnView.pageState = pageState;
    }

    /**
     * The disposable is unused, and the activity must be a BaseActivity or the cast fails.
     */
    public static void showLoading7(Activity activity, Disposable disposable) throws Exception {
        ((BaseActivity) activity).showLoadingDialog();
    }

    public static void hideLoading(Activity activity) throws Exception {
        ((BaseActivity) activity).hiddenLoadingDialog();
    }

    /**
     * Fetches the share-page config with a loading dialog tied to the activity lifecycle. Sharing
     * or cancelling restarts the video, while a failure, a dismissal without a channel, an empty
     * page or a network error reopens the rights dialog of rightType.
     */
    public final void openShareDialog(final int rightType) {
        Activity activity = ViewUtils.getAppCompatActivity(getContext());
        shareDismissed = false;
        LinkConfigManager.fetchWhitelist()
                .doOnSubscribe(disposable -> showLoading7(activity, disposable))
                .doFinally(() -> hideLoading(activity))
                .as(AutoDisposeUtils.bindLifecycle((BaseActivity) activity))
                .subscribe(new Consumer<ApiResponse<AppConfig>>() {
                    @Override
                    public void accept(ApiResponse<AppConfig> responseBean) throws Exception {
                        String sharePage = null;
                        if (responseBean.getData() != null && responseBean.getData().getAppSharePage() != null) {
                            sharePage = responseBean.getData().getAppSharePage();
                        }
                        // A missing or empty share page is treated like a network error, but
                        // unlike the error path it does not reopen the rights dialog.
                        if (TextUtils.isEmpty(sharePage)) {
                            ToastHelper.showNetworkErrorRetry();
                            return;
                        }
                        ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(
                                "我在“万词王”等你哦！接受邀请吧！",
                                "好朋友就是要一起进步！和我一起背单词吧",
                                sharePage,
                                null,
                                null,
                                0);

                        CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder((BaseActivity) activity);
                        builder.shareUiStyle = 0;
                        CommonShareDialog dialog = builder
                                .setShareObjectAndStyle(shareObject)
                                .showWeibo(false)
                                .setShareEvent("personalPageRecommend")
                                .setAdapterShareCallback(new CrashReportingShareCallback() {
                                    @Override
                                    public void onShareFailed2(int shareChannel, String errorMsg, int curWay) {
                                        LearnVideoRightDialog buyVipDialog = LearnVideoRightDialog.newInstance(rightType);
                                        buyVipDialog.show(((BaseLearnActivity) activity).getSupportFragmentManager());
                                        buyVipDialog.setFlowNextStepListener(videoRightListener);
                                    }

                                    @Override
                                    public void onShareCancelled2(int wayThird, int shareType) {
                                        // Sharing and cancelling are handled the same way: the
                                        // right-get way 1 is recorded and the video restarts from
                                        // the beginning.
                                        LearnVideoFlowHelper.recordVideoRightGetWay(1);
                                        entryTestSkipped = false;
                                        pwPlayerView.onRePlay();
                                        if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl())) {
                                            playWordTts();
                                        }
                                    }

                                    @Override
                                    public void onShareSucceeded(int wayThird, int shareType) {
                                        LearnVideoFlowHelper.recordVideoRightGetWay(1);
                                        entryTestSkipped = false;
                                        pwPlayerView.onRePlay();
                                        if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl())) {
                                            playWordTts();
                                        }
                                    }
                                })
                                .setShareChannelClickListener(new ShareHelper.ShareIndexListener() {
                                    @Override
                                    public void onIndexSelected(int index) {
                                        shareDismissed = true;
                                    }
                                })
                                .build();
                        dialog.show(((BaseActivity) activity).getSupportFragmentManager());
                        // Attached after show, so it relies on getDialog being available once show
                        // has been called. Only a dismissal without a chosen channel leads back to
                        // the rights dialog.
                        dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!shareDismissed) {
                                    LearnVideoRightDialog buyVipDialog = LearnVideoRightDialog.newInstance(rightType);
                                    buyVipDialog.show(((BaseLearnActivity) activity).getSupportFragmentManager());
                                    buyVipDialog.setFlowNextStepListener(videoRightListener);
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showNetworkErrorRetry();

                        LearnVideoRightDialog buyVipDialog = LearnVideoRightDialog.newInstance(rightType);
                        buyVipDialog.show(((BaseLearnActivity) activity).getSupportFragmentManager());
                        buyVipDialog.setFlowNextStepListener(videoRightListener);
                    }
                });
    }

    /**
     * Needs cardController from initController and the activity-scoped parentCardViewModel, whose
     * getShouldChooseSimpleCard2 decides which card the factory builds.
     */
    public final void setupSimpleCard() {
        SimpleCardControl simpleCardControl = new SimpleCardViewFactory().createCard(getContext(), cardContainer,
                parentCardViewModel.getShouldChooseSimpleCard2(),
                getChildFragmentManager(), getLifecycle(), this);
        cardController.setMeaningCard(simpleCardControl);

        updateLayoutSizes();
    }

    public void startLearn(int learnMode, Question currentLearning) {
        // Writes the field directly, without the setter, so the scene view's own page state is not
        // reset here.
        pageState = 0;
        this.currentQuestion = currentLearning;
        this.learnMode = learnMode;
        // The left-swipe guide is prepared only when the settings still ask for the tip.
        if (getActivity() instanceof BaseLearnActivity && ReciteSettings.getInstance().shouldShowLeftSwipeTip()) {
            prepareLearnMode(learnMode);
        }
        familiarBtn.setFamiliarRunnning(false);
        cardController.hideMeaningCard();
        cardController.setPlayerGroup(playerGroup);
        // Mode 1: dark theme, fast view hidden, playback and TTS stopped, state reset, then the
        // scene question shown before media is loaded.
        if (learnMode == 1) {
            applyDarkTheme();
            mFastLearnView.hideView();
            pausePlayback(true);
            resetLearnState();
            mSceneLearnView.showQuestion(currentQuestion);
            // The rights flow starts at most once per reset of videoRightShown and never for a
            // spiral host.
            if (!videoRightShown && !(getContext() instanceof SpiralLearnActivity)) {
                videoRightShown = true;
                LearnVideoFlowHelper.enterLearnVideoFlow(new LearnVideoFlowHelper.EnterSceneCallback() {
                    @Override
                    public void onSceneEntered(int payType, VideoRightModel model) {
                        // Set before the dialog shows, so the player listener pauses any video
                        // that reaches state 1 while the dialog is up.
                        entryTestSkipped = true;

                        AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
                        if (activity instanceof BaseLearnActivity) {
                            pwPlayerView.doPause();
                            if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl())) {
                                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                            }
                            LearnVideoRightDialog buyVipDialog = LearnVideoRightDialog.newInstance(payType);
                            buyVipDialog.show(((BaseLearnActivity) activity).getSupportFragmentManager());
                            buyVipDialog.setFlowNextStepListener(videoRightListener);
                        }
                    }
                });
            }

            // With no entry-test URL the default video is loaded without a cover and the word is
            // voiced, unless the guide is showing or the rights flow has already marked the test
            // skipped.
            if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl())) {
                loadVideo(currentQuestion.getWordExampleVideo().getEntryTestDefaultUrl(), null);
                AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
                if (activity instanceof BaseLearnActivity) {
                    if (!((BaseLearnActivity) activity).isGuideShowing()) {
                        if (!entryTestSkipped) {
                            playWordTts();
                        }
                    }
                }
            } else {
                loadVideo(currentQuestion.getWordExampleVideo().getEntryTestUrl(),
                        currentQuestion.getWordExampleVideo().getWordVideoCover());
            }

            cardController.setQuestionView(mSceneLearnView);
            rootView.setBackground(null);
            updateVideoCover(currentLearning);
            playerGroup.setVisibility(View.VISIBLE);
        } else {
            applyLightTheme();
            mSceneLearnView.hideView();
            pausePlayback(true);
            stop();
            mFastLearnView.bindQuestion(currentQuestion);
            cardController.setQuestionView(mFastLearnView);
            showLearnCover();
            playerGroup.setVisibility(View.GONE);
        }
        // The flow is set to 1 both before and after showNextQuestion, so it is 1 during that call
        // and afterwards.
        cardController.setLearnFlow(1);
        cardController.showNextQuestion(currentLearning);
        cardController.setLearnFlow(1);
        if (getActivity() instanceof BaseLearnActivity) {
            ((BaseLearnActivity) getActivity()).updateDrawerLockMode(true);
            ((BaseLearnActivity) getActivity()).setReviewType(1);
        }
    }

    public final void updateVideoCover(Question question) {
        // Questions that are not auto-playable get an empty cover URL, which replaces any previous
        // word's background.
        if (question.isAutoPlayable()) {
            learnBg.setVideoCover(question.getWordExampleVideo().getWordVideoBackgroundUrl());
        } else {
            learnBg.setVideoCover("");
        }
    }

    public final void showAnswerTip() {
        if (simpleCardViewModel == null) {
            return;
        }
        // The tip shows only in the correct-answer tip state, and it is recorded as shown.
        if (simpleCardViewModel.showPosState == SimpleCardViewModel.POS_CORRECT) {
            ReciteSettings.getInstance().setSimpleCardTipped(true);
            CustomToast toast = new CustomToast(getContext(), 48, ScreenUtils2.dp2px(45.0F));
            toast.setTitleAndIcon("答对也扫一眼，加深印象", R.drawable.icon_tips_new);
            toast.show();
        }
    }

    public final void loadVideo(String videoUrl, String coverUrl) {
        // A null URL becomes an empty string, which URLUtil does not treat as a network URL, so it
        // is counted as local.
        if (videoUrl == null) {
            videoUrl = "";
        }
        SuperPlayerGlobalConfig.getInstance().renderMode = 0;
        playModel = new WordVideoModel();
        playModel.url = videoUrl;
        // Without a cover URL the local placeholder drawable is used instead.
        if (!TextUtils.isEmpty(coverUrl)) {
            playModel.cover_vertical = coverUrl;
        } else {
            playModel.localCoverResourceId = R.drawable.bg_live_cover;
        }
        pwPlayerView.updateCover(playModel);
        // The cast assumes a BaseLearnActivity host. While its guide shows, the model is only set
        // as the cover, and onLearnModeChanged starts playback once the guide closes.
        boolean isGuiding = ((BaseLearnActivity) getActivity()).isGuideShowing();
        if (!isGuiding) {
            pwPlayerView.playWithModel(playModel);
        }
        // Loading in the background still pauses immediately and defers playback to onResume
        // through pendingPlay.
        if (!resumed) {
            pendingPlay = true;
            pausePlayback(false);
        }


        // Example: an https URL counts as a network URL, while a local file path counts as local.
        // Spiral hosts receive the counts themselves.
        if (getActivity() instanceof SpiralLearnActivity) {
            if (URLUtil.isNetworkUrl(videoUrl)) {
                ((SpiralLearnActivity) getActivity()).netUrlCount++;
            } else {
                ((SpiralLearnActivity) getActivity()).localUrlCount++;
            }
        } else {
            if (URLUtil.isNetworkUrl(videoUrl)) {
                netUrlCount++;
            } else {
                localUrlCount++;
            }
        }
    }

    public void switchLearnMode(int mode, Question cache) {
        // Mode 1 reloads media for the given word. Other modes stop the video player and only swap
        // the word in the fast view.
        if (mode == 1) {
            mFastLearnView.hideView();
            //更换单词
            loadCurrentWord(cache);
        } else {
            mSceneLearnView.hideView();
            pausePlayback(true);
            stop();
            //更换单词
            mFastLearnView.setCurrentLearning(cache);
        }
    }

    public void loadCurrentWord(Question currentLearning) {
        this.currentQuestion = currentLearning;
        pausePlayback(true);
        // Replay count, TTS state and busy are reset before loading, so the new word gets a fresh
        // three-play budget.
        replayCount = 0;
        ttsPlaying = false;
        busy = false;
        if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl())) {
            loadVideo(currentQuestion.getWordExampleVideo().getEntryTestDefaultUrl(), null);
            // A BaseLearnActivity host gets TTS only when no guide is showing. Other activity
            // hosts always get it, and a non-activity context gets none.
            if (getContext() instanceof Activity) {
                if (getContext() instanceof BaseLearnActivity) {
                    if (!((BaseLearnActivity) getContext()).isGuideShowing()) {
                        playWordTts();
                    }
                } else {
                    playWordTts();
                }
            }
        } else {
            loadVideo(currentQuestion.getWordExampleVideo().getEntryTestUrl(),
                    currentQuestion.getWordExampleVideo().getWordVideoCover());
        }
    }

    public void submitAnswer(LearnCache result, boolean delay, Runnable callback) {
        // delay true gives 0 ms and false gives 200 ms before the next card is shown.
        long delayTime = 0;
        if (delay) {
            delayTime = 0;
        } else {
            delayTime = 200;
        }
        int learnFlow = result.getLearnFlow();

        boolean right = false;
        // For flow 1 an answer is right only when the know state is 2. Other flows use the cache's
        // own correctness.
        if (learnFlow == 1) {
            if (result.getKnowState() == 2) {
                right = true;
            } else {
                right = false;
            }
        } else {
            right = result.isAnswerCorrect();
        }

        // The position check runs before the delayed card, so showAnswerTip can later read an
        // up-to-date showPosState.
        if (simpleCardViewModel != null) {
            simpleCardViewModel.checkNeedShowPos(result.getLearnWord(), right);
        }
        boolean finalRight = right;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The flow is taken from the result at run time. The overrides in initController
                // also pause the video after the card is shown, and then the caller's callback
                // runs.
                cardController.setLearnFlow(result.getLearnFlow());

                if (finalRight) {
                    cardController.showAnswerRightNext(result);
                } else {
                    cardController.showAnswerWrongNext(result);
                }
                if (callback != null) {
                    callback.run();
                }
            }
        }, delayTime);
    }

    /**
     * A null player view makes this a no-op. Otherwise the video and scene playback pause and busy
     * is cleared. clipState true also cancels scheduled pronunciation replays and stops TTS.
     */
    public void pausePlayback(boolean clipState) {
        if (pwPlayerView != null) {
            if (pwPlayerView != null) {
                pwPlayerView.doPause();
            }
            if (mSceneLearnView != null) {
                mSceneLearnView.stopPlayback();
            }
            if (clipState) {
                pwPlayerView.removeCallbacks(retryRunnable);
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            }
            busy = false;
        }
    }

    /**
     * Resets the player without releasing it, so it can load the next word. Only onDestroy
     * releases.
     */
    public void stop() {
        if (pwPlayerView != null) {
            pwPlayerView.resetPlayer();
        }
    }

    public void releasePlayer() {
        if (pwPlayerView != null) {
            pwPlayerView.resetPlayer();
            pwPlayerView.release();
        }
    }

    public final void initController() {
        // Every right or wrong answer card pauses the video after the base behaviour runs, so
        // playback does not continue under the card.
        cardController = new QuestionViewManager() {

            @Override
            public void showAnswerRightNext(LearnCache learnCache) {
                super.showAnswerRightNext(learnCache);
                pausePlayback(false);
            }

            @Override
            public void showAnswerWrongNext(LearnCache learnCache) {
                super.showAnswerWrongNext(learnCache);
                pausePlayback(false);
            }
        };
        // The controller needs these views before setupSimpleCard and startLearn use it, which is
        // why initView calls this first.
        cardController.setFragment(this);
        cardController.setNextView(mNextView);
        cardController.setNextViewContainer(mNextViewContainer);
        cardController.setDormeTiaLeftNextView(leftMeaningCardNextDormeTiaView);
        cardController.setDormeTiaRightNextView(rightMeaningCardNextDormeTiaView);
        cardController.setNotRememberView(mNotRememberView);
    }

    public final void setupPlayer() {
        PlayerControllerView.Builder builder = new PlayerControllerView.Builder(getContext());
        PlayerControllerView playerView = builder
                .setCoverHideDuration(200)
                .setNeedDim(false)
                .setNeedCoverPlaceHolder(true)
                .setShowLoadingAtOnce(false)
                .setPlayStyle(2)
                .build();
        // Looping is off, so the video ends in its final state and handleReplay can restart it.
        // Network toasts and hardware decoding are disabled.
        pwPlayerView.setPlayController(playerView);
        pwPlayerView.setLoop(false);
        pwPlayerView.setShowNetToast(false);
        pwPlayerView.setEnableHw(false);
        pwPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleReplay();
            }
        });
    }

    public boolean isPlayingState(int tid) {
        // Used only by reportLoadingState, where state 3 is already handled by its own branch.
        return tid == 3 ||
                tid == 6 ||
                tid == 10;
    }

    public boolean isCardShowing() {
        return cardController != null && cardController.isCardVisible();
    }

    public final void handleReplay() {

        // Nothing happens before a word is loaded or while busy.
        if (currentQuestion == null) return;

        if (busy) return;
        // Second-learn page: with no scene tip URL it always opens the scene example, and
        // otherwise only when learnState is 4 or 2.
        if (pageState == SOURCE_SECOND_LEARN) {
            if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getSceneTipUrl())) {
                showSceneLearn();
            } else if (learnState == 4 || learnState == 2) {
                showSceneLearn();
            }
        } else {
            // 播放的是默认视频时重播单词发音
            if (VideoCacheManager.isDefaultFile(pwPlayerView.getCurrentPlayVideoURL())) {
                if (ttsPlaying) return;
                mSceneLearnView.startCaptionAnimation();
                replayCount = 0;
                playWordTts();
            } else if (learnState == 4 || learnState == 2) {
                mSceneLearnView.startCaptionAnimation();
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                // learnState is set to -1 before replaying, so a tap arriving before the player
                // reports a new state does not start a second replay.
                learnState = -1;
                pwPlayerView.onRePlay();
                reportReplayClick();
            } else {
                // Any other state, such as during playback or loading, only posts
                // DisplayFlags(true, true) on RxBus.
                RxBus.getDefault().post(new DisplayFlags(true, true));
            }
        }
    }

    public final void reportReplayClick() {
        if (pageState == SOURCE_EXAM) {
            TrackingHelper.trackEvent("video_replay_click", "source", "exam");
        } else if (pageState == SOURCE_SECOND_LEARN) {
            TrackingHelper.trackEvent("video_replay_click", "source", "second_learn");
        }
    }

    public final void showSceneLearn() {
        // Stops the video and TTS, marks the state as user-paused (4) so onResume keeps it paused,
        // and lets the scene view present the example using the same player view.
        if (currentQuestion == null) return;
        if (busy) return;
        pausePlayback(true);
        learnState = 4;
        mSceneLearnView.showExampleVideo(pwPlayerView);
        reportReplayClick();
    }

    public void resetVideoRightShown(int learnMode) {
        // Only mode 1 re-arms the rights flow, so the next startLearn in mode 1 may show it again.
        if (learnMode == 1) {
            videoRightShown = false;
        }
    }

    public final void reportLoading(boolean b) {
        HashMap<String, Object> map = new HashMap<>();
        // pageState 1 is labelled sentence and every other value exam.
        map.put("source", pageState == 1 ? "sentence" : "exam");
        if (b) {
            TrackingHelper.uploadEventWithParams("loading_show", map);
        } else {
            TrackingHelper.uploadEventWithParams("loading_end", map);
        }
    }

    public final void resetLearnState() {
        // Clears the per-word state, including the shared LearnCache both question views write to.
        // pageState is written directly, so the scene view keeps its old page state.
        pageState = SOURCE_EXAM;
        learnState = -1;
        learnCache = null;
        if (cacheCallback != null) {
            cacheCallback.clear();
        }
        replayCount = 0;
    }

    public final void playWordTts() {
        // Posting defers the work to the player view's message queue, so busy is read when the
        // runnable runs, not when it was posted. Any earlier speech is stopped before the
        // listeners are added, so its callbacks do not count toward this play.
        pwPlayerView.post(new Runnable() {
            @Override
            public void run() {
                if (busy) return;
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                TTSAudioPlayer.getFocusPlayer().addFocusListener(audioFocusListener);
                TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.buildWordAudioUrl(currentQuestion.mBaseWord.getWord(), currentQuestion.mBaseWord.getWord(), 0));
            }
        });
    }

    public final void setupFastKeys(boolean dark) {
        // Both sides share one list whose single item calls onNextClick. dark picks the scene key
        // layout used by mode 1.
        ArrayList<DormeTiaItem> items = new ArrayList<>();
        items.add(new DormeTiaItem(this::onNextClick, dark ?
                R.layout.one_fast_key_scene_simple_card_next : R.layout.one_fast_key_simple_card_next, 0));
        rightMeaningCardNextDormeTiaView.setData2(items, DormeTiaSide.Right, ResourceUtils.getColor(R.color.color_fast_key_tip), 1, ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size));

        leftMeaningCardNextDormeTiaView.setData2(items, DormeTiaSide.Left, ResourceUtils.getColor(R.color.color_fast_key_tip), 1, ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size));
    }

    public final void prepareLearnMode(int learnMode) {
        // When the saved mode is 2 the fast question is reloaded first. onLearnModeChanged then
        // runs with the mode passed in once the host's left-swipe guide finishes.
        if (ReciteSettings.getInstance().getLearnMode() == 2) {
            mFastLearnView.reloadQuestion();
        }
        ((BaseLearnActivity) getActivity()).showLeftSwipeGuide(() -> onLearnModeChanged(learnMode));
    }

    public final void finishLearnPage() {
        // A host may implement either interface or both, and when it implements both each one is
        // called.
        if (getContext() instanceof LearnNextListener) {
            ((LearnNextListener) getContext()).onLearnNext();
        }
        if (getContext() instanceof SpiralLearnContract.SpiralLearnView) {
            ((SpiralLearnContract.SpiralLearnView) getContext()).showNextQuestion();
        }
    }

    /**
     * get returns a value built lazily and kept until clear drops it, so the next get builds a new
     * one.
     */
    public interface CacheCallback<T> {
        T get();

        void clear();
    }
}
