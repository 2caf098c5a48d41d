package event;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

/**
 * Posted on EventBus by the card fall dialog after the shown card is liked (true) or unliked.
 */
public class WordCardLikeEvent {

    public final boolean liked;
    public final WordCard card;

    public WordCardLikeEvent(boolean liked, WordCard card) {
        this.liked = liked;
        this.card = card;
    }
}
