/*
 * Runs a spelling question in which the learner types the answer word into a stem view. initRoot
 * registers a layout listener that moves the bottom bar and the stem view above the soft keyboard.
 * It also wires the stem view's answer callback and shows a one-time highlight guide on the tip
 * area; the guide keeps showing until onDestroyView sets the spell-guide flag. showQuestion loads
 * the current question's base word and opens the canAnswer gate. The typed-answer, tip and give-up
 * paths all check that gate, and the answer paths close it before calling submitAnswer.
 * speechCallback animates the play icon while focus-player audio runs.
 */
package com.zenritec.recite.ui.learn.question;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.UserSettings;
import app.guide.GuideBuilder;
import app.guide.GuideController;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import app.recite.common.ui.learn.question.SpellGuideListener;
import app.recite.common.ui.learn.question.SpellTipRelativeGuide;
import app.player3.PlaybackCallback;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.KeyboardUtils;
import android.media.MediaPlayer;
import com.zenritec.recite.db.cedict.DictionaryHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.learn.ani.PerfectResultAni;
import com.zenritec.recite.ui.learnnew.question.widget.spell.ChnSpellEngStemView;
import com.zenritec.recite.ui.learnnew.question.widget.spell.SpellTipView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;


public class ChnSpellEngQuestionFragment extends BaseQuestionFragment {
    public static final String TAG = ChnSpellEngQuestionFragment.class.getSimpleName();

    @BindView(R.id.mQuestionBar)
    public QuestionBarLayout mQuestionBar;

    @BindView(R.id.eng_write_stem_view)
    public ChnSpellEngStemView engWriteStemView;

    @BindView(R.id.tip_container)
    public ConstraintLayout tipContainer;
    @BindView(R.id.bottom_container)
    public ConstraintLayout bottomContainer;

    @BindView(R.id.spell_tip_view)
    public SpellTipView spellTipView;

    @BindView(R.id.root_view)
    public ConstraintLayout rootView;

    @BindView(R.id.img_play)
    public ImageView imgTip;

    /**
     * Set from question in showQuestion, and read by the tip tap for the word's text and audio, so
     * it is null until showQuestion has run with a question.
     */
    public Question currentQuestion;

