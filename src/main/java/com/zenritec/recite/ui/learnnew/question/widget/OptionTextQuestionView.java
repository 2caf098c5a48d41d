/*
 * Runs a four-choice word quiz and reports each pick to an OptionSelectListener. Each option shows
 * either a pronunciation with a meaning or a word. setQuestion loads the distractors from the
 * activity-scoped WordQuestionViewModel off the main thread, puts the right word in a random slot
 * with swapRightAnswer, and passes the result through setOptions to setupOptions, which fills the
 * four rows. Taps pass through canTouch and a 500 ms debounce into onAnswerSelected, which colors
 * the rows, places the shared right-answer icon, plays audio and calls the listener. Five
 * optionStates flags, isMixCheckMode and hasPendingAnswer decide whether a wrong pick ends the
 * question or leaves it open until Continue. isNightMode, set by the theme callbacks, swaps the
 * static backgrounds for animations.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.TrackingHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.question.WordQuestionViewModel;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.avatar.RoundImageView;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import app.recite.event.PageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.Triple;

import app.lifecycle.AutoDisposeUtils;

import app.navigation.ActivityLauncher;
import app.navigation.NormalThemeListener;

import app.player3.PlaybackCallback;

import app.question.Question;
import question.Word;

import com.zenritec.recite.base.rx.RxSchedulers;

import sound.SoundResultCallBack;

/**
 * 从单词到意思的界面显示
 */
public class OptionTextQuestionView extends FrameLayout implements NormalThemeListener {

  // 单词类型
  public final static int STYLE_TYPE_MEANING = 0;

  /**
   * Has the same value as STYLE_ALT, so updateViewVisibility treats a word-type style as the
   * alternate layout and shows the word rows.
   */
  public final static int STYLE_TYPE_WORD = 1;

  //样式风格风格
  public static final int STYLE_NORMAL = 0;

  /**
   * updateViewVisibility compares optionStyle only against this value: 1 shows the word
   * containers, and any other value shows the pronunciation and meaning rows.
   */
  public static final int STYLE_ALT = 1;

  public static final int STYLE_TYPE_CHARACTER = 2;

  /**
   * Read from the XML attribute at construction, defaulting to STYLE_TYPE_MEANING, and replaced
   * each time a question loads. It decides which rows updateViewVisibility shows and which text
   * view onAnswerSelected dims.
   */
  public int optionStyle;

  @BindView(R.id.bg_option_cover)
  public ImageView mCover;

  /**
   * Horn buttons and their separator lines, one per option. They are shown only when hasVideo is
   * set, and tapping one plays that option's meanings.
   */
  @BindView(R.id.rl_horn1)
  public RelativeLayout rlhorn1;
  @BindView(R.id.rl_horn2)
  public RelativeLayout rlhorn2;
  @BindView(R.id.rl_horn3)
  public RelativeLayout rlhorn3;
  @BindView(R.id.rl_horn4)
  public RelativeLayout rlhorn4;
  /**
   * Horn icons that startHornAnimation turns into a frame animation while that option's audio
   * plays.
   */
  @BindView(R.id.iv_horn1)
  public AppCompatImageView ivhorn1;
  @BindView(R.id.iv_horn2)
  public AppCompatImageView ivhorn2;
  @BindView(R.id.iv_horn3)
  public AppCompatImageView ivhorn3;
  @BindView(R.id.iv_horn4)
  public AppCompatImageView ivhorn4;
  @BindView(R.id.v_line1)
  public View vline1;
  @BindView(R.id.v_line2)
  public View vline2;
  @BindView(R.id.v_line3)
  public View vline3;
  @BindView(R.id.v_line4)
  public View vline4;

  /**
   * Appears in place of tvUnknown after the first wrong pick in mix mode. Tapping it reports
   * onContinue(true, rightIndex).
   */
  @BindView(R.id.tv_continue)
  public TextView tvContinue;

  /**
   * Answers the question as an unknown pick of the right option. clickBottomButton prefers this
   * button when it is visible.
   */
  @BindView(R.id.tv_unknown)
  public TextView tvUnknown;

  /**
   * Opens the skip confirmation dialog. It is hidden after the first wrong pick in mix mode.
   */
  @BindView(R.id.tv_skip_chn)
  public TextView tvSkipChn;

  /**
   * Reveal-meaning button. Its handler, installed by setShowMeaningClickListener, runs only while
   * canTouch is set and then hides the button.
   */
  @BindView(R.id.option_show_meaning)
  public TextView optionShowMeaning;

  /**
   * Row holding the bottom buttons. updateTextSizes gives it the same height dimension as the
   * option rows.
   */
  @BindView(R.id.rl_option_5)
  public RelativeLayout rlOption5;
  /**
   * Background image of the whole card, replaced through setBg and returned by getBgView.
   */
  @BindView(R.id.bg_option_root)
  public RoundImageView mOptionRoot;
  @BindView(R.id.rl_option_1)
  public RelativeLayout mRlOption1;
  @BindView(R.id.rl_option_2)
  public RelativeLayout mRlOption2;
  @BindView(R.id.rl_option_3)
  public RelativeLayout mRlOption3;
  @BindView(R.id.rl_option_4)
  public RelativeLayout mRlOption4;

  /**
   * Voice icons, one per option. The wrong-word and right-word callbacks show the shared reading
   * animation in these while a word is spoken.
   */
  @BindView(R.id.option_1_voice)
  public ImageView mOption1Voice;
  @BindView(R.id.option_2_voice)
  public ImageView mOption2Voice;
  @BindView(R.id.option_3_voice)
  public ImageView mOption3Voice;
  @BindView(R.id.option_4_voice)
  public ImageView mOption4Voice;

  /**
   * Background frames, one per option, collected as optionBackgroundViews. Answers recolor them,
   * and reset() restores them for the current theme.
   */
  @BindView(R.id.view_option1)
  public FrameLayout mViewOption1;
  @BindView(R.id.view_option2)
  public FrameLayout mViewOption2;
  @BindView(R.id.view_option3)
  public FrameLayout mViewOption3;
  @BindView(R.id.view_option4)
  public FrameLayout mViewOption4;

  /**
   * Meaning text per option. It holds the third element of the option triple, or after a reveal
   * the pronunciation-plus-meaning text from buildMeaningText.
   */
  @BindView(R.id.tv_option_1_meaning)
  public TextView tvOption1Meaning;
  @BindView(R.id.tv_option_2_meaning)
  public TextView tvOption2Meaning;
  @BindView(R.id.tv_option_3_meaning)
  public TextView tvOption3Meaning;
  @BindView(R.id.tv_option_4_meaning)
  public TextView tvOption4Meaning;

  /**
   * Clickable option frames. They also host the shared right-answer icon and serve as the anchor
   * for the meaning popup.
   */
  @BindView(R.id.fl_option1)
  public FrameLayout flOption1;
  @BindView(R.id.fl_option2)
  public FrameLayout flOption2;
  @BindView(R.id.fl_option3)
  public FrameLayout flOption3;
  @BindView(R.id.fl_option4)
  public FrameLayout flOption4;

  /**
   * Containers for the word text. They are hidden unless optionStyle is STYLE_ALT or a reveal
   * shows the word.
   */
  @BindView(R.id.ll_option_1_word)
  public LinearLayout mLlOption1;
  @BindView(R.id.ll_option_2_word)
  public LinearLayout mLlOption2;
  @BindView(R.id.ll_option_3_word)
  public LinearLayout mLlOption3;
  @BindView(R.id.ll_option_4_word)
  public LinearLayout mLlOption4;


  /**
   * Word text per option, taken from the Word in the first element of the option triple.
   */
  @BindView(R.id.tv_option_1_word)
  public TextView tvOption1Word;
  @BindView(R.id.tv_option_2_word)
  public TextView tvOption2Word;
  @BindView(R.id.tv_option_3_word)
  public TextView tvOption3Word;
  @BindView(R.id.tv_option_4_word)
  public TextView tvOption4Word;

  /**
   * Pronunciation text per option, from the second element of the triple. It is hidden when a
   * reveal switches the row to word and meaning.
   */
  @BindView(R.id.tv_option_1_character)
  public TextView tvOption1Character;
  @BindView(R.id.tv_option_2_character)
  public TextView tvOption2Character;
  @BindView(R.id.tv_option_3_character)
  public TextView tvOption3Character;
  @BindView(R.id.tv_option_4_character)
  public TextView tvOption4Character;

  @BindView(R.id.tv_hint)
  public TextView tvHint;

  /**
   * Five flags, all true after a reset. Slots 0-3 turn false once that option, or the right
   * option, has been picked. Slot 4 guards Continue so it fires only once. allStatesTrue reads all
   * five, so it is true only before any pick in the current question.
   */
  public List<Boolean> optionStates;

  /**
   * Set by applyDarkTheme and applyNormalTheme. When true, answers use the animated right, wrong
   * and icon effects, and reset() uses the dark backgrounds.
   */
  public boolean isNightMode;

