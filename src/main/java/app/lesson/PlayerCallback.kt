/*
 * Player event listener whose methods all default to empty bodies, so implementers handle only the
 * events they need.
 */
package app.lesson

interface PlayerCallback {
    fun onShow() {}
    fun onHide() {}
    fun onProgress(progress: Float) {}
    fun onReset() {}
    fun onClose() {}
}
