package cardevent;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

/**
 * Posted on RxBus by the card dialogs after a card is added to (isFavourite) or removed from the favourites; the
 * favourites list adds or drops it.
 */
public class FavouriteChangedEvent {

    public final boolean isFavourite;
    public final WordCard wordCard;

    public FavouriteChangedEvent(boolean isFavourite, WordCard wordCard) {
        this.isFavourite = isFavourite;
        this.wordCard = wordCard;
    }
}