  /**
   * The voice icon now showing hornAnimation, which stopVoiceAnimation hides. hornAnimation is a
   * single drawable, loaded once and moved from icon to icon.
   */
  public ImageView playingVoiceView;
  public AnimationDrawable hornAnimation;

  /**
   * Counts wrong picks in mix mode and is incremented before each onProgress call.
   * resetOptionStates sets it back to zero.
   */
  public int wrongCount;

  /**
   * True while a mix-mode question waits for Continue after a wrong pick. While it is set,
   * setTurnOnShowMixCheckMode does nothing.
   */
  public boolean hasPendingAnswer;

  /**
   * The option load started by the latest setQuestion. It is disposed before a new load begins, so
   * an older result cannot fill the rows later.
   */
  public Disposable pendingSubscription;

  /**
   * Told each time a horn's meaning audio starts playing.
   */
  public SoundResultCallBack soundResultCallback;

  /**
   * Time in milliseconds of the last click that isClickTooFast accepted.
   */
  public long lastClickTime;

  /**
   * Opens the detailed learning page for this word. It is passed as the word-tap action of the
   * meaning popup.
   */
  private void openWordDetail(Word word) {
    ActivityLauncher.openWordLearningBelong(getContext(), word.getWord(), "", 3, -1);
  }

  /**
   * Confirm action of the skip dialog. It ends the question the way a right answer does: it locks
   * touch, clears the pending flag, resumes the host and calls onRightAnswer. It then logs a "yes"
   * event with the exam key when the host is a ReviewActivity.
   */
  private void onCorrectChoice() {
    lockTouch();
    hasPendingAnswer = false;
    notifyPauseState(false);
    optionSelectListener.onRightAnswer(rightIndex);
    if (getContext() instanceof ReviewActivity){
      HashMap<String, String> params = ParamsMaps.of( "position","yes");
      params.put("booktag", ((ReviewActivity)getContext()).oldExamKey);
      TrackingHelper.uploadEventWithParams("examsexercises_choose_click", params);
    }
  }

  /**
   * Cancel action of the skip dialog. It only logs a "no" event under a ReviewActivity and leaves
   * the question and touch state unchanged.
   */
  private void onWrongChoice() {
    if (getContext() instanceof ReviewActivity){
      HashMap<String, String> params = ParamsMaps.of( "position","no");
      params.put("booktag", ((ReviewActivity)getContext()).oldExamKey);
      TrackingHelper.uploadEventWithParams("examsexercises_choose_click", params);
    }
  }

  /**
   * Night-mode wrong pick. It sets the wrong background at once, then fades the whole frame in
   * from alpha 0 to 1 over 200 ms.
   */
  private void setAnswerWrongAnimator(View rightView) {
    ValueAnimator anim = ValueAnimator.ofFloat(0, 1f);
    anim.setDuration(200);
    rightView.setBackground(getResources().getDrawable(R.drawable.bg_option_text_wrong_scene));
    anim.addUpdateListener(animation -> {
      float value = (float) animation.getAnimatedValue();
      rightView.setAlpha(value);
    });
    anim.start();
  }


  /**
   * Day mode sets the static wrong drawable with no animation.
   */
  private void setAnswerWrongBackground(View rightView) {
    if (isNightMode) {
      setAnswerWrongAnimator(rightView);
    } else {
      rightView.setBackgroundResource(R.drawable.bg_option_text_wrong);
    }
  }

