package cardevent;

import com.zenritec.recite.ui.wordcard.bean.WordCard;

/**
 * A card after it was shared (new share count); card lists replace their copy.
 */
public class ShareEvent {

    public final WordCard wordCard;

    public ShareEvent(WordCard wordCard) {
        this.wordCard = wordCard;
    }
}
