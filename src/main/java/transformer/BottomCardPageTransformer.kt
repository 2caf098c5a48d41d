package transformer

/**
 * Scales the small cards of the word-card bottom strip while it scrolls: the centred card at 1.0,
 * falling off by 0.2 per page to the 0.8 the strip resets its other cards to when it settles
 * (UnitPageTransformer's scaling).
 */
class BottomCardPageTransformer : UnitPageTransformer()