  /**
   * Stops any running reading animation first, so only one icon animates at a time, then shows the
   * shared AnimationDrawable on imgVoice.
   */
  private void setVoiceImg(ImageView imgVoice) {
    stopVoiceAnimation();
    playingVoiceView = imgVoice;
    imgVoice.setVisibility(VISIBLE);
    // 加载朗读动画
    if (hornAnimation == null) {
      hornAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_iv_auto_read);
    }
    imgVoice.setImageDrawable(hornAnimation);
    hornAnimation.start();
  }

  /**
   * Flips the frame 180 degrees about its horizontal center line over 200 ms. Before layout,
   * getHeight() is 0, so the pivot would sit at the top edge.
   */
  private void setWrongAnimator(View wrongView) {
    PropertyValuesHolder rotationXHolder = PropertyValuesHolder.ofFloat("rotationX", 0, 180f);
    ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(wrongView, rotationXHolder);
    wrongView.setPivotY(wrongView.getHeight() / 2);
    animator1.setDuration(200);
    animator1.start();
  }

  /**
   * Only night mode does anything here; in day mode the frame stays unchanged.
   */
  private void setWrongBackground(View wrongView) {
    if (isNightMode) {
      setWrongAnimator(wrongView);
    }
  }

  /**
   * Chooses the label that showUnknownButton gives tvUnknown.
   */
  public boolean isFromEntryTest = false;

  // 原型颜色不同
  public int characterColorRes = R.color.option_text_character_color;
  /**
   * Checked by every click path. It stays false until setupOptions fills the rows and is cleared
   * by lockTouch when a question ends. Mix-mode option taps leave it set, so the user can keep
   * tapping.
   */
  public boolean canTouch = false;

  /**
   * In mix mode a wrong pick does not finish the question. Already-used options open a meaning
   * popup instead, and the user leaves through Continue.
   */
  public boolean isMixCheckMode;

  public OptionSelectListener optionSelectListener;

  public WordQuestionViewModel viewModel;

  /**
   * Host callbacks. onFinish ends a question after a right pick or a non-mix wrong pick.
   * onContinue follows Continue or the unknown button. onProgress reports mix-mode wrong picks and
   * popups. onRightAnswer follows the skip confirmation.
   */
  public interface OptionSelectListener {

    /**
     * @param rightOption 是否选择正确的选项
     */
    void onFinish(boolean rightOption, int rightIndex);

    void onContinue(boolean rightOption, int rightIndex);

    void onProgress(int wrongCount, int rightIndex);

    void onRightAnswer(int rightIndex);
  }

  /**
   * Only stores the style. The rows change on the next updateViewVisibility call, which
   * setupOptions and reset make.
   */
  public void setOptionTextStyle(int optionTextStyle) {
    Log.e("======setOption==", optionTextStyle + "");
    this.optionStyle = optionTextStyle;
  }

  /**
   * 四个选项
   */
  public List<Triple<Word, String, String>> options;

  /**
   * 是否另一种模式，目前为混合模式
   *
   * @param turnOnShowMixCheckMode
   */
  public void setTurnOnShowMixCheckMode(boolean turnOnShowMixCheckMode) {
    // While a mix-mode wrong pick waits for Continue, both the mode and the pick flags stay as
    // they are.
    if (hasPendingAnswer) {
      return;
    }
    isMixCheckMode = turnOnShowMixCheckMode;
    // Changing the mode also clears wrongCount and marks all five slots unused.
    resetOptionStates();
  }

  /**
   * Rebuilds the five-slot list when it is null or empty; otherwise it sets every existing flag
   * back to true.
   */
  public final void resetOptionStates() {
    wrongCount = 0;
    if (CollectionUtils.isEmpty(optionStates)) {
      initStates();
    } else {
      for (int i = 0; i < optionStates.size(); i++) {
        optionStates.set(i, true);
      }
    }
  }

  public void setOptionSelectListener(OptionSelectListener optionSelectListener) {
    this.optionSelectListener = optionSelectListener;
  }

  /**
   * Set by setQuestion. It decides which texts setupOptions and showOptionText fill,
   * STYLE_TYPE_MEANING or STYLE_TYPE_WORD; any other value fills none.
   */
  public int questionType;

  /**
   * Set once the right option has been revealed after a wrong pick, so later wrong picks do not
   * repeat that reveal. reset() clears it.
   */
  public boolean hasShownRightAnswer = false;
  /**
   * Slot 0-3 in options that holds the right answer.
   */
  public int rightIndex;
  /**
   * Width and height of the right-answer icon, in dp.
   */
  public static final int DEFAULT_ICON_DP = 16;
  public final String continueText = "继续";
  public final int rightBgRes = R.drawable.bg_option_text_right;
  public final int wrongBgRes = R.drawable.bg_option_text_wrong;
  /**
   * setOptions accepts only lists of exactly this size, and setupOptions fills this many rows.
   */
  public final int optionCount = 4;
  public String rightAnswerLottiePath = "lottie/answer/right_answer.json";
  /**
   * Index lists that bindOptionViews fills in slot order 0-3, so entry i of every list belongs to
   * option i.
   */
  public List<TextView> meaningViews;
  public List<TextView> characterViews;
  public List<TextView> wordViews;
  public List<FrameLayout> iconContainers;
  public List<FrameLayout> optionBackgroundViews;
  public List<LinearLayout> wordContainers;
  public List<ImageView> voiceViews;

  public List<AppCompatImageView> hornViews;
  /**
   * A single icon that showRightIcon moves from one option frame to another.
   */
  public ImageView rightAnswerIcon;
  public ImageView wrongAnswerIcon;

  //右对图片
  public int rightIconRes;
  public int wrongIconRes;

  /**
   * Length in milliseconds of the right-icon scale animation.
   */
  public final int animDuration = 200;
  /**
   * After a wrong pick, the right option's reveal starts this many milliseconds later; the wrong
   * feedback starts at once.
   */
  public final int rightAnimDelay = 300;

  /**
   * Decides whether showHornsAndLines and hideHornsAndLines do anything.
   */
  public boolean hasVideo = false;

  /**
   * A nonzero value switches the horns and lines to the blue look, and stopHornAnimation restores
   * the matching idle icon.
   */
  public int soundRes = 0;

  public OptionTextQuestionView(@NonNull Context context) {
    this(context, null);
  }

  public OptionTextQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Creates the per-option lists and reads index 0 of the OptionTextQuestionView styleable into
   * optionStyle. The TypedArray is recycled in finally even if reading fails, and the layout is
   * then inflated.
   */
  public OptionTextQuestionView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    meaningViews = new ArrayList<>(4);
    characterViews = new ArrayList<>(4);
    wordViews = new ArrayList<>(4);
    iconContainers = new ArrayList<>(4);
    optionBackgroundViews = new ArrayList<>(4);
    wordContainers = new ArrayList<>(4);
    voiceViews = new ArrayList<>(4);
    hornViews = new ArrayList<>(4);
    rightIconRes = R.drawable.ic_right_answer;
    wrongIconRes = R.drawable.ic_wrong_answer;
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OptionTextQuestionView);
    try {
      optionStyle = array.getInt(0, STYLE_TYPE_MEANING);
    } finally {
      array.recycle();
    }
    // initView must come after optionStyle is read, because bindOptionViews passes that value on.
    initView();
  }

  /**
   * Four option slots plus one slot for Continue, all starting true.
   */
  public final void initStates() {
    optionStates = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
      optionStates.add(true);
    }
  }

  /**
   * The context must be a FragmentActivity. The cast yields the activity-scoped
   * WordQuestionViewModel, which is shared with anything else that asks that activity for it.
   */
  public final void initView() {
    inflate(getContext(), R.layout.layout_option_text_question, this);
    // ButterKnife fills the @BindView fields and wires the @OnClick handler here. bindOptionViews
    // reads those fields, so it has to run afterwards.
    ButterKnife.bind(this);
    initStates();
    hasPendingAnswer = false;
    viewModel =
        ViewModelProviders.of((FragmentActivity) getContext()).get(WordQuestionViewModel.class);
    // 重组选项
    bindOptionViews();
    initRightIcon();
  }

  /**
   * Builds the one right-answer icon: 16 dp square, aligned to the right and centered vertically,
   * with a 20 dp right margin inside whichever frame it is added to.
   */
  public final void initRightIcon() {
    rightAnswerIcon = new ImageView(getContext());
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(ScreenUtils2.dp2px(DEFAULT_ICON_DP), ScreenUtils2.dp2px(DEFAULT_ICON_DP));
    params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
    params.rightMargin = ScreenUtils2.dp2px(20);
    rightAnswerIcon.setLayoutParams(params);
    rightAnswerIcon.setImageResource(rightIconRes);
  }

  /**
   * Applies sizes, then rebuilds each index list so that slot i of every list is option i.
   * Clearing each list first keeps a repeated call from growing it past four entries.
   */
  public final void bindOptionViews() {
    updateTextSizes();
    // 加入意思
    meaningViews.clear();
    meaningViews.add(tvOption1Meaning);
    meaningViews.add(tvOption2Meaning);
    meaningViews.add(tvOption3Meaning);
    meaningViews.add(tvOption4Meaning);
    // 加入原型
    characterViews.clear();
    characterViews.add(tvOption1Character);
    characterViews.add(tvOption2Character);
    characterViews.add(tvOption3Character);
    characterViews.add(tvOption4Character);
    wordViews.clear();
    wordViews.add(tvOption1Word);
    wordViews.add(tvOption2Word);
    wordViews.add(tvOption3Word);
    wordViews.add(tvOption4Word);
    iconContainers.clear();
    iconContainers.add(flOption1);
    iconContainers.add(flOption2);
    iconContainers.add(flOption3);
    iconContainers.add(flOption4);
    wordContainers.clear();
    wordContainers.add(mLlOption1);
    wordContainers.add(mLlOption2);
    wordContainers.add(mLlOption3);
    wordContainers.add(mLlOption4);
    voiceViews.clear();
    voiceViews.add(mOption1Voice);
    voiceViews.add(mOption2Voice);
    voiceViews.add(mOption3Voice);
    voiceViews.add(mOption4Voice);
    optionBackgroundViews.clear();
    optionBackgroundViews.add(mViewOption1);
    optionBackgroundViews.add(mViewOption2);
    optionBackgroundViews.add(mViewOption3);
    optionBackgroundViews.add(mViewOption4);
    hornViews.clear();
    hornViews.add(ivhorn1);
    hornViews.add(ivhorn2);
    hornViews.add(ivhorn3);
    hornViews.add(ivhorn4);
    setOptionTextStyle(optionStyle);
  }

  /**
   * Resets the pick flags and picks a random right slot. It then loads the option words on an IO
   * thread and delivers the result on the main thread. The subscription is bound to this view's
   * lifecycle and replaces any earlier one.
   */
  public void setQuestion(Question question, int questionType) {
    LogUtil.error("option view set option start!");
    if(question!=null&&question.mBaseWord!=null)
      LogUtil.error("option view set option word is: "+question.mBaseWord.getWord());
    LogUtil.debug("********************* SpiralLearnActivity setQuestion");
    this.questionType = questionType;

    resetOptionStates();
    hasPendingAnswer = false;
    // nextInt(4) yields 0 to 3, one value per option slot.
    final int correctPos = new Random().nextInt(4);
    // Disposes an unfinished earlier load so its words cannot overwrite this question's rows.
    if(pendingSubscription!=null && !pendingSubscription.isDisposed()){
      pendingSubscription.dispose();
    }
      pendingSubscription =
              viewModel.getOptionsObservable(question)
                      .compose(RxSchedulers.ioToMain())
                      .as(AutoDisposeUtils.bindLifecycle(this))
                      .subscribe(
                              words -> {
                                LogUtil.error("option view set option get data from model");
                                List<Triple<Word, String, String>> optionItems = null;
                                // Both types build the items and append an empty triple with a
                                // null word as slot 3. Example with distractors A, B, C:
                                // correctPos 1 turns A,B,C,empty into A,R,C,B, and correctPos 3
                                // turns it into A,B,C,R. Any other questionType leaves optionItems
                                // null and shows nothing.
                                switch (questionType) {
                                  case STYLE_TYPE_MEANING:
                                    optionItems = WordQuestionViewModel.buildQuestionItems(words);
                                    optionItems.add(new Triple<>(null, "", ""));
                                    setOptionTextStyle(STYLE_TYPE_MEANING);
                                    break;
                                  case STYLE_TYPE_WORD:
                                    optionItems = WordQuestionViewModel.buildQuestionItems(words);
                                    optionItems.add(new Triple<>(null, "", ""));
                                    setOptionTextStyle(STYLE_TYPE_WORD);
                                    break;
                                }
                                if (optionItems != null) {
                                  swapRightAnswer(question, optionItems, correctPos);
                                  setOptions(optionItems, correctPos);
                                  LogUtil.debug("********************* SpiralLearnActivity setData");
                                }
                              },
                              OptionTextQuestionView::onSetOptionError);
  }

  /**
   * A load failure is reported to the crash reporter as a caught exception and logged. The rows
   * keep their previous content.
   */
  public static void onSetOptionError(Throwable throwable) throws Exception {
    CrashReport.postCatchedException(new Throwable("OptionTextQuestionView error ", throwable));
    LogUtil.error("option view set option error: " + (throwable != null ? throwable.getMessage() : null));
  }

  /**
   * Accepts only a non-empty list of exactly optionCount (4) items. Otherwise it logs and reports
   * the error, and rightIndex, options and the rows stay as they were.
   */
  public void setOptions(List<Triple<Word, String, String>> options, int rightIndex) {
    boolean isSizeError = options.size() != optionCount;

    //** check option
    if (!CollectionUtils.isEmpty(options) && !isSizeError) {
      this.rightIndex = rightIndex;
      this.options = options;
      setupOptions();
    } else {
      LogUtil.error("option view set option option size error");
      CrashReport.postCatchedException(new Throwable(
          "OptionTextQuestionView" + "Empty data" + CollectionUtils.isEmpty(options)
              + " data.size() != QUESTION_SIZE " + isSizeError));
      if(!CollectionUtils.isEmpty(options)){
        CrashReport.postCatchedException(
                new Throwable("OptionTextQuestionView" + "Empty Cu.isEmpty(data) "));
        LogUtil.error("option view set option option size "+options.size());
      }
    }
  }

  /**
   * 把正确答案放到 rightIndex 位置，原有选项移到最后一个
   *
   * @param items
   */
  public final void swapRightAnswer(Question question, List<Triple<Word, String, String>> items, int rightIndex) {
    // The right item is rebuilt from the question's base word. Slot 3 must hold the null-word
    // placeholder that setQuestion appends. If the target slot is that placeholder it is simply
    // replaced; otherwise the displaced item moves into slot 3.
    Triple<Word, String, String> rightItem =
            WordQuestionViewModel.buildQuestionItem(question.mBaseWord);
    if(items.get(rightIndex).getFirst()==null){
      items.set(rightIndex,rightItem);
    }else {
      Triple<Word, String, String> lastItem = items.get(rightIndex);
      items.set(rightIndex, rightItem);
      items.set(3, lastItem);
    }
  }

  /**
   * setViewsVisibility also empties every TextView it touches, so this call clears the row texts
   * as well; setupOptions refills them afterwards.
   */
  public final void updateViewVisibility() {
    //默认
    if (optionStyle != STYLE_ALT) {
      setViewsVisibility(characterViews, VISIBLE);
      setViewsVisibility(wordContainers, View.GONE);
      setViewsVisibility(meaningViews, VISIBLE);
    } else {
      setViewsVisibility(characterViews, View.GONE);
      setViewsVisibility(wordContainers, VISIBLE);
      setViewsVisibility(meaningViews, View.GONE);
    }
  }

  /**
   * Stops the shared reading animation and hides the icon that showed it. It does nothing when
   * neither has been set.
   */
  public final void stopVoiceAnimation() {
    // 停止上一个
    if (hornAnimation != null) {
      hornAnimation.stop();
    }
    if (playingVoiceView != null) {
      playingVoiceView.setVisibility(GONE);
    }
  }

  /**
   * Clears what the previous question left behind before filling the rows: reading animation,
   * right icon, texts and the wrong-word listener. Touch is enabled only when options is set, and
   * the horns appear last.
   */
  public final void setupOptions() {
    stopVoiceAnimation();
    clearRightIcon();
    updateViewVisibility();
    releaseWrongCallback();
    if (options != null) {
      for (int i = 0; i < optionCount; i++) {
        //默认
        switch (questionType) {
          // MEANING rows show the pronunciation and the meaning; WORD rows show the word, which
          // needs a non-null Word in every slot.
          case STYLE_TYPE_MEANING:
            String pronouce = options.get(i).getSecond();
            characterViews.get(i).setText(pronouce);
            String meaning = options.get(i).getThird();
            meaningViews.get(i).setText(meaning);
            break;
          case STYLE_TYPE_WORD:
            String word = options.get(i).getFirst().getWord();
            wordViews.get(i).setText(word);
            break;

        }
      }
      canTouch = true;
    }
    showHornsAndLines();
  }

  /**
   * 音标加意思
   *
   * @param pos
   * @return
   */
  public final SpannableStringBuilder buildMeaningText(int pos) {
    // 音标
    String pronounce = options.get(pos).getSecond();
    // Example: the pronunciation "/kæt/" (5 chars) gets a 12 dp size span over 0..5. The meaning
    // appended after it stays outside the span, because an exclusive-exclusive span does not grow
    // at its end, so the meaning keeps the view's own size. An empty pronunciation gives the
    // meaning alone.
    SpannableStringBuilder builder = new SpannableStringBuilder();
    if (!TextUtils.isEmpty(pronounce)) {
      builder.append(pronounce);
      // 设置字号
      builder.setSpan(new AbsoluteSizeSpan(ScreenUtils2.dp2px(12)), 0, builder.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // 意思
    builder.append(options.get(pos).getThird());
    return builder;
  }

  /**
   * Grows the word from scale 0 to 1, anchored at its bottom-left, over 200 ms after delay. Texts
   * and visibility are set inside the update listener, so the row changes only once the delay
   * ends. The pronunciation view (originView) is hidden as the word and the combined meaning
   * appear.
   */
  public final void startWordAnimation(TextView wordView, String wordText, long delay,
      LinearLayout wordParent, TextView meaningView, SpannableStringBuilder builder,
      TextView originView) {
    if (wordView == null) {
      return;
    }
    final ValueAnimator anim = ValueAnimator.ofFloat(0, 1f);
    wordView.setPivotX(0);
    wordView.setPivotY(wordView.getHeight());
    anim.setDuration(200);
    anim.setStartDelay(delay);
    anim.addUpdateListener(animation -> {
      float value = (float) animation.getAnimatedValue();
      wordView.setScaleX(value);
      wordView.setScaleY(value);
      wordView.setText(wordText);
      meaningView.setText(builder);
      if (wordParent.getVisibility() == View.GONE) {
        wordParent.setVisibility(VISIBLE);
      }
      if (meaningView.getVisibility() == View.GONE) {
        meaningView.setVisibility(VISIBLE);
      }
      if (originView.getVisibility() == VISIBLE) {
        originView.setVisibility(GONE);
      }
    });
    anim.start();
  }

  /**
   * Every click path returns early while touch is locked.
   */
  public void lockTouch() {
    canTouch = false;
  }

  public void unlockTouch() {
    canTouch = true;
  }

  public final void clearRightIcon() {
    removeRightIconView();
  }

  /**
   * 添加对应的正确图标
   *
   * @param isRightOption
   */
  public final void showRightIcon(boolean isRightOption, FrameLayout option, int delay) {
    // Only a right option with a frame gets the icon. The icon is removed from its earlier frame
    // first, since a view may have only one parent. It starts hidden so that night mode can reveal
    // it through the scale animation.
    if (option != null && isRightOption) {
      removeRightIconView();
      rightAnswerIcon.setVisibility(GONE);
      option.addView(rightAnswerIcon);
    } else {
      return;
    }
    if (isNightMode) {
      animateRightIcon(rightAnswerIcon, delay);
    } else {
      rightAnswerIcon.setVisibility(VISIBLE);
    }
  }

  /**
   * The cast assumes the icon's parent is a FrameLayout, which holds as long as only showRightIcon
   * adds it to a view.
   */
  public final void removeRightIconView() {
    // 清楚对图
    if (rightAnswerIcon != null) {
      if (rightAnswerIcon.getParent() != null) {
        ((FrameLayout) rightAnswerIcon.getParent()).removeView(rightAnswerIcon);
      }
    }
  }

  /**
   * Shrinks the icon from twice its size to normal over animDuration (200 ms), after delay when it
   * is positive. The icon becomes visible only when the animation starts, so it stays hidden
   * during the delay.
   */
  public final void animateRightIcon(ImageView rightIcon, int delay) {
    final PropertyValuesHolder pvh1 =
        PropertyValuesHolder.ofFloat("scaleX", 2.0f, 1.0f);
    final PropertyValuesHolder pvh2 =
        PropertyValuesHolder.ofFloat("scaleY", 2.0f, 1.0f);
    final ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(rightIcon, pvh1, pvh2);
    anim.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        rightIcon.setVisibility(VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {

      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    if (delay > 0) {
      anim.setStartDelay(delay);
    }
    anim.setDuration(animDuration);
    anim.start();
  }

  /**
   * Fades the frame from alpha 0 to 1 over 200 ms after delay. The right background is set in
   * onAnimationStart rather than now, so the frame keeps its old background throughout the delay.
   */
  public final void setRightAnimator(View rightView, long delay) {
    ValueAnimator anim = ValueAnimator.ofFloat(0, 1f);
    anim.setDuration(200);
    anim.setStartDelay(delay);
    anim.addUpdateListener(animation -> {
      float value = (float) animation.getAnimatedValue();
      rightView.setAlpha(value);
    });
    anim.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        rightView.setBackground(getResources().getDrawable(R.drawable.bg_option_text_right_scene));
      }

      @Override
      public void onAnimationEnd(Animator animation) {

      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    anim.start();
  }

  /**
   * Day mode sets the static right drawable at once and ignores delay.
   */
  public final void setRightBackground(View rightView, long delay) {
    if (isNightMode) {
      setRightAnimator(rightView, delay);
    } else {
      rightView.setBackgroundResource(R.drawable.bg_option_text_right);
    }
  }

  /**
   * Reapplies text sizes and heights from dimension resources, which can differ per configuration.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // 设置字体大小
    updateTextSizes();
  }

  /**
   * Every size is a pixel value from a dimension resource, applied with COMPLEX_UNIT_PX, so no
   * further scaling takes place. Heights are written into the existing layout params. The option
   * frames, their background frames and the bottom row all use option_text_view_height.
   */
  public final void updateTextSizes() {
    int mTextSize1 = ScreenUtil.getDimenPx(R.dimen.option_item_meaning_size);
    int charSize = ScreenUtil.getDimenPx(R.dimen.option_item_character_size);
    int wordSize = ScreenUtil.getDimenPx(R.dimen.option_item_word_size);
    // 获取item高度
    int itemHeight = ScreenUtil.getDimenPx(R.dimen.option_text_view_height);
    int itemHeight2 = ScreenUtil.getDimenPx(R.dimen.option_text_view_height);
    int voiceSize = ScreenUtil.getDimenPx(R.dimen.option_5_content_font_size);
    int option5Height = ScreenUtil.getDimenPx(R.dimen.option_5_content_height);
    int voiceSize2 = ScreenUtil.getDimenPx(R.dimen.option_1_voice_size);
    tvOption1Meaning.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
    tvOption2Meaning.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
    tvOption3Meaning.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
    tvOption4Meaning.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
    tvOption1Character.setTextSize(TypedValue.COMPLEX_UNIT_PX, charSize);
    tvOption2Character.setTextSize(TypedValue.COMPLEX_UNIT_PX, charSize);
    tvOption3Character.setTextSize(TypedValue.COMPLEX_UNIT_PX, charSize);
    tvOption4Character.setTextSize(TypedValue.COMPLEX_UNIT_PX, charSize);
    tvOption1Word.setTextSize(TypedValue.COMPLEX_UNIT_PX, wordSize);
    tvOption2Word.setTextSize(TypedValue.COMPLEX_UNIT_PX, wordSize);
    tvOption3Word.setTextSize(TypedValue.COMPLEX_UNIT_PX, wordSize);
    tvOption4Word.setTextSize(TypedValue.COMPLEX_UNIT_PX, wordSize);

    flOption1.getLayoutParams().height = itemHeight;
    flOption2.getLayoutParams().height = itemHeight;
    flOption3.getLayoutParams().height = itemHeight;
    flOption4.getLayoutParams().height = itemHeight;
    rlOption5.getLayoutParams().height = itemHeight2;
    tvContinue.setTextSize(TypedValue.COMPLEX_UNIT_PX, voiceSize);
    tvContinue.getLayoutParams().height = option5Height;
    tvUnknown.setTextSize(TypedValue.COMPLEX_UNIT_PX, voiceSize);
    tvUnknown.getLayoutParams().height = option5Height;
    mViewOption1.getLayoutParams().height = itemHeight;
    mViewOption2.getLayoutParams().height = itemHeight;
    mViewOption3.getLayoutParams().height = itemHeight;
    mViewOption4.getLayoutParams().height = itemHeight;
    mOption1Voice.getLayoutParams().height = voiceSize2;
    mOption2Voice.getLayoutParams().height = voiceSize2;
    mOption3Voice.getLayoutParams().height = voiceSize2;
    mOption4Voice.getLayoutParams().height = voiceSize2;
  }

  public void setShowMeaningVisibility(boolean isVisible) {
    if (isVisible) {
      optionShowMeaning.setVisibility(VISIBLE);
    } else {
      optionShowMeaning.setVisibility(GONE);
    }
  }

  /**
   * The wrapper ignores clicks while touch is locked and hides the button after each click it
   * passes on.
   */
  public void setShowMeaningClickListener(View.OnClickListener listener) {
    optionShowMeaning.setOnClickListener(v -> {
      if (listener != null && canTouch) {
        listener.onClick(v);
        optionShowMeaning.setVisibility(GONE);
      }
    });
  }

  public void setHintVisibility(boolean isVisible) {
    if (isVisible) {
      tvHint.setVisibility(VISIBLE);
    } else {
      tvHint.setVisibility(GONE);
    }
  }

  /**
   * Takes a View visibility constant such as VISIBLE or GONE.
   */
  public void setSkipVisible(int state) {
    tvSkipChn.setVisibility(state);
  }

  /**
   * Restyles the fixed elements for the dark theme and sets isNightMode, which later answers read
   * to choose the animated effects. It loops over four entries of each index list, so
   * bindOptionViews must already have filled them.
   */
  @Override
  public void applyDarkTheme() {
    Log.e("=====applyDarkTheme=", "applyDarkTheme");
    isNightMode = true;
    tvHint.setBackgroundResource(R.drawable.bg_notify_night);
    tvHint.setTextColor(Color.parseColor("#99FFFFFF"));
    mViewOption1.setBackground(ResourceUtils.getDrawable(R.drawable.option_answer_bg_icon_dark));
    mViewOption1.setForeground(ResourceUtils.getDrawable(R.drawable.tv_option_preess_bg_dark));
    mViewOption2.setBackground(ResourceUtils.getDrawable(R.drawable.option_answer_bg_icon_dark));
    mViewOption2.setForeground(ResourceUtils.getDrawable(R.drawable.tv_option_preess_bg_dark));
    mViewOption3.setBackground(ResourceUtils.getDrawable(R.drawable.option_answer_bg_icon_dark));
    mViewOption3.setForeground(ResourceUtils.getDrawable(R.drawable.tv_option_preess_bg_dark));
    mViewOption4.setBackground(ResourceUtils.getDrawable(R.drawable.option_answer_bg_icon_dark));
    mViewOption4.setForeground(ResourceUtils.getDrawable(R.drawable.tv_option_preess_bg_dark));
    tvUnknown.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv4_alpha_70));
    tvUnknown.setBackground(ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg_dark));
    tvSkipChn.setTextColor(ResourceUtils.getColor(R.color.color_737086));
    tvSkipChn.setCompoundDrawablesWithIntrinsicBounds(null,
        getResources().getDrawable(R.drawable.img_skip_chn_dark), null, null);
    optionShowMeaning.setCompoundDrawablesWithIntrinsicBounds(null,
        getResources().getDrawable(R.drawable.img_hint_dark), null, null);
    optionShowMeaning.setTextColor(ResourceUtils.getColor(R.color.color_737086));
    tvContinue.setTextColor(ResourceUtils.getColor(R.color.white));
    tvContinue.setBackgroundResource(R.drawable.bg_thought_show_option_dark);
    for (int i = 0; i < 4; i++) {
      meaningViews.get(i).setTextColor(ResourceUtils.getColor(R.color.white));
      characterViews.get(i).setTextColor(ResourceUtils.getColor(R.color.color_80ffffff));
      wordViews.get(i).setTextColor(ResourceUtils.getColor(R.color.white));
    }
  }

  /**
   * Reverses applyDarkTheme, so later answers go back to the static backgrounds.
   */
  @Override
  public void applyNormalTheme() {
    Log.e("======applyNormalTheme=", "applyNormalTheme");
    isNightMode = false;
    tvHint.setBackgroundResource(R.drawable.bg_notify);
    tvHint.setTextColor(getResources().getColor(R.color.color_notify_text));
    mViewOption1.setBackground(ResourceUtils.getDrawable(R.drawable.option_answer_bg_icon));
    mViewOption1.setForeground(ResourceUtils.getDrawable(R.drawable.tv_option_preess_bg));
    mViewOption2.setBackground(ResourceUtils.getDrawable(R.drawable.option_answer_bg_icon));
    mViewOption2.setForeground(ResourceUtils.getDrawable(R.drawable.tv_option_preess_bg));
    mViewOption3.setBackground(ResourceUtils.getDrawable(R.drawable.option_answer_bg_icon));
    mViewOption3.setForeground(ResourceUtils.getDrawable(R.drawable.tv_option_preess_bg));
    mViewOption4.setBackground(ResourceUtils.getDrawable(R.drawable.option_answer_bg_icon));
    mViewOption4.setForeground(ResourceUtils.getDrawable(R.drawable.tv_option_preess_bg));
    tvUnknown.setBackground(ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg));
    tvUnknown.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
    tvSkipChn.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
    optionShowMeaning.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
    tvSkipChn.setCompoundDrawablesWithIntrinsicBounds(null,
        getResources().getDrawable(R.drawable.img_skip_chn), null, null);
    optionShowMeaning.setCompoundDrawablesWithIntrinsicBounds(null,
        getResources().getDrawable(R.drawable.img_hint), null, null);
    tvContinue.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
    tvContinue.setBackgroundResource(R.drawable.bg_thought_show_option);
    for (int i = 0; i < 4; i++) {
      wordViews.get(i).setTextColor(ResourceUtils.getColor(R.color.fast_learn_word_color));
      characterViews.get(i).setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
      meaningViews.get(i).setTextColor(ResourceUtils.getColor(R.color.fast_learn_word_color));
    }
  }

  /**
   * Returns the rows to their unanswered look for the current theme. It clears texts through
   * updateViewVisibility, removes the icon, stops reading, restores backgrounds and clears view
   * animations. It also lets the next wrong pick reveal the right answer again. Pick flags and
   * touch are left unchanged.
   */
  public void reset() {
    Log.e("======reset==", "reset");
    updateViewVisibility();
    clearRightIcon();
    stopVoiceAnimation();
    for (FrameLayout option : optionBackgroundViews) {
      option.setBackgroundResource(
          isNightMode ? R.drawable.option_answer_bg_icon_dark : R.drawable.option_answer_bg_icon);
      option.clearAnimation();
    }
    hasShownRightAnswer = false;
  }

  /**
   * 有视频时展示选项对应的喇叭和分割线
   */
  public final void showHornsAndLines() {
    // Does nothing unless hasVideo is set. A zero soundRes leaves the horns and lines with their
    // current look.
    if (hasVideo) {
      rlhorn1.setVisibility(VISIBLE);
      rlhorn2.setVisibility(VISIBLE);
      rlhorn3.setVisibility(VISIBLE);
      rlhorn4.setVisibility(VISIBLE);
      vline1.setVisibility(VISIBLE);
      vline2.setVisibility(VISIBLE);
      vline3.setVisibility(VISIBLE);
      vline4.setVisibility(VISIBLE);
      if (soundRes != 0) {
        ivhorn1.setBackgroundResource(R.drawable.icon_horn_blue);
        ivhorn2.setBackgroundResource(R.drawable.icon_horn_blue);
        ivhorn3.setBackgroundResource(R.drawable.icon_horn_blue);
        ivhorn4.setBackgroundResource(R.drawable.icon_horn_blue);
        vline1.setBackgroundColor(getResources().getColor(R.color.color_DBDCFF));
        vline2.setBackgroundColor(getResources().getColor(R.color.color_DBDCFF));
        vline3.setBackgroundColor(getResources().getColor(R.color.color_DBDCFF));
        vline4.setBackgroundColor(getResources().getColor(R.color.color_DBDCFF));
      }
    }
  }

  /**
   * onAnswerSelected calls this first, so the horns disappear as soon as any option is picked.
   */
  public final void hideHornsAndLines() {
    if (hasVideo) {
      rlhorn1.setVisibility(GONE);
      rlhorn2.setVisibility(GONE);
      rlhorn3.setVisibility(GONE);
      rlhorn4.setVisibility(GONE);
      vline1.setVisibility(GONE);
      vline2.setVisibility(GONE);
      vline3.setVisibility(GONE);
      vline4.setVisibility(GONE);
    }
  }

  /**
   * 判断两次点击的间隔
   *
   * @return true 点击过快，false 可以点击
   */
  public boolean isClickTooFast() {
    // Example: after a click accepted at 1000 ms, one at 1300 ms is rejected (300 < 500) and
    // lastClickTime stays 1000, so one at 1600 ms is accepted (600). Only accepted clicks move
    // lastClickTime. A zero or negative gap counts as not too fast.
    long time = System.currentTimeMillis();
    long time2 = time - lastClickTime;
    if (time2 > 0 && time2 < 500) {
      return true;
    }
    lastClickTime = time;
    return false;
  }

  /**
   * 选项被选中后更新展示并回调结果
   *
   * @param optionIndex 当前选择的选项
   */
  public void onAnswerSelected(int optionIndex, boolean isUnknownOption) {
    // onOptionClicked clears the pick flags only after this method returns. allStatesTrue() here
    // therefore still reflects the state before this pick and is true only for the first pick of
    // the question.
    hideHornsAndLines();
    boolean isRightSelection = optionIndex == rightIndex ? true : false;
    int size = meaningViews.size();
    // In mix mode, the icon and reading animation left by earlier picks stay on screen.
    if (!isMixCheckMode) {
      clearRightIcon();
      stopVoiceAnimation();
    }
    for (int i = 0; i < size; i++) {
      TextView optionView = null;
      // Only STYLE_TYPE_MEANING and STYLE_TYPE_WORD pick a view here; it is the text that gets
      // dimmed in rows other than the right one.
      switch (optionStyle) {
        case STYLE_TYPE_MEANING:
          optionView = meaningViews.get(i);
          break;
        case STYLE_TYPE_WORD:
          optionView = wordViews.get(i);
          break;
      }
      // A right pick, including the unknown button, which passes rightIndex, turns the right row
      // white and gives it the right background and icon. Other rows dim. An unknown pick skips
      // the dimming and the sound, and it keeps the bottom button and hint visible.
      if (isRightSelection) {
        if (i == rightIndex) {
          if (!isUnknownOption) {
            playVoice(R.raw.answer_right);
          }
          // 正确答案
          setRightBackground(optionBackgroundViews.get(i), 0);
          int color = ResourceUtils.getColor(R.color.white);
          wordViews.get(i).setTextColor(color);
          meaningViews.get(i).setTextColor(color);
          characterViews.get(i).setTextColor(color);
          showRightIcon(true, iconContainers.get(i), 0);
        } else {
          if (!isUnknownOption) {
            int color = ResourceUtils.getColor(R.color.color_4dffffff);
            optionView.setTextColor(color);
            characterViews.get(i).setTextColor(color);
          }
        }
        if (!isUnknownOption) {
          tvUnknown.setVisibility(INVISIBLE);
          tvHint.setVisibility(INVISIBLE);
        }
      } else {
        // 展示正确答案
        if (i == rightIndex) {
          // On a wrong pick the right row turns white every time. Its background and reveal run
          // only once per question, starting rightAnimDelay later.
          int color = ResourceUtils.getColor(R.color.white);
          wordViews.get(i).setTextColor(color);
          meaningViews.get(i).setTextColor(color);
          characterViews.get(i).setTextColor(color);
          // 点击错误需要先展示正确答案
          if (!hasShownRightAnswer) {
            setRightBackground(optionBackgroundViews.get(i), rightAnimDelay);
            // 展示意思,三者同时展示
            showOptionText(i, false, true);
            hasShownRightAnswer = true;
          }
        } else if (i == optionIndex) {
          // A second or later wrong pick in mix mode only reveals that option's word and meaning,
          // without the wrong background. The first wrong pick, and any wrong pick outside mix
          // mode, also gets the wrong background and white text.
          if (isMixCheckMode && !allStatesTrue()) {
            // 展示意思,三者同时展示
            showOptionText(i, isMixCheckMode, false);
          } else {
            // 选择错误，展示意思
            setAnswerWrongBackground(optionBackgroundViews.get(i));
            int color = ResourceUtils.getColor(R.color.white);
            wordViews.get(i).setTextColor(color);
            meaningViews.get(i).setTextColor(color);
            characterViews.get(i).setTextColor(color);
            // 展示意思,三者同时展示
            showOptionText(i, isMixCheckMode, false);
          }
        }
      }
    }
    // Four outcomes. The unknown button continues. A first wrong pick in mix mode pauses and plays
    // the wrong word, then the right word. A later wrong pick in mix mode pauses and plays the
    // picked word. Anything else locks touch and finishes the question.
    if (optionSelectListener != null) {
      // 返回结果，判断是否播放
      if (isUnknownOption) {
        lockTouch();
        hasPendingAnswer = false;
        notifyPauseState(false);
        optionSelectListener.onContinue(false, rightIndex);
      } else {
        // Example in mix mode with the right answer in slot 0: a first wrong pick on slot 2 calls
        // onProgress(1, 0) and shows Continue. A later pick on slot 3 calls onProgress(2, 0).
        // Tapping slot 0 or 2 again opens the meaning popup instead, because their flags are now
        // false.
        if (isMixCheckMode && allStatesTrue() && !isRightSelection) {
          // 第一次选择错误,展示
          tvUnknown.setVisibility(INVISIBLE);
          tvContinue.setVisibility(VISIBLE);
          tvSkipChn.setVisibility(GONE);
          notifyPauseState(true);
          optionSelectListener.onProgress(++wrongCount, rightIndex);
          hasPendingAnswer = true;
          playWrongWordSequence(optionIndex, rightIndex, options.get(optionIndex).getFirst(),
              options.get(rightIndex).getFirst());
        } else if (isMixCheckMode && !isRightSelection) {
          // 第二，三次选择
          optionSelectListener.onProgress(++wrongCount, rightIndex);
          notifyPauseState(true);
          TTSAudioPlayer.getFocusPlayer()
              .playUrl(WordUtils.getWordAudioUrl(options.get(optionIndex).getFirst(), 0), true);
          hasPendingAnswer = true;
        } else {
          lockTouch();
          notifyPauseState(false);
          optionSelectListener.onFinish(isRightSelection, rightIndex);
          hasPendingAnswer = false;
        }
      }
    }
  }

  /**
   * 通知暂停
   *
   * @param isPause
   */
  public final void notifyPauseState(boolean isPause) {
    // Forwards to the host's setMixCheck only when the host activity is a BaseLearnActivity. The
    // value is true while a mix-mode wrong pick waits for Continue and false when the question
    // ends.
    if (ViewUtils.getAppCompatActivity(getContext()) instanceof BaseLearnActivity) {
      ((BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext())).setMixCheck(isPause);
    }
  }

  /**
   * 同步展示三者数据
   *
   * @param index
   */
  public final void showOptionText(int index, boolean showWordAndMeaningForce, boolean isRightOption) {
    // Outside mix mode, and without the force flag, the row is refilled in its normal form.
    // Otherwise it switches to the word plus pronunciation and meaning, animated in night mode,
    // with the right option starting rightAnimDelay later. That combined form reads the Word in
    // slot index.
    if (!isMixCheckMode && !showWordAndMeaningForce) {
      switch (questionType) {
        case STYLE_TYPE_MEANING:
          String pronounce = options.get(index).getSecond();
          characterViews.get(index).setText(pronounce);
          String meaning = options.get(index).getThird();
          meaningViews.get(index).setText(meaning);
          break;
        case STYLE_TYPE_WORD:
          String word = options.get(index).getFirst().getWord();
          wordViews.get(index).setText(word);
          break;
      }
    } else {
      if (isNightMode) {
        // 展示动画
        long delay = isRightOption ? rightAnimDelay : 0;
        startWordAnimation(wordViews.get(index), options.get(index).getFirst().getWord(), delay,
            wordContainers.get(index), meaningViews.get(index), buildMeaningText(index),
            characterViews.get(index));
      } else {
        // 不用动画
        wordViews.get(index).setText(options.get(index).getFirst().getWord());
        wordContainers.get(index).setVisibility(VISIBLE);
        meaningViews.get(index).setVisibility(VISIBLE);
        characterViews.get(index).setVisibility(GONE);
        meaningViews.get(index).setText(buildMeaningText(index));
      }
    }
  }

  /**
   * 先播放选错的单词，播完后再播放正确的单词
   *
   * @param wrongWord   用户选择错误的单词需要播放
   * @param rightWord   正确单词
   * @param optionIndex 展示数据使用
   * @param rightIndex
   */
  public final void playWrongWordSequence(int optionIndex, int rightIndex, Word wrongWord,
      Word rightWord) {
    // The sequence starts with the wrong word under wrongWordCallback, whose onComplete registers
    // rightWordCallback and plays the right word. Both callbacks get their slot and word before
    // playback starts, because their onStart reads optionIndex.
    TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
    TTSAudioPlayer instance = TTSAudioPlayer.getFocusPlayer();
    instance.removeListener(wrongWordCallback);
    instance.addListener(wrongWordCallback);
    wrongWordCallback.optionIndex = optionIndex;
    wrongWordCallback.optionWord = wrongWord;
    rightWordCallback.optionIndex = rightIndex;
    rightWordCallback.optionWord = rightWord;
    instance.playUrl(WordUtils.getWordAudioUrl(wrongWord, 0), true);
  }

  /**
   * Without a network connection it only shows an error toast. Otherwise it stops the focus player
   * and queues one audio URL per meaning of the option's word. The horn animates from onStart
   * until playback completes, fails or stops.
   */
  public final void playOptionSound(int optionIndex) {
    // 判断网络
    if (!NetworkUtils2.isConnected()) {
      ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_error_all));
      return;
    }
    final Triple<Word, String, String> optionData = options.get(optionIndex);
    List<String> meaningList = WordQuestionViewModel.getMeaningList(optionData.getFirst());
    ArrayList<String> meaningUrlList = new ArrayList<>();
    for (String meaning : meaningList) {
      meaningUrlList.add(WordUtils.buildWordAudioUrl(optionData.getFirst().getWord(), meaning, 1));
    }

    TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
    TTSAudioPlayer.getFocusPlayer().playQueueWithListener(meaningUrlList, new PlaybackCallback() {
      @Override
      public void onStart() {
        if (soundResultCallback != null) {
          soundResultCallback.onSoundResult();
        }
        startHornAnimation(optionIndex);
      }

      @Override
      public void onComplete() {
        stopHornAnimation(optionIndex);
      }

      @Override
      public void onPrepared() {

      }

      @Override
      public void onError(int what, @Nullable Bundle extra) {
        stopHornAnimation(optionIndex);
      }

      @Override
      public void onStop() {
        stopHornAnimation(optionIndex);
      }

      @Override
      public void onPause() {

      }

      @Override
      public void onBufferingUpdate(MediaPlayer mp, int percent) {

      }
    });
  }

  /**
   * 开启自动朗读时播放对应的音效
   *
   * @param voiceResId 音效资源
   */
  public void playVoice(int voiceResId) {
    // Plays the effect only when the user's auto-read setting is on, using the plain player rather
    // than the focus player.
    boolean autoReadMineOn = UserSettings.getInstance().isAutoReadMineOn();
    if (autoReadMineOn) {
      TTSAudioPlayer.getPlainPlayer().playRawResource(voiceResId);
    }
  }

  /**
   * The cast requires horn_anim to load as an AnimationDrawable.
   */
  public final void startHornAnimation(int optionIndex) {
    hornViews.get(optionIndex).setBackgroundResource(R.drawable.horn_anim);
    AnimationDrawable anim = (AnimationDrawable) hornViews.get(optionIndex).getBackground();
    anim.start();
  }

  /**
   * Acts only while the horn's background is an AnimationDrawable, so repeated stop events do
   * nothing further. The idle icon follows soundRes.
   */
  public final void stopHornAnimation(int optionIndex) {
    final View horn = hornViews.get(optionIndex);
    if (horn.getBackground() instanceof AnimationDrawable) {
      AnimationDrawable anim = (AnimationDrawable) horn.getBackground();
      anim.stop();
      if(soundRes!=0){
        horn.setBackgroundResource(R.drawable.icon_horn_blue);
      }else{
        horn.setBackgroundResource(R.drawable.icon_horn);
      }
    }
  }

  /**
   * Code entry points for the option taps. Each passes its option frame as the anchor for the
   * popup.
   */
  public void onOption1Clicked() {
    onOptionClicked(0, flOption1);
  }

  public void onOption2Clicked() {
    onOptionClicked(1, flOption2);
  }

  public void onOption3Clicked() {
    onOptionClicked(2, flOption3);
  }

  public void onOption4Clicked() {
    onOptionClicked(3, flOption4);
  }

  /**
   * 触发当前显示的底部按钮
   */
  public void clickBottomButton() {
    // tvUnknown takes priority when both buttons are visible; when neither is visible, nothing
    // happens.
    if (tvUnknown.getVisibility() == VISIBLE) {
      onUnknownClicked();
    } else if (tvContinue.getVisibility() == VISIBLE) {
      onContinueClicked();
    }
  }

  /**
   * 点击继续
   */
  public void onContinueClicked() {
    // Touch is locked even when slot 4 is already false. That flag lets onContinue(true, ...) fire
    // at most once until the flags are reset. The unknown button reports false instead.
    if (!canTouch) {
      LogUtil.debug("OptionTextView canTouch" + canTouch);
      return;
    }
    lockTouch();
    if (optionStates.get(4)) {
      hasPendingAnswer = false;
      optionSelectListener.onContinue(true, rightIndex);
      notifyPauseState(false);
      optionStates.set(4, false);
    }
  }

  /**
   * 点击了不认识
   */
  public void onUnknownClicked() {
    // Handled as a pick of the right option with isUnknownOption set. Outside mix mode touch locks
    // first, and onAnswerSelected then locks it again and calls onContinue(false, rightIndex).
    if (!canTouch || isClickTooFast()) {
      LogUtil.debug("OptionTextView canTouch" + canTouch);
      return;
    }
    if (!isMixCheckMode) {
      lockTouch();
    }
    onAnswerSelected(rightIndex, true);
    optionStates.set(rightIndex, false);
  }

  /**
   * ANDs all five flags, including the Continue slot.
   */
  public final boolean allStatesTrue() {
    boolean isAllStatesTrue = true;
    for (int i = 0; i < 5; i++) {
      isAllStatesTrue &= optionStates.get(i);
    }
    return isAllStatesTrue;
  }

  public void onOptionClicked(int realIndex, View target) {
    // Steps run in this order: gate, lock (outside mix mode only), popup check, answer, then mark
    // both the picked slot and the right slot as used. Because the right slot gets marked, tapping
    // the right option after a wrong pick in mix mode opens its popup instead of answering.
    if (!canTouch || isClickTooFast()) {
      LogUtil.debug("OptionTextView canTouch" + canTouch);
      return;
    }
    if (!isMixCheckMode) {
      lockTouch();
    }
    if (showMeaningPopup(target, realIndex)) return;
    onAnswerSelected(realIndex, false);
    optionStates.set(realIndex, false);
    optionStates.set(rightIndex, false);
  }

  public final boolean showMeaningPopup(View target, int realIndex) {
    // Applies only in mix mode and only to a slot already used. The bounds' y is shifted up by the
    // status bar height, and x is set to the view's horizontal center. Returning true makes the
    // caller skip answering.
    if (!optionStates.get(realIndex) && isMixCheckMode) {
      // 展示意思
      ViewUtils.ViewBounds viewBounds = ViewUtils.getViewBounds(target);
      // 系统高度修正
      int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
      viewBounds.y = viewBounds.y - statusBarHeight;
      Triple<Word, String, String> tuple = options.get(realIndex);
      Word first = tuple.getFirst();
      // 放在中间
      showMeaningDialog(target, first, viewBounds.x + viewBounds.width / 2, viewBounds.y);
      return true;
    }
    return false;
  }

  public void hideCover() {
    mCover.setVisibility(GONE);
  }

  /**
   * The last meaning popup. It is dismissed before a new one opens, so this view shows at most one
   * at a time.
   */
  public Dialog meaningDialog;

  /**
   * Reports progress with wrongCount unchanged, speaks the word on the focus player, then shows
   * the word dialog at the given point. The host must be a BaseLearnActivity for the cast, and
   * tapping the word in the dialog runs openWordDetail.
   */
  public final void showMeaningDialog(View target, Word word, int clickX, int clickY) {
    if (meaningDialog != null) {
      meaningDialog.dismiss();
    }
    if (optionSelectListener != null) {
      optionSelectListener.onProgress(wrongCount, rightIndex);
    }
    // 触发播放音频
    TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.getWordAudioUrl(word, 0), true);
    BaseLearnActivity baseLearnActivity =
        (BaseLearnActivity) ViewUtils.getAppCompatActivity(getContext());
    meaningDialog = SearchResultDialog.showWordDialog(baseLearnActivity, PageType.PAGE_LEARN.code,
        target, word, false, this::openWordDetail, null, 0, clickX, clickY, null);
    meaningDialog.show();
  }

  public ImageView getBgView() {
    return mOptionRoot;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

  }

  public void hideHint() {
    tvHint.setVisibility(GONE);
  }

  public void setUnknowTextColor(int color) {
    tvUnknown.setTextColor(color);
  }

  public View getUnknownView(){
    return tvUnknown;
  }

  public void setBg(int resId) {
    mOptionRoot.setImageResource(resId);
  }

  public void clearState() {
  }

  public void setHasVideo(boolean hasVideo) {
    this.hasVideo = hasVideo;
  }

  public void setHintClickListener(OnClickListener listener) {
    // The wrapper runs only while canTouch is set. It hides the hint and logs an event whose
    // source depends on the host. ReviewActivity gives gym when learnFlow is 32768 and review
    // otherwise. LearnActivity gives learn when getCurrentLearnFlow2() is 1 and consolidate
    // otherwise. SpiralLearnActivity gives learn, and any other host logs nothing.
    tvHint.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null && canTouch) {
          listener.onClick(view);
          tvHint.setVisibility(GONE);
          String page = null;
          if (getContext() instanceof ReviewActivity) {
            if (((ReviewActivity) getContext()).learnFlow == 32768) {
              page = "gym";
            } else {
              page = "review";
            }
          } else if (getContext() instanceof LearnActivity) {
            if (((LearnActivity) getContext()).getCurrentLearnFlow2() != 1) {
              page = "consolidate";
            } else {
              page = "learn";
            }
          } else if (getContext() instanceof SpiralLearnActivity) {
            page = "learn";
          }
          if (page != null) {
            HashMap<String, String> params = ParamsMaps.of( "source",page);
            // The model is concise when the learn mode is 2, otherwise live_action.
            params.put("model", ReciteSettings.getInstance().getLearnMode() == 2 ?"concise":"live_action");
            TrackingHelper.uploadEventWithParams("question_prompts_icon_click", params);
          }
        }
      }
    });
  }

  public void setSoundResultCallBack(SoundResultCallBack soundResultCallback) {
    this.soundResultCallback = soundResultCallback;
  }

  public void setSoundRes(int resId) {
    this.soundRes = resId;
  }

  public void setUnknownBg(boolean isNight) {
  }

  @Override
  public void onDetachedFromWindow() {
    // When the view leaves the window, both word callbacks are unregistered and any playback on
    // the focus player is stopped.
    super.onDetachedFromWindow();
    TTSAudioPlayer instance = TTSAudioPlayer.getFocusPlayer();
    instance.removeListener(wrongWordCallback);
    instance = TTSAudioPlayer.getFocusPlayer();
    instance.removeListener(rightWordCallback);
    instance.stopIfPlaying();
  }

  @OnClick({R.id.fl_option1, R.id.fl_option2, R.id.fl_option3, R.id.fl_option4, R.id.tv_continue,
      R.id.tv_unknown, R.id.tv_skip_chn, R.id.rl_horn1, R.id.rl_horn2, R.id.rl_horn3, R.id.rl_horn4})
  public void onViewClicked(View view) {
    // ButterKnife routes every option, button and horn tap here. For horn taps this canTouch check
    // is the only gate, and Continue has no debounce of its own.
    if (!canTouch) {
      LogUtil.debug("OptionTextView canTouch" + canTouch);
      return;
    }
    switch (view.getId()) {
      case R.id.fl_option1:
        onOptionClicked(0, view);
        break;
      case R.id.fl_option2:
        onOptionClicked(1, view);
        break;
      case R.id.fl_option3:
        onOptionClicked(2, view);
        break;
      case R.id.fl_option4:
        onOptionClicked(3, view);
        break;
      case R.id.tv_continue:
        onContinueClicked();
        break;
      case R.id.tv_unknown:
        onUnknownClicked();
        break;
      case R.id.tv_skip_chn:
        showSkipDialog();
        break;
      case R.id.rl_horn1:
        playOptionSound(0);
        break;
      case R.id.rl_horn2:
        playOptionSound(1);
        break;
      case R.id.rl_horn3:
        playOptionSound(2);
        break;
      case R.id.rl_horn4:
        playOptionSound(3);
        break;
    }
  }

  public final void showSkipDialog() {
    // Confirming runs onCorrectChoice, which ends the question; cancelling only logs. The host
    // must be a BaseActivity to supply the fragment manager. Touch stays enabled while the dialog
    // is open.
    if (!canTouch || isClickTooFast()) {
      LogUtil.debug("OptionTextView canTouch" + canTouch);
      return;
    }
    new SelectDialog.Builder().setContent("本轮跳过所有该题型的练习？").setOnPositive(
        this::onCorrectChoice).setPositiveText("确定").setOnNegative(this::onWrongChoice)
        .create().show(((BaseActivity) getContext()).getSupportFragmentManager());

  }

  public void setViewsVisibility(List<? extends View> views, int visibility) {
    // Along with visibility, it clears the text of each TextView; layouts such as the word
    // containers only change visibility.
    for (View textView : views) {
      textView.setVisibility(visibility);
      if (textView instanceof TextView) {
        ((TextView) textView).setText("");
      }
    }
  }

  public void setFromEntryTest(boolean isFromEntryTest) {
    // Also resets the bottom area, showing tvUnknown and hiding Continue.
    this.isFromEntryTest = isFromEntryTest;
    showUnknownButton();
  }

  public final void showUnknownButton() {
    // The label depends on isFromEntryTest.
    tvUnknown.setVisibility(VISIBLE);
    tvContinue.setVisibility(GONE);
    if (isFromEntryTest) {
      tvUnknown.setText("看答案");
    } else {
      tvUnknown.setText("记不清");
    }
  }

  /**
   * 默认处理
   */
  public static class WordPlaybackCallback implements PlaybackCallback {

    /**
     * No-op base for the two word callbacks, which override only the events they need.
     * playWrongWordSequence sets the slot and word before playback.
     */
    public int optionIndex;
    public Word optionWord;

    @Override
    public void onStart() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(int what, @Nullable Bundle extra) {

    }

    @Override
    public void onStop() {

    }
  }

  /**
   * First step of the wrong-then-right sequence: it animates the voice icon of the wrong slot. On
   * completion it unregisters itself; if the view is still shown, it registers rightWordCallback
   * and plays the right word, otherwise it stops the animation. On error or stop it only
   * unregisters and stops the animation.
   */
  public WordPlaybackCallback wrongWordCallback = new WordPlaybackCallback() {

    @Override
    public void onStart() {
      setVoiceImg(voiceViews.get(optionIndex));
    }

    @Override
    public void onComplete() {
      TTSAudioPlayer.getFocusPlayer().removeListener(wrongWordCallback);
      if (isShown()) {
        TTSAudioPlayer instance = TTSAudioPlayer.getFocusPlayer();
        instance.addListener(rightWordCallback);
        instance.playUrl(WordUtils.getWordAudioUrl(rightWordCallback.optionWord, 0), true);
      } else {
        stopVoiceAnimation();
      }
    }

    @Override
    public void onError(int what, @Nullable Bundle extra) {
      TTSAudioPlayer.getFocusPlayer().removeListener(wrongWordCallback);
      stopVoiceAnimation();
    }

    @Override
    public void onStop() {
      TTSAudioPlayer.getFocusPlayer().removeListener(wrongWordCallback);
      stopVoiceAnimation();
    }
  };

  /**
   * Second step: it animates the voice icon of the right slot and unregisters itself when playback
   * completes, fails or stops.
   */
  public WordPlaybackCallback rightWordCallback = new WordPlaybackCallback() {

    @Override
    public void onStart() {
      setVoiceImg(voiceViews.get(optionIndex));
    }

    @Override
    public void onComplete() {
      TTSAudioPlayer.getFocusPlayer().removeListener(rightWordCallback);
      stopVoiceAnimation();
    }

    @Override
    public void onError(int what, @Nullable Bundle extra) {
      TTSAudioPlayer.getFocusPlayer().removeListener(rightWordCallback);
      stopVoiceAnimation();
    }

    @Override
    public void onStop() {
      TTSAudioPlayer.getFocusPlayer().removeListener(rightWordCallback);
      stopVoiceAnimation();
    }
  };

  /**
   * 释放停留回调
   */
  public void releaseWrongCallback() {
    // Called from setupOptions, so the previous question's wrong-word callback is no longer
    // registered when new options appear.
    TTSAudioPlayer.getFocusPlayer().removeListener(wrongWordCallback);
  }
}
