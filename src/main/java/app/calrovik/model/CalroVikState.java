/*
 * Serializable holder for lists of types, cards and themes plus the current selection by type, tag
 * id and card id. It only stores and returns what callers set. No method copies, filters or checks
 * that the selections match the lists.
 */
package app.calrovik.model;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

import java.io.Serializable;
import java.util.List;

public class CalroVikState implements Serializable {
    private List<WordCardCategory> calroVikTypes;
    private List<WordCard> cards;
    private List<CalroVikTheme> calroVikThemes;
    /**
     * The int selections default to 0 and selectedCardId to null until set. Nothing here checks
     * that they match an entry in the lists.
     */
    private int selectedType;
    private int selectedTagId;
    private String selectedCardId;

    public List<WordCard> getCards() {
        return cards;
    }

    public List<CalroVikTheme> getCalroVikThemes() {
        return calroVikThemes;
    }

    public List<WordCardCategory> getCalroVikTypes() {
        return calroVikTypes;
    }

    public String getSelectedCardId() {
        return selectedCardId;
    }

    public int getSelectedTagId() {
        return selectedTagId;
    }

    public int getSelectedType() {
        return selectedType;
    }



    public void setCards(List<WordCard> cards) {
        this.cards = cards;
    }

    public void setCalroVikThemes(List<CalroVikTheme> calroVikThemes) {
        this.calroVikThemes = calroVikThemes;
    }

    public void setCalroVikTypes(List<WordCardCategory> calroVikTypes) {
        this.calroVikTypes = calroVikTypes;
    }

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    public void setSelectedTagId(int selectedTagId) {
        this.selectedTagId = selectedTagId;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

}
