/*
 * Runs a pronunciation drill: words for the chosen resource scope are loaded off the main thread,
 * shown as question pages in a ViewPager, read aloud by a TTS player, recorded by SpeechRecorder
 * and scored. The score drives crown animations, a sound and an upload of the learning record. One
 * speechState value (init, ready, recording, result) and the flags paused, autoMode,
 * pendingAutoPause and pendingResume decide what each callback does next. Timed steps run as
 * Runnables on mHandler, which resetSpeech and pausing remove. In auto mode the chain is question
 * reading, prompt sound, recording, result, then the next question or a retry; in manual mode each
 * step waits for a tap, and menus, dialogs, the jigsaw flow and background switches pause and
 * later resume the chain.
 */
package com.zenritec.recite.ui.speech;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.cache.ResourceScopeManager;
import com.zenritec.recite.cache.bean.ResourceScopeBean;
import app.review.model.PictureExampleList;
import app.config2.QuameRoHelper;
import app.config2.SpeechRecorder;
import question.Word;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.resource.ResourceWordDaoProxy;
import com.zenritec.recite.db.resource.ResourceWord;
import event.AppStateEvent;
import com.zenritec.recite.event.AutoContinueEvent;
import com.zenritec.recite.event.QuestionRightEvent;
import app.event.EmptyBean13;
import app.event.SettingsChangedEvent;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.jigsaw.dialog.CheckJigsawDialog;
import com.zenritec.recite.ui.jigsaw.dialog.FinishJigsawDialog;
import androidx.fragment.app.Fragment;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.ui.listen.adapter.TtsItemAdapter;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import audioplayer.AudioFocusHelper;
import com.zenritec.recite.ui.speech.ani.SpeechResultLayout;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.GlideImageUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import permission2.PermissionHelper;
import com.zenritec.recite.utils.wordlearn.WordLearnLogBuilder;
import com.zenritec.recite.widget.InterceptFrameLayout;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import menu.MenuItem;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.stkouyu.setting.RecordSetting;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import throttle.ClickThrottle;

/**
 * Permission results arrive through PermissionHelper.PermissionListener. onGranted only resumes
 * the auto chain, onCancel opens the settings dialog for the same three permissions, and onDenied
 * does nothing, so in manual mode the record button has to be pressed again after granting.
 */
public class SpeechActivity extends BaseActivity implements PermissionHelper.PermissionListener {

    // ── Permissions ──────────────────────────────────────────────────────────
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    // ── Views ─────────────────────────────────────────────────────────────────
    @BindView(R.id.difficulty_container)
    View difContainer;

    /** 开始录音面板：重置后显示 */
    @BindView(R.id.begin_speech_container)
    ConstraintLayout beginSpeechContainer;
    /**
     * Its touch listener, set in initView, starts an evaluation on ACTION_DOWN instead of using a
     * click handler.
     */
    @BindView(R.id.img_begin_speech)
    ImageView mImgBeginSpeech;
    @BindView(R.id.tv_begin_speech)
    TextView tvBeginSpeech;

    /** 录音结束后等待评测结果 */
    @BindView(R.id.load_speech_container)
    ConstraintLayout loadSpeechContainer;
    /**
     * Looping loading animation; showLoadingDelayed starts it only if no result has arrived 500 ms
     * after recording stopped.
     */
    @BindView(R.id.load_speech)
    LottieAnimationView loadSpeech;

    /** 录音中 (STATE_RECORDING) */
    @BindView(R.id.stop_speech_container)
    ConstraintLayout stopSpeechContainer;

    /** 评测结果 (STATE_RESULT) */
    @BindView(R.id.restart_speech_container)
    ConstraintLayout restartSpeechContainer;

    /**
     * Its max is the per-type delay set in showQuestion, and progressRunnable compares
     * elapsedMillis against that max to end the recording.
     */
    @BindView(R.id.round_progress_bar)
    RoundProgressBar mRoundProgressBar;

    /**
     * leftImg and rightImg show the recording gif while the recorder is running; startRecordingUi
     * loads it into both.
     */
    @BindView(R.id.left_img)
    SimpleDraweeView leftImg;
    @BindView(R.id.right_img)
    SimpleDraweeView rightImg;

