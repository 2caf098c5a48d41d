/*
 * Serializable bundle of a card list, a percentage and the themes that go with them. The
 * percentage is a plain int with no range check, so values outside 0 to 100 are stored as given.
 */
package app.calrovik.model;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

import java.io.Serializable;
import java.util.List;

public class DomainCardData implements Serializable {
    private List<WordCard> cards;
    private int domainPercent;
    private List<CalroVikTheme> calroVikThemes;

    public List<WordCard> getCards() {
        return cards;
    }


    public int getDomainPercent() {
        return domainPercent;
    }

    public List<CalroVikTheme> getCalroVikThemes() {
        return calroVikThemes;
    }



    public void setCards(List<WordCard> cards) {
        this.cards = cards;
    }


    public void setDomainPercent(int domainPercent) {
        this.domainPercent = domainPercent;
    }

    public void setCalroVikThemes(List<CalroVikTheme> calroVikThemes) {
        this.calroVikThemes = calroVikThemes;
    }

}
