/*
 * Exposes store as an ApiService delegated to the object returned by
 * ApiServiceProvider.lazyApiService.
 */
package app.word.store

import app.api.ApiService
import api.ApiServiceProvider

/**
 * 持有仓库
 */
class RepositoryHolder {
    private val storeLazy = ApiServiceProvider.lazyApiService()
    val store: ApiService by storeLazy
}
