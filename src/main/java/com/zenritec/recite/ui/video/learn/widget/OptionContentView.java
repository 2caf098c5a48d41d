/*
 * Lists exam answer options under an optional number label. Construction inflates
 * layout_option_content into this view and binds the label and the option container. setQuestion
 * or setOptionTexts then fill the container through bindOption: they reuse existing TextView
 * children by index, append new ones via createOptionView, and hide leftover children when the
 * list is shorter. darkMode, highlighted and textListener are read only while binding, so they
 * must be set before the fill calls to affect the result.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import app.model2.WordExamQuestion;
import com.zenritec.recite.utils.ResourceUtils;
import app.text2.TextSpanUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.ViewUtils;

import java.util.List;

public class OptionContentView extends LinearLayout {

    @BindView(R.id.option_number)
    TextView mOptionNumber;
    /**
     * Read only together with darkMode when choosing colors and icons; on its own it changes
     * nothing.
     */
    private boolean highlighted;
    private boolean darkMode;


    @BindView(R.id.option_container)
    LinearLayout mOptionContainer;
    private WMTextListener textListener;
    public OptionContentView(Context context) {
        this(context,null);
    }

    public OptionContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OptionContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_option_content,this,true);
        // Fills mOptionNumber and mOptionContainer; it must run after the inflate so the ids exist
        // inside this view.
        ButterKnife.bind(this);
    }

    public void setQuestion(String optionNumber, @NonNull List<WordExamQuestion.KeyValuePair> clozeOptions, String answer){
        if (!TextUtils.isEmpty(optionNumber)){
            applyTextSize(mOptionNumber);
            // Dark highlighted mode picks one grey, and every other mode picks the other.
            @ColorRes int colorId = darkMode && highlighted ? R.color.color_text_grey_lv4_alpha_70 :R.color.color_text_grey_lv1;
            mOptionNumber.setTextColor(ResourceUtils.getColor(colorId));
            mOptionNumber.setText(optionNumber+".");
            mOptionNumber.setVisibility(VISIBLE);
        }else {
            mOptionNumber.setVisibility(GONE);
        }

        // An empty or null list returns after the label is updated, leaving earlier option views
        // as they were.
        if (CollectionUtils.isEmpty(clozeOptions)){
            return;
        }
        // Covers both old children and new options. With 4 children and 2 options, indexes 0–1 are
        // bound and 2–3 hidden. With 2 children and 4 options, indexes 2–3 are created.
        int realShowSize = Math.max(mOptionContainer.getChildCount(),clozeOptions.size());
        for (int i = 0;i < realShowSize;i++){
            if (i < clozeOptions.size()){
                WordExamQuestion.KeyValuePair option = clozeOptions.get(i);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Builds "key)value", so key "A" and value "apple" give "A)apple"; the answer mark
                // goes on the option whose key equals answer.
                builder.append(option.key);
                builder.append(")");
                builder.append(option.value);
                bindOption(getOptionView(i),builder.toString(),answer!=null && TextUtils.equals(answer,option.key));
            }else {
                ViewUtils.setGone(mOptionContainer.getChildAt(i));
            }

        }
    }

    public void setOptionTexts(List<String> options){
        if (CollectionUtils.isEmpty(options)){
            return;
        }
        // Plain option lists never show the number label, even if setQuestion showed one earlier.
        mOptionNumber.setVisibility(GONE);
        int realShowSize = options.size();
        realShowSize = Math.max(realShowSize,mOptionContainer.getChildCount());
        for (int i = 0;i < realShowSize;i++){
            if (i < options.size()){
                bindOption(getOptionView(i),options.get(i),false);
            }else {
                ViewUtils.setGone(mOptionContainer.getChildAt(i));
            }
        }
    }

    private void bindOption(TextView mOptionNumber, String s, boolean equals) {
        // A reused view may have been hidden by an earlier, shorter list.
        mOptionNumber.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(s)){
            // Dark highlighted, dark plain and light modes each get their own color resource; the
            // text is trimmed before styling.
            @ColorRes int colorId = darkMode ? (highlighted ? R.color.color_F2F3F9:R.color.color_text_title_main) : R.color.color_10CB7D;
            // Only the matching option gets an icon, and it gets the dark variant only when
            // darkMode and highlighted are both true; 0 means no icon.
            int icon = equals ?
                    ((!darkMode || !highlighted) ? R.drawable.icon_answer_right :R.drawable.icon_answer_right_dark ) :0;
            TextSpanUtils.setHighlightedTextWithMark(mOptionNumber,s.trim(),darkMode,colorId,true,icon);
            mOptionNumber.setOnTouchListener(textListener);
        }
    }

    private <T extends View> T getOptionView(int i) {
        // Children are taken as TextViews by an unchecked cast, so the container must hold only
        // views of that type.
        if (mOptionContainer.getChildCount() >= i+1){
            return (T) mOptionContainer.getChildAt(i);
        }
        // The new view is appended at index getChildCount(), which equals i because the fill loops
        // visit indexes in order.
        return (T) createOptionView(i);
    }

    private TextView createOptionView(int i) {
        TextView optionView = new TextView(getContext());
        applyTextSize(optionView);
        // Color and size are applied only here, when the view is created; reused views keep them
        // until bindOption restyles the text.
        applyTextColor(optionView);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dp2px(10);
        mOptionContainer.addView(optionView,lp);
        return optionView;
    }

    private void applyTextColor(TextView optionView) {
        @ColorRes int colorId = darkMode ?
                (highlighted ? R.color.color_F2F3F9_alpha_80 :R.color.color_text_title_main_alpha_80)
                 : R.color.color_text_title_main;
        optionView.setTextColor(ResourceUtils.getColor(colorId));
    }

    private void applyTextSize(TextView optionView) {
        if (darkMode){
            // Sizes are in dp, so they do not follow the system font scale.
            optionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        }else {
            optionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        }
    }

    public void clear() {

    }

    /**
     * Takes effect only on the next setQuestion or setOptionTexts call.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setTextListener(WMTextListener textListener) {
        this.textListener = textListener;
    }
}
