/*
 * Wraps a mutable view-name string; the two constants are names a caller can store, and nothing
 * checks the value against them.
 */
package app.ui.media;

/**
 * 卡片样式
 */
public class CardViewTag {

    public static final String SIMPLE_CARD_VIEW = "SimpleCardView";
    public static final String MEANING_CARD_VIEW = "MeaningCardView2";

    public String viewName;

    public CardViewTag(String viewName) {
        this.viewName = viewName;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }
}
