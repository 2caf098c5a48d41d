/*
 * Mutable view flags that start with position 0, enabled and visible true, and strengthen mode
 * off.
 */
package app.learn.state

class ViewState {
    var position = 0
    var enabled = true
    var visible = true
    var strengthenMode = false
}
