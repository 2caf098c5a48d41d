package cardcontrol

/**
 * Show / hide lifecycle that the learn flow drives on a card.
 */
interface BaseCardControl {
    fun onShow(runnable: Runnable?)
    fun onHide()
    fun onReady()
}
