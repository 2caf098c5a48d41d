/*
 * Binds ResultWord items into the rows of a learnt-word summary list. A full bind picks which of
 * the word, the single translation view and the translation container are visible, using the
 * item's expand state and showChinese. It also applies dark or light colours and icons, shows a
 * wrong-count badge with a brush line only for a positive count, and sets the collect icon from
 * collectMap, keyed by word text. A payload bind handles the refreshMeaningCover tag: it calls
 * payloadChangeListener, then adjusts visibility by currentMode. Changes to the flags or
 * collectMap take effect only when rows are bound again.
 */
package com.zenritec.recite.ui.learnnew;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.widget.BrushLineView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.img.CollectImageView;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.review.ResultWord;

import org.jetbrains.annotations.NotNull;

import text.TextBuilder2;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class LearntSummaryAdapter extends BaseQuickAdapter<ResultWord, BaseViewHolder> implements LoadMoreModule {
    public static final String MODE_CN = "";
    public static final String MODE_BOTH = "both";
    public static final String MODE_EN = "";
    public boolean translateCover = false;
    public boolean darkMode = false;
    public String refreshWordCoverTag = "refreshWordCover";
    public String refreshMeaningCoverTag = "refreshMeaningCover";
    /**
     * Collected state per word text. Words missing from the map show as uncollected, and a key
     * mapped to null would fail when convert unboxes it.
     */
    public Map<String, Boolean> collectMap = new HashMap<>();
    /**
     * Called once per payload bind that carries payloads, before the payloads are inspected.
     */
    public PayloadChangeListener payloadChangeListener;
    /**
     * With showChinese these default to English shown and Chinese hidden; resetShowFlags restores
     * the same pair.
     */
    public boolean showEnglish = true;
    public boolean showChinese = false;

    public LearntSummaryAdapter() {
        super(R.layout.layout_learnt_summary_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ResultWord item) {
        View englishLayout = helper.getView(R.id.layout_eng);
        ConstraintLayout rootLayout = helper.getView(R.id.layout_child);
        View translationContainer =  helper.getView(R.id.translation_container);
        TextView  translationTextView = helper.getView(R.id.tv_translation_2);

        TextView wordTextView = helper.getView(R.id.tv_word);
        // Expanded rows show the word together with the translation container. Collapsed rows show
        // either the single translation view, when showChinese is on, or the word alone.
        if (item.isExpand()){
            translationContainer.setVisibility(View.VISIBLE);
            translationTextView.setVisibility(View.GONE);
            wordTextView.setVisibility(View.VISIBLE);
        }else {
            if (this.isShowChinese()){
                wordTextView.setVisibility(View.GONE);
                translationContainer.setVisibility(View.GONE);
                translationTextView.setVisibility(View.VISIBLE);
            }else {
                translationContainer.setVisibility(View.GONE);
                wordTextView.setVisibility(View.VISIBLE);
                translationTextView.setVisibility(View.GONE);
            }
        }

        TextView wrongCountTextView = helper.getView(R.id.tv_wrong_count);
        TextView translationTextView1 = helper.getView(R.id.tv_translation);

        ImageView audioImageView = helper.getView(R.id.iv_sound);
        View selectStateView = helper.getView(R.id.tv_select_state);
        // The select-state view is hidden on every full bind.
        selectStateView.setVisibility(View.GONE);
        CollectImageView collectImageView = helper.getView(R.id.collect_img);
        BrushLineView brushLineView = helper.getView(R.id.brush_line);

        if (darkMode) {
            wordTextView.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9));
            wrongCountTextView.setTextColor(ResourceUtils.getColor(R.color.color_737086));
            wrongCountTextView.setBackground(ResourceUtils.getDrawable(R.drawable.summary_wrong_count_bg));
            translationTextView1.setTextColor(ResourceUtils.getColor(R.color.color_737086));
            translationTextView.setTextColor(ResourceUtils.getColor(R.color.color_737086));
            audioImageView.setImageResource(R.drawable.icon_review_item_audio_dark);
            collectImageView.setResIdsAndShowUncollected(R.drawable.icon_learnt_summary_unselect_dark,
                    R.drawable.learnt_summary_select);
        } else {
            wordTextView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
            wrongCountTextView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            wrongCountTextView.setBackground(ResourceUtils.getDrawable(R.drawable.summary_wrong_count_bg));
            translationTextView1.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            translationTextView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
            audioImageView.setImageResource(R.drawable.icon_review_item_audio);
            collectImageView.setResIdsAndShowUncollected(R.drawable.icon_learnt_summary_unselect,
                    R.drawable.learnt_summary_select);
        }

        wordTextView.setText(item.getWord());
        // A positive count shows the badge with its number and the brush line. For zero or less
        // the badge is INVISIBLE, so it keeps its space in the layout, while the brush line is
        // GONE.
        if (item.getCurrent_period_wrong_count() > 0) {
            wrongCountTextView.setText(TextBuilder2.newBuilder("").
                    append(item.getCurrent_period_wrong_count()).append("").toString());
            wrongCountTextView.setVisibility(View.VISIBLE);
            brushLineView.setVisibility(View.VISIBLE);
        } else {
            wrongCountTextView.setVisibility(View.INVISIBLE);
            brushLineView.setVisibility(View.GONE);
        }

        // Checks containsKey before get, so words absent from the map fall back to the uncollected
        // icon.
        if (collectMap.containsKey(item.getWord())) {
            boolean collected = collectMap.get(item.getWord());
            if (collected) {
                collectImageView.showCollected();
            } else {
                collectImageView.showUncollected();
            }
        } else {
            collectImageView.showUncollected();
        }

        // The same mixed translation text goes into both translation views, so switching between
        // the collapsed Chinese view and the expanded view needs no text change.
        String translation = WordUtils.getMixCnExplain(item, true);
        translationTextView1.setText(translation);

        translationTextView.setText(translation);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ResultWord item, @NonNull List<?> payloads) {
        View translationContainer =  helper.getView(R.id.translation_container);
        View englishLayout = helper.getView(R.id.layout_eng);

        // Only String payloads equal to refreshMeaningCoverTag change any view; other payloads
        // still trigger the listener call above.
        if (!CollectionUtils.isEmpty(payloads)) {
            if (payloadChangeListener != null) {
                payloadChangeListener.onPayloadChange();
            }
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    if (TextUtils.equals((String) payload, refreshMeaningCoverTag)) {
                        String mode = currentMode();
                        if (mode.equals(MODE_CN)) {
                            // In this branch the translation container follows
                            // item.isTranslationOn, not the expand state.
                            if (item.isTranslationOn()) {
                                translationContainer.setVisibility(View.VISIBLE);
                            }else {
                                translationContainer.setVisibility(View.GONE);
                            }
                        } else if (mode.equals(MODE_EN)) {
                            if (item.isExpand()) {
                                englishLayout.setVisibility(View.VISIBLE);
                            }else {
                                englishLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * English only gives MODE_EN, both flags give MODE_BOTH, and Chinese only or neither flag
     * gives MODE_CN.
     */
    public String currentMode() {
        if (showEnglish && !showChinese) {
            return MODE_EN;
        }

        if (showEnglish && showChinese) {
            return MODE_BOTH;
        }

        if (showChinese && !showEnglish) {
            return MODE_CN;
        }

        return MODE_CN;
    }

    public void clearCollectMap() {
        collectMap.clear();
    }

    public Map<String, Boolean> getCollectMap() {
        return collectMap;
    }

    public boolean isShowChinese() {
        return showChinese;
    }

    public boolean isShowEnglish() {
        return showEnglish;
    }

    /**
     * Merges into the existing map. Incoming entries override earlier values for the same word,
     * and other words stay until clearCollectMap.
     */
    public void putCollectMap(Map<String, Boolean> map) {
        collectMap.putAll(map);
    }

    public void setShowChinese(boolean showChinese) {
        this.showChinese = showChinese;
    }

    public void setShowEnglish(boolean showEnglish) {
        this.showEnglish = showEnglish;
    }

    public void setTranslateCover(boolean translateCover) {
        this.translateCover = translateCover;
    }

    public void resetShowFlags() {
        showEnglish = true;
        showChinese = false;
    }

    public void onEmptyRefresh() {

    }

    /**
     * Replaces any earlier listener. Passing null disables the callback, because convert checks
     * for null before calling it.
     */
    public void setPayloadChangeListener(PayloadChangeListener adapterDataPayLoadChange) {
        this.payloadChangeListener = adapterDataPayLoadChange;
    }

    public interface PayloadChangeListener {
        void onPayloadChange();
    }
}
