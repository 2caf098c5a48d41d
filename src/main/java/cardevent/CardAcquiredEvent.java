package cardevent;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

/**
 * Posted on RxBus by the big card dialog once a card was bought with points and is marked acquired.
 */
public class CardAcquiredEvent {

    public final WordCard card;

    public CardAcquiredEvent(WordCard card) {
        this.card = card;
    }
}
