/*
 * Shows the stem of a speak-the-answer question with left-aligned content, as either a word block
 * (word, phonetic line, Chinese meaning) or a sentence block (English sentence, voice icon,
 * Chinese sentence). bindQuestion stores the texts and types and swaps the containers through
 * updateContentLayout. For a show-type question it also registers speechCallback with the focus
 * TTS player, so each playback start or end switches the voice icon animation and the speaking
 * flags. While attached, the view reacts to RxBus settings, phonetic and navigation events, and
 * detaching undoes that registration and stops playback. setResult colours the English text from a
 * score string and, until the guide is marked as shown, opens a highlight guide over it.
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

import app.event.CollectWordEvent;
import event.LearnToPreWordEvent;
import event.LearnToSettingEvent;
import event.PhoneticUpdateEvent;
import app.event.SettingsBean;

import app.audio.SpeechGifManager;
import app.config2.ResultColorizer;
import app.config2.QuameRoHelper;
import app.listener2.ItemListener;
import app.player3.PlaybackCallback;
import app.question.Question;
import app.recite.model.WordResource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.WordTextView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.ViewUtils;

import com.torlalin.enviornment.rxbus.RxBus;

import app.guide.GuideBuilder;
import app.guide.GuideController;

/**
 * 看词面答意思 朗读题干
 */
public class MeaningSpeakStemViewAlignLeft extends RelativeLayout {

    /**
     * Question type: show lets taps on the English text reach onEngClicked and keeps the voice
     * icon visible, while hide removes the icon and centres the word in setWord.
     */
    public static final int QUESTION_TYPE_SHOW = 0; //展示
    public static final int QUESTION_TYPE_HIDE = 1;  //隐藏

    /**
     * Content type: updateContentLayout treats any value other than CONTENT_TYPE_WORD as a
     * sentence, so an unknown value shows the sentence block.
     */
    public static final int CONTENT_TYPE_WORD = 100;  //内容是单词
    public static final int CONTENT_TYPE_SENTENCE = 101; //内容是句子

    @BindView(R.id.title_question_view)
    public TitleQuestionView titleQuestionView;
    @BindView(R.id.sentence_container)
    public RelativeLayout sentenceContainer;
    @BindView(R.id.word_container)
    public LinearLayout wordContainer;
    @BindView(R.id.tv_sentence_eng)
    public TextView tvSentenceEng;
    @BindView(R.id.img_sentence_voice)
    public ImageView imgSentenceVoice;
    @BindView(R.id.tv_sentence_chn)
    public TextView tvSentenceChn;
    @BindView(R.id.tv_word_eng)
    public WordTextView tvWordEng;
    @BindView(R.id.tv_word_chn)
    public TextView tvWordChn;
    @BindView(R.id.tv_phonetic_symbol)
    public TextView tvPhoneticSymbol;
    @BindView(R.id.layout_speak_stem_content)
    public RelativeLayout speakStemContent;
    /**
     * Parent of the v_fake1 and v_fake2 covers whose backgrounds applyNightTheme replaces.
     */
    @BindView(R.id.fake_view)
    public View mViewFake;
    public String engText;
    public String chnText;
    public String audioUrl;
    public int questionType;
    public int contentType;
    /**
     * Set only in the sentence branch of updateContentLayout, so for word content it stays null
     * unless an earlier bind was a sentence; every icon update therefore checks for null.
     */
    public ImageView voiceIcon;


    public Question question;
    /**
     * Playback flags written by speechCallback; isEngClicked is set by onEngClicked and never
     * cleared here, so after one tap the callback stops changing isAutoSpeaking.
     */
    public boolean isAutoSpeaking;
    public boolean isEngClicked;
    public boolean isSpeaking;
    public boolean hasPlayed;
    public EngClickListener engClickListener;
    public AnimationDrawable speakAnimation;
    /**
     * Built lazily by showGuide and reused on later calls instead of being rebuilt.
     */
    public GuideController guideController;
    public final String guideTag = "meaningSpeakStemGuide";
    /**
     * Once true, showGuide still builds the controller but does not show it.
     */
    public boolean inPreWord;
    public GuideRemovedListener guideRemovedListener;
    public final int layoutMode = 1;


