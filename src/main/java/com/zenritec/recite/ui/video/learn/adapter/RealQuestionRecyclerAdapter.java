/*
 * Binds each WordExamQuestion into a list row: the question stem with highlighting, the options, a
 * source line with a bold prefix, and either a divider or a trailing spacer. Options take one of
 * three forms, checked in order: a plain option list, comprehension options with their answer, or
 * cloze groups with one OptionContentView per map entry. Option views inside option_layout are
 * reused across rows by hiding them all first and showing only those the current item needs. The
 * fromMoreSentence and forceDark flags are fixed at construction and choose the colours.
 * wmTextListener is attached on every bind, so it only reaches rows bound after it is set.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import app.model2.WordExamQuestion;
import com.zenritec.recite.ui.video.learn.widget.OptionContentView;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ResourceUtils;
import app.text2.TextSpanUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class RealQuestionRecyclerAdapter extends BaseQuickAdapter<WordExamQuestion, BaseViewHolder> implements LoadMoreModule {
    /**
     * Attached to the stem and to every option view on each bind. It stays null until
     * setWmTextListener is called.
     */
    private WMTextListener wmTextListener;
    private boolean fromMoreSentence = false;
    /**
     * Read once in the constructor, so a later change of display mode does not affect this
     * adapter.
     */
    private boolean forceDark ;

    public RealQuestionRecyclerAdapter(boolean fromMoreSentence) {
        super(R.layout.layout_item_more_real_question);
        this.fromMoreSentence = fromMoreSentence;
        // True only when the display mode equals 1.
        forceDark = AppSettings.getInstance().getDisMode() == 1;
    }

    public void setWmTextListener(WMTextListener wmTextListener) {
        this.wmTextListener = wmTextListener;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, WordExamQuestion item) {
        TextView tvQuestionStem = helper.getView(R.id.tv_question_stem);
        LinearLayout optionLayout = helper.getView(R.id.option_layout);
        // 避免复用黑夜
        if(fromMoreSentence && forceDark){
            TextView tvDesc = helper.getView(R.id.tv_desc);
            View container = helper.getView(R.id.more_real_con);
            container.setBackgroundResource(R.drawable.meaning_sentence_bg_dark);
            tvDesc.setTextColor(ResourceUtils.getColor(R.color.color_737086));
        }
        // 题干
        if (!TextUtils.isEmpty(item.getStemSnip())) {
            tvQuestionStem.setVisibility(View.VISIBLE);
            if(fromMoreSentence){
                // Picks the base text colour and the highlight colour, with alpha-80 and
                // full-opacity pairs for the light and dark variants.
                int textColorRes = R.color.color_text_title_main_alpha_80;
                int selectRes = R.color.color_text_title_main;
                if(forceDark){
                    textColorRes = R.color.color_F2F3F9_alpha_80;
                    selectRes = R.color.color_F2F3F9;
                }
                tvQuestionStem.setTextColor(ResourceUtils.getColor(textColorRes));
                TextSpanUtils.setHighlightedText(tvQuestionStem,item.getStemSnip().trim(),fromMoreSentence,selectRes,true);
            } else {
                // Outside the more-sentence page, a single fixed colour resource is used for
                // highlighting, whatever the display mode.
                TextSpanUtils.setHighlightedText(tvQuestionStem, item.getStemSnip().trim(), fromMoreSentence, R.color.color_10CB7D, true);
            }

            tvQuestionStem.setOnTouchListener(wmTextListener);
        } else {
            tvQuestionStem.setVisibility(View.GONE);
        }

        // Hide every existing child first so that extra views left from an earlier row, for
        // example one with more cloze groups, stay hidden. The branches below re-show only the
        // views they use.
        int childCount1 = optionLayout.getChildCount();
        for (int i = 0; i < childCount1; i++) {
            View childAt = optionLayout.getChildAt(i);
            if (childAt != null) {
                childAt.setVisibility(View.GONE);
            }
        }

        if (!CollectionUtils.isEmpty(item.getOptionSnip())) {
            List<String> options = item.getOptionSnip();
            optionLayout.setVisibility(View.VISIBLE);
            OptionContentView optionContent;
            // The first child is reused only if it is an OptionContentView. Otherwise a new view
            // is appended after the existing children.
            if(optionLayout.getChildCount() > 0 && (optionLayout.getChildAt(0) instanceof OptionContentView)){
                optionContent = (OptionContentView) optionLayout.getChildAt(0);
                optionContent.setVisibility(View.VISIBLE);
            } else {
                optionContent = new OptionContentView(getContext());
                optionLayout.addView(optionContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            optionContent.setHighlighted(forceDark);
            optionContent.setDarkMode(fromMoreSentence);
            optionContent.setTextListener(wmTextListener);
            optionContent.setOptionTexts(options);
        } else if (!CollectionUtils.isEmpty(item.getComprehensionOption())) {
            optionLayout.setVisibility(View.VISIBLE);
            OptionContentView optionContent;
            if(optionLayout.getChildCount() > 0 && (optionLayout.getChildAt(0) instanceof OptionContentView)){
                optionContent = (OptionContentView) optionLayout.getChildAt(0);
                optionContent.setVisibility(View.VISIBLE);
            } else {
                optionContent = new OptionContentView(getContext());
                optionLayout.addView(optionContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            optionContent.setHighlighted(forceDark);
            optionContent.setDarkMode(fromMoreSentence);
            optionContent.setTextListener(wmTextListener);
            // There is no group key here, so null is passed along with the option list and the
            // answer snippet.
            optionContent.setQuestion(null, item.getComprehensionOption(), item.getAnswerSnip());
        } else if (item.getClozeOptionSnip() != null && !item.getClozeOptionSnip().isEmpty()) {
            optionLayout.setVisibility(View.VISIBLE);
            Map<String, List<WordExamQuestion.KeyValuePair>> clozeOptionSnip = item.getClozeOptionSnip();
            Set<Map.Entry<String, List<WordExamQuestion.KeyValuePair>>> entries = clozeOptionSnip.entrySet();
            Iterator<Map.Entry<String, List<WordExamQuestion.KeyValuePair>>> iterator = entries.iterator();
            // i counts map entries. Entry i reuses child i when one exists, and otherwise a new
            // view with a 10 dp top margin is added. For example, 3 entries and 1 existing child
            // reuse child 0 and create two new views. Entry order follows the map's own iteration
            // order.
            int i = 0;
            OptionContentView optionContent;
            int childCount = optionLayout.getChildCount();
            while (iterator.hasNext()) {
                Map.Entry<String, List<WordExamQuestion.KeyValuePair>> entry = iterator.next();
                if(childCount > i){
                    optionContent = (OptionContentView) optionLayout.getChildAt(i);
                    optionContent.setVisibility(View.VISIBLE);
                } else {
                    optionContent = new OptionContentView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DensityUtils.dp2px(10f);
                    optionLayout.addView(optionContent, layoutParams);
                }

                optionContent.setHighlighted(forceDark);
                optionContent.setDarkMode(fromMoreSentence);
                optionContent.setTextListener(wmTextListener);
                String toMatch = null;
                // The answer is looked up under the same key as the option group. It is null when
                // the answer map is absent or lacks that key.
                if (item.getAnswerMap() != null) {
                    toMatch = item.getAnswerMap().get(entry.getKey());
                }
                optionContent.setQuestion(entry.getKey(), entry.getValue(), toMatch);
                i++;
            }

        } else {
            // With no options of any kind, the children are removed as well, so the next row that
            // needs options builds fresh views.
            optionLayout.setVisibility(View.GONE);
            optionLayout.removeAllViews();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Type 3 shows a bold volume name, then the year with "年" appended only when positive,
        // then the postgraduate name. Other types show the type name, year-month (e.g. 2020-6), an
        // optional formatted volume when non-zero, and the subject name.
        if (item.getExamType() == 3) {
            builder.append(item.getExamVolumeName());
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("  ");
            if (item.getExamYear() > 0) {
                builder.append(item.getExamYear() + "年");
            }
            builder.append("  ");
            builder.append(item.getPostGraduateName());
        } else {
            builder.append(item.getExamTypeName());
            builder.append("  ");
            builder.append(item.getExamYear() + "-" + item.getExamMonth());
            if (item.getExamVolume() != 0) {
                builder.append("-" + String.format(ResourceUtils.getString(R.string.real_question_tao), item.getExamVolume()));
            }
            builder.append("  ");
            builder.append(item.getSubjectName());
            // The type name was appended first, so the span 0..its length covers exactly that
            // name.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getExamTypeName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        helper.setText(R.id.tv_desc, builder);

        View view = helper.getView(R.id.view_divider);
        View viewEmpty = helper.getView(R.id.view_empty);
        // The item's position is looked up in the data. The last two positions by getItemCount
        // show the spacer instead of the divider; with a count of 10, positions 8 and 9 get the
        // spacer.
        int itemPosition = getItemPosition(item);
        if (itemPosition >= (getItemCount() - 2)) {
            viewEmpty.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }
}
