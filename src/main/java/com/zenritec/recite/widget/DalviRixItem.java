/*
 * A list row that shows one word and its meaning, each of which can be hidden behind its own cover
 * view. bind copies state from a Word model into the views: whether they are clickable, the
 * selection check icon, the text, what is visible, and the sound icon animation. It reads
 * pageStatus and wordClickable, so those setters must run before bind. Tapping a cover shows the
 * text, sets the model's flag, uploads a show-meanings ActionRecord and then notifies
 * CoverListener. Tapping shown text hides it again and uploads nothing.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;

import question.Word;
import app.recite.event.ActionType;
import app.review2.ActionRecord;
import app.welnorex.WelnoRexUploader;

public class DalviRixItem extends RelativeLayout {

    @BindView(R.id.word_cover)
    public View mWordCover;
    @BindView(R.id.translation_cover)
    public View mTranslationCover;
    @BindView(R.id.iv_word_check)
    public ImageView mIvWordCheck;
    @BindView(R.id.tv_word)
    public TextView mTvWord;
    @BindView(R.id.tv_translation)
    public TextView mTvTranslation;
    @BindView(R.id.iv_sound)
    public ImageView mIvSound;
    @BindView(R.id.tv_to_detail)
    public TextView mTvToDetail;
    /**
     * -1 hides the check icon in bind; any other value shows it with the checked or unchecked
     * image from Word.isSelected.
     */
    public int pageStatus = -1;
    public float wordSize = ResourceUtils.getDimension(R.dimen.word_store_detail_word_size);


    /**
     * Set by bind. onViewClicked and showMeanings read it, so bind must run before any of the four
     * targets can be tapped.
     */
    public Word wordModel;
    public CoverListener coverListener;
    /**
     * Kept from the bind that started it, so a later bind with a word that is not reading can stop
     * it before the icon is replaced.
     */
    public AnimationDrawable soundAnimation;
    /**
     * Only bind reads this, so a change applies to the row on its next bind.
     */
    public boolean wordClickable = false;
    /**
     * Passed unchanged as the source page of the show-meanings upload record; it may be null.
     */
    public Integer pageFrom;

    public DalviRixItem(Context context) {
        this(context, null, 0);
    }

    public DalviRixItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DalviRixItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Binding must come after inflation, because the bound views are looked up among this view's
     * children.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_word_store_item, this);
        ButterKnife.bind(this);
    }

    public void setCoverListener(CoverListener coverListener) {
        this.coverListener = coverListener;
    }

    public void setPageFrom(Integer pageFrom) {
        this.pageFrom = pageFrom;
    }

    /**
     * The text is set INVISIBLE, not GONE, so it keeps its layout space while the cover sits over
     * it.
     */
    public final void updateTranslationVisibility(Word wordModelInfo) {
        if (wordModelInfo.isTranslationOn()) {
            mTvTranslation.setVisibility(VISIBLE);
            mTranslationCover.setVisibility(GONE);
        } else {
            mTranslationCover.setVisibility(VISIBLE);
            mTvTranslation.setVisibility(INVISIBLE);
        }
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }

    /**
     * lastTag chooses which meaning WordUtils.getMeaningCnByTag returns for the translation line.
     */
    public void bind(Word wordModelInfo, int position, int lastTag) {
        // All four tap targets change together. While false, no tap reaches onViewClicked, so the
        // model's visibility flags stay as they are.
        if (!wordClickable) {
            mWordCover.setClickable(false);
            mTranslationCover.setClickable(false);
            mTvWord.setClickable(false);
            mTvTranslation.setClickable(false);
        } else {
            mWordCover.setClickable(true);
            mTranslationCover.setClickable(true);
            mTvWord.setClickable(true);
            mTvTranslation.setClickable(true);
        }
        this.wordModel = wordModelInfo;
        // For example, a pageStatus of 0 with a selected word shows icon_life_word_checked; the
        // default -1 hides the icon whatever the selection.
        if (pageStatus == -1) {
            mIvWordCheck.setVisibility(GONE);
        } else {
            mIvWordCheck.setVisibility(VISIBLE);
            mIvWordCheck.setImageResource(wordModelInfo.isSelected() ? R.drawable.icon_life_word_checked : R.drawable.icon_word_unchecked);
        }
        // A null word text is shown as an empty string.
        mTvWord.setText(wordModelInfo.getWord() != null ? wordModelInfo.getWord() : "");
        mTvTranslation.setText(WordUtils.getMeaningCnByTag(wordModelInfo, lastTag));
        updateTranslationVisibility(wordModel);
        updateWordVisibility(wordModel);
        if (wordModelInfo.isReading()) {
            // 开始播放动画
            if (mIvSound != null) {
                mIvSound.setImageResource(R.drawable.gif_iv_sound_green);
                // The cast needs gif_iv_sound_green to inflate as an AnimationDrawable; any other
                // drawable type throws ClassCastException here.
                soundAnimation = (AnimationDrawable) mIvSound.getDrawable();
                soundAnimation.start();
            }
        } else {
            // Stopped before the static icon replaces it, so an animation from an earlier bind
            // does not keep running on a recycled row.
            if (soundAnimation != null) {
                soundAnimation.stop();
            }
            mIvSound.setImageResource(R.drawable.icon_word_read);
        }
    }

    public final void updateWordVisibility(Word wordModelInfo) {
        if (wordModelInfo.isWordOn()) {
            mTvWord.setVisibility(VISIBLE);
            mWordCover.setVisibility(GONE);
        } else {
            mWordCover.setVisibility(VISIBLE);
            mTvWord.setVisibility(INVISIBLE);
        }
    }

    /**
     * Cover taps reveal the text and upload a record; text taps hide it again. The model is
     * updated before the listener is told, so the listener sees the new flags.
     */
    @OnClick({R.id.word_cover, R.id.translation_cover, R.id.tv_word, R.id.tv_translation})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.word_cover:
                wordModel.setWordOn(true);
                updateWordVisibility(wordModel);
                showMeanings();
                if (coverListener != null) {
                    coverListener.onWordShown();
                }
                break;
            case R.id.translation_cover:
                wordModel.setTranslationOn(true);
                updateTranslationVisibility(wordModel);
                showMeanings();
                if (coverListener != null) {
                    coverListener.onTranslationShown();
                }
                break;
            case R.id.tv_word:
                wordModel.setWordOn(false);
                updateWordVisibility(wordModel);
                if (coverListener != null) {
                    coverListener.onWordHidden();
                }
                break;
            case R.id.tv_translation:
                wordModel.setTranslationOn(false);
                updateTranslationVisibility(wordModel);
                if (coverListener != null) {
                    coverListener.onTranslationHidden();
                }
                break;
        }
    }

    /**
     * Builds a record of type ACTION_SHOW_MEANINGS tagged with pageFrom, then syncs it under the
     * bound word's text. It runs for both cover taps, the word cover and the translation cover.
     */
    public final void showMeanings() {
        ActionRecord.Builder builder = new ActionRecord.Builder();
        builder.actionType = ActionType.ACTION_SHOW_MEANINGS;
        builder.sourcePage = pageFrom;
        ActionRecord actionRecord = builder.build();
        WelnoRexUploader.syncWord(wordModel.getWord(), actionRecord);
    }

    public void setWordClickable(boolean wordClickable) {
        this.wordClickable = wordClickable;
    }

    /**
     * Each callback fires after the model flag and the view visibility have already changed. None
     * fires when coverListener is null.
     */
    public interface CoverListener {
        void onWordShown();

        void onTranslationShown();

        void onTranslationHidden();

        void onWordHidden();
    }
}
