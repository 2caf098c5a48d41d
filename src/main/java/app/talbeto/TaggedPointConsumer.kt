/*
 * Receiver for a float x, y point paired with a caller-chosen tag of type T.
 */
package app.talbeto

interface TaggedPointConsumer<T> {
    fun onTaggedPoint(x:Float,y:Float,tag:T)
}