    @BindView(R.id.icon_speed)
    ImageView iconSpeed;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.icon_pause)
    ImageView imgPause;

    /**
     * In manual mode, after the result animation finishes, startPulseNext scales this button every
     * 3 seconds for as long as the result state lasts.
     */
    @BindView(R.id.icon_next_question)
    TextView mIconNextQuestion;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_difficulty)
    TextView tvDifficulty;
    @BindView(R.id.img_sentence_tip)
    ImageView imgSentenceTip;
    @BindView(R.id.img_speech_standard)
    ImageView imgSpeechStandard;
    @BindView(R.id.img_speech_mine)
    ImageView imgSpeechMine;

    @BindView(R.id.img_crown)
    ImageView imgCrown;
    @BindView(R.id.tv_crown_num)
    TextView tvCrownNum;

    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    /**
     * Played on QuestionRightEvent unless a jigsaw dialog is already on screen; a tap starts the
     * checked jigsaw flow.
     */
    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    @BindView(R.id.icon_auto_or_manual)
    ImageView iconAutoOrManual;

    /**
     * Its listener hides the guide image, so the guide is dismissed by the first touch the root
     * reports.
     */
    @BindView(R.id.vg_root)
    InterceptFrameLayout vg_root;

    @BindView(R.id.content_empty)
    TextView mContentEmpty;
    @BindView(R.id.crown_container)
    ConstraintLayout crownContainer;
    @BindView(R.id.img_guide)
    ImageView imgGuide;
    @BindView(R.id.vg_content)
    ConstraintLayout vgContent;
    @BindView(R.id.icon_speech_more_setting)
    ImageView iconSpeechMoreSetting;


    /**
     * Created and added in the first global layout pass of vgContent, so it is null until then;
     * every use checks for null.
     */
    SpeechResultLayout crownAnimView;

    /**
     * Scales imgGuide from 0 to 1 around its bottom centre; guideHeight and guideWidth are
     * measured in the same layout pass that creates crownAnimView.
     */
    ValueAnimator guideAnimator;
    int guideHeight;
    int guideWidth;

    // ── Speech state machine ──────────────────────────────────────────────────
    private static final int STATE_INIT = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_RESULT = 3;

    /**
     * Set to STATE_INIT while the question's own reading plays, STATE_READY after a reset or when
     * that reading ends, STATE_RECORDING when the recorder reports onStart, and STATE_RESULT when
     * it reports onResult.
     */
    private int speechState;

    /**
     * Counts 16 for each progress tick rather than reading a clock, so it is the nominal recording
     * time shown on the progress bar.
     */
    private long elapsedMillis = 0L;

    /** Stops the self-rescheduling progress loop. */
    private boolean speechStopped;
    /** True while waiting for the evaluation result (before [EvaluationListener.onResult]). */
    private boolean loadingResult;
    /** 标准发音播放中 */
    private boolean isStandardPlaying;

    /**
     * Mirrors AppSettings.isSpeechAuto; toggleAutoMode writes both together.
     */
    private boolean autoMode;
    /**
     * True halts the auto chain. Manual mode keeps it true (updateAutoMode and toggleAutoMode set
     * it to !autoMode), and continueAutoSpeech and both auto runnables do nothing while it is set.
     */
    private boolean paused;
    /**
     * Play rate handed to the focus TTS player just before each standard reading; onResume
     * compares it exactly with 0.8, 1.0 and 1.2 to pick a tracking event.
     */
    private float speechSpeed;
    /**
     * True between onStart and the first of onStop, onComplete or onError of the listener set by
     * playMyVoice; a second tap while it is true stops playback.
     */
    private boolean isMinePlaying;
    /** 自动模式被临时暂停，待恢复 */
    private boolean pendingAutoPause;

    /**
     * Filled in place by loadWordList and handed to the pager adapter; indexOf on it maps a Word
     * to its list position for the progress text and resource position.
     */
    private List<Word> wordList = new ArrayList<>();

    private QuestionPagerAdapter pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
    private PermissionHelper permissionHelper;
    private SpeechControlHelper speechHelper;
    /**
     * Built once in initView; every recording started by beginEvaluating reports through it.
     */
    private SpeechRecorder.OnSpeechRecordListener recordListener;

    /**
     * Set before a menu action opens the word list, settings or a new page so that the following
     * dismiss does not resume the auto chain; every dismiss listener clears it again.
     */
    boolean suppressAutoResume;
    private boolean sentenceTipVisible;
    private AnimationDrawable mineAnimation;
    private AnimationDrawable standardAnimation;

    /**
     * Saved position read from resourceProgress; loadWordList uses it only if it lies inside the
     * loaded list.
     */
    private int playPosition;
    private int filterMode;

    /**
     * Set and cleared together with isStandardPlaying by the playWordTts listener; onEnglishClick
     * and changeSpeed read this one to decide whether to stop or restart the reading.
     */
    boolean isStandardSpeaking;

    private AudioFocusHelper audioFocusHelper;
    /**
     * Set while the app is in the background; continueAutoSpeech returns at once while it is true.
     */
    private boolean inBackground;
    /** 是否有待续播的朗读（暂停期间被打断） */
    private boolean pendingResume;
    /**
     * Current scope and position; showQuestion updates the position and onDestroy saves it under
     * the same key that loadWordList reads.
     */
    private ResourceScopeBean resourceProgress;
    /**
     * Score of the latest evaluation; autoNextRunnable moves on at 60 or more and retries below
     * it.
     */
    private int lastScore;

    private volatile BookDetailBean bookDetail;

    @Nullable
    /* TTS play list adapter */
    private TtsItemAdapter ttsAdapter;
    private BottomSheetDialog bottomSheetDialog;
    private TextView progressText;
    /**
     * Compared by reference in showQuestion, so the same Word object with the same question type
     * does not reset the page.
     */
    private Word currentWord;
    private SpeechModeSettings currentQuestionType;

    /**
     * 0 marks a single-word question scored against the word itself; any other value scores the
     * example sentence.
     */
    private int questionKind;
    private RecordSetting recordSetting;
    /**
     * Text the recorder scores; empty when a sentence question has no picture example, in which
     * case the auto path never starts recording.
     */
    private String currentWordText;
    private ArrayList<SpeechModeSettings> questionTypes = new ArrayList<>();
    private String lastResultText;

    /**
     * Counts scores of 60 or more in this session; addCrown shows the number next to the crown.
     */
    private int crownCount;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_speech;
    }


    /**
     * 显示或者隐藏音标、挖空的提示
     *
     * @param visible
     */
    private void updateSentenceTip(boolean visible) {
        // The icon follows the argument while the fragment reads the field; the only caller passes
        // sentenceTipVisible itself, so both stay in step.
        speechHelper.updateSentenceTipIcon(visible, imgSentenceTip);
        QuestionFragment fragment = pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
        if (fragment != null) {
            fragment.setSpaceVisible(sentenceTipVisible);
        }
    }

    private void changeSpeed() {
        // Cycles to the next rate and updates the icon. A reading already playing is stopped and
        // started again, because the rate is applied only when playback starts; true is passed so
        // speechState is not changed by this restart.
        speechSpeed = speechHelper.cycleSpeechRate(speechSpeed);
        speechHelper.updateSpeedIcon(iconSpeed, speechSpeed);
        if (isStandardSpeaking) {
            TTSAudioPlayer.getFocusPlayer().stop();
            playWordTts(pagerAdapter.getFragmentAt(mViewPager.getCurrentItem()), true);
        }
    }

    /**
     * Pauses only a running auto chain and records that it did so in pendingAutoPause; the
     * matching resume point (playback end, dismiss, jigsaw finish or AutoContinueEvent) clears the
     * flag and resumes. Manual mode or an already paused chain leaves pendingAutoPause untouched.
     */
    private void pauseAutoMode() {
        if (autoMode && !paused) {
            pendingAutoPause = true;
            setSpeechPaused( true);
        }
    }


    /**
     * Runs the query on an I/O thread and applies the result on the main thread through
     * RxSchedulers.ioToMain; AutoDispose drops the subscription on ON_DESTROY so no view is
     * touched after the activity ends.
     */
    private void loadWordList() {
        Single.create((SingleOnSubscribe<List<Word>>) emitter -> {
            // The default scope is read only the first time; later reloads keep the same object
            // and only re-read its position.
            if (resourceProgress == null) {
                resourceProgress = ResourceScopeManager.resolveDefaultScope(ResourceScopeManager.readDefaultScope(262144));
            }
            if (resourceProgress != null) {
                playPosition = resourceProgress.getCurrent();
            }
            // blockingGet is acceptable here because this lambda already runs on the I/O
            // scheduler.
            List<ResourceWord> list = ResourceWordDaoProxy.getResourceByLearnFlow(32768).blockingGet();
            // An empty query reaches onError, which hides the loading dialog and shows the empty view.
            if (list == null || list.isEmpty()) {
                emitter.onError(new RuntimeException("empty playing list"));
            } else {
                List<Word> words = new ArrayList<>();
                // The resource rows are stored words; the pages and the play list take question words.
                for (ResourceWord resourceWord : list) {
                    words.add(DictionaryHelper.toQuestionWord(resourceWord));
                }
                emitter.onSuccess(words);
            }
        }).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(res -> {
                    // Clearing and refilling keeps the same list instance that the adapter and
                    // showWordList refer to.
                    wordList.clear();
                    wordList.addAll(res);
                    if (resourceProgress != null) {
                        tvTitle.setText(resourceProgress.getSourceName());
                    }
                    if (wordList.isEmpty()) {
                        mContentEmpty.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.INVISIBLE);
                    } else {
                        pagerAdapter.setSettings(questionTypes);
                        pagerAdapter.setWords(wordList);
                        // 使用上次保存的位置，如果在题目范围内恢复该位置，否则重置到开始的位置
                        int di = 0;
                        // Example: a saved position of 7 with 5 words falls back to page 0, and a
                        // position of -1 written by showQuestion for a word missing from the list
                        // also falls back to 0.
                        if (playPosition >= 0 && playPosition < wordList.size()) {
                            di = playPosition;
                        }
                        // Jumps without a smooth scroll so no intermediate pages are selected.
                        mViewPager.setCurrentItem(di, false);
                        mContentEmpty.setVisibility(View.INVISIBLE);
                        mViewPager.setVisibility(View.VISIBLE);
                    }
                    hiddenLoadingDialog();
                    mStatusLayout.hide();
                    // The guide check waits one second, giving the pages time to create the first
                    // fragment that showGuideIfNeeded looks up.
                    mHandler.postDelayed(() -> showGuideIfNeeded(), 1000);
                }, throwable -> {
                    // On failure, including an empty query, the loading dialog is closed and the
                    // empty view replaces the pager; the status layout is left as it is.
                    throwable.printStackTrace();
                    hiddenLoadingDialog();
                    mContentEmpty.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.INVISIBLE);
                });
    }

    private void hideGuide() {
        if (imgGuide.getVisibility() == View.VISIBLE) {
            imgGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the saved mode and derives paused from it, so manual mode starts paused and auto mode
     * starts running; the begin text is hidden in auto mode because recording starts by itself.
     */
    private void updateAutoMode() {
        autoMode = AppSettings.getInstance().isSpeechAuto();
        if (autoMode) {
            iconAutoOrManual.setImageResource(R.drawable.icon_speech_auto);
            tvBeginSpeech.setVisibility(View.INVISIBLE);
        } else {
            iconAutoOrManual.setImageResource(R.drawable.icon_speech_manual);
            tvBeginSpeech.setVisibility(View.VISIBLE);
        }
        paused = !autoMode;
        speechHelper.updatePlayIcon(autoMode, imgPause);
    }

    /**
     * A bounce from scale 0 to 1 over 800 ms, pivoting on the bottom centre of imgGuide. The guide
     * flag is written when the animation starts, so showGuideIfNeeded shows the guide at most once
     * even if the animation is cut short.
     */
    private void initGuideAnimation() {
        guideAnimator = ValueAnimator.ofFloat(0, 1);
        guideAnimator.setDuration(800);
        guideAnimator.setInterpolator(new BounceInterpolator());
        guideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (animation != null && animation.getAnimatedValue() != null) {
                    float val = (float) animation.getAnimatedValue();

                    // guideWidth / 2 is integer division, so an odd width puts the pivot half a
                    // pixel left of centre.
                    imgGuide.setPivotX(guideWidth / 2);
                    imgGuide.setPivotY(guideHeight);
                    imgGuide.setScaleX(val);
                    imgGuide.setScaleY(val);
                }
            }
        });
        guideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                AppSettings.getInstance().setSpeechGuide(true);
            }
        });
    }

    private void startJigsawFlow() {
        // Only names the flow in JigsawManager; the flow itself is started per question in
        // showQuestion and by the lottie tap.
        JigsawManager.getInstance().setJigsawFlow("FLOW_OTHER");
    }

    /**
     * 加载朗读的语速设置
     */
    private void loadSpeedSetting() {
        // Must run after speechHelper exists, since it updates the speed icon through it.
        speechSpeed = AppSettings.getInstance().getSpeechSpeedMode();
        speechHelper.updateSpeedIcon(iconSpeed, speechSpeed);
    }

    /**
     * The listener keeps the last selected page in i and the first non-zero pixel offset of a drag
     * in minus. When a drag settles with minus still 0 the pages never moved, which happens when
     * dragging past either end, and a toast says so; with a single page the last-page message
     * wins.
     */
    private void initViewPager() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            float minus = 0;
            int i = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (i >= pagerAdapter.getCount() - 1 && minus == 0) {
                        ToastHelper.showMessage(LearnApp.getInstance().getApplicationContext(), "当前为所选资源的最后一个练习");
                    } else if (i == 0 && minus == 0) {
                        ToastHelper.showMessage(LearnApp.getInstance().getApplicationContext(), "当前为所选资源的第一个练习");
                    }
                    // Resetting here makes each drag start with no recorded offset.
                    minus = 0;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (minus == 0) {
                    minus = positionOffsetPixels;
                }
            }

            @Override
            public void onPageSelected(int position) {
                i = position;
                if (pagerAdapter != null) {
                    QuestionFragment fragment = pagerAdapter.getFragmentAt(position);
                    if (fragment != null) {
                        // Each newly selected page is told it is shown; the fragment is null when
                        // the adapter has not created it yet.
                        fragment.onShown();
                    }
                }
            }
        });
        // Listener first, then the adapter, so the first selection is already observed.
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * 暂停状态改变
     */
    private void onPlayStateChanged(boolean isPlaying) {
        paused = isPlaying;
        if (autoMode) {
            if (speechState == STATE_INIT) {         // init 状态，未开始录音
                if (isPlaying) {
                    pendingResume = true;
                    TTSAudioPlayer.getFocusPlayer().stop();
                }
            } else if (speechState == STATE_READY) {  // ready 状态，恢复后续播或直接开始录音
                if (!isPlaying) {
                    if (pendingResume) {
                        // 之前有被打断的朗读，续播该朗读
                        pendingResume = false;
                        playWordTts(pagerAdapter.getFragmentAt(mViewPager.getCurrentItem()), false);
                    } else {
                        clickImgBegin();
                    }
                }
            } else if (speechState == STATE_RECORDING) { // 录音中暂停，就停止录音
                if (isPlaying) {
                    speechHelper.stopAllPlayers();
                    resetSpeech();
                }
            } else if (speechState == STATE_RESULT) {      // 结果状态，恢复后继续
                if (!isPlaying && autoMode) {
                    continueAutoSpeech();
                }
            }
        }
    }

    /**
     * 播放自己的录音
     */
    private void playMyVoice() {
        if (isMinePlaying) {
            isMinePlaying = false;
            speechHelper.stopAllPlayers();

            stopMineAnimation();

            if (pendingAutoPause) {
                pendingAutoPause = false;
                setSpeechPaused( false);
            }
        } else {
            speechHelper.stopAllPlayers();

            TTSAudioPlayer.getFocusPlayer().addListener(new TTSPlayerListener() {
                @Override
                public void onStart() {
                    isMinePlaying = true;
                    startMineAnimation();
                }

                @Override
                public void onStop() {
                    isMinePlaying = false;
                    stopMineAnimation();
                    if (pendingAutoPause) {
                        setSpeechPaused(false);
                        pendingAutoPause = false;
                    }
                    // Each listener removes itself at its end event so later playbacks on the
                    // shared player do not call it again.
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onComplete() {
                    isMinePlaying = false;
                    stopMineAnimation();
                    if (pendingAutoPause) {
                        setSpeechPaused(false);
                        pendingAutoPause = false;
                    }
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onError(int i, Bundle extra) {
                    isMinePlaying = false;
                    stopMineAnimation();
                    if (pendingAutoPause) {
                        setSpeechPaused(false);
                        pendingAutoPause = false;
                    }
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

            });
            TTSAudioPlayer.getFocusPlayer().playFile(QuameRoHelper.currentPath);
        }
    }

    /**
     * 播放标准发音
     */
    private void playWordTts(QuestionFragment fragment,boolean clickedAutoReading) {
        if (isStandardPlaying) {
            isStandardPlaying = false;
            speechHelper.stopAllPlayers();

            stopStandardAnimation();

            if (pendingAutoPause) {
                pendingAutoPause = false;
                setSpeechPaused(false);
            }
        } else {
            if (fragment == null) {
                return;
            }
            String word = fragment.getSpokenText();
            if (TextUtils.isEmpty(word)) {
                return;
            }

            speechHelper.stopAllPlayers();

            TTSAudioPlayer.getFocusPlayer().addListener(new TTSPlayerListener() {
                @Override
                public void onStart() {
                    isStandardSpeaking = true;
                    isStandardPlaying = true;
                    startStandardAnimation();
                    if (fragment != null) {
                        fragment.onSpeechStart(word);
                    }
                }

                @Override
                public void onStop() {
                    isStandardSpeaking = false;
                    isStandardPlaying = false;
                    stopStandardAnimation();
                    if (fragment != null) {
                        fragment.onSpeechStop(word);
                    }

                    if (!clickedAutoReading) {
                        speechState = STATE_READY;
                    }

                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onComplete() {
                    isStandardSpeaking = false;
                    isStandardPlaying = false;
                    stopStandardAnimation();
                    if (fragment != null) {
                        fragment.onSpeechStop(word);
                    }

                    if (!clickedAutoReading) {
                        speechState = STATE_READY;
                        // The reading may end after the user has swiped on, so recording continues
                        // only if the finished text still equals the current page's spoken text.
                        if (autoMode && word.equals(pagerAdapter.getFragmentAt(mViewPager.getCurrentItem()).getSpokenText())) {
                            // 当前题目的朗读结束，自动开始录音
                            continueAutoSpeech();
                        }
                    } else {
                        // A user-requested reading ends by resuming a chain it paused, or, if none
                        // was paused, by continuing the auto chain from the current state.
                        if (pendingAutoPause) {
                            setSpeechPaused( false);
                            pendingAutoPause = false;
                        } else if (autoMode) {
                            continueAutoSpeech();
                        }
                    }

                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onError(int i, Bundle bundle) {
                    isStandardSpeaking = false;
                    isStandardPlaying = false;
                    stopStandardAnimation();
                    if (fragment != null) {
                        fragment.onSpeechStop(word);
                    }

                    if (!clickedAutoReading) {
                        speechState = STATE_READY;
                    }

                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

            });
            // The rate is set before play because it applies to the next playback only.
            TTSAudioPlayer.getFocusPlayer().setPlayRate(speechSpeed);
            TTSAudioPlayer.getFocusPlayer().play(word);

            if (!clickedAutoReading) {
                // 题目自动朗读中
                speechState = STATE_INIT;
            }
        }
    }

    /**
     * Rebuilds pages with the reloaded question types while keeping the position inside the
     * current page. The position and the current type are captured before notifyDataSetChanged,
     * and the fragment found afterwards scrolls back only if they match.
     */
    private void refreshQuestions() {
        QuestionFragment fragment = pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
        int selectPos = -1;
        if (fragment != null) {
            selectPos = fragment.getCurrentPosition();
        }
        if (pagerAdapter != null) {
            SpeechModeSettings selected = currentQuestionType;
            pagerAdapter.setSettings(questionTypes);
            pagerAdapter.notifyDataSetChanged();

            fragment = pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
            if (fragment != null) {
                fragment.scrollToIfMatch(selectPos, selected);
            }
        }
    }

    /**
     * Builds a fresh bottom sheet for the whole word list each time, highlighting and scrolling to
     * the current word. The count shows position + 1 over the total, for example "3/20" for the
     * third of 20 words, and "0/20" when the current word is not in the list.
     */
    private void showWordList() {
        View root = View.inflate(this, R.layout.dialog_tts_play_list, null);
        RecyclerView recyclerview = root.findViewById(R.id.recycler_view);
        TextView tvProgress = root.findViewById(R.id.txt_current_play_proportion);
        List<Word> list = wordList;
        Word cur = currentWord;
        int total = 0;
        int now = 0;
        if (list != null) {
            total = list.size();
            if (cur != null) {
                now = list.indexOf(cur);
            }
        }
        tvProgress.setText((now + 1) + "/" + total);

        TtsItemAdapter adapter = new TtsItemAdapter(recyclerview, cur, 0);
        adapter.setData(wordList);
        recyclerview.setAdapter(adapter);
        if (wordList != null) {
            final Word playing = cur;
            int pos = wordList.indexOf(cur);
            if (pos >= 0) {
                final int tposition = pos;
                // The scroll is posted so it runs after the RecyclerView has laid out its items.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setPlayingWord(playing);
                        adapter.scrollToCurrent(tposition);
                    }
                });
            }
        }

        // The item is read back through ttsAdapter, which is set to this adapter a few lines below
        // before the sheet is shown.
        adapter.setOnRVItemClickListener((adapter1, itemView, position) -> {
            if (ttsAdapter != null) {
                TrackingHelper.trackEvent("speak_table_word_click");
                Word wordModel = ttsAdapter.getItem(position);
                int pos = wordList.indexOf(wordModel);
                if (pos == -1) {
                    ToastHelper.showMessage(this, "暂无可练习内容");
                    return;
                }

                // Picking a word resumes nothing from the dismiss listener; instead the pause
                // marker and paused are cleared directly so the chosen page starts unpaused.
                suppressAutoResume = true;
                if (pendingAutoPause) {
                    pendingAutoPause = false;
                    paused = false;
                    speechHelper.updatePauseIcon(false, imgPause);
                }
                mViewPager.setCurrentItem(pos, false);
                bottomSheetDialog.dismiss();
            }
        });
        ttsAdapter = adapter;
        progressText = tvProgress;
        bottomSheetDialog = new BottomSheetDialog(this, R.style.Dialog);
        bottomSheetDialog.setContentView(root);
        //父布局的高度
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int systemBarHeight = DensityUtils.getStatusBarHeight(this);

        // The height is screen plus status bar; the list container takes that minus 129 dp and the
        // collapsed sheet peeks at that minus 280 dp.
        int height = screenHeight + systemBarHeight;

        ConstraintLayout vgTableContainer = root.findViewById(R.id.container);
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) vgTableContainer.getLayoutParams();
        containerParams.height = height - DensityUtils.dp2px(this, 129f);
        vgTableContainer.setLayoutParams(containerParams);

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) root.getParent());

        behavior.setPeekHeight(height - DensityUtils.dp2px(this, 280f));

        final BottomSheetBehavior tbehavior = behavior;

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet fully down dismisses the dialog and puts the behavior back to
                // collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    tbehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Closing the sheet without choosing a word resumes an auto chain paused for it;
                // suppressAutoResume is cleared on every dismiss.
                if (!suppressAutoResume && pendingAutoPause) {
                    pendingAutoPause = false;
                    setSpeechPaused( false);
                }
                suppressAutoResume = false;
            }
        });
        bottomSheetDialog.show();
    }


    /**
     * Stops the frame animation if one was started and puts back the static icon, so the icon is
     * correct even when no animation ran.
     */
    private void stopMineAnimation() {
        if (mineAnimation != null) {
            mineAnimation.stop();
        }
        imgSpeechMine.setImageResource(R.drawable.icon_speech_mine);
    }

    private void stopStandardAnimation() {
        if (standardAnimation != null) {
            standardAnimation.stop();
        }
        imgSpeechStandard.setImageResource(R.drawable.icon_speech_standard);
    }


    /**
     * Increments the crown count, pulses the crown to 1.3x for 600 ms and shows the new number.
     */
    private void addCrown() {
        crownCount++;
        AnimUtils.pulseScale(imgCrown, 1.3f, 1.3f, 600);
        tvCrownNum.setText(crownCount + "");
    }

    /**
     * Returns the screen to the ready state. It stops the prompt player, removes all three pending
     * Runnables, cancels the recording, sets speechStopped so any progress tick already queued
     * exits, and clears loadingResult so the delayed loading panel does not appear.
     */
    private void resetSpeech() {
        TTSAudioPlayer.getPlainPlayer().stop();
        mHandler.removeCallbacks(progressRunnable);
        mHandler.removeCallbacks(autoBeginRunnable);
        mHandler.removeCallbacks(autoNextRunnable);
        SpeechRecorder.getInstance().cancelRecording();
        speechState = STATE_READY;
        speechStopped = true;
        loadingResult = false;
        if (crownAnimView != null) {
            crownAnimView.reset();
        }

        QuestionFragment fragment = pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
        // The sentence tip button is shown only for sentence types whose current item is not
        // already revealed.
        boolean tipHidden = fragment != null && fragment.isCurrentRevealed();

        boolean sentence = currentQuestionType != null && !SpeechSettings.isWordMode(currentQuestionType.getType());

        if (sentence && !tipHidden) {
            setSentenceTipVisibility(View.VISIBLE);
            speechHelper.updateSentenceTipIcon(sentenceTipVisible, imgSentenceTip);
        } else {
            setSentenceTipVisibility(View.GONE);
        }

        // The loading animation is cancelled before its panel is hidden so it does not keep
        // running off screen.
        if (loadSpeech != null && loadSpeech.isAnimating()) {
            loadSpeech.cancelAnimation();
        }
        loadSpeechContainer.setVisibility(View.GONE);
        restartSpeechContainer.setVisibility(View.GONE);
        stopSpeechContainer.setVisibility(View.GONE);
        beginSpeechContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Flips and saves the mode and sets paused to the opposite of it. Switching to auto continues
     * the chain from whatever state the screen is in; switching to manual leaves any running step
     * alone.
     */
    private void toggleAutoMode() {
        autoMode = !autoMode;
        AppSettings.getInstance().setSpeechAuto(autoMode);
        paused = !autoMode;
        speechHelper.updatePlayIcon(autoMode, imgPause);
        if (autoMode) {
            TrackingHelper.trackEvent("speak_auto_show");
            ToastHelper.showResourceIn(this, R.string.change_to_auto);

            tvBeginSpeech.setVisibility(View.INVISIBLE);
            iconAutoOrManual.setImageResource(R.drawable.icon_speech_auto);
            continueAutoSpeech();
        } else {
            TrackingHelper.trackEvent("speak_auto_cancle_show");
            ToastHelper.showResourceIn(this, R.string.change_to_manual);
            tvBeginSpeech.setVisibility(View.VISIBLE);
            iconAutoOrManual.setImageResource(R.drawable.icon_speech_manual);
        }
    }

    /**
     * The parameter name is inverted: true pauses. Pausing removes the pending auto-next and
     * auto-begin Runnables before the icon and state handling, so no queued step fires while
     * paused.
     */
    private void setSpeechPaused(boolean resume) {
        if (resume) {
            mHandler.removeCallbacks(autoNextRunnable);
            mHandler.removeCallbacks(autoBeginRunnable);
        }

        speechHelper.updatePauseIcon(resume, imgPause);

        onPlayStateChanged(resume);
    }

    /**
     * Sets up a new question when the word object or the question type changes; repeated calls for
     * the same pair do nothing. On the first call currentWord is null, so the identity test is
     * already true and the type comparison is not evaluated.
     */
    protected void showQuestion(final Word word, final SpeechModeSettings questionType) {
        if (word == null) {
            return;
        }
        if (this.currentWord != word
                || currentQuestionType.getType() != questionType.getType()) {
            // The previous question's recording, timers and players are cleared before any field
            // is replaced.
            resetSpeech();

            speechHelper.stopAllPlayers();

            currentWord = word;
            currentQuestionType = questionType;
            int total = 0;
            int now = 0;
            if (wordList != null) {
                total = wordList.size();
                // now is -1 when the word is not in the list; that value is also written to
                // resourceProgress.
                now = wordList.indexOf(word);
            }
            if (questionType != null) {
                questionKind = questionType.getType();
                // Word questions score the word with phonetics; other types score the English
                // sentence of the picture example, or an empty string when there is none.
                if (questionKind == 0) {//单词题
                    currentWordText = word.getWord();
                    recordSetting = QuameRoHelper.createWordSettingWithPhonetic(currentWordText, false, null);
                } else {
                    PictureExampleList.PictureExample example = WordUtils.getPictureExample(word);
                    if (example == null) {
                        currentWordText = "";
                    } else {
                        currentWordText = example.getExampleEn();
                    }
                    recordSetting = QuameRoHelper.createSentenceSetting(currentWordText);
                }
            }
            //只有句型，才要显示提示按钮
            if (!SpeechSettings.isWordMode(questionType.getType())) {
                setSentenceTipVisibility(View.VISIBLE);
                sentenceTipVisible = false;
                speechHelper.updateSentenceTipIcon(false, imgSentenceTip);
            } else {
                setSentenceTipVisibility(View.GONE);
            }
            if (questionType != null) {
                // The recording limit depends on the question type; progressRunnable ends the
                // recording when elapsedMillis reaches this max.
                int progressMax = speechHelper.getDelayForType(questionType.getType());
                mRoundProgressBar.setMax(progressMax);
            }

            if (crownAnimView != null) {
                crownAnimView.reset();
            }

            if (resourceProgress != null) {
                resourceProgress.setCurrent(now);
            }

            int playingIndex = -1;
            if (wordList != null) {
                playingIndex = wordList.indexOf(word);
            }
            // Keeps an open word list sheet in step with the new question.
            if (playingIndex >= 0) {
                if (ttsAdapter != null) {
                    ttsAdapter.setPlayingWord(wordList.get(playingIndex));
                    ttsAdapter.scrollToCurrent(playingIndex);
                }
                if (progressText != null) {
                    progressText.setText((playingIndex + 1) + "/" + total);
                }
            }

            // Only tracking events that describe the difficulty shown; difficulty type 0 is
            // reported with word events and any other type with sentence events.
            if (questionType != null) {
                if (questionType.getDifficultySettings().getType() == 0) {
                    if (questionType.getDifficultySettings().getLevel() == 0) {//基础
                        TrackingHelper.trackEvent("speak_word_standard_degree_show");
                    } else if (questionType.getDifficultySettings().getLevel() == 1) {//中级
                        TrackingHelper.trackEvent("speak_word_intermediate_degree_show");
                    }
                } else {
                    if (questionType.getDifficultySettings().getLevel() == 0) {//基础
                        if (questionType.getDifficultySettings().getAdditional().isEnReadingOn) {//正常朗读
                            TrackingHelper.trackEvent("speak_sentence_standard_normal_show");
                        } else {//关闭朗读
                            TrackingHelper.trackEvent("speak_sentence_standard_voice_close_show");
                        }
                    } else if (questionType.getDifficultySettings().getLevel() == 1) {//中级
                        if (questionType.getDifficultySettings().getAdditional().isEnReadingOn && questionType.getDifficultySettings().getAdditional().spaceNum == 2) {//正常朗读
                            TrackingHelper.trackEvent("speak_sentence_intermediate_normal_show");
                        }
                        if (!questionType.getDifficultySettings().getAdditional().isEnReadingOn) {//关闭朗读
                            TrackingHelper.trackEvent("speak_sentence_intermediate_voice_close_show");
                        }
                        if (questionType.getDifficultySettings().getAdditional().spaceNum > 3) {//挖空超过三个
                            TrackingHelper.trackEvent("speak_sentence_intermediate_vacant_more_than_three_show");
                        }
                    } else if (questionType.getDifficultySettings().getLevel() == 2) {//高级
                        TrackingHelper.trackEvent("speak_sentence_advanced_show");
                    }
                }
                difContainer.setVisibility(View.VISIBLE);
            }
            // With reading enabled, the page at index now is read as the question's own reading;
            // without it, auto mode schedules recording 500 ms later.
            boolean autoRead = questionType.getDifficultySettings().getAdditional().isEnReadingOn;
            if (autoRead) {
                if (pagerAdapter != null) {
                    QuestionFragment fragment = pagerAdapter.getFragmentAt(now);
                    playWordTts(fragment, false);
                }
            } else {
                if (autoMode) {
                    mHandler.postDelayed(autoBeginRunnable, 500);
                }
            }
            // In auto mode the chain is paused at once, which also removes the autoBeginRunnable
            // just posted, and the jigsaw callbacks resume it. In manual mode the players are
            // stopped and the jigsaw callbacks start the reading of the current page.
            if (autoMode) {
                pauseAutoMode();
            } else {
                speechHelper.stopAllPlayers();
            }
            JigsawManager.getInstance().startJigsawFlow(this, getSupportFragmentManager(), new JigsawManager.JigsawProcess() {
                @Override
                public void onStart() {
                    if (autoMode) {
                        if (pendingAutoPause) {
                            pendingAutoPause = false;
                            setSpeechPaused( false);
                        }
                    } else {
                        if (pagerAdapter != null) {
                            QuestionFragment f = pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
                            playWordTts(f, false);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (autoMode) {
                        if (pendingAutoPause) {
                            pendingAutoPause = false;
                            setSpeechPaused( false);
                        }
                    } else {
                        if (pagerAdapter != null) {
                            QuestionFragment f = pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
                            playWordTts(f, false);
                        }
                    }
                }
            }, null);
        }
    }

    /**
     * Hiding the button also resets its image to the unselected state, so it shows unselected when
     * it reappears.
     */
    public void setSentenceTipVisibility(int visibility) {
        imgSentenceTip.setVisibility(visibility);
        if (visibility == View.GONE) {
            imgSentenceTip.setImageResource(R.drawable.tip_sentence_unselected);
        }
    }

    @Override
    public void initData() {
        // The word list is loaded here; the pager content appears only after that load completes.
        loadWordList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadQuestionTypes();
        audioFocusHelper = AudioFocusHelper.getInstance();
        speechHelper = new SpeechControlHelper();
        permissionHelper = new PermissionHelper(this);
        permissionHelper.setListener(this);

        mStatusLayout.hide();
        mStatusLayout.setOnRetryListener(this::loadWordList);

        mStatusLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager.setOffscreenPageLimit(3);
        loadSpeedSetting();

        updateAutoMode();

        // Waits for the first layout to know vgContent's height; the listener removes itself so
        // the result view is added only once.
        vgContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                crownAnimView = new SpeechResultLayout(SpeechActivity.this);
                int containerHeight = vgContent.getHeight();
                ViewTreeObserver observer = vgContent.getViewTreeObserver();
                observer.removeGlobalOnLayoutListener(this);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        0
                );
                // Places the result view 170 dp above the middle; for example, with a 1600 px
                // container and 170 dp equal to 510 px, the top margin is 290 px.
                int h = containerHeight / 2 - DensityUtils.dp2px(getApplicationContext(), 170f);
                params.topToTop = R.id.vg_content;
                params.leftMargin = DensityUtils.dp2px(getApplicationContext(), 40f);
                params.rightMargin = DensityUtils.dp2px(getApplicationContext(), 40f);
                params.bottomToBottom = R.id.page_content;
                params.topMargin = h;
                vgContent.addView(crownAnimView, params);

                guideHeight = DensityUtils.getViewHeight(imgGuide);
                guideWidth = DensityUtils.getViewWidth(imgGuide);
                crownAnimView.setOnFinishListener(new SpeechResultLayout.OnFinishListener() {

                    @Override
                    public void onFinish() {
                        // In manual mode the end of the result animation starts the next-button
                        // pulse; auto mode moves on through autoNextRunnable instead.
                        if (!autoMode) {
                            startPulseNext();
                        }
                    }
                });
            }
        });
        initGuideAnimation();
        vg_root.setListener(this::hideGuide);
        startJigsawFlow();
        tvDifficulty.setText(getResources().getString(R.string.speech_change_mode));
        initViewPager();

        mImgBeginSpeech.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN acts; the listener returns true for every event so the image
                // consumes the whole gesture, and false only when the throttle rejects the press.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (ClickThrottle.isWithinInterval()) {
                        return false;
                    }
                    TrackingHelper.trackEvent("speak_record_click");
                    // A press while the auto chain is paused unpauses it first, so the auto steps
                    // that follow this recording are not blocked.
                    if (autoMode && paused) {
                        paused = false;
                        speechHelper.updatePauseIcon(false, imgPause);
                    }
                    clickImgBegin();
                }
                return true;
            }
        });


        recordListener = new SpeechRecorder.OnSpeechRecordListener() {



            @Override
            public void onError(String reason) {
                // Errors are ignored unless a recording is in progress; otherwise the screen is
                // reset and the auto chain tries again from the ready state.
                if (speechState != STATE_RECORDING) {
                    return;
                }
                speechState = STATE_READY;
                resetSpeech();
                if (autoMode) {
                    continueAutoSpeech();
                }
            }

            @Override
            public void onResult(int result, String json) {
                // The state becomes STATE_RESULT before onEvaluationResult runs, so its
                // continueAutoSpeech call schedules the next question rather than a new recording.
                speechState = STATE_RESULT;
                speechStopped = true;
                loadingResult = false;

                lastResultText = json;
                lastScore = result;

                onEvaluationResult(result);

                QuestionFragment fragment = pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
                if (fragment != null) {
                    fragment.showRecognition(json);
                }
            }

            @Override
            public void onRecodStateChange(int state) {

            }

            @Override
            public void onStart() {
                // Audio focus is requested only once the recorder confirms it started; the
                // recording UI and timer start in the same callback.
                if (audioFocusHelper != null) {
                    audioFocusHelper.requestFocus();
                }
                startRecordingUi();
            }

            @Override
            public void onVolumeChanged(int volume) {

            }

            @Override
            public void onAutoStop() {
            }
        };
    }

    /**
     * 点击英文播放标准发音
     *
     * @param fragment
     */
    void onEnglishClick(QuestionFragment fragment) {
        TrackingHelper.trackEvent("speak_english_click");
        if (speechStopped) {
            if (isStandardSpeaking) {
                speechHelper.stopAllPlayers();
                setSpeechPaused( false);
            } else {
                pauseAutoMode();
                playWordTts(fragment, true);
            }
        }
    }

    /**
     * Reposts itself every 16 ms until speechStopped is set or elapsedMillis reaches the bar's
     * max. For a max of 5000 that is about 313 ticks before stopRecording is called.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (speechStopped) return;

            if (mRoundProgressBar.getVisibility() == View.VISIBLE) {
                mRoundProgressBar.setProgress((int) elapsedMillis);
            }
            if (elapsedMillis >= mRoundProgressBar.getMax()) {
                stopRecording();
            } else {
                elapsedMillis += 16;
                mHandler.postDelayed(progressRunnable, 16);
            }
        }
    };

    /**
     * Starts recording only if auto mode is still on, not paused and the screen is ready; anything
     * that changed in the delay cancels it.
     */
    private Runnable autoBeginRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoMode && !paused && speechState == STATE_READY) {
                clickImgBegin();
            }
        }
    };

    /**
     * After a result, scores of 60 or more move to the next question and lower scores repeat the
     * evaluation, provided auto mode is on and not paused.
     */
    private Runnable autoNextRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoMode && !paused) {
                if (lastScore >= 60) {
                    goNextQuestion();
                } else {
                    restartEvaluation();
                }
            }
        }
    };

    /**
     * 结果状态下，每隔 3 秒放大一次"下一题"按钮
     */
    private void startPulseNext() {
        final Runnable[] runnable = new Runnable[1];
        runnable[0] = new Runnable() {
            @Override
            public void run() {
                if (speechState == STATE_RESULT) {
                    AnimUtils.pulseScale(mIconNextQuestion, 1.3f, 1.3f, 600);
                    mHandler.postDelayed(runnable[0], 3000);
                } else {
                    mHandler.removeCallbacks(this);
                }
            }
        };
        mHandler.post(runnable[0]);

    }

    /**
     * Called by [SpeechEvaluator.EvaluationListener.onStart].
     * Transitions from the setup panel to the active recording panel and starts
     * the progress timer.
     */
    private void startRecordingUi() {
        mRoundProgressBar.setProgress(0);
        beginSpeechContainer.setVisibility(View.GONE);
        setSentenceTipVisibility(View.GONE);

        stopSpeechContainer.setVisibility(View.VISIBLE);
        speechState = STATE_RECORDING;

        GlideImageUtils.loadGifResource(leftImg, R.drawable.gif_speech_recording);
        GlideImageUtils.loadGifResource(rightImg, R.drawable.gif_speech_recording);

        elapsedMillis = 0;
        speechStopped = false;
        mHandler.post(progressRunnable);
    }

    /**
     * Records only with all three permissions; otherwise it asks for them, and a later grant
     * resumes only the auto chain.
     */
    private void clickImgBegin() {
        boolean grated = permissionHelper.hasPermissions(REQUIRED_PERMISSIONS);
        if (grated) {
            beginEvaluating();
        } else {
            permissionHelper.requestPermissions(REQUIRED_PERMISSIONS);
        }
    }

    /** 用户点击停止说话，还没收到返回 */
    private void stopRecording() {
        if (speechStopped) return;

        SpeechRecorder.getInstance().stopRecording();
        loadingResult = true;
        mHandler.removeCallbacks(progressRunnable);

        stopSpeechContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSpeechContainer.setVisibility(View.GONE);
            }
        }, 100);

        showLoadingDelayed();
    }

    /** 500ms later, if the result is still outstanding, shows the loading lottie panel. */
    private void showLoadingDelayed() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingResult) { // result not received yet
                    if (loadSpeech.isAnimating()) {
                        loadSpeech.cancelAnimation();
                    }
                    loadSpeech.setRepeatMode(LottieDrawable.RESTART);
                    loadSpeech.playAnimation();
                    loadSpeechContainer.setVisibility(View.VISIBLE);
                }
            }
        }, 500);
    }

    /**
     * Needs a network connection and otherwise only shows a toast. In auto mode a prompt sound
     * plays first and recording starts when it completes, unless the chain was paused meanwhile or
     * there is no text to score; manual mode records at once. The recording UI changes only when
     * the recorder calls onStart.
     */
    private void beginEvaluating() {
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showResourceIn(this, R.string.speech_net_error);
            return;
        }
        TrackingHelper.trackEvent("speak_end_recording_show");

        speechHelper.stopAllPlayers();
        if (autoMode) {
            //先播放提示音，再开始录音
            TTSAudioPlayer.getPlainPlayer().addListener(new TTSPlayerListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                    TTSAudioPlayer.getPlainPlayer().removeListener(this);
                }

                @Override
                public void onComplete() {
                    TTSAudioPlayer.getPlainPlayer().removeListener(this);
                    if (paused) {
                        return;
                    }
                    if (TextUtils.isEmpty(currentWordText)) {
                        return;
                    }
                    try {
                        SpeechRecorder.getInstance().startRecordingWithoutAutoStop(recordSetting, recordListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int i, Bundle bundle) {
                    TTSAudioPlayer.getPlainPlayer().removeListener(this);

                }
            });
            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.begin_speech);
        } else {
            //点击说话，开始录音
            try {
                SpeechRecorder.getInstance().startRecordingWithoutAutoStop(recordSetting, recordListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves inside the current page first and to the next page only after its last item; for
     * example, item 2 of 3 items moves to the next page, and on the last page a toast is shown
     * instead.
     */
    private void goNextQuestion() {
        QuestionFragment fragment = pagerAdapter.getFragmentAt(mViewPager.getCurrentItem());
        if (fragment == null) {
            return;
        }
        int current = fragment.getCurrentPosition();
        int total = fragment.getItemCount();
        if (current + 1 >= total) {
            int c = mViewPager.getCurrentItem();
            int max = pagerAdapter.getCount();
            if (c + 1 >= max) {
                ToastHelper.showResourceIn(this, R.string.last_tip);
            } else {
                mViewPager.setCurrentItem(c + 1);
            }
        } else {
            fragment.setCurrentPage(current + 1, false);
        }
    }


    /**
     * 加载设置的类型
     */
    private void loadQuestionTypes() {
        filterMode = AppSettings.getInstance().getSpeechMode();
        List<SpeechModeSettings> list = SpeechModeSettings.loadModes(filterMode);
        questionTypes.clear();
        questionTypes.addAll(list);
    }

    /**
     * 首次进入时展示引导
     */
    final void showGuideIfNeeded() {
        if (!AppSettings.getInstance().isSpeechGuideShown()) {
            QuestionFragment fragment = pagerAdapter.getFragmentAt(0);
            if (fragment != null) {
                fragment.showGuide();
            }
            startGuideAnimation();
            mHandler.postDelayed(() -> hideGuide(), 1500);
        }
    }

    /**
     * Does nothing before initGuideAnimation has created the animator.
     */
    private void startGuideAnimation() {
        if (guideAnimator == null) {
            return;
        }
        guideAnimator.start();
        imgGuide.setVisibility(View.VISIBLE);
    }

    /**
     * 展示评测结果，得分达标时上报学习记录
     */
    private void onEvaluationResult(int score) {
        if (loadSpeech != null && loadSpeech.isAnimating()) {
            loadSpeech.cancelAnimation();
        }
        loadSpeechContainer.setVisibility(View.GONE);
        stopSpeechContainer.setVisibility(View.GONE);
        restartSpeechContainer.setVisibility(View.VISIBLE);


        int resId = R.raw.speech_right;

        if (score < 60) {
            resId = R.raw.speech_wrong;
            if (crownAnimView != null) {
                crownAnimView.playBadAnimation();
            }
        } else if (score >= 60 && score < 85) {
            addCrown();
            resId = R.raw.speech_right;
            if (crownAnimView != null) {
                crownAnimView.setNormalLevel(score);
            }
        } else if (score >= 85) {
            addCrown();
            resId = R.raw.speech_right;
            if (crownAnimView != null) {
                crownAnimView.setGoodLevel(score);
            }
        }

        // Only scores of 60 or more are uploaded. code2 is chosen from type and level: words give
        // -2 at level 1 and -1 otherwise, sentences give -4 at level 1 or 2 and -3 otherwise. It
        // is written onto the enum constant itself before the builder reads it.
        if (score >= 60) { // 只有达到60分才上报

            int diffcutl = currentQuestionType.getDifficultySettings().getLevel();//高中低难度
            ZsLogsActionEnum actionEnum;
            if (currentQuestionType.getType() == 0) {
                actionEnum = ZsLogsActionEnum.ACTION_SPEAK_WORD;
            } else {
                actionEnum = ZsLogsActionEnum.ACTION_SPEAK_SENTENCE;
            }
            int code = actionEnum.code;
            if (code == ZsLogsActionEnum.ACTION_SPEAK_WORD.code) {
                if (diffcutl == 1) {
                    actionEnum.code2 = -2;
                } else {
                    actionEnum.code2 = -1;
                }
            } else if (code == ZsLogsActionEnum.ACTION_SPEAK_SENTENCE.code) {
                if (diffcutl == 1 || diffcutl == 2) {
                    actionEnum.code2 = -4;
                } else {
                    actionEnum.code2 = -3;
                }
            }
            //组装学习数据
            WordLearnLogBuilder logBuilder = WordLearnLogBuilder.create()
                    .action(actionEnum)
                    .score(score)
                    .level(currentQuestionType.getDifficultySettings().getLevel())  //上传设置的难度
                    .questionType(currentQuestionType.getType())  //上传设置的类型
                    .build();
            LifeWordLibViewModel.uploadWordRecord(currentWord.getWord(), logBuilder);
        }
        // The sound plays before the auto chain schedules the next question 1.5 seconds later.
        TTSAudioPlayer.getPlainPlayer().playRawResource(resId);
        if (autoMode) {
            continueAutoSpeech();
        }
    }

    /**
     * 开始自动识别
     */
    private void continueAutoSpeech() {
        if (inBackground || paused) return;
        if (speechState == STATE_INIT) {
            return;
        } else if (speechState == STATE_READY) {
            clickImgBegin();
        } else if (speechState == STATE_RECORDING) {
        } else if (speechState == STATE_RESULT) {
            mHandler.postDelayed(autoNextRunnable, 1500);
        }
    }

    /**
     * The drawable set here must be an AnimationDrawable for the cast to succeed;
     * stopMineAnimation stops the same instance.
     */
    private void startMineAnimation() {
        imgSpeechMine.setImageResource(R.drawable.gif_mine_speeching);
        mineAnimation = (AnimationDrawable) imgSpeechMine.getDrawable();
        mineAnimation.start();
    }

    private void startStandardAnimation() {
        imgSpeechStandard.setImageResource(R.drawable.gif_standard_speeching);
        standardAnimation = (AnimationDrawable) imgSpeechStandard.getDrawable();
        standardAnimation.start();
    }

    /**
     * Resets first so the old recording and timers are gone before a new evaluation starts.
     */
    private void restartEvaluation() {
        resetSpeech();
        beginEvaluating();
    }

    /**
     * Both menu items set suppressAutoResume before acting, so the popup's dismiss does not resume
     * an auto chain paused by the more-settings tap.
     */
    private void showMoreWindow(View anchorView) {
        CommonPopupWindow window = new CommonPopupWindow();
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(R.drawable.icon_speech_word_list,
                "单词列表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.trackEvent("speak_more_table_click");
                suppressAutoResume = true;
                showWordList();
            }
        }));
        items.add(new MenuItem(R.drawable.icon_speech_change_mode,
                "练习模式", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.trackEvent("speak_more_exercise_click");
                suppressAutoResume = true;
                Intent intent = new Intent(SpeechActivity.this, SpeechSettingActivity.class);
                ActivityModel.startActivitySafely(SpeechActivity.this, intent);
            }
        }));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!suppressAutoResume && pendingAutoPause) {
                    pendingAutoPause = false;
                    setSpeechPaused( false);
                }
                suppressAutoResume = false;
            }
        });
        window.showMenuOfType(anchorView, items, false, 1);
    }

    @Override
    public void onResume() {
        TrackingHelper.trackEvent("speak_show");
        if (autoMode) {//自动操练
            TrackingHelper.trackEvent("speak_auto_show");
        } else {//非自动操练
            TrackingHelper.trackEvent("speak_auto_cancle_show");
        }
        if (speechSpeed == 0.8f) {//慢速语速
            TrackingHelper.trackEvent("speak_slower_show");
        } else if (speechSpeed == 1.0f) {//正常语速
            TrackingHelper.trackEvent("speak_normal_show");
        } else if (speechSpeed == 1.2f) {//倍速语速
            TrackingHelper.trackEvent("speak_faster_show");
        }

        if (currentQuestionType != null) {
            if (currentQuestionType.getDifficultySettings().getType() == 0) {
                if (currentQuestionType.getDifficultySettings().getLevel() == 0) {//基础
                    TrackingHelper.trackEvent("speak_word_standard_degree_show");
                } else if (currentQuestionType.getDifficultySettings().getLevel() == 1) {//中级
                    TrackingHelper.trackEvent("speak_word_intermediate_degree_show");
                }
            } else {
                if (currentQuestionType.getDifficultySettings().getLevel() == 0) {//基础
                    if (currentQuestionType.getDifficultySettings().getAdditional().isEnReadingOn) {//正常朗读
                        TrackingHelper.trackEvent("speak_sentence_standard_normal_show");
                    } else {//关闭朗读
                        TrackingHelper.trackEvent("speak_sentence_standard_voice_close_show");
                    }
                } else if (currentQuestionType.getDifficultySettings().getLevel() == 1) {//中级
                    if (currentQuestionType.getDifficultySettings().getAdditional().isEnReadingOn && currentQuestionType.getDifficultySettings().getAdditional().spaceNum == 2) {//正常朗读
                        TrackingHelper.trackEvent("speak_sentence_intermediate_normal_show");
                    }
                    if (!currentQuestionType.getDifficultySettings().getAdditional().isEnReadingOn) {//关闭朗读
                        TrackingHelper.trackEvent("speak_sentence_intermediate_voice_close_show");
                    }
                    if (currentQuestionType.getDifficultySettings().getAdditional().spaceNum > 3) {//挖空超过三个
                        TrackingHelper.trackEvent("speak_sentence_intermediate_vacant_more_than_three_show");
                    }
                } else if (currentQuestionType.getDifficultySettings().getLevel() == 2) {//高级
                    TrackingHelper.trackEvent("speak_sentence_advanced_show");
                }
            }
        }
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadWordList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent event) {
        if (event.isBackground()) {   // 切入后台
            if (speechState == STATE_INIT) {
                pendingResume = true;
            }
            speechHelper.stopAllPlayers();   // 停止播放
            mHandler.removeCallbacks(autoBeginRunnable);
            mHandler.removeCallbacks(autoNextRunnable);
            if (speechState == STATE_RECORDING) {
                resetSpeech(); // 录音中则重置
            }
            inBackground = true;
        }
        if (event.isForeground()) { // 回到前台
            inBackground = false;
            if (pendingResume) {          // 有被打断的朗读则优先续播
                pendingResume = false;
                playWordTts(pagerAdapter.getFragmentAt(mViewPager.getCurrentItem()), false);
            } else if (autoMode) {
                continueAutoSpeech();
            }
        }
    }

    /**
     * 拼图结束后自动继续
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoContinue(AutoContinueEvent event) {
        if (pendingAutoPause) {
            pendingAutoPause = false;
            setSpeechPaused( false);
        }
    }

    @OnClick(R.id.lottie)
    public void onClick() {
        if (autoMode) {
            pauseAutoMode();
        } else {
            speechHelper.stopAllPlayers();
        }

        JigsawManager.getInstance().startJigsawFlowChecked(this, getSupportFragmentManager(), null, new JigsawManager.JigsawProcess() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                if (pendingAutoPause) {
                    pendingAutoPause = false;
                    setSpeechPaused( false);
                }
            }
        }, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SpeechRecorder.getInstance().cancelRecording(); // 关闭识别
        speechHelper.stopAllPlayers();
        ResourceScopeManager.saveDefaultScope(resourceProgress, 262144);
        if (crownAnimView != null) crownAnimView.cancelAll();
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void onGranted(List<String> permissions) {
        if (autoMode) {
            continueAutoSpeech();
        }
    }

    /**
     * The jigsaw dialogs are shown on this activity's fragment manager.
     */
    private boolean isJigsawShowing() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckJigsawDialog || f instanceof FinishJigsawDialog) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionRight(QuestionRightEvent event) {
        if (lottie != null && !isJigsawShowing()) {
            lottie.playAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceWordChanged(EmptyBean13 event) {
        loadWordList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChanged(SettingsChangedEvent event) {
        loadQuestionTypes();
        loadWordList();
        refreshQuestions();
    }

    @OnClick({
            R.id.difficulty_container,
            R.id.icon_speech_more_setting,
            R.id.icon_auto_or_manual,
            R.id.icon_speed,
            R.id.icon_stop_record,
            R.id.img_speech_restart,
            R.id.img_speech_standard,
            R.id.img_speech_mine,
            R.id.icon_pause,
            R.id.icon_next_question,
            R.id.img_back,
            R.id.img_sentence_tip
    })
    public void onViewClicked(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.difficulty_container:
                pauseAutoMode();

                TrackingHelper.trackEvent("speak_more_exercise_click");
                Intent intent = new Intent(this, SpeechSettingActivity.class);
                ActivityModel.startActivitySafely(this, intent);
                break;
            case R.id.icon_speech_more_setting:
                TrackingHelper.trackEvent("speak_more_click");

                pauseAutoMode();
                speechHelper.stopAllPlayers();
                showMoreWindow(view);
                break;
            case R.id.icon_auto_or_manual:
                toggleAutoMode();
                break;
            case R.id.icon_speed:
                changeSpeed();
                break;
            case R.id.icon_stop_record:
                TrackingHelper.trackEvent("speak_end_recording_click");
                stopRecording();
                break;
            case R.id.img_speech_restart:
                if (autoMode && paused) {
                    paused = false;
                    speechHelper.updatePauseIcon(false, imgPause);
                }
                restartEvaluation();
                break;
            case R.id.img_speech_standard:
                TrackingHelper.trackEvent("speak_result_standard_voice_click");
                pauseAutoMode();
                playWordTts(pagerAdapter.getFragmentAt(mViewPager.getCurrentItem()), true);
                break;
            case R.id.img_speech_mine:
                TrackingHelper.trackEvent("speak_result_my_voice_click");
                pauseAutoMode();
                playMyVoice();
                break;
            // paused is flipped first and then passed on, so true pauses the chain and false
            // resumes it.
            case R.id.icon_pause:
                paused = !paused;
                setSpeechPaused( paused);
                break;
            case R.id.icon_next_question:
                TrackingHelper.trackEvent("speak_next_click");
                // The pending auto step is removed so a manual skip is not followed by a second
                // automatic move.
                mHandler.removeCallbacks(autoNextRunnable);
                goNextQuestion();
                break;
            case R.id.img_back:
                TrackingHelper.trackEvent("speak_cross_click");
                resetSpeech();
                finish();
                break;
            case R.id.img_sentence_tip:
                if (sentenceTipVisible) {
                    TrackingHelper.trackEvent("speak_sentence_vacant_exercise_lighten_click");
                } else {
                    TrackingHelper.trackEvent("speak_sentence_vacant_exercise_lighten_close_click");
                }
                sentenceTipVisible = !sentenceTipVisible;
                updateSentenceTip(sentenceTipVisible);
                break;
        }
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onCancel() {
        permissionHelper.showSettingsDialog(this, java.util.Arrays.asList(REQUIRED_PERMISSIONS));
    }

}
