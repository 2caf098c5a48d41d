/*
 * Binds one WordExamQuestion per row: a highlighted stem, an options area and a source line with a
 * bold prefix, then chooses between a divider and a bottom spacer. Colours depend on
 * fromMoreSentence and forceDark, and wmTextListener is attached to the stem and handed to every
 * option view, so both flags and the listener must be set before rows bind. Because rows are
 * recycled, convert first hides every option child, then reuses or appends OptionContentView
 * children for whichever option form the question carries.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.OptionContentView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.model2.WordExamQuestion;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.text2.TextSpanUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

// 用来展示真题的RecyclerView适配器
public class RealQuestionRecyclerAdapter extends BaseQuickAdapter<WordExamQuestion, BaseViewHolder>  implements LoadMoreModule {
    public boolean fromMoreSentence; //是否从更多词义界面跳转过来的
    /**
     * Changes the card background, description and stem colours only together with
     * fromMoreSentence; option views receive it unconditionally.
     */
    public boolean forceDark =false;  //是否强制使用暗黑模式

    /**
     * Read at every bind, so a change reaches only rows bound afterwards.
     */
    public WMTextListener wmTextListener;

    public RealQuestionRecyclerAdapter(boolean fromMoreSentence) {
        super(R.layout.layout_item_more_real_question);
        this.fromMoreSentence = fromMoreSentence;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, WordExamQuestion realQuestionInfo) {
        TextView tvQuestionStem = baseViewHolder.getView(R.id.tv_question_stem);
        LinearLayout optionLayout = baseViewHolder.getView(R.id.option_layout);

        if (fromMoreSentence && forceDark) { // 强制暗黑模式下的背景和文字颜色
            TextView tvDesc1 = baseViewHolder.getView(R.id.tv_desc);
            View moreView = baseViewHolder.getView(R.id.more_real_con);
            moreView.setBackgroundResource(R.drawable.meaning_sentence_bg_dark);

            tvDesc1.setTextColor(ResourceUtils.getColor(R.color.color_737086));
        }
        // The stem row appears only for non-empty text, trimmed before highlighting. In
        // more-sentence mode the text colour is the alpha_80 title resource and the title resource
        // goes to setHighlightedText; otherwise setHighlightedText gets color_10CB7D.
        if (!TextUtils.isEmpty(realQuestionInfo.getStemSnip())){
            tvQuestionStem.setVisibility(View.VISIBLE);
            if (fromMoreSentence){
                int titleAlpha80Color =  R.color.color_text_title_main_alpha_80;
                int titleColor =  R.color.color_text_title_main;
                if (forceDark){
                    titleAlpha80Color =  R.color.color_F2F3F9_alpha_80;
                    titleColor =R.color.color_F2F3F9;
                }
                tvQuestionStem.setTextColor(ResourceUtils.getColor(titleAlpha80Color));
                TextSpanUtils.setHighlightedText(tvQuestionStem, realQuestionInfo.getStemSnip().trim(), fromMoreSentence, titleColor, true);

            }else{
                TextSpanUtils.setHighlightedText(tvQuestionStem, realQuestionInfo.getStemSnip().trim(), fromMoreSentence, R.color.color_10CB7D, true);
            }
            // The listener is attached only when the stem is shown.
            tvQuestionStem.setOnTouchListener(wmTextListener);
        }else {
            tvQuestionStem.setVisibility(View.GONE);
        }
        //重置
        for( int i=0; i< optionLayout.getChildCount();i++){
            View childAt = optionLayout.getChildAt(i);
            if (childAt  != null){
                childAt.setVisibility(View.GONE);
            }
        }
        // Option forms are tried in order optionSnip, comprehensionOption, clozeOptionSnip, and
        // only the first non-empty one is shown.
        if (!CollectionUtils.isEmpty(realQuestionInfo.getOptionSnip())) {
            List<String> optionSnip = realQuestionInfo.getOptionSnip();

            optionLayout.setVisibility(View.VISIBLE);
            OptionContentView optionContentView;
            // Reuses the first child when it is an OptionContentView, otherwise appends a new
            // full-width one.
            if (optionLayout.getChildCount() > 0 && optionLayout.getChildAt(0) instanceof OptionContentView) {
                optionContentView = (OptionContentView) optionLayout.getChildAt(0);
                optionContentView.setVisibility(View.VISIBLE);
            } else {
                optionContentView = new OptionContentView(getContext());
                optionLayout.addView(optionContentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            optionContentView.setForceDark(forceDark);
            optionContentView.setFromMoreSentence(fromMoreSentence);
            optionContentView.setWmTextListener(this.wmTextListener);
            // setData takes the plain option strings; the other two forms go through setOptions
            // with a group key and an answer.
            optionContentView.setData(optionSnip);

        } else {
            if (!CollectionUtils.isEmpty(realQuestionInfo.getComprehensionOption())) {
                optionLayout.setVisibility(View.VISIBLE);
                OptionContentView optionContentView;
                if (optionLayout.getChildCount() > 0 && optionLayout.getChildAt(0) instanceof OptionContentView) {
                    optionContentView = (OptionContentView) optionLayout.getChildAt(0);
                    optionContentView.setVisibility(View.VISIBLE);
                } else {
                    optionContentView = new OptionContentView(getContext());
                    optionLayout.addView(optionContentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                optionContentView.setForceDark(forceDark);
                optionContentView.setFromMoreSentence(fromMoreSentence);
                optionContentView.setWmTextListener(this.wmTextListener);
                // Comprehension options carry no group key, and answerSnip is passed as the
                // answer.
                optionContentView.setOptions(null, realQuestionInfo.getComprehensionOption(), realQuestionInfo.getAnswerSnip());
            } else {
                if (realQuestionInfo.getClozeOptionSnip() != null && !realQuestionInfo.getClozeOptionSnip().isEmpty()) {
                    // 完型填空
                optionLayout.setVisibility(View.VISIBLE);
                // One OptionContentView per cloze group, in the map's iteration order. Child i is
                // reused when it exists and is cast directly, so every existing child must be an
                // OptionContentView; new ones get a 10dp top margin. Example: three groups and one
                // existing child reuse child 0 and append two, while children beyond the group
                // count stay hidden from the reset.
                Iterator<Map.Entry<String, List<WordExamQuestion.KeyValuePair>>> iterator = realQuestionInfo.getClozeOptionSnip().entrySet().iterator();
                int childCount =optionLayout.getChildCount();
                int i = 0;
                while (iterator.hasNext()) {
                    Map.Entry<String, List<WordExamQuestion.KeyValuePair>> next = iterator.next();
                    OptionContentView optionContentView;
                    if (childCount> i ) {
                        optionContentView = (OptionContentView) optionLayout.getChildAt(i);
                        optionContentView.setVisibility(View.VISIBLE);
                    } else {
                        optionContentView = new OptionContentView(getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = ScreenUtils2.dp2px(10.0F);
                        optionLayout.addView(optionContentView, layoutParams);
                    }
                    optionContentView.setForceDark(forceDark);
                    optionContentView.setFromMoreSentence(fromMoreSentence);
                    optionContentView.setWmTextListener(this.wmTextListener);
                    // The answer is looked up by the same group key, and is null when the map is
                    // missing or lacks that key.
                    String answer = realQuestionInfo.getAnswerMap() != null ? realQuestionInfo.getAnswerMap().get(next.getKey()) : null;
                    optionContentView.setOptions(next.getKey(), next.getValue(), answer);
                    i++;
                }
                }else {
                    // With no options at all the children are dropped, so the next bind creates
                    // fresh ones.
                    optionLayout.setVisibility(View.GONE);
                    optionLayout.removeAllViews();
                }
            }
        }


        SpannableStringBuilder builder = new SpannableStringBuilder();
        // examType 3 builds a bold volume name, the year only when positive, then the postgraduate
        // name; other types build the exam type name, year-month, an optional volume text from
        // real_question_tao, then the subject name.
        if (realQuestionInfo.getExamType() == 3) {
            //研究生考试
            builder.append(realQuestionInfo.getExamVolumeName());
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("  ");
            if (realQuestionInfo.getExamYear() > 0) {
                builder.append(realQuestionInfo.getExamYear() + "");
            }
            builder.append("  ");
            builder.append(realQuestionInfo.getPostGraduateName());
        } else {
            builder.append(realQuestionInfo.getExamTypeName())
                    .append("  ");
            builder.append(realQuestionInfo.getExamYear() + "-" + realQuestionInfo.getExamMonth());
            if (realQuestionInfo.getExamVolume() != 0) {
                builder .append(String.format(ResourceUtils.getString(R.string.real_question_tao), realQuestionInfo.getExamVolume()));
            }
            builder.append("  ")
                    .append(realQuestionInfo.getSubjectName())
                    .setSpan(new StyleSpan(Typeface.BOLD), 0, realQuestionInfo.getExamTypeName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        baseViewHolder.setText(R.id.tv_desc, builder);

        View dividerView = baseViewHolder.getView(R.id.view_divider);
        View emptyView = baseViewHolder.getView(R.id.view_empty);


        // Rows in the last two positions show the empty spacer instead of the divider; with
        // getItemCount() of 10, positions 8 and 9 get the spacer.
        int position = getItemPosition(realQuestionInfo);
        if (position >= getItemCount() - 2) {
            emptyView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
        }

    }

    public void setWmTextListener(WMTextListener wmTextListener) {
        this.wmTextListener = wmTextListener;
    }
}
