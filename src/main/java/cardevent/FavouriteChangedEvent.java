package cardevent;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

/**
 * Posted on RxBus by the big card dialog after a card is added to (liked) or removed from the favourites.
 */
public class FavouriteChangedEvent {

    public final boolean liked;
    public final WordCard card;

    public FavouriteChangedEvent(boolean liked, WordCard card) {
        this.liked = liked;
        this.card = card;
    }
}
