/*
 * Shows a word's Chinese explanation and asks the user to type its English spelling, with
 * phonetics, pronunciation audio and a keyboard-aware layout. setData loads the question and opens
 * the keyboard; each edit passes through the TextWatcher, which enables the commit button and
 * clears feedback from the last attempt. The button and the IME Done action both reach onCommit:
 * in input state 1 it runs checkSpelling, and in state 2 (answered correctly) it reports the
 * answer end through goToNextQuestion. Event-bus registration and keyboard tracking begin in
 * onAttachedToWindow and end in onDetachedFromWindow.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.navigation.NormalThemeListener;

import app.event.EmptyBean19;
import app.event.EmptyBean5;
import app.event.CollectWordEvent;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.teaching.PrimaryUtils;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.KeyboardHeightProvider;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;


import app.question.PhoneticInfo;
import app.question.Question;

import answer.QuestionState;

import app.player3.PlaybackCallback;

import view2.GestureHandler;

import com.torlalin.enviornment.rxbus.RxBus;

import java.util.List;

/**
 * Theme switching reaches this view through applyDarkTheme and applyNormalTheme; both clear the
 * input and recolour every themed child.
 */
public class ChnSpellEngQuestionView2 extends BaseQuestionView implements NormalThemeListener {

    @BindView(R.id.root_layout_chn_spell)
    public ConstraintLayout rootView;

    @BindView(R.id.et_input)
    public AppCompatEditText etInput;

    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;

    @BindView(R.id.bt_commit)
    public TextView btCommit;

    @BindView(R.id.tv_card)
    public AppCompatTextView tvCard;

    @BindView(R.id.tv_phonetic)
    public AppCompatTextView tvPhonetic;

    @BindView(R.id.iv_play)
    public AppCompatImageView ivPlay;

    @BindView(R.id.iv_voice_tip)
    public AppCompatImageView ivVoiceTip;

    @BindView(R.id.tv_content_interpretation)
    public AppCompatTextView tvContentInterpretation;

    @BindView(R.id.ll_voice_play_tip)
    public LinearLayoutCompat llVoicePlayTip;

    @BindView(R.id.tv_voice_tip)
    public AppCompatTextView tv_voice_tip;

    @BindView(R.id.ll_voice_tip)
    public LinearLayoutCompat llVoiceTip;

    @BindView(R.id.tv_voice_play_tip)
    public AppCompatTextView tvVoicePlayTip;

    @BindView(R.id.iv_input_tips)
    public TextView ivInputTips;

    @BindView(R.id.tv_chn_spell_error_tip)
    public AppCompatTextView tvChnSpellErrorTip;

    @BindView(R.id.ll_chn_spell_error_tip)
    public LinearLayout llChnSpellErrorTip;

    @BindView(R.id.rl_voice_tip)
    public RelativeLayout rlVoiceTip;

    @BindView(R.id.sv_input)
    public MyScrollView svInput;

    @BindView(R.id.title_question_view)
    public TitleQuestionView titleQuestionView;

    @BindView(R.id.tv_input)
    public AppCompatTextView tvInput;

    /**
     * Single-element flag array whose index 0 is true while the dark theme is applied;
     * updateInputColor and familiarBtn.loadFamiliarState read it, so it must exist before either
     * theme method runs.
     */
    public boolean[] nightModeFlags;

    public Question currentQuestion; // 当前问题对象
    /**
     * Assigned in ttsListener.onStart only when the play icon's drawable is an AnimationDrawable,
     * and stopped when playback stops, completes or fails.
     */
    public AnimationDrawable speakingAnim;

    // 当前音标样式，英音还是美音
    public int accentType;

    // 音标集合 美(2) 英(1)
    public List<PhoneticInfo> phonetics;

