package app.card2

/**
 * 有cardId的卡片key
 */
class CardKey(val cardId: String)
