package api

import app.api.NetworkClientFactory

/**
 * Retrofit services on the app's default client (base url of the current environment, common headers
 * and parameters), each built on first use.
 */
object ApiServiceProvider {

    @JvmStatic
    fun <T> lazyApi(service: Class<T>): Lazy<T> = lazy {
        NetworkClientFactory.getInstance().createDefaultService().create(service)
    }

    /**
     * The service type comes from the property it is delegated to: `val api: ReciteApi by lazyApiService()`.
     */
    inline fun <reified T : Any> lazyApiService(): Lazy<T> = lazyApi(T::class.java)
}
