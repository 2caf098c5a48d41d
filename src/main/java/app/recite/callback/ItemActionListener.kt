/*
 * Callbacks for loading, retry, range changes, dismiss and clear; isPositionSelectable defaults to
 * false for every position.
 */
package app.recite.callback

interface ItemActionListener {

    fun isPositionSelectable(position: Int): Boolean {
        return false
    }

    fun onLoadStart()
    fun onLoadEnd()
    fun onRetry()
    fun onRangeChanged(startIndex: Int, endIndex: Int)

    fun onDismiss()
    fun onClear()
}
