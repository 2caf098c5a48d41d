/*
 * Shows one example sentence with a speaker button, plus a Chinese meaning hidden behind a
 * tap-to-reveal row. initView inflates the layout, finds the children and, when the context is a
 * BaseActivity, builds a touch listener that looks up tapped words. bindData stores the example
 * and question and fills both text views, and playSentenceAudio and the speaker click read those
 * two fields, so bindData should run first. Audio comes from the question's example video when it
 * has a URL, otherwise from a URL built from the word and the sentence.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.widget.SoundView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.WMTextListener;

import app.model2.WordExampleItem;
import app.question.Question;
import app.learn2.WordSearchHelper;
import app.recite.event.PageType;
import app.text2.TextSpanUtils;
import view2.DoubleClickListener;
import view2.GestureHandler;
import view2.SingleTapListener;

public class SoundSentenceView extends LinearLayout implements View.OnClickListener {

    public Context context;
    public View rootView;
    public TextView contentTextView;
    public TextView meaningTextView;
    public SoundView ttsView;
    //查看释义
    public ShowMeaningLayout showMeaningLayout;
    public WordSearchHelper wordHelper;
    /**
     * Stays null when the context is not a BaseActivity; bindContent then attaches no touch
     * listener, so tapping a word does nothing.
     */
    public WMTextListener textListener = null;

    public WordExampleItem example;
    public Question question;
    /**
     * When set, a click on the speaker goes to this listener instead of the built-in playback in
     * onClick.
     */
    public View.OnClickListener ttsClickListener;

    /**
     * Handed to GestureHandler for both meaning views inside bindMeaning, so set it before
     * bindData; a later change does not reach views already attached.
     */
    public DoubleClickListener familiarDoubleClickListener;

    public SoundSentenceView(Context context) {
        this(context, null);
    }

    public SoundSentenceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextView getmTextView() {
        return contentTextView;
    }

    public final void initView(Context context) {
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_sound_sentence, this, true);
        contentTextView = rootView.findViewById(R.id.content);
        ttsView = rootView.findViewById(R.id.img_tts);
        showMeaningLayout = rootView.findViewById(R.id.layout_show_sentence_meaning);
        meaningTextView = rootView.findViewById(R.id.layout_sentence_meaning);
        ttsView.setOnClickListener(this);
        ttsView.setDefalutResId(R.drawable.icon_sound_soft);
        initTextListener();
    }

    /**
     * 初始化例句词汇查询事件
     */
    public final void initTextListener() {
        if (context instanceof BaseActivity){
            wordHelper = new WordSearchHelper((BaseActivity) context,null);
            textListener = new WMTextListener(new WMTextListener.SpanClickListener() {
                @Override
                public void onSpanClick(View widget, CharSequence text, int start, int end, int selected, Rect wordRect) {
                    if (wordHelper != null){
                        // Each tapped word is looked up with the learn-page type code and the
                        // word's on-screen bounds from the span listener.
                        wordHelper.lookup((TextView) widget, text, selected, wordRect, PageType.PAGE_LEARN.code);
                    }
                }
            });
        }
    }

    public void stopPlayback() {
        ttsView.stopAndReset();
    }

    public void pausePlayback() {
        ttsView.showPlayingAnimation();
    }

    public void playSentenceAudio() {
        // Stops whatever the shared focus player is playing first, so the sentence does not play
        // over other audio.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        // The video's audio URL is used only when both its labeled English text and its URL are
        // non-empty. Otherwise the URL is built from the base word and example_en with the
        // argument 4, which the call marks as sentence audio. Nothing plays when question is null.
        if (question != null && question.getWordExampleVideo() != null
                && !TextUtils.isEmpty(question.getWordExampleVideo().getExampleEnLabeled())
                && !TextUtils.isEmpty(question.getWordExampleVideo().getExampleAudioUrl())
        ){
            ttsView.play(question.getWordExampleVideo().getExampleAudioUrl());
        }else if (question != null){
            // example must already be set by bindData, or reading example_en here throws.
            String audioUrl = WordUtils.buildWordAudioUrl(question.mBaseWord.getWord(),example.example_en,
                    4);//例句音频
            ttsView.play(audioUrl);
        }
    }

    public void bindData(WordExampleItem example, Question question) {
        this.question = question;
        this.example = example;
        // An empty English sentence leaves both text views untouched, but question and example are
        // still stored for playback.
        if (TextUtils.isEmpty(example.example_en)) {
            return;
        }

        bindContent(contentTextView, example.example_en);
        bindMeaning(meaningTextView, example.example_cn);
    }

    /**
     * Forces the dark look whatever the learn mode: white sentence and meaning text, the dark
     * speaker icon and the dark reveal row.
     */
    public void resetColors() {
        int colorId = R.color.white;

        ttsView.useDarkIcon();
        contentTextView.setTextColor(getResources().getColor(colorId));

        showMeaningLayout.applyDarkStyle();
        meaningTextView.setTextColor(getResources().getColor(colorId));
    }

    /**
     * With no meaning, both the reveal row and the meaning view are hidden. Otherwise the meaning
     * starts hidden and the row shown; a single tap on the row swaps them to show the meaning, a
     * single tap on the meaning swaps them back, and a double tap on either goes to
     * familiarDoubleClickListener.
     */
    public final void bindMeaning(TextView meaningTextView, String example_cn) {
        if (TextUtils.isEmpty(example_cn)){
            showMeaningLayout.setVisibility(GONE);
            meaningTextView.setVisibility(GONE);
        }else{
            this.meaningTextView.setText(example_cn);

            meaningTextView.setVisibility(GONE);
            GestureHandler.attach(this.meaningTextView, new SingleTapListener(){
                @Override
                public void onSingleTap(View v) {
                    //隐藏释义
                    showMeaningLayout.setVisibility(View.VISIBLE);
                    meaningTextView.setVisibility(View.GONE);
                }
            },familiarDoubleClickListener);

            showMeaningLayout.setVisibility(VISIBLE);
            GestureHandler.attach(showMeaningLayout, new SingleTapListener(){
                @Override
                public void onSingleTap(View v) {
                    //显示释义
                    showMeaningLayout.setVisibility(View.GONE);
                    meaningTextView.setVisibility(View.VISIBLE);
                }
            },familiarDoubleClickListener);
        }
    }

    public final void bindContent(TextView tv, String content) {
        int colorId;

        // Learn mode 1 gets white text and any other mode the main title colour; the same colour
        // id is passed to TextSpanUtils for the highlighted span.
        if (ReciteSettings.getInstance().getLearnMode() == 1){
            colorId = R.color.white;
        }else{
            colorId = R.color.color_text_title_main;
        }

        tv.setTextColor(ResourceUtils.getColor(colorId));

        TextSpanUtils.setHighlightedClickable(tv, content, colorId, true);
        // This touch listener is what turns a tap on a word into a lookup.
        if (textListener != null){
            tv.setOnTouchListener(textListener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_tts) {
            if (ttsClickListener != null) {
                ttsClickListener.onClick(v);
            } else {
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                // Unlike playSentenceAudio, this branch checks only the video's audio URL and not
                // its labeled text.
                if (question != null && question.getWordExampleVideo() != null
                        && !TextUtils.isEmpty(question.getWordExampleVideo().getExampleAudioUrl())
                ){
                    ttsView.play(question.getWordExampleVideo().getExampleAudioUrl());
                }else if (question != null){
                    String audioUrl = WordUtils.buildWordAudioUrl(question.mBaseWord.getWord(),example.example_en,
                            4);//例句音频
                    ttsView.play(audioUrl);
                }
            }
        }
    }

    public void setTtsClickListener(OnClickListener ttsClickListener) {
        this.ttsClickListener = ttsClickListener;
    }

    public void setFamiliarDoubleClickListener(DoubleClickListener familiarDoubleClickListener) {
        this.familiarDoubleClickListener = familiarDoubleClickListener;
    }

    public void showLoading() {
        ttsView.setEnableLoading(true);
    }
}
