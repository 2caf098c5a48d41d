package util2

/**
 * One-value callback, kept in GlobalCallbackManager's deques and called with the value a screen hands back.
 */
fun interface Callback2<T> {
    fun onCallback(data: T)
}
