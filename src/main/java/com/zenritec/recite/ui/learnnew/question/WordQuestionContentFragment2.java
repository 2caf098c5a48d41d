/*
 * Shows one word question at a time. It builds a question view that fits the question's type and
 * the learn mode, puts it in the option container, and drives a video player and focus-based TTS
 * playback that repeats a set number of times. bindQuestion swaps in the view, then
 * updateVideoCover starts video and postRefreshQuestion schedules prepareSceneTts. Answer events
 * from the view update the static streak counter TodayLearningDataManager.sCounter, report
 * analytics and are passed on to outer listeners, while QuestionViewManager shows the right or
 * wrong next state and the meaning card. pausePlayer sets the flags playbackBlocked and
 * soundStopped, which hold back later playback until resetState, handleSpeakResult or
 * onNextQuestion clears them.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProviders;

import events.BeginEvaluatingEvent;
import app.event.DisplayFlags;
import app.event.EmptyBean2;
import app.event.PicViewedEvent;
import events.SceneStemClickEvent;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.event.DrawerEventAudioPlay;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.fast.widget.FastChnSelectEngQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastEngMeaningSelectWordQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastEngSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastKnownOrUnknownQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastMeaningSpeakSentenceQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastMeaningSpeakWordQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastVagueQuestionView;
import com.zenritec.recite.ui.learnnew.fast.widget.FastVoiceSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.ChnSpeakWordQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.spell.ChnSpellEngQuestionView2;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneChnSelectEngQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngMeaningSelectWordQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneKnownOrUnKnownQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneMeaningSpeakSentenceQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneMeaningSpeakWordQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneVagueQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneVoiceSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardControl;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardViewFactory;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnContract;
import com.zenritec.recite.ui.learnnew.widget.PerfectTextView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ImageLoadHelper;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.zenritec.recite.widget.video.PlayerControllerView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

import com.torlalin.enviornment.rxbus.RxBus;
import sound.SoundResultCallBack;
import view2.DisposableContainer;
import dormetia.DormeTiaItem;
import dormetia.DormeTiaSide;
import learnevent.NextEvent;
import app.learn.flow.ReviewPlanManager;
import listener.LearnNextListener;
import app.listener.Validatable;
import app.model2.WordVideoModel;
import app.learn.view.OldExamPhraseView;
import app.learn.view.SpellingQuestionView;
import app.ui.spelling.FastCombineSpellingView;
import exam.SentenceMeaningExamView;
import exam.SentenceWordExamView;
import app.player3.PlaybackCallback;
import app.player.PlayerProgressListener;
import app.question.Question;
import answer.QuestionTypes;
import app.welnorex.WelnoRexUploader;
import ui.toast.CustomToast;
import app.analytics.TrackingHelper;
import app.recite.event.ActionType;
import app.recite.event.WordEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Function;
import throttle.ClickThrottle;

/**
 * 单词题目内容界面
 */
