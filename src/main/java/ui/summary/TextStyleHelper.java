package ui.summary;

import com.zenritec.recite.R;

/**
 * Colour and drawable resources of the word-order tab (WordOrderFragment's search/more buttons,
 * WordOrderAdapter's rows). The dark style applies only to a simple-card tab in dark learn mode,
 * as WordOrderFragment themes itself. The resources are the ones the neighbours use for the same
 * parts: the simple-card tabs' search text/icon, WordOrderFragment's own button background, and
 * the simple-card word rows (DerivativeWordLayout: word, meaning); the current word is green.
 */
public class TextStyleHelper {

    private static boolean isDark(boolean fromSimpleCard, boolean dark) {
        return fromSimpleCard && dark;
    }

    public int getSearchTextColor(boolean fromSimpleCard, boolean dark) {
        return isDark(fromSimpleCard, dark) ? R.color.color_99ffffff : R.color.color_text_grey_lv5;
    }

    public int getSearchDrawable(boolean fromSimpleCard, boolean dark) {
        return isDark(fromSimpleCard, dark) ? R.drawable.simple_search_icon_dark : R.drawable.simple_search_icon;
    }

    public int getSearchBackground(boolean fromSimpleCard, boolean dark) {
        return isDark(fromSimpleCard, dark) ? R.drawable.simple_card_inspiration_input_bg_dark : R.drawable.simple_card_inspiration_input_bg;
    }

    public int getMoreTextColor(boolean fromSimpleCard, boolean dark, boolean current) {
        if (current) {
            return R.color.color_10CB7D;
        }
        return getSearchTextColor(fromSimpleCard, dark);
    }

    public int getMoreDrawable(boolean fromSimpleCard, boolean dark) {
        return isDark(fromSimpleCard, dark) ? R.drawable.icon_more_example_arrow_dark : R.drawable.icon_more_example_arrow;
    }

    public int getWordColorRes(boolean fromSimpleCard, boolean dark, boolean current) {
        if (current) {
            return R.color.color_10CB7D;
        }
        return isDark(fromSimpleCard, dark) ? R.color.color_F2F3F9 : R.color.color_text_title_main;
    }

    public int getMeaningColorRes(boolean fromSimpleCard, boolean dark, boolean current) {
        if (current) {
            return R.color.color_10CB7D;
        }
        return isDark(fromSimpleCard, dark) ? R.color.color_F2F3F9_alpha_80 : R.color.color_text_title_main_alpha_90;
    }
}
