package app.util.fn

/**
 * Click on an entry that asks for a reminder; the entry is passed back.
 */
fun interface RemindClickListener<T> {
    fun onClick(item: T)
}