    /**
     * Passed as the score in every QuestionStateImpl built here, and compared with the question
     * type in onCommit to decide whether the streak counter and answerListener2 are updated.
     */
    public final int defaultScore = 256;
    /**
     * Set true by setData and false once the familiar button reports a non-zero state.
     */
    public boolean questionLoaded;  // 相关参数是否加载到该View
    /**
     * Built during construction, before initViews, from the activity that ViewUtils resolves from
     * this view's context.
     */
    public KeyboardHeightProvider keyboardHelper = new KeyboardHeightProvider(ViewUtils.getAppCompatActivity(getContext()));
    public boolean keyboardShown = false;
    /**
     * Becomes true only when checkSpelling succeeds while attemptCount is at most 1; resetInput
     * clears it, and its value is what gets reported at answer end.
     */
    public boolean correctFirstTry = false;  // 第一次是否输对
    /**
     * True while the spelling error tip is visible; the TextWatcher then keeps only newly typed
     * characters and hides the tip.
     */
    public boolean spellErrorShown;
    public ParentSimpleCardViewModel viewModel;

    /**
     * Keeps the bottom bar above the soft keyboard and limits the scrollable input's height to the
     * space that is left.
     */
    public KeyboardHeightProvider.KeyboardListener keyboardListener = new KeyboardHeightProvider.KeyboardListener() {

        /**
         * 键盘显示
         */
        @Override
        public void onKeyboardChanged(double screenHeight, int keyboardHeight, int offset) {

            // The bottom bar must sit in a ConstraintLayout for this cast to succeed.
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) rlBottom.getLayoutParams();

            // For example, screenHeight 2000, keyboardHeight 1200 and offset 0 give 800, so the
            // bar's bottom margin becomes 10dp plus 800px; Math.abs keeps the margin from going
            // negative.
            int absHeight = (int) Math.abs(screenHeight - keyboardHeight - offset);
            lp.bottomMargin = ScreenUtils2.dp2px(10) + absHeight;
            rlBottom.setLayoutParams(lp);
            keyboardShown = true;
            // 调整输入区域的最大高度，至少保留一行
            int yourDesireHeight = Math.max(etInput.getLineHeight(), (int) (ScreenUtils.getScreenHeight(getContext()) - lp.bottomMargin - rlBottom.getHeight() - rlVoiceTip.getHeight() - tvContentInterpretation.getHeight() - ScreenUtils2.dpToPxFloat(getContext(), 130) - ScreenUtils2.getStatusBarHeight(getContext()) - ScreenUtils2.dp2px(50)));
            // The input's maximum height is the screen height minus the new bottom margin, the
            // heights of the bottom bar, voice tip and explanation, 130dp, the status bar and
            // 50dp. Math.max raises any smaller or negative result to one line height.
            svInput.setMaxHeight(yourDesireHeight);
        }

