/*
 * A callback contract for a task's start, cancellation, success, errors with an id, message and
 * cause, and tips with an id.
 */
package task.callback

/**
 * 函数回调
 *
 */
open interface TaskCallback {
    fun onTaskStart()
    fun onCancel()
    fun onSuccess()
    fun onError(id: Int, message: String?, throwable: Throwable?)

    fun onTip(id: Int, message: CharSequence?)
}
