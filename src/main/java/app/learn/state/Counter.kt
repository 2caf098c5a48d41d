/*
 * Holds one mutable integer count that starts at zero.
 */
package app.learn.state

class Counter {
    var count = 0
}
