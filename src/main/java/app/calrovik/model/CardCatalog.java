/*
 * Serializable catalog of cards grouped by categories and tags, with the currently selected card,
 * category id and tag id. Categories and tags are the nested CardCategory and CardTag id-name
 * pairs. The selection fields refer to their ids, but the class never checks that a selected id is
 * present in the lists.
 */
package app.calrovik.model;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

import java.io.Serializable;
import java.util.List;

public class CardCatalog implements Serializable {
    private List<CardCategory> categories;
    private List<WordCard> cards;
    private List<CardTag> tags;
    private String selectedCardId;
    /**
     * Both int selections default to 0 when unset, which is the same value a real id of 0 would
     * have.
     */
    private int selectedCategoryId;
    private int selectedTagId;


    /**
     * Returns the stored list itself, so a caller that mutates it changes this catalog's contents.
     */
    public List<WordCard> getCards() {
        return cards;
    }

    public List<CardCategory> getCategories() {
        return categories;
    }

    public String getSelectedCardId() {
        return selectedCardId;
    }

    public int getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public int getSelectedTagId() {
        return selectedTagId;
    }


    public List<CardTag> getTags() {
        return tags;
    }

    public void setCards(List<WordCard> cards) {
        this.cards = cards;
    }

    public void setCategories(List<CardCategory> categories) {
        this.categories = categories;
    }

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    public void setSelectedCategoryId(int selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    public void setSelectedTagId(int selectedTagId) {
        this.selectedTagId = selectedTagId;
    }


    public void setTags(List<CardTag> tags) {
        this.tags = tags;
    }

    /**
     * Static nested, so it can be built and serialized on its own without carrying a reference to
     * an enclosing CardCatalog.
     */
    public static class CardCategory implements Serializable {
        private int categoryId;
        private String name;

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CardTag implements Serializable {
        private String name;
        private int tagId;

        public String getName() {
            return name;
        }

        public int getTagId() {
            return tagId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }
}
