/*
 * Holds a mutable card-type string, with two predefined type constants a caller can pass to the
 * constructor or setter.
 */
package app.ui.media;

public class CardTypeTag {
    public static final String SIMPLE_CARD = "simpleCard";
    public static final String MEANING_CARD = "meaningCard";
    public String cardType;

    public CardTypeTag(String cardType) {
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
