/*
 * Shows a spelling question in which the learner types the English word for a Chinese prompt, and
 * reports the outcome to the answer listener. setData loads a question, resets the hint count and
 * opens the answer window (answerPending), then schedules hideStemRunnable, which raises the soft
 * keyboard through refreshStem once the first-run guide has been confirmed. The stem view's
 * onAnswered callback, the unknown button and a familiar-button change to a nonzero progress each
 * clear answerPending; onAnswered and the unknown button report only if it was still set. While
 * attached, the view tracks keyboard height to lift its bottom buttons and stem, and receives bus
 * events that hide the keyboard.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.event.CollectWordEvent;
import app.event.EmptyBean19;

import app.listener2.ItemListener;
import app.player3.PlaybackCallback;
import app.analytics.TrackingHelper;
import app.question.Question;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.KeyboardHeightProvider;

import app.guide.GuideBuilder;
import app.guide.GuideController;

import view2.GestureHandler;

import com.torlalin.enviornment.rxbus.RxBus;

import answer.QuestionState;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class ChnSpellEngQuestionView extends BaseQuestionView {
    /**
     * Result code put into every QuestionStateImpl this view sends to the answer listener, both
     * for typed answers and for the unknown button.
     */
    public final int resultCode = 256;

    @BindView(R.id.bottom_container)
    public ConstraintLayout bottomContainer;

    @BindView(R.id.root_layout_chn_spell)
    public ConstraintLayout rootView;

    @BindView(R.id.tip_container)
    public ConstraintLayout tipContainer;

    @BindView(R.id.tv_unknown)
    public TextView tvUnknown;

    @BindView(R.id.eng_write_stem_view)
    public ChnSpellEngStemView engWriteStemView;

    @BindView(R.id.tv_tip)
    public TextView mTvTip;

    @BindView(R.id.img_tip)
    public ImageView imgTip;

    @BindView(R.id.spell_tip_view)
    public SpellTipView spellTipView;


    public Question question;
    /**
     * Number of hint taps since the last setData; the first tap is the only one that passes true
     * to showWordTip.
     */
    public int hintCount;
    public String hintText;
    public ParentSimpleCardViewModel viewModel;


    public GuideController guideController;
    public final String guideKey = "spellQuestionGuide";

    /**
     * True from setData until the first answer, unknown tap or familiar mark; later answers and
     * hint taps are ignored while it is false, so the listener hears about each question at most
     * once.
     */
    public boolean answerPending;
    public AnimationDrawable tipAnimation;

    public ChnSpellEngQuestionView(@NonNull Context context) {
        super(context);
    }

    public ChnSpellEngQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ChnSpellEngQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_chn_spell_eng_question;
    }

    @Override
    public int getOptionViewHeight() {
        return 0;
    }

    @Override
    public void onCancelAction() {

    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public void setBlurBg(Bitmap bm) {

    }

    @Override
    public void setBlurBg(int resourceId) {

    }

    @Override
    public void onStartFamiliar() {
        // Reuses the same runnable as setData, so it goes through refreshStem and only raises the
        // keyboard if no keyboard is up and the guide was already seen.
        postDelayed(hideStemRunnable, 100L);
    }

    /**
     * Delivered on the main thread, and only while attached, since bus registration happens in
     * onAttachedToWindow; cancels any pending keyboard show and hides the keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectWordEvent(CollectWordEvent event) {
        resetStem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideKeyBoardEvent(EmptyBean19 event) {
        resetStem();
    }

    /**
     * Counts the tap, then shows the tip view; hintCount is incremented first, so the first call
     * passes true and the label always switches to the spelling-hint text afterwards.
     */
    public void showHint() {
        hintCount++;
        spellTipView.setVisibility(View.VISIBLE);
        spellTipView.showWordTip(hintCount==1, question.mBaseWord);
        mTvTip.setText(hintCount >= 1 ? "拼写提示" : "提示");
    }

    /**
     * Read by the TTS callbacks to pick which idle tip icon to restore after the hint audio ends.
     */
    public boolean darkTheme = false;

    @Override
    public void applyDarkTheme() {
        darkTheme = true;
        spellTipView.applyDarkStyle();
        mTvTip.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv4_alpha_70));
        imgTip.setImageResource(R.drawable.icon_eng_write_tip_default_dark_theme);
        engWriteStemView.applyDarkTheme();
        tvUnknown.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv4_alpha_70));
        tvUnknown.setBackground(ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg_dark));
        mTvTip.setBackground(ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg_dark));
        // The familiar button is reloaded with the new theme flag so its colours match the rest of
        // the view.
        familiarBtn.loadFamiliarState(question,darkTheme,true);
        invalidate();
    }

    @Override
    public void applyNormalTheme() {
        darkTheme = false;
        spellTipView.applySpellStyle();
        mTvTip.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        tvUnknown.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        tvUnknown.setBackground(ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg));
        mTvTip.setBackground(ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg));
        imgTip.setImageResource(R.drawable.icon_eng_write_tip_default);
        engWriteStemView.applyLightTheme();
        familiarBtn.loadFamiliarState(question,darkTheme,true);
        invalidate();
    }

    /**
     * Refreshes the familiar button and the progress count shown in the stem before the next
     * question is displayed.
     */
    @Override
    public void onPrepareNext() {
        if (null != familiarBtn) {
            familiarBtn.loadFamiliarState(question,darkTheme,true);
        }
        engWriteStemView.setQuestionProgress(questionCount,
                answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), viewModel.isReview()));
    }

    @Override
    public void initViews() {
        // The view model is shared through the hosting activity; onPrepareNext and setData read
        // its review flag to count finished question types.
        if (getContext() instanceof BaseActivity) {
            viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);
        }
        // The stem view reports typing and final answers back here; this listener is the path a
        // typed answer takes to the answer listener.
        this.engWriteStemView.setListener(new ChnSpellEngStemView.Listener() {

            @Override
            public void onInputChanged() {
                // 隐藏提示
                spellTipView.setVisibility(View.GONE);
            }

            @Override
            public void onAnswered(boolean correct) {
                // Cancels a pending delayed keyboard show and hides the keyboard before the result
                // is handled, so the keyboard cannot pop up over the result.
                resetStem();
                engWriteStemView.edit.setFocusable(false);
                // A second onAnswered after the question has already ended (by answer, unknown or
                // familiar) stops here and reports nothing.
                if (!answerPending) return;
                answerPending = false;
                if (correct) {
                    playVoice(R.raw.answer_right);
                    // Only a correct answer plays the sound and advances the title progress by
                    // one; a wrong answer goes straight to the listener.
                    onAnswerSelected(1);
                }
                if (null != familiarBtn && null != ChnSpellEngQuestionView.this.answerListener) {
                    familiarBtn.setEnabled(false);
                    QuestionStateImpl stateImpl = new QuestionStateImpl(correct, resultCode, 0);
                    answerListener.onAnswerEnd(stateImpl);
                }
                // 隐藏拼写提示
                bottomContainer.setVisibility(GONE);
                spellTipView.setVisibility(View.GONE);
            }
        });
        // The guide is shown on the next frame, after layout, so the highlighted tip container
        // already has its size and position.
        if (!ReciteSettings.getInstance().isSpellQuestionGuideShown()) {
            post(new Runnable() {
                @Override
                public void run() {
                    showGuide();
                }
            });
        }
    }



    /**
     * Builds the guide controller once and reuses it on later calls; the context must be an
     * Activity because of the cast.
     */
    public void showGuide() {
        if (guideController == null) {
            GuideBuilder builder = new GuideBuilder((Activity) getContext());
            builder.cancelable = true;
            builder.targetTouchable = 1;
            builder.label = "spellQuestionGuide";
            builder.listener = new ItemListener() {
                @Override
                public void onConfirm(GuideController guideController) {
                    // Marking the guide as seen before refreshStem matters: refreshStem only shows
                    // the keyboard when the guide flag is set.
                    ReciteSettings.getInstance().markSpellQuestionGuideShown();
                    refreshStem();
                }

                @Override
                public void onCancel(GuideController guideController) {

                }
            };
            // Highlights the tip container as a rounded rectangle using the dp values given here,
            // with the guide layout placed above it (Gravity.TOP).
            GuideHighlightBuilder highlightBuilder = new GuideHighlightBuilder().addHighlight(tipContainer, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(8.0F),
                    ScreenUtils2.dp2px(10.0F), ScreenUtils2.dp2px(4.0F),
                    new RelativeGuide(R.layout.layout_guide_eng_spell_question, Gravity.TOP) {
                        @Override
                        public void offsetMargin(MarginInfo marginInfo, ViewGroup controlLayer, View anchorView) {
                            // Moves the guide 6 dp further down from its computed position and
                            // pins it to the left edge.
                            marginInfo.topMargin += ScreenUtils2.dp2px(6.0F);
                            marginInfo.leftMargin = 0;
                        }
                    });
            builder.pages.add(highlightBuilder);
            guideController = builder.build();
        }
        guideController.show();
    }

    @OnClick({R.id.tip_container, R.id.tv_unknown})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tip_container) {
            // Hints are only given while the question is still open.
            if (!answerPending) return;
            TrackingHelper.uploadEvent3("spell_hint_click");
            // The hint audio URL is built from the word itself; playback starts only for a
            // non-empty URL, but the visual hint is shown either way.
            hintText = WordUtils.buildWordAudioUrl(question.mBaseWord.getWord(), question.mBaseWord.getWord(), 0);
            if (!TextUtils.isEmpty(hintText)) {
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                // The listener is added before playback starts so the onStart animation is caught;
                // the callback removes itself when playback stops, completes or fails.
                TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(hintText);
            }
            showHint();
        } else if (id == R.id.tv_unknown) {
            // Giving up ends the question as a wrong answer: input is disabled, the keyboard is
            // hidden and the correct word is revealed before the listener is told.
            if (!answerPending) return;
            familiarBtn.setEnabled(false);
            answerPending = false;
            engWriteStemView.disableInput();
            resetStem();
            engWriteStemView.showRightWord(true);
            if (answerListener != null) {
                QuestionStateImpl stateImpl = new QuestionStateImpl(false, resultCode, 0);
                answerListener.onAnswerEnd(stateImpl);
            }
        }
    }

    @Override
    public void setData(Question question) {
        if (question == null) return;
        // Learn mode 1 selects the dark theme; any other value uses the normal theme.
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            applyDarkTheme();
        } else {
            applyNormalTheme();
        }
        GestureHandler.attach(this, null, doubleClickListener);
        this.question = question;
        // Per-question state is reset here, and answerPending is reopened after the stem has been
        // loaded with the new word.
        hintCount = 0;
        this.engWriteStemView.setData(question.mBaseWord);
        answerPending = true;
        engWriteStemView.enableInput();
        if (null != familiarBtn) {
            familiarBtn.setVisibility(VISIBLE);
            familiarBtn.loadState(question);
            familiarBtn.setFamiliarRunnning(false);
        }
        mTvTip.setText("提示");
        // The keyboard is raised 500 ms later through refreshStem; resetStem and
        // onDetachedFromWindow cancel this if the question ends or the view leaves first.
        engWriteStemView.postDelayed(hideStemRunnable, 500);
        engWriteStemView.setQuestionProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), viewModel.isReview()));
    }

    /**
     * The spelling is complete once it has been answered (right, wrong, unknown or familiar).
     */
    public boolean isInputComplete() {
        return !answerPending;
    }

    /**
     * Cancels the pending keyboard show posted on the stem view and hides the keyboard; used
     * whenever input should stop.
     */
    public void resetStem() {
        engWriteStemView.removeCallbacks(hideStemRunnable);
        engWriteStemView.hideKeyboard();
    }

    /**
     * Created with the view's context when the view is constructed; it only reports changes
     * between startListening on attach and stopListening on detach.
     */
    public KeyboardHeightProvider keyboardMonitor = new KeyboardHeightProvider(ViewUtils.getAppCompatActivity(getContext()));
    /**
     * Checked by refreshStem so the keyboard is not requested again while it is already up.
     */
    public boolean keyboardShown = false;
    // 键盘弹出时上移底部按钮和题干
    public KeyboardHeightProvider.KeyboardListener keyboardCallback = new KeyboardHeightProvider.KeyboardListener() {
        @Override
        public void onKeyboardChanged(double screenHeight, int heightDiff, int statusBarHeight) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
            // For example, screenHeight 2000, heightDiff 1200 and statusBarHeight 60 give |2000 -
            // 1200 - 60| = 740 px, plus 18 dp, as the bottom margin.
            layoutParams.bottomMargin = (int) Math.abs(screenHeight - heightDiff - statusBarHeight) + ScreenUtils2.dp2px(18.0F);
            bottomContainer.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) engWriteStemView.getLayoutParams();
            // The stem sits above the bottom container: the same keyboard offset plus 31 dp plus
            // the container's current height, and height 0 lets the constraints size it.
            layoutParams2.bottomMargin = (int) Math.abs(screenHeight - heightDiff - statusBarHeight) + ScreenUtils2.dp2px(31.0F) + bottomContainer.getHeight();
            layoutParams2.height = 0;
            engWriteStemView.setLayoutParams(layoutParams2);
            keyboardShown = true;
        }

        @Override
        public void onKeyboardClosed() {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
            // Only the bottom container's margin is reset when the keyboard closes; the stem's
            // margin and height set above stay as they are.
            layoutParams.bottomMargin = ScreenUtils2.dp2px(18.0F);
            bottomContainer.setLayoutParams(layoutParams);
            keyboardShown = false;
        }
    };

    @Override
    public void onAnswerSelected(int state) {
        // Progress is drawn by the title view inside the stem, which may be absent, so the call is
        // skipped when it is null.
        TitleQuestionView titleQuestionView = engWriteStemView.titleQuestionView;
        if (titleQuestionView != null) {
            titleQuestionView.advanceProgress(state);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listening starts on attach and stops on detach, so keyboard callbacks only arrive while
        // the view is in a window. The bus is registered here too, as detach unregisters it.
        RxBus.getDefault().register(this);
        keyboardMonitor.startListening(keyboardCallback);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new screen height in dp is converted to pixels so keyboard height detection uses the
        // current orientation's size.
        keyboardMonitor.setFullHeight(ScreenUtils2.dp2px(newConfig.screenHeightDp));
    }

    @Override
    public void onDetachedFromWindow() {
        keyboardMonitor.stopListening();
        // Once the view leaves the window, the guide counts as seen even if it was never
        // confirmed, so later questions raise the keyboard without showing it again.
        if (!ReciteSettings.getInstance().isSpellQuestionGuideShown()) {
            ReciteSettings.getInstance().markSpellQuestionGuideShown();
        }
        // Removes the copy posted on this view by onStartFamiliar; the copy posted on the stem
        // view in setData is removed by resetStem.
        removeCallbacks(hideStemRunnable);
        // Pairs with the register call in onAttachedToWindow.
        RxBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        if (null != familiarBtn) {
            familiarBtn.setOnMasterClickListener(new FamiliarBtn.MasterClickListener() {
                @Override
                public void onStateChanged(int masterProgress, boolean needAction) {
                    // A nonzero progress marks the word as familiar: the question is closed and
                    // input disabled before the outer listener is told.
                    if (masterProgress != 0) {
                        answerPending = false;
                        engWriteStemView.disableInput();
                        // Here the title progress is advanced by questionCount, not by 1 as for a
                        // correct answer.
                        onAnswerSelected(questionCount);
                    }
                    listener.onStateChanged(masterProgress, needAction);
                    // Progress back to 0 reopens the question after the outer listener has run,
                    // and asks for the keyboard again.
                    if (masterProgress == 0) {
                        answerPending = true;
                        engWriteStemView.enableInput();
                        refreshStem();
                    }
                }

                @Override
                public void onMasterClick() {
                    resetStem();
                }
            });
        }
    }

    public void refreshStem() {
        // Nothing to do while the keyboard is already up; otherwise the keyboard is only shown
        // once the guide has been seen and the view is visible on screen, so it never covers the
        // guide.
        if (keyboardShown) return;
        if (ReciteSettings.getInstance().isSpellQuestionGuideShown() && isShown()) {
            engWriteStemView.showKeyboard();
        }
    }

    public boolean isGuideShowing() {
        return guideController != null && guideController.isShowing();
    }

    /**
     * Posted after setData and onStartFamiliar; despite its name it calls refreshStem, which may
     * show the keyboard.
     */
    public Runnable hideStemRunnable = new Runnable() {
        @Override
        public void run() {
            refreshStem();
        }
    };

    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override
        public void onStart() {
            imgTip.setImageResource(R.drawable.gif_spell_tip_speeching);
            // The drawable set on the line above is cast to AnimationDrawable, and kept so that
            // the stop, complete and error callbacks can stop it.
            tipAnimation = (AnimationDrawable) imgTip.getDrawable();
            tipAnimation.start();
        }

        @Override
        public void onStop() {
            if (tipAnimation != null) {
                tipAnimation.stop();
            }
            imgTip.setImageResource(darkTheme ? R.drawable.icon_eng_write_tip_default_dark_theme : R.drawable.icon_eng_write_tip_default);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onComplete() {
            if (tipAnimation != null) {
                tipAnimation.stop();
            }
            // On completion the light theme gets a different idle icon than after a stop or an
            // error; the dark theme uses the same icon in all three.
            imgTip.setImageResource(darkTheme ? R.drawable.icon_eng_write_tip_default_dark_theme : R.drawable.icon_eng_write_tip_3);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onError(int error, Bundle extras) {
            if (tipAnimation != null) {
                tipAnimation.stop();
            }
            imgTip.setImageResource(darkTheme ? R.drawable.icon_eng_write_tip_default_dark_theme : R.drawable.icon_eng_write_tip_default);
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onPause() {

        }
    };

    /**
     * Plays a bundled sound only when the auto-read setting is on, using the plain player rather
     * than the focus player that plays the hint audio, and stops whatever that player was playing
     * first.
     */
    public void playVoice(int id) {
        if (UserSettings.getInstance().isAutoReadMineOn()) {
            TTSAudioPlayer.getPlainPlayer().stopIfPlaying();
            TTSAudioPlayer.getPlainPlayer().playRawResource(id);
        }
    }

}
