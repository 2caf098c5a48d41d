package pool

/**
 * 进行中的请求：isRequesting 为 false 时同时把 key 记为进行中，请求结束后 release。
 */
class RequestPool<T> {

    private val requesting = HashSet<T>()

    @Synchronized
    fun isRequesting(key: T): Boolean {
        return !requesting.add(key)
    }

    @Synchronized
    fun release(key: T) {
        requesting.remove(key)
    }
}
