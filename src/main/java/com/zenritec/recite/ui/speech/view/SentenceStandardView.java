/*
 * Shows the current word's example sentence in full, with no hiding and no background work. reset
 * sets the title from the mode and level and the type name, then looks up the example pair. It
 * fills the English sentence with a sound icon and fills the Chinese meaning. Each reset that has
 * a word overwrites or clears both texts, so nothing from a previous word remains.
 */
package com.zenritec.recite.ui.speech.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SpeechSettings;

import app.review.model.PictureExampleList.PictureExample;

import app.audio.SpeechItemLayout;

import playdata.PlayDataSettings;

import app.text.filter.ExampleTextHelper;

import app.text2.TextSpanUtils;

/**
 * Description: 发音练习初级模式：例句练习
 */
public class SentenceStandardView extends SpeechItemLayout {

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

    public SentenceStandardView(Context context) {
        this(context,null);
    }

    public SentenceStandardView(Context context,@Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SentenceStandardView(Context context,@Nullable AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        // Inflates and binds in the constructor, so the fields exist before reset.
        initView();
    }

    public final void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_sentence_standard_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void reset() {
        // The title comes from the mode description for the settings' type and difficulty level.
        String desc = SpeechSettings.getModeDescription(getSettings().getType(),getSettings().getDifficultySettings().getLevel());
        mTitle.setText(desc);
        if(getSettings() != null) {
            mSentenceType.setText(PlayDataSettings.createNameBy(getSettings().getType()));
        }
        if(getWord() == null){
            // Without a word, only the title and type are updated; both texts keep their previous
            // content.
            return;
        }
        Pair<String, PictureExample> pair = ExampleTextHelper.findExamplePair(getWord(), getSettings().getType());
        // If no pair is found, both texts are cleared, as are missing fields within a found pair.
        if(pair != null){
            // 英文例句
            if(pair.second.getExampleEn() != null) {
                // The English sentence gets the same 20-size speaking icon used by the other
                // views.
                TextSpanUtils.appendSoundIcon(mSentenceContent, pair.second.getExampleEn(), 20, R.drawable.gif_speeching);
            }else {
                mSentenceContent.setText("");
            }
            // 中文例句
            if(pair.second.getExampleCn() != null) {
                mMeaning.setText(pair.second.getExampleCn());
            }else {
                mMeaning.setText("");
            }
        } else {
            mSentenceContent.setText("");
            mMeaning.setText("");
        }
    }
}
