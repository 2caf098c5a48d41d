/*
 * Inflates its layout into this LinearLayout and fills the bound affix container with one row for
 * each piece of a WordDetail's memory data: origin stories, then prefix, root and suffix affixes,
 * then remembering-method lines. bindAffixInfo clears the container and rebuilds it on every call.
 * It uses createAffixView for stories and affixes, with the affix name bolded by buildAffixSpan,
 * and createWayView for method lines. The darkMode flag changes drawables and colors in both
 * factory methods, so bindAffixInfo sets it before building any row.
 */
package com.zenritec.recite.ui.learn.widge;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.WordDetail;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;
import java.util.Objects;

import app.text2.TextSpanUtils;
import text.TextBuilder2;

public class SmartRootContentView extends LinearLayout {

    /**
     * Filled by the ButterKnife binding during initView; every row built in bindAffixInfo is added
     * here.
     */
    @BindView(R.id.affix_container)
    public LinearLayout affixContainer;

    public WMTextListener wmTextListener;

    /**
     * Read by createAffixView and createWayView; only bindAffixInfo assigns it, and only when it
     * gets a non-null WordDetail.
     */
    public boolean darkMode;
    public Context context;

    public String fromSource;
    public SmartRootContentView(Context context) {
        this(context, null);
    }

    public SmartRootContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attrs and style 0; the context is saved before
     * initView because inflation uses it.
     */
    public SmartRootContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflating with this view as parent attaches the layout's children directly; binding must
     * come after, since affix_container exists only once inflated.
     */
    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_smart_root_word_content, this);
        //view绑定
       ButterKnife.bind(this);
    }

    /**
     * Only the tag's characters are bold: for tag "re-" and content "again", chars 0 to 2 are bold
     * and "again" stays plain. The exclusive flags stop text inserted at either edge of the tag
     * from becoming bold.
     */
    public final SpannableStringBuilder buildAffixSpan(String tag, String content) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tag);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(boldStyle, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(content);
        return spannableStringBuilder;

    }


    /**
     * Each call inflates a fresh, unattached row; in light mode the layout's own styling is kept,
     * dark mode swaps the tag background and uses the white_ffffff_alpha_60 color for both texts.
     */
    public final View createAffixView(Context context, String tag, CharSequence text) {
        AffixViewHolder affixViewHolder = createAffixViewHolder(context);
        affixViewHolder.tagView.setText(tag);
        affixViewHolder.contentView.setText(text);
        if (darkMode){
            affixViewHolder.tagView.setBackground(ResourceUtils.getDrawable(R.drawable.affix_tag_bg_dark));
            affixViewHolder.tagView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60));
            affixViewHolder.contentView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60));
        }
        return affixViewHolder.root;
    }

    /**
     * text_color is a color resource id handed to buildClickableHighlight; it starts as
     * color_text_title_main and becomes white_ffffff_alpha_80 in dark mode, alongside the row's
     * dark background and base text color.
     */
    public final View createWayView(Context context, String text) {
        TextView textView = (TextView) View.inflate(context, R.layout.layout_smart_root_way, null);
        int text_color = R.color.color_text_title_main;
        if (darkMode){
            textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_meaning_card_item_en_translation_dark));
            textView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60));
            text_color = R.color.white_ffffff_alpha_80;
        }
        textView.setText(TextSpanUtils.buildClickableHighlight(text, text_color, false,false));
        return textView;
    }

    /**
     * requireNonNull fails fast on a null context; the row is inflated with no parent, so the
     * caller supplies its layout params when adding it.
     */
    public static AffixViewHolder createAffixViewHolder(@NonNull Context context) {
        Objects.requireNonNull(context);
        View root = View.inflate(context, R.layout.layout_smart_root_item_affix, null);
        AffixViewHolder affixViewHolder = new AffixViewHolder();
        affixViewHolder.root = root;
        affixViewHolder.tagView = (TextView) root.findViewById(R.id.tv_tag);
        affixViewHolder.contentView = (TextView) root.findViewById(R.id.tv_content);
        return affixViewHolder;
    }

    public void setWMTextListener(WMTextListener wmTextListener) {
        this.wmTextListener = wmTextListener;
    }

    /**
     * from is stored even when wordDetail is null, but then darkMode and the existing rows are
     * left untouched.
     */
    public void bindAffixInfo(WordDetail wordDetail, boolean darkMode, String from) {
        this.fromSource = from;
        if (wordDetail == null) {
            return;
        }
        this.darkMode = darkMode;
        List<String> wayList;
        // The highlighted method list wins when it has items, otherwise the plain list is used; if
        // that is also empty, no method rows appear.
        if (!CollectionUtils.isEmpty(wordDetail.getWordRememberMethodHighlight())) {
            wayList = wordDetail.getWordRememberMethodHighlight();
        } else {
            wayList = wordDetail.getWordRememberMethodList();
        }

        // One LayoutParams instance is shared by every row added below, giving each a 6dp top
        // margin.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtils2.dp2px(6.0F);

        // Clearing first makes a repeated bind replace the rows instead of appending to them.
        affixContainer.removeAllViews();

        List<String> stories = wordDetail.getWordOriginStoryList();
        if (!CollectionUtils.isEmpty(stories)) {

            for (int i = 0; i < stories.size(); i++) {
                String text = stories.get(i);
                // Story rows get an empty tag and their text with no bold span.
                affixContainer.addView(createAffixView(context, "", text), layoutParams);
            }
        }


        List<WordDetail.Affix> prefixList = wordDetail.getWordPrefixAffixList();
        if (!CollectionUtils.isEmpty(prefixList)) {

            for (int i = 0; i < prefixList.size(); i++) {
                WordDetail.Affix item = prefixList.get(i);
                // Null entries are skipped; the same rule holds in the root and suffix loops.
                if (item != null) {
                    String text = TextBuilder2.newBuilder("").append(item.getContent()).toString();
                    // The affix name becomes the bold lead of the content view's text, while the
                    // separate tag view gets an empty string.
                    affixContainer.addView(createAffixView(context, "", buildAffixSpan(item.getAffix(), text)),
                            layoutParams);
                }
            }
        }
        List<WordDetail.Affix> rootList = wordDetail.getWordCalroVikList();
        if (!CollectionUtils.isEmpty(rootList)) {

            for (int i = 0; i < rootList.size(); i++) {
                WordDetail.Affix item = rootList.get(i);
                if (item != null) {
                    String text = TextBuilder2.newBuilder("").append(item.getContent()).toString();
                    affixContainer.addView(createAffixView(context, "", buildAffixSpan(item.getAffix(), text)),
                            layoutParams);
                }
            }
        }

        List<WordDetail.Affix> suffixList = wordDetail.getWordSuffixAffixList();
        if (!CollectionUtils.isEmpty(suffixList)) {

            for (int i = 0; i < suffixList.size(); i++) {
                WordDetail.Affix item = suffixList.get(i);
                if (item != null) {
                    String text = TextBuilder2.newBuilder("").append(item.getContent()).toString();
                    affixContainer.addView(createAffixView(context, "", buildAffixSpan(item.getAffix(), text)),
                            layoutParams);
                }
            }
        }

        // Method lines come last, so they always sit below all story and affix rows.
        if (!CollectionUtils.isEmpty(wayList)) {
            for (int i = 0; i < wayList.size(); i++) {
                affixContainer.addView(createWayView(context, wayList.get(i)),
                        layoutParams);
            }
        }
    }

    /**
     * Holds the views of one inflated affix row so createAffixView can style them without repeated
     * lookups.
     */
    public static class AffixViewHolder {
        public View root;
        public TextView tagView;
        public TextView contentView;
    }


}
