package cardevent;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

/**
 * A card the user got from a card fall; the root-card list marks it acquired.
 */
public class CardFallEvent {

    public final WordCard wordCard;

    public CardFallEvent(WordCard wordCard) {
        this.wordCard = wordCard;
    }
}
