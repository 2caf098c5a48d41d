package event;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

/**
 * Posted on EventBus by the card fall dialog each time it shows a card.
 */
public class WordCardShowEvent {

    public final WordCard card;

    public WordCardShowEvent(WordCard card) {
        this.card = card;
    }
}
