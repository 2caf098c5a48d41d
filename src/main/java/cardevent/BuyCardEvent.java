package cardevent;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

/**
 * Posted on RxBus once a card was bought with points; card lists mark it acquired.
 */
public class BuyCardEvent {

    public final WordCard wordCard;

    public BuyCardEvent(WordCard wordCard) {
        this.wordCard = wordCard;
    }
}
