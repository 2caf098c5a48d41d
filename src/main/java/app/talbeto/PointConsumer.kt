/*
 * Receiver for a single point given as float x and y coordinates.
 */
package app.talbeto

interface PointConsumer {
    fun onPoint(x:Float,y:Float)
}
