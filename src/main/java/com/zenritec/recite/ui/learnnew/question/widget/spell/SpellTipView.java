/*
 * Shows one hint line and an icon for a spelling question. On the first hint the line holds the
 * word's phonetic transcription, and on later hints the word itself. showWordInfoTip serves
 * WordInfo items and always uses the light style, while showWordTip serves Word items and switches
 * to the dark style in learn mode 1. Both read the phonetic type from ReciteSettings, where 1
 * picks one transcription and any other value picks the other, and both hide the whole view when
 * the chosen one is empty.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.net.bean.primary.WordInfo;
import com.zenritec.recite.ui.teaching.PrimaryUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import question.Word;

public class SpellTipView extends LinearLayout {

    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.img)
    public ImageView img;
    /**
     * Phonetic type read from ReciteSettings on the last first-hint call.
     */
    public int phoneticMode;
    public int tipState;

    public SpellTipView(Context context) {
        this(context, null);
    }

    public SpellTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates layou_spell_tip into this layout and binds tvTip and img from it.
     */
    public SpellTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layou_spell_tip, this);
        ButterKnife.bind(this);
    }

    public void applyDarkStyle() {
        tvTip.setBackgroundResource(R.drawable.bg_corner_5dp_spell_tip_dark);
        tvTip.setTextColor(getResources().getColor(R.color.color_ffffff));
        img.setImageResource(R.drawable.icon_main_flow_spell_tip_dark);
    }

    public void applySpellStyle() {
        tvTip.setBackgroundResource(R.drawable.bg_corner_5dp_spell_tip);
        tvTip.setTextColor(getResources().getColor(R.color.fast_learn_word_color));
        img.setImageResource(R.drawable.icon_main_flow_spell_tip);
    }

    public void applyLightStyle() {
        tvTip.setBackgroundResource(R.drawable.bg_corner_5dp_spell_tip_light);
        tvTip.setTextColor(getResources().getColor(R.color.color_text_grey_lv1_light));
        img.setImageResource(R.drawable.icon_main_flow_spell_tip_light);
    }

    public void showWordInfoTip(boolean first, WordInfo item) {
        if (item == null) {
            return;
        }
        this.applyLightStyle();
        // When first is false, the phonetic lookup is skipped and the word is shown, whatever
        // phoneticMode holds.
        if (first) {
            phoneticMode = ReciteSettings.getInstance().getPhoneticType();
            String content;
            // Type 1 reads getPhoneticGb and any other value reads getPhoneticUs. An empty list
            // gives an empty string.
            if (phoneticMode == 1) {
                if (!CollectionUtils.isEmpty(item.getPhoneticGb())) {
                    content = PrimaryUtils.INSTANCE.getPhoneticStr(item.getPhoneticGb());
                } else {
                    content = "";
                }
            } else {
                if (!CollectionUtils.isEmpty(item.getPhoneticUs())) {
                    content = PrimaryUtils.INSTANCE.getPhoneticStr(item.getPhoneticUs());
                } else {
                    content = "";
                }
            }
            if (!TextUtils.isEmpty(content)) {
                tvTip.setText(content);
            } else {
                // With no transcription the whole view is hidden and tvTip keeps its old text. No
                // method in this class makes the view visible again.
                setVisibility(GONE);
            }
        } else {
            tvTip.setText(item.getWord());
        }
    }

    public void showWordTip(boolean first, Word item) {
        if (item == null) {
            return;
        }
        // Outside learn mode 1 the style is left as it was set before, unlike showWordInfoTip,
        // which always resets it.
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            applyDarkStyle();
        }
        if (first) {
            phoneticMode = ReciteSettings.getInstance().getPhoneticType();
            String content;
            if (phoneticMode == 1) {
                content = WordUtils.getPhoneticLinesD(item);
            } else {
                content = WordUtils.getPhoneticLinesPrimary(item);
            }
            if (!TextUtils.isEmpty(content)) {
                tvTip.setText(content);
            } else {
                setVisibility(GONE);
            }
        } else {
            tvTip.setText(item.getWord());
        }
    }

}
