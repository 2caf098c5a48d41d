/*
 * Shows one fast-learning question: the word with its syllables, a phonetic layout, a vague-option
 * panel for known, unknown and confirm answers, a hint overlay and, when the base class provides
 * one, a familiar button. initViews must run first, because it registers with RxBus, wires the
 * option listener, finds the phonetic and hint views and creates the hint callback. setData then
 * stores the question, attaches the tap handlers, fills the word and phonetics, auto-plays audio
 * through onRefresh and resets the familiar button. The familiar button and the option panel share
 * the panel's enabled state: starting familiar or reporting a nonzero progress disables the
 * options, and cancel enables them again.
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
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.PhoneticView;
import com.zenritec.recite.widget.WordTextView;

import app.recite.model.WordResource;

import app.question.Question;
import question.Word;

import listener.HintVisibilityCallback;

import com.torlalin.enviornment.rxbus.RxBus;

import view2.GestureHandler;
import view2.SingleTapListener;

public class FastVagueQuestionView extends BaseQuestionView {

    @BindView(R.id.q_root_view)
    public ConstraintLayout rootView;

    @BindView(R.id.word_brief_view)
    public WordTextView wordBriefView;

    @BindView(R.id.tv_phonetic_symbol)
    public PhoneticLayout tvPhoneticSymbol; //单词音标

    @BindView(R.id.option_view)
    public VagueOptionView optionView;

    @BindView(R.id.fake_view)
    public View fakeView;

    public PhoneticView phoneticView;

    public Question wordQuestion;
    public Word baseWord;
    public HintVisibilityCallback hintListener;
    /**
     * Every constructor sets this to the same constant.
     */
    public final int questionType;

    public FastVagueQuestionView(@NonNull Context context) {
        super(context);
        questionType = 8192;
    }

    public FastVagueQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        questionType = 8192;
    }

    public FastVagueQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0 to the three-argument super constructor instead of calling a
        // two-argument one.
        super(context, attrs, 0);
        questionType = 8192;
    }

    /**
     * Wraps the caller's master listener. Any nonzero progress locks the option panel before the
     * listener hears of it, so a progress of 0 leaves the options clickable.
     */
    public void handleOptionChoice(FamiliarBtn.MasterClickListener listener, int progress, boolean isReverse) {
        if (progress != 0) {
            optionView.disableClick();
        }
        listener.onStateChanged(progress, isReverse);
    }

    public final void updateWordBrief(WordResource exampleVideo, Question wordQuestion) {
        wordBriefView.enableLightPronounce();
        wordBriefView.setShouldAnimate(true);
        // Works as a toggle: a tap while captions play stops them, and a tap at any other time
        // plays the word with the given resource.
        if (wordBriefView.isCaptionsPlaying()) {
            wordBriefView.stopCaptions();
        } else {
            wordBriefView.playWordWithSettings(exampleVideo, wordQuestion.mBaseWord);
        }
    }

    @Override
    public void onPrepareNext() {
        // Reloads the familiar state from the question last stored by setData.
        if (familiarBtn != null) {
            //prepare 掌握下一个按钮
            familiarBtn.loadFamiliarState(wordQuestion, false, false);
        }
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        // With no familiar button the listener is not kept anywhere.
        if (familiarBtn == null) return;
        familiarBtn.setOnMasterClickListener((progress, isReverse) -> handleOptionChoice(listener, progress, isReverse));
    }

    @Override
    public void setBlurBg(int displayMode) {
        //没有模糊背景
    }

    @Override
    public void setBlurBg(Bitmap bitmap) {
        //没有模糊背景
    }

    @Override
    public void onStartFamiliar() {
        // Keeps the options locked while the familiar action runs; onCancelAction unlocks them.
        optionView.disableClick();
    }

    @Override
    public void onCancelAction() {
        optionView.enableClick();
    }

    @Override
    public void onAnswerSelected(int classify) {
        //do nothing
    }

    @Override
    public View getQuestionView() {
        return wordBriefView;
    }
    /**
     * 是否显示Item 动画
     */
    @Override
    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public void initViews() {
        RxBus.getDefault().register(this);
        optionView.setSelectListener(new BaseQuestionView.ConfirmKnownListener() {
            @Override
            public void onKnown() {
                //认识
                if (knownOrUnknownListener != null) {
                    // onKnown disables the familiar button before forwarding, while onUnknown
                    // forwards first and disables afterwards. Neither does anything when no outer
                    // listener is set.
                    if (familiarBtn != null) {
                        //防止用户再次点击
                        familiarBtn.setEnabled(false);
                    }
                    knownOrUnknownListener.onKnown();
                }
            }

            @Override
            public void onUnknown() {
                //不认识

                if (knownOrUnknownListener != null) {
                    knownOrUnknownListener.onUnknown();
                    if (familiarBtn != null) {
                        //防止用户再次点击
                        familiarBtn.setEnabled(false);
                    }
                }
            }

            @Override
            public void onConfirm() {
                // Confirm is only forwarded when the outer listener also implements
                // ConfirmKnownListener. In any other case nothing happens and the familiar button
                // stays enabled.
                if (knownOrUnknownListener instanceof ConfirmKnownListener) {
                    if (familiarBtn != null) {
                        //防止用户再次点击
                        familiarBtn.setEnabled(false);
                    }
                    ((ConfirmKnownListener) knownOrUnknownListener).onConfirm();
                }
            }
        });
        // The phonetic view is a child of the phonetic layout, so it can only be looked up after
        // binding.
        phoneticView = tvPhoneticSymbol.findViewById(R.id.phoneticview);
        wordBriefView.setTextGravity(Gravity.START);
        // The hint views are children of fakeView; the callback below captures them, so they are
        // found only once here.
        TextView tvHint = fakeView.findViewById(R.id.tv_hint);
        ImageView imgHint = fakeView.findViewById(R.id.img_hint);

        // hideHint() hides the hint text and image, and showHint() shows them.
        hintListener = new HintVisibilityCallback() {
            @Override
            public void hideHint() {
                tvHint.setVisibility(View.GONE);
                imgHint.setVisibility(View.GONE);
            }

            @Override
            public void showHint() {
                tvHint.setVisibility(View.VISIBLE);
                imgHint.setVisibility(View.VISIBLE);
            }
        };
        // Tapping the overlay reveals the hint, and each setData call hides it again.
        fakeView.setOnClickListener(v -> {
            if (hintListener != null) {
                hintListener.showHint();
            }
        });
        // Also called from onConfigurationChanged, so the constraint against the guide line is
        // applied again after a configuration change.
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
        RxBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fast_vague_question_view;
    }

    @Override
    public void onRefresh() {
        // Auto-play is skipped when the auto-read setting is off or interceptFlag is set.
        if (!UserSettingsKt.getAutoReadQuestionTitle()) {
            return;
        }
        if (interceptFlag) {
            return;
        }
        if (wordQuestion != null) {
            WordResource videoResource = wordQuestion.getWordExampleVideo();
            int phoneticType = ReciteSettings.getInstance().getPhoneticType();
            // Phonetic type 1 always plays the word audio with the last flag true. Any other type
            // plays the example resource only when it exists, the play3 audio setting is on and
            // its word audio URL is non-empty; otherwise it plays the word audio with the last
            // flag false.
            if (phoneticType == 1) {
                wordBriefView.playWordAudio(videoResource, wordQuestion.mBaseWord, false, true);
            } else {
                if (videoResource != null && UserSettingsKt.getAudioSettingPlay3() && !TextUtils.isEmpty(videoResource.getWordAudioUrl())) {
                    wordBriefView.playWordResource(videoResource);
                } else {
                    wordBriefView.playWordAudio(videoResource, wordQuestion.mBaseWord, false, false);
                }
            }

        }
    }


    @Override
    public void setData(Question data) {
        // Null data hides the whole view and leaves the previously stored question in place.
        if (data != null) {
            wordQuestion = data;
            // A single tap anywhere on the view acts like a click on the word; double taps go to
            // the base class's doubleClickListener.
            GestureHandler.attach(this, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    updateWordBrief(data.getWordExampleVideo(), data);
                }
            }, doubleClickListener);
            // With no example video the syllable argument is null.
            wordBriefView.setWordAndSyllable(data.mBaseWord.getWord(), data.getWordExampleVideo() != null ? data.getWordExampleVideo().getSyllable() : null, Gravity.START, false);
            tvPhoneticSymbol.bindQuestion(data, false, true);
            //设置点击单词监听
            final WordResource exampleVideo = data.getWordExampleVideo();
            // The word click listener is only attached when the question has an example video.
            if (exampleVideo != null) {
                wordBriefView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateWordBrief(exampleVideo, data);
                    }
                });
            }
            // Runs after wordQuestion is assigned, so auto-play uses the new question.
            onRefresh();
            optionView.setDisplayType(2);
            baseWord = data.mBaseWord;
            if (familiarBtn != null) {
                familiarBtn.setVisibility(VISIBLE);
                familiarBtn.loadFamiliarState(data, false, false);
            }
            // Resets the panel and the familiar button for the new question after any locking left
            // over from the previous one.
            optionView.setClickable(true);//设置可点击
            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }
        } else {
            //没有数据隐藏View
            setVisibility(GONE);
        }
        // Runs for both null and non-null data, but only after initViews has created the callback.
        if (hintListener != null) {
            hintListener.hideHint();
        }
    }

    @Override
    public int getOptionViewHeight() {
        // Returns 0 until the option panel has been laid out.
        return optionView.getHeight();
    }

    @Override
    public int getWordViewPos() {
        // Returns the top (y) of the bounds computed for wordBriefView relative to this view.
        return ViewUtils.computeBounds(wordBriefView, this).y;
    }
}