        /**
         * 键盘隐藏
         */
        @Override
        public void onKeyboardClosed() {

            // When the keyboard closes, the bottom margin returns to a fixed 18dp and only
            // keyboardShown is cleared; the input's maximum height keeps its last value.
            ViewGroup.MarginLayoutParams lp2 = (ConstraintLayout.LayoutParams) rlBottom.getLayoutParams();
            lp2.bottomMargin = ScreenUtils2.dp2px(18);
            rlBottom.setLayoutParams(lp2);
            keyboardShown = false;
        }
    };


    /**
     * Set through setSelectAnswerAnimListener and called only from onCommit, on a first-try
     * correct answer to a question whose type equals defaultScore.
     */
    public BaseQuestionView.AnswerCheckListener answerListener2; // 回答监听器，在答对第一次时回调

    public void setSelectAnswerAnimListener(BaseQuestionView.AnswerCheckListener listener) {
        this.answerListener2 = listener;
    }


    public ChnSpellEngQuestionView2(@NonNull Context context) {
        super(context);
    }

    public ChnSpellEngQuestionView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ChnSpellEngQuestionView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        // setData and the cancel listener call viewModel.isReview(), so they depend on this branch
        // having run.
        if (getContext() instanceof BaseActivity) {
            viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);
        }

        // Must be created before the theme calls below, because both of them write index 0.
        nightModeFlags = new boolean[]{false};


        // Dark theme is used when the learn-mode setting is 1 or night mode is on. The TextWatcher
        // is not attached yet, so resetInput inside the theme methods does not trigger it.
        if (ReciteSettings.getInstance().getLearnMode() == 1 || NightModeUtils.getInstance().isNightModeEnabled()) {
            applyDarkTheme();
        } else {
            applyNormalTheme();
        }

        accentType = ReciteSettings.getInstance().getPhoneticType();
        // The hint button clears any error tip and empties the input. It then shows the
        // syllabified word as the hint and plays the audio. The order matters: setText("")
        // triggers afterTextChanged, which clears the hint and swaps the voice views back, so the
        // hint and refreshPhonetic(true) have to come after it.
        ivInputTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (llChnSpellErrorTip.getVisibility() == VISIBLE) {
                    llChnSpellErrorTip.setVisibility(GONE);
                    spellErrorShown = false;
                    updateInputColor();
                }
                etInput.setText("", TextView.BufferType.EDITABLE);
                etInput.setHint(getSyllableWord());
                refreshPhonetic(true);
            }
        });
        // The commit button starts dimmed and unclickable; the TextWatcher enables it once there
        // is input.
        btCommit.setAlpha(0.3F);

        tvCard.setOnClickListener(this::onCardClick);
        // The commit button goes to onCommit through onPlayClick, while ivPlay goes to
        // onCheckClick, which only replays the audio.
        btCommit.setOnClickListener(this::onPlayClick);
        btCommit.setClickable(false);
        llVoiceTip.setOnClickListener(this::onVoiceTipClick);

        tvVoicePlayTip.setOnClickListener(this::onAccentToggle);
        ivPlay.setOnClickListener(this::onCheckClick);

        // These two settings make long input wrap over as many lines as needed instead of
        // scrolling sideways.
        etInput.setHorizontallyScrolling(false);
        etInput.setMaxLines(Integer.MAX_VALUE);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //获取字符串变化之后的start 和 count , 和 start再后面count个字符就是新增的字符串

                textStart = start;
                textCount = count;

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After a correct answer or an error tip, the whole text is replaced by just the
                // inserted range. For example, "aple" marked wrong plus a typed "p" at the end
                // gives start 4, count 1, so the text becomes "p". The listener is detached around
                // setText so this method does not run again on its own change; a deletion clears
                // everything.
                if (inputState == 2 || spellErrorShown) { //答对或提示错误之后，只保留新输入的内容
                    etInput.removeTextChangedListener(this);
                    if (textCount > 0) { //有新的字符串输入 ，只输出文本 textStart 和 textCount之间的字符
                        String result = s.toString().substring(textStart, textStart + textCount);
                        etInput.setText(result);
                        etInput.setSelection(result.length());
                    } else {//删除的情况 , 全部删掉
                        etInput.setText("");
                    }
                    etInput.addTextChangedListener(this);
                }
                if (spellErrorShown) {
                    llChnSpellErrorTip.setVisibility(GONE);
                    spellErrorShown = false;
                }
                // Any colour set by checkSpelling is replaced by the theme colour on the next
                // edit, so correct or wrong colouring lasts only until the user types again.
                updateInputColor();
                // If an edit makes the word no longer correct after a correct answer, the view
                // returns to input state 1. The hint button and the editable field come back, the
                // syllable display hides, and the button reads "提交" again.
                if (inputState == 2 && !isSpellCorrect()) {
                    ivInputTips.setVisibility(VISIBLE);
                    inputState = 1;
                    tvInput.setText("");
                    tvInput.setVisibility(GONE);
                    etInput.setVisibility(VISIBLE);
                    etInput.setSelection(etInput.getText().length());
                    etInput.requestFocus();
                    btCommit.setText("提交");
                }

                // && binds tighter than ||, so the button is enabled when the text is non-empty or
                // when the syllable display is visible (answered state), even if the field is
                // empty.
                if (s != null && !TextUtils.isEmpty(s.toString()) && s.toString().length() > 0 || tvInput.getVisibility() == VISIBLE) {
                    btCommit.setClickable(true);
                    btCommit.setAlpha(1F);
                } else {
                    btCommit.setClickable(false);
                    btCommit.setAlpha(0.3f);
                }

                // Every edit shows the voice tip again, hides the accent toggle, clears the hint
                // and resets the recorded range for the next change.
                llVoiceTip.setVisibility(VISIBLE);
                llVoicePlayTip.setVisibility(GONE);
                etInput.setHint("");
                textStart = 0;
                textCount = 0;
            }
        });
        etInput.setOnEditorActionListener(this::onEditorAction);

        // Only tablets move the title and input according to orientation.
        if (ScreenUtil.isPadDevice()) {
            Configuration configuration = getResources().getConfiguration();
            adjustLayoutForOrientation(configuration);
        }
    }

    /**
     * 切换英音/美音
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void globalPronounceUpdateEvent(EmptyBean5 eb) {
        // Re-reads the accent setting and updates the phonetic text without playing audio.
        accentType = ReciteSettings.getInstance().getPhoneticType();
        refreshPhonetic(false);
    }

    // 刷新音标，需要时播放发音
    public final void refreshPhonetic(boolean isPlay) {
        String phoneticText;
        // accentType 2 selects US; any other value falls through to UK. When phonetics exist they
        // are bracketed, for example "a,b" becomes "[a,b]", with a -2dp top margin and 16dp text.
        // Otherwise a placeholder is shown with 0 margin and 14dp text.
        if (accentType == 2) {
            tvVoicePlayTip.setText("美");
            phoneticText = getPhoneticText(2);
            if (!TextUtils.isEmpty(phoneticText)) {

                phoneticText = "[" + phoneticText + "]";
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvPhonetic.getLayoutParams();
                layoutParams.topMargin = ScreenUtils2.dp2px(-2);
                tvPhonetic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvPhonetic.getLayoutParams();
                layoutParams.topMargin = ScreenUtils2.dp2px(0);
                tvPhonetic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                phoneticText = "暂无美式音标";
            }
        } else {
            tvVoicePlayTip.setText("英");
            phoneticText = getPhoneticText(1);
            if (!TextUtils.isEmpty(phoneticText)) {

                phoneticText = "[" + phoneticText + "]";
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvPhonetic.getLayoutParams();
                layoutParams.topMargin = ScreenUtils2.dp2px(-2);
                tvPhonetic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvPhonetic.getLayoutParams();
                layoutParams.topMargin = ScreenUtils2.dp2px(0);
                tvPhonetic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                phoneticText = "暂无英式音标";
            }
        }
        tvPhonetic.setText(phoneticText);
        // Playing swaps the voice tip for the accent toggle, which the next edit swaps back.
        if (isPlay) {
            llVoiceTip.setVisibility(GONE);
            llVoicePlayTip.setVisibility(VISIBLE);
            playWordAudio();
        }
    }

    /**
     * Plays a raw sound only when the auto-read setting is on, stopping whatever the plain player
     * is playing first.
     */
    public void playVoiceResource(int resourceId) {
        if (UserSettings.getInstance().isAutoReadMineOn()) {
            TTSAudioPlayer.getPlainPlayer().stopIfPlaying();
            TTSAudioPlayer.PlainPlayerHolder.INSTANCE.playRawResource(resourceId);
        }
    }


    /**
     * Written by onTextChanged and consumed, then reset to 0, by afterTextChanged.
     */
    public int textStart, textCount;

    /**
     * 更新输入框的颜色
     */
    public final void updateInputColor() {
        // Restores the theme text colour and overwrites the correct or error colour from
        // checkSpelling.
        if (nightModeFlags[0] == true) {
            etInput.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            etInput.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keyboard tracking is tied to the window, and onDetachedFromWindow stops it. That method
        // also unregisters the event bus subscription made here.
        RxBus.getDefault().register(this);
        keyboardHelper.startListening(keyboardListener);
        // Focuses the input as soon as the view is attached, so typing can start without a tap.
        etInput.requestFocus();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ScreenUtil.isPadDevice()) {
            adjustLayoutForOrientation(newConfig);
        }

        // Updates the keyboard helper's full height in pixels from the new configuration, so later
        // keyboard offsets use the current orientation's screen height.
        keyboardHelper.setFullHeight(ScreenUtils2.dp2px(newConfig.screenHeightDp));
    }

    /**
     * Landscape sets vertical biases 0 for the title and 40 for the input, portrait 50 and 100.
     * Each change goes through its own ConstraintBuilder and is skipped unless that child has
     * constraint layout params.
     */
    public final void adjustLayoutForOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (titleQuestionView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                new ConstraintBuilder(rootView).beginBuild().setVerticalBias(R.id.title_question_view, 0).applyOriginal();
            }

            if (svInput.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                new ConstraintBuilder(rootView).beginBuild().setVerticalBias(R.id.sv_input, 40).applyOriginal();
            }
        } else {
            if (titleQuestionView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                new ConstraintBuilder(rootView).beginBuild().setVerticalBias(R.id.title_question_view, 50).applyOriginal();
            }

            if (svInput.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                new ConstraintBuilder(rootView).beginBuild().setVerticalBias(R.id.sv_input, 100).applyOriginal();
            }
        }
    }

    /**
     * 拿到音标，最多两个
     */
    public final String getPhoneticText(int phoneticType) {
        // Joins the phonetics of the requested type with commas, skipping null entries and
        // stopping after two. For example, UK "a", US "b", UK "c", UK "d" with type 1 gives "a,c".
        // An empty or null list gives "".
        StringBuilder phoneticText = new StringBuilder();
        if (!CollectionUtils.isEmpty(phonetics)) {
            int showCount = 0;
            for (PhoneticInfo item : phonetics) {
                if (item != null && item.getType() == phoneticType) {
                    if (phoneticText.length() > 0) {
                        phoneticText.append(",");
                    }
                    phoneticText.append(item.getPhonetic());
                    showCount++;
                    if (showCount >= 2) {
                        break;
                    }
                }
            }
        }
        return phoneticText.toString();
    }

    @Override
    public void onDetachedFromWindow() {
        // Keyboard tracking and the bus subscription are released before the base class detaches,
        // mirroring onAttachedToWindow.
        keyboardHelper.stopListening();
        RxBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void setData(Question question) {
        // A null question is ignored and the previous question's state is kept.
        if (question == null) {
            return;
        }
        // Attaches the double-click listener inherited from the base view.
        GestureHandler.attach(this, null, doubleClickListener);
        this.currentQuestion = question;
        // Clearing answerEnded lets goToNextQuestion report this question once.
        answerEnded = false;
        questionLoaded = true;
        if (familiarBtn != null) {
            familiarBtn.setVisibility(VISIBLE);
            familiarBtn.loadState(question);
            familiarBtn.setFamiliarRunnning(false);
        }
        // The keyboard is requested on the input's queue after 150 ms rather than immediately.
        etInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 150);

        phonetics = question.mBaseWord.getPhoneticStructure();
        tvContentInterpretation.setText(WordUtils.getMixCnExplain(question.mBaseWord, true));
        // Progress uses the inherited questionCount and the number of types set in the word's done
        // state; viewModel must be non-null here.
        titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), viewModel.isReview()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_chn_spell_eng_question2;
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener l) {
        if (familiarBtn != null) {
            // Wraps the caller's listener. A non-zero state marks the question unloaded and calls
            // onAnswerSelected before forwarding; state 0 reopens the keyboard after forwarding.
            familiarBtn.setOnMasterClickListener(new FamiliarBtn.MasterClickListener() {
                @Override
                public void onStateChanged(int state, boolean fromUser) {
                    if (state != 0) {
                        questionLoaded = false;
                        onAnswerSelected(questionCount);
                    }
                    l.onStateChanged(state, fromUser);
                    if (state == 0) {
                        showKeyboard();
                    }
                }

                @Override
                public void onMasterClick() {

                }

            });

            familiarBtn.setOnCancelListener(new FamiliarBtn.CancelListener() {
                @Override
                public void onCancel() {
                    // After 150 ms, the keyboard reopens only inside ReviewActivity, when no next
                    // word remains and questionCount is greater than the done-state count.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (questionCount > answer.QuestionState.countSetTypes(currentQuestion.mBaseWord.getQuestionDoneState(), viewModel.isReview())
                                    && getContext() instanceof ReviewActivity
                                    && !((ReviewActivity) getContext()).hasNextWord()) {
                                showKeyboard();
                            }
                        }
                    }, 150);
                }
            });
        }
    }

    /**
     * 收藏单词时收起键盘
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectWordEvent(CollectWordEvent e) {
        hideKeyboard();
    }

    @Override
    public void applyDarkTheme() {
        // The TextWatcher fires on resetInput only when the theme changes after initViews, because
        // it is attached later in that method.
        titleQuestionView.resetProgress();
        resetInput(); // 清空输入框

        // The flag is set before updateInputColor so that the dark text colour is chosen.
        nightModeFlags[0] = true;
        updateInputColor();
        tvContentInterpretation.setTextColor(Color.parseColor("#FFFFFF"));
        btCommit.setTextColor(Color.parseColor("#FFFFFF"));
        btCommit.setBackgroundResource(R.drawable.bg_chn_spell_eng_dark);
        tvVoicePlayTip.setBackgroundResource(R.drawable.bg_voice_dark);
        tv_voice_tip.setTextColor(Color.parseColor("#FFFFFF"));
        tv_voice_tip.setAlpha(0.3f);

        llVoiceTip.setBackgroundResource(R.drawable.bg_voice_tip_dark);

        tvVoicePlayTip.setTextColor(Color.parseColor("#80FFFFFF"));
        tvPhonetic.setTextColor(Color.parseColor("#80FFFFFF"));

        familiarBtn.loadFamiliarState(currentQuestion, nightModeFlags[0],true);
        etInput.setHintTextColor(Color.parseColor("#33FFFFFF"));
        ivInputTips.setTextColor(Color.parseColor("#99FFFFFF")); // 提示信息

        ivVoiceTip.setImageResource(R.drawable.icon_eng_write_tip_default_dark_theme1);
        etInput.setHint("");
        invalidate();
    }

    @Override
    public void applyNormalTheme() {
        titleQuestionView.restoreProgress();
        resetInput(); // 清空输入框

        // The flag is cleared before updateInputColor so that the light theme's text colour is
        // chosen.
        nightModeFlags[0] = false;
        updateInputColor();
        tvContentInterpretation.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        btCommit.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        btCommit.setBackgroundResource(R.drawable.bg_chn_spell_eng_nomal);
        tvVoicePlayTip.setBackgroundResource(R.drawable.bg_voice_light);

        tv_voice_tip.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        tv_voice_tip.setAlpha(1f);
        llVoiceTip.setBackgroundResource(R.drawable.bg_voice_tip);
        tvVoicePlayTip.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        tvPhonetic.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));

        etInput.setHintTextColor(ResourceUtils.getColor(R.color.option_text_character_color));

        familiarBtn.loadFamiliarState(currentQuestion, nightModeFlags[0],true);

        ivInputTips.setTextColor(getResources().getColor(R.color.color_notify_text));
        ivVoiceTip.setImageResource(R.drawable.icon_eng_write_tip_default_light1);
        etInput.setHint("");
        invalidate();
    }

    /**
     * Clears the text and the first-try flag and shows the hint button again; attemptCount and
     * inputState keep their values.
     */
    public void resetInput() {
        etInput.setText(""); // 清空输入框
        correctFirstTry = false;
        ivInputTips.setVisibility(VISIBLE);
    }

    @Override
    public int getOptionViewHeight() {
        return 0;
    }

    @Override
    public void onAnswerSelected(int questionCount) {

    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public void onStartFamiliar() {

    }

    @Override
    public void onCancelAction() {

    }


    /**
     * Reloads the familiar button with the current question and theme flag before the next
     * question.
     */
    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(currentQuestion, nightModeFlags[0],true);
        }
    }

    @Override
    public void setBlurBg(int resourceId) {

    }

    @Override
    public void setBlurBg(Bitmap bm) {

    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(etInput);
    }

    public void showKeyboard() {
        KeyboardUtils.showKeyboard(etInput);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideKeyBoardEvent(EmptyBean19 e) {
        hideKeyboard();
    }

    /**
     * Set to 2 by checkSpelling on success and back to 1 by the TextWatcher when an edit breaks
     * the spelling; onCommit branches on it.
     */
    public int inputState = 1;  //1 为输入状态，2为答对状态

    /**
     * Without a question or word this returns false; otherwise the comparison rules are those of
     * PrimaryUtils.spellCheckAnswer.
     */
    public final boolean isSpellCorrect() {
        if (currentQuestion == null || currentQuestion.mBaseWord == null) {
            return false;
        }
        return PrimaryUtils.INSTANCE.spellCheckAnswer(etInput.getText().toString(), currentQuestion.mBaseWord.getWord());
    }

    /**
     * Incremented on each submit; correctFirstTry is set only when this is at most 1 at the
     * correct submission.
     */
    public int attemptCount;
    //get the syllable string of word
    private String getSyllableWord() {
        // Uses the syllable form when there is one, turning "ap|ple" into "ap · ple"; otherwise it
        // uses the plain word.
        String wordText = currentQuestion.mBaseWord.getWord();
        if (!TextUtils.isEmpty(currentQuestion.mBaseWord.getWordExampleVideoResource().getSyllable())) {
            wordText = currentQuestion.mBaseWord.getWordExampleVideoResource().getSyllable().replace("|", " \u00B7 ");
        }
        return wordText;
    }

    public final void checkSpelling() {
        attemptCount++;
        // The order matters here. tvInput becomes visible before etInput is cleared, so the
        // afterTextChanged triggered by the clear keeps the button enabled. The success colour is
        // set after that callback has reset the colour. INVISIBLE keeps the field's layout space.
        if (isSpellCorrect()) {
            ivInputTips.setVisibility(GONE);
            btCommit.setText("继续");
            tvInput.setText(getSyllableWord());
            tvInput.setVisibility(VISIBLE);
            etInput.setText("");
            etInput.setVisibility(INVISIBLE);
            inputState = 2;
            etInput.setTextColor(Color.parseColor("#47CF7C"));
            if (attemptCount <= 1) {
                correctFirstTry = true;
            }

        } else {
            // On failure the typed text stays, coloured, beside the syllabified answer. The button
            // is disabled until the next edit, which replaces the text with only the new
            // characters.
            etInput.setTextColor(Color.parseColor("#FA645F"));
            llChnSpellErrorTip.setVisibility(VISIBLE);
            spellErrorShown = true;
            tvChnSpellErrorTip.setText(getSyllableWord());
            btCommit.setClickable(false);
            btCommit.setAlpha(0.3F);
        }

        // Both outcomes move the cursor to the end, play the word and clear the hint.
        etInput.setSelection(etInput.getText().length());
        refreshPhonetic(true);
        etInput.setHint("");
    }

    private boolean answerEnded;

    public final void goToNextQuestion() {
        // Both familiarBtn and answerListener are required. The answer end is sent only once per
        // question.
        if (familiarBtn != null && answerListener != null && !answerEnded) {
            // Disables the familiar button and reports whether the first try was correct, with
            // defaultScore and 0.
            answerEnded = true;
            familiarBtn.setEnabled(false);
            QuestionStateImpl finalInfo = new QuestionStateImpl(correctFirstTry, defaultScore, 0);
            answerListener.onAnswerEnd(finalInfo);
        }
    }


    /**
     * 点击提交或者继续按钮进行跳转或者拼写
     */
    public final void onCommit() {
        if (inputState == 2) {
            goToNextQuestion();
        } else { //提交按钮功能

            checkSpelling();

            // A first-try correct answer to a question whose type equals defaultScore increments
            // the static streak counter and notifies answerListener2. Any other result resets the
            // counter to 0, even a correct answer on a later attempt: for example, a wrong submit
            // then a right one leaves correctFirstTry false.
            if (correctFirstTry) {
                if (attemptCount <= 1) {
                    if (currentQuestion.getQuestionType() == defaultScore) {
                        TodayLearningDataManager.sCounter++;
                        if (answerListener2 != null) {
                            QuestionStateImpl answerInfo = new QuestionStateImpl(correctFirstTry, defaultScore, 0);
                            answerListener2.onAnswerCheck(answerInfo);
                        }
                    }
                }

            } else { //答错清空计数器
                TodayLearningDataManager.sCounter = 0;
            }
        }
    }

    //点击提交按钮
    private void onPlayClick(View v) {
        onCommit();
    }

    /**
     * Hides the keyboard and ends the answer with toSimpleCard set, whatever the input state.
     */
    private void onCardClick(View v) {
        KeyboardUtils.hideKeyboard(etInput);
        if (familiarBtn != null && answerListener != null) {
            familiarBtn.setEnabled(false);
            QuestionStateImpl finalInfo = new QuestionStateImpl(correctFirstTry, defaultScore, 0);
            finalInfo.toSimpleCard = true;
            answerListener.onAnswerEnd(finalInfo);
        }
    }

    private void onCheckClick(View v) {
        refreshPhonetic(true);
    }

    private void onVoiceTipClick(View v) {
        refreshPhonetic(true);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action commits and consumes the event; other actions go to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onCommit();
            return true;
        }
        return false;
    }

    // 英音(1) 与 美音(2) 之间切换
    public static final int ACCENT_UK = 1, ACCENT_US = 2;

    private void onAccentToggle(View v) {
        // US switches to UK and any other value switches to US, then the new accent is played.
        if (accentType == ACCENT_US) {
            accentType = ACCENT_UK;
        } else {
            accentType = ACCENT_US;
        }
        refreshPhonetic(true);
    }

    /**
     * Attached for each playback by playWordAudio. Each end path (stop, complete or error) stops
     * the animation, restores the static icon and removes this listener from the focus player.
     */
    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onStart() {
            ivPlay.setImageResource(R.drawable.gif_iv_sound_green2);
            if (ivPlay.getDrawable() instanceof AnimationDrawable) {
                speakingAnim = (AnimationDrawable) ivPlay.getDrawable();
                speakingAnim.start();
            }
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
            if (speakingAnim != null) {
                speakingAnim.stop();
            }
            ivPlay.setImageResource(R.drawable.icon_eng_write_tip_default_light1);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onComplete() {
            if (speakingAnim != null) {
                speakingAnim.stop();
            }
            ivPlay.setImageResource(R.drawable.icon_eng_write_tip_default_light1);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }

        @Override
        public void onError(int what, Bundle extra) {
            if (speakingAnim != null) {
                speakingAnim.stop();
            }
            ivPlay.setImageResource(R.drawable.icon_eng_write_tip_default_light1);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }
    };

    public final void playWordAudio() {
        String word = currentQuestion.mBaseWord.getWord();
        // Builds the audio address from the word, the current accent and the voice-sex setting. An
        // empty result plays nothing; otherwise the current focus playback is stopped before the
        // listener is added and playback starts with offline use allowed.
        String resource = WordUtils.buildPhoneticAudioUrl(word, word, 0, accentType, UserSettings.getInstance().getPhoneticSex());
        if (!TextUtils.isEmpty(resource)) {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer focusPlayer = TTSAudioPlayer.FocusPlayerHolder.INSTANCE;
            focusPlayer.addListener(ttsListener);

            focusPlayer.playUrlAllowOffline(resource);
        }
    }


}
