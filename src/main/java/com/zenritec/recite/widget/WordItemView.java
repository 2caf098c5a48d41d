/*
 * Renders one word row in a list: the word, its meaning text, a sound icon, covers that can hide
 * the word or the meaning, and a status area that shows memory state or a life-word label. A
 * caller sets the mode fields (pageStatus, uniqueFrom, labelReplace, pageFrom, listener) and then
 * calls bindModel and updateStatusInfo, which read those fields. Taps on a cover or its text flip
 * the bound Word's wordOn or translationOn flag, redraw the matching pair of views and send a
 * tracking event chosen by uniqueFrom. Revealing a part also uploads a show-meanings action
 * record. Taps on the status area go to the OnStatusClickListener.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.review2.ActionRecord;
import app.analytics.TrackingHelper;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.torlalin.enviornment.utils.ScreenUtils2;
import app.recite.event.ActionType;
import question.Word;
import app.welnorex.WelnoRexUploader;
import throttle.ClickThrottle;

public class WordItemView extends RelativeLayout {
    /**
     * The Word passed to the last bindModel call; onViewClicked and showMeanings dereference it,
     * so bindModel must run before any cover or text tap is handled.
     */
    public Word wordModel;
    /**
     * Row index stored by bindModel; nothing in this class reads it back.
     */
    public int position;

    /**
     * Invoked for taps on either ll_status_info or rl_master_container.
     */
    public interface OnStatusClickListener {
        void onStatusClick();
    }

    public OnStatusClickListener listener;

    /**
     * -1 means normal mode (no check icon, swipe menu enabled); any other value switches bindModel
     * to selection mode, so it must be set before bindModel.
     */
    public int pageStatus = -1;
    /**
     * 是否将已掌握替换成生活单词标签的样式
     */
    public boolean labelReplace = false;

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
    @BindView(R.id.word_cover)
    public View mWordCover;
    @BindView(R.id.iv_1)
    public ImageView mIv1;
    @BindView(R.id.iv_2)
    public ImageView mIv2;

    @BindView(R.id.tv_operation)
    public TextView tvOperation;
    @BindView(R.id.ll_menu)
    public LinearLayout mLlMenu;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.iv_memory_status)
    public ImageView ivMemoryStatus;
    @BindView(R.id.rl_status_info)
    public LinearLayout rlStatusInfo;
    @BindView(R.id.ll_status_info)
    public LinearLayout llStatusInfo;
    @BindView(R.id.rl_master_container)
    public RelativeLayout rlMasterContainer;
    @BindView(R.id.img_master_complete)
    public ImageView imgMasterComplete;
    @BindView(R.id.tv_status_info)
    public TextView tvStatusInfo;
    //属于哪个分类下的单词
    public int uniqueFrom;
    /**
     * Frame animation taken from mIvSound while the word is reading, kept so a later bind of a
     * non-reading word can stop it.
     */
    public AnimationDrawable soundAnimation;

    public WordItemView(Context context) {
        this(context, null);
    }

    public WordItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates layout_word_item into this view itself, then binds the annotated fields; binding
     * has to follow inflation because the fields are looked up among the inflated children.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_word_item, this);
        ButterKnife.bind(this);
        ViewKt.padTvSize(mTvWord, 26f);
        ViewKt.padTvSize(mTvTranslation, 14f);

    }

    public void setIv2Resource(int resource) {
        mIv2.setImageResource(resource);
    }

    /**
     * Hides mIv1 and resizes mIv2 to 21 by 22 dp in pixels for this context. The cast needs mIv2's
     * parent to be a FrameLayout, or it throws ClassCastException. Green icon when toMaster or
     * hasMaster, black otherwise; every branch clears the operation text and sets the same menu
     * background.
     */
    public void updateMasterIcon(boolean toMaster, boolean hasMaster) {
        mIv1.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIv2.getLayoutParams();
        layoutParams.width = ScreenUtils2.dp2pxWithContext(getContext(), 21.0F);
        layoutParams.height = ScreenUtils2.dp2pxWithContext(getContext(), 22.0F);
        mIv2.setLayoutParams(layoutParams);
        mIv2.setVisibility(VISIBLE);
        if (toMaster) {
            mIv2.setVisibility(VISIBLE);
            mIv2.setImageResource(R.drawable.icon_master_green);
            tvOperation.setText("");
            mLlMenu.setBackgroundColor(getResources().getColor(R.color.color_review_wrong_count_bg));
        } else if (hasMaster) {// 掌握了
            mIv2.setVisibility(VISIBLE);
            mIv2.setImageResource(R.drawable.icon_master_green);
            tvOperation.setText("");
            mLlMenu.setBackgroundColor(getResources().getColor(R.color.color_review_wrong_count_bg));
        } else {
            mIv2.setVisibility(VISIBLE);
            mIv2.setImageResource(R.drawable.icon_master_black);
            tvOperation.setText("");
            mLlMenu.setBackgroundColor(getResources().getColor(R.color.color_review_wrong_count_bg));
        }
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }

    public void setUniqueFrom(int uniqueFrom) {
        this.uniqueFrom = uniqueFrom;
    }

    public void setLabelReplace(boolean labelReplace) {
        this.labelReplace = labelReplace;
    }

    /**
     * With labelReplace the memory arguments are ignored and the label text comes from
     * word.getLabelState(); otherwise isHasMaster, then isReviewedMaster, then isMaster decide
     * what the status row shows.
     */
    public void updateStatusInfo(boolean isHasMaster, boolean isReviewedMaster, int memoryScore, long specifyLevelErrorCount
            , boolean isMaster, Word word) {
        if (labelReplace) {
            rlMasterContainer.setVisibility(GONE);
            llStatusInfo.setVisibility(VISIBLE);
            llStatusInfo.setBackgroundResource(R.drawable.bg_ryg_life_word);
            tvStatusInfo.setTextColor(getResources().getColor(R.color.color_life_word_label));
            // The default background and color are applied before the state check, so a view
            // reused for a non-green state loses an earlier green style; a null word keeps that
            // default style and leaves the old text in place.
            String text = "";
            if (word != null) {
                // State 4 switches to the green style; states 3, 2 and 1 keep the default style;
                // any other state sets empty text.
                if (word.getLabelState() == 4) {
                    llStatusInfo.setBackgroundResource(R.drawable.bg_ryg_life_word_green);
                    tvStatusInfo.setTextColor(getResources().getColor(R.color.color_life_word_label_green));
                    text = "已掌握";
                } else if (word.getLabelState() == 3) {
                    text = "记住了";
                } else if (word.getLabelState() == 2) {
                    text = "学过｜待验证";
                } else if (word.getLabelState() == 1) {
                    text = "见过｜待验证";
                }
                tvStatusInfo.setText(text);
            }
        } else {
            rlMasterContainer.setVisibility(VISIBLE);
            // isHasMaster takes priority over every other flag: the status row is hidden and the
            // complete image shown, dimmed to 0.8 alpha in night mode.
            if (isHasMaster) {
                rlStatusInfo.setVisibility(GONE);
                if (NightModeUtils.getInstance().isNightModeEnabled()) {
                    imgMasterComplete.setAlpha(0.8f);
                } else {
                    imgMasterComplete.setAlpha(1f);
                }
                imgMasterComplete.setVisibility(VISIBLE);
            } else {
                if (isReviewedMaster) {
                    tvStatus.setText("已掌握");
                    ivMemoryStatus.setVisibility(GONE);
                } else if (isMaster) {
                    // -1 is treated as 10, so it lands in the below-60 band; for example -1 with
                    // an error count of 3 shows always_wrong with the red icon.
                    if (memoryScore == -1) {
                        memoryScore = 10;
                    }
                    //低于60 重点复习
                    if (memoryScore < 60) {
                        // Two or more errors at the given level pick always_wrong over
                        // review_overdue inside the red band.
                        if (specifyLevelErrorCount >= 2) {
                            tvStatus.setText(LearnApp.getInstance().getString(R.string.always_wrong));
                        } else {
                            tvStatus.setText(LearnApp.getInstance().getString(R.string.review_overdue));
                        }
                        //重点复习
                        ivMemoryStatus.setImageResource(R.drawable.icon_memory_number_red);
                    } else if (memoryScore >= 80) { // 大于80 已掌握

                        tvStatus.setText(LearnApp.getInstance().getString(R.string.basic_know));
                        //已掌握
                        ivMemoryStatus.setImageResource(R.drawable.icon_memory_number_green);
                    } else { // 大于60 小于80 容易遗忘
                        tvStatus.setText(LearnApp.getInstance().getString(R.string.soon_forget));
                        //容易遗忘
                        ivMemoryStatus.setImageResource(R.drawable.icon_memory_number_yellow);
                    }
                    ivMemoryStatus.setVisibility(VISIBLE);
                } else {
                    tvStatus.setText("暂未学习");
                    ivMemoryStatus.setVisibility(GONE);
                }
                // Every path that is not isHasMaster shows the status row and hides the complete
                // image, undoing what the isHasMaster branch set on a reused view.
                rlStatusInfo.setVisibility(VISIBLE);
                imgMasterComplete.setVisibility(GONE);
            }
        }
    }

    /**
     * Sends one event name per known uniqueFrom value; the event is sent before the model changes
     * in onViewClicked.
     */
    public final void trackCoverClick() {
        if (uniqueFrom == 3) {
            TrackingHelper.uploadEvent3("my_study_acquired_cover_word_item_click");
        } else if (uniqueFrom == 1) {
            TrackingHelper.uploadEvent3("my_study_reviewing_cover_word_item_click");
        } else if (uniqueFrom == 2) {
            TrackingHelper.uploadEvent3("my_study_unlearned_cover_word_item_click");
        }
    }

    /**
     * Text and cover toggle as a pair; the text goes INVISIBLE rather than GONE, so it still takes
     * its place in the layout while covered.
     */
    public final void updateTranslationVisibility(Word wordModel) {
        if (wordModel.isTranslationOn()) {
            mTvTranslation.setVisibility(VISIBLE);
            mTranslationCover.setVisibility(GONE);
        } else {
            mTvTranslation.setVisibility(INVISIBLE);
            mTranslationCover.setVisibility(VISIBLE);
        }
    }

    public void setListener(OnStatusClickListener listener) {
        this.listener = listener;
    }

    //属于哪个页面跳转过来的
    public int pageFrom;

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setPageFrom(Integer pageFrom) {
        this.pageFrom = pageFrom;
    }

    /**
     * Stores the model, sets selection mode from pageStatus, fills both texts (a null word becomes
     * an empty string), applies both cover states from the model's flags, then sets the sound
     * icon.
     */
    public void bindModel(Word model, int position, boolean labelPermission) {
        this.wordModel = model;
        this.position = position;
        if (pageStatus == -1) {
            mIvWordCheck.setVisibility(GONE);
            mLayoutMenu.setSwipeEnable(true);
        } else {
            mIvWordCheck.setVisibility(VISIBLE);
            mLayoutMenu.setSwipeEnable(false);
            // In selection mode the check icon follows model.isSelected().
            mIvWordCheck.setImageResource(model.isSelected() ? R.drawable.icon_life_word_checked : R.drawable.icon_word_unchecked);
        }
        mTvWord.setText(model.getWord() != null ? model.getWord() : "");
        mTvTranslation.setText(WordUtils.getMeaningOptionText(model));
        updateTranslationVisibility(model);
        updateWordVisibility(model);

        // While reading, the drawable is cast to AnimationDrawable, so that resource must be an
        // animation-list; otherwise any running animation is stopped before the static icon
        // replaces it.
        if (model.isReading()) {
            if (mIvSound != null) {
                mIvSound.setImageResource(R.drawable.gif_iv_sound_green);
                soundAnimation = (AnimationDrawable) mIvSound.getDrawable();
                soundAnimation.start();
            }
        } else {
            if (soundAnimation != null) {
                soundAnimation.stop();
            }
            mIvSound.setImageResource(R.drawable.icon_word_read);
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
        // word text; it reads wordModel, so it needs a prior bindModel.
        ActionRecord.Builder builder = new ActionRecord.Builder();
        builder.actionType = ActionType.ACTION_SHOW_MEANINGS;
        builder.sourcePage = pageFrom;
        ActionRecord actionRecord = new ActionRecord(builder);
        WelnoRexUploader.syncWord(wordModel.getWord(), actionRecord);
    }


    @OnClick({2131300852, 2131299496, 2131297924, 2131300467, 2131300412, 2131298835, 2131298288})
    public void onViewClicked(View view) {
        // Taps inside ClickThrottle's interval are dropped before any tracking or model change.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            // Both status views share one callback; with no listener set the tap does nothing.
            case R.id.ll_status_info:
            case R.id.rl_master_container:
                if (listener != null) {
                    listener.onStatusClick();
                }
                break;
            // Revealing sets the flag true and logs show-meanings; tapping the shown text hides it
            // again and logs nothing.
            case R.id.translation_cover:
                trackCoverClick();
                wordModel.setTranslationOn(true);
                updateTranslationVisibility(wordModel);
                showMeanings();
                break;
            case R.id.tv_translation:
                trackCoverClick();
                wordModel.setTranslationOn(false);
                updateTranslationVisibility(wordModel);
                break;
            case R.id.word_cover:
                trackCoverClick();
                wordModel.setWordOn(true);
                updateWordVisibility(wordModel);
                showMeanings();
                break;
            case R.id.tv_word:
                trackCoverClick();
                wordModel.setWordOn(false);
                updateWordVisibility(wordModel);
                break;
        }
    }
}
