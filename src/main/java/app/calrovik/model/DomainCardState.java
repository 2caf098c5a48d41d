/*
 * Serializable state holding the same card list, percentage and themes as DomainCardData, plus the
 * id of the selected card. Nothing here converts between the two classes, so values move across
 * only by setting each field.
 */
package app.calrovik.model;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

import java.io.Serializable;
import java.util.List;

public class DomainCardState implements Serializable {
    private List<WordCard> cards;
    private int domainPercent;
    private List<CalroVikTheme> calroVikThemes;
    /**
     * Null until set. Nothing checks that it names a card in cards.
     */
    private String selectedCardId;

    public List<WordCard> getCards() {
        return cards;
    }


    public int getDomainPercent() {
        return domainPercent;
    }

    public List<CalroVikTheme> getCalroVikThemes() {
        return calroVikThemes;
    }

    public String getSelectedCardId() {
        return selectedCardId;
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

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }
}
