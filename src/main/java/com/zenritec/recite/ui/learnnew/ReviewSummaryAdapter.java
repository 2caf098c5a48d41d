/*
 * Renders review-summary word rows in a list. For each row it picks which of the English line, the
 * Chinese line, the wrong-count label and the next-review label are shown, based on the display
 * mode, the word's expanded flag and night mode. getDisplayMode derives the display mode from the
 * showEnglish and showChinese flags. convert reads these flags and isNightMode at bind time, so a
 * change only affects rows when they are next bound. collectMap is keyed by word text and records
 * which words are collected; it decides each collect icon's image and what a tap on it does.
 */
package com.zenritec.recite.ui.learnnew;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;

import app.review.model.ReviewingResultWord;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import collect2.CollectManager;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.analytics.TrackingHelper;

public class ReviewSummaryAdapter extends BaseQuickAdapter<ReviewingResultWord, BaseViewHolder> implements LoadMoreModule {

    /**
     * Maps word text to collected state; a word missing from the map counts as not collected, and
     * duplicate words share one entry.
     */
    public Map<String, Boolean> collectMap = new HashMap<>();

    public ReviewSummaryAdapter() {
        super(R.layout.item_review);
    }

    /**
     * convert and updateCollectIcon read this; refreshNightMode sets it to true when the stored
     * learn mode is 1.
     */
    public boolean isNightMode;
    public void refreshNightMode() {
        isNightMode = ReciteSettings.getInstance().getLearnMode() == 1;
    }
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ReviewingResultWord word) {
        ConstraintLayout clReviewItem = baseViewHolder.getView(R.id.cl_review_item);
        View lineBottomWord = baseViewHolder.getView(R.id.view_line_bottom_word);
        TextView englishTv = baseViewHolder.getView(R.id.tv_word_en);
        TextView cnTv = baseViewHolder.getView(R.id.tv_cn);
        TextView tvWrongTimesBottom = baseViewHolder.getView(R.id.tv_wrong_times);
        TextView tvNextReviewBottom = baseViewHolder.getView(R.id.tv_review_time);
        TextView tvWrongTimesTop = baseViewHolder.getView(R.id.tv_wrong_times_top);
        TextView tvNextReviewTop = baseViewHolder.getView(R.id.tv_review_time_top);
        ImageView ivAudioBottom = baseViewHolder.getView(R.id.iv_audio_bottom);
        ImageView ivCollectBottom = baseViewHolder.getView(R.id.iv_collect_bottom);

        ImageView ivCollect = baseViewHolder.getView(R.id.iv_collect);
        ImageView ivAudio = baseViewHolder.getView(R.id.iv_audio);

        ViewKt.padTvSize(englishTv, 26F);
        ViewKt.padTvSize(cnTv, 14F);

        // The divider under the word shows only for words with mistakes whose English line is
        // visible, that is, in any mode but "cn" or on an expanded row.
        ViewKt.setVisible(lineBottomWord, word.hasWrong() && (!Objects.equals(getDisplayMode(), "cn") || word.isExpand()));
        englishTv.setText(word.getWord());
        boolean englishVisible = !Objects.equals(getDisplayMode(), "cn") || word.isExpand();
        ViewKt.setVisible(englishTv, englishVisible);

        cnTv.setText(WordUtils.getMixCnExplain(word, true));
        TextViewKt.mediumBold(cnTv);
        // Mirrors englishVisible: Chinese is hidden only in "eng" mode on a collapsed row. For
        // example, mode "eng" on a collapsed row shows English and hides Chinese, while expanding
        // the row shows both.
        boolean cnVisible = !Objects.equals(getDisplayMode(), "eng") || word.isExpand();
        ViewKt.setVisible(cnTv, cnVisible);

        String nextReview = "";
        // Builds the wrong-count label from the current period's count; a count of 3 gives "错3次".
        // The label is set on both rows, and visibility decides which one shows.
        String wrongTimes = "错" + word.getCurrent_period_wrong_count() + "次";

        tvWrongTimesBottom.setText(wrongTimes);
        tvWrongTimesTop.setText(wrongTimes);

        // A zero next-review time leaves the label empty, which hides both next-review views
        // below.
        if (0 != word.next_review_time_know) {
            nextReview = TimeUtils.getDaysBetween(System.currentTimeMillis(), word.next_review_time_know) + "天后复习";
        }

        tvNextReviewBottom.setText(nextReview);
        tvNextReviewTop.setText(nextReview);

        // In collapsed English-only mode the extra info is shown in the top row
        boolean isCollectVisible = englishVisible && Objects.equals(getDisplayMode(), "eng") && !word.isExpand();
        ViewKt.setVisible(tvNextReviewTop, isCollectVisible && !nextReview.isEmpty() && !ExtensionsKt.isFamiliar(word));

        // The bottom next-review label follows the Chinese line, so it shows under the meaning in
        // "both" and "cn" modes or on expanded rows, except for familiar words.
        boolean isCnVisible = cnVisible && !nextReview.isEmpty() && !ExtensionsKt.isFamiliar(word);
        ViewKt.setVisible(tvNextReviewBottom, isCnVisible);

        // The top wrong-count needs a collapsed "eng" row, where the Chinese line is hidden, so
        // the two wrong-count views never show together.
        ViewKt.setVisible(tvWrongTimesTop, englishVisible && Objects.equals(getDisplayMode(), "eng") && !word.isExpand() && word.hasWrong());
        ViewKt.setVisible(tvWrongTimesBottom, cnVisible && word.hasWrong());

        ViewKt.setInvisible(ivCollectBottom, true);
        // The bottom audio and collect icons are always made invisible. The top ones are invisible
        // when the English line is hidden or when the row is collapsed in "eng" mode.
        ViewKt.setInvisible(ivCollect, !englishVisible || (Objects.equals(getDisplayMode(), "eng") && !word.isExpand()));
        ViewKt.setInvisible(ivAudioBottom, true);
        ViewKt.setInvisible(ivAudio, !englishVisible || (Objects.equals(getDisplayMode(), "eng") && !word.isExpand()));

        if (isNightMode) {
            englishTv.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9));
            cnTv.setTextColor(ResourceUtils.getColor(R.color.color_737086));
            tvWrongTimesBottom.setTextColor(ResourceUtils.getColor(R.color.color_737086));
            tvWrongTimesTop.setTextColor(ResourceUtils.getColor(R.color.color_737086));
            tvNextReviewBottom.setTextColor(ResourceUtils.getColor(R.color.color_737086));
            tvNextReviewTop.setTextColor(ResourceUtils.getColor(R.color.color_737086));
        } else {
            englishTv.setTextColor(ResourceUtils.getColor(R.color.review_plan_item_word_en));
            cnTv.setTextColor(ResourceUtils.getColor(R.color.review_plan_item_word_bottom));
            tvWrongTimesBottom.setTextColor(ResourceUtils.getColor(R.color.review_plan_item_word_bottom));
            tvWrongTimesTop.setTextColor(ResourceUtils.getColor(R.color.review_plan_item_word_bottom));
            tvNextReviewBottom.setTextColor(ResourceUtils.getColor(R.color.review_plan_item_word_bottom));
            tvNextReviewTop.setTextColor(ResourceUtils.getColor(R.color.review_plan_item_word_bottom));
        }

        updateCollectIcon(ivCollectBottom, word);
        updateCollectIcon(ivCollect, word);
    }

    public String getDisplayMode() {
        // Maps the two flags to a mode: English only gives "eng", both gives "both" and Chinese
        // only gives "cn". Both false falls back to "eng".
        if (showEnglish && !showChinese) {
            return "eng";
        } else if (showEnglish && showChinese) {
            return "both";
        } else if (showChinese && !showEnglish) {
            return "cn";
        } else {
            return "eng";
        }
    }

    public final void updateCollectIcon(ImageView imageView, ReviewingResultWord word) {
        Pair<Integer, Integer> dayPair = new Pair<>(R.drawable.learnt_summary_select, R.drawable.icon_learnt_summary_unselect);
        Pair<Integer, Integer> nightPair = new Pair<>(R.drawable.learnt_summary_select, R.drawable.icon_learnt_summary_unselect);
        // A collected word gets the pair's first drawable; otherwise isNightMode decides whether
        // the unselected drawable comes from the night pair or the day pair.
        int resId = collectMap.getOrDefault(word.getWord(), false) ? dayPair.first : (isNightMode ? nightPair.second : dayPair.second);
        imageView.setImageResource(resId);

        // The listener reads collectMap when tapped, not when bound, so the tracked status and the
        // toggle both use the state current at that moment.
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                // Reports "remove" for a word that is already collected and "collect" otherwise,
                // before the toggle runs.
                map.put("status", collectMap.getOrDefault(word.getWord(), false) ? "remove" : "collect");
                TrackingHelper.uploadEventWithParams("review_wordSummary_collect_click", map);
                // The adapter's context must be a BaseActivity, or this cast throws
                // ClassCastException. Night mode is read again from settings here, not from
                // isNightMode.
                CollectManager.toggleCollect((BaseActivity) getContext(), imageView, collectMap.getOrDefault(word.getWord(), false), ReciteSettings.getInstance().getLearnMode() == 1, word);
            }
        });
    }

    public void clearCollectMap() {
        collectMap.clear();
    }

    public Map<String, Boolean> getCollectMap() {
        return collectMap;
    }

    /**
     * The default shows English only, which getDisplayMode reports as "eng"; resetDisplayMode
     * restores this.
     */
    public boolean showEnglish = true, showChinese = false;
    public boolean isShowChinese() {
        return showChinese;
    }

    public boolean isShowEnglish() {
        return showEnglish;
    }

    public void addCollectMap(Map<String, Boolean> map) {
        // Entries in map overwrite existing entries for the same word.
        collectMap.putAll(map);
    }

    public void setShowChinese(boolean showChinese) {
        this.showChinese = showChinese;
    }

    public void setShowEnglish(boolean showEnglish) {
        this.showEnglish = showEnglish;
    }

    public boolean showVague;

    public void setShowVague(boolean showVague) {
        this.showVague = showVague;
    }

    public void resetDisplayMode() {
        showEnglish = true;
        showChinese = false;
    }
}
