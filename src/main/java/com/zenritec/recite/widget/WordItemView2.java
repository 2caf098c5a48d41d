/*
 * Renders a word row with a sound icon, covers over the word and meaning, and optional master
 * icon, star count, check icon and swipe menu, but no status area. The caller sets showMaster,
 * showStar, wordClickable, pageStatus, belongType, pageFrom and coverListener before bindModel,
 * which reads them to decide visibility, clickability and swipe. Taps on a cover or its text flip
 * the bound Word's wordOn or translationOn flag and redraw the pair. A reveal also uploads a
 * show-meanings action record, and each change is reported to OnCoverClickListener.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.review2.ActionRecord;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import app.recite.event.ActionType;
import question.Word;
import app.welnorex.WelnoRexUploader;

public class WordItemView2 extends RelativeLayout {

    /**
     * One callback per direction for each part, called after the model flag and the views have
     * been updated.
     */
    public interface OnCoverClickListener {
        void onWordShown();

        void onWordHidden();

        void onTranslationShown();

        void onTranslationHidden();
    }

    /**
     * Set by bindModel; onViewClicked and showMeanings dereference it, so bindModel must run
     * first.
     */
    public Word wordModel;
    public int position;

    public OnCoverClickListener coverListener;

    /**
     * -1 is normal mode; any other value shows the check icon, disables swipe and hides the master
     * icon.
     */
    public int pageStatus = -1;

    public boolean showMaster = false;
    public boolean showStar = false;
    /**
     * Read only in bindModel; the default false makes all four cover and text views non-clickable,
     * so their taps reach no handler.
     */
    public boolean wordClickable = false;

    @BindView(R.id.layout_menu)
    public SwipeMenuLayout mLayoutMenu;
    @BindView(R.id.iv_word_check)
    public ImageView mIvWordCheck;
    @BindView(R.id.tv_word)
    public TextView mTvWord;
    @BindView(R.id.tv_translation)
    public TextView mTvTranslation;
    @BindView(R.id.iv_sound)
    public ImageView mIvSound;
    @BindView(R.id.translation_cover)
    public View mTranslationCover;
    @BindView(R.id.translation_cover_tips)
    public View mTranslationCoverTips;
    @BindView(R.id.word_cover)
    public View mWordCover;
    @BindView(R.id.iv_master)
    public ImageView mIvMaster;
    @BindView(R.id.iv_1)
    public ImageView mIv1;
    @BindView(R.id.ll_menu)
    public LinearLayout mLlMenu;
    @BindView(R.id.layout_star)
    public WordStarLayout mLayoutStar;
    //属于哪个分类下的单词
    public int belongType;

    public WordItemView2(Context context) {
        this(context, null);
    }

    public WordItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_word_item2, this);
        ButterKnife.bind(this);
    }

    public void setShowMaster(boolean showMaster) {
        this.showMaster = showMaster;
    }


    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }

    public void setCoverListener(OnCoverClickListener coverListener) {
        this.coverListener = coverListener;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }


    /**
     * The tips view is shown and hidden together with the cover; the text goes INVISIBLE, keeping
     * its space while covered.
     */
    public final void updateTranslationVisibility(Word wordModel) {
        if (wordModel.isTranslationOn()) {
            mTvTranslation.setVisibility(VISIBLE);
            mTranslationCover.setVisibility(GONE);
            mTranslationCoverTips.setVisibility(GONE);
        } else {
            mTvTranslation.setVisibility(INVISIBLE);
            mTranslationCover.setVisibility(VISIBLE);
            mTranslationCoverTips.setVisibility(VISIBLE);
        }
    }

    public void setShowStar(boolean showStar) {
        this.showStar = showStar;
    }

    public void setPageFrom(Integer pageFrom) {
        this.pageFrom = pageFrom;
    }

    /**
     * Stays null until setPageFrom is called; showMeanings passes it as the source page.
     */
    public Integer pageFrom;

    /**
     * Clickability is applied first on every bind, so a reused view picks up the current
     * wordClickable value rather than the one from its last bind.
     */
    public void bindModel(Word model, int position) {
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
        this.wordModel = model;
        this.position = position;

        // The master icon follows isMaster only when showMaster is set; selection mode below hides
        // it again.
        if (showMaster) {
            mIvMaster.setVisibility(VISIBLE);
            mIvMaster.setImageResource(wordModel.isMaster() ? R.drawable.icon_master_checked : R.drawable.icon_master_unchecked);
        } else {
            mIvMaster.setVisibility(GONE);
        }
        // For example pageStatus -1 with belongType 3 enables swipe, while belongType 2 leaves it
        // disabled.
        if (pageStatus == -1) {
            mIvWordCheck.setVisibility(GONE);
            if (3 == belongType) {
                mLayoutMenu.setSwipeEnable(true);
            } else {
                mLayoutMenu.setSwipeEnable(false);
            }
        } else {
            if (showMaster) {
                mIvMaster.setVisibility(GONE);
            }
            mIvWordCheck.setVisibility(VISIBLE);
            mLayoutMenu.setSwipeEnable(false);
            mIvWordCheck.setImageResource(model.isSelected() ? R.drawable.icon_life_word_checked : R.drawable.icon_word_unchecked);
        }
        mTvWord.setText(model.getWord() != null ? model.getWord() : "");
        mTvTranslation.setText(WordUtils.getMeaningOptionText(model));
        updateTranslationVisibility(wordModel);
        updateWordVisibility(wordModel);

        // Uses a static reading icon; no animation is started or stopped here.
        if (model.isReading()) {
            mIvSound.setImageResource(R.drawable.icon_word_reading);
        } else {
            mIvSound.setImageResource(R.drawable.icon_word_read);
        }

        // The star layout is filled and shown only when showStar is set; when false, its
        // visibility is not changed here.
        if (showStar) {
            mLayoutStar.setStarCount(model.getStarCount());
            mLayoutStar.setVisibility(VISIBLE);
        }
    }

    public final void updateWordVisibility(Word wordModel) {
        if (wordModel.isWordOn()) {
            mTvWord.setVisibility(VISIBLE);
            mWordCover.setVisibility(GONE);
        } else {
            mTvWord.setVisibility(INVISIBLE);
            mWordCover.setVisibility(VISIBLE);
        }
    }

    // 记录查看释义的行为
    public final void showMeanings() {
        // Builds a show-meanings record with pageFrom as the source page and syncs it under the
        // word text.
        ActionRecord.Builder builder = new ActionRecord.Builder();
        builder.actionType = ActionType.ACTION_SHOW_MEANINGS;
        builder.sourcePage = pageFrom;
        ActionRecord actionRecord = new ActionRecord(builder);
        WelnoRexUploader.syncWord(wordModel.getWord(), actionRecord);
    }


    @OnClick({R.id.translation_cover, R.id.tv_word, R.id.word_cover, R.id.tv_translation})
    public void onViewClicked(View view) {
        // There is no fast-click check here; repeat clicks are filtered by the
        // DebouncingOnClickListener set in the binding.
        switch (view.getId()) {
            // Reveal cases update the flag, redraw, upload the show-meanings record and then
            // notify the listener; hide cases skip the upload.
            case R.id.translation_cover:
                wordModel.setTranslationOn(true);
                updateTranslationVisibility(wordModel);
                showMeanings();
                if (coverListener != null) {
                    coverListener.onTranslationShown();
                }
                break;
            case R.id.tv_translation:
                wordModel.setTranslationOn(false);
                updateTranslationVisibility(wordModel);
                if (coverListener != null) {
                    coverListener.onTranslationHidden();
                }
                break;
            case R.id.word_cover:
                wordModel.setWordOn(true);
                updateWordVisibility(wordModel);
                showMeanings();
                if (coverListener != null) {
                    coverListener.onWordShown();
                }
                break;
            case R.id.tv_word:
                wordModel.setWordOn(false);
                updateWordVisibility(wordModel);
                if (coverListener != null) {
                    coverListener.onWordHidden();
                }
                break;
        }
    }

    public void setWordClickable(boolean wordClickable) {
        this.wordClickable = wordClickable;
    }
}
