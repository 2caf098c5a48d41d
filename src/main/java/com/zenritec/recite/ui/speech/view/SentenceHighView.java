/*
 * Shows a sentence card whose English example stays hidden behind a hint line until it is
 * revealed. reset fills the title, type and Chinese meaning, and stores the example pair for the
 * current word in currentSentence. updateState later switches mHide between the hint and that
 * stored English sentence, so reset must run first for a reveal to show anything. Both states
 * attach a sound icon, and while speaking they start and resume the shared speech GIF animation.
 */
package com.zenritec.recite.ui.speech.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SpeechSettings;

import app.review.model.PictureExampleList.PictureExample;

import app.audio.SpeechGifManager;
import app.audio.SpeechItemLayout;

import playdata.PlayDataSettings;

import app.text2.TextSpanUtils;

import app.text.filter.ExampleTextHelper;

/**
 * Description: 发音练习高级模式：英文例句隐藏
 */
public class SentenceHighView extends SpeechItemLayout {

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.sentence_type)
    public TextView mSentenceType;

    // 英文例句
    @BindView(R.id.sentence_content)
    public GifTextView mSentenceContent;

    // 中文例句含义
    @BindView(R.id.meaning)
    public TextView mMeaning;

    // 已经隐藏的提示
    @BindView(R.id.hide)
    public GifTextView mHide;

    // 控件所在的容器
    @BindView(R.id.medium_container)
    public RelativeLayout mMediumContainer;

    /**
     * Example pair chosen by the latest reset; updateState reads the English text of its second
     * element. It is null until reset runs, or when no example is found.
     */
    public Pair<String, PictureExample> currentSentence;

    public SentenceHighView(Context context) {
        this(context,null);
    }

    public SentenceHighView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflation and binding happen in the constructor, so the bound fields exist before any reset
     * or updateState call.
     */
    public SentenceHighView(Context context,@Nullable AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initView();
    }

    public final void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_sentence_high_view, this);
        // Binds the annotated fields to views in the layout just inflated into this view, so it
        // must follow inflate.
        ButterKnife.bind(this);
    }

    @Override
    public void updateState(boolean isShow,boolean isSpeaking) {
        // Shown state: the hint is replaced by the English sentence in 20dip white text. If
        // currentSentence is null, mHide keeps its earlier text and only its size and color
        // change.
        if(isShow){
            String hide = null;
            if(currentSentence != null){
                hide = currentSentence.second.getExampleEn();
                TextSpanUtils.appendSoundIcon(mHide,hide,20, R.drawable.gif_speeching);
            }
            mHide.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            mHide.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
            if(isSpeaking){
                SpeechGifManager.getInstance().startAnimation();
                SpeechGifManager.getInstance().resumeAnimation();
            }
        }else {
            // Hidden state: the hint returns at 15dip in the muted color, the same styling reset
            // applies.
            TextSpanUtils.appendSoundIcon(mHide,"英文例句已隐藏",20, R.drawable.gif_speeching);
            mHide.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            mHide.setTextColor(getContext().getResources().getColor(R.color.color_ccb394d4));
            if(isSpeaking){
                SpeechGifManager.getInstance().startAnimation();
                SpeechGifManager.getInstance().resumeAnimation();
            }
        }
    }

    @Override
    public void reset() {
        // The title comes from the mode description for the settings' type and difficulty level.
        String desc = SpeechSettings.getModeDescription(getSettings().getType(),getSettings().getDifficultySettings().getLevel());
        mTitle.setText(desc);
        if(getSettings() != null) {
            mSentenceType.setText(PlayDataSettings.createNameBy(getSettings().getType()));
        }
        // 已经隐藏的提示
        mHide.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        mHide.setTextColor(getContext().getResources().getColor(R.color.color_ccb394d4));
        TextSpanUtils.appendSoundIcon(mHide, "英文例句已隐藏",20, R.drawable.gif_speeching);
        // mSentenceContent is filled below but set GONE, so the English sentence is visible only
        // through mHide.
        mHide.setVisibility(View.VISIBLE);
        // 英文例句
        currentSentence = ExampleTextHelper.findExamplePair(getWord(),getSettings().getType());
        // currentSentence is replaced on every reset, so a reveal after a word change shows the
        // new word's sentence.
        if(currentSentence != null) {
            TextSpanUtils.appendSoundIcon(mSentenceContent, currentSentence.second.getExampleEn(), 20, R.drawable.gif_speeching);
        }
        mSentenceContent.setVisibility(View.GONE);
        // With no word, the title, type and hint are still set, but the meaning keeps its earlier
        // text.
        if(getWord() == null){
            return;
        }

        // The meaning is cleared when there is no example or no Chinese text, so the previous
        // word's meaning does not remain.
        if(currentSentence != null && currentSentence.second.getExampleCn() != null){
            mMeaning.setText(currentSentence.second.getExampleCn());
        }else {
            mMeaning.setText("");
        }

    }
}