    /**
     * Counts tip taps since showQuestion reset it to 0; only the first tap (value 1) passes true
     * to showWordTip.
     */
    public int hintCount;
    public String hintWord;
    /**
     * Built on the first right answer, then reused for every later one.
     */
    public PerfectResultAni resultAnim;
    /**
     * Gate for every answer or tip action: closed while onBeforeSpeak's timer runs and after an
     * answer, and opened by showQuestion or by that timer's completion.
     */
    public boolean canAnswer = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chn_spell_eng_question;
    }

    /**
     * Built at most once per fragment instance, then shown again on each initRoot call while the
     * guide flag is unset.
     */
    public GuideController guide;

    @Override
    public void initRoot() {
        ((Activity) getContext()).getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Read before any keyboard shift so that the closed-keyboard branch of layoutListener can
        // restore the layout's own margin.
        stemBottomMargin = ((ConstraintLayout.LayoutParams) engWriteStemView.getLayoutParams()).bottomMargin;
        engWriteStemView.setListener(new ChnSpellEngStemView.Listener() {
            @Override
            public void onAnswered(boolean right) {
                // Drops stem-view answers while the gate is closed, for example during the
                // two-second wait after onBeforeSpeak.
                if (!canAnswer) {
                    return;
                }

                // Closed before submitting, so further callbacks are ignored until showQuestion or
                // onBeforeSpeak's timer reopens the gate.
                canAnswer = false;
                hideInput();

                if (right) {
                    // A right answer stops the focus player, plays a sound on the plain player and
                    // raises the shared static streak that showPerfectResultAni displays; a wrong
                    // answer resets the streak to 0.
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                    TTSAudioPlayer.getPlainPlayer().playRawResource(2131689474);
                    WordQuestionContentFragment.sCount++;
                    showPerfectResultAni();
                } else {
                    WordQuestionContentFragment.sCount = 0;
                }


                submitAnswer(right, false, false);

                // Both hidden after any answer; showQuestion makes the bottom bar visible again.
                bottomContainer.setVisibility(View.GONE);
                spellTipView.setVisibility(View.GONE);
            }

            @Override
            public void onInputChanged() {
                spellTipView.setVisibility(View.GONE);
            }
        });

        // The flag is set only in onDestroyView, so every instance's initRoot shows the guide
        // until the first view of this fragment is destroyed.
        if (!UserSettings.getInstance().isSpellGuideShown()) {
            if (null == guide) {
                Activity context = (Activity) getContext();
                GuideBuilder builder = new GuideBuilder(context);
                builder.alwaysShow = true;
                builder.showCount = 1;
                builder.label = "spellQuestionGuide";
                builder.listener = new SpellGuideListener(this);
                GuideHighlightBuilder page = new GuideHighlightBuilder();
                // Rounded rectangle around tipContainer; the 8, 10 and 4 dp values are converted
                // to pixels before use.
                page.addHighlight(tipContainer, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(8f),
                        ScreenUtils2.dp2px(10f), ScreenUtils2.dp2px(4f),
                        new SpellTipRelativeGuide(this, R.layout.recite_spell_tip_guid_layout, 48));
                builder.pages.add(page);
                guide = builder.build();
            }
            guide.show();
        }


    }

    /**
     * Lays out the animation once at 200dp wide, centred horizontally and 60dp above the bottom of
     * rootView.
     */
    private void showPerfectResultAni() {
        ConstraintLayout.LayoutParams layoutParams;
        if (null == resultAnim) {
            resultAnim = new PerfectResultAni(getContext(), null, -1);
            resultAnim.setDisplayStyle(1);
            resultAnim.setHorizontalTextSize(20);
            layoutParams = new ConstraintLayout.LayoutParams(ScreenUtils2.dp2px(200), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = rootView.getId();
            layoutParams.rightToRight = rootView.getId();
            layoutParams.bottomToBottom = rootView.getId();
            layoutParams.bottomMargin = ScreenUtils2.dp2px(60);
            resultAnim.setLayoutParams(layoutParams);

        }
        // A reused view still has rootView as parent, and addView throws for a child that already
        // has a parent, so it is removed first.
        rootView.removeView(resultAnim);
        rootView.addView(resultAnim);

        resultAnim.showPerfect(WordQuestionContentFragment.sCount);
    }

    /**
     * Visible-frame height from the previous layout pass; a branch runs only when the height
     * changes, and the field starts at 0 so the first pass always takes one.
     */
    public double lastHeight;
    /**
     * Largest visible-frame bottom seen so far; it only grows, so it serves as the keyboard-closed
     * reference.
     */
    public double maxBottom;
    // the stem view's bottom margin from the layout, restored when the keyboard closes
    private int stemBottomMargin;
    // whether the soft keyboard (the spelling input) is open, as the layout listener below sees it
    public boolean inputPanelVisible;

    // Lifts the bottom bar and the stem view above the soft keyboard.
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int height = r.height();
            int navHeight = ScreenUtils2.getStatusBarHeight(getContext());

            if (maxBottom < r.bottom) {
                maxBottom = r.bottom;
            }

            // Closed when height equals maxBottom minus navHeight: with maxBottom 2340 and
            // navHeight 80 that is 2260. At height 1400 the else branch sets the bar margin to
            // |2340-1400-80| = 860px.
            if (height == maxBottom - navHeight && lastHeight != height) {
                inputPanelVisible = false;
                ConstraintLayout.MarginLayoutParams lyParams = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
                lyParams.bottomMargin = ScreenUtils2.dp2px(18f);
                bottomContainer.setLayoutParams(lyParams);

                ConstraintLayout.MarginLayoutParams stemParams = (ConstraintLayout.LayoutParams) engWriteStemView.getLayoutParams();
                stemParams.bottomMargin = stemBottomMargin;
                engWriteStemView.setLayoutParams(stemParams);
            } else if (lastHeight != height) {
                inputPanelVisible = true;
                ConstraintLayout.MarginLayoutParams lyParams2 = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
                lyParams2.bottomMargin = (int) Math.abs(maxBottom - height - navHeight);
                bottomContainer.setLayoutParams(lyParams2);

                ConstraintLayout.MarginLayoutParams lyParams3 = (ConstraintLayout.LayoutParams) engWriteStemView.getLayoutParams();
                // The stem view goes above the raised bar: the keyboard offset, plus 18dp, plus
                // the bar's current height.
                lyParams3.bottomMargin = (int) Math.abs(maxBottom - height - navHeight) + ScreenUtils2.dp2px(18f) + bottomContainer.getHeight();
                engWriteStemView.setLayoutParams(lyParams3);
            }

            lastHeight = height;
        }
    };

    /**
     * Closes the gate and reopens it after a 2000ms timer on the main thread; if the chain is
     * disposed with the lifecycle first, the gate stays closed.
     */
    @Override
    public void onBeforeSpeak() {
        canAnswer = false;
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(ChnSpellEngQuestionFragment.this))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        canAnswer = true;
                    }
                });
    }

    /**
     * Reset simply redraws the question, which also clears the hint count and reopens the gate.
     */
    @Override
    public void onReset() {
        showQuestion();
    }


    @Override
    public void showQuestion() {
        // Without a question nothing changes, and canAnswer keeps its current value.
        if (null == question) {
            return;
        }

        currentQuestion = question;
        hintCount = 0;
        spellTipView.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.VISIBLE);

        engWriteStemView.setFromType(1);

        engWriteStemView.setData(DictionaryHelper.toQuestionWord(currentQuestion.mBaseWord));

        mQuestionBar.setQuestion(question, questionType);
        canAnswer = true;
        // Paired with the removeListener in onDestroyView.
        TTSAudioPlayer.getFocusPlayer().addListener(speechCallback);
    }

    @Override
    public void refreshQuestionBar() {
        // The bound views are null after unbind, so this call may come after the view is gone.
        if (mQuestionBar != null) {
            mQuestionBar.setQuestion(question, questionType);
        }
    }


    @Override
    public void clearQuestionBar() {
        if (mQuestionBar != null) {
            mQuestionBar.refreshQuestionStatus();
        }
    }

    public void hideInput() {
        KeyboardUtils.hideKeyboard(engWriteStemView.edit);
    }


    /**
     * The keyboard is raised only once the spell guide has been marked shown, so it never opens
     * while the flag is unset.
     */
    public void showInput() {
        if (UserSettings.getInstance().isSpellGuideShown()) {
            KeyboardUtils.showKeyboard(engWriteStemView.edit);
        }
    }

    @Override
    public void onDestroyView() {
        ((Activity) getContext()).getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        // Marks the guide shown when the view goes away, which makes the guide in initRoot a
        // once-only display.
        if (!UserSettings.getInstance().isSpellGuideShown()) {
            UserSettings.getInstance().setSpellGuideShown();
        }
        TTSAudioPlayer.getFocusPlayer().removeListener(speechCallback);
        super.onDestroyView();
    }

    @OnClick({R.id.tv_hint, R.id.tip_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tip tap: plays the word's audio and shows the word tip, and repeated taps keep the
            // gate open.
            case R.id.tip_container:
                if (!canAnswer) {
                    return;
                }

                TrackingHelper.trackEvent("spell_hint_click");

                // The URL is built from the base word passed twice; playback happens only if it is
                // non-empty, and stops any current focus playback first.
                hintWord = WordUtils.buildWordAudioUrl(currentQuestion.mBaseWord.getWord(), currentQuestion.mBaseWord.getWord(), 0);

                if (!TextUtils.isEmpty(hintWord)) {
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                    TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(hintWord);
                }


                hintCount++;
                spellTipView.setVisibility(View.VISIBLE);
                spellTipView.showWordTip(hintCount == 1, DictionaryHelper.toQuestionWord(currentQuestion.mBaseWord));
                break;
            // Give-up tap: closes the gate, shows the right word, submits the answer as wrong and
            // resets the shared streak.
            case R.id.tv_hint:
                if (!canAnswer) {
                    return;
                }
                canAnswer = false;
                hideInput();
                engWriteStemView.showRightWord(true);

                submitAnswer(false, false, false);

                WordQuestionContentFragment.sCount = 0;


                break;
        }
    }

    /**
     * Drawable from the latest onStart; it stays null until audio first starts, hence the null
     * checks in the stop paths.
     */
    public AnimationDrawable tipAnimation;

    /**
     * Swaps imgTip between the frame animation while audio plays and the static icon on error,
     * completion or stop.
     */
    public PlaybackCallback speechCallback = new PlaybackCallback() {
        @Override
        public void onStart() {
            imgTip.setImageResource(R.drawable.animation_play_only_1);
            // Relies on animation_play_only_1 inflating as an AnimationDrawable; any other
            // drawable type makes this cast throw.
            tipAnimation = (AnimationDrawable) imgTip.getDrawable();
            tipAnimation.start();
        }

        @Override
        public void onError(int id, Bundle bundle) {
            if (tipAnimation != null) {
                tipAnimation.stop();
            }

            imgTip.setImageResource(R.drawable.icon_play_chn_w);
        }

        @Override
        public void onComplete() {
            if (tipAnimation != null) {
                tipAnimation.stop();
            }

            imgTip.setImageResource(R.drawable.icon_play_chn_w);
        }

        @Override
        public void onStop() {
            if (tipAnimation != null) {
                tipAnimation.stop();
            }

            imgTip.setImageResource(R.drawable.icon_play_chn_w);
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
    };
}
