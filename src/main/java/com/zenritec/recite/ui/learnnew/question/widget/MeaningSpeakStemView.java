/*
 * Shows the stem of a meaning-speaking question as either a word block (word, phonetic line,
 * meaning) or a sentence block (English, voice icon, Chinese), plays the word's audio, and colors
 * the text once a speech result arrives. bindQuestion stores the texts and the two type codes and
 * calls showContent to pick the block. For word questions it also starts playback and registers
 * speakCallback with the focus TTS player, whose events drive playing, speakingFlag and the voice
 * icon animation. setResult colors by score and shows a one-time guide over the English text
 * through showGuide. Attaching registers the view on RxBus; detaching unregisters it, stops audio
 * and removes the callback.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.event.EmptyBean;
import app.event.EmptyBean2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.WordTextView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;

import app.recite.model.WordResource;

import app.config2.QuameRoHelper;
import app.config2.ResultColorizer;

import app.question.Question;

import app.audio.SpeechGifManager;

import app.player3.PlaybackCallback;

import app.listener2.ItemListener;

import app.guide.GuideBuilder;
import app.guide.GuideController;

import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.ui.guide.widget.model.HighLight;

/**
 * 释义朗读界面的题干
 */
public class MeaningSpeakStemView extends RelativeLayout {
    /**
     * Question types decide playback, voice icon visibility, phonetic format and word alignment;
     * the content types below separately decide which block is shown.
     */
    public static final int QUESTION_TYPE_WORD = 0;
    public static final int QUESTION_TYPE_SENTENCE = 1;

    /**
     * showContent treats any value other than CONTENT_TYPE_WORD as sentence content, while
     * showGuide targets the sentence text only for CONTENT_TYPE_SENTENCE.
     */
    public static final int CONTENT_TYPE_WORD = 100;
    public static final int CONTENT_TYPE_SENTENCE = 101;

    /**
     * Passed as the guide label when showGuide builds its controller.
     */
    public final String guideTag = "meaningSpeakStemGuide";
    public final int viewMode = 1;
    public int questionType;
    public int contentType;

    @BindView(R.id.layout_speak_stem_content)
    public RelativeLayout speakStemContent;
    @BindView(R.id.title_question_view)
    public TitleQuestionView titleQuestionView;
    @BindView(R.id.sentence_container)
    public RelativeLayout sentenceContainer;
    @BindView(R.id.tv_sentence_eng)
    public TextView tvSentenceEng;
    @BindView(R.id.img_sentence_voice)
    public ImageView imgSentenceVoice;
    @BindView(R.id.tv_sentence_chn)
    public TextView tvSentenceChn;
    @BindView(R.id.word_container)
    public LinearLayout wordContainer;
    @BindView(R.id.tv_word_eng)
    public WordTextView tvWordEng;
    @BindView(R.id.tv_phonetic_symbol)
    public TextView tvPhoneticSymbol;
    @BindView(R.id.tv_word_chn)
    public TextView tvWordChn;

    public String engText;
    public String chnText;
    public String audioUrl;
    //是否播放声音
    public boolean speakingFlag;
    public boolean unusedFlag;

    public Question question;
    /**
     * playing follows every playback event, while speakingFlag follows them only until the user
     * taps the English text.
     */
    public boolean playing;
    /**
     * Taken from the voice icon in onStart and stopped by the completion, error and stop
     * callbacks.
     */
    public AnimationDrawable speakAnimation;
    //新手指导控制
    public GuideController guideController;

    //当前播放icon
    public ImageView currentVoiceIcon;
    //是否在预览单词界面
    public boolean inPreWord;
    /**
     * Set by onEngClicked and never set back to false in this class, so once the user taps the
     * English text the playback callbacks stop changing speakingFlag.
     */
    public boolean userClicked; // 用户是否点击了英文内容

    public OnClickEngListener onClickEngListener;
    public GuideRemovedListener guideRemovedListener;