    public interface EngClickListener {
        void onClick();
    }

    public interface GuideRemovedListener {
        void onGuideRemoved();
    }

    public MeaningSpeakStemViewAlignLeft(Context context) {
        this(context, null);

    }

    public MeaningSpeakStemViewAlignLeft(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeaningSpeakStemViewAlignLeft(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout's children directly, which
        // ButterKnife.bind needs; the binding runs afterwards because it requires every bound id
        // to exist already.
        LayoutInflater.from(context).inflate(R.layout.layout_meaning_speak_stem_left, this);

        ButterKnife.bind(this);

    }

    public void setQuestionCount(int count) {
        this.titleQuestionView.advanceProgress(count);
    }

    /**
     * Measured height, which is 0 until the first measure pass has run.
     */
    public int getContentHeight() {
        return speakStemContent.getMeasuredHeight();
    }

    public WordTextView getTvWordEng() {
        return tvWordEng;
    }

    public void setAnsweredProgress(int total, int answerNum) {
        titleQuestionView.updateProgress(total, answerNum);
    }

    /**
     * The sentence row and the word text both arrive here through the debounced listeners in the
     * binding, and only a show-type question reacts to the tap.
     */
    @OnClick({R.id.ll_sentence_eng, R.id.tv_word_eng})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_sentence_eng || viewId == R.id.tv_word_eng) {
            if (questionType == QUESTION_TYPE_SHOW) {
                onEngClicked();
            }
        }

    }

    /**
     * Marks the tap as user-driven so later playback callbacks leave isAutoSpeaking alone, then
     * forwards it to the listener if one is set.
     */
    public void onEngClicked() {
        isEngClicked = true;
        isAutoSpeaking = false;
        if (engClickListener != null) {
            engClickListener.onClick();
        }
    }

    /**
     * 绑定题目
     *
     * @param engText      英文 句子,$chnText 中文 句子,$audioUrl 音频地址,$type =0 ,展示显示语音图标.1隐藏.,$contentType 句子或者单子
     */
    public void bindQuestion(Question question, String engText, String chnText, String audioUrl, int type, int contentType) {
        this.audioUrl = audioUrl;
        this.engText = engText;
        this.chnText = chnText;
        this.questionType = type;
        this.contentType = contentType;
        this.question = question;


        // Runs after the fields are stored because it reads chnText, engText and question rather
        // than taking them as arguments.
        updateContentLayout(contentType, this.questionType);

        titleQuestionView.setContentGravity(Gravity.LEFT);

        if (questionType == QUESTION_TYPE_SHOW) {
            // The same callback is added on every show-type bind and removed only in
            // onDetachedFromWindow.
            TTSAudioPlayer.getFocusPlayer().addListener(speechCallback);
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.VISIBLE);
            }
        } else if (questionType == QUESTION_TYPE_HIDE) {
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.GONE);
            }
        }

        updatePhoneticView();
    }

    public final void updatePhoneticView() {
        if (question == null) {
            return;
        }

        if (tvPhoneticSymbol == null) {
            return;
        }

        // Phonetic type 1 takes the lines from getPhoneticLinesD; any other value uses the primary
        // phonetic lines.
        int phoneticType = ReciteSettings.getInstance().getPhoneticType();

        String phonetic;
        if (phoneticType == 1) {
            phonetic = WordUtils.getPhoneticLinesD(question.mBaseWord);
        } else {
            phonetic = WordUtils.getPhoneticLinesPrimary(question.mBaseWord);
        }

        // With a phonetic line the meaning sits flush against it, so both margins are 0; without
        // one, a 10dp top margin and a 37dp bottom margin fill the gap. Margins change only when
        // the meaning's parent gives it LinearLayout params.
        if (!TextUtils.isEmpty(phonetic)) {
            tvPhoneticSymbol.setVisibility(View.VISIBLE);
            tvPhoneticSymbol.setText(phonetic);

            ViewGroup.LayoutParams layoutParams = tvWordChn.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).bottomMargin = 0;
                ((LinearLayout.LayoutParams) layoutParams).topMargin = 0;
                tvWordChn.setLayoutParams(layoutParams);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = tvWordChn.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).bottomMargin = DensityUtils.dp2px(37.0F);
                ((LinearLayout.LayoutParams) layoutParams).topMargin = DensityUtils.dp2px(10.0F);
                tvWordChn.setLayoutParams(layoutParams);
            }
            tvPhoneticSymbol.setVisibility(View.GONE);
        }
    }


    /**
     * Phonetic type 1 always goes through playWordAudio with the last flag true. Otherwise the
     * word resource's own audio is played when the resource exists, the play3 setting is on and
     * its audio URL is not empty, and anything else falls back to playWordAudio with the flag
     * false.
     */
    public void playWordAudio() {
        if (question != null) {
            WordResource word = question.getWordExampleVideo();
            int phoneticType = ReciteSettings.getInstance().getPhoneticType();
            if (phoneticType == 1) {
                tvWordEng.playWordAudio(word, question.mBaseWord, false, true);
            } else {
                if (word != null && UserSettingsKt.getAudioSettingPlay3() && !TextUtils.isEmpty(word.getWordAudioUrl())) {
                    tvWordEng.playWordResource(word);
                } else {
                    tvWordEng.playWordAudio(word, question.mBaseWord, false, false);
                }
            }
        }
    }

    /**
     * Turns on light pronunciation and then hands the word to playWordWithSettings, so the
     * settings decide what plays; without a bound question nothing happens.
     */
    public void refreshWordView() {
        if (question != null) {
            WordResource word = question.getWordExampleVideo();
            tvWordEng.enableLightPronounce();
            tvWordEng.playWordWithSettings(word, question.mBaseWord);
        }
    }


    /**
     * Needs the question, its base word and its example resource; if any is null the word view
     * keeps its previous text. Show places the syllables left/start, and any other type centres
     * them with the last flag true.
     */
    private void setWord(int type) {
        if (question == null || question.mBaseWord == null || question.getWordExampleVideo() == null) {
            return;
        }

        if (type == QUESTION_TYPE_SHOW) {
            tvWordEng.setWordAndSyllable(question.mBaseWord.getWord(), question.getWordExampleVideo().getSyllable(), Gravity.LEFT | Gravity.START, false);
        } else {
            tvWordEng.setWordAndSyllable(question.mBaseWord.getWord(), question.getWordExampleVideo().getSyllable(), Gravity.CENTER, true);
        }
    }

    /**
     * Recolours the texts for night mode and resets the title progress.
     */
    public void applyNightTheme() {
        titleQuestionView.resetProgress();
        tvSentenceEng.setTextColor(ResourceUtils.getColor(R.color.white));
        imgSentenceVoice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_pronounce_gray_night));
        tvSentenceChn.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff));
        tvWordEng.setTextColor(ResourceUtils.getColor(R.color.white));
        tvPhoneticSymbol.setTextColor(ResourceUtils.getColor(R.color.color_80ffffff));
        tvWordChn.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff));
        // Assumes the fake view contains v_fake1 and v_fake2; if either id were absent,
        // findViewById would return null and setBackground would throw.
        View fakeCover1 = mViewFake.findViewById(R.id.v_fake1);
        fakeCover1.setBackground(getContext().getDrawable(R.drawable.fake_cover_night));
        View fakeCover2 = mViewFake.findViewById(R.id.v_fake2);
        fakeCover2.setBackground(getContext().getDrawable(R.drawable.fake_cover_night));
    }

    /**
     * 播放状态回调，切换语音图标及动画
     */
    public PlaybackCallback speechCallback = new PlaybackCallback() {
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

        }

        @Override
        public void onComplete() {
            if (speakAnimation != null) {
                speakAnimation.stop();
            }
            isSpeaking = false;
            // isAutoSpeaking only follows playback that was not started by a tap on the English
            // text.
            if (!isEngClicked) {
                isAutoSpeaking = false;
            }
            if (voiceIcon != null) {
                voiceIcon.setImageResource(R.drawable.icon_pronounce_gray);
            }

            SpeechGifManager.getInstance().pauseAnimation();
        }

        @Override
        public void onError(int errorCode, Bundle data) {
            if (speakAnimation != null) {
                speakAnimation.stop();
            }
            isSpeaking = false;
            if (!isEngClicked) {
                isAutoSpeaking = false;
            }
            if (voiceIcon != null) {
                voiceIcon.setImageResource(R.drawable.icon_pronounce_gray);
            }
            SpeechGifManager.getInstance().pauseAnimation();
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onStart() {
            isSpeaking = true;
            if (!isEngClicked) {
                isAutoSpeaking = true;
            }
            if (voiceIcon != null) {
                voiceIcon.setImageResource(R.drawable.gif_fast_learn_word_brief_speeching);
                // The cast expects the speaking resource to load as an AnimationDrawable; it is
                // kept in speakAnimation so the end callbacks can stop it.
                speakAnimation = (AnimationDrawable) voiceIcon.getDrawable();
                speakAnimation.start();
            }
            SpeechGifManager.getInstance().startAnimation();
            SpeechGifManager.getInstance().resumeAnimation();
        }

        @Override
        public void onStop() {
            if (speakAnimation != null) {
                speakAnimation.stop();
            }
            isSpeaking = false;
            if (!isEngClicked) {
                isAutoSpeaking = false;
            }
            if (voiceIcon != null) {
                voiceIcon.setImageResource(R.drawable.icon_pronounce_gray);
            }

            SpeechGifManager.getInstance().pauseAnimation();
        }
    };

    /**
     * Word content hides the sentence block, lays out the word and sets the meaning. Sentence
     * content hides the word block, sets both sentences and makes the sentence voice image the
     * shared voiceIcon.
     */
    public final void updateContentLayout(int contentType, int questionType) {
        if (contentType == CONTENT_TYPE_WORD) {
            ViewUtils.setGone(sentenceContainer);
            ViewUtils.setVisible(wordContainer);
            setWord(questionType);
            tvWordChn.setText(chnText);
        } else {
            ViewUtils.setGone(wordContainer);
            ViewUtils.setVisible(sentenceContainer);
            tvSentenceEng.setText(engText);
            tvSentenceChn.setText(chnText);
            voiceIcon = imgSentenceVoice;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with the unregister call in onDetachedFromWindow, so the
        // @Subscribe handlers run only while the view is attached.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only on pad devices, a configuration change removes a guide that is showing.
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
        // Playback is stopped before the callback is removed.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        TTSAudioPlayer.getFocusPlayer().removeListener(speechCallback);
        // Detaching while the guide is visible marks it as shown, so a later setResult will not
        // open it again.
        if (guideController != null && guideController.isShowing()) {
            ReciteSettings.getInstance().markFollowSpeechResultShown();
        }
    }


    /**
     * Reapplies the visibility rule for the voice icon: visible for show, gone for hide. The two
     * navigation handlers below do the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectWordEvent(CollectWordEvent collectWordEvent) {
        if (questionType == QUESTION_TYPE_SHOW) {
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.VISIBLE);
            }
        } else if (questionType == QUESTION_TYPE_HIDE) {
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.GONE);
            }
        }
    }

    //更新发音，音标
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePhonetic(PhoneticUpdateEvent event) {
        updatePhoneticView();
    }

    /**
     * Sets inPreWord so later showGuide calls skip show(), and removes a guide that is already on
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnToPreWordEvent(LearnToPreWordEvent event) {
        inPreWord = true;

        if (guideController != null && guideController.isShowing()) {
            guideController.remove();
        }

        if (questionType == QUESTION_TYPE_SHOW) {
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.VISIBLE);
            }
        } else if (questionType == QUESTION_TYPE_HIDE) {
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnToSettingEvent(LearnToSettingEvent event) {
        if (questionType == QUESTION_TYPE_SHOW) {
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.VISIBLE);
            }
        } else if (questionType == QUESTION_TYPE_HIDE) {
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Invisible rather than gone, so the icon keeps its space; a hide-type question already has it
     * gone.
     */
    public void hideVoiceIcon() {
        if (questionType == QUESTION_TYPE_SHOW) {
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioTypeChange(SettingsBean event) {
        updatePhoneticView();
    }

    public void showGuide() {
        if (guideController == null) {
            // The highlight lands on the sentence text for sentence content and on the word text
            // for any other content type.
            View targetView = contentType == CONTENT_TYPE_SENTENCE ? tvSentenceEng : tvWordEng;

            // Casting the context requires this view to have been inflated with an Activity
            // context.
            Activity activity = (Activity) getContext();
            GuideBuilder guideBuilder = new GuideBuilder(activity);
            guideBuilder.cancelable = true;
            guideBuilder.targetTouchable = 1;
            guideBuilder.label = guideTag;
            guideBuilder.listener = new ItemListener() {
                @Override
                public void onConfirm(GuideController controller) {
                    //记录动画已被引导过显示过
                    ReciteSettings.getInstance().markFollowSpeechResultShown();
                    // Notified only when the guide is confirmed; cancelling does nothing.
                    if (guideRemovedListener != null) {
                        guideRemovedListener.onGuideRemoved();
                    }
                }

                @Override
                public void onCancel(GuideController controller) {

                }
            };
            GuideHighlightBuilder guideHighlightBuilder1 = new GuideHighlightBuilder()
                    .addHighlight(targetView, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp2px(4.0F),
                            DensityUtils.dp2px(5.0F), DensityUtils.dp2px(4.0F),
                            new RelativeGuide(R.layout.layout_guide_follow_speech_result, Gravity.BOTTOM) {
                                @Override
                                public void offsetMargin(MarginInfo marginInfo, ViewGroup viewRoot, View viewTarget) {
                                    // Places the guide layout 15dp further below the target and
                                    // pins its left margin to 0.
                                    marginInfo.topMargin += DensityUtils.dp2px(15.0F);
                                    marginInfo.leftMargin = 0;
                                }
                            });
            guideBuilder.pages.add(guideHighlightBuilder1);
            guideController = guideBuilder.build();
        }

        if (!inPreWord) {
            guideController.show();
        }
    }


    /**
     * A sentence result becomes coloured spans from QuameRoHelper. A word result takes one colour
     * from the overall score and the word stops being clickable, so later taps on it no longer
     * reach onEngClicked.
     */
    public void setResult(String data) {
        if (contentType == CONTENT_TYPE_SENTENCE) {
            SpannableStringBuilder builder = QuameRoHelper.buildColoredText(data);
            tvSentenceEng.setText(builder);
        } else {
            int score = QuameRoHelper.getOverallScore(data);
            tvWordEng.setTextColor(getResources().getColor(ResultColorizer.scoreColor(score)));
            tvWordEng.setClickable(false);
        }
        if (questionType == QUESTION_TYPE_SHOW) {
            if (voiceIcon != null) {
                voiceIcon.setVisibility(View.VISIBLE);
            }
        }

        // Opens the guide while the setting still reports it as not shown; confirming the guide or
        // detaching while it is visible records it as shown.
        if (!ReciteSettings.getInstance().isFollowSpeechResultShown()) {
            showGuide();
        }
    }

    public void setInPreWord(boolean inPreWord) {
        this.inPreWord = inPreWord;
    }

    public void setOnClickEngListener(EngClickListener engClickListener) {
        this.engClickListener = engClickListener;
    }

    public void setOnGuideRemovedListener(GuideRemovedListener guideRemovedListener) {
        this.guideRemovedListener = guideRemovedListener;
    }
}
