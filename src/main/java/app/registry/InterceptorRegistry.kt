package app.registry

import okhttp3.Interceptor

/**
 * Extra application interceptors that NetworkClientFactory adds to every client it builds;
 * null when nothing has been registered.
 */
object InterceptorRegistry {
    var interceptors: MutableList<Interceptor>? = null
}
