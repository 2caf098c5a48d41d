/*
 * Shows one word of a fast-mode question with its phonetic line, a know/don't-know option row and
 * a spiral progress indicator, and records the learner's choice on the question's word. setData
 * stores the Question, starts progress at 2, fills the word and phonetic views and may auto-play
 * the word through onRefresh. initViews installs the option listener, which sets progress to 0 on
 * "known" and 3 on "unknown", and builds the hint callbacks for the fake overlay view. Most
 * progress changes update both progressView and questionData.mBaseWord, and extra steps run only
 * when the hosting activity is SpiralLearnActivity.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.WordTextView;

import app.recite.model.WordResource;

import app.question.Question;
import question.Word;

import listener.HintVisibilityCallback;

import view2.GestureHandler;
import view2.SingleTapListener;

/**
 * 快速模式识词界面
 */
public class FastKnownOrUnknownQuestionView extends BaseQuestionView {
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.progress)
    public SpiralLearnQuestionProgressView progressView;
    @BindView(R.id.word_brief_view)
    public WordTextView wordBriefView;
    @BindView(R.id.tv_phonetic_symbol)
    public PhoneticLayout tvPhoneticSymbol;
    @BindView(R.id.option_view)
    public VagueOptionView optionView;
    @BindView(R.id.spiral_learn_tip)
    public TextView tvSpiralTip;
    @BindView(R.id.fake_view)
    public View vFakeView;

    /**
     * Created in initViews; setData checks it for null, so hint handling is skipped if initViews
     * has not run.
     */
    public HintVisibilityCallback fakeViewListener;
    /**
     * Assigned only when setData receives non-null data; onSelected, updateSpiralProgress and the
     * option callbacks read mBaseWord from it, so they assume setData ran first.
     */
    public Question questionData;
    public Word currentWord;

    /**
     * Stored so onDetachedFromWindow can cancel a hide that is still pending.
     */
    public Runnable hideTipRunnable;

    public FastKnownOrUnknownQuestionView(@NonNull Context context) {
        super(context);
    }

    public FastKnownOrUnknownQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as defStyleAttr instead of chaining through the three-argument constructor.
        super(context, attrs, 0);
    }

    public FastKnownOrUnknownQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reached through the master-click lambda set in setMasterViewListener. A result of 0 is only
     * forwarded. Any other value locks the options first, and inside SpiralLearnActivity it also
     * sets progress to 3 on both the view and the word before the outer listener is told.
     */
    public void onSelected(final FamiliarBtn.MasterClickListener onClickListener, int result, boolean showResult) {
        if (result != 0) {
            optionView.disableClick();
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                progressView.setProgress(3);
                questionData.mBaseWord.setSpiralProgress(3);
            }
        }

        onClickListener.onStateChanged(result, showResult);
    }

    /**
     * 只有在螺旋学习的做题界面才显示螺旋提示
     */
    public final void showSpiralTip() {
        // Outside SpiralLearnActivity this returns at once, so the tip never appears in other
        // hosts.
        if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity)) {
            return;
        }
        tvSpiralTip.setText(R.string.clear_spiral_progress_text);
        tvSpiralTip.setVisibility(VISIBLE);
        // Each call builds a new runnable and overwrites the stored one, so only the most recent
        // one can be removed on detach.
        hideTipRunnable = new Runnable() {
            @Override
            public void run() {
                tvSpiralTip.setVisibility(GONE);
            }
        };
        // The tip stays visible for 2500 ms; shown at t=0, it is hidden at t=2.5 s unless the view
        // detaches first.
        postDelayed(hideTipRunnable, 2500);
    }

    /**
     * Keeps the indicator and the word's stored progress equal; it needs questionData set by
     * setData.
     */
    public void updateSpiralProgress(int spiralProgress) {
        progressView.setProgress(spiralProgress);
        questionData.mBaseWord.setSpiralProgress(spiralProgress);
    }

    @Override
    public void applyDarkTheme() {
        progressView.applyNightStyle();
    }



    @Override
    public void onAnswerSelected(int answer) {

    }

    @Override
    public void onPrepareNext() {
        // familiarBtn may be null here and in every other method that uses it, so each use is
        // guarded.
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(questionData, false, false);
        }
    }

    @Override
    public void initViews() {
        // "Known" ends at progress 0, "unknown" at 3, and onConfirm does nothing in this view.
        optionView.setSelectListener(new ConfirmKnownListener() {
            @Override
            public void onKnown() {
                // The familiar button is disabled only when an outer listener exists to receive
                // the answer.
                if (knownOrUnknownListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    knownOrUnknownListener.onKnown();
                }
                // The word is reset and flagged for refresh only if it had progress. After setData
                // (progress 2) it becomes 0 with the refresh flag; at 0 only the view is set.
                if (progressView.getProgress() > 0) {
                    questionData.mBaseWord.setSpiralProgress(0);
                    questionData.mBaseWord.setRefreshSpiralProgress(true);
                }
                progressView.setProgress(0);


            }

            @Override
            public void onUnknown() {
                if (knownOrUnknownListener != null) {
                    knownOrUnknownListener.onUnknown();
                    // Without a knownOrUnknownListener, "unknown" changes nothing, unlike "known",
                    // which always resets the view.
                    int spiralProgress = 3;
                    progressView.setProgress(spiralProgress);
                    questionData.mBaseWord.setSpiralProgress(spiralProgress);
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                }
            }

            @Override
            public void onConfirm() {

            }
        });

        // initFakeView
        TextView tvHint = vFakeView.findViewById(R.id.tv_hint);
        // Both hint views are captured here once, and the callback always toggles them together.
        ImageView imgHint = vFakeView.findViewById(R.id.img_hint);

        fakeViewListener = new HintVisibilityCallback() {
            @Override
            public void hideHint() {
                tvHint.setVisibility(GONE);
                imgHint.setVisibility(GONE);
            }

            @Override
            public void showHint() {
                tvHint.setVisibility(VISIBLE);
                imgHint.setVisibility(VISIBLE);
            }
        };

        // The same call runs again in onConfigurationChanged, so the guideline constraint step is
        // repeated after each configuration change.
        applyConstraint(rootView, R.id.v_guide_line);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConstraint(rootView, R.id.v_guide_line);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending tip-hide so it cannot run after the view has left the window.
        if (hideTipRunnable != null) {
            removeCallbacks(hideTipRunnable);
        }
    }

    @Override
    public void onRefresh() {

        // Auto-play passes three gates in order: the user setting, interceptFlag, and a loaded
        // question. With phonetic type 1 it always calls playWordAudio with its last flag true.
        // Otherwise it plays the example resource only if play setting 3 is on and the resource
        // has a non-empty audio URL. For example, type 0 with an empty URL falls through to
        // playWordAudio with both flags false.
        if (!UserSettingsKt.getAutoReadQuestionTitle()) {
            return;
        }
        if (interceptFlag) {
            return;
        }
        if (questionData != null) {

            WordResource wordExampleVideo = questionData.getWordExampleVideo();

            if (ReciteSettings.getInstance().getPhoneticType() == 1) {

                wordBriefView.playWordAudio(wordExampleVideo, questionData.mBaseWord, false, true);

            } else {

                if (wordExampleVideo != null && UserSettingsKt.getAudioSettingPlay3() && !TextUtils.isEmpty(wordExampleVideo.getWordAudioUrl())) {

                    wordBriefView.playWordResource(wordExampleVideo);
                } else {
                    wordBriefView.playWordAudio(wordExampleVideo, questionData.mBaseWord, false, false);
                }
            }


        }
    }


    @Override
    public void setData(Question data) {
        // With null data the whole view is hidden and questionData keeps its old value. The
        // fake-view gesture and hint reset at the end still run in both cases.
        if (data != null) {
            questionData = data;

            // A single tap on the view is passed to interceptReplayListener when one is set;
            // double taps go to the base class's doubleClickListener.
            GestureHandler.attach(this, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (interceptReplayListener != null) {
                        //单击反应
                        interceptReplayListener.apply(v);
                    }
                }
            }, doubleClickListener);

            tvSpiralTip.setVisibility(GONE);
            // Every new question starts at progress 2; the word's stored value follows only when
            // mBaseWord is present.
            int spiralProgress = 2;
            progressView.setProgress(spiralProgress);
            if (data.mBaseWord != null) {
                data.mBaseWord.setSpiralProgress(spiralProgress);
            }
            Word curWord = data.mBaseWord;
            if (curWord != null) {
                // The syllable comes from the example resource, and null is passed when there is
                // none.
                wordBriefView.setWordAndSyllable(curWord.getWord(), questionData.getWordExampleVideo() != null ? questionData.getWordExampleVideo().getSyllable() : null, Gravity.START, false);
                tvPhoneticSymbol.bindQuestion(questionData, false, true);

                WordResource wordExampleVideo = data.getWordExampleVideo();
                // The word click-to-play listener exists only when there is an example resource,
                // so the whole-view click at the end plays audio only in that case.
                if (wordExampleVideo != null) {
                    wordBriefView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wordBriefView.enableLightPronounce();
                            wordBriefView.playWordWithSettings(wordExampleVideo, data.mBaseWord);
                        }
                    });
                }
                // Runs after the word and phonetic views are filled, so auto-play uses the current
                // question.
                onRefresh();
            }

            optionView.setDisplayType(1);
            currentWord = data.mBaseWord;
            if (familiarBtn != null) {
                familiarBtn.setVisibility(VISIBLE);
                familiarBtn.loadFamiliarState(data, false, false);
            }
            optionView.setClickable(true);
            setOnClickListener(view -> onWordClicked(view));
            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }
        } else {
            setVisibility(GONE);
        }

        // A single tap on the fake view reveals the hint, and the hideHint call below makes each
        // setData start with the hint hidden.
        GestureHandler.attach(vFakeView, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (fakeViewListener != null) {
                    fakeViewListener.showHint();
                }
            }
        }, doubleClickListener);
        if (fakeViewListener != null) {
            fakeViewListener.hideHint();
        }
    }

    @Override
    public void setBlurBg(Bitmap bitmap) {

    }

    @Override
    public void setBlurBg(int blurBgId) {

    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener onClickListener) {
        if (familiarBtn != null) {
            // Routing through onSelected means the option lock and progress change happen before
            // the caller's listener is notified.
            familiarBtn.setOnMasterClickListener((result, showResult) -> onSelected(onClickListener, result, showResult));
        }
    }

    private void onWordClicked(View view) {
        // A click anywhere on this view is forwarded to the word view, reusing its play listener
        // if one was set.
        wordBriefView.performClick();
    }

    @Override
    public void onCancelAction() {
        // Pairs with onStartFamiliar: the options stay disabled while a familiar action runs and
        // are re-enabled when it is cancelled.
        optionView.enableClick();
    }

    @Override
    public void onStartFamiliar() {
        optionView.disableClick();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fast_known_or_unknown_question;
    }

    @Override
    public int getWordViewPos() {
        // Returns the word view's y offset measured relative to this view.
        return ViewUtils.computeBounds(wordBriefView, this).y;
    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public int getOptionViewHeight() {
        return optionView.getHeight();
    }

    @Override
    public View getQuestionView() {
        return wordBriefView;
    }
}
