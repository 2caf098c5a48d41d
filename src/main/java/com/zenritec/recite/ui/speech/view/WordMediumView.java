/*
 * Shows a word card in which the word itself is hidden. reset sets the title, puts the hint into
 * mHide, loads the word into mWordHide but keeps it INVISIBLE, and shows the meaning options.
 * updateState switches mHide between the hint in 15dip muted text and the word in 37dip white
 * text. In either state, speaking starts and resumes the shared GIF animation.
 */
package com.zenritec.recite.ui.speech.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.FontManager;

import app.audio.SpeechGifManager;
import app.audio.SpeechItemLayout;

import app.text2.TextSpanUtils;

/**
 * Description: 发音练习中级模式
 */
public class WordMediumView extends SpeechItemLayout {

    @BindView(R.id.title)
    public TextView mTvTitle;

    // 单词本身的隐藏文字
    @BindView(R.id.word)
    public GifTextView mWordHide;

    // 单词含义
    @BindView(R.id.meaning)
    public TextView mTvMeaning;

    // 已经隐藏的提示
    @BindView(R.id.hide)
    public GifTextView mHide;

    // 中级模式控件所在的容器
    @BindView(R.id.medium_container)
    public RelativeLayout mMediumContainer;

    public WordMediumView(Context context) {
        this(context,null);
    }

    public WordMediumView(Context context,@Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WordMediumView(Context context,@Nullable AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        // Inflates and binds in the constructor, so the fields are ready before reset or
        // updateState.
        initView();
    }

    public final void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_word_medium_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void updateState(boolean isShow, boolean isSpeaking) {
        if(isShow){
            String text = null;
            if(getWord() != null) {
                text = getWord().getWord();
            }
            // A null or empty word just clears mHide: no styling is applied and no animation
            // starts, unlike the hidden branch.
            if(TextUtils.isEmpty(text)) {
                mHide.setText("");
            }else {
                TextSpanUtils.appendSoundIcon(mHide, text,15,R.drawable.gif_speeching);
                mHide.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
                // The text size is set after appendSoundIcon; the revealed word is 37dip, against
                // 15dip for the hint.
                mHide.setTextSize(TypedValue.COMPLEX_UNIT_DIP,37);
                if(isSpeaking){
                    SpeechGifManager.getInstance().startAnimation();
                    SpeechGifManager.getInstance().resumeAnimation();
                }
            }
        }else {
            // Hidden state restores the same hint, color and size that reset applies.
            TextSpanUtils.appendSoundIcon(mHide, "单词已隐藏",15,R.drawable.gif_speeching);
            mHide.setTextColor(getContext().getResources().getColor(R.color.color_ccb394d4));
            mHide.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            if(isSpeaking){
                SpeechGifManager.getInstance().startAnimation();
                SpeechGifManager.getInstance().resumeAnimation();
            }
        }
    }

    @Override
    public void reset() {
        String desc = SpeechSettings.getModeDescription(getSettings().getType(),getSettings().getDifficultySettings().getLevel());
        mTvTitle.setText(desc);
        // Without a word, only the title is refreshed; the hint, the word and the meaning keep
        // their previous content.
        if(getWord() == null){
            return;
        }
        // 已经隐藏的提示
        mHide.setTypeface(FontManager.getInstance().getDayFont());
        mHide.setTextColor(getContext().getResources().getColor(R.color.color_ccb394d4));
        mHide.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        TextSpanUtils.appendSoundIcon(mHide, "单词已隐藏",15, R.drawable.gif_speeching);
        mHide.setVisibility(View.VISIBLE);
        // 单词本身的隐藏文字
        mWordHide.setTypeface(FontManager.getInstance().getDayFont());
        TextSpanUtils.appendSoundIcon(mWordHide,getWord().getWord(),20, R.drawable.gif_speeching);
        // INVISIBLE keeps the word's space in the layout, unlike GONE; the word is shown to the
        // user through mHide in updateState.
        mWordHide.setVisibility(View.INVISIBLE);
        // 单词含义提示
        mTvMeaning.setText(WordUtils.getMeaningOptionText(getWord()));
    }
}