public class WordQuestionContentFragment2 extends BaseFragment implements Validatable,
        BaseQuestionView.AnswerCheckListener {

    public static final String TAG = "WordQuestionContentFragment2";
    /**
     * Number of sound rounds that prepareSceneTts aims for in most scene question views. It is
     * also the starting value of targetPlayCount.
     */
    public static final int DEFAULT_PLAY_COUNT = 3;

    /**
     * On pad devices adjustGuide sets this view's width to the content width.
     */
    @BindView(R.id.v_guide_line)
    public View guideView;
    /**
     * Video player set up in initPlayer. Most playback methods return early when it is null,
     * because it is bound by view injection.
     */
    @BindView(R.id.question_player)
    public PWPlayerView mQuestionPlayer;
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    /**
     * Made visible by playVideo and hidden by hideVideoCover. It is also handed to stateController
     * as the player group.
     */
    @BindView(R.id.group_video_and_cover)
    public Group groupVideoCover;
    /**
     * Holds the single current question view. bindQuestion clears the first child's listeners and
     * removes every child before it adds the new view.
     */
    @BindView(R.id.option_container)
    public LinearLayout mOptionContainer;
    @BindView(R.id.tv_next)
    public TextView mNextView;
    @BindView(R.id.cl_next_container)
    public ConstraintLayout mNextViewContainer;
    /**
     * The left and right fast-key views share one item list from setupFastKeys.
     * onConfigurationChanged shows them only in landscape while the meaning card is showing.
     */
    @BindView(R.id.v_left_dormeTia_next)
    public DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia_next)
    public DormeTiaView rightDormeTiaView;

    @BindView(R.id.tv_not_remember_1)
    public TextView mTVNotRememberView;
    /**
     * A click disables this view and dims its label to 0.6. The delayed runnable in onAnswered
     * turns it back on with full alpha.
     */
    @BindView(R.id.ll_not_remember)
    public LinearLayout mNotRememberView;
    /**
     * Filled by loadBackground in learn mode 1 and by loadLearnBackground in other modes.
     */
    @BindView(R.id.bg_view)
    public SimpleDraweeView bgView;
    /**
     * Makes onPlayState send a single "loading_show" per stretch of the generic loading states. It
     * is cleared when state 1 or 5 arrives.
     */
    public boolean isLoadingReported;
    public static final int MAX_REPLAY_COUNT = 3;
    /**
     * Activity-scoped ViewModel fetched in initView, so every fragment of the same activity gets
     * the same instance. onAnswered and showCorrectTip read it and skip their card logic when it
     * is null.
     */
    public SimpleCardViewModel simpleCardModel;
    /**
     * Activity-scoped ViewModel that picks the card variant (getShouldChooseSimpleCard2,
     * isNewSimpleCard) and the review flag used by initQuestionType. The theme methods dereference
     * it without a null check, so initView must have found an activity.
     */
    public ParentSimpleCardViewModel parentCardModel;
    public static final int SINGLE_PLAY_COUNT = 1;
    /**
     * Set to true only by onAnswerCancel, and nothing here sets it back. While it is true,
     * createQuestionView turns gym-64 questions into type 32768 and hides the skip control on the
     * 16384 exam view.
     */
    public boolean skipDisabled;
    /**
     * Last position reported to onProgress. A repeated position skips the card checks and the view
     * update.
     */
    public long lastProgress;
    /**
     * Model built by the latest playVideo call. playForQuestion plays this same model again when a
     * swipe guide finishes.
     */
    public WordVideoModel playerModel;
    /**
     * Current question view, replaced in each bindQuestion. Many playback and theme methods
     * dereference it, so a question must be bound before they run.
     */
    public BaseQuestionView questionView;
    public Question currentQuestion;
    /**
     * Read from the fragment argument "learnFlow" in bindQuestion. 32 gives the "strengthen"
     * label. 16384 and 1048576 give the review-quick labels. 32768 suppresses most analytics
     * events.
     */
    public int learnFlow;
    public static final int MODE_ON = 1;
    /**
     * Effective type chosen by createQuestionView after its fallbacks, so it can differ from the
     * bound question's own type. bindQuestion reads it before creating the new view to learn the
     * previous type.
     */
    public int questionType = 1;
    /**
     * Outer listener. selectAnswerListener forwards each answer event to it after the local
     * bookkeeping is done.
     */
    public BaseQuestionView.SelectAnswerListener questionListener;
    public FamiliarBtn.MasterClickListener familiarListener;
    public BaseQuestionView.KnownOrUnknownListener vagueSelectListener;
    // 播放状态
    public int playState;
    public static final int MODE_OFF = 0;
    // 播放次数
    public int playCount = 0;
    // 播放标志
    public boolean soundPlaying;
    // 播放监听
    public PlaybackCallback audioCallback;
    /**
     * True after bindQuestion and false after any answer event. isValid reports it to the host.
     */
    public boolean canGoNext = true;
    public boolean isResumed = false;
    /**
     * Set by playVideo when the fragment is not resumed: the player starts and is paused at once.
     * The next checkResume then calls play() a single time and clears the flag.
     */
    public boolean resumePlayPending = false;
    /**
     * Inverse of the hidden state, updated in onHiddenChanged. The delayed keyboard runnables
     * check it again when they run.
     */
    public boolean isShown = true;
    public ImageLoadHelper imageLoader = new ImageLoadHelper();
    /**
     * Set by initQuestionType and passed to each new question view in bindQuestion.
     */
    public int questionCount;
    /**
     * Subclass of QuestionViewManager that stops the video and TTS before it shows the right or
     * wrong next state, so playback never continues behind that state. onDestroy sets it to null.
     */
    public QuestionViewManager stateController = new QuestionViewManager() {
        @Override
        public void showAnswerRightNext(LearnCache param) {
            // 回答后暂停播放
            pausePlayer(true);
            super.showAnswerRightNext(param);
        }

        @Override
        public void showAnswerWrongNext(LearnCache param) {
            // 回答后暂停播放
            pausePlayer(true);
            super.showAnswerWrongNext(param);
        }

        public void placeholder() {
        }
    };
    @BindView(R.id.fl_simple_m_card_container)
    public FrameLayout mSimpleRootLayout;
    @BindView(R.id.fl_next_container)
    public FrameLayout mFlNextContainer;
    /**
     * Per-fragment counts of local and network video URLs passed to playVideo outside
     * SpiralLearnActivity. onDestroyView reports them. Inside SpiralLearnActivity the activity's
     * own counters are incremented instead.
     */
    public int localUrlCount;
    public int netUrlCount;
    /**
     * Posted on the question view one second after a sound round completes below targetPlayCount,
     * which starts the next round through prepareSceneTts. pausePlayer, stopPlayer and stopTts
     * remove it so a pending round is cancelled.
     */
    public Runnable replayRunnable = new Runnable() {
        @Override
        public void run() {
            postRefreshQuestion();
        }
    };
    // 目标播放次数
    public int targetPlayCount = DEFAULT_PLAY_COUNT;
    /**
     * Created lazily and attached in addTipView. showNextTip moves and shows it, and the runnables
     * clear its animation.
     */
    public PerfectTextView perfectTextView;

    /**
     * Added to the focus player in prepareSceneTts and removed when a sound series ends or in
     * stopTts.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener =
            (int focusChange) -> onAudioFocusChange(focusChange);

    /**
     * Given to each new question view so that its replay action goes through handleSpeakResult.
     * That method picks between the scene tip, a TTS restart and a full video replay.
     */
    public Function<View, Boolean> replayInterceptor = new Function<View, Boolean>() {
        @Override
        public Boolean apply(View v) {
            handleSpeakResult();
            return Boolean.TRUE;
        }
    };

    /**
     * Listener for the known/unknown and vague question views. It reports the knowState code,
     * updates the streak counter and then forwards the event to vagueSelectListener.
     */
    public BaseQuestionView.KnownOrUnknownListener knownOrUnknownListener = new BaseQuestionView.ConfirmKnownListener() {
        @Override
        public void onKnown() {
            // reportAnswer labels code 4 as "forget". The streak counter is reset to zero here.
            reportAnswer(4, false);
            TodayLearningDataManager.sCounter = 0;
            if (vagueSelectListener != null) {
                vagueSelectListener.onKnown();
            }
        }

        @Override
        public void onUnknown() {
            // This branch grows the streak and reports code 2 with right set to true, which
            // reportAnswer labels "know".
            TodayLearningDataManager.sCounter++;
            reportAnswer(2, true);
            BaseQuestionView.QuestionStateImpl state = new BaseQuestionView.QuestionStateImpl();
            // rightIndex -2 makes showNextTip anchor the tip 177dp above the bottom of the root
            // view.
            state.rightIndex = -2;
            showNextTip(state);
            if (UserSettings.getInstance().isAutoReadMineOn()) {
                TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.answer_right);
            }
            if (vagueSelectListener != null) {
                vagueSelectListener.onUnknown();
            }
        }

        // The vague confirm reports code 7, which reportAnswer labels "vague", and resets the
        // streak. It is forwarded only when the outer listener also implements
        // ConfirmKnownListener.
        @Override
        public void onConfirm() {
            TodayLearningDataManager.sCounter = 0;
            reportAnswer(7, false);
            if (vagueSelectListener instanceof BaseQuestionView.ConfirmKnownListener) {
                ((BaseQuestionView.ConfirmKnownListener) vagueSelectListener).onConfirm();
            }
        }
    };

    /**
     * Passes the familiar-button events straight to familiarListener, if one is set.
     */
    public FamiliarBtn.MasterClickListener masterViewListener = new FamiliarBtn.MasterClickListener() {
        @Override
        public void onMasterClick() {
            if (familiarListener != null) {
                familiarListener.onMasterClick();
            }
        }

        @Override
        public void onStateChanged(int state, boolean isStateByUserClick) {
            if (familiarListener != null) {
                familiarListener.onStateChanged(state, isStateByUserClick);
            }
        }
    };
    /**
     * Central answer listener set on every question view. Each callback updates isAnswering,
     * canGoNext and the streak before calling the outer questionListener.
     */
    public BaseQuestionView.SelectAnswerListener selectAnswerListener = new BaseQuestionView.SelectAnswerListener() {
        @Override
        public void onAnswerStart(BaseQuestionView.QuestionState state) {
            // Playback is stopped when answering begins, and the host activity's change-mode entry
            // is hidden during the answer.
            reportAnswer(-1, false);
            stopPlayer();
            BaseActivity activity = getBaseActivity();
            isAnswering = true;
            if (questionListener != null) {
                questionListener.onAnswerStart(state);
            }
            if (activity instanceof BaseLearnActivity) {
                ((BaseLearnActivity) activity).setShouldShowChangeMode(false);
            }
        }

        @Override
        public void onAnswerEnd(BaseQuestionView.QuestionState state) {
            // A right answer grows the streak and shows the tip, except for type 256 (no count, no
            // tip) and types 512, 1024 and 2048 (tip shown, no count). A wrong answer resets the
            // streak. For example, a streak of 1 becomes 2 on a right answer, and showNextTip then
            // displays because the count is above 1.
            isAnswering = false;
            reportAnswer(-1, state.isRight());
            if (state.isRight()) {
                if (questionType != 256) {
                    if (questionType != 512 &&
                            questionType != 1024 &&
                            questionType != 2048) {         //读出答案时不统计通过率
                        TodayLearningDataManager.sCounter++;

                    }
                    showNextTip(state);
                }
            } else {
                TodayLearningDataManager.sCounter = 0;
            }
            // canGoNext is cleared after every answer end, so isValid returns false until the next
            // bindQuestion.
            canGoNext = false;
            if (questionListener != null) {
                questionListener.onAnswerEnd(state);
            }
        }

        @Override
        public void onAnswerCancel(BaseQuestionView.QuestionState state) {
            reportAnswer(-1, false);
            isAnswering = false;
            // A cancelled answer sets skipDisabled for good, which changes how createQuestionView
            // builds the later gym-64 questions.
            skipDisabled = true;
            canGoNext = false;
            if (questionListener != null) {
                questionListener.onAnswerCancel(state);
            }
        }

        @Override
        public void onAnswerSubmit(BaseQuestionView.QuestionState state) {
            // A submitted answer goes through notifyAnswerResult, which resets the streak instead
            // of growing it.
            notifyAnswerResult(questionType, state);
        }

        @Override
        public void onQuestionTypeChanged(int type) {
            // A skip via a question type change counts as a right answer and grows the streak. It
            // then reports "exercise_button_click" with position "skip", except when learnFlow is
            // 32768.
            reportAnswer(-1, true);
            isAnswering = false;
            canGoNext = false;
            TodayLearningDataManager.sCounter++;
            if (questionListener != null) {
                questionListener.onQuestionTypeChanged(type);
            }
            int currentMode = ReciteSettings.getInstance().getLearnMode();
            HashMap map = com.torlalin.enviornment.utils.ParamsMaps.of("position", "skip");
            if (currentMode == 1) {
                map.put("type", "video_learn");
            } else {
                map.put("type", "quick_learn");
            }
            if (learnFlow != 32768) {
                // The source is "strengthen" for learnFlow 32. Every other flow except 32768 is
                // labelled "review".
                if (learnFlow == 32) {
                    map.put("from", "strengthen");
                } else {
                    map.put("from", "review");
                }
            }
            if (learnFlow != 32768) {
                TrackingHelper.uploadEventWithParams("exercise_button_click", map);
            }
        }

        @Override
        public void onAnswerReset(BaseQuestionView.QuestionState state) {
            // A reset clears the answering flags and the streak before the event is forwarded.
            isAnswering = false;
            reportAnswer(-1, false);
            canGoNext = false;
            TodayLearningDataManager.sCounter = 0;
            if (questionListener != null) {
                questionListener.onAnswerReset(state);
            }
        }
    };
    /**
     * Exposed through isAnsweringPublic. It is true between onAnswerStart and the end, cancel,
     * reset, type change or submit that follows.
     */
    public boolean isAnswering = false;
    /**
     * Set by pausePlayer and cleared by resetState, handleSpeakResult and onNextQuestion. While it
     * is set, playSceneTip, replayQuestion and checkResume do nothing.
     */
    public boolean playbackBlocked = false;
    /**
     * Set by pausePlayer together with playbackBlocked. While it is set, prepareSceneTts returns
     * before it builds a callback, so no new sound round starts.
     */
    public boolean soundStopped = false;

    /**
     * Returns false once onDestroy has set stateController to null.
     */
    public boolean isCardShowing() {
        if (stateController != null) {
            return stateController.isCardVisible();
        }
        return false;
    }

    /**
     * Only permanent focus loss stops TTS, and only while the fragment is not hidden. Transient
     * losses are ignored.
     */
    private void onAudioFocusChange(int type) {
        if (type == AudioManager.AUDIOFOCUS_LOSS) {
            if (!isHidden()) {
                stopTts();
            }
        }
    }
    /**
     * Entry point for the fast-key items. Clicks that fall within ClickThrottle's interval are
     * dropped, so one key press cannot move ahead twice.
     */
    private void onNextClick(View v) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        clickNext();
    }
    /**
     * Picks the effective question type, builds the matching view, logs "exercise_show" and wires
     * the shared listeners. Fallbacks: a type-128 question with no English example becomes 1. A
     * gym-64 question becomes 32768 when skipDisabled is set, and if its exam label is empty it
     * becomes 2 (when it was 16384) or else 1. A gym-256 question with an empty phrase label
     * becomes 1. For example, a gym-64 type-16384 question with an empty label and skipDisabled
     * false ends as type 2.
     */
    public final BaseQuestionView createQuestionView(Question param) {
        int currentMode = ReciteSettings.getInstance().getLearnMode();
        HashMap<String, Object> map = new HashMap<>();
        int questionType = param.getQuestionType();
        if (questionType == 128) {
            if (TextUtils.isEmpty(WordUtils.getQuestionExampleEn(param))) {
                questionType = 1;
            }
        } else if (param.isGymType64()) {
            if (skipDisabled) {
                questionType = 32768;
            }
            if (TextUtils.isEmpty(param.getWordOldExam().getExampleEnLabel())) {
                if (questionType == 16384) {
                    questionType = 2;
                } else {
                    questionType = 1;
                }
            }
        } else if (param.isGymType256() && TextUtils.isEmpty(param.getWordOldExamPhrase().getEnLabel())) {
            questionType = 1;
        }
        BaseQuestionView QuestionView;
        // Learn mode 1 selects the Scene views and any other mode selects the Fast views. Types
        // 256, 2048, 16384, 32768 and 65536 use the same view in every mode.
        switch (questionType) {
            case 2:
                if (currentMode == 1) {
                    QuestionView = new SceneChnSelectEngQuestionView(getContext());
                } else {
                    QuestionView = new FastChnSelectEngQuestionView(getContext());
                }
                // The analytics label gets the "_nothought" suffix when the thought cover setting
                // is off.
                if (ReciteSettings.getInstance().isThoughtCoverShown()) {
                    map.put("question_type", "chose_word");
                } else {
                    map.put("question_type", "chose_word_nothought");
                }
                break;
            case 4:
                if (currentMode == 1) {
                    QuestionView = new SceneVoiceSelectChnQuestionView(getContext());
                } else {
                    QuestionView = new FastVoiceSelectChnQuestionView(getContext());
                }
                map.put("question_type", "listen");
                break;
            case 128:
                if (currentMode == 1) {
                    QuestionView = new SceneEngMeaningSelectWordQuestionView(getContext());
                } else {
                    QuestionView = new FastEngMeaningSelectWordQuestionView(getContext());
                }
                map.put("question_type", "wanxing");
                break;
            case 256:
                ChnSpellEngQuestionView2 spellView = new ChnSpellEngQuestionView2(getContext());
                QuestionView = spellView;
                // The spell view reports answer checks back to onAnswerCheck, which shows the
                // streak tip.
                spellView.setSelectAnswerAnimListener(this);
                map.put("question_type", "spell");
                break;
            case 512:
                if (currentMode == 1) {
                    QuestionView = new SceneMeaningSpeakWordQuestionView(getContext());
                } else {
                    QuestionView = new FastMeaningSpeakWordQuestionView(getContext());
                }
                map.put("question_type", "speak_word");
                break;
            case 1024:
                if (currentMode == 1) {
                    QuestionView = new SceneMeaningSpeakSentenceQuestionView(getContext());
                } else {
                    QuestionView = new FastMeaningSpeakSentenceQuestionView(getContext());
                }
                map.put("question_type", "speak");
                break;
            case 2048:
                QuestionView = new ChnSpeakWordQuestionView(getContext());
                break;
            case 4096:
                if (currentMode == 1) {
                    QuestionView = new SceneKnownOrUnKnownQuestionView(getContext());
                } else {
                    QuestionView = new FastKnownOrUnknownQuestionView(getContext());
                }
                break;
            case 8192:
                if (currentMode == 1) {
                    QuestionView = new SceneVagueQuestionView(getContext());
                } else {
                    QuestionView = new FastVagueQuestionView(getContext());
                }
                map.put("question_type", "review_subjective");
                break;
            // The views of 16384 to 131072 are the ones that report that type (BaseOldExamView's
            // viewFlag, OldExamPhraseView's and SpellQuestionView's answer states).
            case 16384:
                SentenceWordExamView ekQuestionView = new SentenceWordExamView(getContext());
                QuestionView = ekQuestionView;
                // The skip control is hidden once skipDisabled has been set by an earlier cancel.
                ekQuestionView.setSkipVisible(skipDisabled ? View.GONE : View.VISIBLE);
                break;
            case 32768:
                QuestionView = new SentenceMeaningExamView(getContext());
                break;
            case 65536:
                QuestionView = new OldExamPhraseView(getContext());
                break;
            case 131072:
                if (currentMode == 1) {
                    QuestionView = new SpellingQuestionView(getContext());
                } else {
                    QuestionView = new FastCombineSpellingView(getContext());
                }
                break;
            // Any type not listed, including 1 and 262144, builds the English-to-Chinese selection
            // view.
            default:
                if (currentMode == 1) {
                    QuestionView = new SceneEngSelectChnQuestionView(getContext());
                } else {
                    QuestionView = new FastEngSelectChnQuestionView(getContext());
                }
                if (ReciteSettings.getInstance().isThoughtCoverShown()) {
                    map.put("question_type", "chose_chinese");
                } else {
                    map.put("question_type", "chose_chinese_nothought");
                }
                break;
        }
        // No "exercise_show" event is sent inside SpiralLearnActivity or for learnFlow 32768. A
        // "from" label is added only for flows 32, 16384 and 1048576.
        if (!(getContext() instanceof SpiralLearnActivity)) {
            if (currentMode == 1) {
                map.put("type", "video_learn");
            } else {
                map.put("type", "quick_learn");
            }
            map.put("isconfusemode", ReciteSettings.getInstance().isLearnMixCheckMode() ? 1 : 0);
            if (learnFlow != 32768) {
                if (learnFlow == 32) {
                    map.put("from", "strengthen");
                } else if (learnFlow == 16384 || learnFlow == 1048576) {
                    if (ReciteSettings.getInstance().isSubjectiveLearnEnabled()) {
                        map.put("from", "review-quickon");
                    } else {
                        map.put("from", "review-quickoff");

                    }
                }
                // Network status is "1" when offline, "2" on 2G or 3G, and "0" on any other
                // connected network.
                if (!NetworkUtils2.isConnected()) {
                    map.put("network_status", "1"); // 无网络
                } else {
                    if (NetworkUtils2.getNetworkType() == NetworkUtils2.NetworkType.NETWORK_3G ||
                            NetworkUtils2.getNetworkType() == NetworkUtils2.NetworkType.NETWORK_2G) {
                        map.put("network_status", "2"); // 2\3G网络
                    } else {
                        map.put("network_status", "0");
                    }
                }
                TrackingHelper.uploadEventWithParams("exercise_show", map);
            }
        }

        // The same fragment-level listeners go on every view, so answer handling does not depend
        // on which view class was built.
        QuestionView.setInterceptReplayListener(this.replayInterceptor);
        QuestionView.setSelectAnswerListener(this.selectAnswerListener);
        QuestionView.setMasterViewListener(this.masterViewListener);
        QuestionView.setOnKnownOrUnKnownListener(this.knownOrUnknownListener);
        // When this view reports its sound result, the video is paused with playState set to 4,
        // and state 2 is forwarded to the fragment's current question view. bindQuestion assigns
        // that field to this new view right after creation.
        if (QuestionView instanceof SceneEngSelectChnQuestionView) {
            ((SceneEngSelectChnQuestionView) QuestionView).setSceneSoundResultCallBack(new SoundResultCallBack() {
                @Override
                public void onSoundResult() {
                    if (WordQuestionContentFragment2.this.mQuestionPlayer != null) {
                        playState = 4;
                        mQuestionPlayer.onPause();
                    }
                    ((SceneEngSelectChnQuestionView) WordQuestionContentFragment2.this.questionView).onPlayStateChanged(2);
                }
            });
        }
        // The remaining selection views share the same pause-on-sound-result handling, without
        // forwarding a play state to the view.
        if (QuestionView instanceof SceneVoiceSelectChnQuestionView) {
            ((SceneVoiceSelectChnQuestionView) QuestionView).setSceneSoundResultCallBack(new SoundResultCallBack() {
                @Override
                public void onSoundResult() {
                    if (WordQuestionContentFragment2.this.mQuestionPlayer != null) {
                        playState = 4;
                        mQuestionPlayer.onPause();
                    }
                }
            });
        }

        if (QuestionView instanceof FastEngSelectChnQuestionView) {
            ((FastEngSelectChnQuestionView) QuestionView).setSceneSoundResultCallBack(new SoundResultCallBack() {
                @Override
                public void onSoundResult() {
                    if (WordQuestionContentFragment2.this.mQuestionPlayer != null) {
                        playState = 4;
                        mQuestionPlayer.onPause();
                    }
                }
            });
        }

        if (QuestionView instanceof FastVoiceSelectChnQuestionView) {
            ((FastVoiceSelectChnQuestionView) QuestionView).setSceneSoundResultCallBack(new SoundResultCallBack() {
                @Override
                public void onSoundResult() {
                    if (WordQuestionContentFragment2.this.mQuestionPlayer != null) {
                        playState = 4;
                        mQuestionPlayer.onPause();
                    }
                }
            });
        }

        // Both the view and the questionType field take the effective type, so getQuestionType
        // reports the type after the fallbacks.
        QuestionView.setQuestionType(questionType);
        this.questionType = questionType;
        return QuestionView;
    }
    /**
     * Restarts the scene tip video from the question view's example. handleSpeakResult calls it
     * only while the view is a SceneEngSelectChnQuestionView.
     */
    public final void playSceneTip() {
        if (currentQuestion == null) {
            return;
        }
        if (playbackBlocked) {
            return;
        }
        stopPlayer();
        ((SceneEngSelectChnQuestionView) questionView).playExampleVideo(mQuestionPlayer);
    }
    /**
     * Clears playState to -1, stops any TTS, restarts both the player and the view, then schedules
     * prepareSceneTts so a sound round can follow the replay.
     */
    public final void replayQuestion() {
        if (playbackBlocked) {
            return;
        }
        playState = -1;
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        mQuestionPlayer.onRePlay();
        questionView.onReplay();
        postRefreshQuestion();
    }
    /**
     * When hidden, a player still loading is reset instead of paused, and the player is
     * unregistered until the fragment shows again.
     */
    public void onHiddenChangedPlayer(boolean hidden) {
        if (mQuestionPlayer == null) {
            return;
        }
        if (hidden) {
            if (mQuestionPlayer.isOnLoading(mQuestionPlayer.getPlayState())) {
                mQuestionPlayer.resetPlayer();
            } else {
                pausePlayer(true);
            }
            mQuestionPlayer.unRegister();
        } else {
            mQuestionPlayer.register();
        }
    }
    /**
     * 暂停视频播放
     *
     * @param stopSound 是否同时停止TTS播放
     */
    public void pausePlayer(boolean stopSound) {
        if (mQuestionPlayer == null) {
            return;
        }
        mQuestionPlayer.doPause();
        playbackBlocked = true;
        soundStopped = true;
        if (questionView != null) {
            questionView.removeCallbacks(replayRunnable);
            questionView.pausePlay();
        }
        if (stopSound) {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        }
        soundPlaying = false;

    }
    /**
     * Unlike pausePlayer, it leaves playbackBlocked and soundStopped alone, so a later replay tap
     * can play again. It always stops TTS and records playState 4, which sends handleSpeakResult
     * into its full-replay branch.
     */
    public void stopPlayer() {
        if (mQuestionPlayer == null) {
            return;
        }
        mQuestionPlayer.doPause();
        if (questionView != null) {
            questionView.removeCallbacks(replayRunnable);
        }
        questionView.pausePlay();
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        soundPlaying = false;
        playState = 4;
    }
    /**
     * Shows the streak tip only from the second consecutive count on, placing it by rightIndex. -1
     * pins it 70dp below the top. An index of 0 or more sets the bottom margin to 66 × (4 − index)
     * + 90 dp, so 0 gives 354dp and 3 gives 156dp. -2 gives 177dp. A null state is treated as
     * index 0.
     */
    public final void showNextTip(BaseQuestionView.QuestionState param) {
        if (questionView instanceof ChnSpeakWordQuestionView) {
            return;
        }
        // 第一次回答不显示
        if (TodayLearningDataManager.sCounter <= 1) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) perfectTextView.getLayoutParams();
        layoutParams.leftToLeft = R.id.root_view;
        layoutParams.rightToRight = R.id.root_view;

        int rightIndex = param != null ? param.getRightIndex() : 0;
        if (rightIndex == -1) {
            layoutParams.topToTop = R.id.root_view;
            layoutParams.topMargin = ScreenUtils2.dp2px(70.0F);
        } else {
            if (rightIndex >= 0) {
                layoutParams.bottomToBottom = R.id.root_view;
                layoutParams.bottomMargin = ScreenUtils2.dp2px(66 * (4 - rightIndex) + 90);
            } else {
                if (rightIndex == -2) {
                    layoutParams.bottomToBottom = R.id.root_view;
                    layoutParams.bottomMargin = ScreenUtils2.dp2px(177.0F);
                }
            }
        }


        boolean isJigsawCollecting = JigsawManager.getInstance().isCollecting();


        if (ReviewPlanManager.getLearnState() == 2) {
            perfectTextView.showResult(TodayLearningDataManager.sCounter, isJigsawCollecting);
        } else {
            perfectTextView.showResult(TodayLearningDataManager.sCounter, isJigsawCollecting);
        }

        // For rightIndex -1 the top anchoring is written into the existing params object, but
        // neither setLayoutParams nor setVisibility runs here.
        if (rightIndex != -1) {
            perfectTextView.setLayoutParams(layoutParams);
            perfectTextView.setVisibility(View.VISIBLE);
            perfectTextView.showResult(TodayLearningDataManager.sCounter, isJigsawCollecting);


        }
        // Clears the tip's animation one second later, after it has shown its result.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.clearAnimation(perfectTextView);
            }
        }, 1000L);
    }
    /**
     * A null URL is treated as empty. Without a cover URL, the bundled live cover drawable is
     * shown. While the activity's guide is showing, only the cover is updated and no playback
     * starts. The activity cast assumes a BaseLearnActivity host.
     */
    public final void playVideo(String url, String videoCover) {
        if (url == null) {
            url = "";
        }
        SuperPlayerGlobalConfig.getInstance().renderMode = 0;
        playerModel = new WordVideoModel();
        if(!TextUtils.isEmpty(videoCover)){
            playerModel.cover_vertical = videoCover;
        }else{
            playerModel.localCoverResourceId = R.drawable.bg_live_cover;
        }
        playerModel.url = url;
        mQuestionPlayer.updateCover(playerModel);
        if (!((BaseLearnActivity) getActivity()).isGuideShowing()) {
            mQuestionPlayer.playWithModel(playerModel);
        }
        // If the fragment is not resumed, the player is paused at once and resumePlayPending is
        // set, so checkResume starts it after onResume.
        if (!isResumed) {
            resumePlayPending = true;
            mQuestionPlayer.doPause();
        }
        groupVideoCover.setVisibility(View.VISIBLE);
        // Network and local URLs are counted by URLUtil.isNetworkUrl. A relative or empty URL
        // counts as local.
        if (getActivity() instanceof SpiralLearnActivity) {
            if (URLUtil.isNetworkUrl(url)) {
                ((SpiralLearnActivity) getActivity()).netUrlCount++;
            } else {
                ((SpiralLearnActivity) getActivity()).localUrlCount++;
            }
        } else {
            if (URLUtil.isNetworkUrl(url)) {
                netUrlCount++;
            } else {
                localUrlCount++;
            }
        }
    }
    /**
     * Sets the round limit and builds a fresh sound callback. It attaches that callback only in
     * learn mode 1, while the player is visible on a default video file and no guide is showing,
     * and then calls the view's onRefresh. Example with a limit of 3: onStart sets playCount to 1,
     * and onComplete sees 1 < 3 and posts replayRunnable. That brings this method back, and the
     * next rounds raise the count to 2 and then 3. At 3 the series ends and the focus listener is
     * removed.
     */
    public final void prepareSceneTts() {

        if (soundStopped) {
            return;
        }
        if (questionView instanceof SceneVoiceSelectChnQuestionView || questionView instanceof SceneEngSelectChnQuestionView) {
            targetPlayCount = DEFAULT_PLAY_COUNT;
        }  else if (questionView instanceof SceneMeaningSpeakWordQuestionView) {
            targetPlayCount = DEFAULT_PLAY_COUNT;
        } else if (questionView instanceof SceneMeaningSpeakSentenceQuestionView && !((SceneMeaningSpeakSentenceQuestionView) questionView).hasExampleText()) {
            targetPlayCount = 1;
        }else if(questionView instanceof SceneMeaningSpeakSentenceQuestionView && ((SceneMeaningSpeakSentenceQuestionView) questionView).hasExampleText()){
            targetPlayCount = 3;
        }

        audioCallback = new PlaybackCallback() {
            @Override
            public void onStart() {
                playCount++;
                soundPlaying = true;
            }

            @Override
            public void onComplete() {
                // Another round is scheduled only while the host is a BaseLearnActivity with no
                // guide showing. Each finished callback removes itself, because the next round
                // registers its own.
                if (playCount < targetPlayCount && getActivity() instanceof BaseLearnActivity && !((BaseLearnActivity) getActivity()).isGuideShowing()) {
                    questionView.postDelayed(replayRunnable, 1000L);
                } else {
                    soundPlaying = false;
                    TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
                }
                TTSAudioPlayer.getFocusPlayer().removeListener(this);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {
                soundPlaying = false;
                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
            }

            @Override
            public void onError(int what, Bundle extra) {
                soundPlaying = false;
                TTSAudioPlayer.getFocusPlayer().removeListener(this);
                TTSAudioPlayer.getFocusPlayer().removeFocusListener(audioFocusListener);
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }

            @Override
            public void onPrepared() {

            }
        };
         // This condition casts the activity only after the null check, so a detached fragment
         // builds the callback but registers nothing.
         if (ReciteSettings.getInstance().getLearnMode() == 1&&
                 mQuestionPlayer.getVisibility()== View.VISIBLE &&
                 VideoCacheManager.isDefaultFile(mQuestionPlayer.getCurrentPlayVideoURL())&&
                 getActivity() != null&&!((BaseLearnActivity) getActivity()).isGuideShowing()) {

            // Any running TTS is stopped before the new callback is added, so the old callback's
            // onStop runs and detaches it first.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
            focusPlayer.addListener(audioCallback);
            focusPlayer.addFocusListener(audioFocusListener);
            if (getActivity() instanceof BaseLearnActivity
                    && !((BaseLearnActivity) getActivity()).isGuideShowing()) {
                questionView.onRefresh();

            }

        }
    }
    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // Resets the player before releasing it, and does nothing when the player view was never
        // bound.
        if (mQuestionPlayer != null) {
            mQuestionPlayer.resetPlayer();
            mQuestionPlayer.release();
        }
    }
    /**
     * Builds one fast key that calls onNextClick, using the scene layout when isSimpleModel is
     * true. The same list is applied to both sides with a single key at the fast-key size.
     */
    public final void setupFastKeys(boolean isSimpleModel) {
        // 设置一个快捷键
        ArrayList<DormeTiaItem> items = new ArrayList<>();
        items.add(new DormeTiaItem(this::onNextClick, isSimpleModel ?
                R.layout.one_fast_key_scene_simple_card_next : R.layout.one_fast_key_simple_card_next, 0));

        rightDormeTiaView.setData2(items, DormeTiaSide.Right, ResourceUtils.getColor(R.color.color_fast_key_tip),
                1, ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size));

        leftDormeTiaView.setData2(items, DormeTiaSide.Left, ResourceUtils.getColor(R.color.color_fast_key_tip),
                1, ScreenUtil.getDimenPx(R.dimen.adult_learn_fast_key_size));
    }
    /**
     * Handles a replay tap or stem click. It first clears playbackBlocked and soundStopped so
     * playback is allowed again. It then ignores speak questions that are already answered, plays
     * the scene tip for the English-to-Chinese scene view in state 1 or type 262144, and otherwise
     * restarts TTS on a default video file or replays a network or local video.
     */
    public final void handleSpeakResult() {
        if (currentQuestion == null) {
            return;
        }
        playbackBlocked = false;
        soundStopped = false;
        if((questionView instanceof SceneMeaningSpeakWordQuestionView ||
                questionView instanceof SceneMeaningSpeakSentenceQuestionView ||
                questionView instanceof FastMeaningSpeakSentenceQuestionView||
                questionView instanceof FastMeaningSpeakWordQuestionView||
                questionView instanceof ChnSpeakWordQuestionView)&&
                questionView.hasAnswered()){
            return;
        }else if (questionView instanceof SceneEngSelectChnQuestionView &&
                (((SceneEngSelectChnQuestionView) questionView).getState() == 1||
                        questionView.getQuestionType()==262144)) {
            // With no tip URL the tip is always played. With a tip URL it replays when the player
            // holds a different URL, or when it holds that URL but playState is 4 or 2.
            if(TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getSceneTipUrl())){
                playSceneTip();
            }else{
                if (!TextUtils.equals(mQuestionPlayer.getCurrentPlayVideoURL(),currentQuestion.getWordExampleVideo().getSceneTipUrl())){
                    playSceneTip();
                }else if(playState == 4 || playState == 2){
                    playSceneTip();
                }
            }
        }else {
            // On a default video file, sound rounds restart from a count of 0 unless a round is
            // already sounding.
            if (VideoCacheManager.isDefaultFile(mQuestionPlayer.getCurrentPlayVideoURL())) {
                if (!soundPlaying) {

                    playCount = 0;
                    postRefreshQuestion();
                }
            } else {
                // After a pause or stop (playState 4) or state 2, the video is replayed from a
                // clean state and the replay click is reported. In any other state a DisplayFlags
                // event is posted on the bus.
                if (playState == 4 || playState == 2) {

                    playCount = 0;
                    resetState();
                    replayQuestion();
                    reportReplayClick();
                } else {
                    RxBus.getDefault().post(new DisplayFlags(true, true));

                }
            }
        }
    }
    /**
     * Source is "preview" for learnFlow 32 and "review" for every other flow.
     */
    public final void reportLoading(boolean show) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", learnFlow == 32 ? "preview" : "review");
        if (show) {
            TrackingHelper.uploadEventWithParams("loading_show", map);
        } else {
            TrackingHelper.uploadEventWithParams("loading_end", map);
        }
    }
    /**
     * Puts all per-question playback state back to its starting values, including unblocking
     * playback.
     */
    public final void resetState() {
        playState = -1;
        playCount = 0;
        soundPlaying = false;
        playbackBlocked = false;
        soundStopped = false;
    }
    /**
     * When only the mode changes on a spell or speak view, that view is kept: it gets the new
     * theme and background, and stateController is rebound without building a new view. Any other
     * call rebuilds the question view from scratch.
     */
    public void bindQuestion(Question question, boolean isFromChangeMode) {
        if (isFromChangeMode && (questionView instanceof ChnSpellEngQuestionView2
                || questionView instanceof ChnSpeakWordQuestionView)) {
            if (ReciteSettings.getInstance().getLearnMode() == 1) {
                applyDarkTheme3();
                questionView.applyDarkTheme();
                loadBackground(question);
            } else {
                applyNormalTheme2();
                questionView.applyNormalTheme();
                loadLearnBackground();
            }
            stateController.bindQuestion(question);
            return;
        }


        if (getContext() == null) {
            return;
        }

        // learnFlow is refreshed from the arguments on each bind, so the analytics labels follow
        // the current arguments.
        if (getArguments() != null) {
            learnFlow = getArguments().getInt("learnFlow");
        }
        if (getActivity() instanceof BaseLearnActivity) {
            if (!((BaseLearnActivity) getContext()).isGuideShowing()) {
                ((BaseLearnActivity) getActivity()).updateDrawerLockMode(true);
            }
        }

        // 拼写题需先展示过拼写引导，才展示滑动引导
        if (question.getQuestionType() != 256 || ReciteSettings.getInstance().isSpellQuestionGuideShown()) {
            if (getActivity() instanceof LearnActivity || getActivity() instanceof SpiralLearnActivity) {
                if (ReciteSettings.getInstance().shouldShowLeftSwipeTip()) {
                    BaseLearnActivity learnActivity = (BaseLearnActivity) getActivity();
                    learnActivity.showLeftSwipeGuide(new Runnable() {
                        @Override
                        public void run() {
                            playForQuestion(question);
                        }
                    });
                }
            } else if (getActivity() instanceof ReviewActivity) {
                // The review swipe guide is skipped for learnFlow 32768 and 2097152.
                if (learnFlow != 32768 && learnFlow != 2097152
                        && ReciteSettings.getInstance().shouldShowReviewLeftSwipeTip()) {
                    ReviewActivity learnActivity = (ReviewActivity) getActivity();
                    learnActivity.showReviewLeftSwipeGuide(new Runnable() {
                        @Override
                        public void run() {
                            playForQuestion(question);
                        }
                    });
                }
            }
        }
        this.currentQuestion = question;
        canGoNext = true;
        stateController.hideMeaningCard();
        // pausePlayer stops the previous question's video and sound, and resetState then clears
        // the block flags it set. This order leaves the new question unblocked, with playCount at
        // 0.
        pausePlayer(true);
        resetState();

        ViewUtils.clearAnimation(perfectTextView);
        // getQuestionType still returns the previous type here, so the keyboard is hidden only
        // when leaving a spell question for another type.
        if (getQuestionType() == 256 && question.getQuestionType() != 256) {
            if (questionView instanceof ChnSpellEngQuestionView2) {
                ((ChnSpellEngQuestionView2) questionView).hideKeyboard();
            }
        }
        // The old view's listeners are cleared before removal, so late callbacks from it cannot
        // reach this fragment.
        if (mOptionContainer.getChildCount() > 0) {
            if (mOptionContainer.getChildAt(0) instanceof BaseQuestionView) {
                ((BaseQuestionView) mOptionContainer.getChildAt(0)).clearListeners();
            }
            mOptionContainer.removeAllViews();
        }
        // Captured before createQuestionViewPublic overwrites questionType, so it holds the
        // previous effective type.
        int lastQuestionType = getQuestionType();
        questionView = createQuestionViewPublic(question);

        questionView.questionIndex = learnFlow;
        stateController.setQuestionView(questionView);
        stateController.setPlayerGroup(groupVideoCover);
        // createOptionLayoutParams pads the questionView field, which must already hold the new
        // view at this point.
        mOptionContainer.addView(questionView , createOptionLayoutParams(questionView));

        stateController.setLearnFlow(learnFlow);
        stateController.showNextQuestion(question);
        stateController.setLearnFlow(learnFlow);
        if (getContext() instanceof ReviewActivity) {
            ((ReviewActivity) getContext()).findViewById(R.id.drawer_layout).setFocusable(false);
            ((ReviewActivity) getContext()).findViewById(R.id.drawer_layout).setFocusableInTouchMode(false);
        }
        if (getContext() instanceof LearnActivity) {

            ((LearnActivity) getContext()).findViewById(R.id.drawer_layout).setFocusable(false);
            ((LearnActivity) getContext()).findViewById(R.id.drawer_layout).setFocusableInTouchMode(false);
        }
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            loadBackground(question);
            applyDarkTheme3();
        } else {
            loadLearnBackground();
            applyNormalTheme2();
        }
        // When a fresh bind switches the effective type to 1 or 2 from a different type, the
        // question is marked to show its thought cover. For example, a move from 256 to 1 sets it,
        // while 1 followed by 1 does not.
        if (!isFromChangeMode && lastQuestionType != getQuestionType() && (getQuestionType() == 1 || getQuestionType() == 2)) {
            question.setThoughtCoverShowing(true);
        }
        if (getActivity() instanceof BaseLearnActivity && !isFromChangeMode) {
            ((BaseLearnActivity) getActivity()).setReviewType(getQuestionType());
        }

        // In mode 2 with a guide showing, the view is flagged. playForQuestion later consumes the
        // flag and refreshes the view.
        if (getActivity() instanceof BaseLearnActivity && ((BaseLearnActivity) getActivity()).isGuideShowing() &&
                ReciteSettings.getInstance().getLearnMode() == 2) {
            questionView.markInterceptFlag();
        }
        questionView.setQuestionCount(questionCount);
        // Each question gets a new gesture disposable container in the shared card model.
        simpleCardModel.replaceGestureDisposable(new DisposableContainer());
        questionView.setData(question);
        // Video and cover are set up first, and prepareSceneTts is then posted to run after them.
        updateVideoCover();
        postRefreshQuestion();
    }

    public void pauseSpellView() {
        if (questionView instanceof ChnSpellEngQuestionView2) {
            ((ChnSpellEngQuestionView2) questionView).hideKeyboard();
        }
    }
    public void resumeCardIfNeeded() {
        if (questionView instanceof ChnSpellEngQuestionView2 && !isCardShowing()) {
            ((ChnSpellEngQuestionView2) questionView).showKeyboard();
        }
    }
    /**
     * Applies an answer result after 200ms, or at once when immediate is true. The card model's
     * checkNeedShowPos runs first, so showCorrectTip can read the state it sets. The overridden
     * stateController pauses playback before the right or wrong next state appears. The callback
     * runs after that state is shown.
     */
    public void onAnswered(LearnCache question, boolean immediate, Runnable callback) {
        long delay = immediate ? 0L : 200L;
        if (simpleCardModel != null) {
            simpleCardModel.checkNeedShowPos(question.getLearnWord(), question.isAnswerCorrect());
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNotRememberView.setEnabled(true);
                mTVNotRememberView.setAlpha(1f);
                stateController.setLearnFlow(question.getLearnFlow());
                // 回答正确，展示正确界面
                if (question.isAnswerCorrect()) {
                    stateController.showAnswerRightNext(question);
                    showCorrectTip();
                } else {
                    // 回答错误，展示错误界面
                    stateController.showAnswerWrongNext(question);
                }
                if (callback != null) {
                    callback.run();
                }
                ViewUtils.clearAnimation(perfectTextView);
            }
        }, delay);
    }
    /**
     * Only auto-playable questions get the video background. Other questions are passed an empty
     * URL.
     */
    public final void loadBackground(Question question) {
        // 播放视频才显示背景图片
        if (question.isAutoPlayable()) {
            imageLoader.displayLearnCover(getContext(), currentQuestion.getWordExampleVideo().getWordVideoBackgroundUrl(), bgView);
        } else {
            imageLoader.displayLearnCover(getContext(), "", bgView);
        }
    }
    /**
     * Shows the "glance at it even when right" toast 45dp from the top only when the card model's
     * show-pos state is 1, and records the setting that the tip was given.
     */
    public final void showCorrectTip() {
        if (simpleCardModel == null) {
            return;
        }
        if (simpleCardModel.getShowPosState() == 1) {
            ReciteSettings.getInstance().setSimpleCardTipped(true);
            CustomToast t = new CustomToast(getContext(), Gravity.TOP, ScreenUtils2.dp2px(45.0F));
            t.setTitleAndIcon("答对也扫一眼，加深印象", R.drawable.icon_tips_new);
            t.show();
        }
    }
    /**
     * Creates the tip view once, hidden. Removing it before adding it again keeps a single
     * instance in rootView when the view hierarchy is rebuilt.
     */
    public void addTipView() {
        if (perfectTextView == null) {
            this.perfectTextView = new PerfectTextView(getContext());
            perfectTextView.setVisibility(View.GONE);
        }
        rootView.removeView(perfectTextView);
        rootView.addView(perfectTextView);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) perfectTextView.getLayoutParams();
        layoutParams.leftToLeft = R.id.root_view;

        layoutParams.rightToRight = R.id.root_view;
    }
    /**
     * 答题结果上报
     *
     * @param knowState 主动点击，认识or 模糊or 不认识
     * @param right     是否答对
     */
    public final void reportAnswer(int knowState, boolean right) {

        if (getActivity() != null && currentQuestion != null) {
            String word = currentQuestion.mBaseWord.getWord();
            ((BaseLearnActivity) getActivity()).addOneLearnCount(right);
            ((BaseLearnActivity) getActivity()).recordWordResult(word, right);
        }

        if (getContext() instanceof SpiralLearnActivity) {
            if (questionView instanceof SceneChnSelectEngQuestionView ||
                    questionView instanceof FastChnSelectEngQuestionView) {
                TrackingHelper.trackEvent("intensive_learn_answer_click",
                        "correctness", right ? "right" : "wrong",
                        "question_type", "chinese",
                        "word", currentQuestion.mBaseWord.getWord());
            }

        } else {
            int currentMode = ReciteSettings.getInstance().getLearnMode();
            HashMap<String, Object> map = new HashMap<>();
            // 回答选项卡片
            if (knowState == -1) {
                if (right) {
                    map.put("correctness", "right");
                } else {
                    map.put("correctness", "wrong");

                }
            } else {  // 回答模糊卡
                if (knowState == 7) {
                    map.put("subjective_answer", "vague");
                } else if (knowState == 4) {
                    map.put("subjective_answer", "forget");
                } else {
                    map.put("subjective_answer", "know");
                }
            }
            if (currentMode == 1) {
                map.put("type", "video_learn");
            } else {
                map.put("type", "quick_learn");
            }
            String questionPatter = "";
            BaseActivity activity = (BaseActivity) getActivity();
            String wordType="";
            if (currentQuestion != null) {
                wordType =  currentQuestion.mBaseWord.getWord();
            }

            if (activity instanceof BaseLearnActivity) {
                questionPatter = ((BaseLearnActivity) activity).getTypeName(questionType);

            }
            // "exercise_answer_click" is sent only outside learnFlow 32768 and only when the
            // activity gives a non-empty type name. A "from" label is added just for flows 32,
            // 16384 and 1048576.
            if (learnFlow != 32768) {
                if (learnFlow == 32) {
                    map.put("from", "strengthen");
                    map.put("question_type", questionPatter);
                    map.put("word", wordType);
                } else {

                    if (learnFlow == 16384 || learnFlow == 1048576) {
                        if (ReciteSettings.getInstance().isSubjectiveLearnEnabled()) {
                            map.put("from", "review-quickon");
                        } else {
                            map.put("from", "review-quickoff");

                        }
                    }
                    map.put("question_type", questionPatter);
                    map.put("word", wordType);
                }
                if (!TextUtils.isEmpty(questionPatter)) {
                    TrackingHelper.uploadEventWithParams("exercise_answer_click", map);
                }
            }
        }
    }
    public final void adjustGuide() {
        if (ScreenUtil.isPadDevice()) {
            guideView.getLayoutParams().width = ScreenUtil.getContentWidth();
        }
    }
    /**
     * Reported only for LearnActivity as "preview" and ReviewActivity as "review". Other hosts
     * send nothing.
     */
    public final void reportReplayClick() {
        if (getActivity() instanceof LearnActivity) {
            TrackingHelper.trackEvent("video_replay_click", "source", "preview");
        } else {
            if (getActivity() instanceof ReviewActivity) {
                TrackingHelper.trackEvent("video_replay_click", "source", "review");
            }
        }
    }
    /**
     * Dimension resources are read again here, so heights and font sizes follow the new
     * configuration. For the new simple card, the not-remember label wraps its content instead of
     * using a fixed height.
     */
    public final void adjustLayoutSizes() {
        mNextViewContainer.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.simple_card_next_container_height);
        mNextViewContainer.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.simple_card_next_container_height);
        mFlNextContainer.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.option_text_view_height);
        mFlNextContainer.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.option_text_view_height);
        mNextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.simple_card_next_btn_font_size));
        mNextView.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.simple_card_next_btn_height);
        if (parentCardModel.isNewSimpleCard()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTVNotRememberView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTVNotRememberView.setLayoutParams(layoutParams);
        } else {
            mTVNotRememberView.getLayoutParams().height = ScreenUtil.getDimenPx(R.dimen.simple_card_next_btn_height);
        }

        mTVNotRememberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.simple_card_not_remember_font_size));
    }
    /**
     * Called on every player state change, so "video_replay_show" is sent each time the state
     * becomes 4 or 2 in LearnActivity or ReviewActivity.
     */
    public final void reportReplayShow(int playState) {
        if (playState == 4 || playState == 2) {
            if (getActivity() instanceof LearnActivity) {
                TrackingHelper.trackEvent("video_replay_show", "source", "preview");
            } else if (getActivity() instanceof ReviewActivity) {
                TrackingHelper.trackEvent("video_replay_show", "source", "review");
            }
        }
    }
    /**
     * Theme used in learn mode 1. It switches the fast keys to the scene layout and picks
     * backgrounds for the card variant.
     */
    public void applyDarkTheme3() {
        setupFastKeys(true);
        if (parentCardModel.getShouldChooseSimpleCard2()) {
            mNextView.setBackgroundResource(R.drawable.shape_new_simple_card_next_bg);
            mNextView.setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            mNextView.setTextColor(ResourceUtils.getColor(R.color.white));
            mNextView.setBackgroundResource(R.drawable.bg_next_word_option_dark);
        }
        mTVNotRememberView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv4_alpha_70));
        if (parentCardModel.getShouldChooseSimpleCard2()) {
            mTVNotRememberView.setBackgroundResource(R.drawable.shape_new_simple_card_remember_wrong_bg_dark);
        } else {
            mTVNotRememberView.setBackgroundResource(R.drawable.tv_not_remmber_preess_bg);
        }
    }
    /**
     * Moves on to the next question without pausing and clears the counters and block flags. Fast
     * views with their own sound are just refreshed. All others rerun the cover and video setup
     * and schedule prepareSceneTts.
     */
    public void onNextQuestion(Question currentLearning) {
        currentQuestion = currentLearning;
        playCount = 0;
        soundPlaying = false;
        playbackBlocked = false;
        soundStopped = false;
        if (questionView != null) {
            questionView.onPrepareNext();
        }
        if (questionView instanceof FastVoiceSelectChnQuestionView
                || questionView instanceof FastMeaningSpeakSentenceQuestionView
                || questionView instanceof FastMeaningSpeakWordQuestionView
                || questionView instanceof FastVagueQuestionView
                || questionView instanceof FastEngSelectChnQuestionView) {
            questionView.onRefresh();
        } else {
            updateVideoCover();
            postRefreshQuestion();
        }
    }

    /**
     * View models come first because initQuestionType, initSimpleCard and the themes read
     * parentCardModel. The bus is registered before any event can arrive, and the tip view and
     * meaning card exist before stateController receives the remaining views.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getActivity() != null) {
            simpleCardModel = ViewModelProviders.of(getActivity()).get(SimpleCardViewModel.class);
            parentCardModel = ViewModelProviders.of(getActivity()).get(ParentSimpleCardViewModel.class);
        }
        RxBus.getDefault().register(this);
        initPlayer();
        addTipView();
        initQuestionType();
        initSimpleCard();
        stateController.setFragment(this);
        stateController.setNextView(mNextView);
        stateController.setNextViewContainer(mNextViewContainer);
        stateController.setDormeTiaLeftNextView(leftDormeTiaView);
        stateController.setDormeTiaRightNextView(rightDormeTiaView);
        stateController.setNotRememberView(mNotRememberView);
        // 下一题点击事件
        mNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button disables itself before moving on, so a second tap cannot move
                // past two questions.
                mNextView.setEnabled(false);
                clickNext();
            }
        });
        // 不记得点击事件
        mNotRememberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the word as not remembered. Inside SpiralLearnActivity a word log is
                // uploaded. The button is disabled and dimmed, the streak is reset and the host's
                // UI is refreshed.
                if (getContext() instanceof SpiralLearnActivity) {
                    WelnoRexUploader.uploadLog2(WordEvent.
                            generateNormalWord(currentQuestion.mBaseWord.getWord(), ActionType.ACTION_LEARN_WORD_SUBJECTIVE_DO_NOT_KNOW.code));
                }
                TrackingHelper.uploadEvent3("shorthand_back_click");

                ToastHelper.showSafely("已将单词更改为「不认识」");
                mNotRememberView.setEnabled(false);
                mTVNotRememberView.setAlpha(0.6f);
                TodayLearningDataManager.sCounter = 0;
                if (getContext() instanceof BaseLearnActivity) {
                    ((BaseLearnActivity) getContext()).refreshUI();
                }

            }
        });
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            applyDarkTheme3();
        } else {
            applyNormalTheme2();
        }
    }
    /**
     * Theme used outside learn mode 1, with the non-scene fast-key layout.
     */
    public void applyNormalTheme2() {
        setupFastKeys(false);
        if (parentCardModel.getShouldChooseSimpleCard2()) {
            mNextView.setBackgroundResource(R.drawable.shape_new_simple_card_next_bg);
            mNextView.setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            mNextView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
            mNextView.setBackgroundResource(R.drawable.bg_next_word_option);
        }
        mTVNotRememberView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        if (parentCardModel.getShouldChooseSimpleCard2()) {
            mTVNotRememberView.setBackgroundResource(R.drawable.shape_new_simple_card_remember_wrong_bg);
        } else {
            mTVNotRememberView.setBackgroundResource(R.drawable.tv_not_remmber_preess_bg);
        }
    }
    /**
     * In learn mode 1 it chooses the blurred background and the video to play. Other modes just
     * hide the cover. Type 262144 on the English-to-Chinese scene view prefers the example
     * sentence: with example text and no tip URL, the cover is hidden and the sentence is spoken.
     * With a tip URL, that video plays with the example cover. Without example text, the
     * entry-test video plays, falling back to its default URL.
     */
    public final void updateVideoCover() {
        int currentMode = ReciteSettings.getInstance().getLearnMode();
        boolean isShowSceneTitle = currentQuestion.getQuestionType() == 262144;
        String questionExampleEn = isShowSceneTitle ? WordUtils.getQuestionExampleEn(currentQuestion) : null;
        if (currentMode == 1) {
            if (isShowSceneTitle) {
                if (!TextUtils.isEmpty(questionExampleEn) &&
                        TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getSceneTipUrl())) {
                    hideVideoCover();
                    imageLoader.displayLearnVideoCover(getContext(), "", questionView.getBlurBg());
                } else {
                    imageLoader.displayLearnVideoCover(getContext(),
                            currentQuestion.getWordExampleVideo().getWordVideoBackgroundUrl(), questionView.getBlurBg());
                }
            } else if (questionView.shouldAnimate()) {
                imageLoader.displayLearnVideoCover(getContext(),
                        currentQuestion.getWordExampleVideo().getWordVideoBackgroundUrl(), questionView.getBlurBg());
            } else {
                imageLoader.displayLearnVideoCover(getContext(), "", questionView.getBlurBg());
            }

            // 是否可以播放视频
            if (questionView.shouldAnimate()) {
                if (questionView instanceof SceneEngSelectChnQuestionView &&
                        isShowSceneTitle) {
                    if (TextUtils.isEmpty(questionExampleEn)) {
                        if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl())) {
                            playVideo(currentQuestion.getWordExampleVideo().getEntryTestDefaultUrl(), null);
                        } else {
                            playVideo(currentQuestion.getWordExampleVideo().getEntryTestUrl(), currentQuestion.getWordExampleVideo().getWordVideoCover());
                        }
                    } else {
                        if(!TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getSceneTipUrl())){
                            playVideo(currentQuestion.getWordExampleVideo().getSceneTipUrl(),currentQuestion.getWordExampleVideo().getExampleVideoCover());
                        }else {
                            ((SceneEngSelectChnQuestionView) questionView).playSentence();
                        }
                    }
                } else {
                    // The speak-sentence scene view plays the tip video when there is one, and
                    // otherwise the default entry-test video without a cover.
                    if(questionView instanceof SceneMeaningSpeakSentenceQuestionView){
                        String sceneTipUrl = currentQuestion.getWordExampleVideo().getSceneTipUrl();
                        if (TextUtils.isEmpty(sceneTipUrl)){
                            playVideo(currentQuestion.getWordExampleVideo().getEntryTestDefaultUrl(),null);
                        }else{
                            playVideo(sceneTipUrl, currentQuestion.getWordExampleVideo().getExampleVideoCover());
                        }
                    }else{
                        if (TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl())) {
                            playVideo(currentQuestion.getWordExampleVideo().getEntryTestDefaultUrl(), null);
                        } else {
                            playVideo(currentQuestion.getWordExampleVideo().getEntryTestUrl(), currentQuestion.getWordExampleVideo().getWordVideoCover());
                        }
                    }
                }
            } else {
                hideVideoCover();
            }
        } else {
            hideVideoCover();
        }
    }
    /**
     * Shows the spell keyboard again 500ms after a picture is viewed. The conditions are checked
     * again when the runnable runs, because the view or its visibility may change in the meantime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jigSawChangedEvent(PicViewedEvent eventEnd) {
        if (questionView != null && questionView instanceof ChnSpellEngQuestionView2 && isShown) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (questionView != null && questionView instanceof ChnSpellEngQuestionView2 &&
                            isShown) {
                        ((ChnSpellEngQuestionView2) questionView).showKeyboard();
                    }
                }
            }, 500L);

        }
    }
    /**
     * Detaches the current callback and focus listener before stopping, so the callback's onStop
     * does not run cleanup on a listener that is already gone. A pending replay round is cancelled
     * as well.
     */
    public final void stopTts() {
        TTSAudioPlayer.getFocusPlayer().removeListener(audioCallback);
        TTSAudioPlayer focusPlayer = TTSAudioPlayer.getFocusPlayer();
        focusPlayer.removeFocusListener(audioFocusListener);
        focusPlayer.stopIfPlaying();
        if (questionView != null) {
            questionView.removeCallbacks(replayRunnable);
        }

        soundPlaying = false;
    }
    /**
     * Loading analytics apply only to network URLs. State 3 always reports a show and 9 always
     * reports an end. States 6 and 10 report a show once until 1 or 5 reports the end. For
     * example, 6, 6, 1 sends one show and one end.
     */
    public final void onPlayState(int state) {
        if (mQuestionPlayer == null || !URLUtil.isNetworkUrl(mQuestionPlayer.getCurrentPlayVideoURL())) {
            return;
        }
        if (state == 3) {
            reportLoading(true);
        } else if (state == 9) {
            reportLoading(false);
        } else {
            if (isLoadingState(state)) {
                if (!isLoadingReported) {
                    isLoadingReported = true;
                    reportLoading(true);
                } else {
                    return;
                }
            } else if (state == 1 || state == 5) {
                if (isLoadingReported) {
                    isLoadingReported = false;
                    reportLoading(false);
                }
            }
        }
    }
    /**
     * TTS is stopped inside a catch that only logs. The video is paused only when playState is not
     * 4 and the player is visible.
     */
    public final void checkPause() {
        LogUtil.error("pause_player  checkPause");
        try {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        soundPlaying = false;
        if (mQuestionPlayer == null) {
            return;
        }
        if (playState != 4 && mQuestionPlayer.getVisibility() == View.VISIBLE) {
            if (mQuestionPlayer != null) {
                mQuestionPlayer.doPause();
                LogUtil.error("pause_player  onPause()");
            }
        }
    }
    /**
     * Resumes only a visible player with no guide, no playback block and no card showing. A
     * pending deferred start gets play(). playState 4, 2 or 6 leaves the player as it is.
     */
    public final void checkResume() {
        if (mQuestionPlayer == null || mQuestionPlayer.getVisibility() != View.VISIBLE) {
            return;
        }
        if (getActivity() instanceof BaseLearnActivity && ((BaseLearnActivity) getActivity()).isGuideShowing()) {
            return;
        }
        if (playbackBlocked || stateController.isCardShowing()) {
            return;
        }
        if (resumePlayPending) {
            mQuestionPlayer.play();
            resumePlayPending = false;
            return;
        }
        if (playState == 4) {
            return;
        }
        if (playState != 2 && playState != 6) {
            mQuestionPlayer.onResume();
        }
    }

    /**
     * 横竖屏切换时，调整布局尺寸和快捷键
     *
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutSizes();
        adjustGuide();
        // 快捷键切换
        setupFastKeys(ReciteSettings.getInstance().getLearnMode() == 1);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && isCardShowing()) {
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
        } else {
            leftDormeTiaView.setVisibility(View.GONE);
            rightDormeTiaView.setVisibility(View.GONE);
        }
    }

    /**
     * stateController becomes null here. isCardShowing and the progress listener check for null,
     * but other paths that use it assume the fragment is still alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (stateController != null) {
            stateController.clearViews();
            stateController = null;
        }
    }
    /**
     * Unregisters from the bus, then stops and releases the player. In learn mode 1 it reports the
     * URL counts: "consolidation" for learnFlow 32 inside LearnActivity, and "review" for other
     * flows inside ReviewActivity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getDefault().unregister(this);
        pausePlayer(true);
        releasePlayer();
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            if (learnFlow == 32) {
                if (getContext() instanceof LearnActivity) {
                    TrackingHelper.trackEvent("consolidation_play_url_typ", "local_url_count", localUrlCount, "net_url_count", netUrlCount);
                }
            } else {
                if (getActivity() instanceof ReviewActivity) {
                    TrackingHelper.trackEvent("review_play_url_typ", "local_url_count", localUrlCount, "net_url_count", netUrlCount);
                }
            }
        }
    }
    /**
     * Locks the drawer again on show when no guide is showing, passes the hidden state to the
     * player and always hides the card view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() instanceof BaseLearnActivity
                && !((BaseLearnActivity) getContext()).isGuideShowing()) {
            ((BaseLearnActivity) getActivity()).updateDrawerLockMode(true);
        }
        this.isShown = !hidden;
        this.onHiddenChangedPlayer(hidden);
        stateController.hideCardView();
    }
    /**
     * isResumed is cleared first, so playVideo defers any playback requested while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (questionView instanceof ChnSpellEngQuestionView2) {
            ((ChnSpellEngQuestionView2) questionView).hideKeyboard();
        }
        checkPause();
    }
    /**
     * The spell keyboard reappears after 500ms, once the card is confirmed hidden. checkResume
     * then restarts the video or the deferred start.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // 延迟500ms再次弹出键盘
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (questionView != null && questionView instanceof ChnSpellEngQuestionView2
                        && isShown && !stateController.isCardVisible()) {
                    ((ChnSpellEngQuestionView2) questionView).showKeyboard();
                }
            }
        }, 500L);
        checkResume();

    }

    /**
     * A speak-word question also needs active speech before it counts as valid.
     */
    @Override
    public boolean isValid() {
        if (questionView instanceof ChnSpeakWordQuestionView) {
            return canGoNext && ((ChnSpeakWordQuestionView) questionView).isSpeechActive();
        } else {
            return canGoNext;
        }
    }
    /**
     * Returns full-size params and pads the current question view from the top by 50dp plus the
     * status bar height. With a density of 3 and a 72px status bar, the padding is 150 + 72 =
     * 222px.
     */
    public final LinearLayout.LayoutParams createOptionLayoutParams(BaseQuestionView view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        questionView.setPadding(0, ScreenUtils2.dp2px(50.0F) + statusBarHeight, 0, 0);
        return layoutParams;
    }
    /**
     * Ends the answer without a streak count: the streak is reset to zero and the submit is
     * forwarded.
     */
    public final void notifyAnswerResult(int type, BaseQuestionView.QuestionState param) {
        isAnswering = false;
        canGoNext = false;
        TodayLearningDataManager.sCounter = 0;
        if (questionListener != null) {
            questionListener.onAnswerSubmit(param);
        }
    }
    //跳转到下一题
    public final void clickNext() {
        LogUtil.debug("dev nextView click ");
        if (getContext() instanceof LearnNextListener) {
            ((LearnNextListener) getContext()).onLearnNext();
        }
        if (getContext() instanceof SpiralLearnContract.SpiralLearnView) {
            ((SpiralLearnContract.SpiralLearnView) getContext()).showNextQuestion();
        }
    }
    /**
     * In learn mode 1 with an animating view, it plays the model saved by playVideo and prepares
     * sound rounds when there is no entry-test URL. Otherwise it refreshes the view only if
     * bindQuestion had set its intercept flag.
     */
    public final void playForQuestion(Question question) {
        if (ReciteSettings.getInstance().getLearnMode() == 1 && mQuestionPlayer != null
                && questionView.shouldAnimate()) {
            mQuestionPlayer.playWithModel(playerModel);
            if (TextUtils.isEmpty(question.getWordExampleVideo().getEntryTestUrl())) {
                prepareSceneTts();
            }
        } else {
            if (questionView != null && questionView.consumeInterceptFlag()) {
                questionView.onRefresh();
            }
        }
    }
    /**
     * The controller hides the cover after 200ms with no dimming and no immediate loading. The
     * player uses software decoding, plays once without looping and ignores clicks.
     */
    public final void initPlayer() {
        PlayerControllerView.Builder builder = new PlayerControllerView.Builder(getContext());
        builder.setCoverHideDuration(200);
        builder.setNeedDim(false);
        builder.setNeedCoverPlaceHolder(true);
        PlayerControllerView controller = builder
                .setShowLoadingAtOnce(false)
                .setPlayStyle(2)
                .build();

        mQuestionPlayer.setEnableHw(false);
        mQuestionPlayer.setPlayController(controller);
        mQuestionPlayer.setLoop(false);
        mQuestionPlayer.setOnClickListener(null);
        mQuestionPlayer.setShowNetToast(false);
        mQuestionPlayer.addPlayerStateListener(new PlayerProgressListener() {
            // Set at the first loading state and cleared at state 1, so the slow-network tip is
            // scheduled once per loading stretch.
            public boolean loadingStarted;

            @Override
            public void onProgress(long position, long duration) {
                // While the meaning card is visible and not hiding, the video is paused but TTS
                // keeps running. Without a card view, the same pause happens once the visible
                // question is answered or does not animate.
                if (position == lastProgress) {
                    return;
                }
                if (stateController != null) {
                    if (stateController.getMeaningCard() instanceof View) {
                        SimpleCardControl meaningCard = stateController.getMeaningCard();
                        boolean isVisible = ((View) meaningCard).getVisibility() == View.VISIBLE;
                        if (isVisible && !meaningCard.isGoingToHide()) {
                            pausePlayer(false);
                        }
                    } else {
                        if (questionView.getVisibility() == View.VISIBLE && (questionView.hasAnswered() || !questionView.shouldAnimate())) {
                            pausePlayer(false);
                        }
                    }
                }
                questionView.onProgressUpdate(position, duration);
                lastProgress = position;
            }
            @Override
            public void onState(int newState) {
                playState = newState;
                if (com.zenritec.recite.utils.ViewUtils.getAppCompatActivity(getContext()) instanceof BaseLearnActivity) {

                    BaseLearnActivity activity = (BaseLearnActivity) com.zenritec.recite.utils.ViewUtils.getAppCompatActivity(getContext());
                    if (mQuestionPlayer.isOnLoading(newState) && !loadingStarted) {
                        loadingStarted = true;
                        // On the same business day as the stored bad-network day, a count of 1
                        // delays the tip 5000ms, 2 delays it 10000ms, and any other count
                        // schedules nothing. A zero day or another day uses 3000ms.
                        long day = ReciteSettings.getInstance().getBadNetShowTimesDay();
                        if (day != 0L && TimeUtils.isSameBusinessDay(day, TimeUtils.getNowMillis())) {
                            if (ReciteSettings.getInstance().getBadNetShowTime() == 1) {
                                activity.scheduleTipDisplay(5000);
                            } else if (ReciteSettings.getInstance().getBadNetShowTime() == 2) {
                                activity.scheduleTipDisplay(10000);
                            }
                        } else {
                            activity.scheduleTipDisplay(3000);
                        }
                    } else if (newState == 1) {
                        activity.cancelVideoTip();
                        loadingStarted = false;
                    }
                }
                // After the tip handling, the state goes on to loading analytics, the scene view
                // and the replay-show report.
                onPlayState(newState);
                if (questionView instanceof SceneEngSelectChnQuestionView) {
                    ((SceneEngSelectChnQuestionView) questionView).onPlayStateChanged(newState);
                }

                reportReplayShow(newState);
                LogUtil.debug("initPWPlayer playState " + newState);
            }
        });

    }
    /**
     * Strategy 1 counts the enabled types for the review or learn setting. Any other strategy uses
     * a count of 1.
     */
    public final void initQuestionType() {
        if (UserSettings.getInstance().getQuestionStrategy(parentCardModel.isReview()) == 1) {
            this.questionCount = QuestionTypes.countEnabledTypes(parentCardModel.isReview());
        } else {
            this.questionCount = 1;
        }
    }
    /**
     * The meaning card is built for the chosen variant with child fragment support and handed to
     * stateController, and sizes are then applied.
     */
    public final void initSimpleCard() {
        adjustGuide();
        SimpleCardControl meaningCard = new SimpleCardViewFactory().createCard(getContext(), mSimpleRootLayout,
                parentCardModel.getShouldChooseSimpleCard2(), getChildFragmentManager(), getLifecycle(), this);
        stateController.setMeaningCard(meaningCard);
        adjustLayoutSizes();
    }
    public int getQuestionType() {
        return questionType;
    }
    /**
     * True for the Chinese-to-English and meaning-select views in both modes.
     */
    public boolean isFastQuestion() {
        return questionView instanceof FastChnSelectEngQuestionView ||
                questionView instanceof FastEngMeaningSelectWordQuestionView ||
                questionView instanceof SceneChnSelectEngQuestionView ||
                questionView instanceof SceneEngMeaningSelectWordQuestionView;
    }
    /**
     * 3, 6 and 10 count as loading. onPlayState handles 3 before it reaches this check.
     */
    public boolean isLoadingState(int playState) {
        return playState == 3 || playState == 6 || playState == 10;
    }
    public final boolean shouldSkipVideo() {
        return false;
    }
    /**
     * Posting to the root view runs prepareSceneTts after the current main-thread work, such as
     * the view being attached by bindQuestion.
     */
    public final void postRefreshQuestion() {
        rootView.post(this::prepareSceneTts);
    }
    public void setFamiliarListener(FamiliarBtn.MasterClickListener mFamiliarBtnClickListener) {
        familiarListener = mFamiliarBtnClickListener;
    }
    public void setQuestionListener(BaseQuestionView.SelectAnswerListener questionListener) {
        this.questionListener = questionListener;
    }
    public void setVagueSelectListener(BaseQuestionView.KnownOrUnknownListener listener) {
        this.vagueSelectListener = listener;
    }

    public final void loadLearnBackground() {
        imageLoader.showDefaultImage(getContext(), bgView, R.drawable.bg_learn);
    }
    @Override
    public int getRootViewResource() {
        return R.layout.fragment_word_question_content2;
    }

    public void hideVideoCover() {
        groupVideoCover.setVisibility(View.GONE);
    }
    /**
     * A NextEvent on the bus moves on to the next question just like the next button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(NextEvent event) {
        clickNext();
    }
    /**
     * Evaluation start and the settings event both stop playback without setting the block flags,
     * so a later replay can play again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeginEvaluatingEvent(BeginEvaluatingEvent evaluatingEvent) {
        stopPlayer();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSceneMeaningSpeakQuestionStem(SceneStemClickEvent event) {
        handleSpeakResult();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnToSettingEvent(EmptyBean2 event) {
        stopPlayer();
    }
    public final BaseQuestionView createQuestionViewPublic(Question param) {
        return createQuestionView(param);
    }
    /**
     * The drawer audio event pauses the video and sets the block flags, but leaves TTS running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pauseVideoEvent(DrawerEventAudioPlay eventBean) {
        pausePlayer(false);
    }
    public boolean isAnsweringPublic() {
        return isAnswering;
    }
    public QuestionViewManager getStateControllerPublic() {
        return stateController;
    }
    /**
     * Called by the spell view when it checks an answer. The tip shows only once the streak is
     * above 1.
     */
    @Override
    public void onAnswerCheck(BaseQuestionView.QuestionState param) {
        showNextTip(param);
    }
}