    public MeaningSpeakStemView(Context context) {
        this(context, null);
    }

    public MeaningSpeakStemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeaningSpeakStemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the stem layout into this view before binding, because ButterKnife.bind looks
        // up the annotated ids among its children.
        LayoutInflater.from(context).inflate(R.layout.layout_meaning_speak_stem, this);
        ButterKnife.bind(this);
    }

    public int getContentHeight() {
        // Returns 0 until the content has gone through a measure pass.
        return speakStemContent.getMeasuredHeight();
    }

    public WordTextView getWordTextView() {
        return tvWordEng;
    }

    /**
     * 更改为黑夜模式
     */
    public void applyNightColors() {
        // Also resets the title progress display; the word text switches through its own dark mode
        // rather than a plain text color.
        titleQuestionView.resetProgress();
        tvSentenceEng.setTextColor(ResourceUtils.getColor(R.color.white));
        imgSentenceVoice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_pronounce_gray_night));
        tvSentenceChn.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff));

        tvWordEng.setDarkMode();
        tvPhoneticSymbol.setTextColor(ResourceUtils.getColor(R.color.color_80ffffff));
        tvWordChn.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff));
    }

    public void updateProgress(int questionCount, int answeredQuestionType) {
        titleQuestionView.updateProgress(questionCount, answeredQuestionType);
    }

    /**
     * 播放单词
     */
    public void playWord() {
        // Does nothing without a bound question. Phonetic type 1 always plays the word detail; any
        // other type plays the resource's own audio, falling back to the word detail when the
        // resource or its audio URL is missing.
        if (question != null) {
            WordResource wordResource = question.getWordExampleVideo();
            if (ReciteSettings.getInstance().getPhoneticType() == 1) {
                tvWordEng.playWordDetail(wordResource, question.mBaseWord);
            } else if (wordResource == null || TextUtils.isEmpty(wordResource.getWordAudioUrl())) {
                // 单词没有音频资源时，按单词详情播放
                tvWordEng.playWordDetail(wordResource, question.mBaseWord);
            } else {
                tvWordEng.playWordResource(wordResource);
            }
        }
    }

    public void setQuestionCount(int questionCount) {
        // Advances the title progress, unlike updateProgress, which also passes an answered
        // question type along with the count.
        titleQuestionView.advanceProgress(questionCount);
    }

    /**
     * 设置inPreWord
     *
     * @param inPreWord true 表示在预览单词界面
     */
    public void setInPreWord(boolean inPreWord) {
        this.inPreWord = inPreWord;
    }

    // 英文内容点击
    public void onEngClicked() {
        // userClicked is set before speakingFlag is cleared, so later playback callbacks leave
        // speakingFlag false.
        userClicked = true;
        speakingFlag = false;
        if (null != onClickEngListener) {
            onClickEngListener.onClickEng();
        }
    }

    /**
     * Stores every input before showContent runs, because it reads chnText and engText from the
     * fields. question must be non-null when questionType is word or sentence, because its
     * mBaseWord is read directly for the phonetic line below.
     */
    public void bindQuestion(Question question, String engText, String chnText, String audioUrl, int questionType, int contentType) {
        this.audioUrl = audioUrl;
        this.engText = engText;
        this.chnText = chnText;
        this.questionType = questionType;
        this.contentType = contentType;
        this.question = question;
        // Re-enables tapping the word, which setResult disables for word content.
        tvWordEng.setClickable(true);
        showContent(contentType, questionType);
        if (questionType == MeaningSpeakStemView.QUESTION_TYPE_WORD) {
            // 单词类型时，开始读单词
            playWord();
            // Only word questions register speakCallback, and it stays registered until the view
            // is detached.
            TTSAudioPlayer.getFocusPlayer().addListener(speakCallback);
            if (currentVoiceIcon != null) {
                // currentVoiceIcon is assigned only by showContent for sentence content, so for
                // word content it is null here unless an earlier sentence bind set it.
                currentVoiceIcon.setVisibility(View.VISIBLE);
            }
        } else if (questionType == MeaningSpeakStemView.QUESTION_TYPE_SENTENCE) {
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setVisibility(View.GONE);
            }
        }

        // Word questions use the primary phonetic lines and sentence questions the bracketed
        // alternative; any other question type leaves this empty and takes the no-phonetic branch.
        String phogneticString = "";
        if (questionType == MeaningSpeakStemView.QUESTION_TYPE_WORD) {
            phogneticString = WordUtils.getPhoneticLinesPrimary(question.mBaseWord);
        } else if (questionType == MeaningSpeakStemView.QUESTION_TYPE_SENTENCE) {
            phogneticString = WordUtils.getBracketedPhoneticAlt(question.mBaseWord);
        }

        if (!TextUtils.isEmpty(phogneticString)) {
            tvPhoneticSymbol.setVisibility(VISIBLE);
            tvPhoneticSymbol.setText(phogneticString);

            // Margins are adjusted only when the meaning text sits in a LinearLayout, and
            // setLayoutParams is called again so the changed margins trigger a new layout.
            ViewGroup.LayoutParams params1 = tvWordChn.getLayoutParams();
            if (params1 instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) params1;
                params.bottomMargin = 0;
                params.topMargin = 0;
                tvWordChn.setLayoutParams(params1);
            }
        } else {
            // With no phonetic line, the meaning text gets fixed top and bottom margins converted
            // from dp to pixels for the screen density; with one, both margins are zero.
            ViewGroup.LayoutParams params1 = tvWordChn.getLayoutParams();
            if (params1 instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) params1;
                params.bottomMargin = ScreenUtils2.dp2px(37);
                params.topMargin = ScreenUtils2.dp2px(10);
                tvWordChn.setLayoutParams(params1);
            }
            tvPhoneticSymbol.setVisibility(GONE);
        }
    }

    private void setWord(int questionType) {
        // Leaves the word text unchanged when the question, its base word or its word info is
        // missing. Word questions align the word to the start; every other question type centers
        // it with the last flag set to true.
        if (question != null && question.mBaseWord != null && question.getWordInfo() != null) {
            if (questionType == MeaningSpeakStemView.QUESTION_TYPE_WORD) {
                tvWordEng.setWordAndSyllable(question.mBaseWord.getWord(), question.getWordInfo().getSyllable(), Gravity.START, false);
            } else {
                tvWordEng.setWordAndSyllable(question.mBaseWord.getWord(), question.getWordInfo().getSyllable(), Gravity.CENTER, true);
            }
        }
    }

    /**
     * Shared with the focus TTS player. The completion, error and stop events each undo what
     * onStart did, so the icon and flags return to idle however playback ends.
     */
    public PlaybackCallback speakCallback = new PlaybackCallback() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onComplete() {
            if (null != speakAnimation) {
                speakAnimation.stop();
            }
            playing = false; // 音频播放完成后，播放按钮不再处于播放状态
            if (!userClicked) {
                speakingFlag = false;
            }
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setImageResource(R.drawable.icon_pronounce_gray);
            }
            SpeechGifManager.getInstance().pauseAnimation();
        }

        @Override
        public void onError(int arg0, Bundle arg1) {
            if (null != speakAnimation) {
                speakAnimation.stop();
            }
            playing = false;
            if (!userClicked) {
                speakingFlag = false;
            }
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setImageResource(R.drawable.icon_pronounce_gray);
            }
            SpeechGifManager.getInstance().pauseAnimation();
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStart() {
            playing = true; // 开始播放，状态置为播放中
            if (!userClicked) {
                speakingFlag = true;
            }
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setImageResource(R.drawable.gif_fast_learn_word_brief_speeching);
                // The cast requires the speaking drawable to be an AnimationDrawable; it is read
                // back from the view so the running instance is the one stopped later.
                speakAnimation = (AnimationDrawable) currentVoiceIcon.getDrawable();
                speakAnimation.start();
            }
            // Starts and then resumes the shared speech animation, while each ending event only
            // pauses it.
            SpeechGifManager.getInstance().startAnimation();
            SpeechGifManager.getInstance().resumeAnimation();
        }

        @Override
        public void onStop() {
            if (null != speakAnimation) {
                speakAnimation.stop();
            }
            playing = false;
            if (!userClicked) {
                speakingFlag = false;
            }
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setImageResource(R.drawable.icon_pronounce_gray);
            }
            SpeechGifManager.getInstance().pauseAnimation();
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription lasts from attach to detach, so the two @Subscribe handlers receive
        // events, with ThreadMode.MAIN, only during that time.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A showing guide is removed only on pad devices; guideController stays set, so a later
        // showGuide reuses it instead of building a new one.
        if (ScreenUtil.isPadDevice()) {
            if (guideController != null && guideController.isShowing()) {
                guideController.remove();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
        // Stops playback first, then removes speakCallback; a word bind after reattachment
        // registers it again.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        TTSAudioPlayer.getFocusPlayer().removeListener(speakCallback);

        // A guide still showing at detach is recorded as shown, so setResult will not offer it
        // again.
        if (guideController != null && guideController.isShowing()) {
            ReciteSettings.getInstance().markFollowSpeechResultShown();
        }
    }

    /**
     * 学习模式转预览单词事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnToPreWordEvent(EmptyBean event) {
        // Setting inPreWord makes later showGuide calls build the controller without showing it.
        inPreWord = true;
        // 预览单词界面，立刻隐藏引导
        if (null != guideController && guideController.isShowing()) {
            guideController.remove();
        }
        // Restores the voice icon for word questions and hides it for sentence questions, the same
        // rule bindQuestion applies.
        if (questionType == QUESTION_TYPE_WORD) {
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setVisibility(View.VISIBLE);
            }
        } else if (questionType == QUESTION_TYPE_SENTENCE) {
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置页事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnToSettingEvent(EmptyBean2 event) {
        // Same icon rule as the pre-word event, but it leaves inPreWord and the guide untouched.
        if (questionType == QUESTION_TYPE_WORD) {
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setVisibility(View.VISIBLE);
            }
        } else if (questionType == QUESTION_TYPE_SENTENCE) {
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setVisibility(View.GONE);
            }
        }
    }

    public void showGuide() {
        // The controller is built once and reused. Its target is chosen from contentType at build
        // time, so a later content change does not move the highlight.
        if (guideController == null) {
            View targetView = contentType == CONTENT_TYPE_SENTENCE ? tvSentenceEng : tvWordEng;
            // Requires the view's context to be an Activity.
            GuideBuilder builder = new GuideBuilder((Activity) getContext());
            builder.cancelable = true;
            builder.targetTouchable = 1;
            builder.label = guideTag;
            builder.listener = new ItemListener() {
                @Override
                public void onConfirm(GuideController controller) {
                    // Confirming marks the guide as shown, tells the listener, and calls
                    // updateDrawerLockMode(true), pairing the false call made before showing.
                    ReciteSettings.getInstance().markFollowSpeechResultShown();
                    if (guideRemovedListener != null) {
                        guideRemovedListener.onGuideRemoved();
                    }
                    AppCompatActivity currentActivity = com.zenritec.recite.utils.ViewUtils.getAppCompatActivity(getContext());
                    if (currentActivity instanceof BaseLearnActivity) {
                        ((BaseLearnActivity) currentActivity).updateDrawerLockMode(true);
                    }
                }

                @Override
                public void onCancel(GuideController controller) {
                }
            };
            builder.pages.add(new GuideHighlightBuilder()
                    .addHighlight(targetView, HighLight.Shape.ROUND_RECTANGLE, ScreenUtils2.dp2px(4), ScreenUtils2.dp2px(5), ScreenUtils2.dp2px(4),
                            new RelativeGuide(R.layout.layout_guide_follow_speech_result, Gravity.BOTTOM) {
                                @Override
                                public void offsetMargin(RelativeGuide.MarginInfo params, ViewGroup parent, View view) {
                                    // Adds 15dp on top of the margin RelativeGuide computes,
                                    // pushing the guide layout further below the highlighted text.
                                    params.topMargin += ScreenUtils2.dp2px(15);
                                }
                            }));
            guideController = builder.build();
        }
        // In the pre-word state the guide is built but not shown; a later call outside that state
        // shows the same controller.
        if (!inPreWord) {
            // 非预览单词界面，才显示引导界面
            AppCompatActivity currentActivity = com.zenritec.recite.utils.ViewUtils.getAppCompatActivity(getContext());
            if (currentActivity instanceof BaseLearnActivity) {
                ((BaseLearnActivity) currentActivity).updateDrawerLockMode(false);
            }
            guideController.show();
        }
    }

    public void hideVoiceIcon() {
        if (questionType == QUESTION_TYPE_WORD && currentVoiceIcon != null) {
            // INVISIBLE keeps the icon's space, so the surrounding layout does not shift.
            currentVoiceIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示响应的内容
     *
     * @param contentType  内容类型，单词还是句子
     * @param questionType 问题类型
     */
    public final void showContent(int contentType, int questionType) {
        if (contentType == CONTENT_TYPE_WORD) {
            // Only sentence content assigns currentVoiceIcon; word content shows the meaning and
            // lets setWord lay out the word.
            ViewUtils.setGone(sentenceContainer);
            ViewUtils.setVisible(wordContainer);
            setWord(questionType);
            tvWordChn.setText(chnText);
        } else {
            ViewUtils.setGone(wordContainer);
            ViewUtils.setVisible(sentenceContainer);
            tvSentenceEng.setText(engText);
            tvSentenceChn.setText(chnText);
            currentVoiceIcon = imgSentenceVoice;
        }
    }

    public void setOnClickEngListener(OnClickEngListener onClickEngListener) {
        this.onClickEngListener = onClickEngListener;
    }

    @OnClick({R.id.ll_sentence_eng, R.id.tv_word_eng})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both ids reach onEngClicked only for word questions; for sentence questions the tap is
        // ignored.
        if ((id == R.id.ll_sentence_eng || id == R.id.tv_word_eng) && questionType == MeaningSpeakStemView.QUESTION_TYPE_WORD) {
            onEngClicked();
        }
    }

    public void setResult(String result) {
        int score = 0;
        // Sentence results recolor the sentence text from the result string; word results color
        // the whole word by its overall score and disable further taps on it.
        if (contentType == CONTENT_TYPE_SENTENCE) {
            SpannableStringBuilder colorizeText = QuameRoHelper.buildColoredText(result);
            tvSentenceEng.setText(colorizeText);
        } else {
            score = QuameRoHelper.getOverallScore(result);
            tvWordEng.setTextColor(getResources().getColor(ResultColorizer.scoreColor(score)));
            tvWordEng.setClickable(false);
        }
        // The voice icon is shown again for word questions once a result arrives.
        if (questionType == QUESTION_TYPE_WORD) {
            if (currentVoiceIcon != null) {
                currentVoiceIcon.setVisibility(VISIBLE);
            }
        }
        // The guide appears only until it is marked shown, either by confirming it or by detaching
        // while it is visible.
        if (!ReciteSettings.getInstance().isFollowSpeechResultShown()) {
            showGuide();
        }
    }

    public void setOnGuideRemovedListener(GuideRemovedListener guideRemovedListener) {
        this.guideRemovedListener = guideRemovedListener;
    }

    public interface GuideRemovedListener {
        void onGuideRemoved();
    }

    public interface OnClickEngListener {
        void onClickEng();
    }
}
